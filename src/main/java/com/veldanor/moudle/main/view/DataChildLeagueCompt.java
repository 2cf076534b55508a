/*
 * Inflates a league row layout into itself and fills it from a DataLeagueEntity: logo, name, a
 * time range, a bonus and a status label.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.data.DataLeagueEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

/**
 * 赛事组件
 */
public class DataChildLeagueCompt extends LinearLayout {

    @BindView(R.id.iv_img)
    RoundImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_states)
    TextView tvStates;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    public DataChildLeagueCompt(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor passes null attrs to this one, and ButterKnife.bind must come
     * after inflate so the bound fields find the inflated views.
     */
    public DataChildLeagueCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_child_league, this);
        ButterKnife.bind(this);
    }

    /**
     * 设置赛事数据
     */
    public void setData(DataLeagueEntity item, boolean isFirst) {
        // A null item leaves every view as it was.
        if (item == null) {
            return;
        }
        // The divider is hidden only for the first row.
        viewLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);
        BitmapHelper.bind(ivImg, item.getLogo(), R.mipmap.ic_default_err_rect);
        tvName.setText(item.getName());
        // With start_time S and end_time E the text reads 时间：S至E, and a null value prints as
        // "null".
        tvTime.setText(String.format("时间：%1$s至%2$s", item.getStart_time(), item.getEnd_time()));
        tvMoney.setText(item.getBonus());
        // The state label is shown only when status equals "1"; any other value, including null,
        // hides it.
        tvStates.setVisibility("1".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
        // The bonus text is always set, but its container is hidden when the bonus is null or
        // empty.
        llMoney.setVisibility(!TextUtils.isEmpty(item.getBonus()) ? View.VISIBLE : View.GONE);
    }
}
