/*
 * Renders a match detail header: title, team names, logos, kill counts, win markers, game time,
 * and four horizontal rows of stat icons and hero images. The constructor builds all four adapters
 * once, and setData then fills every widget and swaps in new lists. isBlue is taken from team A in
 * setData and is shared state. Both stat adapters read it for text colour, and the list builders
 * read it to pick the five-kill icon, so setData sets it before rebuilding any list. The back
 * button forwards to an optional OnCallback.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDataDetailInfoEntity;
import com.dorberel.base.entity.match.MatchDetailDataEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ColorUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HeadMatchDataDetailView extends LinearLayout {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_left_win)
    ImageView ivLeftWin;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.iv_left)
    RoundImageView ivLeft;
    @BindView(R.id.tv_left_kill)
    TextView tvLeftKill;
    @BindView(R.id.tv_right_kill)
    TextView tvRightKill;
    @BindView(R.id.iv_right)
    RoundImageView ivRight;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.iv_right_win)
    ImageView ivRightWin;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.rv_left_hero)
    RecyclerView rvLeftHero;
    @BindView(R.id.rv_right_hero)
    RecyclerView rvRightHero;
    @BindView(R.id.tv_time_mm)
    TextView tvTimeMm;
    @BindView(R.id.tv_time_ss)
    TextView tvTimeSs;

    /**
     * Whether team A is on the blue side; false until the first setData call that passes its null
     * check.
     */
    private boolean isBlue;

    public boolean isBlue() {
        return isBlue;
    }

    /**
     * Single listener for the back button; while it is null, clicks do nothing.
     */
    private OnCallback onCallback;

    public HeadMatchDataDetailView(Context context) {
        this(context, null);
    }

    /**
     * The stat rows take entities that pair an icon resource with a label, and the hero rows take
     * strings that BitmapHelper loads as images.
     */
    private BaseQuickAdapter<MatchDataDetailInfoEntity, BaseViewHolder> mLeftAdapter;
    private BaseQuickAdapter<MatchDataDetailInfoEntity, BaseViewHolder> mRightAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mLeftHeroAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mRightHeroAdapter;

    public HeadMatchDataDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_match_data_detail, this);
        ButterKnife.bind(this);

        // convert runs each time a row is bound, so isBlue is read at bind time rather than
        // captured here; rows bound after setData use the current side.
        mLeftAdapter = new BaseQuickAdapter<MatchDataDetailInfoEntity, BaseViewHolder>(R.layout.item_match_data_detail_info) {
            @Override
            protected void convert(BaseViewHolder helper, MatchDataDetailInfoEntity item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                TextView tvName = helper.getView(R.id.tv_name);
                View viewLeft = helper.getView(R.id.view_left);
                View viewRight = helper.getView(R.id.view_right);
                tvName.setTextColor(getResources().getColor(ColorUtils.getTextColor(isBlue, true)));
                // Left-side rows drop the left spacer entirely and keep the right one as invisible
                // space, so items sit against one edge; the right adapter mirrors this.
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.INVISIBLE);
                ivImg.setImageResource(item.getImgId());
                tvName.setText(item.getName());
                // An empty label, as used for the five-kill and first-blood icons, hides the text
                // so only the icon shows.
                tvName.setVisibility(TextUtils.isEmpty(item.getName()) ? GONE : VISIBLE);
            }
        };
        // canScrollVertically returns false, so this horizontal row never scrolls vertically; each
        // of the four rows uses the same override.
        LinearLayoutManager leftLinearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        leftLinearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        rvLeft.setLayoutManager(leftLinearLayoutManager);
        rvLeft.setAdapter(mLeftAdapter);
        mRightAdapter = new BaseQuickAdapter<MatchDataDetailInfoEntity, BaseViewHolder>(R.layout.item_match_data_detail_info) {
            @Override
            protected void convert(BaseViewHolder helper, MatchDataDetailInfoEntity item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                TextView tvName = helper.getView(R.id.tv_name);
                View viewLeft = helper.getView(R.id.view_left);
                View viewRight = helper.getView(R.id.view_right);
                tvName.setTextColor(getResources().getColor(ColorUtils.getTextColor(isBlue, false)));
                viewRight.setVisibility(View.GONE);
                viewLeft.setVisibility(View.INVISIBLE);
                ivImg.setImageResource(item.getImgId());
                tvName.setText(item.getName());
                tvName.setVisibility(TextUtils.isEmpty(item.getName()) ? GONE : VISIBLE);
            }
        };
        LinearLayoutManager rightLinearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rightLinearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        rvRight.setLayoutManager(rightLinearLayoutManager);
        rvRight.setAdapter(mRightAdapter);


        mLeftHeroAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_data_detail_hero) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                View viewLeft = helper.getView(R.id.view_left);
                View viewRight = helper.getView(R.id.view_right);
                viewLeft.setVisibility(GONE);
                viewRight.setVisibility(INVISIBLE);
                // The hero string is passed to BitmapHelper as the image source for this cell.
                BitmapHelper.bind(ivImg, item);
            }
        };
        LinearLayoutManager leftHeroLinearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        leftHeroLinearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        rvLeftHero.setLayoutManager(leftHeroLinearLayoutManager);
        rvLeftHero.setAdapter(mLeftHeroAdapter);

        mRightHeroAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_data_detail_hero) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                View viewLeft = helper.getView(R.id.view_left);
                View viewRight = helper.getView(R.id.view_right);
                viewRight.setVisibility(View.GONE);
                viewLeft.setVisibility(INVISIBLE);
                BitmapHelper.bind(ivImg, item);
            }
        };
        LinearLayoutManager rightHeroLinearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rightHeroLinearLayoutManager.setOrientation(LinearLayout.HORIZONTAL);
        rvRightHero.setLayoutManager(rightHeroLinearLayoutManager);
        rvRightHero.setAdapter(mRightHeroAdapter);

    }

    public void setData(MatchDetailDataEntity item) {
        if (item == null || item.getTeam_a_info() == null || item.getTeam_b_info() == null) {
            return;
        }
        // Set first, so the colours, adapters and list builders below use the new side.
        isBlue = item.getTeam_a_info().isBlue();
        // The title joins bo and index_num with two spaces.
        tvTitle.setText(item.getBo() + "  " + item.getIndex_num());
        // INVISIBLE rather than GONE keeps the space, so the layout does not shift when a side has
        // not won.
        ivLeftWin.setVisibility(item.isLeftWin() ? VISIBLE : INVISIBLE);
        ivRightWin.setVisibility(item.isRightWin() ? VISIBLE : INVISIBLE);
        tvLeftName.setText(item.getTeam_a_info().getName());
        tvRightName.setText(item.getTeam_b_info().getName());

        // Both name colours come from team A's side, with the boolean picking the left or right
        // variant; the kill-count colours below follow the same rule.
        tvLeftName.setTextColor(getResources().getColor(ColorUtils.getTextColor(item.getTeam_a_info().isBlue(), true)));
        tvRightName.setTextColor(getResources().getColor(ColorUtils.getTextColor(item.getTeam_a_info().isBlue(), false)));


        BitmapHelper.bind(ivLeft, item.getTeam_a_info().getLogo());
        BitmapHelper.bind(ivRight, item.getTeam_b_info().getLogo());
        tvLeftKill.setText(item.getTeam_a_info().getKill_count());
        tvRightKill.setText(item.getTeam_b_info().getKill_count());
        tvLeftKill.setTextColor(getResources().getColor(ColorUtils.getTextColor(item.getTeam_a_info().isBlue(), true)));
        tvRightKill.setTextColor(getResources().getColor(ColorUtils.getTextColor(item.getTeam_a_info().isBlue(), false)));
        // Duration is split into minutes and seconds, e.g. 754 shows 12 and 34, while 65 shows 01
        // and 05 through getHH.
        tvTimeMm.setText(getHH(item.getDuration() / 60));
        tvTimeSs.setText(getHH(item.getDuration() % 60));
        // setNewData replaces each adapter's whole list and redraws its row.
        mLeftHeroAdapter.setNewData(item.getTeam_a_info().getHero());
        mRightHeroAdapter.setNewData(item.getTeam_b_info().getHero());

        mLeftAdapter.setNewData(getDataList(item.getTeam_a_info()));
        mRightAdapter.setNewData(getDataListRight(item.getTeam_b_info()));


    }


    /**
     * Builds team A's stat row in display order: optional five-kill and first-blood icons, then
     * dragon count, tower count and money. A null team gives an empty row.
     */
    private List<MatchDataDetailInfoEntity> getDataList(MatchDetailDataEntity.TeamInfoBean bean) {
        List<MatchDataDetailInfoEntity> dataList = new ArrayList<>();
        if (bean == null) {
            return dataList;
        }
        if (bean.isAddFiveKill()) {
            // The five-kill icon variant depends on isBlue, so that field must already be set when
            // this runs; the right-side list picks the opposite variant.
            dataList.add(new MatchDataDetailInfoEntity(isBlue ? R.mipmap.ic_match_data_detail_5_kill_right : R.mipmap.ic_match_data_detail_5_kill_left, ""));
        }
        if (bean.isAddFirstBlood()) {
            dataList.add(new MatchDataDetailInfoEntity(R.mipmap.ic_match_data_detail_blood_right, ""));
        }


        dataList.add(new MatchDataDetailInfoEntity(R.mipmap.ic_match_data_detail_dragon, bean.getSmall_dragon_count()));
        dataList.add(new MatchDataDetailInfoEntity(R.mipmap.ic_match_data_detail_tower, bean.getTower_count()));
        // Money is parsed to int and shown in thousands using integer division, e.g. "15750"
        // becomes 15750 / 1000 = 15 and the label "15k".
        dataList.add(new MatchDataDetailInfoEntity(R.mipmap.ic_match_data_detail_money_right, MathUtils.getStringToInt(bean.getMoney()) / 1000 + "k"));
        return dataList;
    }

    /**
     * Holds the same items as getDataList in reverse order, so the right row reads money, tower,
     * dragon, first blood, five kill, mirroring the left.
     */
    private List<MatchDataDetailInfoEntity> getDataListRight(MatchDetailDataEntity.TeamInfoBean bean) {
        List<MatchDataDetailInfoEntity> dataList = new ArrayList<>();
        if (bean == null) {
            return dataList;
        }
        dataList.add(new MatchDataDetailInfoEntity(R.mipmap.ic_match_data_detail_money_right, MathUtils.getStringToInt(bean.getMoney()) / 1000 + "k"));
        dataList.add(new MatchDataDetailInfoEntity(R.mipmap.ic_match_data_detail_tower, bean.getTower_count()));
        dataList.add(new MatchDataDetailInfoEntity(R.mipmap.ic_match_data_detail_dragon, bean.getSmall_dragon_count()));
        if (bean.isAddFirstBlood()) {
            dataList.add(new MatchDataDetailInfoEntity(R.mipmap.ic_match_data_detail_blood_right, ""));
        }
        if (bean.isAddFiveKill()) {
            dataList.add(new MatchDataDetailInfoEntity(isBlue ? R.mipmap.ic_match_data_detail_5_kill_left : R.mipmap.ic_match_data_detail_5_kill_right, ""));
        }
        return dataList;
    }


    // Pads single-digit values with a leading zero
    private String getHH(long h) {
        // For example, 5 gives "05" while 34 stays "34".
        return String.valueOf(h < 10 ? "0" + h : h);
    }


    @OnClick(R.id.imgBack)
    public void onClick(View view) {
        // Only the back button's id triggers the callback; any other view passed in is ignored.
        if (view.getId() == R.id.imgBack) {
            if (onCallback != null) {
                onCallback.onBack();
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the back action off.
     */
    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Implemented by the host to handle the back button; onBack runs once per accepted click.
     */
    public interface OnCallback {
        void onBack();
    }
}
