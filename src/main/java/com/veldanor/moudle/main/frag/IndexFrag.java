package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.dialog.RankExplainDialog;
import com.veldanor.dialog.RankLoginExplainDialog;
import com.veldanor.moudle.forecast.act.ForecastMainActivity;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.adapter.ForecastMatchAdapter;
import com.veldanor.moudle.main.utils.JumpToUtils;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.main.view.HeadIndexView;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.moudle.mine.act.MyMessageActivity;
import com.veldanor.moudle.mine.act.TaskActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.adapter.FragmentAdapter;
import com.dorberel.base.entity.BannerEntity;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.index.ActiveLeagueEntity;
import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.StatusBarHeight;
import com.dorberel.base.widget.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@LayoutRes(resId = R.layout.frag_index)
public class IndexFrag extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.status_bar)
    StatusBarHeight statusBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.head_index_view)
    HeadIndexView headIndexView;
    @BindView(R.id.ptr_layout)
    PtrClassicRefreshLayout mPtrLayout;

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BaseQuickAdapter<IndexTitleEntity, BaseViewHolder> mAdapter;
    private ArrayList<IndexChildFrag> dataFrags;
    private FragmentAdapter adapter;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

        // initView must run first, because the type list callback writes to mAdapter and the
        // refresh handler needs mPtrLayout.
        initView();
        requestBanner();
        getTypeList();
        requestData();
        getLeadNewsList();
        getUnreadNum();

        if(!UserMgrImpl.getInstance().isAuditStatues() && !UserMgrImpl.getInstance().isAuditStatues2()){
            // An empty stored value means the dialog has not been shown yet.
            String is_first_rank = (String) SharePreferenceUtil.getPreference(getContext(), "is_first_rank", "");
            boolean isFirst = TextUtils.isEmpty(is_first_rank);

            if (isFirst) {
                // The flag is saved before the dialog is shown, so the dialog appears once even if
                // it is never confirmed.
                SharePreferenceUtil.savePreference(getContext(), "is_first_rank", "is_first_rank");
                RankExplainDialog.getInstance()
                        .setOnCallback(new RankExplainDialog.OnCallback() {
                            @Override
                            public void onSure() {
                                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Guide_newuser));

                                UserMgrImpl.getInstance().isLogin();
                            }
                        }).show(getFragmentManager(), "");
            }
        }
    }

    private void initView() {

        if (Build.VERSION.SDK_INT >= 21) {
            // A null outline provider removes the app bar's elevation shadow. Outline providers
            // need API 21 or later.
            appbarLayout.setOutlineProvider(null);
            collapsingToolbarLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }

        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestBanner();
                requestData();
                // dataFrags stays null until the type list has loaded. Until then a refresh only
                // reloads the banner and leagues.
                if(dataFrags != null){
                    dataFrags.get(viewPager.getCurrentItem()).flush();
                }
            }
        });

        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means the app bar is fully expanded. Pull-to-refresh is allowed
                // only then, so it does not compete with collapsing the header.
                if (i == 0) {
                    mPtrLayout.setEnabled(true);
                } else {
                    mPtrLayout.setEnabled(false);
                }
            }
        });

        // Horizontal swipes go to the tab strip and the pager instead of starting a refresh.
        mPtrLayout.disableWhenHorizontalMove(true);

        mAdapter = new BaseQuickAdapter<IndexTitleEntity, BaseViewHolder>(R.layout.item_index_title) {

            @Override
            protected void convert(BaseViewHolder helper, IndexTitleEntity item) {
                TabTextView tabTextView = helper.getView(R.id.tv_hot);
                final View viewSelect = helper.getView(R.id.view_hot_select);
                final View view = helper.getView(R.id.view_15dp);
                tabTextView.updateSeletedStatues(item.isSelect());
                tabTextView.setTextStr(item.getType_name());
                viewSelect.setVisibility(item.isSelect() ? View.VISIBLE :View.INVISIBLE);

                view.setVisibility(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() ==  mAdapter.getData().size() - 1 ? View.INVISIBLE :View.GONE);


                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The header count is subtracted so the tab index matches the page index
                        // in dataFrags.
                        viewPager.setCurrentItem(helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount());

                    }
                });
            }
        };

        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitle.setLayoutManager(mLinearLayoutManager);
        rvTitle.setAdapter(mAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted tab in step with swipes as well as with tab clicks.
                change(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        headIndexView.setOnCallback(new HeadIndexView.OnCallback() {
            @Override
            public void onTask() {
                if (UserMgrImpl.getInstance().isLogin()) {
                    MobclickAgent.onEvent(mContext, getResources().getString(R.string.Home_earnmoney));
                    startActivity(new Intent(getContext(), TaskActivity.class));
                }
            }

            @Override
            public void onRank() {
                // In either audit state, the rank entry opens a fixed information page instead of
                // the H5 ranking.
                if(UserMgrImpl.getInstance().isAuditStatues2() || UserMgrImpl.getInstance().isAuditStatues()){
                    startActivity(new Intent(getContext(), InformationDetailActivity.class)
                            .putExtra("extra_infos_id", "181"));
                }else{
                    if (UserMgrImpl.getInstance().isLogin()) {
                        MobclickAgent.onEvent(mContext, getResources().getString(R.string.Home_ranking));
                        startActivity(new Intent(getContext(), H5Activity.class)
                                .putExtra("url", UrlConstant.PAIWEI1));
                    }
                }

            }

            @Override
            public void onForecast() {
                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Home_prediction));
                startActivity(new Intent(getContext(), ForecastMainActivity.class));
            }

            @Override
            public void onMessage() {
                if (UserMgrImpl.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), MyMessageActivity.class));

                }
            }
        });


    }

    public void updateHeadTaskVisible(int visible){
        if(headIndexView != null)
        headIndexView.updateHeadTaskVisible(visible);
    }

    /**
     * Leaves exactly one tab selected. A position outside the list clears every tab.
     */
    private void change(int position) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setSelect(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    protected void getLeadNewsList() {
        ZMRepo.getInstance().getIndexRepo().getLeadNewsList()
                .subscribe(new RxSubscribe<ListEntity<IndexHeadLineEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexHeadLineEntity> entity) {
                        if (entity == null || ListUtils.isEmpty(entity.getData())) return;

                        ArrayList<String> headList = new ArrayList<>();
                        for (int i = 0; i < entity.getData().size(); i++) {
                            headList.add(entity.getData().get(i).getTitle());
                        }
                        headIndexView.initText(headList, entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        // Each of the initial requests hides the loading view when it completes,
                        // so whichever finishes first removes it.
                        setLoadingViewGone();
                    }
                });

    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance().getIndexRepo().activeLeague()
                .subscribe(new RxSubscribe<ListEntity<ActiveLeagueEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ActiveLeagueEntity> entity) {
                        // A null or empty data list is still passed to the header.
                        if (entity == null) return;
                        headIndexView.initMatch(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    protected void getTypeList() {
        ZMRepo.getInstance().getIndexRepo().getTypeList()
                .subscribe(new RxSubscribe<ListEntity<IndexTitleEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<IndexTitleEntity> entity) {
                        if (entity == null || ListUtils.isEmpty(entity.getData())) return;
                        // The first tab is marked selected to match the pager's initial page 0.
                        entity.getData().get(0).setSelect(true);
                        mAdapter.setNewData(entity.getData());
                        // The pages are rebuilt in the same order as the tabs. This keeps a tab
                        // index equal to its page index.
                        dataFrags = new ArrayList<>();
                        adapter = new FragmentAdapter(getChildFragmentManager());

                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            IndexChildFrag indexChildFrag = IndexChildFrag.newInstance(mAdapter.getData().get(i).getType());
                            dataFrags.add(indexChildFrag);
                            adapter.addFragment(indexChildFrag,"");
                        }
                        viewPager.setAdapter(adapter);
                        // Keeps every child page alive, so switching tabs does not recreate it.
                        // For example, 5 tabs give a limit of 4.
                        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }


    private Timer timer;

    private void requestBanner() {
        ZMRepo.getInstance().getMineRepo().getBannerList(1)
                .subscribe(new RxSubscribe<ListEntity<BannerEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<BannerEntity> entity) {
                        if (entity == null || ListUtils.isEmpty(entity.getData()))
                            return;
                        final ForecastMatchAdapter adapterMatch = new ForecastMatchAdapter(entity.getData(), getContext());
                        adapterMatch.setOnItemClickListener(new ForecastMatchAdapter.OnItemClickListener() {
                            @Override
                            public void itemClick(int clickPosition, BannerEntity entity) {
                                if (entity == null) return;
                                MobclickAgent.onEvent(mContext, getResources().getString(R.string.Home_banner));
                                JumpToUtils.bannerJumpTo(getContext(), entity.getJump_type(), entity.getJump_url());
                            }
                        });
                        headIndexView.initBannerMatch(entity.getData(), adapterMatch);
                        // Without a banner pager there is nothing to auto-advance, so no timer is
                        // started.
                        if (headIndexView.getViewPager() == null)
                            return;
                        // A refresh loads the banner again. Cancelling the old timer stops two
                        // tasks from advancing the pager at once.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            public void run() {
                                // TimerTask runs on a background thread, so the pager is only
                                // touched on the UI thread.
                                _mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Auto-advance the banner, jumping back once the position grows too large
                                        if (headIndexView.getViewPager().getCurrentItem() > 20000) {
                                            // Past position 20000 the pager jumps back to a
                                            // multiple of the banner count. For example, 4 banners
                                            // give item 400.
                                            headIndexView.getViewPager().setCurrentItem(entity.getData().size() * 100);
                                        } else
                                            headIndexView.getViewPager().setCurrentItem(headIndexView.getViewPager().getCurrentItem() + 1);
                                    }
                                });
                            }
                        };
                        // The first advance comes after 3 s, then every 3 s.
                        timer.schedule(timerTask, 3000, 3000);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        mPtrLayout.refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        // Only the banner request ends the pull-to-refresh animation.
                        mPtrLayout.refreshComplete();
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A guest never fetches the unread count, and the badge is cleared.
        if (!UserMgrImpl.getInstance().isGuest()) {
            getUnreadNum();
        }else{
            if(headIndexView != null){
                headIndexView.updateReadNum(false);
            }
            return;
        }
    }

    private void getUnreadNum() {
        // A guest has no messages, so no request is sent.
        if (UserMgrImpl.getInstance().isGuest()) return;
        ZMRepo.getInstance().getMineRepo().getUnreadNum()
                .subscribe(new RxSubscribe<ResultObjectEntity<ResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<ResultEntity> entity) {
                        if(entity == null || entity.getData() == null || headIndexView == null) {
                            return;
                        }
                        if(headIndexView != null){
                            headIndexView.updateReadNum(entity.getData().isUnreadNum());
                        }
                    }
                    @Override
                    protected void _onError(String retCode, String retMsg) {
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any exception here, for example when the headline view is not yet set up, is
            // ignored.
            headIndexView.getText().startAutoScroll();
        }catch (Exception ex){}

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            headIndexView.getText().stopAutoScroll();
        }catch (Exception ex){}
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the task from posting to the activity after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onLogin(UserEntity userEntity) {
        super.onLogin(userEntity);

        if(!UserMgrImpl.getInstance().isAuditStatues() && !UserMgrImpl.getInstance().isAuditStatues2()){
            // This key is separate from is_first_rank, so the login dialog shows once even for
            // users who have already seen the rank dialog.
            String is_first_login123 = (String) SharePreferenceUtil.getPreference(getContext(), "is_first_login123", "");
            boolean isFirst = TextUtils.isEmpty(is_first_login123);

            if (isFirst) {
                // The dialog waits 500 ms after login and is then posted to the UI thread. Any
                // failure to show it is ignored.
                TimerTask task = new TimerTask() {
                    public void run() {
                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The flag is written before showing, so a failed show still
                                    // counts as shown.
                                    SharePreferenceUtil.savePreference(getContext(), "is_first_login123", "is_first_login");
                                    RankLoginExplainDialog.getInstance()
                                            .show(getFragmentManager(), "");
                                }catch (Exception ex){

                                }
                            }
                        });
                    }
                };
                // This local one-shot timer is separate from the banner timer and is not cancelled
                // in onDestroy.
                Timer timer = new Timer();
                timer.schedule(task, 500);
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding made here is released in onDestroyView, and each view creation must be
        // paired with exactly one unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
