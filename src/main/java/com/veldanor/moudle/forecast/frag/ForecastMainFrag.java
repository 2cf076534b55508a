/*
 * Hosts a two-page pager: page 0 is HotForecastFrag and page 1 is ExpertRankFrag. Two text labels
 * act as tabs. Tapping a label moves the pager, and every page change restyles both labels through
 * change. The title and the first label's wording depend on the two audit-status checks in
 * UserMgrImpl. The page shown first comes from the argument that newInstance stores.
 */
package com.veldanor.moudle.forecast.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

/**
 *
 * describe 竞猜main
 */
@LayoutRes(resId = R.layout.frag_forecast_main)
public class ForecastMainFrag extends BaseFragment {
    /**
     * Bundle key that newInstance writes the starting page under and init reads back.
     */
    public static final String EXTRA_INTRO = "extra_intro";

    /**
     * Set when the views are bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_kb)
    TypedTextView tvKb;
    @BindView(R.id.tv_zs)
    TypedTextView tvZs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Passed straight to setCurrentItem, so it must be 0 or 1 to match the order pages are added
     * in init.
     */
    private int intro; // 0.竞猜方案列表 1.高手榜单界面
    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return "";
    }

    /**
     * For example, newInstance(1) stores 1 under EXTRA_INTRO, and init later opens the expert
     * ranking page.
     */
    public static ForecastMainFrag newInstance(int intro) {
        Bundle args = new Bundle();
        ForecastMainFrag fragment = new ForecastMainFrag();
        args.putInt(EXTRA_INTRO, intro);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both audit branches give the second label the same text; only the title and the first label
     * differ.
     */
    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        if (UserMgrImpl.getInstance().isAuditStatues2() || UserMgrImpl.getInstance().isAuditStatues()) {
            this.setCmTitle("推荐");
            tvKb.setText("热门推荐");
            tvZs.setText("专家排行");
        }else {
            this.setCmTitle("大神预测");
            tvKb.setText("热门预测");
            tvZs.setText("专家排行");
        }
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        intro = getArguments().getInt(EXTRA_INTRO);
        adapter = new FragmentAdapter(getChildFragmentManager());

        // Adding order fixes the page indices that onClick and change rely on: hot forecasts
        // first, ranking second.
        adapter.addFragment(new HotForecastFrag(), "");
        adapter.addFragment(new ExpertRankFrag(), "");

        viewPager.setAdapter(adapter);
        // With two pages the limit is 1, which keeps both pages alive so switching does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setCurrentItem(intro);
    }

    /**
     * Only moves the pager; the label styling follows from the onPageSelected listener that calls
     * change.
     */
    @OnClick({R.id.tv_kb, R.id.tv_zs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kb:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_zs:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * type is the selected page index. The matching label gets the highlight colour and a rounded
     * background on its outer side, and the other gets the plain colour and a transparent
     * background. For example, type 1 gives tvZs the right-rounded background and clears tvKb.
     */
    private void change(int type) {
        tvKb.setTextColor(getResources().getColor(type == 0 ? R.color.fc_1C98FF : R.color.txt_383838));
        tvZs.setTextColor(getResources().getColor(type == 1 ? R.color.fc_1C98FF : R.color.txt_383838));

        tvKb.setBackgroundResource(type == 0 ? R.drawable.bg_1c98ff_left_a10_c5 : R.drawable.bg_tran);
        tvZs.setBackgroundResource(type == 1 ? R.drawable.bg_1c98ff_right_a10_c5 : R.drawable.bg_tran);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the superclass returns and keeps the handle for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
