/*
 * Shows an expert's summary header: three score figures in text views plus a horizontal row of
 * coloured result circles. The constructors inflate the layout, bind views and build the circle
 * adapter once in initView. After that, setData fills the text views and replaces the adapter's
 * list from the entity's score object.
 */
package com.veldanor.moudle.forecast.view;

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
import com.dorberel.base.entity.forecast.ExpertDetailEntity;

public class HeadExpertDetailView extends LinearLayout {
    @BindView(R.id.tv_back_name)
    TextView tvBackName;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_long_red)
    TextView tvLongRed;
    @BindView(R.id.tv_bfh)
    TextView tvBfh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Holds one Integer per circle; convert maps each value to a background drawable and a
     * one-character label.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> mAdapter;

    public HeadExpertDetailView(Context context) {
        this(context, null);
    }

    public HeadExpertDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so XML inflation and code creation build the same children.
        initView(context);
    }

    private void initView(Context context) {
        // Inflation must come before ButterKnife.bind, and bind must come before the RecyclerView
        // is used below; otherwise the bound fields are still null.
        inflate(context, R.layout.head_expert_detail_view, this);
        ButterKnife.bind(this);

        mAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_forecast_circle) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                // The switch unboxes the Integer, so a null element in the list throws
                // NullPointerException. Value 1 picks the f43530 circle, 2 picks the 16161a
                // circle, and any other value, such as 0 or 3, falls to the default 7d839b circle.
                switch (item) {
                    default:
                        tvTitle.setBackgroundResource(R.drawable.circle_7d839b);
                        tvTitle.setText("走");
                        break;
                    case 1:
                        tvTitle.setBackgroundResource(R.drawable.circle_f43530);
                        tvTitle.setText("红");
                        break;
                    case 2:
                        tvTitle.setBackgroundResource(R.drawable.circle_16161a);
                        tvTitle.setText("黑");
                        break;
                }
            }
        };
        // Overriding both scroll checks to false means the user can't scroll the row by touch.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    public void setData(ExpertDetailEntity item) {
        // If the entity, its detail or its score is null, the method returns before changing
        // anything, so the view keeps whatever it showed before.
        if (item == null || item.getDetail() == null || item.getScore() == null) {
            return;
        }

        tvBack.setText(item.getScore().getRet_rate_10());
        tvRed.setText(item.getScore().getNow_red_num());
        tvLongRed.setText(item.getScore().getLong_red_num());

        // setNewData replaces the whole circle list rather than adding to it.
        mAdapter.setNewData(item.getScore().getArt_10());

    }

}
