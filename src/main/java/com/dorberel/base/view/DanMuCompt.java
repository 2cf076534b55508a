/*
 * Renders one headline row with an avatar, a user name and a title in which one highlight
 * substring is colored. The constructors inflate the row into this layout and bind the three view
 * fields, which setData then fills from an entity.
 */
package com.dorberel.base.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberel.base.R;
import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.utils.BitmapHelper;

public class DanMuCompt extends LinearLayout {

    public DanMuCompt(Context context) {
        this(context, null);
    }

    public DanMuCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.item_dan_mu, this);
        tvTitle = (TextView) view.findViewById(R.id.tv_head);
        tvUserName = (TextView) view.findViewById(R.id.tv_userName);
        ivHead = (ImageView) view.findViewById(R.id.iv_head);
    }

    TextView tvTitle;
    TextView tvUserName;
    ImageView ivHead;

    public void setData(IndexHeadLineEntity item) {
        // A null item returns early and leaves the row showing whatever it showed before.
        if (item == null) return;
        BitmapHelper.bind(ivHead, item.getImg());
        tvUserName.setText(item.getUser_name());
        // Coloring needs a non-empty highlight that occurs in a non-empty title; otherwise the
        // plain title is set.
        if (!TextUtils.isEmpty(item.getHigh_light()) && !TextUtils.isEmpty(item.getTitle()) && item.getTitle().contains(item.getHigh_light())) {
            SpannableString msp = new SpannableString(item.getTitle());
            // Only the first occurrence is colored: for the title "Won 50 coins" with the
            // highlight "50", the span runs from index 4 to 6.
            msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fc_1C98FF)),
                    item.getTitle().indexOf(item.getHigh_light()),
                    item.getTitle().indexOf(item.getHigh_light()) + item.getHigh_light().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(msp);
        } else {
            tvTitle.setText(item.getTitle());
        }
    }
}
