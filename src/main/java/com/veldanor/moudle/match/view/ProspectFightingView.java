/*
 * Shows a head-to-head summary of two teams: both team names in text views, plus one
 * ProspectProgressView fed from a FightingDataBean. The two win counts are packed into a single
 * string of the form "a#@#b" and passed on as the progress value.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDetailProspectEntity;

public class ProspectFightingView extends LinearLayout {
    @BindView(R.id.tv_left_team_name)
    TextView tvLeftTeamName;
    @BindView(R.id.tv_right_team_name)
    TextView tvRightTeamName;
    @BindView(R.id.pv_fighting)
    ProspectProgressView pvFighting;

    public ProspectFightingView(Context context) {
        this(context, null);
    }

    public ProspectFightingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout has to be inflated into this view before ButterKnife.bind. Otherwise the
        // bound ids would not exist yet.
        inflate(context, R.layout.view_prospect_fighting, this);
        ButterKnife.bind(this);
    }

    public void setData(MatchDetailProspectEntity.FightingDataBean item, String teamLeftName, String teamRightName) {
        // A null item leaves every view as it was, including the team name labels.
        if (item == null) return;
        tvLeftTeamName.setText(teamLeftName);
        tvRightTeamName.setText(teamRightName);

        // When both team records are missing, the progress view gets empty side names and a fixed
        // 0-to-0 score. Only the tip text is still shown.
        if (item.getTeam_a() == null&&item.getTeam_b() == null) {
            pvFighting.setDataFighting("", item.getTip_desc_one(), "", "0#@#0");
            return;
        }


        // If only one side is missing, that side's name becomes "" and its count becomes "0",
        // while the other side still shows its data.
        String leftName = item.getTeam_a() == null ? "" : item.getTeam_a().getDesc();
        String rightName = item.getTeam_b() == null ? "" : item.getTeam_b().getDesc();

        // Joins the two win counts with "#@#". For example, counts 3 and 5 give "3#@#5", and a
        // missing team_b with team_a at 2 gives "2#@#0".
        String progress = String.format("%s#@#%s", item.getTeam_a() == null ? "0" : item.getTeam_a().getWin_count(),
                item.getTeam_b() == null ? "0" : item.getTeam_b().getWin_count());
        pvFighting.setDataFighting(leftName, item.getTip_desc_one(), rightName, progress);
    }

}
