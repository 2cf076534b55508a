/*
 * Shows a five-column grid of expert cards. Tapping a card logs an analytics event and opens that
 * expert's detail screen. initView builds the adapter and grid once. setData then swaps in a new
 * non-empty list.
 */
package com.veldanor.moudle.forecast.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.forecast.act.ExpertDetailActivity;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.utils.ListUtils;

import java.util.List;

public class HeadHotForecastView extends LinearLayout {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private BaseQuickAdapter<ExpertEntity, BaseViewHolder> mAdapter;

    public HeadHotForecastView(Context context) {
        this(context, null);
    }

    public HeadHotForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        inflate(context, R.layout.head_hot_forecast, this);
        ButterKnife.bind(this);

        mAdapter = new BaseQuickAdapter<ExpertEntity, BaseViewHolder>(R.layout.compt_expert_rank) {
            @Override
            protected void convert(BaseViewHolder helper, ExpertEntity item) {
                // The cast only works if the root of compt_expert_rank is an ExpertRankCompt; any
                // other root type throws ClassCastException at bind time.
                ExpertRankCompt itemView = (ExpertRankCompt) helper.itemView;
                itemView.setData(item);
                // The listener is set again on every bind, so a recycled card always opens the
                // expert it now shows, not the one it held before.
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The event id comes from the string resource Prediction_scheme, so
                        // changing that string changes the event that gets recorded.
                        MobclickAgent.onEvent(getContext(), getResources().getString(R.string.Prediction_scheme));

                        // The detail activity reads the expert code from the key
                        // extra_expert_code.
                        getContext().startActivity(new Intent(getContext(), ExpertDetailActivity.class)
                                .putExtra("extra_expert_code", item.getExpert_code()));
                    }
                });
            }
        };
        // With 5 spans, 7 experts lay out as one full row of 5 and a second row of 2.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(List<ExpertEntity> dataList) {
        // A null or empty list is ignored, so the grid keeps its previous items instead of being
        // cleared.
        if (ListUtils.isEmpty(dataList)) return;

        mAdapter.setNewData(dataList);
    }

}
