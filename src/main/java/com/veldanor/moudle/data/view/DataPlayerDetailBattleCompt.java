/*
 * Shows one battle record: hero portrait, name, KDA, a kill/death/assist bar, up to seven
 * equipment images, two skill icons and a win/lose badge. Construction inflates and binds the
 * layout, then attaches a three-column equipment grid. setData fills everything from one entity
 * and decides, from list sizes and counts, which parts are visible.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchBattleEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerDetailBattleCompt extends LinearLayout {
    RoundImageView ivHero;
    ImageView ivHeroWin;
    ProgressBar progressBar;
    ImageView ivLeftSkillOne;
    ImageView ivLeftSkillTwo;
    RecyclerView rvLeftHeroEquip;
    ImageView ivLeftEquip;
    TextView tvName;
    TypedTextView tvKda;
    TypedTextView tvKillNum;
    TextView tvTitle;
    TextView tvLeftKillNum;
    View viewLine;
    /**
     * Holds up to six equipment image URLs for the grid.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mLeftEquipAdapter;

    public DataPlayerDetailBattleCompt(Context context) {
        this(context, null);
    }

    public DataPlayerDetailBattleCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_data_player_detail_battle, this);
        ButterKnife.bind(this);
        // Each grid cell loads one image URL into iv_equip.
        mLeftEquipAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_equip_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivEquip = helper.getView(R.id.iv_equip);
                BitmapHelper.bind(ivEquip, item);
            }
        };
        // Three columns with vertical scrolling off, so six items form two fixed rows.
        rvLeftHeroEquip.setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvLeftHeroEquip.setAdapter(mLeftEquipAdapter);

    }

    public void setData(MatchBattleEntity item) {
        if (item == null) return;

        BitmapHelper.bind(ivHero, item.getHero_avatar());
        tvName.setText(item.getHero_name());
        tvKda.setText(item.getKda());
        // Shows the counts as kills/deaths/assists, for example "5/2/7".
        tvKillNum.setText(item.getKill_count() + "/" + item.getDeath_count() + "/" + item.getAssist_count());
        tvTitle.setText(item.getIndex_num());

        // Total of the three counts. It becomes the bar maximum, and the bar is hidden when the
        // total is 0.
        int size = item.getKill_count() + item.getDeath_count() + item.getAssist_count();
        if (size <= 0) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            // With 5 kills, 2 deaths and 7 assists: max 14, primary progress 5, secondary progress
            // 7. The primary part covers kills, the secondary part covers deaths, and the rest
            // stands for assists.
            progressBar.setMax(size);
            progressBar.setProgress(item.getKill_count());
            progressBar.setSecondaryProgress(item.getKill_count() + item.getDeath_count());
        }

        // With seven or more images, index 6 goes to the separate ivLeftEquip and indices 0 to 5
        // go to the grid. Images after index 6 are not shown.
        if (!ListUtils.isEmpty(item.getEquip_img()) && item.getEquip_img().size() > 6) {
            BitmapHelper.bind(ivLeftEquip, item.getEquip_img().get(6));
            ivLeftEquip.setVisibility(VISIBLE);
            mLeftEquipAdapter.setNewData(item.getEquip_img().subList(0, 6));
        } else {
            ivLeftEquip.setVisibility(INVISIBLE);
            mLeftEquipAdapter.setNewData(item.getEquip_img());
        }
        // Both skill icons and the divider show only when there are at least two skill images. A
        // single image shows none of them.
        if (!ListUtils.isEmpty(item.getSkill_img()) && item.getSkill_img().size() > 1) {
            BitmapHelper.bind(ivLeftSkillOne, item.getSkill_img().get(0));
            BitmapHelper.bind(ivLeftSkillTwo, item.getSkill_img().get(1));
            ivLeftSkillOne.setVisibility(VISIBLE);
            ivLeftSkillTwo.setVisibility(VISIBLE);
            viewLine.setVisibility(VISIBLE);
        } else {
            ivLeftSkillOne.setVisibility(INVISIBLE);
            ivLeftSkillTwo.setVisibility(INVISIBLE);
            viewLine.setVisibility(INVISIBLE);

        }
        // Visibility depends on is_win being non-empty, while the image choice below depends on
        // isWin(). Both are set on every call.
        ivHeroWin.setVisibility(TextUtils.isEmpty(item.getIs_win()) ? GONE : VISIBLE);
        ivHeroWin.setImageResource(item.isWin() ? R.mipmap.ic_match_list_win : R.mipmap.ic_match_list_lose);
        // The hero level is written into tvLeftKillNum.
        tvLeftKillNum.setText(item.getHero_level());
    }
}
