/*
 * Shows one expert's profile above a paged list of that expert's forecast articles, and lets a
 * logged-in user follow or unfollow the expert. The expert code comes from the fragment arguments.
 * Each refresh resets the page and fires two independent requests: one for the profile, which
 * fills both header views and caches detailBean, and one for the article page. The follow state
 * lives in detailBean. It is changed by the follow and unfollow calls or by an
 * UpdateExpertAttentionEvent, and after either the top view is redrawn. The fragment registers
 * with EventBus in initData and unregisters in onDestroy.
 */
package com.veldanor.moudle.forecast.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.forecast.act.ForecastArticleDetailActivity;
import com.veldanor.moudle.forecast.view.ExpertDetailTopView;
import com.veldanor.moudle.forecast.view.ForecastArticleNewCompt;
import com.veldanor.moudle.forecast.view.HeadExpertDetailView;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.even.UpdateExpertAttentionEvent;
import com.dorberel.base.entity.forecast.ExpertDetailEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 专家详情
 */

public class ExpertDetailFrag extends BaseRVFragment {

    /**
     * Shared key: ExpertRankChildFrag writes the expert code under it and ExpertDetailActivity
     * reads it back from its intent.
     */
    public static final String EXTRA_EXPERT_CODE = "extra_expert_code";
    private String expertCode;
    private ExpertDetailTopView topView;
    private HeadExpertDetailView headView;
    /**
     * Profile detail from the last successful detail request; null until then, and the follow
     * toggle and event handler check it first.
     */
    private ExpertDetailEntity.DetailBean detailBean;

    /**
     * Stores the code in the arguments bundle, so it is kept when the fragment is recreated;
     * initData reads it back.
     */
    public static ExpertDetailFrag newInstance(String expertCode) {

        Bundle args = new Bundle();
        args.putString(EXTRA_EXPERT_CODE, expertCode);
        ExpertDetailFrag fragment = new ExpertDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<ExpertEntity, BaseViewHolder>(R.layout.compt_forecast_article_new) {

            @Override
            protected void convert(BaseViewHolder helper, final ExpertEntity item) {
                // The cast relies on the root view of the item layout being a
                // ForecastArticleNewCompt.
                ForecastArticleNewCompt compt = (ForecastArticleNewCompt) helper.itemView;
                compt.setDataExpertDetail(item, false);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the article detail screen; the extra key must match the one
                        // ForecastArticleDetailActivity reads.
                        getContext().startActivity(new Intent(getContext(), ForecastArticleDetailActivity.class).putExtra("extra_article_code", item.getArticle_code()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // Must be set before the refresh below, since both requests send expertCode.
        expertCode = getArguments().getString(EXTRA_EXPERT_CODE);

        addHead();

        // Triggers the initial refresh through the pull-to-refresh layout; the requests themselves
        // are issued from onPullToRefresh.
        mPtrLayout.autoRefresh(true, 500);

        // Registered here and released in onDestroy so onSubscribe can receive follow-state
        // changes reported elsewhere.
        registerEventBus();
    }

    private void addHead() {
        topView = new ExpertDetailTopView(getContext());
        // The top view reports back-button and follow taps through this callback.
        topView.setOnCallback(new ExpertDetailTopView.OnCallback() {
            @Override
            public void onBack() {
                getActivity().finish();
            }

            @Override
            public void onAttention() {
                // 关注专家
                followAuthorClick();
            }
        });
        // The top view goes through the fragment's own header method, while the profile view below
        // is added straight to the adapter.
        addHeaderView(topView);

        headView = new HeadExpertDetailView(getContext());

        // With this flag the adapter keeps the headers visible even when the article list is empty
        // and the empty view is shown.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(headView);
    }

    @Override
    protected void onLoadMore() {
        // Advances to the next page; loadMoreSuccess or loadMoreFail in requestData then settles
        // the load-more state.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // Resets to the first page and also reloads the profile, so the follow state and header
        // data refresh together with the list.
        mPage = DEFAULT_PAGE_START;
        getExpertDetail();
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance().getForecastRepo().getExpertArticleList(expertCode, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<ExpertEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracked with the fragment's other subscriptions so the request can be
                        // disposed of along with them.
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ExpertEntity> listEntity) {

                        if (listEntity != null) {
                            loadMoreSuccess(listEntity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Ends the load-more state before showing the server message.
                        loadMoreFail();

                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // Installs the empty view only once, after the first request completes, so
                        // the placeholder does not appear before any response; later completions
                        // find it already set.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无方案");
                            emptyView.showHeightWarp();
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    private void getExpertDetail() {
        // The second argument is always sent as a fixed 1.
        ZMRepo.getInstance().getForecastRepo().getExpertDetail(expertCode, 1)
                .subscribe(new RxSubscribe<ExpertDetailEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ExpertDetailEntity entity) {

                        // A null response is skipped, keeping the previous detailBean and header
                        // contents.
                        if (entity == null) return;

                        // Cached for the follow toggle and for matching incoming
                        // UpdateExpertAttentionEvent objects by expert id.
                        detailBean = entity.getDetail();

                        topView.setData(entity);
                        headView.setData(entity);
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
     * 关注或取消关注作者事件
     */
    public void followAuthorClick() {

        // Does nothing, and shows no message, until the profile has loaded or while no user is
        // logged in.
        if (detailBean == null || !UserMgrImpl.getInstance().isLogin())
            return;

        // Picks the call from the cached state: an already followed expert is unfollowed,
        // otherwise followed.
        if (detailBean.isAttention())
            delFollowAuthor();
        else
            followAuthor();
    }

    /**
     * 关注作者
     */
    private void followAuthor() {
        ZMRepo.getInstance().getMineRepo().followExpert(detailBean.getExpert_id())
                .subscribe(new RxSubscribe<ResultEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity resultEntity) {
                        if (detailBean == null) return;

                        CmToast.show(getContext(), "关注成功");

                        // Marks the cached detail as followed by giving ufe_id a value, then
                        // redraws the top view from isAttention.
                        detailBean.setUfe_id("1");
                        topView.setAttention(detailBean.isAttention());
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
     * 取消关注作者
     */
    private void delFollowAuthor() {
        ZMRepo.getInstance().getMineRepo().delFollowExpert(detailBean.getExpert_id())
                .subscribe(new RxSubscribe<ResultEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity resultEntity) {
                        if (detailBean == null) return;

                        CmToast.show(getContext(), "取消关注成功");

                        // Clearing ufe_id marks the cached detail as not followed before the top
                        // view is redrawn.
                        detailBean.setUfe_id(null);
                        topView.setAttention(detailBean.isAttention());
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


    @Subscribe
    public void onSubscribe(UpdateExpertAttentionEvent entity) {

        // Ignores events without an expert id and events that arrive before the profile has
        // loaded.
        if (entity == null || TextUtils.isEmpty(entity.getExpert_id()) || detailBean == null)
            return;

        // Only events for this expert apply; their ufe_id is copied so isAttention reflects the
        // change the event reports.
        if (entity.getExpert_id().equals(detailBean.getExpert_id())) {
            detailBean.setUfe_id(entity.getUfe_id());
            topView.setAttention(detailBean.isAttention());
        }
    }

    @Override
    public void onDestroy() {
        // Guarded so unregister runs only if the registration from initData actually happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

}
