package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.dialog.SelectLeaguesDialog;
import com.veldanor.moudle.data.act.PublishEventActivity;
import com.veldanor.moudle.main.view.HeadDataChildNewView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.TypeNameEntity;
import com.dorberel.base.entity.data.DataIndexTopEntity;
import com.dorberel.base.entity.data.LeagueBoardEntity;
import com.dorberel.base.entity.data.LeaguesFilterEntity;
import com.dorberel.base.entity.match.LeagueEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料ChildItem
 */
@LayoutRes(resId = R.layout.frag_data_child_new)
public class DataChildNewFrag extends BaseFragment {

    AppBarLayout appbarLayout;
    CoordinatorLayout coordinatorLayout;
    HeadDataChildNewView headView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ViewPager viewPager;
    PtrClassicRefreshLayout mPtrLayout;
    ImageView ivPulish;

    public static final String EXTRA_TYPE = "extra_type";
    private String type;

    private FragmentAdapter adapter;

    private SelectLeaguesDialog selectLeaguesDialog;
    private List<LeagueEntity> leaguesList;

    private DataItemNewFrag dataItemNewFrag;

    public static DataChildNewFrag newInstance(String type) {
        Bundle args = new Bundle();
        DataChildNewFrag fragment = new DataChildNewFrag();
        args.putString(EXTRA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

        type = getArguments().getString(EXTRA_TYPE);

        initView();

        requestData();
    }

    private void initView() {

        if (Build.VERSION.SDK_INT >= 21) {
            appbarLayout.setOutlineProvider(null);
            collapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        adapter = new FragmentAdapter(getChildFragmentManager());
        adapter.addFragment(dataItemNewFrag = DataItemNewFrag.newInstance("", type, "", "", 1), "");
        viewPager.setAdapter(adapter);

        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // 数据
                requestData();

                // 战报
                if (dataItemNewFrag != null) {
                    dataItemNewFrag.updateFlush();
                }
            }
        });

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {//完全展开
                    mPtrLayout.setEnabled(true);
                } else {
                    mPtrLayout.setEnabled(false);
                }
            }
        });

        // 横向滑动时不触发下拉刷新
        mPtrLayout.disableWhenHorizontalMove(true);

        headView.setOnCallback(new HeadDataChildNewView.OnCallback() {
            @Override
            public void onSelectLeagues() {
                if (ListUtils.isEmpty(leaguesList) || null == selectLeaguesDialog) {
                    mapLeagueList();
                } else {
                    selectLeaguesDialog.show(getFragmentManager(), "");
                }
            }
        });
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_pulish) {
            startActivity(new Intent(getContext(), PublishEventActivity.class)
                    .putExtra(DataChildNewFrag.EXTRA_TYPE, type)
            );
        }
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getDataRepo()
                .index(type)
                .subscribe(new RxSubscribe<DataIndexTopEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(DataIndexTopEntity entity) {
                        headView.setData(entity);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        mPtrLayout.refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        mPtrLayout.refreshComplete();
                        setLoadingViewGone();
                    }
                });
    }

    /**
     * 获取全部联赛列表.
     */
    protected void mapLeagueList() {
        ZMRepo.getInstance().getDataRepo()
                .mapLeagueList(type)
                .subscribe(new RxSubscribe<ListEntity<LeaguesFilterEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<LeaguesFilterEntity> entity) {
                        if (null == entity) {
                            return;
                        }

                        leaguesList = entity.getLeagues();

                        if (null == selectLeaguesDialog) {
                            selectLeaguesDialog = SelectLeaguesDialog.getInstance((ArrayList) entity.getData())
                                    .setOnCallback(new SelectLeaguesDialog.OnCallback() {
                                        @Override
                                        public void onSure(String year, TypeNameEntity item) {
                                            headView.updateLeagues(item.getName());
                                            getIndexBoard(item.getId(), item.getName(), type);
                                        }
                                    });
                        }

                        selectLeaguesDialog.show(getFragmentManager(), "");
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

    /**
     * 选择联赛
     */
    protected void getIndexBoard(final String league_id, final String leagueName, String type) {
        ZMRepo.getInstance().getDataRepo()
                .getIndexBoard(league_id, type)
                .subscribe(new RxSubscribe<LeagueBoardEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(LeagueBoardEntity entity) {
                        headView.setLeagueid(league_id, leagueName);
                        headView.setLeagueBoardBean(entity);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

    Unbinder unbinder;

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
