/*
 * Shows a refreshable list of teams with their starting lineups for one league and type, using one
 * DataLeaguesDetailFirstCompt per DataFirstEntity. newInstance packs the league id and type into
 * the arguments, and initData reads them back and starts an automatic refresh. onPullToRefresh
 * then calls requestData, whose result replaces the whole list. Tapping a team or a player opens
 * the matching detail activity, passing the same league id and type. Paging is off: load-more is
 * ended at the start and after each refresh, and onLoadMore does nothing.
 */
package com.veldanor.moudle.data.frag;

import android.content.Intent;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataPlayerDetailActivity;
import com.veldanor.moudle.data.act.DataTeamDetailActivity;
import com.veldanor.moudle.data.view.DataLeaguesDetailFirstCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataFirstEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class DataLeagueDetailFirstFrag extends BaseRVFragment {

    /**
     * Null until initData reads the arguments. The click handlers and requestData both use these
     * values.
     */
    private String leagues;
    private String type;

    public static DataLeagueDetailFirstFrag newInstance(String leagues, String type) {
        Bundle args = new Bundle();
        args.putString("extra_leagues_id", leagues);
        args.putString("extra_type", type);
        DataLeagueDetailFirstFrag fragment = new DataLeagueDetailFirstFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<DataFirstEntity, BaseViewHolder>(R.layout.compt_data_leagues_detail_firstt) {
            @Override
            protected void convert(BaseViewHolder helper, DataFirstEntity item) {
                DataLeaguesDetailFirstCompt firstCompt = (DataLeaguesDetailFirstCompt) helper.itemView;
                // Only the item at adapter position 0 is flagged as first.
                firstCompt.setData(item, helper.getAdapterPosition() == 0);
                // The callback is set again on every bind because row views are reused and the
                // listener captures this item. Without that, a recycled view would open the
                // previous item's team or players.
                firstCompt.setOnCallback(new DataLeaguesDetailFirstCompt.OnCallback() {
                    @Override
                    public void onTeam() {
                        startActivity(new Intent(getContext(), DataTeamDetailActivity.class)
                                .putExtra("extra_leagues_id", leagues)
                                .putExtra("extra_team_id", item.getTeam_id())
                                .putExtra("extra_type", type));
                    }

                    @Override
                    public void onItemClick(DataFirstEntity.PlayerListBean playerListBean) {
                        startActivity(new Intent(getContext(), DataPlayerDetailActivity.class)
                                .putExtra("extra_leagues_id", leagues)
                                .putExtra("extra_player_id", playerListBean.getPlayer_id())
                                .putExtra("extra_type", type));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // These keys must match the ones written in newInstance.
        leagues = getArguments().getString("extra_leagues_id");
        type = getArguments().getString("extra_type");

        mAdapter.loadMoreEnd();
        // Data is fetched only from onPullToRefresh, so the first load depends on this automatic
        // refresh.
        mPtrLayout.autoRefresh(true, 500);
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected void onPullToRefresh() {
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance()
                .getDataRepo()
                .publishTeam(type, leagues)
                .subscribe(new RxSubscribe<ListEntity<DataFirstEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<DataFirstEntity> entity) {
                        // A null result leaves the current list unchanged.
                        if (entity == null) {
                            return;
                        }

                        mAdapter.setNewData(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is built once and then reused on later refreshes. The
                        // adapter shows it whenever the new data list is empty.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyViewCompt = new EmptyViewCompt(getContext());
                            emptyViewCompt.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无首发名单！");
                            mAdapter.setEmptyView(emptyViewCompt);
                        }
                        // Load-more is ended again after every refresh, and the pull indicator is
                        // stopped here, and also on error.
                        mAdapter.loadMoreEnd();
                        refreshComplete();
                    }
                });
    }
}
