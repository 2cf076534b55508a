/*
 * Backs a ViewPager with a list of pages built by the caller. Each addFragment call appends one
 * page and its tab title. The pager then reads pages, the page count and titles by index from two
 * parallel lists.
 */
package com.dorberel.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，按 addFragment 的顺序排列，标题给 TabLayout 用
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * fragments and titles are parallel lists: index i of each belongs to the same page. Only
     * addFragment keeps them in step, so neither list may be changed on its own.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Pages should be added before the adapter is set on the pager, because getCount reflects only
     * what is added by then.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** 每个 Fragment 实例一个 id，新适配器的页面不会被 FragmentManager 里同位置的旧页面顶替 */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
