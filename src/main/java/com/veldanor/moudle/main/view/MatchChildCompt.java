/*
 * Shows one day of matches as a date header above a non-scrolling list whose rows are
 * MatchChildSecondCompt groups. setData fills the header from a ListBean and hands its data_list
 * to the adapter. The adapter binds each group row and passes on the callback held here. Set the
 * callback before setData, since rows read it only at the moment they are bound.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchChildEntity;

public class MatchChildCompt extends LinearLayout {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TypedTextView tvTime;
    @BindView(R.id.tv_week)
    TypedTextView tvWeek;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    private BaseQuickAdapter<MatchChildEntity.ListBean.DataListBean, BaseViewHolder> mAdapter;

    public LinearLayout getLlTime() {
        return llTime;
    }

    /**
     * Read inside convert, so a row bound before this is set keeps whatever value was current when
     * it was bound.
     */
    public MatchChildSecondCompt.OnCallback onCallback;

    public void setOnCallback(MatchChildSecondCompt.OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public MatchChildCompt(Context context) {
        this(context, null);
    }

    public MatchChildCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before ButterKnife.bind, which looks up the annotated views among
        // the inflated children.
        inflate(context, R.layout.item_match_first, this);
        ButterKnife.bind(this);
        mAdapter = new BaseQuickAdapter<MatchChildEntity.ListBean.DataListBean, BaseViewHolder>(R.layout.compt_match_second) {
            @Override
            protected void convert(BaseViewHolder helper, MatchChildEntity.ListBean.DataListBean item) {
                // The cast holds only while compt_match_second has a MatchChildSecondCompt as its
                // root view.
                MatchChildSecondCompt matchThirdCompt = (MatchChildSecondCompt) helper.itemView;
                matchThirdCompt.setData(item);
                matchThirdCompt.setOnCallback(onCallback);
            }
        };

        // Returning false from canScrollVertically keeps this inner list from consuming vertical
        // drags, so it never scrolls on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(MatchChildEntity.ListBean item) {
        if (item == null) {
            return;
        }
        tvTime.setText(item.getDay_time());
        // Today's entries show the today label instead of the weekday text, and the two views
        // always take opposite visibility.
        tvWeek.setVisibility(item.isToday() ? GONE : VISIBLE);
        tvToday.setVisibility(item.isToday() ? VISIBLE : GONE);
        tvWeek.setText(item.getDay_time_str());
        mAdapter.setNewData(item.getData_list());
    }


}
