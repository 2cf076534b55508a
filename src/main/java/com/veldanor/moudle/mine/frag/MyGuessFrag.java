/*
 * Hosts two MyGuessChildFrag pages, type 0 and type 1, in a ViewPager, with two text views acting
 * as left and right tabs. Tapping a tab moves the pager. Every page selection, whether by swipe or
 * tap, runs change to recolour both tabs so the selected one stands out. Views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.veldanor.moudle.mine.frag;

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
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;

@LayoutRes(resId = R.layout.frag_my_guess)
public class MyGuessFrag extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_left)
    TypedTextView tvLeft;

    @BindView(R.id.tv_right)
    TypedTextView tvRight;

    Unbinder unbinder;
    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return "我的竞猜 ";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(MyGuessChildFrag.newInstance(0), "");
        adapter.addFragment(MyGuessChildFrag.newInstance(1), "");
        viewPager.setAdapter(adapter);
        // With two pages the limit is 2 - 1 = 1, so the hidden page stays alive and keeps its
        // loaded list when the user switches back.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page selection is the only place the tab styling changes, so taps routed through
                // onClick and swipes are styled the same way.
                change(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * type is the page index: 0 gives the left tab the highlight colour and its background while
     * the right tab gets the plain colour and a transparent background, and 1 does the reverse.
     */
    private void change(int type) {
        tvLeft.setTextColor(getResources().getColor(type == 0 ? R.color.fc_1C98FF : R.color.txt_383838));
        tvRight.setTextColor(getResources().getColor(type == 1 ? R.color.fc_1C98FF : R.color.txt_383838));

        tvLeft.setBackgroundResource(type == 0 ? R.drawable.bg_1c98ff_left_a10_c5 : R.drawable.bg_tran);
        tvRight.setBackgroundResource(type == 1 ? R.drawable.bg_1c98ff_right_a10_c5 : R.drawable.bg_tran);
    }

    @OnClick({
            R.id.tv_left,
            R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
