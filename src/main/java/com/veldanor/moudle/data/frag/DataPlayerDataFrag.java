/*
 * Shows one player's stats for a league and type as a header view, a two-column grid of
 * description and number cells, and a footer view. Each pull-to-refresh makes a single request
 * that fills all three. Paging is switched off by calling loadMoreEnd at setup and again after
 * each completed request. The grid's span lookup and each cell's padding both work out the column
 * from the adapter position, offset by the header count.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.view.FootPlayerDetailDataView;
import com.veldanor.moudle.data.view.HeadPlayerDetailDataView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.data.DataHistoryMatchHeaderEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.CustomLoadMoreView;

import io.reactivex.disposables.Disposable;

public class DataPlayerDataFrag extends BaseRVFragment {

    private static final String EXTRA_PLAYER_ID = "extra_player_id";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_LEAGUES_ID = "extra_leagues_id";
    private HeadPlayerDetailDataView headView;
    private FootPlayerDetailDataView footView;
    private String type;
    private String league_id;
    private String player_id;

    /**
     * The first parameter is stored under the player-id key and sent as the player id in the
     * request.
     */
    public static DataPlayerDataFrag newInstance(String teamId, String type, String leaguesId) {

        Bundle args = new Bundle();
        DataPlayerDataFrag fragment = new DataPlayerDataFrag();
        args.putString(EXTRA_LEAGUES_ID, leaguesId);
        args.putString(EXTRA_PLAYER_ID, teamId);
        args.putString(EXTRA_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<DataHistoryMatchHeaderEntity.DataListBean, BaseViewHolder>(R.layout.item_data_list) {
            @Override
            protected void convert(BaseViewHolder helper, final DataHistoryMatchHeaderEntity.DataListBean item) {
                TextView tv_title = helper.getView(R.id.tv_title);
                LinearLayout ll_all = helper.getView(R.id.ll_all);
                TextView tv_num = helper.getView(R.id.tv_number);
                tv_title.setText(item.getDesc());
                tv_num.setText(item.getNum());
                // The index is counted from the first data item, so the header does not shift the
                // columns. Even indexes are left cells and get 10dp left padding; odd indexes are
                // right cells and get 10dp right padding. With one header, adapter position 1
                // gives index 0, a left cell.
                int index = helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount();
                ll_all.setPadding(index % 2 == 0 ? DimenTransitionUtil.dp2px(getContext(), 10) : 0, 0, index % 2 == 1 ? DimenTransitionUtil.dp2px(getContext(), 10) : 0, 0);
            }
        };
    }

    @Override
    protected void initData() {
        league_id = getArguments().getString(EXTRA_LEAGUES_ID);
        player_id = getArguments().getString(EXTRA_PLAYER_ID);
        type = getArguments().getString(EXTRA_TYPE);
        initView();
        // loadMoreEnd is called before any data arrives, so the grid never asks for another page.
        // onLoadMore is empty to match.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.loadMoreEnd();
        mPtrLayout.autoRefresh(true, 500);
    }

    private void initView() {
        headView = new HeadPlayerDetailDataView(getContext());
        // The header is kept visible even when the grid has no data.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setHeaderView(headView);
        footView = new FootPlayerDetailDataView(getContext());
        mAdapter.setFooterView(footView);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 (the header) and the position just past the data (the footer) span
                // both columns. With 6 items and one header, positions 1 to 6 are cells and
                // position 7 is full width.
                return position == 0 || position == mAdapter.getData().size() + mAdapter.getHeaderLayoutCount() ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected void onPullToRefresh() {
        teamDetailData();
    }

    /**
     * Lets the caller switch pull-to-refresh on or off for this list.
     */
    public void setFulsh(boolean falsh){
        setCanPullToRefresh(falsh);
    }

    private void teamDetailData() {
        ZMRepo.getInstance().getDataRepo().playerDetailData(league_id, player_id, type)
                .subscribe(new RxSubscribe<DataHistoryMatchHeaderEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(DataHistoryMatchHeaderEntity entity) {
                        // The header and footer get the whole entity; the grid gets only its data
                        // list, which replaces the previous rows.
                        headView.setData(entity);
                        footView.setData(entity);
                        mAdapter.setNewData(entity.getData_list());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // refreshComplete is called on both the error and completion paths, so the
                        // refresh indicator stops either way.
                        refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        refreshComplete();
                        mAdapter.loadMoreEnd();
                    }
                });
    }

}
