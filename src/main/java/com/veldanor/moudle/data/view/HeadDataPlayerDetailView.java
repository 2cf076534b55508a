/*
 * Shows the header of a detail page from a DataTeamHeaderEntity: logo, national flag, name, nick
 * name, an optional position label and a horizontal row of text labels. initView inflates the
 * layout, binds the fields and prepares the label adapter once. Each setData call then refills
 * every view from the entity.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.DataTeamHeaderEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class HeadDataPlayerDetailView extends LinearLayout {

    RoundImageView ivTeamLogo;
    TypedTextView tvTeamName;
    TypedTextView tvNickName;
    ImageView ivCountryImg;
    TextView tvLabel;
    RecyclerView rvLabel;

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public HeadDataPlayerDetailView(Context context) {
        this(context, null);
    }

    public HeadDataPlayerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.head_data_player_detail_view, this);
        ButterKnife.bind(this);

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_data_team_detail_label) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // This local tvLabel is the text view inside one label item, not the field of the
                // same name that shows the position.
                TextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setText(item);
            }
        };
        // Labels run left to right in one line and scroll sideways when they overflow.
        rvLabel.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        rvLabel.setAdapter(mAdapter);
    }


    public void setData(DataTeamHeaderEntity item) {
        if (item == null) {
            return;
        }
        BitmapHelper.bind(ivTeamLogo, item.getLogo());
        BitmapHelper.bind(ivCountryImg, item.getNational_flag());
        tvTeamName.setText(item.getName());
        tvNickName.setText(item.getNick_name());
        // An empty or null position removes the label with GONE, so it takes no space; the text is
        // still set either way.
        tvLabel.setVisibility(TextUtils.isEmpty(item.getPosition()) ? GONE : VISIBLE);
        tvLabel.setText(item.getPosition());
        mAdapter.setNewData(item.getDesc_list());
    }
}
