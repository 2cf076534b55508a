/*
 * Shows one league's details as five swipeable pages under a title bar, for the league and type
 * passed in through newInstance. init reads the arguments, builds the pager and selects the
 * starting page after a short delay. Tapping the title fetches the league list for the current
 * type and shows it in a dialog that is then cached. Picking a league swaps the league id and
 * rebuilds every page while keeping the current position. Views are bound by ButterKnife in
 * onCreateView and unbound in onDestroyView.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;
import com.veldanor.dialog.SelectLeaguesDialog;
import com.veldanor.moudle.main.frag.MatchHot1Frag;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.TypeNameEntity;
import com.dorberel.base.entity.data.LeaguesFilterEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.task.TaskHelper;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

@LayoutRes(resId = R.layout.frag_data_league_detail_new)
public class DataLeagueDetailNewFrag extends BaseFragment {

    public static final String EXTRA_LEAGUES_ID = "extra_leagues_id";
    public static final String EXTRA_LEAGUES_NAME = "extra_leagues_name";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_INDEX = "extra_index";

    /**
     * Pager positions follow the order pages are added in initView, so position 2 is the rank list
     * created with code "1" and position 3 the one created with "2".
     */
    public static final int INDEX_TEAM = 2;
    public static final int INDEX_PLAYER = 3;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLeftText)
    TextView tvLeftText;
    @BindView(R.id.tablayoutTopTab)
    XTabLayout tablayoutTopTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    Unbinder unbinder;
    private String leaguesId;
    private String leaguesName;
    private String type;
    private FragmentAdapter adapter;
    private SelectLeaguesDialog selectLeaguesDialog;
    /**
     * Starting page read from the arguments. It is applied 300 ms after init, not at once.
     */
    private int index;

    /**
     * Values go into the fragment arguments so they are kept if the fragment is recreated. init
     * reads them back under the same keys.
     */
    public static DataLeagueDetailNewFrag newInstance(String leagues_id, String leaguesName, String type, int index) {
        Bundle args = new Bundle();
        args.putString(EXTRA_LEAGUES_ID, leagues_id);
        args.putString(EXTRA_LEAGUES_NAME, leaguesName);
        args.putString(EXTRA_TYPE, type);
        args.putInt(EXTRA_INDEX, index);
        DataLeagueDetailNewFrag fragment = new DataLeagueDetailNewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        leaguesId = getArguments().getString(EXTRA_LEAGUES_ID);
        leaguesName = getArguments().getString(EXTRA_LEAGUES_NAME);
        type = getArguments().getString(EXTRA_TYPE);
        index = getArguments().getInt(EXTRA_INDEX);
        // Only the title text uses the name argument; onSure later overwrites the title with the
        // picked league's name.
        tvTitle.setText(leaguesName);

        initView();
        // The starting page is selected after a 300 ms delay. The null check covers the view being
        // destroyed before the runnable runs, because ButterKnife's unbind clears the bound
        // fields.
        TaskHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }
        }, 300);
    }

    /**
     * Each call creates a new adapter, so a second call from onSure replaces all five child pages
     * with pages built from the current leaguesId and type. The order of addFragment calls fixes
     * the pager positions.
     */
    private void initView() {
        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(MatchHot1Frag.newInstance(leaguesId, type), "赛程");
        adapter.addFragment(DataLeagueDetailFirstFrag.newInstance(leaguesId, type), "战队首发");
        adapter.addFragment(DataTeamRank1Frag.newInstance(leaguesId, type, "1"), "战队榜");
        adapter.addFragment(DataTeamRank1Frag.newInstance(leaguesId, type, "2"), "选手榜");
        adapter.addFragment(DataTeamRank1Frag.newInstance(leaguesId, type, "3"), "英雄榜");

        viewPager.setAdapter(adapter);
        // With five pages the limit is 4, so every page is kept alive once created and swiping
        // never rebuilds one.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        // The tab labels come from the titles given to addFragment.
        tablayoutTopTab.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.imgBack, R.id.tvTitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
                break;
            case R.id.tvTitle:
                mapLeagueList();
                break;
        }
    }

    /**
     * The first tap requests the league list for the current type. Later taps reuse the cached
     * dialog and make no request. The cache is never cleared, and type never changes in this
     * class.
     */
    protected void mapLeagueList() {
        if (selectLeaguesDialog != null) {
            selectLeaguesDialog.show(getFragmentManager(), "");
            return;
        }
        ZMRepo.getInstance().getDataRepo().mapLeagueList(type)
                .subscribe(new RxSubscribe<ListEntity<LeaguesFilterEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<LeaguesFilterEntity> entity) {
                        // A null response leaves the dialog unset, so the next tap requests again.
                        if (entity == null) {
                            return;
                        }
                        // Checked again because two taps before the first response both subscribe,
                        // and only the first builds and shows the dialog.
                        if (selectLeaguesDialog == null) {
                            selectLeaguesDialog = SelectLeaguesDialog.getInstance((ArrayList<LeaguesFilterEntity>) entity.getData()).setOnCallback(new SelectLeaguesDialog.OnCallback() {
                                @Override
                                public void onSure(String title, TypeNameEntity item) {
                                    // 修改标题栏信息
                                    tvTitle.setText(item.getName());
                                    // Only the league id changes; type stays as passed in. The
                                    // position is read before initView resets the adapter and is
                                    // restored 300 ms later. For example, viewing page 3 when a
                                    // new league is picked returns the pager to page 3 of the
                                    // rebuilt pages.
                                    leaguesId = item.getId();
                                    int position = viewPager.getCurrentItem();
                                    initView();
                                    TaskHelper.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (viewPager != null) {
                                                viewPager.setCurrentItem(position);
                                            }
                                        }
                                    }, 300);
                                }
                            });
                            selectLeaguesDialog.show(getFragmentManager(), "");
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On failure no dialog is cached, so the next title tap retries the
                        // request.
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has created the root view. The unbinder it returns is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
