/*
 * Shows one league group: logo, name and a non-scrolling list of matches, each drawn by a
 * MatchChildThirdCompt. setData stores the group and hands its match_list to the adapter. convert
 * wires each row's clock callback and row tap to the OnCallback set here, and a tap on ll_integral
 * reports the stored group. Callbacks are checked for null when an event fires, not when rows are
 * bound.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchChildEntity;
import com.dorberel.base.entity.match.MatchListEntity;
import com.dorberel.base.utils.BitmapHelper;

public class MatchChildSecondCompt extends LinearLayout {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_leagues_img)
    ImageView ivLeaguesImg;
    @BindView(R.id.tv_leagues_name)
    TypedTextView tvLeaguesName;
    private BaseQuickAdapter<MatchListEntity, BaseViewHolder> mAdapter;

    private OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }


    /**
     * Events this group forwards upward: onClock and onItemClick carry the match of the row that
     * raised them, and onIntegal carries the whole group.
     */
    public interface OnCallback {
        void onClock(MatchListEntity item);

        void onIntegal(MatchChildEntity.ListBean.DataListBean item);

        void onItemClick(MatchListEntity item);
    }

    public MatchChildSecondCompt(Context context) {
        this(context, null);
    }

    public MatchChildSecondCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_match_second, this);
        ButterKnife.bind(this);
        mAdapter = new BaseQuickAdapter<MatchListEntity, BaseViewHolder>(R.layout.compt_match_third) {
            @Override
            protected void convert(BaseViewHolder helper, MatchListEntity item) {
                // The cast holds only while compt_match_third has a MatchChildThirdCompt root.
                MatchChildThirdCompt matchThirdCompt = (MatchChildThirdCompt) helper.itemView;
                matchThirdCompt.setData(item);
                // Listeners are replaced on every bind, so a recycled row always reports the match
                // it currently shows.
                matchThirdCompt.setOnCallback(new MatchChildThirdCompt.OnCallback() {
                    @Override
                    public void onClock() {
                        // onCallback is read at click time, so it can be set after the rows are
                        // bound.
                        if (onCallback != null) {
                            onCallback.onClock(item);
                        }
                    }
                });
                matchThirdCompt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCallback != null) {
                            onCallback.onItemClick(item);
                        }
                    }
                });
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Kept for the ll_integral click. It stays null until setData receives a non-null group, and
     * the click is ignored until then.
     */
    private MatchChildEntity.ListBean.DataListBean item;

    public void setData(MatchChildEntity.ListBean.DataListBean item) {
        if (item == null) {
            return;
        }
        this.item = item;
        BitmapHelper.bind(ivLeaguesImg, item.getLogo());
        tvLeaguesName.setText(item.getName());
        mAdapter.setNewData(item.getMatch_list());
    }

    @OnClick({R.id.ll_integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_integral:
                // Both the listener and a bound group are needed before the integral event is
                // sent.
                if (onCallback != null && item != null) {
                    onCallback.onIntegal(item);
                }
                break;
        }
    }
}
