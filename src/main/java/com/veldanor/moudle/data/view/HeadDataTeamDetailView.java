/*
 * Inflates a team header layout into this LinearLayout, binds its widgets, and sets up a sideways
 * list of text labels. setData then fills the logo, name, address text and labels from a team
 * header entity. Construction must finish before setData, since setData uses the bound fields and
 * the adapter made in initView.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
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

public class HeadDataTeamDetailView extends LinearLayout{

    /**
     * Package-private so the binding class in this package can assign them; they stay null until
     * ButterKnife.bind runs.
     */
    RoundImageView ivTeamLogo;
    TypedTextView tvTeamName;
    TextView tvPosition;
    RecyclerView rvLabel;

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public HeadDataTeamDetailView(Context context) {
        this(context, null);
    }

    public HeadDataTeamDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.head_data_team_detail_view, this);
        // Binding must come after the inflate, because the lookups search this view's children and
        // fail if the layout's ids are not yet present.
        ButterKnife.bind(this);

        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_data_team_detail_label) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setText(item);
            }
        };

        // Labels sit in one horizontal row, left to right, since reverseLayout is false.
        rvLabel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvLabel.setAdapter(mAdapter);
    }

    public void setData(DataTeamHeaderEntity item){
        // A null entity leaves whatever the view showed before unchanged.
        if(item == null){
            return;
        }

        BitmapHelper.bind(ivTeamLogo, item.getLogo());
        tvTeamName.setText(item.getName());
        tvPosition.setText(item.getAddress());
        // Replaces the whole label list rather than appending, so each call shows only the given
        // entity's labels.
        mAdapter.setNewData(item.getDesc_list());
    }

}
