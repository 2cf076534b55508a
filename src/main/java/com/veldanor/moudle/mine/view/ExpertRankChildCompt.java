/*
 * Renders one row of an expert ranking: setData fills the name, avatar, grade icon, article count
 * and the same two optional streak badges as the plain expert row. It then uses the type argument
 * to choose which statistic the main figure shows. Type 2 shows the current streak, type 3 the
 * ten-match rate, and any other value the overall return rate.
 */
package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

/**
 * 达人Compt
 */

public class ExpertRankChildCompt extends LinearLayout {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_bfh)
    TextView tvBfh;
    @BindView(R.id.tv_back_name)
    TextView tvBackName;

    public ExpertRankChildCompt(Context context) {
        this(context, null);
    }

    public ExpertRankChildCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_expert_rank_child, this);
        ButterKnife.bind(this);
    }

    public void setData(ExpertEntity item, boolean isFirst, int type) {
        // Set before the null check, so the divider is right even for an empty row.
        viewLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        if (item == null)
            return;
        tvName.setText(item.getNickname());
        BitmapHelper.bind(ivHead, item.getIcon(), R.mipmap.ic_default_head);
        // Counts of 2 or less hide the badge. Both branches set visibility, so a reused row does
        // not keep an old badge.
        if (item.getRed_7() <= 2)
            tvBlue.setVisibility(GONE);
        else {
            tvBlue.setVisibility(VISIBLE);
            tvBlue.setText(getResources().getString(R.string.forecast_zhong_num, Integer.valueOf(item.getRed_7())));
        }
        if (item.getLong_red_num() <= 2)
            tvRed.setVisibility(GONE);
        else {
            tvRed.setVisibility(VISIBLE);
            tvRed.setText(getResources().getString(R.string.forecast_long_red, Integer.valueOf(item.getLong_red_num())));
        }
        ivType.setImageResource(getGradeImg(item.getGrade()));
        // For type 2 the long-streak badge set above is hidden again. The percent-sign view is
        // hidden too, because the figure is a plain count; for example, a now_red_num of 5
        // displays "5".
        if (type == 2) {
            tvBackName.setText("连红");
            tvBfh.setVisibility(View.GONE);
            tvBack.setText(item.getNow_red_num() + "");
            tvRed.setVisibility(GONE);
        } else if (type == 3) {
            tvBack.setText(item.getRet_rate_10() + "");
            tvBfh.setVisibility(View.VISIBLE);
            tvBackName.setText("十场胜率");
        } else {
            tvBack.setText(item.getRet_rate());
            tvBfh.setVisibility(View.VISIBLE);
            tvBackName.setText("回报率");
        }
        tvNumber.setText(String.format("共预测%s篇", item.getArticle_num()));

    }

    /**
     * 等级图标：
     * 2:天平
     * 3:月屏
     * 4:金屏
     * 其他:燃点
     */
    private int getGradeImg(int grade) {
        // Grade 1 falls through to default, so unknown grades such as 0 or 5 get the same icon as
        // grade 1.
        switch (grade) {
            case 2:
                return R.mipmap.ic_forecast_tp;
            case 3:
                return R.mipmap.ic_forecast_yp;
            case 4:
                return R.mipmap.ic_forecast_jp;
            case 1:
            default:
                return R.mipmap.ic_forecast_rm;
        }

    }
}
