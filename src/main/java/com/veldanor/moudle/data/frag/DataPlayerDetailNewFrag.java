/*
 * Shows a player's detail screen: a collapsing header filled from the playerHeader request, above
 * a two-page ViewPager of player data and match data pages with a tab strip. newInstance stores
 * the player, type and league ids in the argument Bundle. init reads them back, then builds the
 * pages before starting the header request. An app-bar offset listener links the two parts. It
 * enables pull-to-refresh in both pages only while the header is fully expanded, and it shows the
 * toolbar title once the header has scrolled far enough.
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
import com.veldanor.moudle.data.view.HeadDataPlayerDetailView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.data.DataTeamHeaderEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_data_player_detail_new)
public class DataPlayerDetailNewFrag extends BaseFragment {

    /**
     * Keys for the argument Bundle that newInstance writes and init reads back.
     */
    public static final String EXTRA_PLAYER_ID = "extra_player_id";

    public static final String EXTRA_LEAGUES_ID = "extra_leagues_id";

    public static final String EXTRA_TYPE = "extra_type";
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.head_forecast_new_view)
    HeadDataPlayerDetailView headForecastNewView;

    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.x_tab_layout)
    XTabLayout xTabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String player_id;

    private String type;

    private String leagues_id;

    private FragmentAdapter adapter;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * The two pages are kept as fields so that the app-bar listener can switch pull-to-refresh on
     * both of them; initView sets them.
     */
    private DataPlayerDataFrag playerDataFrag;

    private DataPlayerMatchFrag playerMatchFrag;

    /**
     * This is the only place shown that fills the arguments. init reads them through
     * getArguments(), which returns null for an instance built with the plain constructor.
     */
    public static DataPlayerDetailNewFrag newInstance(String player_id, String type, String leagues_id) {
        Bundle args = new Bundle();
        DataPlayerDetailNewFrag fragment = new DataPlayerDetailNewFrag();
        args.putString(EXTRA_LEAGUES_ID, leagues_id);
        args.putString(EXTRA_PLAYER_ID, player_id);
        args.putString(EXTRA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        // The base class gets no title; the visible title is tvTitle, which is set from the header
        // response.
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // The arguments must be read before initView and teamHeader, because both pass these ids
        // on to the child pages and the request.
        player_id = getArguments().getString(EXTRA_PLAYER_ID);
        leagues_id = getArguments().getString(EXTRA_LEAGUES_ID);
        type = getArguments().getString(EXTRA_TYPE);
        initView();
        teamHeader();
    }

    private void initView() {
        // setOutlineProvider exists from API 21. A null provider gives the app bar no elevation
        // outline, while the collapsing layout gets a bounds-shaped one.
        if (Build.VERSION.SDK_INT >= 21) {
           appbarLayout.setOutlineProvider(null);
            collapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        adapter = new FragmentAdapter(getChildFragmentManager());
        // The order of pages is the tab order: index 0 is the player data page and index 1 the
        // match data page. The strings label the tabs in XTabLayout.
        adapter.addFragment(playerDataFrag = DataPlayerDataFrag.newInstance(player_id, type, leagues_id), "选手数据");
        adapter.addFragment(playerMatchFrag = DataPlayerMatchFrag.newInstance(player_id, type), "赛事数据");
        viewPager.setAdapter(adapter);
        // With two pages the limit is 1, so neither child fragment is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        xTabLayout.setupWithViewPager(viewPager);
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when the bar is fully expanded and negative offsets as it
                // collapses. Pull-to-refresh in the pages is therefore enabled only at the fully
                // expanded position.
                if (verticalOffset == 0) {
                    playerDataFrag.setFulsh(true);
                    playerMatchFrag.setFulsh(true);
                } else {
                    playerDataFrag.setFulsh(false);
                    playerMatchFrag.setFulsh(false);
                }

                // The threshold is 125 passed through DimenTransitionUtil.dp2px. If that yields
                // 250, an offset of -300 gives -50 and shows the title, while -200 gives 50 and
                // hides it. INVISIBLE keeps the title's space in the toolbar.
                float all = DimenTransitionUtil.dp2px(getContext(), 125);
                if (verticalOffset + all < 0) {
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
                // The back button closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
        }
    }

    private void teamHeader() {
        ZMRepo.getInstance().getDataRepo().playerHeader(leagues_id, player_id, type).subscribe(new RxSubscribe<DataTeamHeaderEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(DataTeamHeaderEntity entity) {
                if (entity == null) {
                    return;
                }
                // The name goes to the collapsed toolbar title and the full entity goes to the
                // header view; a null entity leaves both unchanged.
                tvTitle.setText(entity.getName());
                headForecastNewView.setData(entity);
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // On error only a toast is shown; setLoadingViewGone is called in _onComplete.
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {
                setLoadingViewGone();
            }
        });
    }

    /**
     * Holds the ButterKnife binding from onCreateView until onDestroyView releases it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler against the root view that the base
        // class returns; those fields stay null until this runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view fields, so the fragment does not keep
        // references into the destroyed view hierarchy.
        unbinder.unbind();
    }
}
