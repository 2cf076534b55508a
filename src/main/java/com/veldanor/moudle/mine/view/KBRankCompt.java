/*
 * Renders one row of a ranking list: an avatar, a name and three plus-prefixed figures (total,
 * pws, task) from a RankBean. The position shows as a medal image for sort 1 to 3 and as plain
 * text otherwise. Views are bound once in the constructor, and setData can be called again on the
 * same row.
 */
package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.mine.UserRankKBEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

/**
 * 作用：KB榜
 */

public class KBRankCompt extends LinearLayout {

    @BindView(R.id.iv_rank_number)
    ImageView ivRankNumber;
    @BindView(R.id.tv_rank_number)
    TextView tvRankNumber;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kb_all_number)
    TextView tvKbAllNumber;
    @BindView(R.id.tv_kb_rank_number)
    TextView tvKbRankNumber;
    @BindView(R.id.tv_kb_task_number)
    TextView tvKbTaskNumber;

    public KBRankCompt(Context context) {
        this(context, null);
    }

    public KBRankCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_kb_rank, this);
        ButterKnife.bind(this);
        // Set in code after inflation, so it overrides any background that came from the XML
        // attributes.
        setBackgroundColor(getResources().getColor(R.color.white));
    }

    public void setData(UserRankKBEntity.RankBean item) {
        // A null item leaves the previous contents in place.
        if (item == null)
            return;

        BitmapHelper.bind(ivHead, item.getUser_pic(), R.mipmap.ic_default_head);
        tvTitle.setText(item.getUser_name());
        tvKbAllNumber.setText("+" + item.getTotal());
        tvKbRankNumber.setText("+" + item.getPws());
        tvKbTaskNumber.setText("+" + item.getTask());

        // Every case sets the visibility of both position views, because a reused row may have
        // shown the other form. For example, sort 2 shows the second medal image, while sort 7
        // hides the image and shows the text "7". Zero or negative values also take the text
        // branch.
        switch (item.getSort()) {
            case 1:
                ivRankNumber.setVisibility(VISIBLE);
                tvRankNumber.setVisibility(GONE);
                ivRankNumber.setImageResource(R.mipmap.ic_kb_rank_one);
                break;
            case 2:
                ivRankNumber.setVisibility(VISIBLE);
                tvRankNumber.setVisibility(GONE);
                ivRankNumber.setImageResource(R.mipmap.ic_kb_rank_two);
                break;
            case 3:
                ivRankNumber.setVisibility(VISIBLE);
                tvRankNumber.setVisibility(GONE);
                ivRankNumber.setImageResource(R.mipmap.ic_kb_rank_three);
                break;
            default:
                ivRankNumber.setVisibility(GONE);
                tvRankNumber.setVisibility(VISIBLE);
                tvRankNumber.setText(String.valueOf(item.getSort()));
                break;
        }
    }
}
