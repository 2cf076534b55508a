/*
 * Loads images into ImageViews through Glide in four ways: plain, with a placeholder,
 * center-cropped with rounded corners, and center-cropped only. Each goes through with(), which
 * returns null for a null view or for a view whose activity is finishing or destroyed. The load is
 * then skipped silently.
 */
package com.dorberel.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载，交给 Glide。url 为空时显示占位图(没有则清空)
 */
public class BitmapHelper {

    /**
     * 圆角半径 5dp
     */
    private static final float ROUND_RADIUS_DP = 5f;

    public static void bind(ImageView imageView, String url) {
        RequestManager manager = with(imageView);
        if (manager == null) return;
        manager.load(url).into(imageView);
    }

    /**
     * @param placeholder 加载中、失败和 url 为空时显示的图
     */
    public static void bind(ImageView imageView, String url, int placeholder) {
        RequestManager manager = with(imageView);
        if (manager == null) return;
        // The same drawable is used while loading, on error and for a null url (Glide's fallback),
        // so all three cases look the same.
        manager.load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView);
    }

    /**
     * 居中裁剪后切圆角
     */
    public static void loadRoundImage(ImageView imageView, String url) {
        RequestManager manager = with(imageView);
        if (manager == null) return;
        // The radius is converted per screen: at density 3, 5dp becomes (int)(15 + 0.5) = 15 px.
        int radius = DimenTransitionUtil.dp2px(imageView.getContext(), ROUND_RADIUS_DP);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already-cropped
        // image that fills the view.
        manager.load(url)
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    /**
     * 居中裁剪铺满控件
     */
    public static void loadImageScale(ImageView imageView, String url) {
        RequestManager manager = with(imageView);
        if (manager == null) return;
        manager.load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * 所在的 Activity 已销毁时 Glide 会抛异常，这时不加载
     */
    private static RequestManager with(ImageView imageView) {
        if (imageView == null) return null;
        Context context = imageView.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is reached.
        // The base == context check stops a wrapper that returns itself from looping forever.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) break;
            context = base;
        }
        // A context that is still not an activity after unwrapping, such as the application
        // context, passes without the lifecycle check.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return null;
        }
        // The view's own context is passed, not the unwrapped one, and Glide picks its lifecycle
        // scope from it.
        return Glide.with(imageView.getContext());
    }
}
