/*
 * Placeholder view for empty lists, with text, an optional icon above the text and a button that
 * stays hidden until setButton is called. The setters return this, so calls can be chained after
 * create. The constructor applies showHeightWarp as the default size. A later show, center or
 * show(width, height) call changes only what that call sets.
 */
package com.dorberel.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberel.base.R;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.ScreenUtils;

public class EmptyViewCompt extends LinearLayout {
    private FrameLayout frameLayout;

    private TextView emptyText;

    private Button btnSure;

    public EmptyViewCompt(Context context) {
        this(context, null);
    }

    public EmptyViewCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.compt_empty_view, this);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);
        btnSure = (Button) findViewById(R.id.btn_sure);
        frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
        // Gives the view full width, wrapped height and 30dp of vertical padding before any caller
        // setting.
        showHeightWarp();
    }

    public static EmptyViewCompt create(Context context) {
        return new EmptyViewCompt(context);
    }

    public final EmptyViewCompt setEmptyContent(String emptyContent) {
        emptyText.setText(emptyContent);
        return this;
    }

    public final EmptyViewCompt setButton(String text, View.OnClickListener onClickListener) {
        btnSure.setVisibility(VISIBLE);
        btnSure.setText(text);
        // A null listener still shows the button but keeps any listener set earlier.
        if (onClickListener != null) {
            btnSure.setOnClickListener(onClickListener);
        }
        return this;
    }

    public final EmptyViewCompt setEmptyIcon(int res) {
        // Draws the icon above the text; res 0 clears it.
        emptyText.setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0);
        return this;
    }

    /**
     * 全屏
     */
    public final EmptyViewCompt show() {
        // Replaces only the layout params, so the 30dp padding from the constructor stays.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }


    /**
     * 宽度填充，高度自适应
     */
    public final EmptyViewCompt showHeightWarp() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, DimenTransitionUtil.dp2px(getContext(), 30), 0, DimenTransitionUtil.dp2px(getContext(), 30));
        return this;
    }

    /**
     * 最小高度为半屏，去掉内边距
     */
    public final EmptyViewCompt center() {
        // The minimum height is half the screen height, for example 960px on a 1920px screen; the
        // layout params stay as they were.
        setMinimumHeight(ScreenUtils.getScreenHeight(getContext()) / 2);
        setPadding(0, 0, 0, 0);
        return this;
    }

    /**
     * 宽高填充
     *
     * @param width  宽
     * @param height 高
     */
    public final EmptyViewCompt show(int width, int height) {
        // The values go straight into the layout params, so they can be pixel sizes or the
        // MATCH_PARENT and WRAP_CONTENT constants.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return this;
    }

    public EmptyViewCompt setBackgroundColor() {
        // Colors the inner frame rather than this view.
        frameLayout.setBackgroundColor(getResources().getColor(R.color.white));
        return this;
    }
}
