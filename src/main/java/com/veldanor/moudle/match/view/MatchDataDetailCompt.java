/*
 * Shows one row of a match comparison: a position title and two mirrored player panels, with team
 * A's player on the left and team B's on the right. The constructor inflates the layout into this
 * view, binds the fields and sets up one horizontal equipment list per side, each with its own
 * adapter. setData fills both panels from one PlayerInfoBean and hides a panel's views when that
 * side's player is null. It also sizes two last-hit progress bars from both players' counts,
 * showing only one of them depending on isBlue. The adapters are created once and are only handed
 * new lists by later setData calls.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDetailDataEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.widget.RoundImageView;

public class MatchDataDetailCompt extends LinearLayout {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_left_head)
    RoundImageView ivLeftHead;
    @BindView(R.id.iv_left_hero)
    ImageView ivLeftHero;
    @BindView(R.id.tv_left_grade)
    TextView tvLeftGrade;
    @BindView(R.id.iv_left_skill_one)
    ImageView ivLeftSkillOne;
    @BindView(R.id.iv_left_skill_two)
    ImageView ivLeftSkillTwo;
    @BindView(R.id.iv_right_skill_one)
    ImageView ivRightSkillOne;
    @BindView(R.id.iv_right_skill_two)
    ImageView ivRightSkillTwo;
    @BindView(R.id.iv_right_hero)
    ImageView ivRightHero;
    @BindView(R.id.tv_right_grade)
    TextView tvRightGrade;
    @BindView(R.id.iv_right_head)
    RoundImageView ivRightHead;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_left_kda)
    TextView tvLeftKda;
    @BindView(R.id.tv_right_kda)
    TextView tvRightKda;
    @BindView(R.id.tv_left_rost)
    TextView tvLeftRost;
    @BindView(R.id.tv_right_rost)
    TextView tvRightRost;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_left_equip)
    RecyclerView rvLeftEquip;
    @BindView(R.id.rv_right_equip)
    RecyclerView rvRightEquip;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.progress_bar_right)
    ProgressBar progressBarRight;

    /**
     * Adapters for the left and right equipment rows; each is built once in the constructor and
     * receives a new list of image strings on every setData call.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mLeftAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mRightAdapter;

    public MatchDataDetailCompt(Context context) {
        this(context, null);
    }

    public MatchDataDetailCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated into this view before ButterKnife.bind, because bind looks
        // up every annotated view under this view. The adapter setup below then relies on
        // rvLeftEquip and rvRightEquip already being bound.
        inflate(context, R.layout.item_match_data_detail, this);
        ButterKnife.bind(this);

        mLeftAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_detail_data_equip) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                View viewLeft = helper.getView(R.id.view_left);
                View viewRight = helper.getView(R.id.view_right);
                // The left-side item removes its left spacer but keeps the right spacer's space,
                // so each equipment icon has a gap on its right; the right-side adapter below does
                // the opposite.
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.INVISIBLE);

                BitmapHelper.bind(ivImg, item);
            }
        };
        // Lays the equipment out in one horizontal row and reports that it cannot scroll
        // vertically.
        LinearLayoutManager leftHeroLinearLayoutManager =
                new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        leftHeroLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvLeftEquip.setLayoutManager(leftHeroLinearLayoutManager);
        rvLeftEquip.setAdapter(mLeftAdapter);


        mRightAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_detail_data_equip) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                View viewLeft = helper.getView(R.id.view_left);
                View viewRight = helper.getView(R.id.view_right);
                // Opposite of the left adapter: the right spacer is removed and the left one keeps
                // its space.
                viewRight.setVisibility(View.GONE);
                viewLeft.setVisibility(View.INVISIBLE);
                BitmapHelper.bind(ivImg, item);
            }
        };
        LinearLayoutManager rightHeroLinearLayoutManager =
                new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
        rightHeroLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRightEquip.setLayoutManager(rightHeroLinearLayoutManager);
        rvRightEquip.setAdapter(mRightAdapter);

    }

    /**
     * Fills both player panels from one row of data; a null item returns at once and leaves every
     * view as it was. isBlue only chooses which progress bar is visible and does not change which
     * team is drawn on which side.
     */
    public void setData(MatchDetailDataEntity.PlayerInfoBean item, boolean isBlue) {
        if (item == null) {
            return;
        }
        // The title is set before either player is checked, so it still shows when both players
        // are null.
        tvTitle.setText(item.getPosition());

        if (item.getTeam_a_player() == null) {
            // With no team A player the panel's views become INVISIBLE rather than GONE, so they
            // keep their space and the row does not shift. The text fields are blanked and the
            // adapter is handed null in place of a list.
            ivLeftHead.setVisibility(INVISIBLE);
            ivLeftHero.setVisibility(INVISIBLE);
            tvLeftGrade.setVisibility(INVISIBLE);
            ivLeftSkillOne.setVisibility(INVISIBLE);
            ivLeftSkillTwo.setVisibility(INVISIBLE);

            tvLeftName.setVisibility(INVISIBLE);
            tvLeftKda.setText("");
            tvLeftRost.setText("");
            mLeftAdapter.setNewData(null);

        } else {
            // Every view is made visible again because an earlier call with a null player may have
            // hidden it; the skill icons can still be hidden just below.
            ivLeftHead.setVisibility(VISIBLE);
            ivLeftHero.setVisibility(VISIBLE);
            tvLeftGrade.setVisibility(VISIBLE);
            ivLeftSkillOne.setVisibility(VISIBLE);
            ivLeftSkillTwo.setVisibility(VISIBLE);

            tvLeftName.setVisibility(VISIBLE);

            BitmapHelper.bind(ivLeftHead, item.getTeam_a_player().getPlayer_avatar());
            BitmapHelper.bind(ivLeftHero, item.getTeam_a_player().getHero_avatar());

            // Skill icons need at least two entries: an empty or single-entry list makes both
            // icons GONE, not INVISIBLE, and entries past the second are ignored.
            if (!ListUtils.isEmpty(item.getTeam_a_player().getSkill_img()) && item.getTeam_a_player().getSkill_img().size() >= 2) {

                ivLeftSkillOne.setVisibility(VISIBLE);
                ivLeftSkillTwo.setVisibility(VISIBLE);

                BitmapHelper.bind(ivLeftSkillOne, item.getTeam_a_player().getSkill_img().get(0));
                BitmapHelper.bind(ivLeftSkillTwo, item.getTeam_a_player().getSkill_img().get(1));

            } else {
                ivLeftSkillOne.setVisibility(GONE);
                ivLeftSkillTwo.setVisibility(GONE);
            }

            // The level gets an LV prefix, e.g. a level of 12 shows as LV12.
            tvLeftGrade.setText(String.format("LV%s", item.getTeam_a_player().getHero_level()));
            tvLeftName.setText(item.getTeam_a_player().getPlayer_name());
            // The left side shows the KDA value before its text form, joined by two spaces; the
            // right side below uses the reverse order.
            tvLeftKda.setText(item.getTeam_a_player().getKda() + "  " + item.getTeam_a_player().getKda_str());
            tvLeftRost.setText(item.getTeam_a_player().getLast_hit_count());
            mLeftAdapter.setNewData(item.getTeam_a_player().getEquip_img());

        }

        if (item.getTeam_b_player() == null) {
            // Same handling as the left panel, applied to a missing team B player.
            ivRightHead.setVisibility(INVISIBLE);
            ivRightHero.setVisibility(INVISIBLE);
            tvRightGrade.setVisibility(INVISIBLE);
            ivRightSkillOne.setVisibility(INVISIBLE);
            ivRightSkillTwo.setVisibility(INVISIBLE);

            tvRightName.setVisibility(INVISIBLE);
            tvRightKda.setText("");
            tvRightRost.setText("");
            mRightAdapter.setNewData(null);

        } else {
            ivRightHead.setVisibility(VISIBLE);
            ivRightHero.setVisibility(VISIBLE);
            tvRightGrade.setVisibility(VISIBLE);
            ivRightSkillOne.setVisibility(VISIBLE);
            ivRightSkillTwo.setVisibility(VISIBLE);

            tvRightName.setVisibility(VISIBLE);
            BitmapHelper.bind(ivRightHead, item.getTeam_b_player().getPlayer_avatar());
            BitmapHelper.bind(ivRightHero, item.getTeam_b_player().getHero_avatar());

            if (!ListUtils.isEmpty(item.getTeam_b_player().getSkill_img()) && item.getTeam_b_player().getSkill_img().size() >= 2) {

                ivRightSkillOne.setVisibility(VISIBLE);
                ivRightSkillTwo.setVisibility(VISIBLE);

                BitmapHelper.bind(ivRightSkillOne, item.getTeam_b_player().getSkill_img().get(0));
                BitmapHelper.bind(ivRightSkillTwo, item.getTeam_b_player().getSkill_img().get(1));

            } else {
                ivRightSkillOne.setVisibility(GONE);
                ivRightSkillTwo.setVisibility(GONE);
            }
            tvRightGrade.setText(String.format("LV%s", item.getTeam_b_player().getHero_level()));

            tvRightName.setText(item.getTeam_b_player().getPlayer_name());
            tvRightKda.setText(item.getTeam_b_player().getKda_str() + "  " + item.getTeam_b_player().getKda());
            tvRightRost.setText(item.getTeam_b_player().getLast_hit_count());
            mRightAdapter.setNewData(item.getTeam_b_player().getEquip_img());


        }

        // Exactly one bar is visible: isBlue true shows progressBarRight, and false shows
        // progressBar.
        progressBar.setVisibility(isBlue?GONE:VISIBLE);
        progressBarRight.setVisibility(isBlue?VISIBLE:GONE);

        // A missing player contributes an empty string to the conversion in place of a last-hit
        // count.
        int left = MathUtils.getStringToInt(item.getTeam_a_player() == null ? "" : item.getTeam_a_player().getLast_hit_count());
        int right = MathUtils.getStringToInt(item.getTeam_b_player() == null ? "" : item.getTeam_b_player().getLast_hit_count());
        // The combined total is the maximum and team A's count is the progress, e.g. 180 and 120
        // give max 300 and progress 180, so the bar is 60% full; if both counts convert to 0, max
        // and progress are both 0.
        progressBar.setMax(left + right);
        progressBar.setProgress(left);

        progressBarRight.setMax(left + right);
        progressBarRight.setProgress(left);


    }
}
