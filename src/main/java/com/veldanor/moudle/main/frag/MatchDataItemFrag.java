/*
 * Shows one paged ranking list from the match repository, filtered by league, list type, option
 * key and position, with a header that flips the sort order. The host calls setTextTitle and
 * setTextSortName, then updateData; updateData resets the order and refreshes. Pull-to-refresh,
 * load-more and the header toggle all set the page number and then call requestData. requestData
 * does nothing until an adapter, a league id and a list type exist. Each page goes to the base
 * class's loadMoreSuccess, and an empty view is installed after the first request completes.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataPlayerDetailActivity;
import com.veldanor.moudle.data.act.DataTeamDetailActivity;
import com.veldanor.moudle.main.view.HeadMatchDataItemView;
import com.veldanor.moudle.main.view.MatchDataItemCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.match.MatchDataItemEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class MatchDataItemFrag extends BaseRVFragment {

    private String league_id;
    private String list_type;
    private String option_key;
    /**
     * Flips between "desc" and "asc" in the header callback and is set back to "desc" by
     * updateData while the header exists.
     */
    private String order = "desc"; // desc asc
    private String position;

    /**
     * Kept so that text set before initData builds the header is still applied there, and text set
     * later goes straight to the header.
     */
    private String title, sortName;

    private HeadMatchDataItemView headView;

    public static MatchDataItemFrag newInstance() {
        Bundle args = new Bundle();
        MatchDataItemFrag fragment = new MatchDataItemFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MatchDataItemEntity, BaseViewHolder>(R.layout.compt_match_data_item) {
            @Override
            protected void convert(BaseViewHolder helper, MatchDataItemEntity item) {
                // The cast only works while the root view of compt_match_data_item is a
                // MatchDataItemCompt.
                MatchDataItemCompt compt = (MatchDataItemCompt) helper.itemView;
                compt.setData(item, helper.getAdapterPosition());
                // list_type is read when the row is bound, so rows bound after updateData use the
                // new type.
                compt.updateWidth("4".equals(list_type));
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // List types "4" and "1" open the team detail screen, "2" opens the player
                        // detail screen, and any other type does nothing on click.
                        if ("4".equals(list_type) || "1".equals(list_type)) {
                            startActivity(new Intent(getContext(), DataTeamDetailActivity.class)
                                    .putExtra("extra_team_id", item.getTeam_id())
                                    .putExtra("extra_type", item.getType()));
                        } else if ("2".equals(list_type)) {
                            startActivity(new Intent(getContext(), DataPlayerDetailActivity.class)
                                    .putExtra("extra_player_id", item.getPlayer_id())
                                    .putExtra("extra_type", item.getType()));
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.sc_262730));

        headView = new HeadMatchDataItemView(getContext());
        headView.setOnCallback(new HeadMatchDataItemView.OnCallback() {
            @Override
            public void onUpdateSort() {
                // Each tap toggles the order, e.g. "desc" to "asc" and back, then reloads from the
                // first page in the new order.
                order = "asc".equals(order) ? "desc" : "asc";
                headView.updateSort(order);
                onPullToRefresh();
            }
        });
        addHeaderView(headView);

        if (!TextUtils.isEmpty(title)) {
            headView.setTextTitle(title);
        }
        if (!TextUtils.isEmpty(sortName)) {
            headView.setTextSortName(sortName);
        }
    }

    public void setTextTitle(String title) {
        this.title = title;
        if (headView != null)
            headView.setTextTitle(title);
    }

    public void setTextSortName(String sortName) {
        this.sortName = sortName;
        if (headView != null)
            headView.setTextSortName(sortName);
    }

    public void updateData(String league_id, String list_type, String option_key, String position) {
        // The order is reset only once the header exists; before initData it keeps its current
        // value, "desc" at creation. The sort control is hidden for list type "4".
        if (headView != null) {
            order = "desc";
            headView.updateSort(order);
            headView.setSort(!"4".equals(list_type));
        }
        this.league_id = league_id;
        this.list_type = list_type;
        this.option_key = option_key;
        this.position = position;

        // If the adapter is not ready yet, requestData returns early, and the refresh in
        // onSupportVisible loads the data later.
        onPullToRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Reloads the first page every time the fragment becomes visible, so the list is fetched
        // again after coming back to it.
        onPullToRefresh();
    }

    @Override
    protected void onLoadMore() {
        // The page is advanced before the request, so the request asks for the next page after the
        // last one loaded.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        // The guard covers calls made before updateData has supplied a league and a list type, and
        // calls made before the adapter exists.
        if (mAdapter == null || TextUtils.isEmpty(league_id) || TextUtils.isEmpty(list_type)
                || TextUtils.isEmpty(order))
            return;
        ZMRepo.getInstance().getMatchRepo().getOrderList(league_id, list_type, option_key, order, position, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<MatchDataItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the base class through addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<MatchDataItemEntity> entity) {
                        // Used for both refresh and load-more, with mPage deciding which page was
                        // fetched; a null entity leaves the list unchanged.
                        if (entity != null)
                            loadMoreSuccess(entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        loadMoreFail();
                    }

                    @Override
                    protected void _onComplete() {
                        // Builds the empty view only once, after the first completed request;
                        // later completions reuse it.
                        if (mAdapter != null && mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setBackgroundColor();
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_match)
                                    .setEmptyContent("暂无记录！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }
}
