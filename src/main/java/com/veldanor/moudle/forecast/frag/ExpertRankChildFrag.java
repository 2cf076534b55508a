/*
 * Displays one ranking tab of experts as a paged pull-to-refresh list, with the tab chosen by an
 * integer type from the arguments. Refresh resets the page and load-more advances it. Both then
 * call requestData, which feeds the base list through loadMoreSuccess or loadMoreFail. Tapping a
 * row opens that expert's detail screen.
 */
package com.veldanor.moudle.forecast.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.forecast.act.ExpertDetailActivity;
import com.veldanor.moudle.mine.view.ExpertRankChildCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

/**
 * 专家排行列表
 */
public class ExpertRankChildFrag extends BaseRVFragment {

    private static final String EXTRA_TYPE = "extra_type";
    /**
     * Ranking type, passed unchanged to getTopExperts and to each row's setData.
     */
    private int type;

    /**
     * Stores the type in the arguments bundle; initData reads it back before the first request.
     */
    public static ExpertRankChildFrag newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_TYPE, type);
        ExpertRankChildFrag fragment = new ExpertRankChildFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<ExpertEntity, BaseViewHolder>(R.layout.compt_expert_rank_child) {

            @Override
            protected void convert(BaseViewHolder helper, final ExpertEntity item) {
                ExpertRankChildCompt compt = (ExpertRankChildCompt) helper.itemView;
                // The flag is true only for the first data row: with one header, adapter position
                // 1 gives 1 - 1 = 0, and without headers, position 0 gives 0.
                compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() <= 0, type);

                // 专家详情
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the expert code under the key that ExpertDetailActivity reads for
                        // ExpertDetailFrag.
                        startActivity(new Intent(getContext(), ExpertDetailActivity.class).putExtra(ExpertDetailFrag.EXTRA_EXPERT_CODE, item.getExpert_code()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        type = getArguments().getInt(EXTRA_TYPE);

        // Set up front, before any request, so an empty ranking shows the no-records placeholder.
        EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
        emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无记录！");

        mAdapter.setEmptyView(emptyView);

        // Triggers the first load; requestData then runs from onPullToRefresh.
        mPtrLayout.autoRefresh(true, 500);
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
        ZMRepo.getInstance().getForecastRepo().getTopExperts(type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<ExpertEntity>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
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
                        // Ends the load-more state, then shows the server message.
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

}
