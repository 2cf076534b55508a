/*
 * Renders a team-versus-team summary: win markers, a gold-lead indicator, kill counts, a game
 * index, each team's hero icons in a five-column grid, team names and a minutes and seconds
 * duration. The constructor inflates the layout, binds the fields and attaches one image adapter
 * per side. setData fills everything from one MatchDetailDataEntity. It uses getMoney to format
 * the gold difference and getHH to pad the time parts.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDetailDataEntity;
import com.dorberel.base.utils.BitmapHelper;

public class MatchDetailDataCompt extends LinearLayout {

    @BindView(R.id.iv_left_win)
    ImageView ivLeftWin;
    @BindView(R.id.iv_left_money)
    ImageView ivLeftMoney;
    @BindView(R.id.tv_left_money)
    TextView tvLeftMoney;
    @BindView(R.id.iv_right_win)
    ImageView ivRightWin;
    @BindView(R.id.iv_right_money)
    ImageView ivRightMoney;
    @BindView(R.id.tv_right_money)
    TextView tvRightMoney;
    @BindView(R.id.tv_left_kill)
    TextView tvLeftKill;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_right_kill)
    TextView tvRightKill;
    @BindView(R.id.ll_kill_number)
    LinearLayout llKillNumber;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.tv_right_name)
    TextView tvRightName;
    @BindView(R.id.tv_time_mm)
    TextView tvTimeMm;
    @BindView(R.id.tv_time_ss)
    TextView tvTimeSs;

    private BaseQuickAdapter<String, BaseViewHolder> mLeftAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mRightAdapter;

    public MatchDetailDataCompt(Context context) {
        this(context, null);
    }

    public MatchDetailDataCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_match_detail_data, this);
        ButterKnife.bind(this);

        // Both adapters use the same item layout but hide opposite spacers: the left one keeps
        // space to the right of each icon, and the right one keeps space to the left.
        mLeftAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_detail_data_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                View viewLeft = helper.getView(R.id.view_left);
                View viewRight = helper.getView(R.id.view_right);
                viewLeft.setVisibility(View.GONE);
                viewRight.setVisibility(View.INVISIBLE);

                BitmapHelper.bind(ivImg, item);
            }
        };
        // Five columns per row, so a sixth hero would wrap onto a second row.
        rvLeft.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvLeft.setAdapter(mLeftAdapter);

        mRightAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_detail_data_img) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivImg = helper.getView(R.id.iv_img);
                View viewLeft = helper.getView(R.id.view_left);
                View viewRight = helper.getView(R.id.view_right);
                viewRight.setVisibility(View.GONE);
                viewLeft.setVisibility(View.INVISIBLE);

                BitmapHelper.bind(ivImg, item);
            }
        };
        rvRight.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvRight.setAdapter(mRightAdapter);

    }

    public void setData(MatchDetailDataEntity item) {

        // Nothing is updated unless the entity and both team infos are present, so an incomplete
        // entity leaves the previous content on screen.
        if (item == null || item.getTeam_a_info() == null || item.getTeam_b_info() == null) {

            return;
        }
        // Each win marker is decided on its own, so both markers or neither can be shown.
        ivLeftWin.setVisibility(item.isLeftWin() ? VISIBLE : INVISIBLE);
        ivRightWin.setVisibility(item.isRightWin() ? VISIBLE : INVISIBLE);

        // Only the side with strictly more money shows its money views; on a tie both sides are
        // hidden.
        tvLeftMoney.setVisibility(item.getTeam_a_info().getMoneyInt() > item.getTeam_b_info().getMoneyInt() ? VISIBLE : INVISIBLE);
        ivLeftMoney.setVisibility(item.getTeam_a_info().getMoneyInt() > item.getTeam_b_info().getMoneyInt() ? VISIBLE : INVISIBLE);
        // Both sides receive the same difference text and only the leading side's copy is visible,
        // e.g. 12500 against 9800 shows 2k on the left only.
        tvLeftMoney.setText(getMoney(item.getTeam_a_info().getMoneyInt(), item.getTeam_b_info().getMoneyInt()));

        tvRightMoney.setVisibility(item.getTeam_a_info().getMoneyInt() < item.getTeam_b_info().getMoneyInt() ? VISIBLE : INVISIBLE);
        ivRightMoney.setVisibility(item.getTeam_a_info().getMoneyInt() < item.getTeam_b_info().getMoneyInt() ? VISIBLE : INVISIBLE);
        tvRightMoney.setText(getMoney(item.getTeam_a_info().getMoneyInt(), item.getTeam_b_info().getMoneyInt()));
        tvNumber.setText(item.getIndex_num());
        tvLeftKill.setText(item.getTeam_a_info().getKill_count());
        tvRightKill.setText(item.getTeam_b_info().getKill_count());
        mLeftAdapter.setNewData(item.getTeam_a_info().getHero());
        mRightAdapter.setNewData(item.getTeam_b_info().getHero());

        tvLeftName.setText(item.getTeam_a_info().getName());
        tvRightName.setText(item.getTeam_b_info().getName());
        // The duration is split into whole minutes and remaining seconds, e.g. 754 gives 12 and
        // 34, and 65 gives 01 and 05.
        tvTimeMm.setText(getHH(item.getDuration() / 60));
        tvTimeSs.setText(getHH(item.getDuration() % 60));
    }

    /**
     * Formats the absolute gap between two amounts: empty when they are equal, whole thousands
     * with a k suffix from 1000 up, and the plain gap below that. Integer division truncates, so a
     * gap of 2700 shows 2k and a gap of 999 shows 999. The % 1000 branch only runs for gaps under
     * 1000, so it returns the gap unchanged.
     */
    private String getMoney(int a, int b) {
        String money = "";
        if (a != b) {
            money = String.valueOf(Math.abs(a - b) >= 1000 ? (Math.abs(a - b) / 1000) + "k" : (Math.abs(a - b) % 1000));
        }
        return money;
    }

    /**
     * Pads a value below 10 with a leading zero, e.g. 7 gives 07; a value of 100 or more keeps all
     * its digits, so 125 minutes show as 125.
     */
    private  String getHH(long h) {
        return h < 10 ? "0" + h : String.valueOf(h);
    }
}
