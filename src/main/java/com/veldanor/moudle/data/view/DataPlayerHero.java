/*
 * Shows one hero entry: loads the hero's avatar into a round image and writes its use count,
 * description and KDA text into three text views. A line is drawn under it only while the hero is
 * marked selected. FootPlayerDetailDataView uses it as the item view of its horizontal hero list,
 * and runs setData again after a tap changes the selection.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.DataHistoryMatchHeaderEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerHero extends LinearLayout {

    RoundImageView ivLeftHero;
    TextView tvLeftKillNum;
    TypedTextView tvKda;
    TypedTextView tvWinRote;
    LinearLayout llContent;
    View viewLine;

    public DataPlayerHero(Context context) {
        this(context, null);
    }

    public DataPlayerHero(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_player_hero, this);
        // Binding must follow inflate, because the lookups search the inflated children and fail
        // on a missing id.
        ButterKnife.bind(this);
    }

    public void setData(DataHistoryMatchHeaderEntity.HeroListBean item) {
        if (item == null || item.getHeor_info() == null) {
            return;
        }
        BitmapHelper.bind(ivLeftHero, item.getHeor_info()
                .getAvatar());
        tvLeftKillNum.setText(item.getHeor_info()
                .getUse_count());
        tvWinRote.setText(item.getHeor_info()
                .getDesc());
        tvKda.setText(item.getHeor_info()
                .getKda());
        viewLine.setVisibility(item.getHeor_info()
                .isSelect() ? View.VISIBLE : View.GONE);
    }
}
