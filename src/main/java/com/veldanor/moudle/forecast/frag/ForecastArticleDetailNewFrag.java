/*
 * Shows one prediction article: the article code from the fragment arguments drives a task report
 * and a detail request, and the detail response fills the expert header, the match block and the
 * highlighted prediction through initData, setExpertInfo and setScheduleInfo. Those three also
 * store matchId, matchType, expertCode, expertBean and myGuseeDialogEntity, which the click
 * handlers, the follow toggle and the betting flow read later. Before the response arrives, these
 * stay null and the handlers that check them return without doing anything. Betting runs from
 * getBetmoneyList to the amount dialog and then to betting. Following runs through the title bar's
 * right text.
 */
package com.veldanor.moudle.forecast.frag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.dialog.GuessBuySuccessDialog;
import com.veldanor.dialog.MyGuessBuyDialog;
import com.veldanor.moudle.forecast.act.ExpertDetailActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.mine.utils.TaskUtils;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.even.UpdateExpertAttentionEvent;
import com.dorberel.base.entity.forecast.ForecastArticleDetailEntity;
import com.dorberel.base.entity.match.GuessMoneyEntity;
import com.dorberel.base.entity.match.GuessSuccessEntity;
import com.dorberel.base.entity.mine.MyGuseeDialogEntity;
import com.dorberel.base.entity.mine.TaskEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.view.CmTaskToast;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The content layout is named by this annotation rather than inflated here. onCreateView binds the
 * views onto whatever view the base class returns.
 */
@LayoutRes(resId = R.layout.frag_forecast_article_detail_new)
public class ForecastArticleDetailNewFrag extends BaseFragment {
    /**
     * Argument key that newInstance writes and init reads back as the article code.
     */
    public static final String EXTRA_ARTICLE_CODE = "extra_article_code";

    /**
     * The views below are bound in onCreateView and released in onDestroyView.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_win_rote)
    TypedTextView tvWinRote;
    @BindView(R.id.tv_back)
    TypedTextView tvBack;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kayou_number)
    TypedTextView tvKayouNumber;
    @BindView(R.id.tv_recommend_reason)
    TextView tvRecommendReason;
    @BindView(R.id.iv_host_team_img)
    RoundImageView ivHostTeamImg;
    @BindView(R.id.tv_host_team_name)
    TextView tvHostTeamName;
    @BindView(R.id.ll_host)
    RelativeLayout llHost;
    @BindView(R.id.tv_host_score)
    TypedTextView tvHostScore;
    @BindView(R.id.iv_host_win)
    ImageView ivHostWin;
    @BindView(R.id.ll_visit)
    RelativeLayout llVisit;
    @BindView(R.id.iv_visit_team_img)
    RoundImageView ivVisitTeamImg;
    @BindView(R.id.tv_visit_team_name)
    TextView tvVisitTeamName;
    @BindView(R.id.tv_visit_score)
    TypedTextView tvVisitScore;
    @BindView(R.id.iv_visit_win)
    ImageView ivVisitWin;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_leagues_name)
    TextView tvLeaguesName;
    @BindView(R.id.tv_play_name)
    TypedTextView tvPlayName;
    @BindView(R.id.ll_left_odds)
    LinearLayout llLeftOdds;
    @BindView(R.id.tv_left_name)
    TypedTextView tvLeftName;
    @BindView(R.id.tv_left_odds)
    TypedTextView tvLeftOdds;
    @BindView(R.id.tv_right_name)
    TypedTextView tvRightName;
    @BindView(R.id.tv_right_odds)
    TypedTextView tvRightOdds;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.ll_right_odds)
    LinearLayout llRightOdds;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.ll_author_info)
    LinearLayout llAuthorInfo;
    @BindView(R.id.tv_left_let)
    TypedTextView tvLeftLet;
    @BindView(R.id.tv_right_let)
    TypedTextView tvRightLet;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;

    /**
     * Set in onCreateView and used in onDestroyView to release the ButterKnife bindings.
     */
    Unbinder unbinder;

    /**
     * Read from the arguments in init. It is sent with the detail request, the task report and
     * every betting request.
     */
    private String articleCode;

    /**
     * Copied from the first schedule in setScheduleInfo. Both this and matchType must be non-empty
     * before the match row or the buy button will navigate. If the schedule list is empty they
     * stay null.
     */
    private String matchId;
    private String matchType;

    /**
     * Filled by setExpertInfo. An empty or null value makes the head-image click do nothing.
     */
    private String expertCode;

    /**
     * Kept so the follow toggle can read and change the attention state in place. It is null until
     * a detail with an expert arrives, and until then followAuthorClick does nothing.
     */
    private ForecastArticleDetailEntity.DataBean.ExpertBean expertBean;

    /**
     * Payload for the betting dialog. initData creates a new one on each load. initData,
     * setScheduleInfo and getBetmoneyList then add the title, guess code, odds, team names, bet
     * value, balance and amount list.
     */
    private MyGuseeDialogEntity myGuseeDialogEntity;

    /**
     * Puts the article code in the fragment arguments, which Android restores when the fragment is
     * recreated, instead of keeping it in a field.
     */
    public static ForecastArticleDetailNewFrag newInstance(String articleCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ARTICLE_CODE, articleCode);
        ForecastArticleDetailNewFrag fragment = new ForecastArticleDetailNewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks the base fragment to show its loading view. The callbacks in requestData hide it again
     * through setLoadingViewGone.
     */
    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected String getTitle() {
        return "方案详情";
    }

    /**
     * getArguments() is only non-null when the fragment was built through newInstance. The task
     * report and the detail request are sent independently, so a failed task report does not stop
     * the page from loading.
     */
    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        articleCode = getArguments().getString(EXTRA_ARTICLE_CODE);

        doTask(getContext(),TaskUtils.TASK_FORECAST_ARTICLE,articleCode);
        requestData();
    }

    /**
     * The title bar's right text is the follow button. setExpertInfo and the follow callbacks keep
     * its label and colour in sync.
     */
    @Override
    public void onRightTextClick() {
        followAuthorClick();
    }

    /**
     * Each branch returns silently while the ids it needs are still empty, which is the case until
     * the detail response has been applied.
     */
    @OnClick({R.id.ll_match, R.id.iv_head, R.id.btn_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_match:
                if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(matchType)) return;
                startActivity(new Intent(getContext(), MatchDetailActivity.class)
                        .putExtra("extra_match_id", matchId)
                        .putExtra("extra_type", matchType));
                break;
            case R.id.iv_head:
                if (TextUtils.isEmpty(expertCode)) return;
                startActivity(new Intent(getContext(), ExpertDetailActivity.class)
                        .putExtra("extra_expert_code", expertCode));
                break;
            case R.id.btn_buy:
                // Opens the same match screen as the match row, with an extra "extra_index" of 3
                // added for that screen to read.
                if (TextUtils.isEmpty(matchId) || TextUtils.isEmpty(matchType)) return;
                startActivity(new Intent(getContext(), MatchDetailActivity.class)
                        .putExtra("extra_match_id", matchId)
                        .putExtra("extra_type", matchType)
                        .putExtra("extra_index", 3));
                break;
        }
    }

    /**
     * A null response or a null data body leaves every view and every stored id unchanged.
     */
    private void initData(ForecastArticleDetailEntity data) {
        if (data == null || data.getData() == null) return;

        // Must be created before setScheduleInfo runs at the step below, because that method
        // writes the team names into this object.
        myGuseeDialogEntity = new MyGuseeDialogEntity();

        // The buy button is visible only when the article's isGuess flag is true.
        btnBuy.setVisibility(data.getData().isGuess() ? View.VISIBLE : View.GONE);
        expertBean = data.getData().getExpert();
        setExpertInfo(data.getData().getExpert());
        // Only the first schedule is used. The schedule_result of the first detail is passed
        // along, or an empty string when there are no details.
        setScheduleInfo(data.getSchedule(), ListUtils.isEmpty(data.getData().getDetails())
                ? "" : data.getData().getDetails().get(0).getSchedule_result());
        tvTitle.setText(data.getData().getArticle_title());
        // The publish time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern. TimeUtils.getTimeStr
        // then turns it into a label relative to the current time.
        tvPublishTime.setText(TimeUtils.getTimeStr(TimeUtils.stringToLong(data.getData().getArticle_time(), "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis()));
        tvKayouNumber.setText(String.format("%1$s位咖友查看了此方案", data.getData().getClick_num()));
        tvRecommendReason.setText(data.getData().getPre_resion());

        // Copies the title, guess code and odds from the guess list. getBetmoneyList may later
        // replace the odds with the ones the server returns.
        if (data.getData().getGuess_list() != null) {
            myGuseeDialogEntity.setTitle(data.getData().getGuess_list().getTitle());
            myGuseeDialogEntity.setGuessCode(data.getData().getGuess_list().getGuess_code());
            myGuseeDialogEntity.setOdds_one(data.getData().getGuess_list().getOdds_one());
            myGuseeDialogEntity.setOdds_two(data.getData().getGuess_list().getOdds_two());
        }

        // With no details the result badge is hidden and the method stops early. The handicap
        // labels, the highlight and the bet value are then left as they were.
        if (ListUtils.isEmpty(data.getData().getDetails())) {
            tvResult.setVisibility(View.GONE);
            return;
        }
        // Only play type "3" with a non-empty rq_num shows handicaps. The left side gets the value
        // with a sign added if it has none, and the right side gets the negated float. For
        // example, "1.5" gives "[+1.5]" and "[-1.5]", and "-0.5" gives "[-0.5]" and "[+0.5]". For
        // "1" the right side prints "[-1.0]", because String.valueOf(float) keeps the decimal.
        String handicap = data.getData().getDetails().get(0).getRq_num();
        if (!TextUtils.isEmpty(handicap) && "3".equals(data.getData().getDetails().get(0).getPlay_type())) {
            tvLeftLet.setText(new StringBuilder().append("[").append(handicap.contains("-") || handicap.contains("+") ? handicap : "+" + handicap).append("]").toString());
            float h = -MathUtils.getParseFloat(handicap);
            handicap = String.valueOf(h);
            tvRightLet.setText(new StringBuilder().append("[").append(handicap.contains("-") || handicap.contains("+") ? handicap : "+" + handicap).append("]").toString());
        } else {
            tvLeftLet.setText("");
            tvRightLet.setText("");
        }

        // The first detail's pre_result becomes the bet value that the dialog preselects.
        myGuseeDialogEntity.setBet_value(data.getData().getDetails().get(0).getPre_result());

        // "A" highlights the left (team A) box and text in blue. Any other value, including null,
        // highlights the right side instead.
        if ("A".equals(data.getData().getDetails().get(0).getPre_result())) {
            llLeftOdds.setBackgroundResource(R.drawable.bg_1c98ff_a10_c5);
            llRightOdds.setBackgroundResource(R.drawable.bg_f7f7f7_c5);
            tvLeftName.setTextColor(getResources().getColor(R.color.fc_1C98FF));
            tvLeftOdds.setTextColor(getResources().getColor(R.color.fc_1C98FF));
            tvLeftLet.setTextColor(getResources().getColor(R.color.fc_1C98FF));
            tvRightName.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
            tvRightOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
            tvRightLet.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
        } else {
            llLeftOdds.setBackgroundResource(R.drawable.bg_f7f7f7_c5);
            llRightOdds.setBackgroundResource(R.drawable.bg_1c98ff_a10_c5);
            tvLeftName.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
            tvLeftOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
            tvLeftLet.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
            tvRightName.setTextColor(getResources().getColor(R.color.fc_1C98FF));
            tvRightOdds.setTextColor(getResources().getColor(R.color.fc_1C98FF));
            tvRightLet.setTextColor(getResources().getColor(R.color.fc_1C98FF));
        }

        // is_win picks the badge colour and text. An empty value, or any code other than 1, 2 or
        // 3, hides the badge.
        if (!ListUtils.isEmpty(data.getData().getDetails()) && !TextUtils.isEmpty(data.getData().getDetails().get(0).getIs_win())) {
            tvResult.setVisibility(View.VISIBLE);
            switch (data.getData().getDetails().get(0).getIs_win()) {
                //赢
                case "1":
                    tvResult.setBackgroundResource(R.drawable.circle_f43530);
                    tvResult.setText("红");
                    break;
                //输
                case "2":
                    tvResult.setBackgroundResource(R.drawable.circle_16161a);
                    tvResult.setText("黑");
                    break;
                //走
                case "3":
                    tvResult.setBackgroundResource(R.drawable.circle_7d839b);
                    tvResult.setText("走");
                    break;
                default:
                    tvResult.setVisibility(View.GONE);
            }
        } else {
            tvResult.setVisibility(View.GONE);
        }
    }

    /**
     * A null expert leaves the header, expertCode and the follow label untouched.
     */
    private void setExpertInfo(ForecastArticleDetailEntity.DataBean.ExpertBean info) {
        if (info == null) return;
        expertCode = info.getExpert_code();

        BitmapHelper.bind(ivHead, info.getIcon(), R.mipmap.ic_default_head);
        tvName.setText(info.getNickname());
        // The 7-day rate and the return rate are shown exactly as received, with "%" appended and
        // no rounding.
        tvWinRote.setText(info.getRed_7() + "%");
        tvBack.setText(info.getRet_rate() + "%");

        // The streak label appears only for streaks above 2. A long_red_num of 3 shows it, and 2
        // or less hides it.
        if (info.getLong_red_num() <= 2) {
            tvRed.setVisibility(View.GONE);
        } else {
            tvRed.setVisibility(View.VISIBLE);
            tvRed.setText(getResources().getString(R.string.forecast_long_red, info.getLong_red_num()));
        }

        // The label and colour follow isAttention: grey when already followed, blue when not. The
        // follow callbacks repeat this logic after they change the state.
        setCmTitleRightText(info.isAttention() ? "已关注" : "关注");
        getTitleBar().getRightText().setTextColor(getResources().getColor(info.isAttention() ? R.color.txt_a1a1a1 : R.color.fc_1C98FF));
    }

    /**
     * Only the first schedule entry is used. An empty list leaves matchId and matchType null,
     * which disables both the match-row click and the buy-button click.
     */
    private void setScheduleInfo(List<ForecastArticleDetailEntity.ScheduleBean> lists, String schedule_result) {
        if (ListUtils.isEmpty(lists)) return;
        ForecastArticleDetailEntity.ScheduleBean data = lists.get(0);

        matchId = data.getMatch_id();
        matchType = data.getType();

        tvHostTeamName.setText(data.getTeam_a_name());
        BitmapHelper.bind(ivHostTeamImg, data.getTeam_a_logo());
        BitmapHelper.bind(ivVisitTeamImg, data.getTeam_b_logo());
        tvVisitTeamName.setText(data.getTeam_b_name());
        // win_team "A" makes the host score dark and shows the host win icon, and "B" does the
        // same for the visiting side. An empty or other value greys both scores and hides both
        // icons.
        tvHostScore.setTextColor(getResources().getColor(!TextUtils.isEmpty(data.getWin_team()) && "A".equals(data.getWin_team()) ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
        ivHostWin.setVisibility(!TextUtils.isEmpty(data.getWin_team()) && "A".equals(data.getWin_team()) ? View.VISIBLE : View.GONE);
        tvVisitScore.setTextColor(getResources().getColor(!TextUtils.isEmpty(data.getWin_team()) && "B".equals(data.getWin_team()) ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
        ivVisitWin.setVisibility(!TextUtils.isEmpty(data.getWin_team()) && "B".equals(data.getWin_team()) ? View.VISIBLE : View.GONE);
        tvHostScore.setText(data.getTeam_a_score());
        tvVisitScore.setText(data.getTeam_b_score());
        tvLeaguesName.setText(data.getLeague_name());
        BitmapHelper.bind(ivType, data.getLeague_logo());
        tvLeftName.setText(data.getTeam_a_name());
        tvRightName.setText(data.getTeam_b_name());

        // Team names go into the dialog payload here. The payload therefore has to exist before
        // this method is called.
        myGuseeDialogEntity.setTeam_a_name(data.getTeam_a_name());
        myGuseeDialogEntity.setTeam_b_name(data.getTeam_b_name());

        tvPlayName.setText(data.getPlay_type_name());
        // Odds are only written when an odds object is present; otherwise the odds views keep
        // their earlier text.
        if (data.getOodds() != null) {
            tvLeftOdds.setText(data.getOodds().getTeam_a_odds());
            tvRightOdds.setText(data.getOodds().getTeam_b_odds());
        }

        // Status "1" and "2" get fixed labels. Any other non-empty status shows the bo value and
        // the start time reformatted to "MM-dd HH:mm". An empty status leaves the countdown text
        // unchanged.
        if (!TextUtils.isEmpty(data.getStatus())) {
            switch (data.getStatus()) {
                //进行中
                case "1":
                    tvCountDown.setTextColor(getResources().getColor(R.color.fc_1C98FF));
                    tvCountDown.setText("赛事进行中");
                    break;
                //已结束
                case "2":
                    tvCountDown.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
                    tvCountDown.setText("已结束");
                    break;
                //未开始
                default:
                    tvCountDown.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                    tvCountDown.setText(data.getBo() + "  " + TimeUtils.transferLongToDate("MM-dd HH:mm",
                            TimeUtils.stringToLong(data.getStart_time(), "yyyy-MM-dd HH:mm:ss")));
            }
        }
    }

    @Override
    protected void requestData() {
         // Every load rebuilds the view state through initData. A server error is shown as a
         // toast, and the loading view is hidden on completion or error.
         ZMRepo.getInstance().getForecastRepo().getArticleDetail(articleCode)
                .subscribe(new RxSubscribe<ForecastArticleDetailEntity>() {
                    // Hands the disposable to the base fragment's subscription list.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ForecastArticleDetailEntity result) {
                        initData(result);
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        CmToast.show(getContext(), retMsg);
                        setLoadingViewGone();
                    }

                    @Override
                    protected void _onComplete() {
                        setLoadingViewGone();
                    }
                });
    }

    /**
     * Runs only for a logged-in user; for anyone else it returns silently with no prompt. It
     * fetches the amount options for the guess code and opens the betting dialog only when that
     * list is non-empty.
     */
    private void getBetmoneyList(MyGuseeDialogEntity myGuessEntity) {
        if (myGuessEntity == null) return;

        //判断是否登录
        if (UserMgrImpl.getInstance().isLogin()) {
            ZMRepo.getInstance().getMatchRepo().getBetmoneyList(myGuessEntity.getGuessCode())
                    .subscribe(new RxSubscribe<ListEntity<GuessMoneyEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        protected void _onNext(ListEntity<GuessMoneyEntity> entity) {
                            if (entity == null || ListUtils.isEmpty(entity.getData())) return;
                            // Odds from this response replace the odds copied from the article, so
                            // the dialog shows the server's current values.
                            if (entity.getOdds() != null) {
                                myGuessEntity.setOdds_one(entity.getOdds().getOdds_one());
                                myGuessEntity.setOdds_two(entity.getOdds().getOdds_two());
                            }

                            myGuessEntity.setMoney(entity.getMy_money());
                            // The returned list must really be an ArrayList, because the setter
                            // takes one and the cast would otherwise throw ClassCastException.
                            myGuessEntity.setDataList((ArrayList<GuessMoneyEntity>) entity.getData());

                            MyGuessBuyDialog.getInstance(myGuessEntity).setOnCallback(new MyGuessBuyDialog.OnCallback() {
                                @Override
                                public void onSure(String payMoney, String bet_valut) {
                                    // If the amount fits in my_money, the whole bet is paid from
                                    // it. For example, with my_money 50 and pay 40, betting gets
                                    // money "40" and a second amount of "0".
                                    if (MathUtils.getParseFloat(payMoney) <= MathUtils.getParseFloat(entity.getMy_money())) {
                                        betting(myGuessEntity.getGuessCode(), bet_valut, payMoney, "0");
                                    } else {
                                        // With a positive my_money and an amount within my_money
                                        // plus s_money, the user must confirm first. For example,
                                        // with 50 and 30, a pay of 70 passes because 70 ≤ 80. Any
                                        // other case, including a my_money of 0, opens the top-up
                                        // dialog.
                                        if (MathUtils.getParseFloat(entity.getMy_money()) > 0 && MathUtils.getParseFloat(payMoney) <=
                                                MathUtils.getParseFloat(entity.getMy_money()) + MathUtils.getParseFloat(entity.getS_money())) {
                                            CmDialogFragment.getInstance(getString(R.string.dialog_hint_guess_title),
                                                    getString(R.string.dialog_hint_guess_content, entity.getS_money()),
                                                    getString(R.string.dialog_fou),
                                                    getString(R.string.dialog_shi))
                                                    .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                                        @Override
                                                        public void onPrimaryClick() {
                                                            // Sends the full my_money plus the shortfall. The
                                                            // shortfall is computed with BigDecimal from the
                                                            // float strings to avoid binary float error: pay 70
                                                            // and balance 50 give "70.0" − "50.0" = "20.0".
                                                            betting(myGuessEntity.getGuessCode(), bet_valut, entity.getMy_money(),
                                                                    new BigDecimal(String.valueOf(MathUtils.getParseFloat(payMoney)))
                                                                            .subtract(new BigDecimal(String.valueOf(MathUtils.getParseFloat(entity.getMy_money()))))
                                                                            .toPlainString());
                                                        }
                                                    })
                                                    .show(getFragmentManager(), "");
                                        } else {
                                            CmDialogFragment.getInstance(getString(R.string.dialog_hint_zs_title), null,
                                                    getString(R.string.dialog_zs_fou),
                                                    getString(R.string.dialog_zs_ok))
                                                    .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                                        @Override
                                                        public void onPrimaryClick() {
                                                            // Login is checked again before the payment page
                                                            // opens, because the dialog may be confirmed some
                                                            // time after it was shown.
                                                            if (UserMgrImpl.getInstance().isLogin()) {
                                                                startActivity(new Intent(getContext(), H5Activity.class)
                                                                        .putExtra("url", UrlConstant.PAY));
                                                            }
                                                        }
                                                    })
                                                    .show(getFragmentManager(), "");
                                        }
                                    }
                                }

                                @Override
                                public void onDismiss() {
                                }
                            }).show(getFragmentManager(), "");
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
    }

    /**
     * 投注
     */
    private void betting(String guess_code, String bet_value, String money, String s_money) {
        // Sends the article code together with the chosen guess and the two amounts. On success it
        // shows the purchase dialog with the nested result data. Errors only produce a toast.
        ZMRepo.getInstance().getMatchRepo().articleBetting(articleCode, guess_code, bet_value, money, s_money)
                .subscribe(new RxSubscribe<ResultObjectEntity<GuessSuccessEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<GuessSuccessEntity> entity) {
                        if (entity == null) return;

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

    /**
     * 关注
     */
    public void followAuthorClick() {
        // Does nothing before the expert is loaded or when nobody is logged in. Otherwise it
        // follows or unfollows based on the expert's current attention state.
        if (expertBean == null || !UserMgrImpl.getInstance().isLogin()) return;
        if (expertBean.isAttention()) {
            delFollowAuthor();
        } else {
            followAuthor();
        }
    }


    //关注专家
    private void followAuthor() {
        // On success the bean's ufe_id is set to "1", and the label is then recomputed from
        // isAttention. An UpdateExpertAttentionEvent with the expert id and "1" is posted so that
        // subscribers elsewhere can update.
        ZMRepo.getInstance().getMineRepo().followExpert(expertBean.getExpert_id())
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        // Checked again here because the callback runs later than the click that
                        // started the request.
                        if (expertBean == null) return;
                        CmToast.show(getContext(), "关注成功");
                        expertBean.setUfe_id("1");
                        setCmTitleRightText(expertBean.isAttention() ? "已关注" : "关注");
                        getTitleBar().getRightText().setTextColor(getResources().
                                getColor(expertBean.isAttention() ? R.color.txt_a1a1a1 : R.color.fc_1C98FF));
                        EventBus.getDefault().post(new UpdateExpertAttentionEvent(expertBean.getExpert_id(), "1"));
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

    //取消关注专家
    private void delFollowAuthor() {
        // The mirror of followAuthor: on success it clears ufe_id, refreshes the label and posts
        // the event with an empty state string.
        ZMRepo.getInstance().getMineRepo().delFollowExpert(expertBean.getExpert_id())
                .subscribe(new RxSubscribe<ResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultEntity entity) {
                        if (expertBean == null) return;
                        CmToast.show(getContext(), "取消关注成功");
                        expertBean.setUfe_id(null);
                        setCmTitleRightText(expertBean.isAttention() ? "已关注" : "关注");
                        getTitleBar().getRightText().setTextColor(getResources().
                                getColor(expertBean.isAttention() ? R.color.txt_a1a1a1 : R.color.fc_1C98FF));
                        EventBus.getDefault().post(new UpdateExpertAttentionEvent(expertBean.getExpert_id(), ""));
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the base class creates, so the @BindView fields are set only
        // after super returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class has torn down the view, which releases the references to
        // the bound views.
        unbinder.unbind();
    }

    /**
     * Reports a completed task for the given data id. The context captured at call time is used
     * for the award toast. Errors are ignored, and a null result or null body shows nothing. The
     * disposable is not added to addSubscription.
     */
    public void doTask(Context context,String taskId, String dataId) {
        ZMRepo.getInstance().getMineRepo().doTask(taskId, dataId)
                .subscribe(new RxSubscribe<ResultObjectEntity<TaskEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<TaskEntity> entity) {
                        if (entity == null || entity.getData() == null) return;

                        CmTaskToast.show(context, entity.getData().getAward_data());
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                    }

                    @Override
                    protected void _onComplete() {
                    }
                });
    }
}
