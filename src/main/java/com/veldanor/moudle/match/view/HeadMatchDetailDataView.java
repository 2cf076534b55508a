/*
 * Shows a match detail header: two team logos, names and kill counts, win markers, a list of team
 * data rows, and a five-tab selector that switches a head-to-head panel between pairs of players.
 * The constructor inflates the layout, binds the views and builds four RecyclerView adapters.
 * setData then fills the team section, stores the player list and selects the first tab. Tab
 * clicks go through onClick to updateUI, which restyles all five tabs and, when the stored list
 * has an entry at that index, hands it to setPositionView. setPositionView fills the left side
 * from team A's player and the right side from team B's, resetting a side to placeholders when its
 * player is missing.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchDetailDataNewEntity;
import com.dorberel.base.entity.match.MatchProgressEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HeadMatchDetailDataView extends LinearLayout {
    @BindView(R.id.iv_host_img)
    RoundImageView ivHostImg;
    @BindView(R.id.tv_host_name)
    TypedTextView tvHostName;
    @BindView(R.id.iv_attack)
    ImageView ivAttack;
    @BindView(R.id.tv_host_score)
    TypedTextView tvHostScore;
    @BindView(R.id.tv_visit_score)
    TypedTextView tvVisitScore;
    @BindView(R.id.tv_visit_name)
    TypedTextView tvVisitName;
    @BindView(R.id.iv_visit_img)
    RoundImageView ivVisitImg;
    @BindView(R.id.rv_all_data)
    RecyclerView rvAllData;
    @BindView(R.id.tv_one)
    TypedTextView tvOne;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.tv_two)
    TypedTextView tvTwo;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.tv_three)
    TypedTextView tvThree;
    @BindView(R.id.view_three)
    View viewThree;
    @BindView(R.id.tv_four)
    TypedTextView tvFour;
    @BindView(R.id.view_four)
    View viewFour;
    @BindView(R.id.tv_five)
    TypedTextView tvFive;
    @BindView(R.id.iv_left_hero)
    ImageView ivLeftHero;
    @BindView(R.id.tv_left_kill_num)
    TextView tvLeftKillNum;
    @BindView(R.id.tv_left_name)
    TypedTextView tvLeftName;
    @BindView(R.id.tv_left_hero_name)
    TypedTextView tvLeftHeroName;
    @BindView(R.id.tv_left_head)
    RoundImageView tvLeftHead;
    @BindView(R.id.tv_right_head)
    RoundImageView tvRightHead;
    @BindView(R.id.tv_right_name)
    TypedTextView tvRightName;
    @BindView(R.id.tv_right_hero_name)
    TypedTextView tvRightHeroName;
    @BindView(R.id.iv_right_hero)
    ImageView ivRightHero;
    @BindView(R.id.tv_right_kill_num)
    TextView tvRightKillNum;
    @BindView(R.id.rv_hero_data)
    RecyclerView rvHeroData;
    @BindView(R.id.iv_left_skill_one)
    ImageView ivLeftSkillOne;
    @BindView(R.id.iv_left_skill_two)
    ImageView ivLeftSkillTwo;
    @BindView(R.id.rv_left_hero_equip)
    RecyclerView rvLeftHeroEquip;
    @BindView(R.id.iv_left_equip)
    ImageView ivLeftEquip;
    @BindView(R.id.iv_right_equip)
    ImageView ivRightEquip;
    @BindView(R.id.rv_right_hero_equip)
    RecyclerView rvRightHeroEquip;
    @BindView(R.id.iv_right_skill_one)
    ImageView ivRightSkillOne;
    @BindView(R.id.iv_right_skill_two)
    ImageView ivRightSkillTwo;
    @BindView(R.id.iv_left_win)
    ImageView ivLeftWin;
    @BindView(R.id.iv_right_win)
    ImageView ivRightWin;

    /**
     * Rows of team-level data, filled by setData. Each row's view is cast to
     * MatchDetailProspectDataCompt, so the item layout's root must be that type or the cast throws
     * ClassCastException.
     */
    private BaseQuickAdapter<MatchProgressEntity, BaseViewHolder> mAdapter;
    /**
     * Rows of the selected pair's battle_info, replaced on every setPositionView call.
     */
    private BaseQuickAdapter<MatchProgressEntity, BaseViewHolder> mHeroAdapter;
    /**
     * Image strings for team A's player equipment, shown at most six at a time in a three-column
     * grid; the right-hand adapter below does the same for team B.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mLeftEquipAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mRightEquipAdapter;
    /**
     * Player pairs from the last setData call. updateUI indexes it by tab position, and it stays
     * null until setData receives a non-null entity.
     */
    private List<MatchDetailDataNewEntity.PlayerDetailBean> playerDetailDataList;

    /**
     * Delegates with null attributes, for creation from code.
     */
    public HeadMatchDetailDataView(Context context) {
        this(context, null);
    }

    public HeadMatchDetailDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before binding, because bind looks the annotated
        // ids up among its children and fails on any that are absent. initView must come after
        // bind, since it uses the bound RecyclerViews.
        inflate(context, R.layout.head_match_detail_data_view, this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<MatchProgressEntity, BaseViewHolder>(R.layout.compt_match_deatail_prospect_data) {
            @Override
            protected void convert(BaseViewHolder helper, MatchProgressEntity item) {
                MatchDetailProspectDataCompt compt = (MatchDetailProspectDataCompt) helper.itemView;
                // The second argument is true only for the row at adapter position 0; with three
                // rows, the first gets true and the other two get false.
                compt.setData(item, helper.getAdapterPosition() == 0);
            }
        };
        rvAllData.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                // Turns off this list's own vertical scrolling; the same override is used on all
                // four lists here.
                return false;
            }
        });
        rvAllData.setAdapter(mAdapter);

        mHeroAdapter = new BaseQuickAdapter<MatchProgressEntity, BaseViewHolder>(R.layout.compt_match_deatail_prospect_data) {
            @Override
            protected void convert(BaseViewHolder helper, MatchProgressEntity item) {
                MatchDetailProspectDataCompt compt = (MatchDetailProspectDataCompt) helper.itemView;
                // Unlike the team rows, these rows use the single-argument setData with no
                // first-row flag.
                compt.setData(item);
            }
        };
        rvHeroData.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvHeroData.setAdapter(mHeroAdapter);

        mLeftEquipAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_equip_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivEquip = helper.getView(R.id.iv_equip);
                BitmapHelper.bind(ivEquip, item);
            }
        };
        // Three columns, so the six items that setPositionView sets at most fill two rows.
        rvLeftHeroEquip.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvLeftHeroEquip.setAdapter(mLeftEquipAdapter);

        mRightEquipAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_equip_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivEquip = helper.getView(R.id.iv_equip);
                BitmapHelper.bind(ivEquip, item);
            }
        };
        rvRightHeroEquip.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvRightHeroEquip.setAdapter(mRightEquipAdapter);
    }

    public void setData(MatchDetailDataNewEntity item) {
        // A null entity leaves every view as it was.
        if (item == null) {
            return;
        }
        mAdapter.setNewData(item.getTeam_data());
        ivLeftWin.setVisibility(item.isTeamAWin() ? VISIBLE : GONE);
        ivRightWin.setVisibility(item.isTeamBWin() ? VISIBLE : GONE);
        // A missing team info object leaves that side's logo, name and score from any earlier call
        // unchanged.
        if (item.getTeam_a_info() != null) {
            BitmapHelper.bind(ivHostImg, item.getTeam_a_info().getLogo());
            tvHostName.setText(item.getTeam_a_info().getName());
            tvHostScore.setText(item.getTeam_a_info().getKill_count());
        }
        if (item.getTeam_b_info() != null) {
            BitmapHelper.bind(ivVisitImg, item.getTeam_b_info().getLogo());
            tvVisitName.setText(item.getTeam_b_info().getName());
            tvVisitScore.setText(item.getTeam_b_info().getKill_count());
        }

        // Stored even when empty or null, so a later tab click finds no entry and only restyles
        // the tabs.
        playerDetailDataList = item.getPlayer_detail();
        // With no player pairs, updateUI is not called, so the tab highlight and player panel keep
        // their previous state. Otherwise the first tab is selected and its pair shown.
        if (!ListUtils.isEmpty(item.getPlayer_detail())) {
            updateUI(0);
        }
    }

    public void setPositionView(MatchDetailDataNewEntity.PlayerDetailBean item) {
        // A null pair leaves the whole panel as it was.
        if (item == null) {
            return;
        }

        // Battle rows replace the previous pair's rows in one call.
        mHeroAdapter.setNewData(item.getBattle_info());
        if (item.getTeam_a_player() != null) {
            BitmapHelper.bind(ivLeftHero, item.getTeam_a_player().getHero_avatar());
            BitmapHelper.bind(tvLeftHead, item.getTeam_a_player().getPlayer_avatar());
            tvLeftKillNum.setText(item.getTeam_a_player().getHero_level());
            tvLeftName.setText(item.getTeam_a_player().getPlayer_name());
            tvLeftHeroName.setText(item.getTeam_a_player().getHero_name());
            // Both skill images are bound only when there are at least two; with zero or one, the
            // two skill views are not touched.
            if (!ListUtils.isEmpty(item.getTeam_a_player().getSkill_img()) && item.getTeam_a_player().getSkill_img().size() > 1) {
                BitmapHelper.bind(ivLeftSkillOne, item.getTeam_a_player().getSkill_img().get(0));
                BitmapHelper.bind(ivLeftSkillTwo, item.getTeam_a_player().getSkill_img().get(1));
            }
            // Seven or more equipment images are split: index 6 goes to the separate ivLeftEquip
            // view and indices 0 to 5 go to the grid. With eight images, 0 to 5 fill the grid, 6
            // stands alone and index 7 is not shown. Six or fewer go entirely to the grid, and the
            // separate view is hidden.
            if (!ListUtils.isEmpty(item.getTeam_a_player().getEquip_img()) && item.getTeam_a_player().getEquip_img().size() > 6) {
                BitmapHelper.bind(ivLeftEquip, item.getTeam_a_player().getEquip_img().get(6));
                ivLeftEquip.setVisibility(VISIBLE);
                mLeftEquipAdapter.setNewData(item.getTeam_a_player().getEquip_img().subList(0, 6));
            } else {
                ivLeftEquip.setVisibility(GONE);
                mLeftEquipAdapter.setNewData(item.getTeam_a_player().getEquip_img());
            }
        } else {
            // Without team A's player, this side falls back to the placeholder image, a level text
            // of 0, empty names and an empty equipment grid, so nothing from the previous pair
            // remains.
            ivLeftHero.setImageResource(R.mipmap.ic_default_err_rect);
            tvLeftHead.setImageResource(R.mipmap.ic_default_err_rect);
            ivLeftSkillOne.setImageResource(R.mipmap.ic_default_err_rect);
            ivLeftSkillTwo.setImageResource(R.mipmap.ic_default_err_rect);
            tvLeftKillNum.setText("0");
            tvLeftName.setText("");
            tvLeftHeroName.setText("");
            ivLeftEquip.setVisibility(GONE);
            mLeftEquipAdapter.setNewData(new ArrayList<>());
        }

        // Team B's player fills the right side by the same rules used for team A on the left,
        // including the two-skill and seven-equipment thresholds.
        if (item.getTeam_b_player() != null) {
            BitmapHelper.bind(ivRightHero, item.getTeam_b_player().getHero_avatar());
            BitmapHelper.bind(tvRightHead, item.getTeam_b_player().getPlayer_avatar());
            tvRightKillNum.setText(item.getTeam_b_player().getHero_level());
            tvRightName.setText(item.getTeam_b_player().getPlayer_name());
            tvRightHeroName.setText(item.getTeam_b_player().getHero_name());
            if (!ListUtils.isEmpty(item.getTeam_b_player().getSkill_img()) && item.getTeam_b_player().getSkill_img().size() > 1) {
                BitmapHelper.bind(ivRightSkillOne, item.getTeam_b_player().getSkill_img().get(0));
                BitmapHelper.bind(ivRightSkillTwo, item.getTeam_b_player().getSkill_img().get(1));
            }
            if (!ListUtils.isEmpty(item.getTeam_b_player().getEquip_img()) && item.getTeam_b_player().getEquip_img().size() > 6) {
                BitmapHelper.bind(ivRightEquip, item.getTeam_b_player().getEquip_img().get(6));
                ivRightEquip.setVisibility(VISIBLE);
                mRightEquipAdapter.setNewData(item.getTeam_b_player().getEquip_img().subList(0, 6));
            } else {
                ivRightEquip.setVisibility(GONE);
                mRightEquipAdapter.setNewData(item.getTeam_b_player().getEquip_img());
            }
        } else {
            ivRightHero.setImageResource(R.mipmap.ic_default_err_rect);
            tvRightHead.setImageResource(R.mipmap.ic_default_err_rect);
            ivRightSkillOne.setImageResource(R.mipmap.ic_default_err_rect);
            ivRightSkillTwo.setImageResource(R.mipmap.ic_default_err_rect);
            tvRightKillNum.setText("0");
            tvRightName.setText("");
            tvRightHeroName.setText("");
            ivRightEquip.setVisibility(GONE);
            mRightEquipAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * Clicks on the five tab views arrive here. Each id maps to a zero-based tab index, tv_one to
     * 0 through tv_five to 4.
     */
    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                updateUI(0);
                break;
            case R.id.tv_two:
                updateUI(1);
                break;
            case R.id.tv_three:
                updateUI(2);
                break;
            case R.id.tv_four:
                updateUI(3);
                break;
            case R.id.tv_five:
                updateUI(4);
                break;
        }
    }

    /**
     * Restyles the tabs before checking the list, so the clicked tab is highlighted even when it
     * has no player pair.
     */
    private void updateUI(int position) {
        // The end tabs use their own left and right drawables and the middle tabs share one. Only
        // the tab at position gets the highlight background and highlight text color; the other
        // four get a transparent background and the plain text color.
        tvOne.setBackgroundResource(position == 0 ? R.drawable.bg_1c98ff_left_a10_c5 : R.drawable.bg_tran);
        tvTwo.setBackgroundResource(position == 1 ? R.drawable.bg_1c98ff_middle_a10 : R.drawable.bg_tran);
        tvThree.setBackgroundResource(position == 2 ? R.drawable.bg_1c98ff_middle_a10 : R.drawable.bg_tran);
        tvFour.setBackgroundResource(position == 3 ? R.drawable.bg_1c98ff_middle_a10 : R.drawable.bg_tran);
        tvFive.setBackgroundResource(position == 4 ? R.drawable.bg_1c98ff_right_a10_c5 : R.drawable.bg_tran);
        tvOne.setTextColor(getResources().getColor(position == 0 ? R.color.fc_1C98FF : R.color.txt_383838));
        tvTwo.setTextColor(getResources().getColor(position == 1 ? R.color.fc_1C98FF : R.color.txt_383838));
        tvThree.setTextColor(getResources().getColor(position == 2 ? R.color.fc_1C98FF : R.color.txt_383838));
        tvFour.setTextColor(getResources().getColor(position == 3 ? R.color.fc_1C98FF : R.color.txt_383838));
        tvFive.setTextColor(getResources().getColor(position == 4 ? R.color.fc_1C98FF : R.color.txt_383838));
        // Guards the index: with three pairs, size minus one is 2, so positions 3 and 4 return
        // here and the panel keeps the last pair shown.
        if (ListUtils.isEmpty(playerDetailDataList) || playerDetailDataList.size() - 1 < position) {
            return;
        }
        setPositionView(playerDetailDataList.get(position));
    }
}
