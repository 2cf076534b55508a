/*
 * Renders one match card: league logo and name, start time and date, both teams with logo, score,
 * win or lose mark and a row of record dots, plus an optional list of battle rows. The constructor
 * inflates the layout, binds the views and attaches three adapters, two for the dot rows and one
 * for the battle list. setData(item) fills the shared parts. setDataFuture and setData(item,
 * isFirst) call it first and then override the status icon, the divider and, in the latter, the
 * dot data and battle list. Taps on the status icon go only to the OnCallback set through
 * setOnCallback.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.view.DataPlayerDetailBattleCompt;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchBattleEntity;
import com.dorberel.base.entity.match.MatchTeamInfoEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.TimeUtils;

public class MatchDetailProspectCompt extends LinearLayout {
    /**
     * Delegates so that code-created instances also inflate the layout and bind their views.
     */
    public MatchDetailProspectCompt(Context context) {
        this(context, null);
    }

    @BindView(R.id.iv_leagues_img)
    ImageView ivLeaguesImg;
    @BindView(R.id.tv_leagues_name)
    TypedTextView tvLeaguesName;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.tv_time)
    TypedTextView tvTime;
    @BindView(R.id.iv_host_img)
    ImageView ivHostImg;
    @BindView(R.id.tv_host_name)
    TypedTextView tvHostName;
    @BindView(R.id.iv_host_win)
    ImageView ivHostWin;
    @BindView(R.id.rv_host_dot)
    RecyclerView rvHostDot;
    @BindView(R.id.tv_host_score)
    TypedTextView tvHostScore;
    @BindView(R.id.iv_visit_img)
    ImageView ivVisitImg;
    @BindView(R.id.tv_visit_name)
    TypedTextView tvVisitName;
    @BindView(R.id.iv_visit_win)
    ImageView ivVisitWin;
    @BindView(R.id.rv_visit_dot)
    RecyclerView rvVisitDot;
    @BindView(R.id.tv_visit_score)
    TypedTextView tvVisitScore;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_date)
    TypedTextView tvDate;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_match)
    RecyclerView rvMatch;

    private BaseQuickAdapter<String, BaseViewHolder> mHostAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mVisitAdapter;
    private BaseQuickAdapter<MatchBattleEntity, BaseViewHolder> mMatchAdapter;

    public MatchDetailProspectCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because bind looks up these children and
        // fails on any id that is missing.
        inflate(context, R.layout.item_match_detail_prospect_match, this);
        ButterKnife.bind(this);

        mHostAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dot) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                View view = helper.getView(R.id.view_dot);
                // A "0" item draws the a1a1a1 circle, and any other value, null included, draws
                // the 0e0e0e circle.
                view.setBackgroundResource("0".equals(item) ? R.drawable.circle_a1a1a1 : R.drawable.circle_0e0e0e);
            }
        };
        // Scrolling is disabled in both directions, so the dot row is drawn at a fixed position
        // inside the card.
        LinearLayoutManager linearLayoutManagerHost = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManagerHost.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHostDot.setLayoutManager(linearLayoutManagerHost);
        rvHostDot.setAdapter(mHostAdapter);

        mVisitAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dot) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                View view = helper.getView(R.id.view_dot);
                view.setBackgroundResource("0".equals(item) ? R.drawable.circle_a1a1a1 : R.drawable.circle_0e0e0e);
            }
        };
        LinearLayoutManager linearLayoutManagerVisit = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManagerVisit.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvVisitDot.setLayoutManager(linearLayoutManagerVisit);
        rvVisitDot.setAdapter(mVisitAdapter);

        // Each battle row's root view is cast to DataPlayerDetailBattleCompt, so the item layout
        // must have that class as its root or binding throws ClassCastException.
        mMatchAdapter = new BaseQuickAdapter<MatchBattleEntity, BaseViewHolder>(R.layout.compt_data_player_detail_battle) {
            @Override
            protected void convert(BaseViewHolder helper, MatchBattleEntity item) {
                DataPlayerDetailBattleCompt compt = (DataPlayerDetailBattleCompt) helper.itemView;
                compt.setData(item);
            }
        };
        linearLayoutManagerVisit.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Vertical scrolling is turned off, so the battle rows do not scroll inside the card.
        rvMatch.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMatch.setAdapter(mMatchAdapter);
    }

    /**
     * A null item is ignored. When either team info is null, only the league logo and name are
     * updated, and every other view keeps whatever it showed before.
     */
    public void setData(MatchTeamInfoEntity item) {
        if (item == null)
            return;
        BitmapHelper.bind(ivLeaguesImg, item.getLeague_logo());
        tvLeaguesName.setText(item.getLeague_name());

        if (item.getTeam_a_info() == null || item.getTeam_b_info() == null)
            return;

        tvTime.setText(TimeUtils.transferLongToDate("HH:mm", Long.valueOf(item.getStart_time())));
        tvDate.setText(TimeUtils.transferLongToDate("MM-dd", Long.valueOf(item.getStart_time())));
        tvHostName.setText(item.getTeam_a_info().getName());
        // Fills the dots from getRecord. setData(item, isFirst) later replaces them with
        // getWin_record.
        mHostAdapter.setNewData(item.getTeam_a_info().getRecord());
        tvHostScore.setText(item.getTeam_a_info().getScore());
        BitmapHelper.bind(ivHostImg, item.getTeam_a_info().getLogo());
        tvVisitName.setText(item.getTeam_b_info().getName());
        mVisitAdapter.setNewData(item.getTeam_b_info().getRecord());
        tvVisitScore.setText(item.getTeam_b_info().getScore());
        BitmapHelper.bind(ivVisitImg, item.getTeam_b_info().getLogo());

        ivStatus.setImageResource(item.isExistData() ? R.mipmap.ic_match_status_finish : R.mipmap.ic_match_status_finish_gray);
        // A winning team's score is coloured 0e0e0e and a losing one a1a1a1. The team b line is
        // the same mapping written with the condition negated.
        tvHostScore.setTextColor(getResources().getColor(item.getTeam_a_info().isWin() ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
        tvVisitScore.setTextColor(getResources().getColor(!item.getTeam_b_info().isWin() ? R.color.txt_a1a1a1 : R.color.txt_0e0e0e));
        ivHostWin.setImageResource(item.getTeam_a_info().isWin() ? R.mipmap.ic_match_list_win : R.mipmap.ic_match_list_lose);
        ivVisitWin.setImageResource(!item.getTeam_b_info().isWin() ? R.mipmap.ic_match_list_lose : R.mipmap.ic_match_list_win);
        // The win or lose icon is hidden whenever the raw is_win string is null or empty, whatever
        // isWin returns.
        ivHostWin.setVisibility(TextUtils.isEmpty(item.getTeam_a_info().getIs_win()) ? GONE : VISIBLE);
        ivVisitWin.setVisibility(TextUtils.isEmpty(item.getTeam_b_info().getIs_win()) ? GONE : VISIBLE);
        ivStatus.setVisibility(VISIBLE);
    }

    /**
     * The divider is shown only for the first card. The status icon is black when set_clock_id is
     * empty and blue otherwise. It is shown even when setData returned early on missing team info,
     * because these lines still run.
     */
    public void setDataFuture(MatchTeamInfoEntity item, boolean isFirst) {
        if (item == null)
            return;
        viewLine.setVisibility(isFirst ? VISIBLE : GONE);
        setData(item);
        ivStatus.setVisibility(VISIBLE);
        ivStatus.setImageResource(TextUtils.isEmpty(item.getSet_clock_id()) ? R.mipmap.ic_match_status_black : R.mipmap.ic_match_status_blue);
    }

    /**
     * Turns the status icon into an expand arrow: up when the item is selected and down when not,
     * hidden when the battle list is empty. The list shows only when it is non-empty and selected.
     * For example, three battles with isSelect false give a visible down arrow and a hidden list.
     */
    public void setData(MatchTeamInfoEntity item, boolean isFirst) {
        if (item == null)
            return;
        viewLine.setVisibility(isFirst ? VISIBLE : GONE);
        setData(item);

        ivStatus.setVisibility(ListUtils.isEmpty(item.getBattle_list()) ? GONE : VISIBLE);
        ivStatus.setImageResource(item.isSelect() ? R.mipmap.ic_data_player_up : R.mipmap.ic_data_player_down);
        rvMatch.setVisibility(ListUtils.isEmpty(item.getBattle_list()) ? GONE : item.isSelect() ? VISIBLE : GONE);
        mMatchAdapter.setNewData(item.getBattle_list());

        // These null checks are needed because setData may have returned before the team infos
        // were used.
        if (item.getTeam_a_info() != null)
            mHostAdapter.setNewData(item.getTeam_a_info().getWin_record());
        if (item.getTeam_b_info() != null)
            mVisitAdapter.setNewData(item.getTeam_b_info().getWin_record());
    }


    /**
     * Stays null until setOnCallback is called, and then status taps do nothing.
     */
    private OnCallback onCallback;

    /**
     * Wired by the generated binding class through a debouncing listener. The component changes
     * none of its own state here, so any expand or collapse must come from the callback's owner.
     */
    @OnClick({R.id.iv_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_status:

                if (onCallback != null) {
                    onCallback.onUpdateDown();
                }
                break;
        }
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface OnCallback {
        void onUpdateDown();
    }


}
