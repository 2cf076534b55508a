/*
 * An EditText that shows a clear icon at its right edge and empties itself when a touch is
 * released over that icon. The icon is kept in mRightDrawable and is put into or taken out of the
 * right compound-drawable slot. Focus changes and text edits decide whether it shows, unless
 * forceHidden is set, and setText always hides it. Text callbacks from one internal watcher are
 * passed on to a list of extra watchers, and focus changes go to one optional listener.
 */
package com.dorberel.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.dorberel.base.R;
import com.dorberel.base.utils.DimenTransitionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带功能清空按钮的EditText
 */

public class ClearEditText extends AppCompatEditText {

    private Drawable mRightDrawable;
    private boolean isHasFocus;
    /**
     * Nothing here sets it back to false. It stops the focus and text listeners from changing the
     * icon, but direct calls to setClearDrawableVisible still work.
     */
    private boolean forceHidden = false;//强制隐藏Drawable

    /**
     * 多观察者模式，可以绑定多个TextWatcher
     */
    private List<TextWatcher> mTextWatchers = new ArrayList<>();

    @Deprecated
    public void setTextWatcher(TextWatcher textWatcher) {
        if (textWatcher != null) {
            mTextWatchers.add(textWatcher);
        }
    }

    /**
     * 添加TextWatcher
     */
    public void addTextWatcher(TextWatcher textWatcher) {
        // Null is ignored, and a watcher added twice is called twice for each change.
        if (textWatcher != null) {
            mTextWatchers.add(textWatcher);
        }
    }

    /**
     * 移除TextWatcher
     */
    public void removeTextWatcher(TextWatcher textWatcher) {
        synchronized (mTextWatchers) {
            if (textWatcher != null && mTextWatchers.contains(textWatcher)) {
                mTextWatchers.remove(textWatcher);
            }
        }
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // This runs after super.setText, whose text change may already have let the internal
        // watcher show the icon, so text set from code always leaves the icon hidden.
        setClearDrawableVisible(false);
    }

    public ClearEditText(Context context) {
        super(context);

        init(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mRightDrawable = getCompoundDrawables()[2];
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is a right icon
        // from the layout; without one, the bundled clear image is used.
        if (mRightDrawable == null) {
            mRightDrawable = getResources().getDrawable(
                    R.mipmap.ic_widget_clear);
        }
        // This takes the view's single focus-listener slot, so outside code gets focus events
        // through addClearOnFocusChangeListener.
        setOnFocusChangeListener(new FocusChangeListenerImpl());
        addTextChangedListener(new TextWatcherImpl());
        /*
         * 默认设置隐藏图标
		 */
        setClearDrawableVisible(false);

        // The 15dp gap becomes 30px at density 2.0. It also counts in getTotalPaddingRight, so it
        // widens the area that clears the text.
        setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics()));
        mTextWatchers.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, width 300, paddingRight 10 and totalPaddingRight 60 clear for x in (240,
        // 290). While the icon is hidden, both paddings are equal, so the open interval is empty
        // and nothing is cleared.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 判断触摸点是否在水平范围内
            boolean isInnerWidth = (event.getX() > (getWidth() - getTotalPaddingRight())) && (event.getX() < (getWidth() - getPaddingRight()));

            boolean isClean = (isInnerWidth);
            if (isClean) {
                setText("");
            }
        }
        // The event is passed on whether or not the text was cleared, so normal cursor and focus
        // handling still runs.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public void setForceHidden() {
        forceHidden = true;
    }

    /**
     * The other three compound drawables are kept as they are; only the right slot gets the stored
     * icon or null.
     */
    public void setClearDrawableVisible(boolean isVisible) {
        Drawable rightDrawable;
        if (isVisible) {
            rightDrawable = mRightDrawable;
        } else {
            rightDrawable = null;
        }
       /*
        * 使用代码设置该控件left, top, right, and bottom处的图标
		*/
        setCompoundDrawablesWithIntrinsicBounds(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                rightDrawable,
                getCompoundDrawables()[3]);
    }

    public String getEditTextValue() {
        // Every plain space is removed wherever it is; tabs and other whitespace stay.
        return getText().toString().replaceAll(" ", "");
    }

    private class FocusChangeListenerImpl implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!forceHidden) {
                isHasFocus = hasFocus;
                if (isHasFocus) {
                    boolean isVisible = (getText().toString().length() >= 1);
                    setClearDrawableVisible(isVisible);
                } else {
                    setClearDrawableVisible(false);
                }
            }
            if (null != mOnFocusChangeListener) {
                mOnFocusChangeListener.onFocusChange(v, hasFocus);
            }
        }
    }

    /**
     * 设置晃动动画
     */
    public void startShakeAnimation() {
        this.setAnimation(shakeAnimation(5));
        this.startAnimation(getAnimation());
    }

    public void setDrawable(int drawableId) {
        // This only replaces the stored icon; an icon already shown stays until visibility is set
        // again.
        mRightDrawable = getResources().getDrawable(drawableId);
    }

    /**
     * 晃动动画
     *
     * @param CycleTimes 1秒钟晃动多少下
     */
    public Animation shakeAnimation(int CycleTimes) {
        // The CycleInterpolator turns the 0-to-10 move into a sine wave, so the view swings
        // diagonally between -10 and +10 pixels CycleTimes times in 1000 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        translateAnimation.setInterpolator(new CycleInterpolator(CycleTimes));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }


    private ClearOnFocusChangeListener mOnFocusChangeListener;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void addClearOnFocusChangeListener(ClearOnFocusChangeListener listener) {
        // This replaces any earlier listener, and null stops the forwarding.
        mOnFocusChangeListener = listener;
    }

    public interface ClearOnFocusChangeListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    private class TextWatcherImpl implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
            // Visibility follows text length alone here, not focus.
            if (!forceHidden) {
                boolean isVisible = (getText().toString().length() >= 1);
                setClearDrawableVisible(isVisible);
            }
            // Outside watchers are called in the order they were added, after the icon is updated.
            for (TextWatcher listener : mTextWatchers) {
                if (null != listener) {
                    listener.afterTextChanged(s);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            for (TextWatcher listener : mTextWatchers) {
                if (null != listener) {
                    listener.beforeTextChanged(s, start, count, after);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            for (TextWatcher listener : mTextWatchers) {
                if (null != listener) {
                    listener.onTextChanged(s, start, before, count);
                }
            }
        }
    }
}
