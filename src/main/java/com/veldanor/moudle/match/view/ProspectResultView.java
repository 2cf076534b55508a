/*
 * Lists a team's recent match results under a header made from the team name. setData stores that
 * name in title and hands the list to the adapter; the adapter's convert reads title for each row
 * to colour the team's own score. Each row shows league, time, both team names and a
 * "first:second" score. title has to be set before the rows are bound, which is why setData
 * assigns it before replacing the data.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDetailProspectEntity;

import java.util.List;

public class ProspectResultView extends LinearLayout {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Rows are result entries, one per past match, bound by convert and replaced on each setData
     * call.
     */
    private BaseQuickAdapter<MatchDetailProspectEntity.FinishMatchBean.MatchResuleBean, BaseViewHolder> mAdapter;

    public ProspectResultView(Context context) {
        this(context, null);
    }

    /**
     * Name of the team whose results are shown; convert compares it with each row's team names to
     * find which score to colour.
     */
    private String title;

    public ProspectResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_prospect_result, this);
        ButterKnife.bind(this);
        // convert first writes all fields with a plain white score, then overwrites the score with
        // coloured spans when the title team is one of the two sides.
        mAdapter = new BaseQuickAdapter<MatchDetailProspectEntity.FinishMatchBean.MatchResuleBean, BaseViewHolder>(R.layout.item_prospect_result) {
            @Override
            protected void convert(BaseViewHolder helper, MatchDetailProspectEntity.FinishMatchBean.MatchResuleBean item) {
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvLeaguesName = helper.getView(R.id.tv_leagues_name);
                TextView tvLeftTeamName = helper.getView(R.id.tv_left_team_name);
                TextView tvRightTeamName = helper.getView(R.id.tv_right_team_name);
                TextView tvScore = helper.getView(R.id.tv_score);

                tvLeaguesName.setText(item.getLeague_name());
                tvLeftTeamName.setText(item.getFirst_team_name());
                tvRightTeamName.setText(item.getSecond_team_name());
                tvTime.setText(item.getTime());
                tvScore.setText(item.getFirst_team_score() + ":" + item.getSecond_team_score());
                // The colour is reset to white on every bind, so a recycled row never keeps an
                // earlier style.
                tvScore.setTextColor(getResources().getColor(R.color.white));

                // Without a title, no side can be matched and the score stays plain white.
                if (TextUtils.isEmpty(title)){
                    return;
                }

                String teamName = item.getFirst_team_score() + ":" + item.getSecond_team_score();
                SpannableStringBuilder builder = new SpannableStringBuilder(teamName);
                ForegroundColorSpan whiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.fc_3dacff));
                ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.txt_ff8403));
                // For "3:1" with the title team first, span [0,1) covers "3" in yellow when isWin
                // is true, else blue, and [1,3) keeps ":1" white.
                if (title.equals(item.getFirst_team_name())){
                    builder.setSpan(item.isWin() ? yellowSpan : blueSpan, 0,item.getFirst_team_score().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(whiteSpan, item.getFirst_team_score().length(),teamName.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvScore.setText(builder);
                }else if(title.equals(item.getSecond_team_name())){
                    // For "3:1" with the title team second, [0,2) keeps "3:" white and [2,3)
                    // colours "1"; the +1 skips over the colon.
                    builder.setSpan(whiteSpan, 0,item.getFirst_team_score().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(item.isWin() ? yellowSpan : blueSpan, item.getFirst_team_score().length() + 1, teamName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvScore.setText(builder);
                }
            }
        };
        // Vertical scrolling is switched off so the list never scrolls on its own and its rows
        // move only with whatever contains this view.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvList.setAdapter(mAdapter);
    }

    /**
     * A null list returns early, leaving the title, the header and the rows unchanged.
     */
    public void setData(List<MatchDetailProspectEntity.FinishMatchBean.MatchResuleBean> item,String title) {
        if (item == null) return;
        // title is assigned before setNewData so the rows bound by that call see the new team
        // name.
        this.title = title;
        tvTitle.setText(title+"战队近期战绩");
        mAdapter.setNewData(item);
    }
}
