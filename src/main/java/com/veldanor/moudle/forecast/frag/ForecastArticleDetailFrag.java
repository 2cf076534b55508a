/*
 * Shows one forecast article: it loads the article's detail by its article code, then fills an
 * expert block, the first match of the schedule and the article body. It also lets the user buy
 * the article, follow the expert, or open the expert and match screens. requestData fetches the
 * entity and hands it to initData, which calls setExpertInfo and setScheduleInfo, fills the
 * article fields and starts a one-minute countdown to the match start. The fields expertBean,
 * expertCode, matchId and matchType are set during that fill and read later by the click handlers,
 * so head, match and follow taps before the first load do nothing. A successful purchase and the
 * end of the countdown both call requestData again, which rebuilds the screen from fresh data.
 */
package com.veldanor.moudle.forecast.frag;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.moudle.forecast.act.ExpertDetailActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.mine.utils.TaskUtils;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.even.UpdateExpertAttentionEvent;
import com.dorberel.base.entity.forecast.ForecastArticleDetailEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.widget.RoundImageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@LayoutRes(resId = R.layout.frag_forecast_article_detail)
public class ForecastArticleDetailFrag extends BaseFragment {

    /**
     * Argument key under which newInstance stores the article code and init reads it back.
     */
    public static final String EXTRA_ARTICLE_CODE = "extra_article_code";

    ScrollView scrollView;

    TextView tvTitle;
    ImageView ivType;
    RoundImageView ivHead;
    TextView tvBlue;
    TextView tvRed;
    TextView tvName;
    ImageView ivAttention;

    RelativeLayout llHost;
    ImageView ivHostWin;
    ImageView ivHostTeamImg;
    TextView tvHostTeamName;

    TextView tvStartTime;
    TextView tvScore;
    TextView tvBo;
    TextView tvCountDown;
    GradientColorTextView tvIng;
    TextView tvYanqi;
    LinearLayout rlPlayNumber;
    GradientColorTextView tvPlayNumber;

    RelativeLayout llVisit;
    ImageView ivVisitWin;
    ImageView ivVisitTeamImg;
    TextView tvVisitTeamName;

    TextView tvLeaguesName;
    ImageView ivGunpan;
    ImageView ivZhibo;

    TextView tvPublishTime;
    TextView tvKayouNumber;
    TextView tvResult;
    LinearLayout llWinLos;
    TextView tvWinName;

    LinearLayout llMiddle;
    LinearLayout llHint;
    LinearLayout llAuthorInfo;
    ImageView ivJiantou;
    Button btnBuy;
    TextView tvRecommendReason;
    TextView tvRecommendExplain;

    /**
     * Set once in init from the arguments; every detail fetch and the purchase request send it.
     */
    private String articleCode;
    /**
     * Expert of the loaded article; followAuthorClick reads its attention state to choose follow
     * or unfollow, and the follow callbacks change that state in place.
     */
    private ForecastArticleDetailEntity.DataBean.ExpertBean expertBean;
    /**
     * Filled by setExpertInfo; the head click opens the expert screen only when this is non-empty.
     */
    private String expertCode;

    /**
     * Taken from the first schedule entry; the match click needs both this and matchType to be
     * non-empty.
     */
    private String matchId;
    private String matchType;
    /**
     * At most one countdown runs: startCountDown cancels any earlier timer before making a new
     * one, and onDestroy cancels the current one.
     */
    private Timer mTimer;
    /**
     * One minute in milliseconds, so the countdown text changes once a minute and never shows
     * seconds.
     */
    private final long COUNT_DOWN_INTERVAL = 1000 * 60;

    /**
     * Puts the code into the arguments bundle; init reads it back from there, so a fragment
     * created any other way has no bundle to read.
     */
    public static ForecastArticleDetailFrag newInstance(String articleCode) {
        Bundle args = new Bundle();
        args.putString(EXTRA_ARTICLE_CODE, articleCode);
        ForecastArticleDetailFrag fragment = new ForecastArticleDetailFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "方案详情";
    }

    @Override
    protected boolean isShowLoadingView() {
        return true;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        articleCode = getArguments().getString(EXTRA_ARTICLE_CODE);
        requestData();

    }

    /**
     * The purchase goes through a confirm dialog first, and buyArticle runs only when its primary
     * button is pressed.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy:
                CmDialogFragment.getInstance("确认支付钻石阅读", null, "取消", "确定")
                        .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                            @Override
                            public void onPrimaryClick() {
                                buyArticle();
                            }
                        }).show(getFragmentManager(), "");
                break;
            case R.id.iv_attention:
                followAuthorClick();
                break;
            case R.id.iv_head:
                if (TextUtils.isEmpty(expertCode)) return;
                startActivity(new Intent(getContext(), ExpertDetailActivity.class).putExtra("extra_expert_code", expertCode));
                break;
            case R.id.ll_match:
                if (!TextUtils.isEmpty(matchId) && !TextUtils.isEmpty(matchType))
                    startActivity(new Intent(getContext(), MatchDetailActivity.class).putExtra("extra_match_id", matchId).putExtra("extra_type", matchType));
                break;
        }
    }

    /**
     * Returns early on a null entity or a null data part, leaving the views as they were;
     * otherwise it fills the expert block first, then the schedule, then the article fields.
     */
    private void initData(ForecastArticleDetailEntity entity) {
        if (entity == null || entity.getData() == null) return;
        expertBean = entity.getData().getExpert();
        //专家信息
        setExpertInfo(entity.getData().getExpert());
        //比赛信息
        setScheduleInfo(entity.getSchedule());

        tvTitle.setText(entity.getData().getArticle_title());
        // The publish string is parsed with the same pattern as the match times and formatted
        // against the current time.
        tvPublishTime.setText(TimeUtils.getTimeStr(TimeUtils.stringToLong(entity.getData().getArticle_time(), "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis()));
        tvKayouNumber.setText(String.format("%1$s位咖友查看了此方案", entity.getData().getClick_num()));
        // The result badge is driven only by the first detail entry; a missing list, an empty
        // is_win or any code other than 1, 2 or 3 hides it.
        if (!ListUtils.isEmpty(entity.getData().getDetails()) && !TextUtils.isEmpty(entity.getData().getDetails().get(0).getIs_win())) {
            tvResult.setVisibility(View.VISIBLE);
            switch (entity.getData().getDetails().get(0).getIs_win()) {
                case "1"://红的
                    tvResult.setBackgroundResource(R.drawable.circle_f43530);
                    tvResult.setText("红");
                    break;
                case "2"://黑的
                    tvResult.setBackgroundResource(R.drawable.circle_16161a);
                    tvResult.setText("黑");
                    break;
                case "3"://走的
                    tvResult.setBackgroundResource(R.drawable.circle_7d839b);
                    tvResult.setText("走");
                    break;
                default:
                    tvResult.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvResult.setVisibility(View.GONE);
        }
        //设置倒计时
        long startTime = TimeUtils.stringToLong(startTime(entity.getSchedule()), "yyyy-MM-dd HH:mm:ss");
        // Passes the milliseconds left until the match start. A start time already past gives zero
        // or less, so startCountDown starts no timer. For example, a start 90 minutes ahead passes
        // 5,400,000.
        startCountDown(startTime - System.currentTimeMillis(), COUNT_DOWN_INTERVAL);
        // Bought articles show the result title and reasoning and hide the hint, arrow and buy
        // button; unbought ones do the reverse and price the button in diamonds.
        if (entity.getData().isSee()) {//购买了这篇文章
            llWinLos.setVisibility(View.VISIBLE);
            tvRecommendReason.setVisibility(View.VISIBLE);
            tvRecommendExplain.setVisibility(View.VISIBLE);
            llHint.setVisibility(View.GONE);
            ivJiantou.setVisibility(View.GONE);
            btnBuy.setVisibility(View.GONE);

            tvWinName.setText(entity.getData().getResults_title());
            tvRecommendExplain.setText(entity.getData().getPre_resion());
        } else {//未购买
            llWinLos.setVisibility(View.GONE);
            tvRecommendReason.setVisibility(View.GONE);
            tvRecommendExplain.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
            ivJiantou.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.VISIBLE);
            btnBuy.setText(String.format("%1$s钻石查看", entity.getData().getMoney()));
        }
    }

    /**
     * Each stat tag appears only above 2. For example, a red_7 of 3 shows tvBlue with that count,
     * while 2 or less hides it; long_red_num drives tvRed the same way.
     */
    private void setExpertInfo(ForecastArticleDetailEntity.DataBean.ExpertBean expertInfo) {
        if (expertInfo == null) {
            return;
        }
        expertCode = expertInfo.getExpert_code();
        BitmapHelper.bind(ivHead, expertInfo.getIcon(), R.mipmap.ic_default_head);
        tvName.setText(expertInfo.getNickname());
        if (expertInfo.getRed_7() <= 2) {
            tvBlue.setVisibility(View.GONE);
        } else {
            tvBlue.setVisibility(View.VISIBLE);
            tvBlue.setText(getResources().getString(R.string.forecast_zhong_num, expertInfo.getRed_7()));
        }
        if (expertInfo.getLong_red_num() <= 2) {
            tvRed.setVisibility(View.GONE);
        } else {
            tvRed.setVisibility(View.VISIBLE);
            tvRed.setText(getResources().getString(R.string.forecast_long_red, expertInfo.getLong_red_num()));
        }
        // The follow icon reflects the attention flag as delivered; the follow callbacks redraw it
        // after a toggle.
        ivAttention.setImageResource(expertInfo.isAttention() ? R.mipmap.ic_expert_attention : R.mipmap.ic_expert_attention_normal);
    }

    /**
     * Uses only the first schedule entry, and an empty list leaves every match view untouched,
     * including matchId and matchType.
     */
    private void setScheduleInfo(List<ForecastArticleDetailEntity.ScheduleBean> schedule) {
        if (ListUtils.isEmpty(schedule)) return;
        ForecastArticleDetailEntity.ScheduleBean scheduleBean = schedule.get(0);
        matchId = scheduleBean.getMatch_id();
        matchType = scheduleBean.getType();
        //开始时间
        tvStartTime.setText(TimeUtils.stringSubYYYYMMDDHHmm(scheduleBean.getStart_time()));
        //战队名
        tvHostTeamName.setText(scheduleBean.getTeam_a_name());
        BitmapHelper.bind(ivHostTeamImg, scheduleBean.getTeam_a_logo());
        BitmapHelper.bind(ivVisitTeamImg, scheduleBean.getTeam_b_logo());
        tvVisitTeamName.setText(scheduleBean.getTeam_b_name());
        //比分
        tvScore.setText(scheduleBean.getTeam_a_score() + " : " + scheduleBean.getTeam_b_score());
        tvBo.setText(scheduleBean.getBo());
        tvLeaguesName.setText(scheduleBean.getLeague_name());
        // The win image shows only beside the team named by win_team, A for host and B for
        // visitor; any other value hides both.
        ivHostWin.setImageResource("A".equals(scheduleBean.getWin_team()) ? R.mipmap.ic_forecast_article_win : R.mipmap.ic_forecast_article_lose);
        ivHostWin.setVisibility("A".equals(scheduleBean.getWin_team()) ? View.VISIBLE : View.GONE);
        ivVisitWin.setImageResource("B".equals(scheduleBean.getWin_team()) ? R.mipmap.ic_forecast_article_win_right : R.mipmap.ic_forecast_article_lose);
        ivVisitWin.setVisibility("B".equals(scheduleBean.getWin_team()) ? View.VISIBLE : View.GONE);
        BitmapHelper.bind(ivType, scheduleBean.getLeague_logo());
        //滚盘的处理
        ivGunpan.setVisibility(scheduleBean.isRoll()
                && !UserMgrImpl.getInstance().isAuditStatues() && !UserMgrImpl.getInstance().isAuditStatues2() ? View.VISIBLE : View.GONE);
        //直播的处理
        ivZhibo.setVisibility(scheduleBean.isLiveVideo() ? View.VISIBLE : View.GONE);
        // An empty status skips the switch, so the score, countdown and status views keep their
        // previous visibility.
        if (!TextUtils.isEmpty(scheduleBean.getStatus()))
            switch (scheduleBean.getStatus()) {
                case "0"://未开始
                    tvScore.setVisibility(View.GONE);
                    tvCountDown.setVisibility(View.VISIBLE);
                    rlPlayNumber.setVisibility(View.VISIBLE);
                    tvYanqi.setVisibility(View.GONE);
                    tvIng.setVisibility(View.GONE);
                    // For example, a guess_num of 3 gives "+3 玩法", and zero shows the not-started
                    // text instead.
                    tvPlayNumber.setText(scheduleBean.getGuess_num() == 0 ? "未开始" : String.format("+%d 玩法", scheduleBean.getGuess_num()));
                    // This sets the first countdown text once; from then on the timer's onTick
                    // overwrites it each minute.
                    tvCountDown.setText(TimeUtils.tranDDHHMMSS(TimeUtils.stringToLong(scheduleBean.getStart_time(), "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis()));
                    break;
                case "1"://进行中
                    tvScore.setVisibility(View.VISIBLE);
                    tvCountDown.setVisibility(View.GONE);
                    rlPlayNumber.setVisibility(View.GONE);
                    tvYanqi.setVisibility(View.GONE);
                    tvIng.setVisibility(View.VISIBLE);
                    break;
                case "2"://已结束
                    tvScore.setVisibility(View.VISIBLE);
                    tvCountDown.setVisibility(View.VISIBLE);
                    rlPlayNumber.setVisibility(View.GONE);
                    tvYanqi.setVisibility(View.GONE);
                    tvIng.setVisibility(View.GONE);
                    tvCountDown.setText("已结束");
                    break;
                case "3"://延期
                    tvScore.setVisibility(View.GONE);
                    tvCountDown.setVisibility(View.GONE);
                    rlPlayNumber.setVisibility(View.GONE);
                    tvYanqi.setVisibility(View.VISIBLE);
                    tvIng.setVisibility(View.GONE);
                    break;
            }
    }

    @Override
    protected void requestData() {
        // Each subscription is handed to the fragment through addSubscription. A successful
        // response goes straight to initData.
        ZMRepo.getInstance().getForecastRepo().getArticleDetail(articleCode).subscribe(new RxSubscribe<ForecastArticleDetailEntity>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSubscribe(Disposable d) {
                ForecastArticleDetailFrag.this.addSubscription(d);
            }

            @Override
            protected void _onNext(ForecastArticleDetailEntity entity) {
                initData(entity);
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
                setLoadingViewGone();
            }

            @Override
            protected void _onComplete() {
                // The loading view is cleared in _onComplete and in _onError.
                setLoadingViewGone();
            }
        });
    }

    private void buyArticle() {
        // On success it closes the article-purchase task, shows a toast and reloads the detail, so
        // the now-bought view replaces the buy button.
        ZMRepo.getInstance().getForecastRepo().buyArticle(2, articleCode).subscribe(new RxSubscribe<ResultEntity>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSubscribe(Disposable d) {
                ForecastArticleDetailFrag.this.addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                TaskUtils.getInstance().finishTask(getContext(), TaskUtils.TASK_FORECAST_ARTICLE, "");
                CmToast.show(getContext(), "购买成功");
                requestData();
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // Code 120 with the audit flag off shows a recharge prompt instead of the raw
                // message; any other failure just shows the server text.
                if ("120".equals(retCode) && !UserMgrImpl.getInstance().isAuditStatues()) {
                    CmDialogFragment.getInstance("您的钻石不足，请前往充值！", null, "我再看看", "立即前往")
                            .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                                @Override
                                public void onPrimaryClick() {
                                    // The pay page opens only for a logged-in user; otherwise
                                    // pressing the button only closes the prompt.
                                    if (UserMgrImpl.getInstance().isLogin()) {
                                        startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.PAY));
                                    }
                                }
                            }).show(getChildFragmentManager(), null);
                } else {
                    CmToast.show(getContext(), retMsg);
                }
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Gives an empty string for an empty list, so the caller's parse gets no schedule time to work
     * from.
     */
    private String startTime(List<ForecastArticleDetailEntity.ScheduleBean> scheduleBeanList) {
        if (ListUtils.isEmpty(scheduleBeanList)) return "";
        return scheduleBeanList.get(0).getStart_time();
    }

    public void startCountDown(long millisInFuture, long countDownInterval) {
        // A zero or negative remaining time means the match has started, so no timer is made.
        if (countDownInterval < 0 || millisInFuture <= 0) return;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer(millisInFuture, countDownInterval);
        mTimer.start();
    }

    private class Timer extends CountDownTimer {

        Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Splits the remaining time into whole days and the rest. Only the rest, in seconds, goes
         * to change; the day count is prefixed when it is above zero.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            String day = "";
            long timesDay = millisUntilFinished / (24 * 60 * 60 * 1000);
            if (timesDay > 0) {
                day = timesDay + "天";
            }
            // For example, 90,061,000 ms gives 1 day and a remainder of 3661 s, which change turns
            // into 1 hour 1 minute, so the text reads "1天1小时1分钟后".
            tvCountDown.setText(day + change(TextUtils.isEmpty(day), (millisUntilFinished % (24 * 60 * 60 * 1000)) / 1000));
        }

        /**
         * The reload runs initData again, which starts a new countdown only if the fetched start
         * time is still ahead.
         */
        @Override
        public void onFinish() {
            //倒计时结束后刷新页面
            requestData();
        }
    }

    /**
     * Turns seconds into hours and minutes. The hour part is printed when it is non-zero, or when
     * isDay is true; onTick passes true exactly when there is no day prefix.
     */
    private String change(boolean isDay, long second) {
        long h = 0;
        long d = 0;
        long s = 0;
        // temp is the seconds left past whole hours. It is read only in the branch where second is
        // at least one hour.
        long temp = second % 3600;
        // From one hour up, hours come from whole 3600-second blocks and minutes from the
        // remainder; for example, 3661 s gives h = 1 and d = 1.
        if (second >= 3600) {
            h = second / 3600;
            if (temp != 0) {
                if (temp >= 60) {
                    d = temp / 60;
                    if (temp % 60 != 0) {
                        s = temp % 60;
                    }
                }
            }
        } else {
            // Under one hour, only minutes are taken; for example, 125 s gives d = 2.
            d = second / 60;
            if (second % 60 != 0) {
                s = second % 60;
            }
        }
        // Leftover seconds never reach the text. For example, 125 s with isDay true reads
        // "0小时2分钟后", while with isDay false and h = 0 it reads "2分钟后".
        return (isDay || h != 0 ? h + "小时" : "") + d + "分钟后";
    }

    private String getHH(long h) {
        return h < 10 ? "0" + h : String.valueOf(h);
    }

    /**
     * Does nothing before the article has loaded or when the user is not logged in; otherwise the
     * current attention state picks unfollow or follow.
     */
    public void followAuthorClick() {
        if (expertBean == null || !UserMgrImpl.getInstance().isLogin()) return;
        if (expertBean.isAttention()) {
            delFollowAuthor();
        } else {
            followAuthor();
        }
    }

    @SuppressLint("CheckResult")
    private void followAuthor() {
        // On success it sets ufe_id to "1" and redraws the icon from isAttention. It then posts
        // the expert id and "1" on the default EventBus so subscribers elsewhere can update.
        ZMRepo.getInstance().getMineRepo().followExpert(expertBean.getExpert_id()).subscribe(new RxSubscribe<ResultEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                ForecastArticleDetailFrag.this.addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                // The null check guards a reply that arrives while no expert is held.
                if (expertBean == null) return;
                CmToast.show(getContext(), "关注成功");
                expertBean.setUfe_id("1");
                ivAttention.setImageResource(expertBean.isAttention() ? R.mipmap.ic_expert_attention : R.mipmap.ic_expert_attention_normal);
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

    private void delFollowAuthor() {
        // The mirror of followAuthor: on success it clears ufe_id, redraws the icon and posts the
        // expert id with an empty string on the EventBus.
        ZMRepo.getInstance().getMineRepo().delFollowExpert(expertBean.getExpert_id()).subscribe(new RxSubscribe<ResultEntity>() {
            @SuppressLint("CheckResult")
            @Override
            public void onSubscribe(Disposable d) {
                ForecastArticleDetailFrag.this.addSubscription(d);
            }

            @Override
            protected void _onNext(ResultEntity entity) {
                if (expertBean == null) return;
                CmToast.show(getContext(), "取消关注成功");
                expertBean.setUfe_id(null);
                ivAttention.setImageResource(expertBean.isAttention() ? R.mipmap.ic_expert_attention : R.mipmap.ic_expert_attention_normal);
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

    /**
     * Cancels the countdown so neither onTick nor the onFinish reload runs after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
