/*
 * Groups banner callbacks: ImageListener binds an item into a page's ImageView and receives clicks
 * with the item's real list position.
 */
package com.dorberel.base.widget.banner;

import android.view.View;
import android.widget.ImageView;

/**
 * 轮播图回调
 */
public interface BannerCallBack {

    interface ImageListener<T> {
        /**
         * 把第 item 项显示到 imageView 上
         */
        void display(T item, ImageView imageView);

        void onClick(T item, int position, View view);
    }
}
