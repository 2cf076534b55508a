package com.chad.library.adapter.base.entity;

/**
 * Stand-in for MultiItemEntity of BaseRecyclerViewAdapterHelper (com.chad.library): an item that
 * names its row type; BaseMultiItemQuickAdapter picks the row layout by it.
 */
public interface MultiItemEntity {
    int getItemType();
}
