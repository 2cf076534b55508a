/*
 * Builds a 44dp title bar in code. The left cluster holds a back icon, a close icon and text; the
 * right cluster holds text and an icon; a bold title sits in the centre. All five clickable
 * children route to onClick, which calls the listener for that child, and the back icon and left
 * text share the back listener. The back and close icons start as LineIcon drawables, which
 * setWhiteTheme recolors once the constructor has created every child.
 */
package com.dorberel.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorberel.base.R;
import com.dorberel.base.utils.DimenTransitionUtil;

/**
 * 通用标题栏(代码构建)：左边返回键、关闭键、左文字，中间标题，右边文字或图标。
 * 默认白底黑字；右边文字和图标在设置后才显示
 */
public class CmTitleBar extends RelativeLayout implements View.OnClickListener {

    private ImageView imgBack;
    private ImageView imgClose;
    private TextView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView imgRight;

    private OnBackClickListener onBackClickListener;
    private OnCloseClickListener onCloseClickListener;
    private OnRightTextClickListener onRightTextClickListener;
    private OnRightIconClickListener onRightIconClickListener;

    public CmTitleBar(Context context) {
        this(context, null);
    }

    public CmTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every row uses this height, and the back, close and right icons are square cells of this
        // size.
        int height = dp(44);
        setMinimumHeight(height);

        LinearLayout llLeft = new LinearLayout(context);
        llLeft.setOrientation(LinearLayout.HORIZONTAL);
        llLeft.setGravity(Gravity.CENTER_VERTICAL);
        imgBack = icon(context);
        imgBack.setImageDrawable(new LineIcon(LineIcon.BACK));
        imgClose = icon(context);
        imgClose.setImageDrawable(new LineIcon(LineIcon.CLOSE));
        // The close icon and left text start hidden; setLeftText shows the text only when it is
        // non-empty.
        imgClose.setVisibility(GONE);
        tvLeft = text(context, 14);
        tvLeft.setVisibility(GONE);
        llLeft.addView(imgBack, new LinearLayout.LayoutParams(height, height));
        llLeft.addView(imgClose, new LinearLayout.LayoutParams(height, height));
        llLeft.addView(tvLeft, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height));
        LayoutParams lpLeft = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lpLeft.addRule(ALIGN_PARENT_LEFT);
        lpLeft.addRule(CENTER_VERTICAL);
        addView(llLeft, lpLeft);

        LinearLayout llRight = new LinearLayout(context);
        llRight.setOrientation(LinearLayout.HORIZONTAL);
        llRight.setGravity(Gravity.CENTER_VERTICAL);
        tvRight = text(context, 14);
        // 12dp left and 15dp right padding widen the touch area around the right text.
        tvRight.setPadding(dp(12), 0, dp(15), 0);
        tvRight.setVisibility(GONE);
        imgRight = icon(context);
        imgRight.setVisibility(GONE);
        llRight.addView(tvRight, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, height));
        llRight.addView(imgRight, new LinearLayout.LayoutParams(height, height));
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lpRight.addRule(ALIGN_PARENT_RIGHT);
        lpRight.addRule(CENTER_VERTICAL);
        addView(llRight, lpRight);

        // The title is added last, so it is drawn above the side clusters wherever they overlap.
        tvTitle = text(context, 17);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title at screen width minus dp(200), leaving 100dp per side for the clusters.
        // For example, if dp(200) is 600px on a 1080px-wide screen, the title gets at most 480px
        // and longer text ends in an ellipsis.
        tvTitle.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dp(2 * 100));
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);

        imgBack.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        imgRight.setOnClickListener(this);

        // Must come last because it colors the views and icons created above.
        setWhiteTheme();
    }

    private int dp(float dp) {
        return DimenTransitionUtil.dp2px(getContext(), dp);
    }

    private ImageView icon(Context context) {
        ImageView iv = new ImageView(context);
        // CENTER draws the drawable at its intrinsic size without scaling, so LineIcon's 20dp
        // glyph sits in the middle of a 44dp cell.
        iv.setScaleType(ImageView.ScaleType.CENTER);
        return iv;
    }

    private TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        // Sizes are in sp, so text follows the user's font scale setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Checks identity against the fields; a click on a child whose listener is unset is
        // ignored.
        if (v == imgBack || v == tvLeft) {
            if (onBackClickListener != null) onBackClickListener.onBackClick();
        } else if (v == imgClose) {
            if (onCloseClickListener != null) onCloseClickListener.onCloseClick();
        } else if (v == tvRight) {
            if (onRightTextClickListener != null) onRightTextClickListener.onRightTextClick();
        } else if (v == imgRight) {
            if (onRightIconClickListener != null) onRightIconClickListener.onRightIconClick();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        // Null or empty text hides the view, so the right cluster shrinks to whatever else is
        // visible in it.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    /**
     * @param color 文字颜色值
     */
    public void setRightText(int resId, int color) {
        // Goes through the resource overload, so an empty string resource also hides the text.
        setRightText(resId);
        tvRight.setTextColor(color);
    }

    /**
     * Exposes the view itself so that callers can style it beyond what these setters cover.
     */
    public TextView getRightText() {
        return tvRight;
    }

    public void setRightIcon(int resId) {
        imgRight.setImageResource(resId);
        // Passing 0 clears the image and hides the 44dp cell.
        imgRight.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
        tvLeft.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void needBackIcon(boolean need) {
        imgBack.setVisibility(need ? VISIBLE : GONE);
    }

    public void setImgBackIcon(int resId) {
        // Replaces the LineIcon, after which setWhiteTheme no longer recolors the back icon.
        imgBack.setImageResource(resId);
    }

    /**
     * 白色主题：白底，标题和图标为深色
     */
    public void setWhiteTheme() {
        setBackgroundColor(getResources().getColor(R.color.white));
        int dark = getResources().getColor(R.color.txt_0e0e0e);
        tvTitle.setTextColor(dark);
        tvLeft.setTextColor(dark);
        tvRight.setTextColor(getResources().getColor(R.color.txt_383838));
        // The back drawable may have been replaced by setImgBackIcon, hence the type check. The
        // close drawable is only set in the constructor, so it is cast directly.
        if (imgBack.getDrawable() instanceof LineIcon) ((LineIcon) imgBack.getDrawable()).setColor(dark);
        ((LineIcon) imgClose.getDrawable()).setColor(dark);
    }

    /**
     * Each listener setter replaces the previous listener; passing null silences that button.
     */
    public void setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    public void setOnCloseClickListener(OnCloseClickListener listener) {
        this.onCloseClickListener = listener;
    }

    public void setOnRightTextListener(OnRightTextClickListener listener) {
        this.onRightTextClickListener = listener;
    }

    public void setOnRightIconListener(OnRightIconClickListener listener) {
        this.onRightIconClickListener = listener;
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnCloseClickListener {
        void onCloseClick();
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    public interface OnRightIconClickListener {
        void onRightIconClick();
    }

    /**
     * 代码画的返回箭头(<)和关闭(X)图标，20dp 见方
     */
    private class LineIcon extends Drawable {
        static final int BACK = 0;
        static final int CLOSE = 1;
        private final int type;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineIcon(int type) {
            this.type = type;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // Strokes are 2dp wide with round caps. Lines are placed as fractions of the bounds,
            // so the glyph scales with whatever bounds it is given.
            paint.setStrokeWidth(dp(2));
        }

        void setColor(int color) {
            paint.setColor(color);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float l = getBounds().left, t = getBounds().top;
            float w = getBounds().width(), h = getBounds().height();
            if (type == BACK) {
                // Two strokes run from 65% across, at 15% and 85% of the height, and meet at 30%
                // across and mid-height, forming a left-pointing chevron.
                canvas.drawLine(l + w * 0.65f, t + h * 0.15f, l + w * 0.3f, t + h * 0.5f, paint);
                canvas.drawLine(l + w * 0.3f, t + h * 0.5f, l + w * 0.65f, t + h * 0.85f, paint);
            } else {
                // Two diagonals between 20% and 80% of each side form the cross.
                canvas.drawLine(l + w * 0.2f, t + h * 0.2f, l + w * 0.8f, t + h * 0.8f, paint);
                canvas.drawLine(l + w * 0.8f, t + h * 0.2f, l + w * 0.2f, t + h * 0.8f, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return dp(20);
        }

        @Override
        public int getIntrinsicHeight() {
            return dp(20);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Only thin lines are painted over otherwise empty bounds, so the drawable reports
            // itself as translucent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
