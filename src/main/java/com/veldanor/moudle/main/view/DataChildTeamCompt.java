/*
 * Renders one team-ranking row from a DataTeamEntity: rank number, logo, name, win count and win
 * rate.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.entity.data.DataTeamEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

/**
 * 数据中心 -- 战队榜 组件
 */
public class DataChildTeamCompt extends LinearLayout {


    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_win_num)
    GradientColorTextView tvWinNum;
    @BindView(R.id.tv_win_rote)
    GradientColorTextView tvWinRote;
    @BindView(R.id.view_line)
    View viewLine;

    public DataChildTeamCompt(Context context) {
        this(context, null);
    }

    /**
     * Binding must follow inflate so the fields resolve to views in item_data_child_team.
     */
    public DataChildTeamCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_child_team, this);
        ButterKnife.bind(this);
    }

    /**
     * sets data.
     *
     * @param item   the item
     * @param positon the position
     */
    public void setData(DataTeamEntity item, int positon) {
        // A null item leaves the row unchanged.
        if (item == null) {
            return;
        }
        // Same rule as the player row: the divider is hidden at position 0, and the shown rank is
        // position + 1, so position 0 displays "1".
        viewLine.setVisibility(positon > 0 ? View.VISIBLE : View.GONE);
        tvNumber.setText(String.valueOf(positon + 1));
        BitmapHelper.bind(ivImg, item.getLogo());
        tvName.setText(item.getName());
        // The win count string is shown as received.
        tvWinNum.setText(item.getWin_count());
        // A null or empty rate shows "0"; otherwise every "%" is removed, so "56.5%" becomes
        // "56.5", and "%" has no special regex meaning, so it matches literally.
        tvWinRote.setText(TextUtils.isEmpty(item.getWin_rate()) ? "0" : item.getWin_rate().replaceAll("%", ""));
    }
}
