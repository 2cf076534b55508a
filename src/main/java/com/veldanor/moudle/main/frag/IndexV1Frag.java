/*
 * Builds the home screen fragment: a banner carousel, an icon grid with four fixed shortcut
 * images, a horizontal list of active leagues, and a scrolling headline barrage. init first wires
 * the views and adapters in initView, then starts four independent network requests; each request
 * registers its Disposable through addSubscription and writes its result into its own views.
 * Pull-to-refresh reissues three of the requests, and the headline request runs again only when no
 * headlines are held. Two layout listeners compare the heights of llAll and llContent to decide
 * whether the barrage is shown. ButterKnife binding in onCreateView and unbinding in onDestroyView
 * bound the lifetime of every view field, while onResume and onPause start and stop the barrage.
 * The audit status from UserMgrImpl switches some titles, images and click destinations.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.adapter.IndexMatchAdapter;
import com.veldanor.moudle.main.utils.JumpToUtils;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.veldanor.widget.BarrageView;
import com.dorberel.base.entity.BannerEntity;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.index.ActiveLeagueEntity;
import com.dorberel.base.entity.index.IndexHeadLineEntity;
import com.dorberel.base.event.MainToIndexEvent;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.task.TaskHelper;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.StatusBarHeight;
import com.dorberel.base.widget.banner.AutoScrollCycleBannerView;
import com.dorberel.base.widget.banner.BannerCallBack;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout is declared by annotation rather than inflated here; onCreateView relies on
 * super.onCreateView to produce the root view that ButterKnife binds.
 */
@LayoutRes(resId = R.layout.frag_index_v1)
public class IndexV1Frag extends BaseFragment {

    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rv_icon)
    RecyclerView rvIcon;
    @BindView(R.id.AutoScrollCycleBannerView)
    AutoScrollCycleBannerView bannerView;
    @BindView(R.id.rv_match)
    RecyclerView rvMatch;
    @BindView(R.id.barrageView)
    BarrageView barrageView;
    /**
     * Set in onCreateView and released in onDestroyView, so the BindView fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_rank)
    ImageView ivRank;
    @BindView(R.id.iv_kabi)
    ImageView ivKabi;
    @BindView(R.id.iv_forecast)
    ImageView ivForecast;
    @BindView(R.id.iv_article)
    ImageView ivArticle;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.status_bar)
    StatusBarHeight statusBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Grid adapter for the icon row; requestIconImg replaces its whole data set with only the
     * entries whose banner_id belongs to the grid group.
     */
    private BaseQuickAdapter<BannerEntity, BaseViewHolder> mIconAdapter;
    private IndexMatchAdapter mMatchAdapter;
    /**
     * Last non-empty headline list. The refresh handler refetches headlines only while this is
     * null or empty, so once headlines are loaded a pull-down does not reload them.
     */
    private List<IndexHeadLineEntity> indexHeadLineEntities;
    /**
     * Overwritten by every non-null banner response; the carousel is set up from the same list.
     */
    private List<BannerEntity> bannerList;
     //排行榜
    private BannerEntity rankBannerEntity;

    //卡比数据
    private BannerEntity kabiBannerEntity;

    //专家预测
    private BannerEntity forecastBannerEntity;

    //文章列表
    private BannerEntity articleBannerEntity;

    @Override
    protected String getTitle() {
        return null;
    }

    /**
     * Returning true asks the base fragment to show a loading view; setLoadingViewGone in the
     * headline request is what removes it.
     */
    @Override
    protected boolean isShowLoadingView() {
        return true;
    }
    /**
     * Measured height of llAll, 0 until its first non-zero layout pass; compared with
     * heightllContent to decide barrage visibility.
     */
    private int  height;
    private int  heightllContent;


    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // Views and adapters must exist before the requests start, because each response writes
        // into mIconAdapter, mMatchAdapter, bannerView or barrageView.
        initView();
        // The four requests run concurrently, and their responses may arrive in any order.
        requestBanner();
        requestMatch();
        requestIconImg();
        getLeadNewsList();
        // Both listeners apply the same visibility rule, so whichever height is measured last
        // decides it, and until then the other height is still 0. Example: llAll measured at 1800
        // px while llContent is still 0 gives 1800 > 0, so the barrage shows for now.
        ViewTreeObserver vto2 = llAll.getViewTreeObserver();         //  Measure the layout height
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = llAll.getMeasuredHeight();
                // A zero height keeps the listener registered, so later layout passes retry the
                // measurement.
                if (height != 0) {      // Delete triggers when receiving values
                    llAll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // The barrage shows only when llAll is strictly taller than llContent; equal
                // heights hide it.
                barrageView.setVisibility(height>heightllContent?View.VISIBLE:View.GONE);

            }
        });

        ViewTreeObserver vto3 = llContent.getViewTreeObserver();         //  Measure the layout height
        vto3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                heightllContent = llContent.getMeasuredHeight();
                if (heightllContent != 0) {      // Delete triggers when receiving values
                    llContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // Same rule as the llAll listener, run again here because this height may be the
                // one measured second.
                barrageView.setVisibility(height>heightllContent?View.VISIBLE:View.GONE);

            }
        });
    }

    /**
     * A shortcut does nothing until requestIconImg has stored its entity, so taps made before the
     * icon list arrives are ignored.
     */
    @OnClick({R.id.iv_rank, R.id.iv_kabi, R.id.iv_forecast, R.id.iv_article})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_article:
                if (articleBannerEntity == null) {
                    return;
                }
                // The article shortcut ignores its entity's jump data; it only posts an event
                // asking for the INDEX_MATCH page, with the flag set to true.
                EventBus.getDefault().post(new MainToIndexEvent(MainFragment.INDEX_MATCH,true));
                break;
            case R.id.iv_kabi:
                if (kabiBannerEntity == null) {
                    return;
                }
                JumpToUtils.bannerJumpTo(getContext(), kabiBannerEntity.getJump_type(), kabiBannerEntity.getJump_url());
                break;
            case R.id.iv_forecast:
                if (forecastBannerEntity == null) {
                    return;
                }
                // In audit status the forecast and rank shortcuts open InformationDetailActivity,
                // passing the entity's check_jump_url as extra_infos_id, instead of following the
                // normal jump type and URL.
                if (UserMgrImpl.getInstance().isAuditStatues()) {
                    startActivity(new Intent(getContext(), InformationDetailActivity.class).putExtra("extra_infos_id", forecastBannerEntity.getCheck_jump_url()));
                    return;
                }
                JumpToUtils.bannerJumpTo(getContext(), forecastBannerEntity.getJump_type(), forecastBannerEntity.getJump_url());
                break;
            case R.id.iv_rank:
                if (rankBannerEntity == null) {
                    return;
                }
                if (UserMgrImpl.getInstance().isAuditStatues()) {
                    startActivity(new Intent(getContext(), InformationDetailActivity.class).putExtra("extra_infos_id", rankBannerEntity.getCheck_jump_url()));
                    return;
                }
                JumpToUtils.bannerJumpTo(getContext(), rankBannerEntity.getJump_type(), rankBannerEntity.getJump_url());
                break;
        }
    }

    private void initView() {
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ended as soon as it starts, so pulling up loads nothing.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The match request is the one that stops the refresh spinner, on either
                // completion or error.
                requestMatch();
                requestIconImg();
                requestBanner();
                // Headlines are refetched only when none have been loaded yet.
                if (ListUtils.isEmpty(indexHeadLineEntities)) {
                    getLeadNewsList();
                }
            }
        });


        mIconAdapter = new BaseQuickAdapter<BannerEntity, BaseViewHolder>(R.layout.item_index_icon_list) {
            @Override
            protected void convert(BaseViewHolder helper, final BannerEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_content);
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                ImageView ivHot = helper.getView(R.id.iv_hot);
                tvTitle.setText(item.getPic_name());
                BitmapHelper.bind(ivIcon, item.getPic_url());
                // The hot badge shows only when flag is the string "1". Its background is cast to
                // AnimationDrawable, so the item layout's iv_hot background must be an
                // AnimationDrawable or the cast throws; the animation starts on every bind, even
                // when the badge is hidden.
                ivHot.setVisibility(("1".equals(item.getFlag())) ? View.VISIBLE : View.GONE);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivHot.getBackground();
                animationDrawable.start();
                // These title overrides run after the default pic_name is set, so they take
                // precedence. Id "38" is overridden only in audit status, while id "35" is always
                // overridden.
                if ("38".equals(item.getBanner_id()) && UserMgrImpl.getInstance().isAuditStatues()) {
                    tvTitle.setText("赛程");
                }
                if ("35".equals(item.getBanner_id())) {
                    tvTitle.setText("关注");
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In audit status a tap on id "34" shows a toast instead of navigating;
                        // every other tap goes through JumpToUtils with the item's jump type and
                        // URL.
                        if ("34".equals(item.getBanner_id()) && UserMgrImpl.getInstance().isAuditStatues()) {
                            CmToast.show(getContext(), "正在加紧开发中，敬请期待！");
                        } else {
                            JumpToUtils.bannerJumpTo(getContext(), item.getJump_type(), item.getJump_url());
                        }

                    }
                });
            }
        };
        // Five columns, with vertical scrolling turned off so that vertical drags are left to the
        // outer ScrollView.
        GridLayoutManager linearLayoutManager= new GridLayoutManager(getContext(),5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvIcon.setLayoutManager(linearLayoutManager);
        rvIcon.setAdapter(mIconAdapter);

        // Rounds the carousel's corners by 5 dp, computing the outline from the view's current
        // width and height.
        bannerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimenTransitionUtil.dp2px(getContext(), 5.0f));
            }
        });
        // Without this call the outline would only shape the shadow and the corners would not be
        // clipped.
        bannerView.setClipToOutline(true);

        // Starts with an empty list, which requestMatch later replaces.
        mMatchAdapter = new IndexMatchAdapter(new ArrayList<ActiveLeagueEntity>(), getContext());
        rvMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMatch.setAdapter(mMatchAdapter);
        mMatchAdapter.setCallback(new IndexMatchAdapter.OnClickCallback() {
            @Override
            public void onClick(ActiveLeagueEntity item, int position) {
                // Types 1 and 2 are the values given to the ActiveLeagueEntity constructors in
                // requestMatch for the added leading and trailing entries. Type 0 opens
                // MatchDetailActivity with the item's match_id and type, and any other type is
                // ignored.
                switch (item.getItemType()) {
                    case 0:
                        startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("extra_match_id", item.getMatch_id()).
                                putExtra("extra_type",item.getType()));
                        break;
                    case 1:
                        break;
                    case 2:
                        EventBus.getDefault().post(new MainToIndexEvent(MainFragment.INDEX_MATCH));
                        break;
                }

            }
        });

    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rebinding every icon cell re-evaluates the audit-status titles and click rules and
        // restarts the hot-badge animations each time the fragment becomes visible.
        if (mIconAdapter != null) {
            mIconAdapter.notifyDataSetChanged();
        }
    }

    private void requestBanner() {
        // Fetches banner list 1 for the carousel.
        ZMRepo.getInstance().getMineRepo().getBannerList(1)
                .subscribe(new RxSubscribe<ListEntity<BannerEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<BannerEntity> entity) {
                        // A null response is dropped; initBanner separately ignores an empty list.
                        if (entity == null) {
                            return;
                        }
                        bannerList = entity.getData();
                        initBanner(entity.getData());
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
     * Fetches banner list 11 and sorts it by banner_id. Five ids fill the icon grid in server
     * order, four ids each fill one shortcut image and its entity field, and entries with any
     * other id or an empty id are dropped.
     */
    private void requestIconImg() {
        ZMRepo.getInstance().getMineRepo().getBannerList(11)
                .subscribe(new RxSubscribe<ListEntity<BannerEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<BannerEntity> entity) {
                        // A null or empty response leaves the grid and the shortcuts untouched.
                        if (entity == null || ListUtils.isEmpty(entity.getData())) {
                            return;
                        }
                        List<BannerEntity> topImgList = new ArrayList<>();
                        for (int i = 0; i < entity.getData().size(); i++) {

                            if (TextUtils.isEmpty(entity.getData().get(i).getBanner_id())) {
                                continue;
                            }

                            // Ids "35", "34" and "38" fall through to the same add as "36" and
                            // "37". The switch has no default, so unknown ids are skipped.
                            switch (entity.getData().get(i).getBanner_id()) {
                                //关注
                                case "35":
                                case "34":
                                    //赛程
                                case "38":
                                case "36":
                                case "37":
                                    topImgList.add(entity.getData().get(i));
                                    break;
                                case "39":
                                    rankBannerEntity = entity.getData().get(i);
                                    // Rank and forecast use check_pic_url in audit status,
                                    // matching the different destination onClick chooses for them
                                    // in that state; kabi and article always use pic_url.
                                    BitmapHelper.loadRoundImage(ivRank, UserMgrImpl.getInstance().isAuditStatues() ? entity.getData().get(i).getCheck_pic_url() : entity.getData().get(i).getPic_url());
                                    break;
                                case "40":
                                    kabiBannerEntity = entity.getData().get(i);
                                    BitmapHelper.loadRoundImage(ivKabi, entity.getData().get(i).getPic_url());
                                    break;
                                case "41":
                                    forecastBannerEntity = entity.getData().get(i);
                                    BitmapHelper.loadRoundImage(ivForecast, UserMgrImpl.getInstance().isAuditStatues() ? entity.getData().get(i).getCheck_pic_url() : entity.getData().get(i).getPic_url());
                                    break;
                                case "42":
                                    articleBannerEntity = entity.getData().get(i);
                                    BitmapHelper.loadRoundImage(ivArticle, entity.getData().get(i).getPic_url());
                                    break;

                            }
                        }
                        // The grid is replaced even when no entries matched, which leaves it
                        // empty. Shortcut fields set by an earlier response stay set when a later
                        // response omits their id.
                        mIconAdapter.setNewData(topImgList);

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


    protected void requestMatch() {
        ZMRepo.getInstance().getIndexRepo().activeLeague()
                .subscribe(new RxSubscribe<ListEntity<ActiveLeagueEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ActiveLeagueEntity> entity) {
                        if (entity == null || entity.getData() == null) {
                            return;
                        }
                        // Modifies the server list in place: a summary entry built from today's
                        // match count and day time goes to index 0, and an entry of type 2 goes to
                        // the end. Example: three leagues become five items, namely the summary,
                        // the three leagues and the trailing entry.
                        entity.getData().add(0, new ActiveLeagueEntity(entity.getToday_match_num(), entity.getDay_time(), 1));
                        entity.getData().add(new ActiveLeagueEntity(2));
                        mMatchAdapter.setNewData(entity.getData());

                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The spinner is stopped on both error and completion, so every refresh
                        // ends in this request.
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    protected void _onComplete() {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                });
    }

    public void initBanner(List<BannerEntity> list) {
        // bannerView is null after onDestroyView has unbound the views, so a response that arrives
        // late returns here.
        if (bannerView == null || ListUtils.isEmpty(list)) {
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setIndicatorColor(getResources().getColor(R.color.transparent), getResources().getColor(R.color.white), getResources().getColor(R.color.white_a50));
        bannerView.setIndicatorHorizonalSpace(20);
        bannerView.setIndicatorPosition(5);
        // Each banner response calls setup again with the new list and then restarts auto-scroll.
        bannerView.setup(list, new BannerCallBack.ImageListener<BannerEntity>() {
            @Override
            public void display(BannerEntity item, ImageView imageView) {
                // Items without a pic_url leave the recycled ImageView as it was.
                if (item == null || TextUtils.isEmpty(item.getPic_url())) {
                    return;
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                BitmapHelper.loadRoundImage(imageView, item.getPic_url());
            }

            @Override
            public void onClick(BannerEntity item, int position, View v) {
                // Carousel taps use the same JumpToUtils routing as the icon grid, with no
                // audit-status branch.
                JumpToUtils.bannerJumpTo(getContext(), item.getJump_type(), item.getJump_url());
            }
        });
        bannerView.startAutoScroll();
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
                        // An empty headline response hides the barrage right away.
                        if (entity == null || ListUtils.isEmpty(entity.getData())) {
                            barrageView.setVisibility(View.GONE);
                            return;
                        }
                        // Storing the list tells the refresh handler that headlines are already
                        // loaded.
                        indexHeadLineEntities = entity.getData();
                        barrageView.setDataList(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // On error the loading view is hidden at once, without the delay used on
                        // completion.
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {

                        // Only this request hides the loading view, 500 ms after it completes (or at once on error).
                        TaskHelper.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setLoadingViewGone();
                            }
                        }, 500);

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The barrage scrolls only while the fragment is resumed, and onPause stops it.
        setVisiableView(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setVisiableView(false);

    }

    public void setVisiableView(boolean visiable) {
        // The guard tests bannerView, but ButterKnife's unbind clears barrageView along with it,
        // so neither view is touched after onDestroyView.
        if (bannerView == null) {
            return;
        }
        if (visiable) {
            barrageView.start();

        } else {
            barrageView.stop();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The base class creates the root view first, so every BindView field stays null until
        // this bind returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, which is why initBanner and setVisiableView
        // check bannerView for null.
        unbinder.unbind();
    }


}
