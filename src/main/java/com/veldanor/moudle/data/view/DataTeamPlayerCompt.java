/*
 * Shows a team player's profile card: avatar, flag, nickname in parentheses, real name, a
 * horizontal row of text labels and a block of description lines. The label row is a RecyclerView
 * whose adapter is built once in initView and refilled by each setData call. getStr joins the
 * description list into one newline-separated string.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.DataTeamPlayerEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.ListUtils;

import java.util.List;

public class DataTeamPlayerCompt extends LinearLayout {

    ImageView ivHead;
    TypedTextView tvNameEnglish;
    TypedTextView tvName;
    ImageView ivCountryImg;
    RecyclerView rvLabel;
    TextView tvContent;

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public DataTeamPlayerCompt(Context context) {
        this(context, null);
    }

    public DataTeamPlayerCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_team_player_info, this);
        ButterKnife.bind(this);
        // initView needs rvLabel, so it must run after ButterKnife.bind has filled the fields.
        initView();
    }

    private void initView() {
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_data_team_player_label) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tvLabel = helper.getView(R.id.tv_label);
                tvLabel.setText(item);
            }
        };

        rvLabel.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvLabel.setAdapter(mAdapter);
    }

    public void setData(DataTeamPlayerEntity item) {
        if (item == null) {
            return;
        }
        BitmapHelper.bind(ivHead, item.getAvatar());
        BitmapHelper.bind(ivCountryImg, item.getNational_flag());
        // A nick name of abc is shown as (abc).
        tvNameEnglish.setText("(" + item.getNick_name() + ")");
        tvName.setText(item.getReal_name());
        // Replaces the whole label list, so labels from an earlier player do not remain.
        mAdapter.setNewData(item.getDesc_list());
        tvContent.setText(getStr(item.getDesc_text()));
    }

    /**
     * Joins the strings with a newline between each pair and none at the end, so [a, b, c] becomes
     * a\nb\nc; a list that ListUtils.isEmpty reports as empty gives an empty string.
     */
    private String getStr(List<String> dataList) {
        String str = "";
        if (ListUtils.isEmpty(dataList)) {
            return str;
        }

        for (int i = 0; i < dataList.size(); i++) {
            str += dataList.get(i) + (i == dataList.size() - 1 ? "" : "\n");
        }
        return str;
    }
}
