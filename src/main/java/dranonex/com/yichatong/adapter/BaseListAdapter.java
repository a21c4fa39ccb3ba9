/*
 * Base adapter for ListView and GridView that keeps a context and a backing list, leaving getView
 * to subclasses. getCount treats a null list as empty, but getItem needs a non-null list and a
 * position below getCount.
 */
package dranonex.com.yichatong.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView适配器基类，子类实现 getView
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> dataList;

    public BaseListAdapter(Context context) {
        // Starts with an empty ArrayList, so getCount is 0 until items are added to dataList.
        this(context, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift whenever items are inserted or removed.
        return position;
    }
}
