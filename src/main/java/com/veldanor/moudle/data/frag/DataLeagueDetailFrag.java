/*
 * Shows the detail page of one league: a header with logo, name, date range, bonus, intro,
 * organizer and address, then sections for participating teams, the points board, upcoming matches
 * and finished matches. ButterKnife binds the views in onCreateView; init then reads the league id
 * and type, builds one adapter per section and starts requestData. The single response goes to
 * setData, which fills the header and shows or hides each section depending on whether its list is
 * empty. The loading view stays up until the request completes or fails.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.data.DataLeagueDetailEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

@LayoutRes(resId = R.layout.frag_data_league_detail)
public class DataLeagueDetailFrag extends BaseFragment {

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_leagues_name)
    TextView tvLeaguesName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.view_line_intro)
    View viewLineIntro;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.ll_future)
    LinearLayout llFuture;
    @BindView(R.id.rv_future)
    RecyclerView rvFuture;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_team_num)
    TextView tvTeamNum;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_integral_content)
    LinearLayout llIntegralContent;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;

    /**
     * Argument key for the league id. The type uses the literal key "extra_type", and init must
     * read both with the same keys newInstance writes.
     */
    public static final String EXTRA_LEAGUE_ID = "extra_league_id";
    private String league_id;
    private String type;

    /**
     * Created once in initView. After that they only receive new lists from setData.
     */
    private BaseQuickAdapter<DataLeagueDetailEntity.TeamListBean, BaseViewHolder> mTeamAdapter;
    private BaseQuickAdapter<DataLeagueDetailEntity.BoardListBean, BaseViewHolder> mBoardAdapter;
    private BaseQuickAdapter<DataLeagueDetailEntity.FutureMatchBean, BaseViewHolder> mFutureAdapter;
    private BaseQuickAdapter<DataLeagueDetailEntity.FinishMatchBean, BaseViewHolder> mHistoryAdapter;

    public static DataLeagueDetailFrag newInstance(String league_id, String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_LEAGUE_ID, league_id);
        args.putString("extra_type", type);
        DataLeagueDetailFrag fragment = new DataLeagueDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "联赛详情";
    }

    @Override
    protected boolean isShowLoadingView() {
        // Turns on the base class loading view, which requestData hides again through
        // setLoadingViewGone.
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        league_id = getArguments().getString(EXTRA_LEAGUE_ID);
        type = getArguments().getString("extra_type");
        // The adapters must exist before requestData runs, because the response handler hands
        // lists to them.
        initView();
        requestData();
    }

    private void initView() {
        mTeamAdapter = new BaseQuickAdapter<DataLeagueDetailEntity.TeamListBean, BaseViewHolder>(R.layout.item_data_league_detail_team) {
            @Override
            protected void convert(BaseViewHolder helper, DataLeagueDetailEntity.TeamListBean item) {
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                TextView tvName = helper.getView(R.id.tv_name);

                BitmapHelper.bind(ivIcon, item.getLogo());
                tvName.setText(item.getName());
            }
        };
        // Four columns, so ten teams fill rows of 4, 4 and 2. Vertical scrolling is turned off
        // here and for the three lists below, so none of them scrolls by itself inside the page.
        rvTeam.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvTeam.setAdapter(mTeamAdapter);

        mBoardAdapter = new BaseQuickAdapter<DataLeagueDetailEntity.BoardListBean, BaseViewHolder>(R.layout.item_data_league_detail_board) {
            @Override
            protected void convert(BaseViewHolder helper, DataLeagueDetailEntity.BoardListBean item) {
                ImageView ivTeam = helper.getView(R.id.iv_team);
                TextView tvTeamName = helper.getView(R.id.tv_team_name);
                TextView tvNumber = helper.getView(R.id.tv_number);
                TextView tvWin = helper.getView(R.id.tv_win);
                TextView tvScore = helper.getView(R.id.tv_score);
                BitmapHelper.bind(ivTeam, item.getLogo());
                tvTeamName.setText(item.getName());
                // The rank comes from the adapter position, not from the data: the first board
                // entry shows "1" and the second "2". The board list must therefore arrive already
                // in rank order.
                tvNumber.setText(String.valueOf(helper.getAdapterPosition() + 1));
                tvWin.setText(item.getWin_lose());
                tvScore.setText(item.getScore());
            }
        };
        rvIntegral.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvIntegral.setAdapter(mBoardAdapter);

        mFutureAdapter = new BaseQuickAdapter<DataLeagueDetailEntity.FutureMatchBean, BaseViewHolder>(R.layout.item_data_league_detail_future) {
            @Override
            protected void convert(BaseViewHolder helper, DataLeagueDetailEntity.FutureMatchBean item) {
                ImageView ivLeft = helper.getView(R.id.iv_left);
                TextView tvLeftName = helper.getView(R.id.tv_left_name);
                ImageView ivRight = helper.getView(R.id.iv_right);
                TextView tvRightName = helper.getView(R.id.tv_right_name);
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvBo = helper.getView(R.id.tv_bo);
                BitmapHelper.bind(ivLeft, item.getTeam_a_logo());
                BitmapHelper.bind(ivRight, item.getTeam_b_logo());
                tvLeftName.setText(item.getTeam_a_name());
                tvRightName.setText(item.getTeam_b_name());
                // start_time must be a numeric string, since Long.valueOf throws
                // NumberFormatException on anything else, including null. The value is formatted
                // as a year-month-day date.
                tvTime.setText(TimeUtils.transferLongToDate("yyyy-MM-dd", Long.valueOf(item.getStart_time())));
                tvBo.setText(item.getBo());
            }
        };
        rvFuture.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvFuture.setAdapter(mFutureAdapter);

        // Finished matches reuse the upcoming-match row layout, but the tv_time view holds the
        // score instead of a date.
        mHistoryAdapter = new BaseQuickAdapter<DataLeagueDetailEntity.FinishMatchBean, BaseViewHolder>(R.layout.item_data_league_detail_future) {
            @Override
            protected void convert(BaseViewHolder helper, DataLeagueDetailEntity.FinishMatchBean item) {
                ImageView ivLeft = helper.getView(R.id.iv_left);
                TextView tvLeftName = helper.getView(R.id.tv_left_name);
                ImageView ivRight = helper.getView(R.id.iv_right);
                TextView tvRightName = helper.getView(R.id.tv_right_name);
                TextView tvTime = helper.getView(R.id.tv_time);
                TextView tvBo = helper.getView(R.id.tv_bo);
                BitmapHelper.bind(ivLeft, item.getTeam_a_logo());
                BitmapHelper.bind(ivRight, item.getTeam_b_logo());
                tvLeftName.setText(item.getTeam_a_name());
                tvRightName.setText(item.getTeam_b_name());
                // A team A score of 2 and a team B score of 1 give "2:1".
                tvTime.setText(item.getTeam_a_score() + ":" + item.getTeam_b_score());
                tvBo.setText(item.getBo());
            }
        };
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvHistory.setAdapter(mHistoryAdapter);
    }

    private void setData(DataLeagueDetailEntity entity) {
        // A null response leaves every view as it was.
        if (entity == null) {
            return;
        }

        BitmapHelper.loadImageScale(ivTopBg, entity.getLogo());
        // The top image is hidden when the league has no logo.
        ivTopBg.setVisibility(TextUtils.isEmpty(entity.getLogo()) ? View.GONE : View.VISIBLE);
        tvLeaguesName.setText(entity.getName());
        // The start and end times are each formatted as month and day and joined into one range
        // string. Both must be numeric strings for Long.valueOf.
        tvTime.setText(TimeUtils.transferLongToDate("MM月dd日", Long.valueOf(entity.getStart_time()))
                + "至" + TimeUtils.transferLongToDate("MM月dd日", Long.valueOf(entity.getEnd_time())));
        tvMoney.setText(entity.getBonus());
        tvIntro.setText(entity.getIntroduce());
        // The intro text and its divider line are shown or hidden together.
        tvIntro.setVisibility(TextUtils.isEmpty(entity.getIntroduce()) ? View.GONE : View.VISIBLE);
        viewLineIntro.setVisibility(TextUtils.isEmpty(entity.getIntroduce()) ? View.GONE : View.VISIBLE);
        tvSponsor.setText(entity.getOrganizer());
        tvAddress.setText(entity.getAddress());
        tvTeamNum.setText(String.format("参赛队伍（%s）", entity.getTeam_num()));
        // Every section below follows the same rule. When ListUtils reports its list empty, both
        // the surrounding layout and the list are hidden, and the adapter keeps whatever it held
        // before. Otherwise both become visible and the adapter's data is replaced.
        if (ListUtils.isEmpty(entity.getTeam_list())) {
            rvTeam.setVisibility(View.GONE);
            llTeam.setVisibility(View.GONE);
        } else {
            rvTeam.setVisibility(View.VISIBLE);
            llTeam.setVisibility(View.VISIBLE);
            mTeamAdapter.setNewData(entity.getTeam_list());
        }
        if (ListUtils.isEmpty(entity.getBoard_list())) {
            llIntegral.setVisibility(View.GONE);
            llIntegralContent.setVisibility(View.GONE);
        } else {
            llIntegral.setVisibility(View.VISIBLE);
            llIntegralContent.setVisibility(View.VISIBLE);
            mBoardAdapter.setNewData(entity.getBoard_list());
        }
        if (ListUtils.isEmpty(entity.getFuture_match())) {
            llFuture.setVisibility(View.GONE);
            rvFuture.setVisibility(View.GONE);
        } else {
            llFuture.setVisibility(View.VISIBLE);
            rvFuture.setVisibility(View.VISIBLE);
            mFutureAdapter.setNewData(entity.getFuture_match());
        }
        if (ListUtils.isEmpty(entity.getFinish_match())) {
            llHistory.setVisibility(View.GONE);
            rvHistory.setVisibility(View.GONE);
        } else {
            llHistory.setVisibility(View.VISIBLE);
            rvHistory.setVisibility(View.VISIBLE);
            mHistoryAdapter.setNewData(entity.getFinish_match());
        }
    }

    @Override
    protected void requestData() {
        ZMRepo.getInstance()
                .getDataRepo()
                .leagueDetail(league_id, type)
                .subscribe(new RxSubscribe<DataLeagueDetailEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(DataLeagueDetailEntity entity) {
                        // A successful response goes straight to setData; _onComplete removes the
                        // loading view afterwards.
                        setData(entity);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // On failure the error message is toasted and the loading view removed, so
                        // the page contents stay unset.
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        // The loading view is removed when the request completes or fails.
                        setLoadingViewGone();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The BindView fields are filled only by this call, made after the base class has created
        // the root view.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the base teardown. ButterKnife clears the bound fields,
        // so they must not be used once the view is destroyed.
        unbinder.unbind();
    }
}
