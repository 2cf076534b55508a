/*
 * Shows a paged, pull-to-refresh list of leagues for the type given in its arguments, using the
 * refresh layout, page counter and load helpers of BaseRVFragment. A refresh resets the page to
 * the start and a load-more advances it. Both go through requestData, which asks the data
 * repository for one page and hands the rows to loadMoreSuccess, or calls loadMoreFail and shows
 * the message on error. Tapping a row opens the league detail screen with that league's id and
 * type.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataLeagueDetailActivity;
import com.veldanor.moudle.main.view.DataChildLeagueCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.data.DataLeagueEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class DataChildLeagueFrag extends BaseRVFragment {

    private String type;

    public static DataChildLeagueFrag newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("extra_type", type);
        DataChildLeagueFrag fragment = new DataChildLeagueFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {

        return new BaseQuickAdapter<DataLeagueEntity, BaseViewHolder>(R.layout.compt_data_child_league) {

            @Override
            protected void convert(BaseViewHolder helper, final DataLeagueEntity item) {

                DataChildLeagueCompt compt = (DataChildLeagueCompt) helper.itemView;
                // The flag is true for the first data row, or for any row whose adapter position
                // is at or before the header count.
                compt.setData(item, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() <= 0);

                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        DataChildLeagueFrag.this.startActivity(new Intent(DataChildLeagueFrag.this.getContext(), DataLeagueDetailActivity.class)
                                .putExtra("extra_league_id", item.getLeague_id())
                                .putExtra("extra_type", item.getType()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {

        // The type is read before the automatic refresh starts, because each request sends it.
        type = getArguments().getString("extra_type");

        mPtrLayout.autoRefresh(true, 500);
    }

    @Override
    protected void onLoadMore() {

        // The page is advanced before the request, so requestData always fetches the page that
        // mPage names.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {

        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {

        ZMRepo.getInstance().getDataRepo().getLeagueList(type, mPage, DEFAULT_PAGE_SIZE).subscribe(new RxSubscribe<ListEntity<DataLeagueEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {

                // Registering the Disposable puts this request in the base fragment's subscription
                // list.
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<DataLeagueEntity> entity) {

                // A null result leaves the list as it is and reports neither success nor failure.
                if (entity == null) return;

                loadMoreSuccess(entity.getData());
            }

            @Override
            protected void _onError(String retCode, String retMsg) {

                loadMoreFail();
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

                // The empty view is created once, after the first completed request, and reused
                // for every later one.
                if (mAdapter.getEmptyView() == null) {
                    EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                    emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无数据！");
                    mAdapter.setEmptyView(emptyView);
                }
            }
        });
    }
}
