/*
 * Hosts two MyBuyArticleFrag pages, indexed 0 and 1, in a ViewPager with two tab labels above it;
 * tapping a label switches the page, and every page change restyles both labels through change.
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

@LayoutRes(resId = R.layout.frag_my_article)
public class MyArticleFrag extends BaseFragment {
    @BindView(R.id.tv_left)
    TypedTextView tvLeft;
    @BindView(R.id.tv_right)
    TypedTextView tvRight;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    Unbinder unbinder;

    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return "我的方案";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // The child fragment manager ties the page fragments' lifecycle to this fragment.
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(MyBuyArticleFrag.newInstance(0), "");
        adapter.addFragment(MyBuyArticleFrag.newInstance(1), "");
        viewPager.setAdapter(adapter);
        // With two pages the limit is 2 - 1 = 1, so both pages stay alive and keep their state
        // when switching.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and label taps both end here, because setCurrentItem in onClick also
                // fires onPageSelected when the page actually changes.
                change(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * type is the page index: 0 gives the left label the accent color and left background, and 1
     * does the same for the right label. The other label gets the plain text color and a
     * transparent background, so for 0 or 1 exactly one label is highlighted.
     */
    private void change(int type) {
        tvLeft.setTextColor(getResources().getColor(type == 0 ? R.color.fc_1C98FF : R.color.txt_383838));
        tvRight.setTextColor(getResources().getColor(type == 1 ? R.color.fc_1C98FF : R.color.txt_383838));
        tvLeft.setBackgroundResource(type == 0 ? R.drawable.bg_1c98ff_left_a10_c5 : R.drawable.bg_tran);
        tvRight.setBackgroundResource(type == 1 ? R.drawable.bg_1c98ff_right_a10_c5 : R.drawable.bg_tran);
    }

    @OnClick({R.id.tv_left,
            R.id.tv_right})
    public void onClick(View view) {
        // Only moves the pager; the styling follows from onPageSelected and is not set here.
        switch (view.getId()) {
            case R.id.tv_left:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
