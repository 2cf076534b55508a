/*
 * Shows a player's statistics per hero: a horizontal strip of DataPlayerHero items, and a
 * two-column grid of title and number pairs for the selected hero. setData marks the first hero
 * selected and fills the grid from its data_list. Tapping a hero moves the select flag in
 * heor_info to it, refreshes the strip so each DataPlayerHero redraws its line, and swaps the
 * grid's data.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.data.DataHistoryMatchHeaderEntity;
import com.dorberel.base.utils.ListUtils;

public class FootPlayerDetailDataView extends LinearLayout {


    RecyclerView rvHero;
    RecyclerView rvHeroData;

    private BaseQuickAdapter<DataHistoryMatchHeaderEntity.DataListBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<DataHistoryMatchHeaderEntity.HeroListBean, BaseViewHolder> mHeroAdapter;

    public FootPlayerDetailDataView(Context context) {
        this(context, null);
    }

    public FootPlayerDetailDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.foot_data_player_detail_data, this);
        ButterKnife.bind(this);

        mAdapter = new BaseQuickAdapter<DataHistoryMatchHeaderEntity.DataListBean, BaseViewHolder>(R.layout.item_data_list) {
            @Override
            protected void convert(BaseViewHolder helper, DataHistoryMatchHeaderEntity.DataListBean item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvNumber = helper.getView(R.id.tv_number);

                tvTitle.setText(item.getDesc());
                tvNumber.setText(item.getNum());
            }
        };

        // Two spans place entries in pairs, so five entries make three rows with one cell in the
        // last.
        rvHeroData.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvHeroData.setAdapter(mAdapter);

        mHeroAdapter = new BaseQuickAdapter<DataHistoryMatchHeaderEntity.HeroListBean, BaseViewHolder>(R.layout.compt_data_player_hero) {
            @Override
            protected void convert(BaseViewHolder helper, DataHistoryMatchHeaderEntity.HeroListBean item) {
                // The cast holds only while compt_data_player_hero's root element is a
                // DataPlayerHero.
                DataPlayerHero compt = (DataPlayerHero) helper.itemView;
                compt.setData(item);

                // The listener is set again on every bind so that it captures the item now in this
                // holder.
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mHeroAdapter.getData().size(); i++) {
                            // getAdapterPosition is read at tap time, so the tapped row becomes
                            // the only selected hero, or none if the holder has no position then;
                            // the full refresh below also hides the old line.
                            mHeroAdapter.getData().get(i).getHeor_info().setSelect(i == helper.getAdapterPosition());
                        }
                        mHeroAdapter.notifyDataSetChanged();
                        mAdapter.setNewData(item.getData_list());
                    }
                });
            }
        };

        rvHero.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvHero.setAdapter(mHeroAdapter);

    }

    public void setData(DataHistoryMatchHeaderEntity item) {
        if (item == null) {
            return;
        }

        if (!ListUtils.isEmpty(item.getHero_list())) {
            // Setting the flag before handing the list to the hero adapter means the first bind
            // already shows the first hero as selected.
            item.getHero_list().get(0).getHeor_info().setSelect(true);
            mAdapter.setNewData(item.getHero_list().get(0).getData_list());
        }
        mHeroAdapter.setNewData(item.getHero_list());

    }

}
