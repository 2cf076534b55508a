package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

/**
 * 渐变色文字：文字用从左到右的线性渐变着色（选中/高亮样式）。
 * The gradient spans the view's width and is rebuilt when the size changes; the text colour set
 * on the view is covered by it. The typeface attribute of TypedTextView still applies.
 */
public class GradientColorTextView extends TypedTextView {

    public GradientColorTextView(Context context) {
        this(context, null);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected int getStartColor() {
        return getResources().getColor(R.color.fc_1C98FF);
    }

    protected int getEndColor() {
        return getResources().getColor(R.color.txt_6b74ff);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            getPaint().setShader(new LinearGradient(0, 0, w, 0, getStartColor(), getEndColor(), Shader.TileMode.CLAMP));
        } else {
            getPaint().setShader(null);
        }
        invalidate();
    }
}
