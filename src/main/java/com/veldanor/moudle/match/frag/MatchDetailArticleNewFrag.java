/*
 * Shows a paged list of expert articles for one match, with a header title view above the rows.
 * The list is fetched from the match repository by match id and type. newInstance stores both
 * values as arguments, and initData reads them back, adds the header and starts the first refresh.
 * Pull-to-refresh resets mPage and load-more advances it; both then call requestData, which hands
 * each page to the base class's paging helpers. Tapping a row opens the article detail screen with
 * that row's article code.
 */
package com.veldanor.moudle.match.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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

/**
 * 赛事详情方案
 */

public class MatchDetailArticleNewFrag extends BaseRVFragment {
    @Override
    protected String getTitle() {
        return null;
    }

    private String type;
    private String matchId;


    /**
     * The keys written here must match the ones read in initData, because values stored as
     * fragment arguments survive recreation of the fragment.
     */
    public static MatchDetailArticleNewFrag newInstance(String matchId,String type) {
        Bundle args = new Bundle();
        args.putString("extra_match_id",matchId);
        args.putString("extra_type",type);
        MatchDetailArticleNewFrag fragment = new MatchDetailArticleNewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Each row's layout root must be a ForecastArticleNewCompt, since convert casts itemView
        // to that type.
        return new BaseQuickAdapter<ExpertEntity,BaseViewHolder>(R.layout.compt_forecast_article_new){
            @Override
            protected void convert(final BaseViewHolder helper, final ExpertEntity item) {
                ForecastArticleNewCompt compt = (ForecastArticleNewCompt) helper.itemView;
                // The flag is true only for the first article. The adapter position counts header
                // views, so with the one header the first article sits at position 1, and 1 - 1 ==
                // 0.
                compt.setData(item,helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() == 0);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the fragment's context, so the click relies on the fragment still
                        // being attached.
                        getContext().startActivity(new Intent(getContext(), ForecastArticleDetailActivity.class)
                                .putExtra("extra_article_code",item.getArticle_code())
                        );
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        type = getArguments().getString("extra_type");
        matchId= getArguments().getString("extra_match_id");
        // The header is inflated with a null parent, so the inflater does not apply layout params
        // from the XML root.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.head_match_article_title, null);
        mAdapter.setHeaderView(view);
        // Refresh starts only after matchId, type and the header are set, because requestData
        // reads those fields.
        autoRefresh();
    }

    public void setFulsh(boolean isPullToRefresh){
        // Hands the flag to the base class, which turns the pull gesture on or off for this list.
        setCanPullToRefresh(isPullToRefresh);
    }

    @Override
    protected void onLoadMore() {
        // The page number is advanced before the request, so the request asks for the next page.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // Going back to the first page makes the request fetch the list from its start.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        // mPage and DEFAULT_PAGE_SIZE come from BaseRVFragment, and the subscription is registered
        // with the base class through addSubscription.
        ZMRepo.getInstance().getMatchRepo()
                .getScheduleArticle(matchId,type,mPage,DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<ExpertEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<ExpertEntity> entity) {
                        // A null reply skips loadMoreSuccess, so the list stays as it was.
                        if (entity != null) {
                            loadMoreSuccess(entity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // The failure is reported to the paging helper first, and then the server
                        // message is shown as a toast.
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view ("暂无方案", no articles) is built only on the first
                        // completed request; later completions find it already set.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无方案");
                            emptyView.showHeightWarp();
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

}
