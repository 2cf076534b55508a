/*
 * Shows the players of two teams side by side in a list that does not scroll on its own, one row
 * per pair. After inflating and binding, the constructor builds an adapter that fills each row's
 * left and right halves from one ProspectPlayerEntity. setData then writes the two column headers
 * and pairs the players of team_a and team_b by index into a new row list. The adapter is created
 * once in the constructor, and setData replaces its rows on each call.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDetailProspectEntity;
import com.dorberel.base.entity.match.ProspectPlayerEntity;
import com.dorberel.base.utils.BitmapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选手信息
 */
public class ProspectPlayerView extends LinearLayout {

    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Each row holds one left player and one right player, either of which may be null; setData
     * builds the rows and replaces them on each call.
     */
    private BaseQuickAdapter<ProspectPlayerEntity, BaseViewHolder> mAdapter;

    public ProspectPlayerView(Context context) {
        this(context, null);
    }

    public ProspectPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_prospect_player, this);
        ButterKnife.bind(this);
        // convert hides a missing side and fills avatar, nick name and real name only for the side
        // that is present.
        mAdapter = new BaseQuickAdapter<ProspectPlayerEntity, BaseViewHolder>(R.layout.item_prospect_player) {

            @Override
            protected void convert(BaseViewHolder helper, ProspectPlayerEntity item) {
                LinearLayout llLeft = helper.getView(R.id.ll_left);
                LinearLayout llRight = helper.getView(R.id.ll_right);
                ImageView ivLeft = helper.getView(R.id.iv_left);
                ImageView ivRight = helper.getView(R.id.iv_right);
                TextView tvLeftNickName = helper.getView(R.id.tv_left_nick_name);
                TextView tvLeftName = helper.getView(R.id.tv_left_name);
                TextView tvRightNickName = helper.getView(R.id.tv_right_nick_name);
                TextView tvRightName = helper.getView(R.id.tv_right_name);
                // INVISIBLE rather than GONE keeps the empty half's space, so a lone right-hand
                // player stays in the right column; a recycled row's old text on that half stays
                // hidden.
                llLeft.setVisibility(item.getTeamBeanLeft() == null ? INVISIBLE : VISIBLE);
                llRight.setVisibility(item.getTeamBeanRight() == null ? INVISIBLE : VISIBLE);
                if (item.getTeamBeanLeft() != null) {
                    BitmapHelper.bind(ivLeft, item.getTeamBeanLeft().getAvatar());
                    tvLeftNickName.setText(item.getTeamBeanLeft().getNick_name());
                    tvLeftName.setText(item.getTeamBeanLeft().getReal_name());
                }

                if (item.getTeamBeanRight() != null) {
                    BitmapHelper.bind(ivRight, item.getTeamBeanRight().getAvatar());
                    tvRightNickName.setText(item.getTeamBeanRight().getNick_name());
                    tvRightName.setText(item.getTeamBeanRight().getReal_name());
                }
            }
        };
        // Vertical scrolling is switched off so the list never scrolls on its own and its rows
        // move only with whatever contains this view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * Team names are set before the player lists are checked, so they show even when no players
     * arrive.
     */
    public void setData(MatchDetailProspectEntity.TeamPlayerBean item, String leftName, String rightName) {
        // A null item leaves the headers and rows exactly as they were.
        if (item == null) return;
        tvLeftName.setText(leftName);
        tvRightName.setText(rightName);
        // With both lists null the headers update but the adapter keeps its previous rows.
        if (item.getTeam_a() == null && item.getTeam_b() == null) return;

        // Only team_b is present, so every row gets an empty left half.
        if (item.getTeam_a() == null) {
            List<ProspectPlayerEntity> dataList = new ArrayList<>();
            for (int i = 0; i < item.getTeam_b().size(); i++) {
                dataList.add(new ProspectPlayerEntity(null, item.getTeam_b().get(i)));
            }
            mAdapter.setNewData(dataList);
            return;
        }
        if (item.getTeam_b() == null) {
            List<ProspectPlayerEntity> dataList = new ArrayList<>();
            for (int i = 0; i < item.getTeam_a().size(); i++) {
                dataList.add(new ProspectPlayerEntity(item.getTeam_a().get(i), null));
            }
            mAdapter.setNewData(dataList);
            return;
        }

        List<ProspectPlayerEntity> dataList = new ArrayList<>();
        // The loop runs to the longer list's size and pads the shorter side with null; for team_a
        // of 3 and team_b of 1 the rows are (a0,b0), (a1,null), (a2,null).
        for (int i = 0; i < (item.getTeam_a().size() > item.getTeam_b().size() ? item.getTeam_a() : item.getTeam_b()).size(); i++) {
            dataList.add(new ProspectPlayerEntity(
                    i < item.getTeam_a().size() ? item.getTeam_a().get(i) : null,
                    i < item.getTeam_b().size() ? item.getTeam_b().get(i) : null));
        }
        mAdapter.setNewData(dataList);
    }
}
