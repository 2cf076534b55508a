/*
 * Shows a paged list of matches for one game type. It runs in one of two modes: with league, time
 * and status filters, or, when built with a team id, with the filter header hidden and the status
 * taken from the arguments. init reads the arguments, builds the adapter, registers the refresh,
 * load-more and scroll listeners, wires the filter header and then triggers a refresh. A refresh
 * resets mPage to 1 and load-more increments it; both call requestData, which sends the shared
 * filter fields leagueId, dateKey and matchStatus. Filter picks store a value and refresh,
 * requestGameTab fills gameTabEntity with the filter choices, and loadMoreSuccess marks date
 * headers and keeps the floating date in tvTime current.
 */
package com.veldanor.moudle.main.frag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldanor.R;
import com.veldanor.dialog.SelectLeaguesPop;
import com.veldanor.dialog.SelectMatchStatuesPop;
import com.veldanor.dialog.SelectMatchTimesPop;
import com.veldanor.moudle.forecast.view.HeadMatchChildListView;
import com.veldanor.moudle.main.adapter.MatchChildListAdapter;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.forecast.GameTabEntity;
import com.dorberel.base.entity.match.MatchEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.refresh.PtrClassicFrameLayout;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.CustomLoadMoreView;
import com.dorberel.base.view.EmptyViewCompt;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表页面
 */
@LayoutRes(resId = R.layout.frag_match_chilid_list)
public class MatchChildListFrag extends BaseFragment {

    /**
     * Argument keys. In init, the mere presence of the team id key turns on team mode, so only the
     * three-argument factory enables it.
     */
    private static final String EXTRA_GAME_TYPE = "extra_game_type";
    private static final String EXTRA_TEAM_ID = "extra_team_id";

    private static final String EXTRA_MATCH_STATUS = "extra_match_status";

    // Views are bound by MatchChildListFrag_ViewBinding
    RecyclerView recyclerConsult;

    PtrClassicFrameLayout mPtrLayout;
    TextView tvTime;
    HeadMatchChildListView headView;
    Unbinder unbinder;

    private MatchChildListAdapter mAdapter;
    private String gameType;
    /**
     * Page number sent to getMatchList, starting at 1. It is reset to 1 on refresh, incremented on
     * load-more and stepped back when a request fails.
     */
    private int mPage = 1;
    /**
     * Set in init when the team id argument exists. In team mode the filter header is hidden and
     * refreshes do not refetch the filter choices.
     */
    private boolean isTeam;
    private String teamId;

    /**
     * Filter choices from the last non-null getGameTab reply. It stays null until then, and each
     * header callback returns early while it is null.
     */
    private GameTabEntity gameTabEntity;
    // 联赛id
    private String leagueId;
    // 赛事时间
    private String dateKey;
    // 赛事状态
    private String matchStatus;


    /**
     * 所有数据
     */
    public static MatchChildListFrag newInstance(String gameType) {
        // No team id key is stored, so init leaves isTeam false and the filter header stays
        // visible.
        Bundle args = new Bundle();
        args.putString(EXTRA_GAME_TYPE, gameType);
        MatchChildListFrag fragment = new MatchChildListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 战队页面数据
     */
    public static MatchChildListFrag newInstance(String gameType, String teamId, String matchStatus) {
        // The team id key is stored even when its value is null, and containsKey still finds it,
        // so team mode is on.
        Bundle args = new Bundle();
        args.putString(EXTRA_GAME_TYPE, gameType);
        args.putString(EXTRA_TEAM_ID, teamId);
        args.putString(EXTRA_MATCH_STATUS, matchStatus);
        MatchChildListFrag fragment = new MatchChildListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // The arguments must be read before initAdapter and initView, which depend on isTeam, and
        // before the first refresh, which sends teamId and matchStatus.
        gameType = getArguments().getString(EXTRA_GAME_TYPE);
        if (getArguments().containsKey(EXTRA_TEAM_ID)) {
            teamId = getArguments().getString(EXTRA_TEAM_ID);
            matchStatus = getArguments().getString(EXTRA_MATCH_STATUS);
            isTeam = true;
        }
        initAdapter();
        initListener();
        initView();
        // Filter choices are fetched here because a refresh in team mode does not fetch them. The
        // auto refresh then runs onRefreshBegin, which loads page 1.
        requestGameTab();
        mPtrLayout.autoRefresh(true, 500);
    }

    private void initView() {

        mPtrLayout.addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                // The floating date label comes back only when the list has rows. It is hidden
                // while a pull is being prepared.
                if (mAdapter != null && mAdapter.getData().size() > 0) {
                    tvTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                tvTime.setVisibility(View.GONE);
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

            }
        });

        // Team mode hides the league, time and status filters.
        headView.setVisibility(isTeam ? View.GONE : View.VISIBLE);

        headView.setOnCallback(new HeadMatchChildListView.OnCallback() {
            @Override
            public void onLeagues() {
                if (gameTabEntity == null) {
                    return;
                }
                // Marks the leagues tab as open. onDismiss clears the mark when the popup closes.
                headView.setLeaguesClick(true);
                SelectLeaguesPop pop = new SelectLeaguesPop(_mActivity, gameTabEntity.getLeague_list());
                pop.setmOnItemClickLinstener(new SelectLeaguesPop.OnItemClickLinstener() {
                    @Override
                    public void onItemClick(int position, GameTabEntity.LeagueListBean item) {
                        leagueId = item.getLeague_id();
                        headView.setLeaguesText(item.getName());
                        // A new league triggers a refresh, which goes back to page 1 with the new
                        // leagueId.
                        mPtrLayout.autoRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        headView.setLeaguesClick(false);
                    }
                });
                pop.showPopupWindow(headView.getViewSelectLeagues());
            }

            @Override
            public void onTimes() {
                if (gameTabEntity == null) {
                    return;
                }
                headView.setTimesClick(true);
                // A status of "1" shows before_time_list and any other status shows
                // after_time_list, so the time choices follow the current matchStatus.
                SelectMatchTimesPop pop = new SelectMatchTimesPop(_mActivity, "1".equals(matchStatus) ? gameTabEntity.getBefore_time_list() : gameTabEntity.getAfter_time_list());
                pop.setmOnItemClickLinstener(new SelectMatchTimesPop.OnItemClickLinstener() {
                    @Override
                    public void onItemClick(int position, GameTabEntity.TimeListBean item) {
                        dateKey = item.getDate_key();
                        headView.setTimeText(item.getDate_name());
                        mPtrLayout.autoRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        headView.setTimesClick(false);
                    }
                });
                pop.showPopupWindow(headView.getViewSelectTime());
            }

            @Override
            public void onStatues() {
                if (gameTabEntity == null) {
                    return;
                }
                headView.setStatusClick(true);
                SelectMatchStatuesPop pop = new SelectMatchStatuesPop(_mActivity, gameTabEntity.getStatus_list());
                pop.setmOnItemClickLinstener(new SelectMatchStatuesPop.OnItemClickLinstener() {
                    @Override
                    public void onItemClick(int position, GameTabEntity.StatusListBean item) {
                        matchStatus = item.getMatch_status();
                        headView.setStatusText(item.getTitle());

                        // Date keys come from a list that depends on the status. Clearing the key
                        // and resetting the label stops a key picked under the old status from
                        // being sent with the new one.
                        headView.setTimeText("最近7天");
                        dateKey = "";
                        mPtrLayout.autoRefresh();
                    }

                    @Override
                    public void onDismiss() {
                        headView.setStatusClick(false);

                    }
                });
                pop.showPopupWindow(headView.getViewSelectStatus());
            }
        });

    }

    private void initAdapter() {
        if (mAdapter == null) {
            // The adapter is created once per fragment, so a recreated view reuses the rows
            // already loaded and attaches them to the new RecyclerView.
            mAdapter = new MatchChildListAdapter(new ArrayList<MatchEntity>(), getContext());
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAdapter.setCallback(new MatchChildListAdapter.OnClickCallback() {
                @Override
                public void onClick(MatchEntity item, int position) {
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Load-more asks for the next page. If that request fails, loadMoreFail undoes
                    // the increment.
                    mPage++;
                    requestData();
                }
            }, recyclerConsult);
        }

        recyclerConsult.setAdapter(mAdapter);
        recyclerConsult.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter.setCallback(new MatchChildListAdapter.OnClickCallback() {
            @Override
            public void onClick(MatchEntity item, int position) {
                // Opens the match detail screen with the row's match id and type.
                startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("extra_match_id", item.getMatch_id()).putExtra("extra_type", item.getType()));
            }
        });
    }

    private void initListener() {
        mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh starts again at page 1, so loadMoreSuccess replaces the rows instead
                // of appending. Outside team mode the filter choices are fetched again as well.
                mPage = 1;
                if (!isTeam) {
                    requestGameTab();
                }
                requestData();
            }
        });

        if (mAdapter != null) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPage++;
                    requestData();
                }
            }, recyclerConsult);
        }

        recyclerConsult.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    linearManager.findLastVisibleItemPosition();
                    // When scrolling changes state, the floating date shows the first visible
                    // match. The bounds check skips positions outside the data list, such as -1
                    // when nothing is visible.
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    if (firstItemPosition >= 0 && mAdapter.getData().size() > firstItemPosition) {
                        tvTime.setText(mAdapter.getData().get(firstItemPosition).getStartTimeMMDD());
                    }
                }
            }
        });
    }

    protected void requestGameTab() {
        ZMRepo.getInstance().getMatchRepo()
                .getGameTab(gameType)
                .subscribe(new RxSubscribe<GameTabEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(GameTabEntity entity) {
                        // A null reply keeps any earlier gameTabEntity and leaves the header as it
                        // was.
                        if (entity == null) {
                            return;
                        }

                        gameTabEntity = entity;
                        // 初始化筛选数据
                        headView.updateEnableLeagues(!ListUtils.isEmpty(entity.getLeague_list()));
                        // The time filter is enabled only when both time lists are present,
                        // because onTimes may show either one depending on matchStatus.
                        headView.updateEnableTime(!ListUtils.isEmpty(entity.getAfter_time_list()) && !ListUtils.isEmpty(entity.getBefore_time_list()));
                        headView.updateEnableStatus(!ListUtils.isEmpty(entity.getStatus_list()));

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
    protected void requestData() {
        Log.e("aaaaaaaa", "teamId:" + teamId +
                "---gameType:" + gameType +
                "---leagueId:" + leagueId +
                "---dateKey:" + dateKey +
                "---matchStatus:" + matchStatus +
                "---");
        // Sends the current filters with mPage and a page size of 20. loadMoreSuccess uses the
        // same 20 to detect the last page.
        ZMRepo.getInstance()
                .getMatchRepo()
                .getMatchList(teamId, gameType, leagueId, dateKey, matchStatus, mPage, 20)
                .subscribe(new RxSubscribe<ListEntity<MatchEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<MatchEntity> entity) {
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
                        // The empty placeholder is attached once, the first time a request
                        // completes, and is reused afterwards.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_match).setEmptyContent("当前暂无赛事！");
                            mAdapter.setEmptyView(emptyView);
                        }
                    }
                });
    }


    /**
     * Merges one page into the list. A null page counts as empty, so on page 1 it still clears the
     * old rows, and it also ends paging.
     */
    protected void loadMoreSuccess(List<MatchEntity> data) {
        if (mAdapter == null) {
            return;
        }

        if (data == null) {
            data = new ArrayList<>();
        }

        // Each match whose MMDD date differs from the match before it gets a date header through
        // setTime. On page 1 the first row always gets one; later pages compare against the last
        // row already loaded, so a date is not repeated across pages. Example: page 1 dates 03-01,
        // 03-01, 03-02 mark rows 0 and 2, and a page 2 with 03-02, 03-03 marks only its second
        // row.
        if (!ListUtils.isEmpty(data)) {
            String time = "";
            if (mPage == 1) {
                time = data.get(0).getStartTimeMMDD();
                data.get(0).setTime(time);
                tvTime.setText(time);
            } else {
                time = mAdapter.getData().get(mAdapter.getData().size() - 1).getStartTimeMMDD();
            }
            for (int i = 0; i < data.size(); i++) {
                if (!time.equals(data.get(i).getStartTimeMMDD())) {
                    time = data.get(i).getStartTimeMMDD();
                    data.get(i).setTime(data.get(i).getStartTimeMMDD());
                }

            }
        }

        // Page 1 replaces the rows and ends the pull-to-refresh indicator; later pages append.
        if (mPage == 1) {
            mAdapter.setNewData(data);
            mPtrLayout.refreshComplete();
        } else {
            mAdapter.addData(data);
        }

        // A short page ends paging. A full page of 20 leaves load-more open, while 7 rows or none
        // mark the end.
        if (data.size() < 20) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }

        // With no rows at all there is no date to float, so the label is hidden.
        if (mAdapter.getData().size() <= 0) {
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * Stops both the refresh and load-more indicators. Stepping mPage back means that if page 3
     * fails, the next load-more asks for page 3 again; page 1 is never stepped below 1.
     */
    protected void loadMoreFail() {
        mPtrLayout.refreshComplete();
        mAdapter.loadMoreFail();
        if (mPage > 1) mPage--;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the view fields from the root view that the base class inflated.
        unbinder =  ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references that were bound in onCreateView.
        unbinder.unbind();
    }
}
