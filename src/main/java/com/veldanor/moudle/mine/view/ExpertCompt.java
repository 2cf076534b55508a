/*
 * Renders one row of an expert list: setData fills the name, avatar, fan and article counts and
 * two optional streak badges from an ExpertListEntity. A tap on the attention button is passed to
 * whatever OnCallback was registered. The child views are looked up once, in the constructor,
 * after the row layout is inflated into this LinearLayout, so setData can be called again and
 * again on a reused row.
 */
package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.dorberel.base.entity.forecast.ExpertListEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

/**
 * 达人
 */
public class ExpertCompt extends LinearLayout {


    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_attention)
    TextView tvAttention;

    /**
     * Null until setOnCallback is called, and onClick checks for null, so taps before then are
     * ignored.
     */
    private OnCallback onCallback;

    public ExpertCompt(Context context) {
        this(context, null);
    }

    public ExpertCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before binding, because the bound views exist only once item_expert
        // is attached as children.
        inflate(context, R.layout.item_expert, this);
        ButterKnife.bind(this);
    }

    public void setData(ExpertListEntity item, boolean isFirst) {
        // The divider is updated even when item is null, so the first row never draws its top
        // line.
        viewLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        if (item == null)
            return;
        tvTitle.setText(item.getNickname());
        BitmapHelper.bind(ivHead, item.getIcon(), R.mipmap.ic_default_head);
        tvFans.setText(String.format("%1$s粉丝   %2$s方案", item.getFollow_num(), item.getArticle_num()));
        // Badges appear only for counts above 2: a red_7 of 3 shows the badge, and 2 or less hides
        // it. Both branches set visibility, so a reused row drops a stale badge.
        if (item.getRed_7() <= 2)
            tvBlue.setVisibility(GONE);
        else {
            tvBlue.setVisibility(VISIBLE);
            tvBlue.setText(getResources().getString(R.string.forecast_zhong_num, Integer.valueOf(item.getRed_7())));
        }
        if (item.getLong_red_num() <= 2)
            tvRed.setVisibility(GONE);
        else {
            tvRed.setVisibility(VISIBLE);
            tvRed.setText(getResources().getString(R.string.forecast_long_red, Integer.valueOf(item.getLong_red_num())));
        }
    }


    @OnClick({R.id.tv_attention})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_attention && onCallback != null)
            onCallback.onCancelAttention();
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface OnCallback {
        void onCancelAttention();
    }
}
