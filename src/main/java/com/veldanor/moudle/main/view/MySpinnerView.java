/*
 * A spinner-style header: a title and an arrow on a background whose look follows the enabled
 * state. The title comes from the first attribute of the MySpinnerView styleable when built from
 * XML, and setText can replace it later. updateDownImg flips the arrow.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;

public class MySpinnerView extends LinearLayout {

    @BindView(R.id.ll_down)
    LinearLayout llDown;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;

    public MySpinnerView(Context context) {
        this(context, null);
    }

    public MySpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_my_spinner, this);
        ButterKnife.bind(this);
        // When built from code, attrs is null, so getString returns null and the title shows
        // empty.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MySpinnerView);
        // the title is the first attribute of the MySpinnerView styleable
        String title = typedArray.getString(0);
        // The TypedArray is returned to the pool here, so the title must be read before this call.
        typedArray.recycle();

        tvTitle.setText(title);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Runs the base change first; if the fields are not bound yet, only the enabled flag
        // changes and the views keep their look.
        if (tvTitle == null || llDown == null) {
            return;
        }
        // Disabled uses the white_a50 text, the a50 background and the a50 arrow; enabled uses the
        // full-strength versions.
        tvTitle.setTextColor(getResources().getColor(enabled ? R.color.white : R.color.white_a50));
        llDown.setBackgroundResource(enabled ? R.drawable.bg_412cda_right_c5 : R.drawable.bg_412cda_right_a50_c5);
        ivDown.setImageResource(enabled ? R.mipmap.ic_match_spinner_down : R.mipmap.ic_match_spinner_down_a50);
    }

    public void setText(String text) {
        if(tvTitle != null){
            tvTitle.setText(text);
        }
    }

    /**
     * True shows the up arrow and false the down arrow, without checking isEnabled. A later
     * setEnabled call resets the arrow to pointing down.
     */
    public void updateDownImg(boolean click){
        ivDown.setImageResource(click ? R.mipmap.ic_match_spinner_up : R.mipmap.ic_match_spinner_down);
    }
}
