/*
 * Shows one team block: a team logo and name, an optional coach, and a five-column grid of
 * players. Construction inflates the layout, binds the views, and then sets up the grid adapter.
 * setData fills the block. Clicks on the team area and on each player go to the OnCallback that is
 * set when the click happens.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.DataFirstEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class DataLeaguesDetailFirstCompt extends LinearLayout {

    View viewLine;
    ImageView ivTeamImg;
    TypedTextView tvTeamName;
    RoundImageView ivCoachHead;
    TypedTextView tvCoachName;
    RecyclerView rvPlayer;
    /**
     * Created once in initView. setData replaces its items.
     */
    private BaseQuickAdapter<DataFirstEntity.PlayerListBean, BaseViewHolder> mAdapter;

    public DataLeaguesDetailFirstCompt(Context context) {
        this(context, null);
    }

    public DataLeaguesDetailFirstCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_leagues_detail_first, this);
        ButterKnife.bind(this);
        // initView must follow bind, because it uses rvPlayer.
        initView();
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<DataFirstEntity.PlayerListBean, BaseViewHolder>(R.layout.compt_data_player_list) {
            @Override
            protected void convert(BaseViewHolder helper, DataFirstEntity.PlayerListBean item) {
                // This cast only works if the root view of compt_data_player_list is a
                // DataPlayerListCompt.
                DataPlayerListCompt compt = (DataPlayerListCompt) helper.itemView;
                compt.setData(item);
                // The listener is set again on every bind and reads onCallback when the click
                // happens, so setting a callback later still works.
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCallback != null) {
                            onCallback.onItemClick(item);
                        }
                    }
                });
            }
        };
        // Five columns with vertical scrolling turned off, so the grid grows to its full height
        // inside the parent.
        rvPlayer.setLayoutManager(new GridLayoutManager(getContext(), 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvPlayer.setAdapter(mAdapter);
    }

    public void setData(DataFirstEntity item, boolean isFirst) {
        if (item == null) return;
        // The first block hides its divider line, and the blocks after it show one.
        viewLine.setVisibility(isFirst ? GONE : VISIBLE);
        BitmapHelper.bind(ivTeamImg, item.getTeam_logo());
        tvTeamName.setText(item.getTeam_name());

        // The coach is shown only when a coach exists and has a non-empty logo. Otherwise
        // INVISIBLE keeps its space, so the layout does not shift.
        if (item.getCoach() != null && !TextUtils.isEmpty(item.getCoach().getLogo())) {
            tvCoachName.setVisibility(VISIBLE);
            ivCoachHead.setVisibility(VISIBLE);
            BitmapHelper.bind(ivCoachHead, item.getCoach().getLogo());
            tvCoachName.setText(item.getCoach().getName());
        }else {
            tvCoachName.setVisibility(INVISIBLE);
            ivCoachHead.setVisibility(INVISIBLE);
        }
        // The player list replaces the adapter data. A null list is handed to the adapter
        // unchanged.
        mAdapter.setNewData(item.getPlayer_list());
    }


    /**
     * Called through the generated binding, which only wires the ll_team view. Any other id does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_team:
                if (onCallback != null) {
                    onCallback.onTeam();
                }
                break;
        }
    }

    /**
     * Can be null. Every call site checks it before use.
     */
    private OnCallback onCallback;

    public OnCallback getOnCallback() {
        return onCallback;
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * onTeam fires for team-area clicks, and onItemClick fires with the tapped player.
     */
    public interface OnCallback {
        void onTeam();

        void onItemClick(DataFirstEntity.PlayerListBean itemData);
    }
}
