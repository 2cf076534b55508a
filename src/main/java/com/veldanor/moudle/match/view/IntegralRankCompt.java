/*
 * Draws one row of the integral ranking from a BoardBean: team logo, name, win/lose text, score
 * and win count. The zero-based position passed with it sets the alternating row background and
 * the rank marker. The first three rows get icons, and from the fourth row on a one-based number
 * is shown as text.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.match.IntegralRankEntity;
import com.dorberel.base.utils.BitmapHelper;

/**
 * 积分条目
 */
public class IntegralRankCompt extends LinearLayout {
    @BindView(R.id.iv_head)
    ImageView ivHead; // 头像
    @BindView(R.id.tv_name)
    TextView tvName; //名字
    @BindView(R.id.tv_integral)
    TextView tvIntegral; // 积分
    @BindView(R.id.tv_number)
    TextView tvNumber; // 编号
    @BindView(R.id.tv_win_lose)
    TextView tvWinLose; // 赢赛，输赛
    @BindView(R.id.tv_win_score)
    TextView tvWinScore;//胜场
    @BindView(R.id.iv_number)
    ImageView ivNumber; // 名次图标
    @BindView(R.id.ll_all)
    LinearLayout llAll; // 布局

    public IntegralRankCompt(Context context) {
        this(context, null);
    }

    public IntegralRankCompt(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_integral_rank, this);
        ButterKnife.bind(this);
    }

    public void setData(IntegralRankEntity.BoardBean item, int positon) {
        if (item == null) {
            return;
        }
        // Even positions (0, 2, 4) get the light rounded background and odd ones a transparent
        // one, giving alternating stripes.
        llAll.setBackgroundResource(positon % 2 == 0 ? R.drawable.bg_f7f7f7_c5 : R.drawable.bg_tran);
        BitmapHelper.bind(ivHead, item.getTeam_logo());
        tvName.setText(item.getTeam_name());
        tvWinLose.setText(item.getWin_lose_str());
        tvIntegral.setText(item.getScore());
        tvWinScore.setText(item.getWin_count());

        // Visibility is reset before the switch, so a reused row that last showed a number shows
        // the icon again for positions 0 to 2.
        ivNumber.setVisibility(VISIBLE);
        tvNumber.setVisibility(GONE);
        switch (positon) {
            case 0:
                ivNumber.setImageResource(R.mipmap.ic_data_rank_first);
                break;
            case 1:
                ivNumber.setImageResource(R.mipmap.ic_data_rank_second);
                break;
            case 2:
                ivNumber.setImageResource(R.mipmap.ic_data_rank_third);

                break;
            // Position 5, for example, hides the icon and shows the text 6.
            default:
                ivNumber.setVisibility(GONE);
                tvNumber.setVisibility(VISIBLE);
                tvNumber.setText(String.valueOf(positon + 1)); //从第4个位置开始显示数字：4、5、6...
                break;
        }


    }
}
