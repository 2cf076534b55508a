/*
 * Renders one row of a league player board from a LeagueBoardEntity.PlayerListBean: a rank label,
 * avatar, player and team names, position and KDA. The caller passes the zero-based position,
 * which sets both the label number and its background, and isTeam decides whether the position
 * block is shown.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.LeagueBoardEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerCompt extends LinearLayout {

    @BindView(R.id.tv_rank_number)
    TypedTextView tvRankNumber;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TypedTextView tvName;
    @BindView(R.id.tv_leagues_name)
    TypedTextView tvLeaguesName;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.tv_position)
    TypedTextView tvPosition;
    @BindView(R.id.tv_kda)
    TypedTextView tvKda;
    @BindView(R.id.view_line)
    View viewLine;

    public DataPlayerCompt(Context context) {
        this(context, null);
    }

    /**
     * Binding must follow inflate so the typed text views resolve to views in item_data_player.
     */
    public DataPlayerCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_player, this);
        ButterKnife.bind(this);
    }

    /**
     * Sets data.
     *
     * @param item     the item
     * @param position the position
     * @param isTeam   the is team
     */
    public void setData(LeagueBoardEntity.PlayerListBean item, int position, boolean isTeam) {
        // A null item leaves the row unchanged.
        if(item==null)return;
        // The label counts from one: position 0 reads "NO.1" and position 9 reads "NO.10".
        tvRankNumber.setText(String.format("NO.%d", position + 1));
        // The first three positions each get their own background; position 3 and above, and any
        // negative value, share the default one.
        switch (position) {
            case 0:
                tvRankNumber.setBackgroundResource(R.drawable.bg_ffa425_c2);
                break;
            case 1:
                tvRankNumber.setBackgroundResource(R.drawable.bg_b1baba_c2);
                break;
            case 2:
                tvRankNumber.setBackgroundResource(R.drawable.bg_b55211_c2);
                break;
            default:
                tvRankNumber.setBackgroundResource(R.drawable.bg_d5d5d5_c2);
                break;
        }
        BitmapHelper.bind(ivHead, item.getAvatar());
        tvName.setText(item.getPlayer_name());
        tvLeaguesName.setText(item.getTeam_name());
        tvPosition.setText(item.getPosition());
        tvKda.setText(item.getKda_str());
        // When isTeam is true the position block is hidden, although tvPosition's text is still
        // set above.
        rlPosition.setVisibility(isTeam ? View.GONE : View.VISIBLE);
    }
}
