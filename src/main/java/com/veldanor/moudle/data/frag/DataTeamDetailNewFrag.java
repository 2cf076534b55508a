/*
 * Shows one team's detail page: a collapsing app bar with a header view and a tab strip over a
 * ViewPager that holds three child fragments, all built from the team id, type and league id read
 * from the arguments. init reads those arguments, builds the pager and then requests the header
 * data, which fills the toolbar title and the header view. An app bar offset listener turns
 * pull-to-refresh on in all three children only while the bar is fully expanded. The same listener
 * shows the toolbar title once the bar has scrolled past a fixed height.
 */
package com.veldanor.moudle.data.frag;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.veldanor.moudle.data.view.HeadDataTeamDetailView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.data.DataTeamHeaderEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_data_team_detail_new)
public class DataTeamDetailNewFrag extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back by init, so both sides must use these
     * same constants.
     */
    public static final String EXTRA_TEAM_ID = "extra_team_id";
    public static final String EXTRA_LEAGUES_ID = "extra_leagues_id";
    public static final String EXTRA_TYPE = "extra_type";

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.head_forecast_new_view)
    HeadDataTeamDetailView headForecastNewView;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.imgBack)
    ImageView imgBack;

    Unbinder unbinder;


    private String team_id;
    private String leaguesId;
    private String type;

    private FragmentAdapter adapter;
    private DataTeamHistoryMatchFrag historyMatchFrag;
    private DataTeamFutureMatchFrag futureMatchFrag;
    private DataTeamPlayerMatchFrag playerFrag;

    /**
     * Packs the ids into the fragment arguments. init calls getString on getArguments() without a
     * null check, so a fragment not created through this method throws there.
     */
    public static DataTeamDetailNewFrag newInstance(String team_id, String type, String leagues_id) {
        Bundle bundle = new Bundle();
        DataTeamDetailNewFrag fragment = new DataTeamDetailNewFrag();
        bundle.putString(EXTRA_TEAM_ID, team_id);
        bundle.putString(EXTRA_LEAGUES_ID, leagues_id);
        bundle.putString(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Read before initView because the child fragments are created from these three values.
        team_id = this.getArguments().getString(EXTRA_TEAM_ID);
        type = this.getArguments().getString(EXTRA_TYPE);
        leaguesId = this.getArguments().getString(EXTRA_LEAGUES_ID);

        initView();

        teamHeader();
    }

    private void initView() {
        // From Lollipop on, the app bar's outline is removed and the collapsing toolbar gets a
        // bounds outline instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appbarLayout.setOutlineProvider(null);
            collapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        adapter = new FragmentAdapter(getChildFragmentManager());


        // Each child is kept in a field so the offset listener can reach it. The second argument
        // is the tab title that setupWithViewPager shows.
        adapter.addFragment(historyMatchFrag = DataTeamHistoryMatchFrag.newInstance(team_id, type, leaguesId), "赛事数据");
        adapter.addFragment(futureMatchFrag = DataTeamFutureMatchFrag.newInstance(team_id, type), "未来赛事");
        adapter.addFragment(playerFrag = DataTeamPlayerMatchFrag.newInstance(team_id, type, leaguesId), "阵容队员");

        viewPager.setAdapter(adapter);
        // A limit of count - 1 (2 for three pages) keeps every page retained instead of recreated
        // when the user swipes between tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);

        xTabLayout.setupWithViewPager(viewPager);

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


                // verticalOffset is 0 only when the bar is fully expanded. Any collapse makes it
                // negative, which disables pull-to-refresh in every child.
                if (verticalOffset == 0) {
                    historyMatchFrag.setFulsh(true);
                    futureMatchFrag.setFulsh(true);
                    playerFrag.setFulsh(true);
                } else {
                    historyMatchFrag.setFulsh(false);
                    futureMatchFrag.setFulsh(false);
                    playerFrag.setFulsh(false);
                }


                // The threshold is 125dp converted to pixels. For example, at density 2 top is
                // 250, so an offset of -260 gives -10 and the title shows, while -200 gives 50 and
                // hides it.
                float top = DimenTransitionUtil.dp2px(getContext(), 45 + 80);
                if (verticalOffset + top < 0) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // The back icon closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;

        }
    }

    private void teamHeader() {
        // The disposable is handed to addSubscription so the base fragment can track this request.
        ZMRepo.getInstance().getDataRepo()
                .teamHeader(leaguesId, team_id, type)
                .subscribe(new RxSubscribe<DataTeamHeaderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(DataTeamHeaderEntity entity) {
                        // A null header leaves the title and the header view as they were.
                        if (entity == null) return;

                        tvTitle.setText(entity.getName());

                        headForecastNewView.setData(entity);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The loading view is hidden in the completion callback, not in _onNext.
                        setLoadingViewGone();

                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the root view returned by the base class, so the layout from @LayoutRes
        // must already be inflated there.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the view references when the view is destroyed.
        unbinder.unbind();
    }
}
