/*
 * Shows the header of a ranking screen: the period text, one ranked user's avatar, name and total,
 * and a rule link. The link opens the rule page in H5Activity. Views are bound once in the
 * constructor, and setData only fills them.
 */
package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.dorberel.base.entity.mine.UserRankKBEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

/**
 * 作用：头部
 */
public class HeadKBRankView extends LinearLayout {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_rank_number)
    TextView tvRankNumber;

    public HeadKBRankView(Context context) {
        this(context, null);
    }

    public HeadKBRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_kb_rank_view, this);
        ButterKnife.bind(this);
        // Set in code after inflation, so it overrides any background that came from the XML
        // attributes passed to super.
        setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    public void setData(UserRankKBEntity.RankBean item, String rankTime) {
        // A null item updates nothing, not even rankTime, so the view keeps its earlier or
        // layout-default text.
        if (item == null)
            return;
        tvTime.setText(rankTime);
        BitmapHelper.bind(ivHead, item.getUser_pic(), R.mipmap.ic_default_head);
        tvName.setText(item.getUser_name());
        // The total is prefixed with the period label and a plus sign; for example, a total of 30
        // shows as "本期  +30".
        tvNumber.setText("本期  +" + item.getTotal());
    }

    @OnClick({R.id.tv_rule})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_rule) {
            // The rule page address is passed under the "url" extra key.
            getContext().startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.RULE));
        }
    }
}
