/*
 * Inflates a team history header that shows a tip, a win-rate ring with percent text, win and loss
 * counts, two score texts and a two-column grid of description and number pairs. setData fills all
 * of these from a match header entity. The constructor builds the grid adapter once, and each
 * setData call replaces the grid's list.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.CircularProgressView;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.data.DataHistoryMatchHeaderEntity;
import com.dorberel.base.utils.MathUtils;

public class HeadTeamDetailHistoryMatchView extends LinearLayout {

    CircularProgressView viewWinRote;
    TypedTextView tvWinRote;
    TypedTextView tvWinLose;
    TypedTextView tvIntegralRank;
    TextView tvIntegral;
    RecyclerView rvData;
    TextView tvIng;


    /**
     * Created once in the constructor and reused; setData only swaps its data.
     */
    private BaseQuickAdapter<DataHistoryMatchHeaderEntity.DataListBean, BaseViewHolder> mAdapter;

    public HeadTeamDetailHistoryMatchView(Context context) {
        this(context, null);
    }

    public HeadTeamDetailHistoryMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_data_team_detail_history_match, this);
        ButterKnife.bind(this);

        // Each grid cell shows one list entry, with its desc as the title and its num as the
        // number.
        mAdapter = new BaseQuickAdapter<DataHistoryMatchHeaderEntity.DataListBean, BaseViewHolder>(R.layout.item_data_list) {
            @Override
            protected void convert(BaseViewHolder helper, DataHistoryMatchHeaderEntity.DataListBean item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvNumber = helper.getView(R.id.tv_number);

                tvTitle.setText(item.getDesc());
                tvNumber.setText(item.getNum());
            }
        };

        // Two columns fill left to right, so five entries make three rows with one cell in the
        // last. Vertical scrolling is turned off, so the grid never scrolls within its own bounds.
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        rvData.setAdapter(mAdapter);
    }

    public void setData(DataHistoryMatchHeaderEntity item){
        // A null entity returns early and keeps the previous content, including the grid list.
        if(item == null){
            return;
        }

        tvIng.setText(item.getTop_tip());

        // As in the player stats header, win_rate is converted to the ring's int progress and also
        // shown with "%" appended, e.g. "40" becomes "40%".
        viewWinRote.setProgress(MathUtils.getStringToInt(item.getWin_rate()));
        tvWinRote.setText(item.getWin_rate() + "%");
        tvWinLose.setText(item.getWin_count() + " " + item.getLose_count());
        // Here num_two goes to the rank text and num_one into the formatted label, the opposite
        // pairing from the player stats header.
        tvIntegralRank.setText(item.getNum_two());
        // %s inserts num_one as-is after a fixed label.
        tvIntegral.setText(String.format("当前积分：%s", item.getNum_one()));

        mAdapter.setNewData(item.getData_list());
    }

}
