/*
 * Shows a paged, two-column grid of leagues of one type. Tapping a cell opens the league detail
 * activity. initData sets up the grid and starts an automatic refresh. Pull-to-refresh resets the
 * page number and load-more raises it. Both then call requestData, whose results go to the base
 * class through loadMoreSuccess or loadMoreFail.
 */
package com.veldanor.moudle.data.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataLeagueDetailNewActivity;
import com.veldanor.moudle.main.view.DataLeaguesCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.LeaguesEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class DataLeaguesListFrag extends BaseRVFragment {
    /**
     * Same key string as the type extra of DataLeagueDetailNewFrag, though only this fragment's
     * own arguments use it here.
     */
    private static final String EXTRA_TYPE = "extra_type";

    private String type;

    public static DataLeaguesListFrag newInstance(String type) {
        Bundle args = new Bundle();

        DataLeaguesListFrag fragment = new DataLeaguesListFrag();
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
        return new BaseQuickAdapter<LeaguesEntity, BaseViewHolder>(R.layout.compt_data_leagues) {
            @Override
            protected void convert(BaseViewHolder helper, final LeaguesEntity item) {
                DataLeaguesCompt compt = (DataLeaguesCompt) helper.itemView;
                // The flag is true for adapter positions 0 and 1, the first grid row, since this
                // adapter has no header.
                compt.setDataSpace(item, helper.getAdapterPosition() < 2);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extra keys are literal strings equal to the constants in
                        // DataLeagueDetailNewFrag. No index extra is put, so no starting page is
                        // passed.
                        getContext().startActivity(new Intent(getContext(), DataLeagueDetailNewActivity.class)
                                .putExtra("extra_leagues_id", item.getLeague_id())
                                .putExtra("extra_leagues_name", item.getName())
                                .putExtra("extra_type", item.getType()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        type = getArguments().getString(EXTRA_TYPE);
        // Padding is added on the right edge only, 15dp converted to pixels.
        mRecyclerView.setPadding(0, 0, DimenTransitionUtil.dp2px(getContext(), 15), 0);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The position just past the last data item spans both columns; every other cell
                // spans one. For example, with 7 leagues and no header, positions 0 to 6 are cells
                // and position 7 takes the full width.
                return position == mAdapter.getData().size() + mAdapter.getHeaderLayoutCount() ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mPtrLayout.autoRefresh(true, 500);
    }

    @Override
    protected void onLoadMore() {
        // The page number is raised before the request. loadMoreFail rolls it back on failure.
        ++mPage;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // A refresh always starts again from the first page, whatever has been loaded so far.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance().getDataRepo().leagueList(type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<LeaguesEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<LeaguesEntity> entity) {
                        // A null response calls neither loadMoreSuccess nor loadMoreFail.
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
                        // The empty view is created once, when a request first completes, and is
                        // reused by later requests.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无联赛");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
}
