/*
 * Renders one match row from a MatchEntity: league logo, start time, teams, score, and a status
 * area whose views switch on match_status. The view fields are package-private and carry no
 * annotations here. ButterKnife.bind fills them through MatchChildListCompt_ViewBinding, which it
 * finds by class name. setData writes the shared texts on every call but changes status
 * visibilities only for the four known status codes.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.entity.match.MatchEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.TimeUtils;

public class MatchChildListCompt extends LinearLayout {

    /**
     * Assigned by the generated binding, so each field must keep its name and a type matching that
     * class.
     */
    View divider;
    TextView tvTime;
    ImageView ivType;
    TextView tvStartTime;
    ImageView ivGunpan;
    ImageView ivZhibo;
    TextView tvBo;
    TextView tvLeaguesName;
    TextView tvScore;
    TextView tvYanqi;
    GradientColorTextView tvPlayNumber;
    LinearLayout rlPlayNumber;
    TextView tvCountDown;
    GradientColorTextView tvIng;
    LinearLayout llMiddle;
    ImageView ivHostTeamImg;
    ImageView ivHostWin;
    TextView tvHostTeamName;
    RelativeLayout llHost;
    ImageView ivVisitTeamImg;
    ImageView ivVisitWin;
    TextView tvVisitTeamName;
    RelativeLayout llVisit;

    public MatchChildListCompt(Context context) {
        this(context, null);
    }

    public MatchChildListCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_match_child_list, this);
        ButterKnife.bind(this);
    }

    public void setData(MatchEntity item, boolean isFirst) {
        if (item == null) {
            return;
        }

        // An empty time hides the time label and shows the divider in its place, and a non-empty
        // time does the reverse.
        tvTime.setVisibility(TextUtils.isEmpty(item.getTime()) ? GONE : VISIBLE);
        divider.setVisibility(TextUtils.isEmpty(item.getTime()) ? VISIBLE : GONE);
        tvTime.setText(item.getTime());
        BitmapHelper.bind(ivType, item.getLeague_logo());
        tvStartTime.setText(item.getShort_time());
        ivZhibo.setVisibility(item.getIs_live() > 0 ? VISIBLE : GONE);
        // The rolling icon needs the roll flag set and both audit flags on UserMgrImpl false.
        ivGunpan.setVisibility(item.isRoll() && !UserMgrImpl.getInstance().isAuditStatues() && !UserMgrImpl.getInstance().isAuditStatues2() ? VISIBLE : GONE);
        tvBo.setText(item.getBo());
        tvLeaguesName.setText(item.getLeague_short_name());
        tvScore.setText(item.getTeam_a_score() + " : " + item.getTeam_b_score());
        tvHostTeamName.setText(item.getTeam_a_name());
        BitmapHelper.bind(ivHostTeamImg, item.getTeam_a_logo());
        BitmapHelper.bind(ivVisitTeamImg, item.getTeam_b_logo());
        tvVisitTeamName.setText(item.getTeam_b_name());

        // An empty or unrecognised status leaves the status views as the previous bind left them,
        // which matters when the view is reused for another match.
        if (!TextUtils.isEmpty(item.getMatch_status())) {
            switch (item.getMatch_status()) {
                case "0":
                    //未开始
                    tvScore.setVisibility(GONE);
                    tvCountDown.setVisibility(VISIBLE);
                    rlPlayNumber.setVisibility(VISIBLE);
                    tvYanqi.setVisibility(GONE);
                    tvIng.setVisibility(GONE);
                    if (UserMgrImpl.getInstance().isAuditStatues()) {
                        // This writes zero into the entity itself, so later reads of the same item
                        // also see no guesses.
                        item.setGuess_num(0);
                    }
                    // With guess_num 5 and both audit flags false the label reads +5 玩法, while
                    // zero or either flag gives the not-started text.
                    tvPlayNumber.setText(item.getGuess_num() == 0 || UserMgrImpl.getInstance().isAuditStatues2() || UserMgrImpl.getInstance().isAuditStatues() ? "未开始" : String.format("+%d 玩法", item.getGuess_num()));
                    // start_time is in seconds, and multiplying by 1000L makes the arithmetic long
                    // before the current millis are subtracted, so a start 90 seconds away passes
                    // 90000. The text is computed once per setData call, and a start already past
                    // gives a negative span.
                    tvCountDown.setText(TimeUtils.tranDDHHMMSS((item.getStart_time() * 1000L) - System.currentTimeMillis()));
                    break;
                case "1":
                    //进行中
                    tvScore.setVisibility(VISIBLE);
                    tvCountDown.setVisibility(GONE);
                    rlPlayNumber.setVisibility(GONE);
                    tvYanqi.setVisibility(GONE);
                    tvIng.setVisibility(VISIBLE);
                    break;
                case "2":
                    tvScore.setVisibility(VISIBLE);
                    tvCountDown.setVisibility(VISIBLE);
                    rlPlayNumber.setVisibility(GONE);
                    tvYanqi.setVisibility(GONE);
                    tvIng.setVisibility(GONE);
                    // Finished matches reuse the countdown view for a fixed finished label while
                    // keeping the score visible.
                    tvCountDown.setText("已结束");
                    break;
                case "3":
                    //延期
                    tvScore.setVisibility(GONE);
                    tvCountDown.setVisibility(GONE);
                    rlPlayNumber.setVisibility(GONE);
                    tvYanqi.setVisibility(VISIBLE);
                    tvIng.setVisibility(GONE);
                    break;
            }
        }

    }


}
