/*
 * Renders one player-ranking row from a DataPlayerEntity, deriving the shown rank and the divider
 * from the zero-based position the caller passes.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.entity.data.DataPlayerEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

/**
 * 选手排名
 */
public class DataChildPlayerCompt extends LinearLayout {


    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_win_num)
    GradientColorTextView tvWinNum;
    @BindView(R.id.view_line)
    View viewLine;

    public DataChildPlayerCompt(Context context) {
        this(context, null);
    }

    /**
     * Binding must follow inflate so the fields resolve to views in item_data_child_player.
     */
    public DataChildPlayerCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_child_player, this);
        ButterKnife.bind(this);
    }

    /**
     * sets data.
     *
     * @param item   the item
     * @param positon the position
     */
    public void setData(DataPlayerEntity item, int positon) {
        // A null item leaves the row unchanged.
        if (item == null) {
            return;
        }
        // Row 0 has no divider, and every later row shows one.
        viewLine.setVisibility(positon > 0 ? View.VISIBLE : View.GONE);
        // Position is zero-based, so position 2 displays "3".
        tvNumber.setText(String.valueOf(positon + 1));
        BitmapHelper.bind(ivImg, item.getAvatar());
        tvName.setText(item.getNick_name());
        // String concatenation turns a null team name or position into the text "null" on either
        // side of the slash.
        tvPosition.setText(item.getTeam_name() + "/" + item.getPosition());
        // The KDA value is shown as given, with no formatting.
        tvWinNum.setText(item.getKda());
    }
}
