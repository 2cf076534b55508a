/*
 * Fills a statistics panel for two teams from one FightingDataBean. Four side-by-side
 * ProspectProgressView rows show KDA and three per-match averages under fixed labels. Three
 * ProspectProgressVView bars show columns whose labels come from the data. A missing team gets a
 * default value on its side instead of failing.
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

public class ProspectGameInfoView extends LinearLayout {
    @BindView(R.id.view_kda)
    ProspectProgressView viewKda;
    @BindView(R.id.view_kill_average)
    ProspectProgressView viewKillAverage;
    @BindView(R.id.view_death_average)
    ProspectProgressView viewDeathAverage;
    @BindView(R.id.view_tower_success_average)
    ProspectProgressView viewTowerSuccessAverage;
    @BindView(R.id.pv_win_rate)
    ProspectProgressVView pvWinRate;
    @BindView(R.id.pv_first_blood_rate)
    ProspectProgressVView pvFirstBloodRate;
    @BindView(R.id.pv_big_dragon_rate)
    ProspectProgressVView pvBigDragonRate;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public ProspectGameInfoView(Context context) {
        this(context, null);
    }

    public ProspectGameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_prospect_game_info, this);
        ButterKnife.bind(this);
    }

    /**
     * A null item returns early and leaves every row showing its previous values.
     */
    public void setData(MatchDetailProspectEntity.FightingDataBean item) {
        if (item == null) return;
        // The panel title comes from the item's second tip text, not from a fixed string.
        tvTitle.setText(item.getTip_desc_two());
        // The argument order is left value, label, right value. A missing team shows "0" on its
        // side, so one absent record does not blank the whole row.
        viewKda.setData(
                item.getTeam_a() == null ? "0" : item.getTeam_a().getKda(),
                "KDA",
                item.getTeam_b() == null ? "0" : item.getTeam_b().getKda());

        viewKillAverage.setData(
                item.getTeam_a() == null ? "0" : item.getTeam_a().getKill_average(),
                "均场杀敌数",
                item.getTeam_b() == null ? "0" : item.getTeam_b().getKill_average());

        viewDeathAverage.setData(
                item.getTeam_a() == null ? "0" : item.getTeam_a().getDeath_average(),
                "均场死亡数",
                item.getTeam_b() == null ? "0" : item.getTeam_b().getDeath_average());

        viewTowerSuccessAverage.setData(
                item.getTeam_a() == null ? "0" : item.getTeam_a().getTower_success_average(),
                "均场拆塔数",
                item.getTeam_b() == null ? "0" : item.getTeam_b().getTower_success_average());

        // These bars take their label first and then the two values. A missing team passes "" here
        // instead of "0", unlike the rows above.
        pvWinRate.setData(item.getColumn_one_desc(),
                item.getTeam_a() == null ? "" : item.getTeam_a().getColumn_one(),
                item.getTeam_b() == null ? "" : item.getTeam_b().getColumn_one());
        pvFirstBloodRate.setData(item.getColumn_two_desc(),
                item.getTeam_a() == null ? "" : item.getTeam_a().getColumn_two(),
                item.getTeam_b() == null ? "" : item.getTeam_b().getColumn_two());
        pvBigDragonRate.setData(item.getColumn_three_desc(),
                item.getTeam_a() == null ? "" : item.getTeam_a().getColumn_three(),
                item.getTeam_b() == null ? "" : item.getTeam_b().getColumn_three());

    }
}
