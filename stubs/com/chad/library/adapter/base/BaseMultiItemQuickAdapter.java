package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Stand-in for BaseMultiItemQuickAdapter of BaseRecyclerViewAdapterHelper (com.chad.library):
 * a BaseQuickAdapter whose row layout is chosen by each item's getItemType(), as registered with
 * addItemType(type, layout). A null item or a type with no layout gets an empty row.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private static final int TYPE_NULL_ITEM = -255;

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? item.getItemType() : TYPE_NULL_ITEM;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
