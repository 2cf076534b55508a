/*
 * Shows a match list grouped by day in a pull-to-refresh recycler view, with a floating date bar
 * on top and a floating jump button at the bottom. Each request goes through requestData; its
 * response saves the next_time cursor, and loadMoreSuccess1 merges the rows built by getDataList
 * into the adapter. A full reload replaces the list, a later pull-down prepends rows, and load
 * more appends them. The flags isFlush and isFirstData choose the cursor, the merge position and
 * the row order, so they must be set before requestData runs. Follow state changes from clock taps
 * or from a MatchClickEvent, and both go through updateData.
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
import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.adapter.MatchAdapter;
import com.veldanor.moudle.main.inter.IMatchFlushCallback;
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
 * 赛事-热门
 *
 */
public class MatchHot1Frag extends BaseRVFragment {

    /**
     * True when the current request came from pull-to-refresh and false when it came from load
     * more; requestData, loadMoreSuccess1 and getDataList all read it.
     */
    private boolean isFlush = false;
    /**
     * Stays true until 100 ms after a full reload's rows are placed; flush, onLogin and onLogout
     * set it again, so the next pull replaces everything starting from the current date.
     */
    private boolean isFirstData = true;

    /**
     * Records whether the row for firstTime is inside the visible range; onCallback is told only
     * when this value changes.
     */
    private boolean isShowToday;

    /**
     * Jump button from the bottom floating view; it is hidden while its target row is visible.
     */
    private ImageView tvToday;
    private TextView tvTime;

    /**
     * When non-empty, this is passed to the adapter and to every request, and league header taps
     * do nothing.
     */
    private String leagues;
    private String type;
    private MatchAdapter myAdapter;

    /**
     * Paging cursors: both start as today's "yyyy-MM-dd" on a full reload, and each response's
     * next_time then replaces the cursor its request used.
     */
    private String beforeTime;
    private String afterTime;

    /**
     * Set only during a full reload with data, from the first day group; getTodayPosition searches
     * the rows for this value.
     */
    private String firstTime;//第一条记录的时间

    private static final String EXTRA_LEAGUES = "extra_leagues";
    private static final String EXTRA_TYPE = "extra_type";

    private IMatchFlushCallback onCallback;

    /**
     * The arguments are read back in initData; if leagues is never put in, both leagues and type
     * stay null.
     */
    public static MatchHot1Frag newInstance(String leagues, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_LEAGUES, leagues);
        args.putString(EXTRA_TYPE, type);
        MatchHot1Frag fragment = new MatchHot1Frag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        myAdapter = new MatchAdapter(new ArrayList<>(), getContext());
        return myAdapter;
    }

    @Override
    protected void initData() {
        // The arguments are read only when the leagues key exists, so type depends on that key
        // too.
        if (getArguments() != null && getArguments().containsKey(EXTRA_LEAGUES)) {
            leagues = getArguments().getString(EXTRA_LEAGUES);
            type = getArguments().getString(EXTRA_TYPE);
        }
        myAdapter.setLeagues(leagues);
        // Must run before the scroll listener is added, because the listener writes to tvTime
        // without a null check.
        initView();
        mPtrLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                mRecyclerView.scrollBy(0, 1);//操作当前recyclerView偏移1px，好让它onScroll的dy不为0，从而触发监听器
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                // Only pulls that prepend rows to a loaded list scroll by scrollY minus 50 dp; on
                // a full reload isFirstData is still true at this point, so no scroll happens.
                if (isFlush && !isFirstData) {
                    mRecyclerView.smoothScrollBy(0, mRecyclerView.getScrollY() - DimenTransitionUtil.dp2px(getContext(), 50));
                }
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

            }
        });
        // Starts the first load while isFirstData is true, so the cursors are reset to the current
        // date.
        autoRefresh();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // The update is skipped when one or no row is visible, or when the last
                    // visible row is 0. Example: rows 3 to 9 visible and the target at 5 gives p =
                    // 6, so the button is hidden.
                    int old = layoutManager.findFirstVisibleItemPosition();
                    int end = layoutManager.findLastVisibleItemPosition();
                    int p = end - old;
                    if (end == 0) {
                        p = 0;
                    }
                    if (p != 0) {
                        int position = getTodayPosition();
                        if (tvToday != null) {
                            // When getTodayPosition returns -1, old <= -1 fails for any visible
                            // row, so the button stays visible.
                            tvToday.setVisibility(old <= position && end >= position ? View.INVISIBLE : View.VISIBLE);
                            if (onCallback != null && isShowToday != (old <= position && end >= position)) {
                                isShowToday = old <= position && end >= position;
                                onCallback.updateMatchTab(isShowToday);
                            }
                        }
                    }
                    // When the first visible row is a day row (type 1), its date is copied into
                    // the floating bar and the bar is hidden, since the row already shows it.
                    // Other rows show the bar with the last copied date.
                    if (old >= 0 && old < mAdapter.getData().size()) {
                        MatchListEntity bean = myAdapter.getData().get(old);
                        if (bean.getItemType() == 1) {
                            tvTime.setText(bean.getDay_time() + "  " + bean.getDay_time_str());
                            tvTime.setVisibility(View.INVISIBLE);
                        } else {
                            tvTime.setVisibility(View.VISIBLE);
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        myAdapter.setCallback(new MatchAdapter.OnClickCallback() {
            @Override
            public void onClick(MatchListEntity item, int position) {
                switch (item.getItemType()) {
                    // Type 0 opens match detail, type 1 (day row) does nothing, and type 2 (league
                    // header) opens the ranking only when the list is not limited to given
                    // leagues.
                    case 0:// ITEM
                        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("extra_match_id", item.getMatch_id())
                                .putExtra("extra_type", item.getType()));
                        break;
                    case 1:// time
                        break;
                    case 2:// HEADER
                        if (!TextUtils.isEmpty(leagues)) {
                            return;
                        }
                        startActivity(new Intent(getContext(), IntegralRankActivity.class)
                                .putExtra("extra_leagues_name", item.getLeague_name())
                                .putExtra("extra_leagues_id", item.getLeague_id())
                                .putExtra("extra_type", item.getType()));
                        break;
                }
            }

            @Override
            public void onClock(MatchListEntity item, int position) {
                // For status "0", the tap toggles the follow only for a logged-in user and does
                // nothing otherwise. Status "2" opens detail with extra_index 1, and other
                // statuses are ignored.
                if ("0".equals(item.getStatus())) {
                    if (UserMgrImpl.getInstance().isLogin()) {// 已登录
                        if (TextUtils.isEmpty(item.getSet_clock_id())) {// 未关注
                            followGame(item.getMatch_id(), item.getType());
                        } else {// 已关注
                            delFollowGame(item.getMatch_id(), item.getType(), item.getSet_clock_id());
                        }
                    }
                } else if ("2".equals(item.getStatus())) {
                    startActivity(new Intent(getContext(), MatchDetailActivity.class)
                            .putExtra("extra_match_id", item.getMatch_id())
                            .putExtra("extra_type", item.getType())
                            .putExtra("extra_index", 1));
                }

            }
        });
        // Needed for onSubscribe to receive MatchClickEvent; onDestroy undoes it.
        registerEventBus();
    }

    public void setOnCallback(IMatchFlushCallback onCallback) {
        this.onCallback = onCallback;
    }

    public boolean isShowToday() {
        return isShowToday;
    }

    private void initView() {
        // Both floating views are inflated without a parent and handed to the base class to place.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.head_match_hot_top_view, null);
        tvTime = topView.findViewById(R.id.tv_time);
        addSuspensionTopView(topView);
        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.head_match_hot_bottom_view, null);
        tvToday = bottomView.findViewById(R.id.tv_today);
        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the row for firstTime to the top. It sets isShowToday to false without
                // notifying onCallback, so the scroll listener's next change check compares
                // against false.
                int position = getTodayPosition();
                if (position != -1) {
                    if (mLayoutManager != null) {
                        tvToday.setVisibility(View.INVISIBLE);
                        isShowToday = false;
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                        // The paired calls end with stackFromEnd false; the same pair follows the
                        // scroll in loadMoreSuccess1.
                        mLayoutManager.setStackFromEnd(true);
                        mLayoutManager.setStackFromEnd(false);
                    }
                }
            }
        });
        addSuspensionBottomView(bottomView);
    }

    /**
     * Public full reload; setting isFirstData first makes onPullToRefresh reset both cursors.
     */
    public void flush() {
        isFirstData = true;
        autoRefresh();
    }

    @Override
    protected void onLoadMore() {
        // Load more always uses beforeTime with direction 0 and appends rows.
        isFlush = false;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        isFlush = true;
        // Only a full reload resets the cursors; later pulls reuse the afterTime saved from the
        // last pull response.
        if (isFirstData) {// 重新加载全部，获取当前时间
            afterTime = TimeUtils.transferLongToDate("yyyy-MM-dd", System.currentTimeMillis());
            beforeTime = TimeUtils.transferLongToDate("yyyy-MM-dd", System.currentTimeMillis());
        }
        requestData();
    }

    private void requestData() {
        // Example: a full reload sends (beforeTime, 0), a later pull sends (afterTime, 1), and
        // load more sends (beforeTime, 0). So the full reload's response moves the cursor that
        // load more then continues from.
        ZMRepo.getInstance().getMatchRepo().getMatchList(
                isFlush && !isFirstData ? afterTime : beforeTime, isFlush && !isFirstData ? 1 : 0,
                leagues, type, "")
                .subscribe(new RxSubscribe<MatchChildEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(MatchChildEntity entity) {
                        if (entity == null) {
                            return;
                        }
                        // A full reload also takes the else branch, so its next_time becomes
                        // beforeTime.
                        if (isFlush && !isFirstData) {// 下拉给下次拉取数据时使用
                            afterTime = entity.getNext_time();
                        } else {// 上拉
                            beforeTime = entity.getNext_time();
                        }
                        loadMoreSuccess1(entity.getList());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On error, isFirstData is unchanged, so after a failed full reload the
                        // next pull still reloads everything.
                        refreshComplete();
                        mAdapter.loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is built only once, on the first completed request, and
                        // later requests reuse it.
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

    /**
     * Merges one response into the adapter and then ends the refresh; the caller must set isFlush
     * and isFirstData first.
     */
    protected void loadMoreSuccess1(List<MatchChildEntity.ListBean> data) {
        if (mAdapter == null) {
            return;
        }
        // A null list is treated as empty. An empty response ends load more, except from a
        // pull-to-refresh that prepends newer rows.
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() > 0) {
            mAdapter.loadMoreComplete();
        } else if (!(isFlush && !isFirstData)) {
            mAdapter.loadMoreEnd();
        }
        MatchChildEntity.ListBean entity;
        // An empty full reload leaves firstTime at its previous value.
        if (isFirstData) {
            if (!ListUtils.isEmpty(data)) {
                entity = data.get(0);
                firstTime = entity.getDay_time();
            }
        }
        List<MatchListEntity> dataList = getDataList(data);
        // A full reload replaces the rows and scrolls to the top, a later pull inserts at index 0,
        // and load more appends.
        if (isFlush) {// 下拉
            if (isFirstData) {// 第一次加载
                mAdapter.setNewData(dataList);
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                    mLayoutManager.setStackFromEnd(true);
                    mLayoutManager.setStackFromEnd(false);
                }
            } else {// 非第一次加载
                mAdapter.addData(0, dataList);
            }
        } else {
            mAdapter.addData(dataList);
        }
        // refreshComplete runs before isFirstData is cleared, so the refresh-complete handler
        // checks isFirstData while it is still true on a full reload and skips its 50 dp scroll.
        TaskHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshComplete();
                isFirstData = false;
            }
        }, 100);
    }

    /**
     * Flattens day groups into rows: a day row (type 1), then a header (type 2) for each league
     * followed by that league's matches. Example: day D with league L holding m1 and m2 gives [D,
     * L, m1, m2]. For a prepending pull the groups go in reverse, so [A, B] gives B's rows before
     * A's, while rows inside each group keep their order.
     */
    private List<MatchListEntity> getDataList(List<MatchChildEntity.ListBean> data) {
        List<MatchListEntity> dataList = new ArrayList<>();
        if (isFlush && !isFirstData) {
            for (int i = data.size() - 1; i >= 0; i--) {
                MatchChildEntity.ListBean listBean = data.get(i);
                if (listBean != null) {
                    dataList.add(new MatchListEntity(listBean.getDay_time(), listBean.getDay_time_str(), 1));
                    if (!ListUtils.isEmpty(listBean.getData_list())) {
                        for (int j = 0; j < listBean.getData_list().size(); j++) {
                            MatchChildEntity.ListBean.DataListBean dataListBean = listBean.getData_list().get(j);
                            if (dataListBean != null) {
                                dataList.add(new MatchListEntity(dataListBean.getLeague_id(), dataListBean.getName(), dataListBean.getLogo(), 2, dataListBean.getType()));
                                if (!ListUtils.isEmpty(dataListBean.getMatch_list())) {
                                    dataList.addAll(dataListBean.getMatch_list());
                                }
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                MatchChildEntity.ListBean listBean = data.get(i);
                if (listBean != null) {
                    dataList.add(new MatchListEntity(listBean.getDay_time(), listBean.getDay_time_str(), 1));
                    if (!ListUtils.isEmpty(listBean.getData_list())) {
                        for (int j = 0; j < listBean.getData_list().size(); j++) {
                            MatchChildEntity.ListBean.DataListBean dataListBean = listBean.getData_list().get(j);
                            if (dataListBean != null) {
                                dataList.add(new MatchListEntity(dataListBean.getLeague_id(), dataListBean.getName(), dataListBean.getLogo(), 2, dataListBean.getType()));
                                if (!ListUtils.isEmpty(dataListBean.getMatch_list())) {
                                    dataList.addAll(dataListBean.getMatch_list());
                                }
                            }
                        }
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * On success, the returned data is stored as the clock id of every row with the same match id
     * and type.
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
     * Removal needs only the clock id; on success the matching rows get an empty clock id, which
     * marks them as not followed for the next tap.
     */
    private void delFollowGame(final String matchId, final String type, String clockId) {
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
     * Empty ids are ignored. clickUp is cleared on every row and set only on rows matching both
     * match id and type, and then the whole list is rebound.
     */
    private void updateData(String matchId, String matchType, String clockId) {
        if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(matchType)) {
            return;
        }
        for (int i = 0; i < myAdapter.getData().size(); i++) {
            myAdapter.getData().get(i).setClickUp(false);
            if (matchId.equals(myAdapter.getData().get(i).getMatch_id()) && matchType.equals(myAdapter.getData().get(i).getType())) {
                myAdapter.getData().get(i).setSet_clock_id(clockId);
                myAdapter.getData().get(i).setClickUp(true);
            }
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan for the first row whose day_time equals firstTime; returns -1 when firstTime is
     * empty or no row matches.
     */
    private int getTodayPosition() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MatchListEntity bean = myAdapter.getData().get(i);
            if (!TextUtils.isEmpty(firstTime) && firstTime.equals(bean.getDay_time())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A session change triggers a full reload, so the list is rebuilt for the new session from the
     * current date.
     */
    @Override
    public void onLogin(UserEntity userEntity) {
        isFirstData = true;
        autoRefresh();// 切换刷新
    }

    @Override
    public void onLogout() {
        isFirstData = true;
        autoRefresh();
    }

    /**
     * Lets follow changes made elsewhere update this list's rows in the same way as a local tap.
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
        // The check keeps unregister from running for an instance that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
