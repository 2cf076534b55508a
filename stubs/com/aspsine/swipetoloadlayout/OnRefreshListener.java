package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for OnRefreshListener of SwipeToLoadLayout (com.aspsine): told when the user pulled
 * the list down far enough to refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
