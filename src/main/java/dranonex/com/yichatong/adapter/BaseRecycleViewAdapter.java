/*
 * Base for RecyclerView adapters that inflates item layouts from the stored context and routes
 * whole-row clicks to one shared OnListItemClickListener. Subclasses inflate through resIdToView
 * and call registerOnItemClickListener while binding. The listener is read only when a click
 * happens, so it can be set before or after rows are bound.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dranonex.com.yichatong.listener.OnListItemClickListener;

/**
 * RecyclerView适配器基类：加载条目布局、条目点击回调
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context c;
    private OnListItemClickListener mOnListItemClickListener;

    public BaseRecycleViewAdapter(Context c) {
        this.c = c;
    }

    protected View resIdToView(ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the view itself; parent only supplies
        // the layout params.
        return LayoutInflater.from(c).inflate(layoutId, parent, false);
    }

    /**
     * 条目点击时回调 onItemClickListener(position, itemView)
     */
    protected void registerOnItemClickListener(final int position, final View itemView) {
        // The position is captured at bind time, so it is only current if the row is rebound after
        // items shift.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemClickListener != null) {
                    mOnListItemClickListener.onItemClickListener(position, itemView);
                }
            }
        });
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        mOnListItemClickListener = listener;
    }
}
