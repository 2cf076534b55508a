/*
 * Lists a team's players from one unpaged teamPlayer request built from the league, team and type
 * arguments. Every refresh replaces the whole list. Load-more is marked ended at start and after
 * each response, so no further pages are asked for. A fixed empty view is attached after the first
 * completed request.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.view.DataTeamPlayerCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataTeamPlayerEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class DataTeamPlayerMatchFrag extends BaseRVFragment {
    private String leagues_id;
    private String team_id;
    private String type;

    public static DataTeamPlayerMatchFrag newInstance(String team_id, String type,String leagues_id) {
        Bundle mBundle = new Bundle();
        DataTeamPlayerMatchFrag mFrag = new DataTeamPlayerMatchFrag();
        mBundle.putString("extra_leagues_id",leagues_id);
        mBundle.putString("extra_team_id", team_id);
        mBundle.putString("extra_type", type);
        mFrag.setArguments(mBundle);
        return mFrag;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Each row's root view is cast to DataTeamPlayerCompt, so the layout's root must stay that
        // type.
        return new BaseQuickAdapter<DataTeamPlayerEntity, BaseViewHolder>(R.layout.compt_data_team_player) {
            @Override
            protected void convert(BaseViewHolder helper, DataTeamPlayerEntity item) {
                DataTeamPlayerCompt compt = (DataTeamPlayerCompt) helper.itemView;
                compt.setData(item);
            }
        };
    }

    @Override
    protected void initData() {
        leagues_id=getArguments().getString("extra_leagues_id");
        team_id = getArguments().getString("extra_team_id");
        type = getArguments().getString("extra_type");
        // Asks the refresh layout to start a refresh; the data itself arrives through
        // onPullToRefresh.
        mPtrLayout.autoRefresh(true, 500);
        // Marking load-more ended right away means the list never asks for more pages.
        mAdapter.loadMoreEnd();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onPullToRefresh() {
        // mPage is reset here but is not sent with the request.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    /**
     * Lets a hosting screen turn pull-to-refresh on or off.
     */
    public void setFulsh(boolean refresh) {
        setCanPullToRefresh(refresh);
    }

    private void requestData() {
        ZMRepo.getInstance().getDataRepo()
                .teamPlayer(leagues_id,team_id,type)
                .subscribe(new RxSubscribe<ListEntity<DataTeamPlayerEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<DataTeamPlayerEntity> mListEntity) {
                        // Replaces the rows with the response data, ends the refresh, then marks
                        // load-more ended again after the new data is set.
                        mAdapter.setNewData(mListEntity.getData());
                        refreshComplete();
                        mAdapter.loadMoreEnd();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The refresh is ended on failure too, and any earlier rows stay shown.
                        refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is built once; later completions find it set and skip
                        // this.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无数据！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
}
