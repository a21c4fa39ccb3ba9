// Stand-in for com.handmark.pulltorefresh.library.PullToRefreshListView: a pull-to-refresh ListView.
// Like the library, its refresh header is the ListView's first row, so item positions start at 1.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    private TextView mHeaderText;
    private TextView mFooterText;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed label shown only while refreshing, whereas the library's header also shows pull
        // and release hints with an indicator image as the list is dragged.
        mHeaderText = addLoadingView(true, "正在刷新...");
        mFooterText = addLoadingView(false, "正在加载...");
    }

    private TextView addLoadingView(boolean header, String text) {
        FrameLayout frame = new FrameLayout(getContext());
        TextView textView = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(0, padding, 0, padding);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setVisibility(View.GONE);
        frame.addView(textView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (header) {
            getRefreshableView().addHeaderView(frame, null, false);
        } else {
            getRefreshableView().addFooterView(frame, null, false);
        }
        return textView;
    }

    @Override
    protected ListView createRefreshableView(Context context) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }

    @Override
    protected void showRefreshing(boolean atStart) {
        (atStart ? mHeaderText : mFooterText).setVisibility(View.VISIBLE);
    }

    @Override
    protected void hideRefreshing() {
        mHeaderText.setVisibility(View.GONE);
        mFooterText.setVisibility(View.GONE);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
