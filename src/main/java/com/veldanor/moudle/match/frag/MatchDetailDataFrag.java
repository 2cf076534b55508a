/*
 * Shows an unpaged list of battle data for a match, or a countdown to the start if the list is
 * empty and the start is still ahead. requestData fetches by match id and type. A reply either
 * fills the adapter, or hides the refresh layout, shows the footer time view and starts a
 * CountDownTimer. Each tick updates that view, and the finish fetches again. Load-more is always
 * closed at once. Starting a timer cancels the previous one, and onDestroyView cancels the current
 * one.
 */
package com.veldanor.moudle.match.frag;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.moudle.match.act.MatchDataDetailActivity;
import com.veldanor.moudle.match.view.MatchDetailDataCompt;
import com.veldanor.moudle.match.view.MatchDetailDataTimeView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.match.MatchDetailDataEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

public class MatchDetailDataFrag extends BaseRVFragment {

    private String type;
    private String matchId;
    /**
     * Footer view for the countdown; it stays GONE until a reply meets the countdown condition.
     */
    private MatchDetailDataTimeView timeView;

    /**
     * One tick per second.
     */
    private final long COUNT_DOWN_INTERVAL = 1000L;
    private Timer mTimer;

    @Override
    protected String getTitle() {
        return null;
    }


    public static MatchDetailDataFrag newInstance(String matchId,String type) {
        Bundle args = new Bundle();
        args.putString("extra_match_id",matchId);
        args.putString("extra_type",type);
        MatchDetailDataFrag fragment = new MatchDetailDataFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MatchDetailDataEntity,BaseViewHolder>(R.layout.compt_match_detail_data){
            @Override
            protected void convert(BaseViewHolder helper, final MatchDetailDataEntity item) {
                MatchDetailDataCompt compt = (MatchDetailDataCompt) helper.itemView;
                compt.setData(item);
                compt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extras carry the row's battle id and the row's own type, not the
                        // fragment's type.
                        startActivity(new Intent(getContext(), MatchDataDetailActivity.class)
                                .putExtra("extra_battle_id",item.getBattle_id())
                                .putExtra("extra_type",item.getType()));
                    }
                });
            }
        };
    }

    @Override
    protected void initData() {
        matchId= getArguments().getString("extra_match_id");
        type = getArguments().getString("extra_type");
        // Load-more is ended before any data arrives, so a second page is never requested;
        // onLoadMore does the same.
        mAdapter.loadMoreEnd();
        timeView = new MatchDetailDataTimeView(getContext());
        timeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        timeView.setVisibility(View.GONE);
        addFooterView(timeView);
        autoRefresh();
    }

    @Override
    protected void onLoadMore() {
        mAdapter.loadMoreEnd();
    }

    @Override
    protected void onPullToRefresh() {
        // mPage is reset even though getMatchData takes no page argument.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    private void requestData() {
        ZMRepo.getInstance().getMatchRepo()
                .getMatchData(matchId,type)
                .subscribe(new RxSubscribe<ListEntity<MatchDetailDataEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<MatchDetailDataEntity> entity) {
                        if (entity == null){
                            return ;
                        }
                        //如果数据为空且比赛尚未开始，显示倒计时
                        if (ListUtils.isEmpty(entity.getData()) && MathUtils.getStringToLong(entity.getStart_time()) * 1000L - System.currentTimeMillis() > 0){
                            timeView.setVisibility(View.VISIBLE);
                            mPtrLayout.setVisibility(View.GONE);
                            // The remaining time is computed again here, a moment later. If it has
                            // fallen to zero by then, startCountDown does nothing.
                            startCountDown(MathUtils.getStringToLong(entity.getStart_time()) * 1000L - System.currentTimeMillis(),COUNT_DOWN_INTERVAL);
                        }else {
                            timeView.setVisibility(View.GONE);
                            mPtrLayout.setVisibility(View.VISIBLE);
                            // Replaces the adapter contents, even when the new list is empty.
                            mAdapter.setNewData(entity.getData());
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        // The refresh is completed on error as well, so the pull header closes.
                        refreshComplete();
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is built only on the first completion; later completions
                        // find it already set.
                        refreshComplete();
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account)
                                    .setEmptyContent("暂无数据");
                            emptyView.showHeightWarp();
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }

    public void startCountDown(long millisInFuture, long countDownInterval) {
        // A negative interval or no time left leaves any running timer untouched.
        if (countDownInterval < 0 || millisInFuture <= 0) {
            return;
        }
        // The old timer is cancelled, so only one timer updates timeView.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer(millisInFuture, countDownInterval);
        mTimer.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the views are torn down, so no later tick or finish
        // touches timeView.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    private class Timer extends CountDownTimer {
        Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The remaining milliseconds go straight to the time view on every tick.
            timeView.setData(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            // When the countdown ends the data is fetched again. If the list is still empty, the
            // start time has now passed, so the list branch runs.
            requestData();
        }
    }
}
