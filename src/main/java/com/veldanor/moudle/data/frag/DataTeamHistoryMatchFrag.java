/*
 * Shows a team's past matches as a paged list beneath a header view of team summary data, both
 * fetched through ZMRepo's data repo using the team, type and league values that newInstance
 * stores as arguments. A pull-to-refresh resets the page and sends two independent requests, one
 * for the header and one for the first list page, so either reply can arrive first. Load-more only
 * advances the page and repeats the list request. Tapping a row, or its component's onUpdateDown
 * callback, opens MatchDetailActivity for that match.
 */
package com.veldanor.moudle.data.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.view.HeadTeamDetailHistoryMatchView;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.match.view.MatchDetailProspectCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataHistoryMatchHeaderEntity;
import com.dorberel.base.entity.match.MatchTeamInfoEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class DataTeamHistoryMatchFrag extends BaseRVFragment {
    /**
     * Created once in initView and refilled by every teamDetailData response; the adapter keeps it
     * above the rows or the empty view.
     */
    private HeadTeamDetailHistoryMatchView headView;
    /**
     * Read only by teamDetailData; the paged list request does not send it.
     */
    private String leagues_id;
    private String team_id;
    private String type;

    /**
     * Stores the three values under the same extra keys that initData reads back, so the two sets
     * of keys must stay in step.
     */
    public static DataTeamHistoryMatchFrag newInstance(String team_id, String type, String leagues_id) {
        Bundle mBundle = new Bundle();
        DataTeamHistoryMatchFrag mFrag = new DataTeamHistoryMatchFrag();
        mBundle.putString("extra_leagues_id", leagues_id);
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
        // Each row's root view is cast to MatchDetailProspectCompt in convert, so the layout's
        // root must stay that type.
        return new BaseQuickAdapter<MatchTeamInfoEntity, BaseViewHolder>(R.layout.compt_match_detail_prospect) {
            @Override
            protected void convert(BaseViewHolder helper, MatchTeamInfoEntity item) {
                MatchDetailProspectCompt compt = (MatchDetailProspectCompt) helper.itemView;
                compt.setData(item);
                // The callback and the row click build the same Intent; extra_index is 1 when the
                // item reports existing data and 0 otherwise, so isExistData() false sends 0.
                compt.setOnCallback(new MatchDetailProspectCompt.OnCallback() {
                    @Override
                    public void onUpdateDown() {
                        getContext().startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("extra_match_id", item.getMatch_id()).putExtra("extra_type", item.getType()).putExtra("extra_index", item.isExistData() ? 1 : 0));
                    }
                });
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("extra_match_id", item.getMatch_id()).putExtra("extra_type", item.getType()).putExtra("extra_index", item.isExistData() ? 1 : 0));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // The arguments are read before initView and the refresh because both request methods use
        // these fields.
        leagues_id = getArguments().getString("extra_leagues_id");
        team_id = getArguments().getString("extra_team_id");
        type = getArguments().getString("extra_type");
        initView();
        // Asks the refresh layout to start a refresh; initData sends no request itself, so header
        // and rows come through the refresh path.
        mPtrLayout.autoRefresh(true, 500);
    }

    private void initView() {
        headView = new HeadTeamDetailHistoryMatchView(getContext());
        // setHeaderAndEmpty(true) keeps the header shown alongside the empty view, so the team
        // summary stays visible for a team with no matches.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderView(headView);
    }

    @Override
    protected void onLoadMore() {
        // The page is incremented before requestData reads it, so with a start page of 1 the first
        // load-more asks for page 2.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // Resetting to DEFAULT_PAGE_START before requestData makes a refresh fetch the first page
        // again.
        mPage = DEFAULT_PAGE_START;
        teamDetailData();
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
                .teamHistoryMatch(team_id, type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<MatchTeamInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<MatchTeamInfoEntity> mListEntity) {
                        // A null response leaves the list as it was; a non-null one hands its data
                        // to loadMoreSuccess.
                        if (mListEntity != null) {
                            loadMoreSuccess(mListEntity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // A failed page marks load-more as failed and shows the server message as
                        // a toast.
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is built only on the first completed request; the null
                        // check stops later requests from replacing it.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无记录！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    private void teamDetailData() {
        ZMRepo.getInstance().getDataRepo()
                .teamDetailData(leagues_id, team_id, type)
                .subscribe(new RxSubscribe<DataHistoryMatchHeaderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(DataHistoryMatchHeaderEntity mDataHistoryMatchHeaderEntity) {
                        // The header is refreshed only by this request, which runs on
                        // pull-to-refresh and not on load-more.
                        headView.setData(mDataHistoryMatchHeaderEntity);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // A failed header request shows a toast but keeps the previous header data
                        // and leaves the list request unaffected.
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }
}
