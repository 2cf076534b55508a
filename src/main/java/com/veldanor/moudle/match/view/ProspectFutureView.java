/*
 * Lists a team's upcoming matches in a RecyclerView that does not scroll vertically, under a
 * heading built from a title. The title is kept in a field and read by the adapter each time it
 * draws a row. A row whose team A or team B name equals the title shows that name in white and the
 * rest in grey. With an empty title, or no match, the whole line is grey. setData must set the
 * title before it hands the list to the adapter.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

public class ProspectFutureView extends LinearLayout {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private BaseQuickAdapter<MatchDetailProspectEntity.FutureMatchBean.MatchFutureBean, BaseViewHolder> mAdapter;
    /**
     * Shared with the adapter's convert(). It is set only by setData, so rows drawn before the
     * first setData see null and take the all-grey branch.
     */
    private String title;

    public ProspectFutureView(Context context) {
        this(context, null);
    }

    public ProspectFutureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_prospect_future, this);
        ButterKnife.bind(this);

        // Each row shows league, time and "A vs B". Which part is highlighted depends on the
        // current title.
        mAdapter = new BaseQuickAdapter<MatchDetailProspectEntity.FutureMatchBean.MatchFutureBean, BaseViewHolder>(R.layout.item_prospect_future) {
            @Override
            protected void convert(BaseViewHolder helper, MatchDetailProspectEntity.FutureMatchBean.MatchFutureBean item) {
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvLeaguesName = helper.getView(R.id.tv_leagues_name);
                TextView tvTeam = helper.getView(R.id.tv_team);
                tvLeaguesName.setText(item.getLeague_name());
                tvTime.setText(item.getTime());
                // Null team names are replaced with "" on the item itself. This changes the data
                // object, but it keeps the string joining and the span lengths below from dealing
                // with null.
                if (item.getTeam_a_name() == null) {
                    item.setTeam_a_name("");
                }
                if (item.getTeam_b_name() == null) {
                    item.setTeam_b_name("");
                }
                if (TextUtils.isEmpty(title)) {
                    tvTeam.setText(item.getTeam_a_name() + " vs " + item.getTeam_b_name());
                    tvTeam.setTextColor(getResources().getColor(R.color.txt_aaaaaa));
                } else {
                    String teamName = item.getTeam_a_name() + " vs " + item.getTeam_b_name();
                    SpannableStringBuilder builder = new SpannableStringBuilder(teamName);
                    ForegroundColorSpan foregroundWhiteSpan = new ForegroundColorSpan(getResources().getColor(R.color.white));
                    ForegroundColorSpan foregroundVsSpan = new ForegroundColorSpan(getResources().getColor(R.color.txt_aaaaaa));
                    // If the title matches team A, white covers [0, lenA) and grey covers the
                    // rest. For "AB vs CD" that is white "AB" and grey " vs CD". If both names
                    // equal the title, only this branch runs.
                    if (title.equals(item.getTeam_a_name())) {
                        builder.setSpan(foregroundWhiteSpan, 0, item.getTeam_a_name().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(foregroundVsSpan, item.getTeam_a_name().length(), teamName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTeam.setText(builder);
                    } else if (title.equals(item.getTeam_b_name())) {
                        // The offset 4 is the length of " vs ". For "AB vs CD", grey covers [0, 6)
                        // = "AB vs " and white covers [6, 8) = "CD".
                        builder.setSpan(foregroundVsSpan, 0, item.getTeam_a_name().length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(foregroundWhiteSpan, item.getTeam_a_name().length() + 4, teamName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTeam.setText(builder);
                    } else {
                        // A title that matches neither team falls back to plain grey text, the
                        // same as an empty title.
                        tvTeam.setText(teamName);
                        tvTeam.setTextColor(getResources().getColor(R.color.txt_aaaaaa));
                    }
                }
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

    public void setData(List<MatchDetailProspectEntity.FutureMatchBean.MatchFutureBean> item, String title) {
        // A null list returns early and leaves the old title and rows in place.
        if (item == null) return;
        // The title is stored before setNewData, so the rows the adapter redraws already use the
        // new title for highlighting.
        this.title = title;
        // The heading is the title followed by a fixed suffix. A null title turns into the text
        // "null" here.
        tvTitle.setText(title + "未来赛事");
        mAdapter.setNewData(item);
    }

}
