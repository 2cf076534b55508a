/*
 * Shows one match row: the start time, each team's name, logo and score, and a horizontal row of
 * dots built from that team's win record. The match status picks the status icon, the time and
 * score colours and the win badges. The constructor inflates the layout, binds the fields through
 * ButterKnife, then gives each dot RecyclerView a non-scrolling horizontal layout manager and its
 * own adapter. setData feeds those adapters, so it works only after construction. Taps on the
 * status icon reach onClick through the binding's listener and are passed to the OnCallback given
 * to setOnCallback, if one is set.
 */
package com.veldanor.moudle.main.view;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchListEntity;
import com.dorberel.base.utils.BitmapHelper;

public class MatchChildThirdCompt extends LinearLayout {

    @BindView(R.id.tv_time)
    TypedTextView tvTime;
    @BindView(R.id.iv_host_img)
    ImageView ivHostImg;
    @BindView(R.id.tv_host_name)
    TypedTextView tvHostName;
    @BindView(R.id.rv_host_dot)
    RecyclerView rvHostDot;
    @BindView(R.id.tv_host_score)
    TypedTextView tvHostScore;
    @BindView(R.id.iv_visit_img)
    ImageView ivVisitImg;
    @BindView(R.id.tv_visit_name)
    TypedTextView tvVisitName;
    @BindView(R.id.rv_visit_dot)
    RecyclerView rvVisitDot;
    @BindView(R.id.tv_visit_score)
    TypedTextView tvVisitScore;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_host_win)
    ImageView ivHostWin;
    @BindView(R.id.iv_visit_win)
    ImageView ivVisitWin;
    /**
     * Each win-record string becomes one dot: the string "0" picks the circle_a1a1a1 background,
     * and any other value, including null, picks circle_0e0e0e.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mHostAdapter;
    /**
     * Same dot rule as mHostAdapter, fed from team B's win record.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mVisitAdapter;

    /**
     * Gives callers the status icon itself; it is null after the binding's unbind.
     */
    public ImageView getIvStatus() {
        return ivStatus;
    }

    public MatchChildThirdCompt(Context context) {
        this(context, null);
    }

    public MatchChildThirdCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, because bind looks up every bound child by
        // id and throws if one is missing.
        inflate(context, R.layout.item_match_third, this);
        ButterKnife.bind(this);

        mHostAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dot) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                View view = helper.getView(R.id.view_dot);
                view.setBackgroundResource("0".equals(item) ? R.drawable.circle_a1a1a1 : R.drawable.circle_0e0e0e);
            }
        };
        // Both scroll directions return false, so the dot row cannot be scrolled and dots beyond
        // the available width cannot be reached.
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
    }

    /**
     * A null item returns at once and leaves every view as it was, so a reused view keeps its
     * previous match. Names, logos, scores and dots are refreshed for both teams. The status
     * styling below runs only for "0", "1" or "2"; an empty status or any other value leaves the
     * icon, colours and badges as the last call set them.
     */
    public void setData(MatchListEntity item) {
        if (item == null) {
            return;
        }
        tvTime.setText(item.getStart_time());
        tvHostName.setText(item.getTeam_a_name());
        BitmapHelper.bind(ivHostImg, item.getTeam_a_logo());
        mHostAdapter.setNewData(item.getTeam_a_win_record());
        tvHostScore.setText(item.getTeam_a_score());

        tvVisitName.setText(item.getTeam_b_name());
        BitmapHelper.bind(ivVisitImg, item.getTeam_b_logo());
        mVisitAdapter.setNewData(item.getTeam_b_win_record());
        tvVisitScore.setText(item.getTeam_b_score());

        if (!TextUtils.isEmpty(item.getStatus())) {
            switch (item.getStatus()) {
                case "0": //未开始
                    ivStatus.setVisibility(VISIBLE);
                    // A null or empty set_clock_id shows ic_match_status_black; any other value
                    // shows ic_match_status_blue.
                    ivStatus.setImageResource(TextUtils.isEmpty(item.getSet_clock_id()) ? R.mipmap.ic_match_status_black : R.mipmap.ic_match_status_blue);
                    tvTime.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                    tvHostScore.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                    tvVisitScore.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                    // Every branch sets the icon, the time colour, both score colours and both
                    // badges. A view that last showed a finished match would otherwise keep its
                    // win badge and its dark score colour.
                    ivHostWin.setVisibility(View.GONE);
                    ivVisitWin.setVisibility(View.GONE);
                    break;
                case "1": //进行中
                    ivStatus.setVisibility(VISIBLE);
                    ivStatus.setImageResource(R.mipmap.ic_match_ing);
                    tvTime.setTextColor(getResources().getColor(R.color.fc_1C98FF));
                    tvHostScore.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                    tvVisitScore.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                    ivHostWin.setVisibility(View.GONE);
                    ivVisitWin.setVisibility(View.GONE);
                    break;
                case "2": //已结束
                    ivStatus.setVisibility(VISIBLE);
                    // isExistData chooses between ic_match_status_finish and
                    // ic_match_status_finish_gray.
                    ivStatus.setImageResource(item.isExistData() ? R.mipmap.ic_match_status_finish : R.mipmap.ic_match_status_finish_gray);
                    tvTime.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                    // A team whose win flag is true gets the txt_0e0e0e score colour and a visible
                    // badge; otherwise its score is txt_a1a1a1 and its badge is GONE. If both
                    // flags are false, neither badge shows.
                    tvHostScore.setTextColor(getResources().getColor(item.isHostWin() ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
                    tvVisitScore.setTextColor(getResources().getColor(item.isVisitWin() ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
                    ivHostWin.setVisibility(item.isHostWin() ? VISIBLE : GONE);
                    ivVisitWin.setVisibility(item.isVisitWin() ? VISIBLE : GONE);
                    break;

            }
        }
    }

    /**
     * Optional listener; while it is null, taps on the status icon do nothing.
     */
    private OnCallback onCallback;

    /**
     * Called by the binding's click listener on ivStatus. Only the iv_status id is handled, and it
     * is forwarded as onClock when a callback is set.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_status:
                if (onCallback != null) {
                    onCallback.onClock();
                }
                break;
        }

    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Receives taps on the status icon from onClick.
     */
    public interface OnCallback {
        void onClock(); //闹钟
    }
}
