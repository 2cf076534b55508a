/*
 * Shows one page-by-page list of expert forecast articles, filtered by an int type passed in the
 * fragment arguments. initData reads the type and starts the first request; load-more and refresh
 * both go through requestData, which asks the forecast repository for the page held in mPage.
 * Results are added through the base class's loadMoreSuccess. After a request completes, an
 * empty-state view is installed once and an optional callback is told.
 */
package com.veldanor.moudle.forecast.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.forecast.act.ForecastArticleDetailActivity;
import com.veldanor.moudle.forecast.view.ForecastArticleNewCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class ForecastChildFrag extends BaseRVFragment {

    /**
     * Read from the arguments in initData and sent with every request. It stays 0 until initData
     * runs.
     */
    private int type;
    public static final String EXTRA_TYPE = "extra_type";

    /**
     * Create instances through this method so the type survives fragment re-creation through the
     * arguments Bundle.
     */
    public static ForecastChildFrag newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);

        ForecastChildFrag fragment = new ForecastChildFrag();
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
            protected void convert(BaseViewHolder helper, ExpertEntity item) {
                // The cast needs the root of compt_forecast_article_new to be a
                // ForecastArticleNewCompt, or it throws ClassCastException.
                ForecastArticleNewCompt compt = (ForecastArticleNewCompt) helper.itemView;
                compt.setData(item, false);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen gets only the article code, under the key
                        // extra_article_code.
                        getContext().startActivity(new Intent(getContext(), ForecastArticleDetailActivity.class)
                                .putExtra("extra_article_code", item.getArticle_code()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        type = getArguments().getInt(EXTRA_TYPE);
        // The user cannot pull to refresh; refresh happens only on the first load and through
        // flush.
        setCanPullToRefresh(false);
        onPullToRefresh();
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request, so requestData always fetches the page held in
        // mPage.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // Resets to the first page; the base class decides how loadMoreSuccess treats a first-page
        // result.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance().getForecastRepo().getArticleTop(type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<ExpertEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ExpertEntity> entity) {
                        // A null entity adds nothing and does not report a failure.
                        if (entity != null) {
                            loadMoreSuccess(entity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is created only once, because later completions find it
                        // already set.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无方案");
                            emptyView.showHeightWarp();
                            mAdapter.setEmptyView(emptyView);
                        }
                        if (onCallback != null) {
                            onCallback.flushCallback();
                        }
                    }
                });
    }

    /**
     * Public way to reload from the first page, since pull-to-refresh is turned off.
     */
    public void flush() {
        onPullToRefresh();
    }

    public interface OnCallback {
        void flushCallback();
    }

    /**
     * Optional; when set, it is called after each request's completion handler runs.
     */
    public OnCallback onCallback;

    /**
     * Returns this so it can be chained after newInstance.
     */
    public ForecastChildFrag setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
        return this;
    }
}
