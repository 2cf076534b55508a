/*
 * Shows one match row for a player: opponent text, time, hero portrait, result label and KDA, plus
 * a four-column grid of equipment images. The @BindView fields are filled by ButterKnife during
 * initView, before the grid is set up. setData fills the row, and its isFirst flag hides the top
 * divider for the first row.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.data.DataPlayerMatchEntity;
import com.dorberel.base.utils.BitmapHelper;

public class DataPlayerDetailMatchCompt extends LinearLayout {

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_hero)
    ImageView ivHero;
    @BindView(R.id.tv_win_lose)
    TextView tvWinLose;
    @BindView(R.id.tv_kda)
    TextView tvKda;
    /**
     * Set up once in initView. setData replaces its image URLs.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public DataPlayerDetailMatchCompt(Context context) {
        this(context,null);
    }

    public DataPlayerDetailMatchCompt(Context context,AttributeSet attrs) {
        super(context,attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_data_player_detail_match, this);
        // Binding must come after inflate, because the ids are looked up in the inflated children.
        ButterKnife.bind(this);
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_data_player_detail_match_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                BitmapHelper.bind(ivImg, item);
            }
        };
        // Four columns with vertical scrolling off, so all equipment images are laid out at full
        // height.
        GridLayoutManager leftHeroLinearLayoutManager = new GridLayoutManager(getContext(),4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(leftHeroLinearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(DataPlayerMatchEntity item, boolean isFirst) {
        if (item == null) return;
        // The first row hides its divider line, and later rows show one.
        viewLine.setVisibility(isFirst?GONE:VISIBLE);
        tvName.setText(item.getVs_str());
        tvTime.setText(item.getTime());
        BitmapHelper.bind(ivHero, item.getHero_avatar());
        tvWinLose.setText(item.getResult());
        // A result equal to the literal string here gets bg_f43530_c2. Any other result, including
        // null, gets bg_aaaaaa_c2.
        tvWinLose.setBackgroundResource("胜".equals(item.getResult())?R.drawable.bg_f43530_c2:R.drawable.bg_aaaaaa_c2);
        tvKda.setText(item.getKda());
        // The image list replaces the grid data. A null list is passed through as it is.
        mAdapter.setNewData(item.getEquip_img());
    }
}
