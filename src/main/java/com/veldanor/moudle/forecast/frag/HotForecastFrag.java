/*
 * Shows a collapsing header of top experts above a tabbed pager of four ForecastChildFrag lists.
 * Pulling to refresh reloads the header and also the list on the visible tab. A refresh can be
 * ended by the header request finishing or failing, or by a child page reporting through the
 * shared callback. Pull-to-refresh is enabled only while the app bar is fully expanded, so the
 * pull does not compete with collapsing.
 */
package com.veldanor.moudle.forecast.frag;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewOutlineProvider;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.veldanor.moudle.forecast.view.HeadHotForecastView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

/**
 * @describe 热门竞猜
 */
@LayoutRes(resId = R.layout.frag_hot_forecast)
public class HotForecastFrag extends BaseFragment {

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.ptr_layout)
    PtrClassicRefreshLayout mPtrLayout;
    @BindView(R.id.head_hot_forecast_view)
    HeadHotForecastView headHotForecastView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.x_tab_layout)
    XTabLayout xTabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private FragmentAdapter adapter;

    /**
     * One instance is shared by all four child pages; whichever page finishes reloading ends the
     * spinner. The null check covers a callback that arrives while the layout field is unset.
     */
    private ForecastChildFrag.OnCallback onCallback = new ForecastChildFrag.OnCallback() {
        @Override
        public void flushCallback() {
            if (mPtrLayout != null) mPtrLayout.refreshComplete();
        }
    };

    /**
     * The header list is requested once here; after that it is reloaded only by pull-to-refresh.
     */
    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        initView();
        getExpertTop();
    }

    @Override
    protected String getTitle() {
        return null;
    }

    private void initView() {
        // Outline providers exist only from API 21. Clearing the app bar's outline removes its
        // elevation shadow, while the collapsing layout uses its bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbarLayout.setOutlineProvider(null);
            collapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        adapter = new FragmentAdapter(getChildFragmentManager());
        // The int passed to newInstance is each page's category code, and the string is its tab
        // title. flush casts pages to ForecastChildFrag, so every page added here must be of that
        // type.
        adapter.addFragment(ForecastChildFrag.newInstance(5).setOnCallback(onCallback), "最新预测");
        adapter.addFragment(ForecastChildFrag.newInstance(2).setOnCallback(onCallback), "王者荣耀");
        adapter.addFragment(ForecastChildFrag.newInstance(1).setOnCallback(onCallback), "英雄联盟");
        adapter.addFragment(ForecastChildFrag.newInstance(3).setOnCallback(onCallback), "回报率");

        viewPager.setAdapter(adapter);
        // With four pages the limit is 3, keeping every tab in memory.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        xTabLayout.setupWithViewPager(viewPager);


        // A refresh reloads the header and only the current tab; other tabs keep their data.
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getExpertTop();
                flush();
            }
        });

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; any collapse disables the
                // pull gesture.
                if (verticalOffset == 0) {
                    mPtrLayout.setEnabled(true);
                } else {
                    mPtrLayout.setEnabled(false);
                }
            }
        });
        // Sideways drags go to the ViewPager instead of starting a refresh.
        mPtrLayout.disableWhenHorizontalMove(true);
    }

    /**
     * Finds the child on the visible tab by its pager index and asks it to reload.
     */
    public void flush() {
        ForecastChildFrag item = (ForecastChildFrag) adapter.getItem(viewPager.getCurrentItem());
        item.flush();
    }

    /**
     * The subscription is handed to addSubscription. A null response is skipped. An error shows
     * its message and ends the refresh, and so does normal completion.
     */
    private void getExpertTop() {
        ZMRepo.getInstance().getForecastRepo()
                .getExpertTop()
                .subscribe(new RxSubscribe<ListEntity<ExpertEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ExpertEntity> data) {
                        if (data == null) {
                            return;
                        }
                        headHotForecastView.setData(data.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        mPtrLayout.refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        mPtrLayout.refreshComplete();
                    }
                });
    }
}
