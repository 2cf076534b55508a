/*
 * Shows the two teams' past meetings: each side's name with its win count, a header giving how
 * many matches are listed, and a RecyclerView with one row per match. setData feeds the header and
 * the adapter from the same BattleHistoryBean match list, so the count in the header and the
 * number of rows come from the same source.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDetailProspectEntity;
import com.dorberel.base.utils.ListUtils;

public class ProspectHistoryFightingView extends LinearLayout {
    @BindView(R.id.tv_all_number)
    TextView tvAllNumber;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_left_win)
    TextView tvLeftWin;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_right_win)
    TextView tvRightWin;
    /**
     * Built once in the constructor and refilled by each setData call.
     */
    private BaseQuickAdapter<MatchDetailProspectEntity.BattleHistoryBean.MatchListBean, BaseViewHolder> mAdapter;

    public ProspectHistoryFightingView(Context context) {
        this(context, null);
    }

    public ProspectHistoryFightingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_prospect_history_fighting, this);
        ButterKnife.bind(this);

        // Each row copies league name, bo, start time and score into its four TextViews, with no
        // extra formatting.
        mAdapter = new BaseQuickAdapter<MatchDetailProspectEntity.BattleHistoryBean.MatchListBean, BaseViewHolder>(R.layout.item_prospect_history_fighting) {
            @Override
            protected void convert(BaseViewHolder helper, MatchDetailProspectEntity.BattleHistoryBean.MatchListBean item) {
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvBo = helper.getView(R.id.tv_bo);
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvScore = helper.getView(R.id.tv_score);
                tvName.setText(item.getLeague_name());
                tvBo.setText(item.getBo());
                tvTime.setText(item.getStart_time());
                tvScore.setText(item.getScore());
            }
        };
        // Vertical scrolling is turned off in the layout manager, so the list itself never scrolls
        // vertically.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvList.setAdapter(mAdapter);
    }

    public void setData(MatchDetailProspectEntity.BattleHistoryBean item, String leftName, String rightName) {
        // A null item returns early and leaves the names, win counts and list unchanged.
        if (item == null) return;
        tvLeftName.setText(leftName);
        tvRightName.setText(rightName);
        // Each win count is followed by a fixed suffix. If the count is a String and null, the
        // text reads "null".
        tvLeftWin.setText(item.getHand_win_team_a() + "胜");
        tvRightWin.setText(item.getHand_win_team_b() + "胜");
        // The count is 0 when the match list is null or empty. Otherwise it is the list size, so 5
        // matches put 5 into the %d slot.
        tvAllNumber.setText(String.format("近%d场赛事统计数据", ListUtils.isEmpty(item.getMatch_list()) ? 0 : item.getMatch_list().size()));
        mAdapter.setNewData(item.getMatch_list());
    }
}
