/*
 * A BannerView whose indicator is an IndicatorTextView, set to indicator position 5 when built,
 * with a setter for that indicator's background.
 */
package com.dorberel.base.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

public class TextIndicatorBannerView<T> extends BannerView<T> {
    private IndicatorTextView indicatorTextView;

    public TextIndicatorBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setIndicatorPosition(5);
    }

    @Override
    protected Indicator generationIndicatorView(Context context,
                                                AttributeSet attributeSet) {
        indicatorTextView = new IndicatorTextView(context, attributeSet);

        return indicatorTextView;
    }

    public void setIndicatorBackgroundResource(int resId) {
        // indicatorTextView is only assigned when generationIndicatorView runs, so that call must
        // come first.
        indicatorTextView.setBackgroundResource(resId);
    }
}
