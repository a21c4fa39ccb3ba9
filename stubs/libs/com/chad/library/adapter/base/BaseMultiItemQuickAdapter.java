// Stand-in for com.chad.library.adapter.base.BaseMultiItemQuickAdapter (BaseRecyclerViewAdapterHelper
// 2.x): a RecyclerView adapter with one layout per item type, whose expandable items open into
// their sub items.
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends android.support.v7.widget.RecyclerView.Adapter<K> {

    protected static final String TAG = BaseMultiItemQuickAdapter.class.getSimpleName();
    protected Context mContext;
    protected List<T> mData;
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(mLayouts.get(viewType), parent, false);
        // This always builds a plain BaseViewHolder. The library instead creates the adapter's own
        // K subclass by reflection, so here K must be BaseViewHolder itself or the unchecked cast
        // fails where the holder is used as K.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
    }

    /** Expands every expandable item and, below it, its expandable sub items. */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void expand(int position) {
        T item = mData.get(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) {
            return;
        }
        IExpandable expandable = (IExpandable) item;
        expandable.setExpanded(true);
        List<T> subItems = expandable.getSubItems();
        if (subItems == null) {
            return;
        }
        mData.addAll(position + 1, subItems);
        for (int i = position + subItems.size(); i > position; i--) {
            expand(i);
        }
    }
}
