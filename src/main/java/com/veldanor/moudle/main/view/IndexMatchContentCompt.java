/*
 * A match row showing the league name, both teams' logos and names, and either a kick-off time or
 * the current score with a coloured status label. setData maps the entity's status string to one
 * of three display states and ignores a null entity.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.index.ActiveLeagueEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.TimeUtils;

public class IndexMatchContentCompt extends LinearLayout {
    TextView tvLeaguesName;
    TextView tvStatues;
    ImageView ivHostTeamImg;
    TypedTextView tvHostTeamName;
    TypedTextView tvScore;
    ImageView ivVisitTeamImg;
    TypedTextView tvVisitTeamName;
    LinearLayout llVisit;
    LinearLayout llMiddle;
    LinearLayout llHost;

    public IndexMatchContentCompt(Context context) {
        this(context, null);
    }

    public IndexMatchContentCompt(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.item_index_match_content, this);

        ButterKnife.bind(this);
    }

    public void setData(ActiveLeagueEntity item) {
        if (item == null) {
            return;
        }

        tvLeaguesName.setText(item.getLeague_name());

        BitmapHelper.bind(ivHostTeamImg, item.getTeam_a_logo());
        tvHostTeamName.setText(item.getTeam_a_name());

        BitmapHelper.bind(ivVisitTeamImg, item.getTeam_b_logo());
        tvVisitTeamName.setText(item.getTeam_b_name());

        // A null or empty status becomes "", because switching on a null String throws a
        // NullPointerException. The "" value then falls into the default branch.
        String statues;
        if (TextUtils.isEmpty(item.getStatue())) {
            statues = "";
        } else {
            statues = item.getStatue();
        }

        switch (statues) {
            // Although default is written first, it only runs when neither "1" nor "2" matches. It
            // fills the score slot with the start time formatted as hours and minutes, such as
            // 19:30.
            default:
                tvScore.setText(TimeUtils.transferLongToDate("HH:mm", Long.valueOf(item.getStart_time())));
                tvStatues.setText("未开赛");
                tvStatues.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                break;
            case "1":
                // The two scores are joined with a colon, so scores 2 and 1 show as 2:1. Statuses
                // "1" and "2" differ only in their label and colour.
                tvScore.setText(item.getTeam_a_score() + ":" + item.getTeam_b_score());
                tvStatues.setText("进行中");
                tvStatues.setTextColor(getResources().getColor(R.color.fc_1C98FF));
                break;
            case "2":
                tvScore.setText(item.getTeam_a_score() + ":" + item.getTeam_b_score());
                tvStatues.setText("已结束");
                tvStatues.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                break;
        }
    }
}
