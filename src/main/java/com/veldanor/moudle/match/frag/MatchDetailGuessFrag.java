/*
 * Shows the betting options of one match as a list and lets a logged-in user bet on either side of
 * a row. A pull refresh loads the whole list in one request. After the first load completes, a
 * GuessUtils helper's timer is started, and the listener registered on that helper fetches fresh
 * odds for the listed rows. The timer is stopped in onPause and restarted in onResume when rows
 * exist. Tapping a side marks it, loads the user's balance and stake choices, and opens a buy
 * dialog whose confirmation goes through a balance, bounty or top-up branch before the bet is
 * posted.
 */
package com.veldanor.moudle.match.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.dialog.GuessBuyNewDialog;
import com.veldanor.dialog.GuessBuySuccessDialog;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.GuessUtils;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.main.view.MatchGuessCompt;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.match.GuessEntity;
import com.dorberel.base.entity.match.GuessMoneyEntity;
import com.dorberel.base.entity.match.GuessSuccessEntity;
import com.dorberel.base.entity.match.MatchGuessEntity;
import com.dorberel.base.entity.mine.MyGuseeDialogEntity;
import com.dorberel.base.frag.BaseRVFragment;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MatchDetailGuessFrag extends BaseRVFragment {

    /**
     * Both values come from the fragment arguments in initData and are passed unchanged to
     * getGuessList.
     */
    private String type;
    private String matchId;
    /**
     * Drives odds polling: created in initData, started after the first list load and in onResume,
     * stopped in onPause.
     */
    private GuessUtils guessUtils;

    /**
     * The bundle keys written here must match the keys read back in initData.
     */
    public static MatchDetailGuessFrag newInstance(String matchId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_match_id", matchId);
        bundle.putString("extra_type", type);
        MatchDetailGuessFrag fragment = new MatchDetailGuessFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BaseQuickAdapter<MatchGuessEntity, BaseViewHolder>(R.layout.compt_match_guess) {
            @Override
            protected void convert(BaseViewHolder helper, MatchGuessEntity entity) {
                MatchGuessCompt itemView = (MatchGuessCompt) helper.itemView;
                // The second argument is true only for the first data row: with one header,
                // adapter position 1 minus a header count of 1 gives 0.
                itemView.setData(entity, helper.getAdapterPosition() - mAdapter.getHeaderLayoutCount() <= 0);
                itemView.setOnCallback(new MatchGuessCompt.OnCallback() {
                    @Override
                    public void onHostOdds() {
                        // A tap only has an effect on rows whose game status is "0" and whose
                        // status is not "4"; taps on other rows are ignored.
                        if ("0".equals(entity.getGame_status()) && !"4".equals(entity.getStatus())) {
                            // The highlight stays on until the buy dialog's onDismiss clears it on
                            // every row. Without a login or on a failed request it is cleared at
                            // once.
                            entity.setClickHost(true);
                            notifyDataSetChanged();
                            // The host side is sent as bet value "A"; onVisitOdds sends the
                            // visiting side as "B".
                            getBetmoneyList(getMyGuseeDialogEntity(entity, "A"));
                        }
                    }

                    @Override
                    public void onVisitOdds() {
                        if ("0".equals(entity.getGame_status()) && !"4".equals(entity.getStatus())) {
                            entity.setClickVisit(true);
                            notifyDataSetChanged();
                            getBetmoneyList(getMyGuseeDialogEntity(entity, "B"));
                        }
                    }
                });
            }
        };
    }

    /**
     * Copies the row's display fields and odds into a new dialog bean. getBetmoneyList may replace
     * these odds with newer ones before the dialog opens.
     */
    private MyGuseeDialogEntity getMyGuseeDialogEntity(MatchGuessEntity entity, String bet_value) {
        MyGuseeDialogEntity bean = new MyGuseeDialogEntity();
        bean.setTeam_title(entity.getTeam_title());
        bean.setBet_value(bet_value);
        bean.setGuessCode(entity.getGuess_code());
        bean.setOdds_one(entity.getOdds_one());
        bean.setOdds_two(entity.getOdds_two());
        bean.setTeam_a_name(entity.getTeam_a_name());
        bean.setTeam_b_name(entity.getTeam_b_name());
        bean.setOption_one_name(entity.getOption_one_name());
        bean.setOption_two_name(entity.getOption_two_name());
        bean.setTitle(entity.getTitle());
        bean.setLeagues_name(entity.getLeague_short_name());
        return bean;
    }


    @Override
    protected void initData() {
        type = getArguments().getString("extra_type");
        matchId = getArguments().getString("extra_match_id");
        // This must exist before the first request finishes, because that request's completion
        // callback starts the helper's timer.
        guessUtils = new GuessUtils();
        View headView = LayoutInflater.from(_mActivity).inflate(R.layout.head_match_guess_title, null);
        mAdapter.setHeaderView(headView);
        // The whole list arrives in one request, so load-more is closed here and again after each
        // load, and onLoadMore stays empty.
        mAdapter.loadMoreEnd();
        autoRefresh();
        // Each time the helper fires this listener, the odds of every listed row are fetched
        // again.
        guessUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getGuessOdds();
            }
        });
    }

    public void setFulsh(boolean isFulsh) {
        // Lets the parent turn pull-to-refresh on or off for this list.
        setCanPullToRefresh(isFulsh);
    }

    @Override
    protected void onLoadMore() {
    }

    @Override
    protected void onPullToRefresh() {
        // Resets the page counter before the full list is requested again.
        mPage = DEFAULT_PAGE_START;
        requestData();
    }

    /**
     * 竞猜列表接口
     */
    private void requestData() {
        ZMRepo.getInstance().getMatchRepo().getGuessList(type, matchId)
                .subscribe(new RxSubscribe<ListEntity<MatchGuessEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ListEntity<MatchGuessEntity> entity) {
                        if (null == entity) {
                            return;
                        }
                        // Hands the rows to the base class, then marks that no further page
                        // exists.
                        loadMoreSuccess(entity.getData());
                        mAdapter.loadMoreEnd();
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        loadMoreFail();
                        CmToast.show(getContext(), retMsg);
                    }

                    @Override
                    protected void _onComplete() {
                        // The empty view is built only on the first completed load, and only then
                        // is the timer started. Later refreshes reuse the view and leave the timer
                        // to onResume and onPause.
                        if (mAdapter.getEmptyView() == null) {
                            EmptyViewCompt emptyView = new EmptyViewCompt(getContext());
                            emptyView.setEmptyIcon(R.mipmap.ic_empty_account).setEmptyContent("暂无竞猜");
                            emptyView.showHeightWarp();
                            mAdapter.setEmptyView(emptyView);
                            guessUtils.startTimer();
                        }
                    }
                });
    }

    /**
     * 获取竞猜信息
     */
    private void getBetmoneyList(final MyGuseeDialogEntity item) {
        // Without a login, no request is made and the highlight is cleared straight away.
        if (UserMgrImpl.getInstance().isLogin()) {
            ZMRepo.getInstance().getMatchRepo().getBetmoneyList(item.getGuessCode()).subscribe(new RxSubscribe<ListEntity<GuessMoneyEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                protected void _onNext(final ListEntity<GuessMoneyEntity> entity) {
                    if (null == entity) {
                        return;
                    }
                    // Odds in this response override the ones copied from the row, so the dialog
                    // shows current prices.
                    if (null != entity.getOdds()) {
                        item.setOdds_one(entity.getOdds().getOdds_one());
                        item.setOdds_two(entity.getOdds().getOdds_two());
                    }
                    // The dialog's balance is my_money from this response. The onSure checks below
                    // compare against this same captured response.
                    item.setMoney(entity.getMy_money());
                    item.setDataList((ArrayList) entity.getData());
                    GuessBuyNewDialog.getInstance(item).setOnCallback(new GuessBuyNewDialog.OnCallback() {
                        @Override
                        public void onSure(final String money) {
                            // Case 1: the stake fits within the balance, so all of it is paid from
                            // the balance and the bounty part is "0".
                            if (MathUtils.getParseFloat(money) <= MathUtils.getParseFloat(entity.getMy_money())) {
                                betting(item.getGuessCode(), item.getBet_value(), money, "0");

                            } else if (MathUtils.getParseFloat(entity.getMy_money()) > 0 && MathUtils.getParseFloat(money) <= MathUtils.getParseFloat(entity.getMy_money()) + MathUtils.getParseFloat(entity.getS_money())) {
                                //结合赏金提示
                                CmDialogFragment.getInstance(getString(R.string.dialog_hint_guess_title),
                                        getString(R.string.dialog_hint_guess_content, entity.getS_money()),
                                        getString(R.string.dialog_fou),
                                        getString(R.string.dialog_shi))
                                        .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                            @Override
                                            public void onPrimaryClick() {
                                                // Pays the whole balance and takes the rest from the
                                                // bounty. For example, stake "30", balance "20" and
                                                // bounty "15" pass the check 30 <= 20 + 15, and this
                                                // sends money "20" with bounty "10.0". Subtracting
                                                // BigDecimals built from decimal strings avoids
                                                // binary rounding. A balance of 0 or less never
                                                // reaches this branch, whatever the bounty.
                                                betting(item.getGuessCode(), item.getBet_value(), entity.getMy_money(), new BigDecimal(String.valueOf(MathUtils.getParseFloat(money)))
                                                        .subtract(new BigDecimal(String.valueOf(MathUtils.getParseFloat(entity.getMy_money()))))
                                                        .toPlainString());
                                            }
                                        }).show(getFragmentManager(), "");
                            } else {
                                // Reached when the stake exceeds balance plus bounty, or when the
                                // balance is 0 or less. It offers the pay page instead of placing
                                // a bet.
                                CmDialogFragment.getInstance(getString(R.string.dialog_hint_zs_title),
                                        null,
                                        getString(R.string.dialog_zs_fou),
                                        getString(R.string.dialog_zs_ok))
                                        .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                            @Override
                                            public void onPrimaryClick() {
                                                // Login is checked again because it may have changed
                                                // while the dialog was open.
                                                if (UserMgrImpl.getInstance().isLogin()) {
                                                    startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.PAY));
                                                }
                                            }
                                        }).show(getFragmentManager(), "");
                            }
                        }

                        @Override
                        public void onDismiss() {
                            // However the buy dialog is closed, every row's highlight is cleared.
                            clearOddsClick();
                        }
                    }).show(getFragmentManager(), "");
                }

                @Override
                protected void _onError(String retCode, String retMsg) {
                    // A failed balance request also removes the highlight, because no dialog opens
                    // and so no onDismiss will arrive.
                    clearOddsClick();
                    CmToast.show(getContext(), retMsg);
                }

                @Override
                protected void _onComplete() {

                }
            });
        } else {
            clearOddsClick();
        }

    }

    /**
     * Resets both side flags on every row and redraws the whole list, because the tapped row is
     * not tracked.
     */
    private void clearOddsClick() {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            MatchGuessEntity guessEntity = (MatchGuessEntity) mAdapter.getData().get(i);
            guessEntity.setClickHost(false);
            guessEntity.setClickVisit(false);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 赛事竞猜接口
     */
    private void betting(String guess_code, String bet_value, String money, String s_money) {
        // s_money is "0" for balance-only bets; otherwise it is the part of the stake above the
        // balance.
        ZMRepo.getInstance().getMatchRepo().betting(guess_code, bet_value, money, s_money).subscribe(new RxSubscribe<ResultObjectEntity<GuessSuccessEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultObjectEntity<GuessSuccessEntity> entity) {
                // Without a payload no success dialog is shown. Otherwise the inner data object is
                // passed to GuessBuySuccessDialog.
                if (null == entity || entity.getData() == null) {
                    return;
                }
                //竞猜成功弹框
                GuessBuySuccessDialog.newInstance(entity.getData().getData()).show(getFragmentManager(), "");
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
        // Polling restarts only when rows exist, so an empty list or a fragment that was never
        // initialised keeps the timer off.
        if (null != guessUtils && mAdapter != null && !ListUtils.isEmpty(mAdapter.getData())) {
            guessUtils.startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (guessUtils != null) {
            // Stops polling while the fragment is paused; onResume starts it again.
            guessUtils.stopTimer();
        }
    }

    /**
     * 更新赔率
     */
    private void getGuessOdds() {
        // Builds the request from the guess codes of the rows now in the adapter, then merges the
        // returned odds back into those same row objects.
        ZMRepo.getInstance().getMatchRepo().getGuessOdds(guessUtils.getGuessCodeStrMatchDetail(mAdapter.getData())).subscribe(new RxSubscribe<ListEntity<GuessEntity.GuessListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<GuessEntity.GuessListBean> entity) {
                guessUtils.updateOddsDataMatchDetail(mAdapter.getData(),entity.getData());
                mAdapter.notifyDataSetChanged();
            }

            // Failed odds polls are silent, and the rows keep their previous odds.
            @Override
            protected void _onError(String retCode, String retMsg) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }
}
