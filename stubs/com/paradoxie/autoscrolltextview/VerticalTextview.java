package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * Stand-in for VerticalTextview of AutoScrollTextView (com.paradoxie.autoscrolltextview): a
 * TextSwitcher that, once started, shows its lines one after another, each staying for the still
 * time and scrolling up out of sight while the next one scrolls in; a tap reports the index of the
 * line shown.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<String> mTextList = new ArrayList<>();
    private int mCurrent = -1;
    private long mStillTime = 3000;
    private float mTextSize = 14;
    private int mPadding = 0;
    private int mTextColor = Color.BLACK;
    private OnItemClickListener mItemClickListener;
    private boolean mRunning;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mTextList.isEmpty()) {
                mCurrent = (mCurrent + 1) % mTextList.size();
                setText(mTextList.get(mCurrent));
            }
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimTime(300);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        style(textView);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null && mCurrent >= 0) {
                    mItemClickListener.onItemClick(mCurrent);
                }
            }
        });
        return textView;
    }

    private void style(TextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setTextColor(mTextColor);
        textView.setPadding(mPadding, mPadding, mPadding, mPadding);
    }

    /**
     * Text size (sp), padding (px) and colour of the lines.
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    public void setTextList(ArrayList<String> titles) {
        mTextList = titles == null ? new ArrayList<String>() : titles;
        mCurrent = -1;
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1f);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Shows the next line now and goes on every still time.
     */
    public void startAutoScroll() {
        mRunning = true;
        mHandler.removeCallbacks(mNext);
        mHandler.post(mNext);
    }

    public void stopAutoScroll() {
        mRunning = false;
        mHandler.removeCallbacks(mNext);
    }

    /**
     * The lines only turn while the view is on screen: detached they pause, attached again they go on.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            mHandler.removeCallbacks(mNext);
            mHandler.postDelayed(mNext, mStillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
