/*
 * Shows one ranked entry of match data: a 1-based rank, an avatar, a name and a value text, with a
 * divider above every entry except the first. The constructor inflates and binds the layout, so
 * setData can be called straight after construction. updateWidth changes only minimum widths and
 * can be called before or after setData.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDataItemEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.widget.RoundImageView;

public class MatchDataItemCompt extends LinearLayout {


    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sub_titler)
    TextView tvSubTitler;
    @BindView(R.id.view_line)
    View viewLine;

    public MatchDataItemCompt(Context context) {
        this(context, null);
    }

    public MatchDataItemCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_match_data_item, this);
        ButterKnife.bind(this);
    }

    /**
     * position is 0-based: position 0 hides viewLine and shows "1", and position 4 shows the line
     * and "5". A null item leaves every view unchanged.
     */
    public void setData(MatchDataItemEntity item, int position) {
        if (item == null) {
            return;
        }
        viewLine.setVisibility(position == 0 ? GONE : VISIBLE);
        tvNumber.setText(String.valueOf(position + 1));
        BitmapHelper.bind(ivHead, item.getAvatar());
        tvName.setText(item.getName());
        tvSubTitler.setText(item.getNum());
    }

    /**
     * When isJiFen is true, the rank and value columns get minimum widths of 40dp and 50dp.
     * Otherwise both drop to 1dp, so each column shrinks to fit its text.
     */
    public void updateWidth(boolean isJiFen) {
        if (isJiFen) {
            tvNumber.setMinWidth(DimenTransitionUtil.dp2px(getContext(), 40));
            tvSubTitler.setMinWidth(DimenTransitionUtil.dp2px(getContext(), 50));
        } else {
            tvNumber.setMinWidth(DimenTransitionUtil.dp2px(getContext(), 1));
            tvSubTitler.setMinWidth(DimenTransitionUtil.dp2px(getContext(), 1));
        }
    }
}
