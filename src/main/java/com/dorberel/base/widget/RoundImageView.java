/*
 * Clips an image view's drawing to a circle or a rounded rectangle, chosen by the type attribute
 * with the corner radius from borderRadius. onDraw rebuilds one reusable path for the current size
 * and clips the canvas to it. It then lets the superclass draw the image inside that clip.
 */
package com.dorberel.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dorberel.base.R;

/**
 * 圆角/圆形图片。布局属性 type：round(默认，圆角) 或 circle(圆形)；borderRadius：圆角半径，默认 5dp
 */
public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type;
    private float borderRadius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5dp converted with the display density; used when borderRadius is absent from the
        // layout.
        float defRadius = 5 * getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        type = a.getInt(R.styleable.RoundImageView_type, TYPE_ROUND);
        borderRadius = a.getDimension(R.styleable.RoundImageView_borderRadius, defRadius);
        // A TypedArray must be recycled after reading.
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Before the view has a size there is nothing to clip, so it draws unclipped.
        if (w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            // The circle uses the shorter side: a 200x100 view gets radius 50 centred at (100,
            // 50).
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            rect.set(0, 0, w, h);
            clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        }
        // save and restoreToCount limit the clip to this image, leaving later drawing on the
        // canvas unclipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
