/*
 * Builds a full-width popup holding a three-column grid of status choices from the caller's list.
 * Tapping a cell marks it as the only checked entry in that list, refreshes the adapter, posts an
 * EventMsg with key "evaluate_sel", the status sort number as text and the status name on the
 * default EventBus, and closes the popup. A click that reaches the FrameLayout behind the grid
 * closes the popup without posting anything.
 */
package dranonex.com.yichatong.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import dranonex.com.yichatong.R;
import dranonex.com.yichatong.adapter.EvaluatePopselAdapter;
import dranonex.com.yichatong.bean.EvaluatePopselStatusBean;
import dranonex.com.yichatong.bean.EventMsg;
import dranonex.com.yichatong.listener.OnListItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 定损单状态筛选弹窗。选中后发出 EventMsg("evaluate_sel", 状态码, 状态名)
 */
public class PopDingsunSel extends PopupWindow {

    public PopDingsunSel(Context context, final List<EvaluatePopselStatusBean.ResultBean> list) {
        super(context);
        FrameLayout content = new FrameLayout(context);
        // The pop_bg colour shows on the FrameLayout wherever the white grid does not cover it.
        content.setBackgroundColor(context.getResources().getColor(R.color.pop_bg));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.white));
        // 10 dp converted to pixels, e.g. a density of 3.0 gives 30 px of padding on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        recyclerView.setPadding(padding, padding, padding, padding);
        // Three cells per row; a list of 7 statuses fills rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        content.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final EvaluatePopselAdapter adapter = new EvaluatePopselAdapter(context, list);
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Single choice: every other entry is set false and only the tapped index true, so
                // tapping the same cell again leaves it checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIscheck(i == position);
                }
                adapter.notifyDataSetChanged();
                EvaluatePopselStatusBean.ResultBean bean = list.get(position);
                // The caller's list objects were changed above, so a caller that reuses the same
                // list for a later popup sees the last choice still checked.
                EventBus.getDefault().post(new EventMsg("evaluate_sel", String.valueOf(bean.getStatusSort()), bean.getStatus()));
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without posting an event, so listeners keep the previous selection.
                dismiss();
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent drawable, so only the content's own colours are visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
