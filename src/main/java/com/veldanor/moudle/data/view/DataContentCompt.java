/*
 * Builds one row of a ranking list. Each call to setData fills the title, sets a striped
 * background from the row position, and shows a selection marker when the row key matches the
 * selected key. Only rows keyed "win_rate" show a progress bar, and only rows keyed "kda" show a
 * subtitle.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.DataRankEntity;
import com.dorberel.base.utils.MathUtils;

public class DataContentCompt extends LinearLayout {

    /**
     * These views are filled in by DataContentCompt_ViewBinding, which ButterKnife.bind(this)
     * below creates.
     */
    TypedTextView tvTitle;
    ProgressBar progressBar;
    View viewSelectBg;
    TypedTextView tvSubTitle;
    RelativeLayout rlAll;

    public DataContentCompt(Context context) {
        this(context, null);
    }

    public DataContentCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before binding, because binding looks up views inside this
        // layout.
        inflate(context, R.layout.item_data_content, this);
        ButterKnife.bind(this);
    }

    /**
     * selectKey must not be null, because equals is called on it. A null item leaves the row
     * unchanged.
     */
    public void setData(DataRankEntity.OptionListBean item, int position,String selectKey) {
        if (item == null) return;
        tvTitle.setText(item.getItem_str());
        // Even positions such as 0 and 2 get appBackgroundNew, and odd positions get white.
        rlAll.setBackgroundColor(getResources().getColor(position % 2 == 0 ? R.color.appBackgroundNew : R.color.white));
        viewSelectBg.setVisibility(selectKey.equals(item.getItem_key()) ? VISIBLE : GONE);

        if ("win_rate".equals(item.getItem_key())) {
            progressBar.setVisibility(VISIBLE);
            // item_one is parsed as a float and cut to an int, so "57.8" gives progress 57.
            progressBar.setProgress((int) MathUtils.getParseFloat(item.getItem_one()));
        } else {
            progressBar.setVisibility(GONE);
        }
        if ("kda".equals(item.getItem_key())) {
            tvSubTitle.setVisibility(VISIBLE);
            tvSubTitle.setText(item.getItem_two());
        } else {
            tvSubTitle.setVisibility(GONE);
        }

    }
}
