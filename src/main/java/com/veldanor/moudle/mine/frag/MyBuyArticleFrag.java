/*
 * Shows a paged list of articles of one type, fetched through the match repository. The type is
 * stored in the arguments by newInstance and read back in initData before autoRefresh is called.
 * onPullToRefresh resets mPage to DEFAULT_PAGE_START and onLoadMore advances it by one. Both then
 * call requestData, which passes each page's data to loadMoreSuccess, or calls loadMoreFail and
 * shows the server message on error. Tapping a row opens the article detail screen for that row's
 * article code.
 */
package com.veldanor.moudle.mine.frag;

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

public class MyBuyArticleFrag extends BaseRVFragment {

    /**
     * Bundle key shared by newInstance and initData, so the type written by one is the type read
     * by the other.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private int type;

    /**
     * Instances must come from this factory, because initData reads the type from the arguments
     * bundle created here.
     */
    public static MyBuyArticleFrag newInstance(int moneyType) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, moneyType);
        MyBuyArticleFrag fragment = new MyBuyArticleFrag();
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
                ForecastArticleNewCompt compt = (ForecastArticleNewCompt) helper.itemView;
                // The flag is true only for the first data row, because header views shift adapter
                // positions: with one header, the first article sits at position 1 and 1 - 1 = 0
                // gives true.
                compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == 0);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(new Intent(getContext(), ForecastArticleDetailActivity.class)
                                .putExtra("extra_article_code", item.getArticle_code()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // The type is read before the refresh starts, so the first request already carries it.
        type = getArguments().getInt(EXTRA_TYPE);
        autoRefresh();
    }

    @Override
    protected void onLoadMore() {
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance()
                .getMatchRepo()
                .getMyArticle(type,mPage,DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<ExpertEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ExpertEntity> entity) {
                        // A null response is skipped, so loadMoreSuccess is not called and no page
                        // is appended.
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
                        // The null check means the empty view is built only once; later
                        // completions find it already attached and leave it alone.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account).
                                    setEmptyContent("暂无方案");
                            emptyView.showHeightWarp();
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
}
