package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for OnLoadMoreListener of SwipeToLoadLayout (com.aspsine): told when the user pulled
 * the end of the list up far enough to load more.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
