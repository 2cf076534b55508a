package com.veldanor.moudle.mine.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

/**
 * 咖币榜：周榜、月榜两页 KBRankChildFrag。
 * The host activity is full screen, so the layout carries its own back button and title.
 */
@LayoutRes(resId = R.layout.frag_kb_rank)
public class KBRankFrag extends BaseFragment {

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        adapter = new FragmentAdapter(getChildFragmentManager());
        // The tab order fixes the time_type sent to getUserRank: 1 weekly, 2 monthly.
        adapter.addFragment(KBRankChildFrag.newInstance(1), "周榜");
        adapter.addFragment(KBRankChildFrag.newInstance(2), "月榜");
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        xTabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }
}
