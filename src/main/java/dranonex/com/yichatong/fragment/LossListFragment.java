/*
 * Shows a paged list of loss records filtered by a status name taken from the fragment arguments,
 * fetched from the QUERYLOSS endpoint with the stored token as a bearer header. onCreateView sends
 * the first page request through getLossListData, which on status 1 hands the raw reply to
 * setLostListData to either replace the list or append to the accumulated rows. Pull-down and
 * onResume reload page 1, pull-up asks for the next page, and the shared pageIndex counter is
 * rolled back when an append request fails. Item taps read the accumulated rows by position and
 * either show a toast or open the detail screen.
 */
package dranonex.com.yichatong.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import dranonex.com.yichatong.AppConfig;
import dranonex.com.yichatong.R;
import dranonex.com.yichatong.activity.LossDetailCommonActivity;
import dranonex.com.yichatong.adapter.LossListItemAdapter;
import dranonex.com.yichatong.bean.QueryLossBean;
import dranonex.com.yichatong.db.DataBase;
import dranonex.com.yichatong.http.OkHttpUtils;
import dranonex.com.yichatong.http.builder.GetBuilder;
import dranonex.com.yichatong.http.callback.StringCallback;
import dranonex.com.yichatong.listener.LossListItemClickObserver;
import dranonex.com.yichatong.utils.GsonUtil;
import dranonex.com.yichatong.utils.LogUtil;
import dranonex.com.yichatong.utils.SDToast;
import dranonex.com.yichatong.utils.ToastUtil;
import dranonex.com.yichatong.widget.MyDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class LossListFragment extends BaseFragment implements LossListItemClickObserver {


    private View mView;
    @Bind(R.id.ptrlv)
    PullToRefreshListView ptrlv;
    private String enumName;
    private QueryLossBean queryLossBean;
    private LossListItemAdapter lossListItemAdapter;
    /**
     * Holds every row shown so far; the adapter and item clicks read from it, and it stays null
     * until a first page with rows arrives.
     */
    private QueryLossBean moreQueryLossBean;
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean isMore = false;
    private MyDialog mMyDialog;

    @Override
    protected int getContentResourseId() {
        return 0;
    }

    @Override
    protected void init() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_loss_list,container,false);
        ButterKnife.bind(this,mView);
        // The enumName argument is sent as lossStatus on every request this fragment makes.
        enumName = getArguments().getString("enumName");
        mMyDialog = new MyDialog(getActivity());
        // This dialog is dismissed by whichever callback of the first request runs.
        mMyDialog.dialogShow();
        LogUtil.e("----------enumName=",""+enumName);
        getLossListData("",enumName,""+pageIndex,""+pageSize,false);
        return mView;
    }

    public void getLossListData(final String keyWord,final String lossStatus,final String pageIndex,final String pageSize, final boolean isMore){
        LogUtil.e("-------------",lossStatus+"--dialog-show");
        String token = DataBase.getString("token");
        // Every value is sent as a string; LinkedHashMap keeps the parameters in insertion order.
        Map<String,String> params = new LinkedHashMap<>();
        params.put("keyWord",keyWord);
        params.put("lossStatus",lossStatus);
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        ((GetBuilder) OkHttpUtils.get().addHeader("Authorization","Bearer "+token)
                .url(AppConfig.QUERYLOSS))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMyDialog.dialogDismiss();
                        // The pageIndex parameter shadows the field, so the field is reached
                        // through LossListFragment.this; rolling it back after a failed append
                        // makes the next pull-up ask for the same page again, e.g. 3 falls back to
                        // 2.
                        if (isMore) LossListFragment.this.pageIndex--;
                        LogUtil.e("--------------get失败","-------异常"+e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get成功","参数\n：keyWord="+keyWord+"  lossStatus="+lossStatus+"  pageIndex="+pageIndex+"  pageSize="+pageSize+"\n-------res->"+response+"<-");
                        queryLossBean = GsonUtil.parseJson(response,QueryLossBean.class);
                        // An append reply that fails to parse or carries another status likewise
                        // undoes the increment from onPullUpToRefresh.
                        if (isMore && (queryLossBean==null||queryLossBean.getStatus()!=1)) LossListFragment.this.pageIndex--;
                        // A list update happens only for status 1. Status 2 shows the server
                        // message. A response that fails to parse, or any other status, changes
                        // nothing in the list.
                        if (queryLossBean!=null&&queryLossBean.getStatus()==1){

                            setLostListData(response,isMore);
                        }else if (queryLossBean!=null&&queryLossBean.getStatus()==2){
                            SDToast.showToast(queryLossBean.getMessage());
                        }
                    }
                });
    }

    private void setLostListData(String response, boolean isMore) {
        // A fresh load replaces the accumulated rows and the adapter outright; an empty first page
        // leaves the previous rows and adapter in place.
        if (!isMore){
            pageIndex = 1;
            queryLossBean = GsonUtil.parseJson(response, QueryLossBean.class);
            if (queryLossBean.getData().size()!=0){
                moreQueryLossBean = queryLossBean;
                if (ptrlv!=null){
                        //首次显示
                        ptrlv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                        ptrlv.setMode(PullToRefreshBase.Mode.BOTH);//既可上拉也可下拉

                        lossListItemAdapter = new LossListItemAdapter(getActivity(),queryLossBean,LossListFragment.this);

                        ptrlv.setAdapter(lossListItemAdapter);
                    }
            }

        }else {
            queryLossBean = GsonUtil.parseJson(response, QueryLossBean.class);
            // An empty extra page changes nothing shown, and because its status was 1 the advanced
            // counter is kept.
            if (queryLossBean.getData().size()!=0){
                if (ptrlv!=null){
                        ptrlv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                        ptrlv.setMode(PullToRefreshBase.Mode.BOTH);//既可上拉也可下拉

                        //加载更多
                        moreQueryLossBean.getData().addAll(queryLossBean.getData());
                        lossListItemAdapter = new LossListItemAdapter(getActivity(), moreQueryLossBean, LossListFragment.this);
                        ptrlv.setAdapter(lossListItemAdapter);
                        // Selects position pageSize*(pageIndex-1)+1; with pageSize 10 and
                        // pageIndex 2 that is 11, just past the 10 rows of page 1.
                        ptrlv.getRefreshableView().setSelection(pageSize*(pageIndex-1)+1);
                    }
        }
        }
    }
    /**
     * pos indexes the accumulated rows. All and Inquiring only show a toast; UnSubmit, Confirmed
     * and Checked each open LossDetailCommonActivity with the row's tid and empty vname and extra;
     * any other status does nothing.
     */
    @Override
    public void itemLossListClick(View view, int pos) {

        LogUtil.e("-------------pos-",""+pos);
        LogUtil.e("-------------------tid=",""+moreQueryLossBean.getData().get(pos).getLossListTid());
        if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("All")){
            ToastUtil.showToast(getActivity(),"状态异常，请刷新重试");
        } else if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("Inquiring")){
            ToastUtil.showToast(getActivity(),"单据正在报价中，请稍后");
        } else if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("UnSubmit")){

            //单据未提交，需要继续完善
            Intent intent = new Intent(getContext(), LossDetailCommonActivity.class);
            intent.putExtra("tid",""+moreQueryLossBean.getData().get(pos).getLossListTid());
            intent.putExtra("vname","");
            intent.putExtra("extra","");
            startActivity(intent);
        } else if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("Confirmed")){
            //单据已确认

            Intent intent = new Intent(getContext(), LossDetailCommonActivity.class);
            intent.putExtra("tid",""+moreQueryLossBean.getData().get(pos).getLossListTid());
            intent.putExtra("vname","");
            intent.putExtra("extra","");
            startActivity(intent);
        } else if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("Checked")){
            //单据已复检
            Intent intent = new Intent(getContext(), LossDetailCommonActivity.class);
            intent.putExtra("tid",""+moreQueryLossBean.getData().get(pos).getLossListTid());
            intent.putExtra("vname","");
            intent.putExtra("extra","");
            startActivity(intent);
        }
    }
        // 下拉刷新、上拉加载更多
        private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                LogUtil.e("--------------","下拉");

                // Page 1 is requested with isMore false, so its reply goes through the replace
                // branch of setLostListData.
                pageIndex = 1;
                getLossListData("",enumName,"1",""+pageSize,false);
                // 在滑动动画结束调用
                new ListViewOnFinish().execute();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                LogUtil.e("--------------","上拉");

                // The counter advances before the request is sent; the callbacks undo it on
                // failure.
                pageIndex++;
                getLossListData("",enumName,pageIndex+"",pageSize+"",true);

                // 在滑动动画结束调用
                new ListViewOnFinish().execute();
            }
        }

        /**
         * Does no background work; onPostExecute runs on the main thread soon after execute, so
         * the pull indicator is released independently of when the network reply arrives.
         */
        private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // ptrlv is null once onDestroyView has unbound the views, and the task can finish
                // after that.
                if (ptrlv != null) {
                    ptrlv.onRefreshComplete();
                }
            }
        }
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("---------------------resume","----------refresh");
        // The counter is reset here and, once rows have been shown, the first page is reloaded so
        // the next pull-up asks for page 2 against a fresh list.
        pageIndex = 1;
        // moreQueryLossBean is still null until a page with rows has arrived, so before that the
        // request from onCreateView stays the only first-page load.
        if (moreQueryLossBean != null) {
            getLossListData("",enumName,"1",""+pageSize,false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets ptrlv to null, which the null checks in setLostListData and
        // ListViewOnFinish test for.
        ButterKnife.unbind(this);
    }
}
