/*
 * Loads the event list page by page from the data repository, filtered by league, type, team,
 * player and source taken from the arguments. Each page is turned into adapter rows by inserting a
 * time header before each new run of event times. The first page replaces the adapter's rows and
 * later pages append to them. mPage and lastTime carry state across requests. Tapping like sends a
 * like request and, on success, updates that row in place.
 */
package com.veldanor.moudle.main.frag;

import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.adapter.DataEventAdapter;
import com.veldanor.moudle.main.utils.JumpToUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.StateEntity;
import com.dorberel.base.entity.data.EventListEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 资料-战报: the paged event list (数据采集事件) under the data header. A time header row goes before
 * each run of events with the same event_time_str. The page above owns pull-to-refresh and calls
 * updateFlush.
 */
public class DataItemNewFrag extends BaseRVFragment {

    /**
     * These filters are read from the arguments in initData and passed unchanged to every
     * getEventList call. fromId is sent as its decimal text.
     */
    private String leagueId;
    private String type;
    private String teamId;
    private String playerId;
    private int fromId;

    /**
     * The time header last added, so a run that goes on across pages gets no second header.
     */
    private String lastTime;

    /**
     * The keys written here must match the ones initData reads back.
     */
    public static DataItemNewFrag newInstance(String leagueId, String type, String teamId, String playerId, int fromId) {
        Bundle args = new Bundle();
        args.putString("extra_leagues_id", leagueId);
        args.putString("extra_type", type);
        args.putString("extra_team_id", teamId);
        args.putString("extra_player_id", playerId);
        args.putInt("extra_from_id", fromId);
        DataItemNewFrag fragment = new DataItemNewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter starts empty and receives its rows only from requestData.
        DataEventAdapter adapter = new DataEventAdapter(new ArrayList<EventListEntity>(), getContext());
        adapter.setCallback(new DataEventAdapter.OnClickCallback() {
            @Override
            public void onClick(EventListEntity entity, int position) {
                // Time header rows have no link.
                if (entity.getItemType() == 0 && entity.isDetail()) {
                    // The row's link type and URL choose the destination.
                    JumpToUtils.jumpToEvent(getContext(), entity.getLink_type(), entity.getLink_url());
                }
            }

            @Override
            public void onLike(EventListEntity entity, int position) {
                // A tap by a guest sends no request.
                if (UserMgrImpl.getInstance().isLogin()) {
                    goodEvent(entity, position);
                }
            }
        });
        return adapter;
    }

    @Override
    protected void initData() {
        leagueId = getArguments().getString("extra_leagues_id");
        type = getArguments().getString("extra_type");
        teamId = getArguments().getString("extra_team_id");
        playerId = getArguments().getString("extra_player_id");
        fromId = getArguments().getInt("extra_from_id");
        // The list's own pull gesture is turned off because the parent page drives refreshing.
        // onPullToRefresh still forwards to updateFlush.
        setCanPullToRefresh(false);
        requestData();
    }

    /**
     * 刷新战报 (from the parent's pull-to-refresh).
     */
    public void updateFlush() {
        // Before getAdapter has produced an adapter, a refresh is ignored. The first load then
        // comes from initData.
        if (mAdapter == null) return;
        // Resetting the page makes the response take the isFirstPage branch, which clears lastTime
        // and replaces the rows.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    @Override
    protected void onLoadMore() {
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        updateFlush();
    }

    private void requestData() {
        // The second filter is always sent as an empty string.
        ZMRepo.getInstance().getDataRepo()
                .getEventList(type, "", leagueId, teamId, playerId, String.valueOf(fromId), mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<EventListEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<EventListEntity> entity) {
                        // A null response is treated like an empty page.
                        List<EventListEntity> data = entity == null ? null : entity.getData();
                        if (isFirstPage()) {
                            // lastTime is cleared so that the first event after a refresh gets its
                            // header, even if its time matches the last header shown before.
                            lastTime = null;
                            mAdapter.setNewData(withTimeHeaders(data));
                        } else {
                            // lastTime is kept between pages: if page one ends with time T and
                            // page two starts with T, no second header is added.
                            mAdapter.addData(withTimeHeaders(data));
                        }
                        // Headers are not counted: a short page of events is the last one.
                        if (data == null || data.size() < DEFAULT_PAGE_SIZE) {
                            // For example, with a page size of 20, a page of 20 events and 3
                            // headers is 23 rows but still counts as full. A page of 12 events
                            // ends loading.
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // The paging state is marked as failed so the user can try loading the
                        // next page again.
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is created only once, on the first completed request.
                        // After that it is reused for every later load.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无战报！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    /**
     * For example, events with times A, A, B become header A, event, event, header B, event. An
     * event with an empty time gets no header and leaves lastTime unchanged.
     */
    private List<EventListEntity> withTimeHeaders(List<EventListEntity> data) {
        List<EventListEntity> rows = new ArrayList<>();
        if (data == null) return rows;
        for (EventListEntity item : data) {
            String time = item.getEvent_time_str();
            if (!TextUtils.isEmpty(time) && !time.equals(lastTime)) {
                // The one-argument constructor builds the header row from the time text alone.
                rows.add(new EventListEntity(time));
                lastTime = time;
            }
            rows.add(item);
        }
        return rows;
    }

    /**
     * 点赞: on success the count goes up by one and the row plays its emoji animation.
     */
    private void goodEvent(final EventListEntity entity, final int position) {
        // The like is sent for the row's event id.
        ZMRepo.getInstance().getDataRepo().goodEvent(entity.getId())
                .subscribe(new RxSubscribe<StateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(StateEntity stateEntity) {
                        // The displayed count is parsed and increased by one, so "12" becomes
                        // "13". The server's count is not read back.
                        entity.setPraise_num(String.valueOf(MathUtils.getStringToInt(entity.getPraise_num()) + 1));
                        entity.setClickUp(true);
                        // position indexes the adapter's data, so the header layout count is added
                        // to get the list position to redraw.
                        mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On failure the count and the row are left unchanged.
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }
}
