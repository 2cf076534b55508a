/*
 * Supplies the footer layout and the ids of its loading, failed and end views to the adapter
 * library's LoadMoreView, which shows one of them depending on the load state.
 */
package com.dorberel.base.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dorberel.base.R;

/**
 * 列表底部"加载更多"：加载中、加载失败(点击重试)、没有更多 三种状态，布局见 view_load_more
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
