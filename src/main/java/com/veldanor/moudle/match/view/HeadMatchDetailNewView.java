/*
 * Fills a match header from a MatchDetailTopEntity: both teams, their scores, the start line, a
 * status label and a prediction area. setData also caches both team names and the support money.
 * onClick is reached through the listeners that ButterKnife.bind attaches, and passes those cached
 * values to OnCallback.onSupport when either forecast label is tapped, so setData should run
 * before those taps. Tapping the status label calls onClock, and updateClick later rewrites that
 * label from an id without a full refresh. Each callback is skipped while no OnCallback is set.
 */
package com.veldanor.moudle.match.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.MatchDetailTopEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.widget.RoundImageView;

/**
 * 赛事头部组件
 */
public class HeadMatchDetailNewView extends LinearLayout {
    TypedTextView tvHostScore; // 左边比分
    TypedTextView tvVisitScore; // 右边比分
    TypedTextView tvStartTime; // bo 和开始时间
    TextView tvStates; // 状态
    LinearLayout llCenter; // 中间的布局
    RoundImageView ivHostTeamImg; // 左边图片
    TypedTextView tvHostTeamName; // 左边名字
    LinearLayout llHost; // 左边布局
    RoundImageView ivVisitTeamImg; // 右边图片
    TypedTextView tvVisitTeamName; // 右边名字
    LinearLayout llVisit; // 右边布局
    ProgressBar progressBar; // 进度条
    TypedTextView tvEarnKb; // 赚取kb
    TextView tvPeopleNum; // 参入人数
    TypedTextView tvHostWinRote; //  左边数字
    ImageView ivHostWinImg; // 赢得勾
    ImageView ivVisitWinImg;// 右边赢得勾
    TypedTextView tvVisitWinRote; // 右边数字
    TypedTextView tvForecastHostWin; // 预测左边
    TypedTextView tvForecastVisitWin; // 预测右边
    LinearLayout llSupport; // 预测
    LinearLayout llSupportAll; // 预测
    /**
     * Cached by setData only after its null checks pass and read only by onClick; they stay null
     * until then, and a later item that fails the checks leaves the earlier values in place.
     */
    private String hostName;
    private String visitName;
    private String money;

    public HeadMatchDetailNewView(Context context) {
        this(context, null);
    }

    public HeadMatchDetailNewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated as children of this view before binding, because ButterKnife
        // looks the fields up among those children.
        inflate(context, R.layout.head_match_detail_new_view, this);
        ButterKnife.bind(this);
        // Prediction block visibility is decided once, here, from the user manager: it is shown
        // only when the audit flag is off and the guess flag is on, and setData never changes it.
        llSupportAll.setVisibility((!UserMgrImpl.getInstance().isAuditStatues() && UserMgrImpl.getInstance().isGuess()) ? VISIBLE : GONE);

    }

    @SuppressLint("SetTextI18n")
    public void setData(MatchDetailTopEntity item) {
        if (item == null) {
            return;
        }
        // All three parts are read unguarded below, so if any one is missing the whole header
        // keeps its earlier content.
        if (item.getMatch_info() == null || item.getTeam_a_info() == null || item.getTeam_b_info() == null) {
            return;
        }
        tvStartTime.setText(item.getMatch_info().getBo() + "  " + item.getMatch_info().getStart_time());
        tvHostTeamName.setText(item.getTeam_a_info().getName());
        BitmapHelper.bind(ivHostTeamImg, item.getTeam_a_info().getLogo());
        tvVisitTeamName.setText(item.getTeam_b_info().getName());
        BitmapHelper.bind(ivVisitTeamImg, item.getTeam_b_info().getLogo());
        // Appending an empty string passes text; a bare int score would select the setText
        // overload that reads an int as a string resource id.
        tvHostScore.setText(item.getTeam_a_info().getScore() + "");
        tvVisitScore.setText(item.getTeam_b_info().getScore() + "");
        // Both scores are reset to grey on every call, so a reused header does not keep the dark
        // winner colour from an earlier finished match; status 2 below may darken one of them.
        tvHostScore.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
        tvVisitScore.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
        if (!TextUtils.isEmpty(item.getMatch_info().getStatus())) {

            String status = item.getMatch_info().getStatus();
            int type = -1;
            switch (status) {
                case "0":
                    type = 0;
                    break;
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
                case "3":
                    type = 3;
                    break;
                default:
                    break;
            }
            // Types 3 and -1 match no case here, so tvStates keeps whatever text it had before.
            switch (type) {
                case 0://未开始
                    tvStates.setText(TextUtils.isEmpty(item.getSet_clock_id()) ? "想看" : "已想看");
                    break;
                case 1: // 进行中
                    tvStates.setText("LIVE");
                    break;
                case 2: // 视频
                    tvStates.setText("视频");
                    // Only a strictly higher score turns dark: with scores 3 and 1 the left is
                    // dark and the right grey, and a tie leaves both grey.
                    tvHostScore.setTextColor(getResources().getColor(item.getTeam_a_info().getScore() > item.getTeam_b_info().getScore() ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
                    tvVisitScore.setTextColor(getResources().getColor(item.getTeam_a_info().getScore() < item.getTeam_b_info().getScore() ? R.color.txt_0e0e0e : R.color.txt_a1a1a1));
                    break;
            }
        }

        tvPeopleNum.setText(String.format("%1$s 位玩家参与预测", item.getMatch_info().getSupport_total()));
        tvEarnKb.setText(item.getMatch_info().getSupport_money());
        ivHostWinImg.setVisibility(item.getMatch_info().isSupporHost() ? VISIBLE : GONE);
        ivVisitWinImg.setVisibility(item.getMatch_info().isSupporVisit() ? VISIBLE : GONE);
        hostName = item.getTeam_a_info().getName();
        visitName = item.getTeam_b_info().getName();
        money = item.getMatch_info().getSupport_money();
        tvForecastHostWin.setText(String.format("预测 %1$s 胜", item.getTeam_a_info().getName()));
        tvForecastVisitWin.setText(String.format("预测 %1$s 胜", item.getTeam_b_info().getName()));
        // When isSuppor is true, the bar is pinned at half (50 of 100) and the rate labels show
        // names only; otherwise the labels append each team's chance and a percent sign, and the
        // bar splits by those chances.
        if (item.getMatch_info().isSuppor()) {
            llSupport.setVisibility(VISIBLE);
            progressBar.setMax(100);
            progressBar.setProgress(50);
            tvHostWinRote.setText(item.getTeam_a_info().getName());
            tvVisitWinRote.setText(item.getTeam_b_info().getName());
        } else {

            llSupport.setVisibility(GONE);
            // With name A and chance 60 this reads "A 60%".
            tvHostWinRote.setText(String.format("%1$s %2$s", item.getTeam_a_info().getName(), item.getTeam_a_info().getChance()) + "%");
            tvVisitWinRote.setText(String.format("%1$s %2$s", item.getTeam_b_info().getName(), item.getTeam_b_info().getChance()) + "%");

            // The int cast truncates the parsed float, so a chance of 55.7 counts as 55.
            int a = (int) MathUtils.getParseFloat(item.getTeam_a_info().getChance());
            int b = (int) MathUtils.getParseFloat(item.getTeam_b_info().getChance());


            // A zero total would make the max zero, so the bar falls back to an even half.
            if (a + b == 0) {
                progressBar.setMax(100);
                progressBar.setProgress(50);
            } else {
                // Chances 60 and 20 give max 80 and progress 60, so the left share fills three
                // quarters whatever the two chances sum to.
                progressBar.setMax(a + b);
                progressBar.setProgress(a);
            }
        }

    }

    @SuppressLint("SetTextI18n")
    public void updateClick(String id) {
        tvStates.setText(TextUtils.isEmpty(id) ? "想看" : "已想看");
    }

    /**
     * The forecast branches pass the cached names and money, with isHost true for the left label
     * and false for the right.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_states: // 状态
                if (onCallback != null) {
                    onCallback.onClock();
                }
                break;
            case R.id.tv_forecast_host_win: // 预测左边
                if (onCallback != null) {
                    onCallback.onSupport(hostName, visitName, money, true);
                }
                break;
            case R.id.tv_forecast_visit_win: // 预测右边
                if (onCallback != null) {
                    onCallback.onSupport(hostName, visitName, money, false);
                }
                break;
        }
    }

    private OnCallback onCallback;

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface OnCallback {

        void onClock(); // 点击状态

        void onSupport(String hostName, String visitName, String money, boolean isHost); // 预测
    }
}
