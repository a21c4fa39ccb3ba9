/*
 * Shows a page of part details as a vertical list with dividers. onCreateView inflates the layout,
 * binds the RecyclerView, and reads the position and the serialized parts list from the arguments.
 * initAdapter then copies that list into a new adapter. The host calls onSelected and onUnSelected
 * as the page is shown or left, and selecting only redraws the rows.
 */
package dranonex.com.yichatong.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.XunjiaDetailAdapter;
import dranonex.com.yichatong.bean.XunjiaDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价明细界面fragment(配件）
 */

public class XunjiaDetailFragment extends BaseFragment {


    @Bind(R.id.fragment_xj_detail_rv)
    RecyclerView mFragmentXjDetailRv;
    private int mPage;//当前页

    private Context context;
    private List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> mPartsInfoBeans;
    private XunjiaDetailAdapter mXunjiaDetailAdapter;
    private boolean mIsSelected = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be attached when created, because getActivity() is dereferenced.
        context = getActivity().getApplicationContext();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds the view here directly, using the same layout id that
        // getContentResourseId returns.
        View view = inflater.inflate(R.layout.fragment_xunjia_detail, container, false);
        ButterKnife.bind(this, view);
        mPage = getArguments().getInt("position");
        mPartsInfoBeans = (List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean>) getArguments().getSerializable("PartsInfoList");
        initAdapter(mPartsInfoBeans);
        return view;
    }

    /**
     * Null input gives an empty copy, and the adapter holds this fragment's own ArrayList rather
     * than the list from the arguments. One divider decoration is added to the freshly inflated
     * RecyclerView each time the view is created.
     */
    private void initAdapter(List<XunjiaDetailBean.ResultBean.AskReplyInfoBean.PartsInfoBean> partsInfoBeans) {
        mPartsInfoBeans = new ArrayList<>();
        if (partsInfoBeans != null) {
            mPartsInfoBeans.addAll(partsInfoBeans);
        }
        if (mPartsInfoBeans != null) {
            mFragmentXjDetailRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            mFragmentXjDetailRv.setLayoutManager(new LinearLayoutManager(getActivity()));
            mXunjiaDetailAdapter = new XunjiaDetailAdapter(getActivity(), mPartsInfoBeans);
            mFragmentXjDetailRv.setAdapter(mXunjiaDetailAdapter);
        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_xunjia_detail;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.fragment_xj_detail_rv)
    public void onViewClicked() {
    }

    public void onSelected() {
        mIsSelected = true;
        autoRefresh();
    }

    public void onUnSelected() {
        mIsSelected = false;
    }

    /**
     * Needs the adapter created in onCreateView. It only notifies the adapter and does not reload
     * data from the arguments.
     */
    private void autoRefresh() {
        if (mIsSelected) {

            mXunjiaDetailAdapter.notifyDataSetChanged();
        }
    }
}
