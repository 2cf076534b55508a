/*
 * Draws a horizontal progress bar between a left, a middle and a right label to compare two
 * numbers. Each setter writes the labels and then splits the bar's maximum between the sides, with
 * progress equal to the left share.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.utils.MathUtils;

public class ProspectProgressView extends LinearLayout {

    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_middle_name)
    TextView tvMiddleName;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    public ProspectProgressView(Context context) {
        this(context, null);
    }

    public ProspectProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_prospect_progress, this);
        ButterKnife.bind(this);
    }


    /**
     * progress carries both counts joined by "#@#", such as "3#@#1", which gives max 4 and
     * progress 3, so the left side fills three quarters.
     */
    public void setDataFighting(String leftName, String middleName, String rightName, String progress) {
        tvLeftName.setText(leftName);
        tvMiddleName.setText(middleName);
        tvRightName.setText(rightName);
        // The middle label is always recoloured here, unlike in setData.
        tvMiddleName.setTextColor(getResources().getColor(R.color.txt_6b74ff));
        // Without the separator, the bar keeps whatever max and progress it had.
        if(!TextUtils.isEmpty(progress) && progress.contains("#@#")){
            String[] split = progress.split("#@#");
            int left = (int) MathUtils.getParseFloat(split[0]);
            int right = (int) MathUtils.getParseFloat(split[1]);
            if(left + right != 0){
                progressBar.setMax(left + right);
                progressBar.setProgress(left);
            }else {
                // When both counts are 0, max 2 with progress 1 draws an even half split rather
                // than an empty bar.
                progressBar.setMax(2);
                progressBar.setProgress(1);
            }
        }
    }

    /**
     * The side labels double as the numbers: "7" and "3" give max 10 and progress 7.
     */
    public void setData(String leftName, String middleName, String rightName) {
        tvLeftName.setText(leftName);
        tvMiddleName.setText(middleName);
        tvRightName.setText(rightName);

        int left = (int) MathUtils.getParseFloat(leftName);
        int right = (int) MathUtils.getParseFloat(rightName);
        //两边之和为0时隐藏
        if(left + right != 0){
            progressBar.setMax(left + right);
            progressBar.setProgress(left);
            setVisibility(VISIBLE);
        }else {
            // The whole view is hidden, labels included, and a later call with a non-zero sum
            // shows it again.
            setVisibility(GONE);
        }
    }

}
