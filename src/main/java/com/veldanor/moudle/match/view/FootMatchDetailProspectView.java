/*
 * Shows the recent results of one team at a time, with two tabs for the host and visiting teams.
 * setData keeps the entity, shows the host team's matches and sets both tab titles from the match
 * counts. updatePosition changes the tab styling and switches the list to the chosen team, and it
 * does nothing until setData has stored an entity with results. Tapping a row or using its
 * callback opens MatchDetailActivity for that match.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchDetailProspectNewEntity;
import com.dorberel.base.entity.match.MatchTeamInfoEntity;

/**
 * 前瞻底部 近期战绩
 */
public class FootMatchDetailProspectView extends LinearLayout {
    /**
     * Rows are the MatchTeamInfoEntity items of whichever team is selected.
     */
    private BaseQuickAdapter<MatchTeamInfoEntity, BaseViewHolder> mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_host)
    TypedTextView tvHost;
    @BindView(R.id.tv_visit)
    TypedTextView tvVisit;
    /**
     * Kept so that a tab click can switch lists without new data, and null until setData succeeds.
     */
    private MatchDetailProspectNewEntity item;

    public FootMatchDetailProspectView(Context context) {
        this(context, null);
    }

    public FootMatchDetailProspectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up the IDs among the children added here.
        inflate(context, R.layout.foot_match_detail_prospect_new, this);
        ButterKnife.bind(this);
        mAdapter = new BaseQuickAdapter<MatchTeamInfoEntity, BaseViewHolder>(R.layout.compt_match_detail_prospect) {
            @Override
            protected void convert(BaseViewHolder helper, MatchTeamInfoEntity item) {
                // Each row's root view must be a MatchDetailProspectCompt, or the cast throws a
                // ClassCastException.
                MatchDetailProspectCompt compt = ((MatchDetailProspectCompt) helper.itemView);
                compt.setData(item);
                compt.setOnCallback(new MatchDetailProspectCompt.OnCallback() {
                    @Override
                    public void onUpdateDown() {
                        // This path passes an index of 1 when the match has data and 0 otherwise,
                        // while a plain row click below passes no index at all.
                        getContext().startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("extra_match_id", item.getMatch_id())
                                .putExtra("extra_type", item.getType())
                                .putExtra("extra_index", item.isExistData() ? 1 : 0));
                    }
                });
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("extra_match_id", item.getMatch_id())
                                .putExtra("extra_type", item.getType()));
                    }
                });
            }
        };
        // Vertical scrolling is turned off, so the rows are not scrolled separately from the list
        // that holds this view as its footer.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
    }


    public void setData(MatchDetailProspectNewEntity item) {
        // An entity without finished-match data is ignored, and the stored item stays as it was.
        if (item == null || item.getFinish_match() == null) {
            return;
        }
        this.item = item;
        mAdapter.setNewData(item.getFinish_match().getTeam_a());
        // Each title uses that team's list size turned into a numeral by getTitleName. A null list
        // counts as 0, and a list of 3 gives "三".
        tvHost.setText(String.format("%1$s 近%2$s场战绩", item.getTeam_a_name(), getTitleName(item.getFinish_match().getTeam_a() == null ? 0 : item.getFinish_match().getTeam_a().size())));
        tvVisit.setText(String.format("%1$s 近%2$s场战绩", item.getTeam_b_name(), getTitleName(item.getFinish_match().getTeam_b() == null ? 0 : item.getFinish_match().getTeam_b().size())));


    }

    public void updatePosition(boolean isHost) {
        // Before setData has stored an entity with results, clicking a tab changes nothing.
        if (item == null || item.getFinish_match() == null) {
            return;
        }
        // The selected tab gets the highlight color and its rounded background. The other tab gets
        // the dark text color and a plain background.
        tvHost.setTextColor(getResources().getColor(isHost ? R.color.fc_1C98FF : R.color.txt_0e0e0e));
        tvHost.setBackgroundResource(isHost ? R.drawable.bg_1c98ff_left_a10_c5 : R.drawable.bg_tran);
        tvVisit.setTextColor(getResources().getColor(isHost ? R.color.txt_0e0e0e : R.color.fc_1C98FF));
        tvVisit.setBackgroundResource(isHost ? R.drawable.bg_tran : R.drawable.bg_1c98ff_right_a10_c5);

        mAdapter.setNewData(isHost ? item.getFinish_match().getTeam_a() : item.getFinish_match().getTeam_b());
    }

    @OnClick({R.id.tv_host, R.id.tv_visit})
    public void onClick(View view) {
        // Both tabs share this handler, and the clicked ID picks the team.
        switch (view.getId()) {
            case R.id.tv_host:
                updatePosition(true);
                break;
            case R.id.tv_visit:
                updatePosition(false);
                break;
        }
    }

    /**
     * Counts 0 to 4 map to their own Chinese numeral. Every other value, including 5, larger
     * counts and negatives, gives "五", so 7 also shows as "五".
     */
    private String getTitleName(int num) {
        switch (num) {
            case 0:
                return "零";
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            default:
                return "五";
        }
    }
}
