/*
 * Shows the bill records in three tabbed pages, one MyBillChildFrag per currency type, with all
 * pages kept alive.
 */
package com.veldanor.moudle.mine.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

/**
 * 我的账单：钻石、咖币、积分三页 MyBillChildFrag，与钱包页余额的顺序一致。
 */
@LayoutRes(resId = R.layout.frag_my_bill)
public class MyBillFrag extends BaseFragment {

    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        // The base fragment shows this text as the page title.
        return "我的账单";
    }

    @Override
    public boolean isShowLine() {
        // The title bar's divider line is turned off, so the tabs sit directly under the title.
        return false;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Uses the child fragment manager, so the pages belong to this fragment.
        adapter = new FragmentAdapter(getChildFragmentManager());
        // money_type sent to getFundsRecord: 2 diamonds, 1 coins, 3 points.
        adapter.addFragment(MyBillChildFrag.newInstance(2), "钻石");
        adapter.addFragment(MyBillChildFrag.newInstance(1), "咖币");
        adapter.addFragment(MyBillChildFrag.newInstance(3), "积分");
        viewPager.setAdapter(adapter);
        // A limit of count minus one, here 2, keeps all three pages in memory, so switching tabs
        // does not rebuild them.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        // The tab titles come from the names given to addFragment, in the same order.
        xTabLayout.setupWithViewPager(viewPager);
    }
}
