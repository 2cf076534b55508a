/*
 * Shows one player row: avatar, name and position, plus an optional status icon picked from the
 * item's desc_type code. The code is first turned into an index, and the index into one of four
 * images. Anything unrecognised, empty or null hides the icon.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.DataFirstEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerListCompt extends LinearLayout {

    RoundImageView ivHead;
    ImageView tvStatues;
    TypedTextView tvName;
    TypedTextView tvPosition;

    public DataPlayerListCompt(Context context) {
        this(context, null);
    }

    public DataPlayerListCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_player_list, this);
        ButterKnife.bind(this);
    }

    public void setData(DataFirstEntity.PlayerListBean item) {

        if (item == null) {
            return;
        }

        BitmapHelper.bind(ivHead, item.getAvatar(), R.mipmap.ic_default_head);
        tvName.setText(item.getName());
        tvPosition.setText(item.getPosition());

        // This check must come before the string switch, which would throw NullPointerException on
        // a null desc_type; INVISIBLE rather than GONE keeps the icon's space, so the row's layout
        // stays the same.
        if (TextUtils.isEmpty(item.getDesc_type())) {
            tvStatues.setVisibility(View.INVISIBLE);
            return;
        }

        // Made visible first because an earlier setData may have hidden it; the default branch
        // below hides it again for unknown codes.
        tvStatues.setVisibility(View.VISIBLE);

        int type = -1;
        // For example "3" gives type 2 and the ic_data_player_hexin image, while "5" or "01"
        // leaves type at -1.
        switch (item.getDesc_type()) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            case "4":
                type = 3;
                break;
        }

        switch (type) {
            case 0:
                tvStatues.setImageResource(R.mipmap.ic_data_player_shangtiao);
                break;
            case 1:
                tvStatues.setImageResource(R.mipmap.ic_data_player_xiatiao);
                break;
            case 2:
                tvStatues.setImageResource(R.mipmap.ic_data_player_hexin);
                break;
            case 3:
                tvStatues.setImageResource(R.mipmap.ic_data_player_zhuan);
                break;
            default:
                tvStatues.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
