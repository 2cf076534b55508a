/*
 * Draws two vertical bars under a title, one per side, each as tall as its percentage, with the
 * percentage written beside it. setData does all the work on each call, setting the texts and then
 * resizing both bar views through their layout params.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.utils.MathUtils;

public class ProspectProgressVView extends LinearLayout {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public ProspectProgressVView(Context context) {
        this(context, null);
    }

    public ProspectProgressVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_prospect_progress_v, this);
        ButterKnife.bind(this);
    }

    /**
     * A rate maps to height rate × 80 / 100 in dp, so "50" gives 40dp and "100" gives 80dp. An
     * empty rate shows "更新中" and a fixed height of 12 raw pixels.
     */
    public void setData(String name,String leftRote,String rightRote) {

        tvLeft.setText(TextUtils.isEmpty(leftRote) ? "更新中" : leftRote + "%");
        tvRight.setText(TextUtils.isEmpty(rightRote) ? "更新中" : rightRote + "%");
        tvTitle.setText(name);

        //可以根父类的类型取不同的 LayoutParams
        LinearLayout.LayoutParams linearParamsLeft = (LinearLayout.LayoutParams) viewLeft.getLayoutParams();
        //动态改变高度
        linearParamsLeft.height = TextUtils.isEmpty(leftRote) ? 12 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MathUtils.getParseFloat(leftRote) * 80.0f / 100f, getResources().getDisplayMetrics());
        // The params are set back on the view so that the new height is applied.
        viewLeft.setLayoutParams(linearParamsLeft);

        // The cast assumes the bar's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams linearParamsRight = (LinearLayout.LayoutParams) viewRight.getLayoutParams();
        //动态改变高度
        linearParamsRight.height = !TextUtils.isEmpty(rightRote) ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MathUtils.getParseFloat(rightRote) * 80.0f / 100f, getResources().getDisplayMetrics()):12;
        viewRight.setLayoutParams(linearParamsRight);
    }
}
