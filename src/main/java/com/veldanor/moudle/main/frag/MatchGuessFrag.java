/*
 * Shows a paged, pull-to-refresh list of match guessing entries for one game type, with a floating
 * date header and a "today" button, and lets a logged-in user bet on either side. requestData
 * fetches pages through ZMRepo and loadMoreSuccess marks the first entry of each date, which the
 * scroll listener reads to fill the floating header. Tapping a side's odds builds a
 * MyGuseeDialogEntity, fetches bet amounts in getBetmoneyList, shows the buy dialog, and its
 * onSure picks a direct bet, a confirmed bet topped up by s_money, or a prompt to the pay page.
 * The guessUtils timer is started and stopped by lifecycle and visibility, and its click listener
 * reloads odds for every loaded entry. Each request's Disposable is handed to addSubscription.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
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
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.dialog.GuessBuyNewDialog;
import com.veldanor.dialog.GuessBuySuccessDialog;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.inter.IMatchFlushCallback;
import com.veldanor.moudle.main.utils.GuessUtils;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.main.view.MatchGuessCompt;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.match.GuessEntity;
import com.dorberel.base.entity.match.GuessMoneyEntity;
import com.dorberel.base.entity.match.GuessSuccessEntity;
import com.dorberel.base.entity.match.LeagueEntity;
import com.dorberel.base.entity.mine.MyGuseeDialogEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MatchGuessFrag extends BaseRVFragment {

    private TextView tvTime;
    private ImageView tvToday;

    /**
     * Query filter for requestData, "0" until onFlush replaces it.
     */
    private String game_type = "0";
    private GuessUtils guessUtils;
    /**
     * Mirrors whether the today button is shown; onCallback hears about it only when this value
     * flips.
     */
    private boolean isShowToday = true;
    /**
     * Leagues from the most recent first-page response; getLeagues may prepend an "All" entry into
     * this same list.
     */
    private List<LeagueEntity> leagues;
    private String firstTime;
    private int showPosition;//当前显示时间的地址
    /**
     * Compared with the current scroll offset in onScrolled to decide whether the floating time
     * header overlaps the row's own date bar.
     */
    private int showPositionY;//当前显示时间的Y轴坐标

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<GuessEntity, BaseViewHolder>(R.layout.compt_match_guess) {
            @Override
            protected void convert(BaseViewHolder helper, final GuessEntity entity) {
                MatchGuessCompt compt = (MatchGuessCompt) helper.itemView;
                // Second argument is true only for the first data row: with one header, adapter
                // position 1 gives 1 - 1 = 0, so it is true; position 2 gives 1.
                compt.setData(entity, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() <= 0);
                compt.setOnCallback(new MatchGuessCompt.OnCallback() {
                    @Override
                    public void onHostOdds() {
                        // Guard before get(0) below, and before getMyGuseeDialogEntity, which also
                        // reads entry 0.
                        if (ListUtils.isEmpty(entity.getGuessList())) return;
                        if (!"0".equals(entity.getGame_status()) || "4".equals(entity.getGuessList().get(0).getStatus())) {//非投注状态
                            return;
                        }
                        // Highlights the tapped side until clearOddsClick resets it on dialog
                        // dismissal, on a missing login or on a failed amount request.
                        entity.setClickHost(true);
                        notifyDataSetChanged();
                        // "A" is the bet value sent for the host side.
                        getBetmoneyList(getMyGuseeDialogEntity(entity, "A"));
                    }

                    @Override
                    public void onVisitOdds() {
                        if (ListUtils.isEmpty(entity.getGuessList())) return;
                        if (!"0".equals(entity.getGame_status()) || "4".equals(entity.getGuessList().get(0).getStatus())) {//非投注状态
                            return;
                        }
                        entity.setClickVisit(true);
                        notifyDataSetChanged();
                        // "B" is the bet value sent for the visiting side.
                        getBetmoneyList(getMyGuseeDialogEntity(entity, "B"));
                    }
                });
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens match details with the match id, game type and a fixed index of 3.
                        startActivity(new Intent(getContext(), MatchDetailActivity.class)
                                .putExtra("extra_match_id", entity.getMatch_id())
                                .putExtra("extra_type", entity.getGame_type())
                                .putExtra("extra_index", 3));
                    }
                });
            }
        };
    }

    /**
     * Copies display fields plus the first guess entry's code, odds and option names; guessList
     * must be non-empty, which both callers check first.
     */
    private MyGuseeDialogEntity getMyGuseeDialogEntity(GuessEntity entity, String bet_value) {
        MyGuseeDialogEntity bean = new MyGuseeDialogEntity();
        bean.setTeam_title(entity.getTeam_title());
        bean.setBet_value(bet_value);
        bean.setGuessCode(entity.getGuessList().get(0).getGuess_code());
        bean.setOdds_one(entity.getGuessList().get(0).getOdds_one());
        bean.setOdds_two(entity.getGuessList().get(0).getOdds_two());
        bean.setTeam_a_name(entity.getTeam_a_name());
        bean.setTeam_b_name(entity.getTeam_b_name());
        bean.setTitle(entity.getTitle());
        bean.setLeagues_name(entity.getLeague_short_name());
        bean.setOption_one_name(entity.getGuessList().get(0).getOption_one_name());
        bean.setOption_two_name(entity.getGuessList().get(0).getOption_two_name());
        return bean;
    }

    public void flush() {
        // Reloads through the base class with the current game_type.
        autoRefresh();
    }

    public void onFlush(String game_type) {
        // Stores the new filter before refreshing, so the reload requests that type.
        this.game_type = game_type;
        autoRefresh();
    }

    @Override
    protected void initData() {
        guessUtils = new GuessUtils();
        initView();
        mPtrLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                // Scrolls one pixel after the refresh header resets, which gives the scroll
                // listener a chance to re-evaluate the floating header and today button.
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
                // Scrolls by getScrollY() minus 50dp; with getScrollY() at 0 and 3x density this
                // scrolls up by 150px.
                mRecyclerView.smoothScrollBy(0,
                        (mRecyclerView.getScrollY() - DimenTransitionUtil.dp2px(getContext(), 50)));
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
            }
        });
        // Issued after the refresh handler is registered so the first load reaches it.
        autoRefresh();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    // Difference between last and first visible positions; an empty list gives -1
                    // - -1 = 0.
                    int size = lastVisible - firstVisible;
                    // Forces size to 0 when only position 0 is laid out, e.g. first 0 and last 0,
                    // so the today button is left alone.
                    if (lastVisible == 0) {
                        size = 0;
                    }
                    //只有一个可见项时不处理"今天"按钮
                    if (size != 0 && tvToday != null) {
                        // The button appears once the top row is past position 0, e.g. first
                        // visible 3 shows it, first visible 0 hides it.
                        tvToday.setVisibility(firstVisible > 0 ? View.VISIBLE : View.GONE);
                        if (onCallback != null) {
                            // Notifies only on a change; the assignment inside the call also
                            // updates isShowToday.
                            if (isShowToday != firstVisible > 0) {
                                onCallback.updateMatchTab((isShowToday = firstVisible > 0));
                            }
                        }
                    }
                    // Excludes -1 (no visible item) and positions beyond the loaded data before
                    // indexing.
                    if (firstVisible >= 0 && firstVisible < mAdapter.getData().size()) {
                        final GuessEntity bean = (GuessEntity) mAdapter.getData().get(firstVisible);
                        // Only rows marked by loadMoreSuccess as the first of a date carry
                        // timeStr, so the header text changes only when such a row reaches the
                        // top.
                        if (!TextUtils.isEmpty(bean.getTimeStr())) {
                            // Header reads the date followed by "今天" (today) when the entry is
                            // today, otherwise the weekday of its start time.
                            tvTime.setText(bean.getTimeStr() + "  " + (bean.isToday() ? "今天" : TimeUtils.getWeekDay(bean.getStart_time())));

                            if (showPosition != firstVisible) {
                                // Records the scroll offset at the moment a new row becomes first
                                // visible, as the reference for the overlap test below.
                                showPositionY = recyclerView.computeVerticalScrollOffset();
                                showPosition = firstVisible;
                            }

                            //当前recycleView到顶部的偏移量小于50dp则表示已经处于顶部
                            if (recyclerView.computeVerticalScrollOffset() < DimenTransitionUtil.dp2px(getContext(), 50)) {
                                if (tvTime != null)
                                    tvTime.setVisibility(View.GONE);

                            } else {
                                //当前时间项到顶部的距离 小于20dp表示当前项没有滑出屏幕 大于-50dp表示分隔栏没有滑入屏幕
                                if ((showPositionY - recyclerView.computeVerticalScrollOffset()) <= DimenTransitionUtil.dp2px(getContext(), 20) &&
                                        (showPositionY - recyclerView.computeVerticalScrollOffset()) >= -DimenTransitionUtil.dp2px(getContext(), 50)) {
                                    if (tvTime != null)
                                        tvTime.setVisibility(View.GONE);
                                } else {
                                    if (tvTime != null)
                                        tvTime.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    // An empty list hides both floating views whatever the checks above decided.
                    if (mAdapter.getData().size() <= 0) {
                        tvTime.setVisibility(View.GONE);
                        tvToday.setVisibility(View.GONE);
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            }
        });

        // Whenever guessUtils fires this listener, odds for all loaded entries are fetched again.
        guessUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGuessOdds();
            }
        });
    }

    private void initView() {
        // The top view holds tvTime and floats over the list through the base class.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.head_match_hot_top_view, null);
        tvTime = topView.findViewById(R.id.tv_time);
        addSuspensionTopView(topView);

        View bottomView = LayoutInflater.from(getContext()).inflate(R.layout.head_match_hot_bottom_view, null);
        tvToday = bottomView.findViewById(R.id.tv_today);
        tvToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the button, clears the flag and jumps to the first row without notifying
                // onCallback.
                if (mLayoutManager != null) {
                    tvToday.setVisibility(View.GONE);
                    isShowToday = false;
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                    // Toggling stack-from-end on then off leaves the setting off.
                    mLayoutManager.setStackFromEnd(true);
                    mLayoutManager.setStackFromEnd(false);
                }
            }
        });
        addSuspensionBottomView(bottomView);
    }

    @Override
    protected void onLoadMore() {
        // The page number is raised before the request; _onError lowers it again so the same page
        // is retried next time.
        mPage++;
        requestData();
    }

    @Override
    protected void onPullToRefresh() {
        // A pull refresh always restarts from the first page.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance().getMatchRepo()
                .getGuessListAll(game_type, mPage, DEFAULT_PAGE_SIZE)
                .subscribe(new RxSubscribe<ListEntity<GuessEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<GuessEntity> entity) {
                        // A null response leaves the list untouched.
                        if (entity == null) return;
                        loadMoreSuccess(entity.getData(), entity.getLeagues());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Rolls back the increment from onLoadMore, e.g. a failed page 3 returns
                        // mPage to 2; the first page is never decremented.
                        if (mPage > DEFAULT_PAGE_START) mPage--;
                        refreshComplete();
                        mAdapter.loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // Runs only until an empty view exists, so the timer is started here on
                        // the first completed request alone; later starts come from onResume and
                        // setUserVisibleHint.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无竞猜");
                            emptyView.showHeightWarp();
                            mAdapter.setEmptyView(emptyView);
                            guessUtils.startTimer();
                        }
                    }
                });
    }

    /**
     * Marks date boundaries, then replaces or appends the adapter data and sets the load-more
     * state.
     */
    protected void loadMoreSuccess(List data, List<LeagueEntity> leagues) {
        if (mAdapter == null) return;
        // Null data is handled as an empty page, which ends load-more below.
        if (data == null) data = new ArrayList();
        String temp;
        if (mAdapter.getData().size() == 0 && data.size() > 0) {
            final GuessEntity bean = (GuessEntity) data.get(0);
            firstTime = bean.getTimeMDD();
        }
        if (!ListUtils.isEmpty(data)) {
            // On the first page the first entry is always marked with its date; on later pages the
            // comparison starts from the last loaded entry, so a page continuing the same date
            // adds no new header.
            if (mPage == DEFAULT_PAGE_START) {
                final GuessEntity bean = (GuessEntity) data.get(0);
                temp = bean.getTimeMDD();

                bean.setTimeStr(temp);
            } else {
                // Assumes an earlier page is already in the adapter.
                final GuessEntity bean = (GuessEntity) mAdapter.getData().get(mAdapter.getData().size() - 1);
                temp = bean.getTimeMDD();
            }
            // Marks each entry whose date differs from the one before it: dates 03-01, 03-01,
            // 03-02 mark entries 0 and 2; a next page of 03-02, 03-03 marks only 03-03.
            for (int i = 0; i < data.size(); i++) {
                final GuessEntity bean = (GuessEntity) data.get(i);
                if (!temp.equals(bean.getTimeMDD())) {
                    temp = bean.getTimeMDD();
                    bean.setTimeStr(bean.getTimeMDD());
                }
            }
        }
        // The first page replaces the data and the stored leagues; later pages only append
        // entries, keeping the leagues from the first page.
        if (isFirstPage()) {
            refreshComplete();
            mAdapter.setNewData(data);
            this.leagues = leagues;
        } else {
            mAdapter.addData(data);

        }
        // A non-empty page keeps load-more enabled; an empty one reports the end.
        if (data.size() > 0) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();

        }
        // After a first-page load the list returns to the top and the today state is cleared.
        if (isFirstPage()) {
            isShowToday = false;
            mLayoutManager.scrollToPositionWithOffset(0, 0);
            mLayoutManager.setStackFromEnd(true);
            mLayoutManager.setStackFromEnd(false);
        }
    }


    public List<LeagueEntity> getLeagues() {
        // A null or empty list is returned as is.
        if (!ListUtils.isEmpty(leagues)) {
            // Inserts "全部" (All) with id 0 at the front of the stored list itself, unless the
            // first entry already reports isAll.
            if (!leagues.get(0).isAll()) {
                LeagueEntity item = new LeagueEntity(0, R.mipmap.ic_guess_type_all, "全部");
                leagues.add(0, item);
                return leagues;
            }
        }
        return leagues;
    }

    private void getBetmoneyList(final MyGuseeDialogEntity item) {
        // Without a login no request or dialog is made; only the highlighted side is cleared.
        if (!UserMgrImpl.getInstance().isLogin()) {
            clearOddsClick();
            return;
        }
        ZMRepo.getInstance().getMatchRepo()
                .getBetmoneyList(item.getGuessCode())
                .subscribe(new RxSubscribe<ListEntity<GuessMoneyEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(final ListEntity<GuessMoneyEntity> entity) {
                        if (entity == null) return;
                        // Fresh odds from the server replace those copied from the row before the
                        // dialog shows them.
                        if (entity.getOdds() != null) {
                            item.setOdds_one(entity.getOdds().getOdds_one());
                            item.setOdds_two(entity.getOdds().getOdds_two());
                        }
                        item.setMoney(entity.getMy_money());
                        item.setDataList((ArrayList<GuessMoneyEntity>) entity.getData());
                        GuessBuyNewDialog.getInstance(item)
                                .setOnCallback(new GuessBuyNewDialog.OnCallback() {
                                    @Override
                                    public void onSure(final String payMoney) {
                                        // Parsed amounts choose the path: with my_money 20 and
                                        // s_money 15, paying 12 bets 12 directly with s_money "0";
                                        // paying 30 asks to confirm and bets 20 plus "10.0";
                                        // paying 40 exceeds 35 and offers the pay page.
                                        if (MathUtils.getParseFloat(payMoney) <= MathUtils.getParseFloat(entity.getMy_money())) {
                                            betting(item.getGuessCode(), item.getBet_value(), payMoney,
                                                    "0");
                                        } else if (MathUtils.getParseFloat(entity.getMy_money()) > 0 &&
                                                MathUtils.getParseFloat(payMoney) <= MathUtils.getParseFloat(entity.getMy_money())
                                                        + MathUtils.getParseFloat(entity.getS_money())) {
                                            CmDialogFragment.getInstance(getString(R.string.dialog_hint_guess_title),
                                                    getString(R.string.dialog_hint_guess_content, entity.getS_money()),
                                                    getString(R.string.dialog_fou), getString(R.string.dialog_shi))
                                                    .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                                        @Override
                                                        public void onPrimaryClick() {
                                                            // The second amount is the decimal difference of the
                                                            // two amounts and keeps a decimal part, such as
                                                            // "30.0".
                                                            betting(item.getGuessCode(), item.getBet_value(),
                                                                    entity.getMy_money(),
                                                                    new BigDecimal(String.valueOf(MathUtils.getParseFloat(payMoney)))
                                                                            .subtract(new BigDecimal(String.valueOf(MathUtils.getParseFloat(entity.getMy_money()))))
                                                                            .toPlainString());
                                                        }
                                                    }).show(getFragmentManager(), "");
                                        } else {
                                            CmDialogFragment.getInstance(getString(R.string.dialog_hint_zs_title), null,
                                                    getString(R.string.dialog_zs_fou), getString(R.string.dialog_zs_ok))
                                                    .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                                        @Override
                                                        public void onPrimaryClick() {
                                                            // Login is checked again before opening the pay
                                                            // page.
                                                            if (!UserMgrImpl.getInstance().isLogin()) return;
                                                            startActivity(new Intent(getContext(), H5Activity.class)
                                                                    .putExtra("url", UrlConstant.PAY));
                                                        }
                                                    }).show(getFragmentManager(), "");
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {
                                        // Every way the dialog closes clears the highlighted side.
                                        clearOddsClick();
                                    }
                                }).show(getFragmentManager(), "");
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // A failed amount request clears the highlight since no dialog will
                        // follow.
                        clearOddsClick();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    /**
     * Resets both sides on every row, then redraws the whole list.
     */
    private void clearOddsClick() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            GuessEntity guessEntity = (GuessEntity) mAdapter.getData().get(i);
            guessEntity.setClickHost(false);
            guessEntity.setClickVisit(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sends one bet; success shows the result dialog, failure shows the server message, and the
     * list is not reloaded here.
     */
    private void betting(String guess_code, String bet_value, String money, String s_money) {
        ZMRepo.getInstance().getMatchRepo()
                .betting(guess_code, bet_value, money, s_money)
                .subscribe(new RxSubscribe<ResultObjectEntity<GuessSuccessEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<GuessSuccessEntity> entity) {
                        // Nothing is shown when the response or its data is missing.
                        if (entity == null || entity.getData() == null) return;
                        GuessBuySuccessDialog.newInstance(entity.getData().getData())
                                .show(getFragmentManager(), "");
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

    @Override
    public void onResume() {
        super.onResume();
        // The timer resumes only when entries are loaded, while onPause stops it unconditionally.
        if (guessUtils != null && mAdapter != null && !ListUtils.isEmpty(mAdapter.getData())) {
            guessUtils.startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (guessUtils != null) {
            guessUtils.stopTimer();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible restarts the timer under the same loaded-data condition; becoming
        // hidden always stops it.
        if (isVisibleToUser) {
            if (guessUtils != null
                    && mAdapter != null && !ListUtils.isEmpty(mAdapter.getData())) {
                guessUtils.startTimer();
            }
        } else {
            if (guessUtils != null) {
                guessUtils.stopTimer();
            }
        }
    }

    private void getGuessOdds() {
        ZMRepo.getInstance().getMatchRepo()
                .getGuessOdds(guessUtils.getGuessCodeStr(mAdapter.getData()))
                .subscribe(new RxSubscribe<ListEntity<GuessEntity.GuessListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<GuessEntity.GuessListBean> entity) {
                        // guessUtils merges the returned odds into the loaded entries, then every
                        // row is redrawn; errors are ignored and the list keeps its old odds.
                        guessUtils.updateOddsData(mAdapter.getData(), entity.getData());
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {

                    }

                    @Override
                    protected void _onComplete() {

                    }
                });
    }

    public boolean isShowToday() {
        return isShowToday;
    }

    /**
     * Receives updateMatchTab from the scroll listener when the today state flips; it may be null,
     * which the listener checks.
     */
    private IMatchFlushCallback onCallback;

    public void setOnCallback(IMatchFlushCallback onCallback) {
        this.onCallback = onCallback;
    }
}
