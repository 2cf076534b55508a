/*
 * Shows one row of a list from a MineEntity: a title, an icon resource, up to two amount labels
 * and one of two dividers. The views are bound in the constructor after item_mine is inflated, so
 * setData must come after construction.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.mine.MineEntity;

public class MineCompt extends LinearLayout {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_kb)
    TextView tvKb;
    @BindView(R.id.tv_zs)
    TextView tvZs;
    @BindView(R.id.view_line_h8)
    View viewLineH8;
    @BindView(R.id.view_line_h1)
    View viewLineH1;
    @BindView(R.id.ll_all)
    LinearLayout llAll;

    public MineCompt(Context context) {
        this(context, null);
    }

    public MineCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_mine, this);
        ButterKnife.bind(this);
    }

    /**
     * A null item leaves the row as it was.
     */
    public void setData(MineEntity item) {
        if (item == null) {
            return;
        }

        tvTitle.setText(item.getTitle());
        ivIcon.setImageResource(item.getIcon());
        // isLine true shows the h8 divider and hides h1, and false does the reverse, so exactly
        // one divider is shown.
        viewLineH8.setVisibility(item.isLine() ? VISIBLE : GONE);
        viewLineH1.setVisibility(item.isLine() ? GONE : VISIBLE);

        // Each amount label hides when its text is empty or null, but setText still runs, so a
        // hidden label holds the value; an empty m_money makes tvZs GONE.
        tvZs.setVisibility(TextUtils.isEmpty(item.getM_money()) ? GONE : VISIBLE);
        tvZs.setText(item.getM_money());
        tvKb.setVisibility(TextUtils.isEmpty(item.getJ_money()) ? GONE : VISIBLE);
        tvKb.setText(item.getJ_money());
    }
}
