/*
 * Shows match days in a RecyclerView that grows in two directions from today's date. The first
 * pull-to-refresh loads from today and replaces the list. Later pulls fetch from the afterTime
 * cursor and prepend rows, while load-more fetches from the beforeTime cursor and appends them;
 * each cursor is advanced from the response's next_time. The flags isFirstData and isFlush
 * together pick the cursor, the direction flag and how a batch enters the adapter; isFirstData is
 * cleared 100ms after each batch and set again by flush, login and logout. A scroll listener
 * drives a floating date header and a button that jumps back to the first day of a fresh load, and
 * alarm toggles are written back into the nested rows by updateData.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.main.view.MatchChildCompt;
import com.veldanor.moudle.main.view.MatchChildSecondCompt;
import com.veldanor.moudle.match.act.IntegralRankActivity;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.match.MatchChildEntity;
import com.dorberel.base.entity.match.MatchListEntity;
import com.dorberel.base.entity.mine.ResultDataEntity;
import com.dorberel.base.event.MatchClickEvent;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.utils.task.TaskHelper;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 最热
 *
 */
public class MatchHotFrag extends BaseRVFragment {

    /**
     * Floating header showing the date of the first visible row; the scroll listener decides
     * whether it is shown.
     */
    private TextView tvTime;
    /**
     * Floating bottom button that jumps to the row matching firstTime; it is hidden while that row
     * is the first or last visible one.
     */
    private ImageView tvToday;

    // 首次加载到的日期，用于定位今天的位置
    private String firstTime;

    private static final String EXTRA_LEAGUES = "extra_leagues";
    private static final String EXTRA_TYPE = "extra_type";
    /**
     * League and type filters passed unchanged to every getMatchList call; they stay null when the
     * arguments lack EXTRA_LEAGUES.
     */
    private String leagues;
    private String type;
    /**
     * True while the current request came from pull-to-refresh and false for load-more; combined
     * with isFirstData it decides the cursor, the direction flag and the insertion mode.
     */
    private boolean isFlush = false;

    // 当前是否为第一页数据
    private boolean isFirstData = true;
    /**
     * Adapter index last seen as the first visible row, together with showPositionY, the vertical
     * scroll offset at the moment that row became first; the header stays hidden near that offset.
     */
    private int showPosition;
    private int showPositionY;

    /**
     * Cursor for prepending refreshes: set to today on a first-data refresh, then replaced by each
     * prepending response's next_time.
     */
    private String afterTime;
    /**
     * Cursor for first-data refreshes and load-more: starts at today and is replaced by next_time
     * from every non-prepending response.
     */
    private String beforeTime;

    /**
     * initData reads these arguments back, but only takes them when EXTRA_LEAGUES is present.
     */
    public static MatchHotFrag newInstance(String leagues, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_LEAGUES, leagues);
        args.putString(EXTRA_TYPE, type);
        MatchHotFrag fragment = new MatchHotFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Each row is a MatchChildCompt for one day; its callback routes alarm taps, standings
        // taps and detail taps back into this fragment.
        return new BaseQuickAdapter<MatchChildEntity.ListBean, BaseViewHolder>(R.layout.compt_match_child) {
            @Override
            protected void convert(BaseViewHolder helper, MatchChildEntity.ListBean entity) {
                MatchChildCompt compt = (MatchChildCompt) helper.itemView;
                compt.setData(entity);
                compt.setOnCallback(new MatchChildSecondCompt.OnCallback() {
                    @Override
                    public void onClock(MatchListEntity item) {
                        // Status "0" toggles an alarm: no clock id means follow, and an existing
                        // id means delete it. Status "2" opens the detail screen with extra_index
                        // 1, and any other status does nothing.
                        if ("0".equals(item.getStatus())) {
                            if (TextUtils.isEmpty(item.getSet_clock_id())) {
                                followGame(item.getMatch_id(), item.getType());
                            } else {
                                delFollowGame(item.getMatch_id(), item.getType(), item.getSet_clock_id());
                            }
                        } else if ("2".equals(item.getStatus())) {
                            startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                    .putExtra("extra_match_id", item.getMatch_id())
                                    .putExtra("extra_type", item.getType())
                                    .putExtra("extra_index", 1));
                        }
                    }

                    @Override
                    public void onIntegal(MatchChildEntity.ListBean.DataListBean item) {
                        startActivity(new Intent(getContext(), IntegralRankActivity.class)
                                .putExtra("extra_leagues_name", item.getName())
                                .putExtra("extra_leagues_id", item.getLeague_id())
                                .putExtra("extra_type", item.getType()));
                    }

                    @Override
                    public void onItemClick(MatchListEntity item) {
                        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("extra_match_id", item.getMatch_id())
                                .putExtra("extra_type", item.getType()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        // Without arguments both filters stay null and are still sent with each request.
        if (getArguments() != null && getArguments().containsKey(EXTRA_LEAGUES)) {
            leagues = getArguments().getString(EXTRA_LEAGUES);
            type = getArguments().getString(EXTRA_TYPE);
        }

        initView();

        // Only reset and refresh-complete do anything here; the other callbacks are empty.
        mPtrLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                // A 1px scroll after the header resets makes RecyclerView fire onScrolled when the
                // list can move, so the floating date and the today button are recomputed.
                mRecyclerView.scrollBy(0, 1);
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                // Only after a prepending refresh: scrolls by scrollY minus 50dp, for example 50dp
                // toward the top when scrollY is 0.
                if (isFlush && !isFirstData) {
                    mRecyclerView.smoothScrollBy(0, mRecyclerView.getScrollY()
                            - DimenTransitionUtil.dp2px(getContext(), 50));
                }
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

            }
        });

        autoRefresh();

        // Keeps the floating date header and the today button in step with the visible rows on
        // every scroll.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int first = layoutManager.findFirstVisibleItemPosition();
                    int last = layoutManager.findLastVisibleItemPosition();
                    // count is the span between the first and last visible positions. When last is
                    // 0 at most the first row is visible, so the today check is skipped then, just
                    // as when a single row fills the screen.
                    int count = last - first;
                    if (last == 0) {
                        count = 0;
                    }
                    if (count != 0) {
                        int position = getTodayPosition();
                        if (tvToday != null) {
                            // getTodayPosition returns -1 when firstTime has no row, which matches
                            // no visible position, so the button then stays visible.
                            tvToday.setVisibility(first == position || last == position ? View.GONE : View.VISIBLE);
                        }
                    }
                    if (first >= 0 && first < mAdapter.getData().size()) {
                        MatchChildEntity.ListBean item = (MatchChildEntity.ListBean) mAdapter.getData().get(first);
                        // Header text is the day_time and day_time_str of the first visible row,
                        // separated by two spaces.
                        tvTime.setText(item.getDay_time() + "  " + item.getDay_time_str());
                        // The offset is sampled only when a new row becomes first, which gives the
                        // baseline for the hide band below.
                        if (showPosition != first) {
                            showPositionY = recyclerView.computeVerticalScrollOffset();
                            showPosition = first;
                        }

                        // The header is hidden within 50dp of the list top, and also while the
                        // offset lies from 20dp before to 50dp after showPositionY. Example at
                        // density 3: with showPositionY at 1000px it is hidden for offsets 940 to
                        // 1150px and shown outside that band.
                        if (recyclerView.computeVerticalScrollOffset() < DimenTransitionUtil.dp2px(getContext(), 50)) {
                            if (tvTime != null) {
                                tvTime.setVisibility(View.GONE);
                            }
                        } else if (showPositionY - recyclerView.computeVerticalScrollOffset() <= DimenTransitionUtil.dp2px(getContext(), 20)
                                && showPositionY - recyclerView.computeVerticalScrollOffset() >= -DimenTransitionUtil.dp2px(getContext(), 50)) {
                            if (tvTime != null) {
                                tvTime.setVisibility(View.GONE);
                            }
                        } else {
                            if (tvTime != null) {
                                tvTime.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        registerEventBus();
    }

    private void initView() {
        // Both floating views are inflated without a parent and handed to the base class through
        // addSuspensionTopView and addSuspensionBottomView.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.head_match_hot_top_view, null);
        tvTime = topView.findViewById(R.id.tv_time);
        addSuspensionTopView(topView);

        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.head_match_hot_bottom_view, null);
        tvToday = bottomView.findViewById(R.id.tv_today);
        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getTodayPosition();
                // Does nothing until a batch has set firstTime and its row is in the adapter;
                // otherwise it hides the button, puts that row at the top and turns stackFromEnd
                // on.
                if (position != -1 && mLayoutManager != null) {
                    tvToday.setVisibility(View.GONE);
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                    mLayoutManager.setStackFromEnd(true);
                }
            }
        });
        addSuspensionBottomView(bottomView);
    }

    /**
     * Public reload: with isFirstData set, the next pull-to-refresh restarts from today and
     * replaces the list instead of prepending.
     */
    public void flush() {
        isFirstData = true;
        autoRefresh();
    }

    @Override
    protected void onLoadMore() {
        // Load-more always sends beforeTime with direction 0 and appends the result.
        isFlush = false;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        isFlush = true;
        // Only a first-data refresh resets both cursors to today's date in yyyy-MM-dd form; later
        // refreshes keep the afterTime taken from the last prepending response.
        if (isFirstData) {
            afterTime = TimeUtils.transferLongToDate("yyyy-MM-dd", System.currentTimeMillis());
            beforeTime = TimeUtils.transferLongToDate("yyyy-MM-dd", System.currentTimeMillis());
        }
        requestData();
    }

    private void requestData() {
        // The cursor and the direction flag come from the same test: a prepending refresh sends
        // afterTime and 1, and every other request sends beforeTime and 0. Example: the first load
        // sends today and 0 and stores next_time in beforeTime; the next pull sends afterTime,
        // still today, with 1.
        ZMRepo.getInstance().getMatchRepo().getMatchList((isFlush && !isFirstData ? afterTime : beforeTime), (isFlush && !isFirstData ? 1 : 0), leagues, type, "")
                .subscribe(new RxSubscribe<MatchChildEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(MatchChildEntity entity) {
                        // A null response changes neither cursor nor list.
                        if (entity == null) {
                            return;
                        }

                        // The cursor just used is advanced to next_time, so the next request of
                        // the same kind continues where this batch ended.
                        if (isFlush && !isFirstData) {
                            afterTime = entity.getNext_time();
                        } else {
                            beforeTime = entity.getNext_time();
                        }
                        loadMoreSuccess(entity.getList());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On failure the refresh header closes and load-more is marked failed, so
                        // both gestures can be retried; the cursors keep their old values.
                        refreshComplete();
                        mAdapter.loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is created on the first completed request and kept for
                        // later ones.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无赛事");
                            emptyView.showHeightWarp();
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    @Override
    protected void loadMoreSuccess(List data) {
        if (mAdapter == null) {
            return;
        }

        // A null batch becomes an empty list, which ends load-more, except from a pull-to-refresh
        // that prepends newer rows.
        if (data == null) {
            data = new ArrayList<MatchChildEntity.ListBean>();
        }

        // An empty batch from load-more or from a first-data refresh ends paging; an empty
        // prepending batch leaves load-more untouched.
        if (data.size() > 0) {
            mAdapter.loadMoreComplete();
        } else if (!(isFlush && !isFirstData)) {
            mAdapter.loadMoreEnd();
        }

        // firstTime is taken when the list was empty before this batch or a first-data refresh
        // replaces it, so it marks the first day of a fresh load.
        if ((mAdapter.getData().size() == 0 || (isFlush && isFirstData)) && data.size() > 0) {
            MatchChildEntity.ListBean bean = (MatchChildEntity.ListBean) data.get(0);
            firstTime = bean.getDay_time();
        }

        // A first-data refresh replaces the list, hides the today button and jumps to the top,
        // leaving stackFromEnd false; load-more appends at the end.
        if (isFlush) {
            if (isFirstData) {
                mAdapter.setNewData(data);
                if (mLayoutManager != null) {
                    tvToday.setVisibility(View.GONE);
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                    mLayoutManager.setStackFromEnd(true);
                    mLayoutManager.setStackFromEnd(false);
                }
            } else {
                // Each row is inserted at index 0 in turn, so the batch lands reversed ahead of
                // the existing rows: a batch A,B,C becomes C,B,A followed by the old rows.
                for (int i = 0; i < data.size(); i++) {
                    mAdapter.addData(0, data.get(i));
                }
            }
        } else {
            mAdapter.addData(data);
        }

        // The header closes and isFirstData clears 100ms later, so every refresh after the first
        // batch prepends until flush, login or logout set the flag again.
        TaskHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshComplete();
                isFirstData = false;
            }
        }, 100);
    }

    /**
     * Linear search for the first row whose day_time equals firstTime; it returns -1 when
     * firstTime is empty or no row matches.
     */
    private int getTodayPosition() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MatchChildEntity.ListBean bean = (MatchChildEntity.ListBean) mAdapter.getData().get(i);
            if (!TextUtils.isEmpty(firstTime) && firstTime.equals(bean.getDay_time())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * On success the returned data string becomes the match's clock id through updateData; on
     * error only a toast is shown and the list is unchanged.
     */
    private void followGame(final String matchId, final String type) {
        ZMRepo.getInstance().getMatchRepo().followGame(matchId, type)
                .subscribe(new RxSubscribe<ResultDataEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultDataEntity entity) {
                        updateData(matchId, type, entity.getData());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    /**
     * Deletes by clock id, then clears the stored id with an empty string, so the next alarm tap
     * on that match follows it again.
     */
    private void delFollowGame(final String matchId, final String type, final String clockId) {
        ZMRepo.getInstance().getMatchRepo().delFollowGame(clockId)
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        updateData(matchId, type, "");
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    /**
     * Walks the days, their data_list groups and each group's match_list for the first match with
     * the same id and type. It sets that match's clock id and stops all three loops. The whole
     * adapter is notified even when nothing matched, but not when the id or type is empty.
     */
    private void updateData(String matchId, String matchType, String clockId) {
        if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(matchType)) {
            return;
        }
        boolean isFind = false;
        for (int i = 0; i < mAdapter.getData().size() && !isFind; i++) {
            MatchChildEntity.ListBean bean = (MatchChildEntity.ListBean) mAdapter.getData().get(i);
            if (!ListUtils.isEmpty(bean.getData_list())) {
                for (int j = 0; j < bean.getData_list().size() && !isFind; j++) {
                    MatchChildEntity.ListBean.DataListBean dataListBean = ((MatchChildEntity.ListBean) mAdapter.getData().get(i)).getData_list().get(j);
                    if (!ListUtils.isEmpty(dataListBean.getMatch_list())) {
                        for (int k = 0; k < dataListBean.getMatch_list().size(); k++) {
                            if (matchId.equals(dataListBean.getMatch_list().get(k).getMatch_id())
                                    && matchType.equals(dataListBean.getMatch_list().get(k).getType())) {
                                dataListBean.getMatch_list().get(k).setSet_clock_id(clockId);
                                isFind = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLogin(UserEntity userEntity) {
        // Login and logout both reload from today, replacing the list.
        isFirstData = true;
        autoRefresh();
    }

    @Override
    public void onLogout() {
        isFirstData = true;
        autoRefresh();
    }


    /**
     * Applies a MatchClickEvent posted through EventBus to the alarm state of the rows in this
     * list.
     */
    @Subscribe
    public void onSubscribe(MatchClickEvent entity) {
        if (entity == null) {
            return;
        }
        updateData(entity.getMatchId(), entity.getType(), entity.getClockId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is guarded by isRegistered, so it only runs for a registered fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
