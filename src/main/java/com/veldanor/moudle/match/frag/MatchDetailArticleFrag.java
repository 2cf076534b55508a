/*
 * Lists the articles attached to one match, page by page, in the list provided by BaseRVFragment.
 * initData reads the match id and type and starts a refresh. A refresh resets the page and
 * load-more advances it, and both call requestData, which hands each page to loadMoreSuccess.
 * Tapping an article opens its detail screen.
 */
package com.veldanor.moudle.match.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.forecast.act.ForecastArticleDetailActivity;
import com.veldanor.moudle.forecast.view.ForecastArticleCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

/**
 * 赛程详情方案
 */
public class MatchDetailArticleFrag extends BaseRVFragment {
    /**
     * Uses the same literal keys that initData reads back.
     */
    public static MatchDetailArticleFrag newInstance(String matchId, String type) {
        Bundle args = new Bundle();
        args.putString("extra_match_id", matchId);
        args.putString("extra_type", type);
        MatchDetailArticleFrag fragment = new MatchDetailArticleFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected String getTitle() {
        return null;
    }

    @Override protected BaseQuickAdapter getAdapter() {
        BaseQuickAdapter<ExpertEntity, BaseViewHolder> adapter =
            new BaseQuickAdapter<ExpertEntity, BaseViewHolder>(R.layout.compt_forecast_article) {
                @Override protected void convert(BaseViewHolder helper, ExpertEntity item) {
                    ForecastArticleCompt compt = (ForecastArticleCompt) helper.itemView;
                    // The flag is true only for the first data row: the adapter position minus the
                    // header count, so with one header the row at position 1 gives 1 - 1 = 0.
                    compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == 0);
                    // The listener is set on every bind, so a recycled row opens the article it
                    // now shows.
                    compt.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // Only the article code travels in the intent.
                            getContext().startActivity(new Intent(getContext(), ForecastArticleDetailActivity.class)
                                .putExtra("extra_article_code", item.getArticle_code()));
                        }
                    });
                }
            };
        return adapter;
    }

    private String matchId;
    private String type;

    @Override protected void initData() {
        type = getArguments().getString("extra_type");
        matchId = getArguments().getString("extra_match_id");
        autoRefresh();
    }

    @Override protected void onLoadMore() {
        // The page is advanced before the request, so requestData asks for the page being loaded.
        mPage++;
        requestData();
    }

    @Override protected void onPullToRefresh() {
        // Resets to DEFAULT_PAGE_START, so a refresh asks for the first page again.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance()
            .getMatchRepo()
            .getScheduleArticle(matchId, type, mPage, DEFAULT_PAGE_SIZE)
            .subscribe(new RxSubscribe<ListEntity<ExpertEntity>>() {
                @Override public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override protected void _onNext(ListEntity<ExpertEntity> entity) {
                    // A null response is dropped, so neither loadMoreSuccess nor loadMoreFail is
                    // called for it.
                    if (entity != null) {
                        loadMoreSuccess(entity.getData());
                    }
                }

                @Override protected void _onError(String retCode, String retMsg) {
                    // The failure is reported to the base list before the message is shown.
                    loadMoreFail();
                    CmToast.show(getContext(), retMsg);
                }

                @Override protected void _onComplete() {
                    // Installed once; later completions reuse the existing empty view.
                    if (mAdapter.getEmptyView() == null) {
                        EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                        emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无方案");
                        emptyView.showHeightWarp();
                        mAdapter.setEmptyView(emptyView);
                    }
                }
            });
    }
}
