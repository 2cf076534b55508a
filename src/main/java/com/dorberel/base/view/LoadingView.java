/*
 * Loading indicator that plays the frame animation set as the background of its image. The
 * animation starts in the constructor. start and stop check isRunning, so a repeated call does
 * nothing.
 */
package com.dorberel.base.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorberel.base.R;

public class LoadingView extends LinearLayout {

    private AnimationDrawable animationDrawable;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_loading, this);
        ImageView ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
        // The cast requires the layout to give iv_loading an AnimationDrawable background, or
        // construction fails.
        animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();
    }


    public static LoadingView create(Context context) {
        return new LoadingView(context);
    }

    public void start() {
        // Skipping a running animation avoids restarting it from its first frame.
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    public void stop() {
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }
}
