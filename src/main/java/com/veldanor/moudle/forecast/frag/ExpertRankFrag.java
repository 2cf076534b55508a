/*
 * Hosts the expert ranking page, which has three ExpertRankChildFrag tabs for ranking types 1 to 3
 * in a ViewPager linked to a tab bar. An explain button on the page logs an analytics event and
 * opens the explanation dialog.
 */
package com.veldanor.moudle.forecast.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.veldanor.dialog.ExpertExplainDialog;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @discrption 预测
 */
@LayoutRes(resId = R.layout.frag_expert_rank)
public class ExpertRankFrag extends BaseFragment {

    @BindView(R.id.ll_expert_explain)
    LinearLayout llExpertExplain;
    @BindView(R.id.iv_expert_explain)
    ImageView ivExpertExplain;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.xtablayout)
    XTabLayout xTabLayout;

    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

        // Uses the child fragment manager because the pages are nested inside this fragment.
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(ExpertRankChildFrag.newInstance(1), "收益模式");
        adapter.addFragment(ExpertRankChildFrag.newInstance(2), "当前连红");
        adapter.addFragment(ExpertRankChildFrag.newInstance(3), "十场胜率");

        viewPager.setAdapter(adapter);
        // Keeps every other page alive: with three pages the limit is 2, so switching tabs does
        // not destroy a list and repeat its initial load.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        xTabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.ll_expert_explain})
    public void onClick(View view) {

        if (view.getId() == R.id.ll_expert_explain) {
            // Logs an analytics event named by a string resource before the dialog opens.
            MobclickAgent.onEvent(getContext(), getResources().getString(R.string.Prediction_being_expert));
            ExpertExplainDialog.getInstance().show(getFragmentManager(), "");
        }
    }


}
