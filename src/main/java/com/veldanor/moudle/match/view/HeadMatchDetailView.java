/*
 * Shows a match header from a MatchDetailTopEntity: league name and logo, both teams, start time,
 * best-of, and a score area with a status badge styled by the match status. setData applies the
 * league info first, then stops if the match info or either team's info is missing, so a partial
 * entity can update the title alone. The two team ids cached by setData are what onClick passes
 * when a team logo is tapped, and the back icon reaches onBack; each call happens only while an
 * OnCallback is set.
 */
package com.veldanor.moudle.match.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.entity.match.MatchDetailTopEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class HeadMatchDetailView extends LinearLayout {
    @BindView(R.id.imgBack)
    ImageView imgBack; // 返回
    @BindView(R.id.iv_leagues)
    RoundImageView ivLeagues; // 图标
    @BindView(R.id.tv_title)
    TextView tvTitle; // 标题
    @BindView(R.id.tv_states)
    TextView tvStates; // 状态
    @BindView(R.id.iv_host_team_img)
    ImageView ivHostTeamImg; // 左边图片
    @BindView(R.id.tv_host_team_name)
    TextView tvHostTeamName; // 左边名字
    @BindView(R.id.ll_host)
    RelativeLayout llHost; // 左边布局
    @BindView(R.id.iv_visit_team_img)
    ImageView ivVisitTeamImg; // 右边图片
    @BindView(R.id.tv_visit_team_name)
    TextView tvVisitTeamName; // 右边名字
    @BindView(R.id.ll_visit)
    RelativeLayout llVisit; // 右边布局
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle; // 中间布局
    @BindView(R.id.tv_score)
    TextView tvScore; // 比分
    @BindView(R.id.tv_start_time)
    TextView tvStartTime; // 开始时间
    @BindView(R.id.tv_bo)
    GradientColorTextView tvBo; // bo
    private OnCallback onCallback;
    /**
     * Filled by setData only after its null checks pass; until then logo taps pass null, and a
     * later incomplete item keeps the earlier ids.
     */
    private String leftTeamId;
    private String rightTeamId;

    public HeadMatchDetailView(Context context) {
        this(context, null);
    }

    public HeadMatchDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.head_match_detail_view, this);
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    public void setData(MatchDetailTopEntity item) {
        if (item == null) {
            return;
        }
        // League info is optional and applied before the team checks, so it shows even when the
        // early return below fires.
        if (item.getLeague_info() != null) {
            tvTitle.setText(item.getLeague_info().getName());
            BitmapHelper.bind(ivLeagues, item.getLeague_info().getLogo());
        }


        if (item.getMatch_info() == null || item.getTeam_a_info() == null || item.getTeam_b_info() == null) {
            return;
        }
        leftTeamId = item.getTeam_a_info().getTeam_id();
        rightTeamId = item.getTeam_b_info().getTeam_id();
        tvStartTime.setText(item.getMatch_info().getStart_time());
        tvBo.setText(item.getMatch_info().getBo());
        tvHostTeamName.setText(item.getTeam_a_info().getName());
        BitmapHelper.bind(ivHostTeamImg, item.getTeam_a_info().getLogo());
        tvVisitTeamName.setText(item.getTeam_b_info().getName());
        BitmapHelper.bind(ivVisitTeamImg, item.getTeam_b_info().getLogo());

        if (!TextUtils.isEmpty(item.getMatch_info().getStatus())) {

            String status = item.getMatch_info().getStatus();
            int type = -1;
            // Only "0" to "3" map to a type; anything else keeps -1, no case below matches, and
            // the score and badge keep their previous content.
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
            switch (type) {
                case 0://未开始
                    // Before the start, the score area shows VS in place of numbers, on the dark
                    // badge with grey text.
                    tvScore.setText("VS");
                    tvStates.setText("未开赛");
                    tvStates.setBackgroundResource(R.drawable.bg_0d1538_c10);
                    tvStates.setTextColor(getResources().getColor(R.color.txt_aaaaaa));
                    break;
                case 1: // 进行中
                    // Scores 2 and 1 render as "2 : 1"; only the live status uses the gradient
                    // badge and its own text colour.
                    tvScore.setText(item.getTeam_a_info().getScore() + " : " + item.getTeam_b_info().getScore());
                    tvStates.setText("进行中");
                    tvStates.setBackgroundResource(R.drawable.bg_gradient_match_c10);
                    tvStates.setTextColor(getResources().getColor(R.color.txt_5C2303));
                    break;
                case 2: // 已完赛
                    tvScore.setText(item.getTeam_a_info().getScore() + " : " + item.getTeam_b_info().getScore());
                    tvStates.setText("已完赛");
                    tvStates.setBackgroundResource(R.drawable.bg_0d1538_c10);
                    tvStates.setTextColor(getResources().getColor(R.color.txt_aaaaaa));
                    break;
                case 3: // 延期
                    // Postponed matches reuse the unstarted look: VS on the dark badge with grey
                    // text.
                    tvScore.setText("VS");
                    tvStates.setText("延期");
                    tvStates.setBackgroundResource(R.drawable.bg_0d1538_c10);
                    tvStates.setTextColor(getResources().getColor(R.color.txt_aaaaaa));
                    break;
            }
        }


    }

    /**
     * At bind time this method is registered for the back icon and both team logos only, so no
     * other id arrives here.
     */
    @OnClick({R.id.imgBack, R.id.iv_host_team_img, R.id.iv_visit_team_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack: // 返回
                if (onCallback != null) {
                    onCallback.onBack();
                }
                break;
            case R.id.iv_host_team_img: // 左边图片
                if (onCallback != null) {
                    onCallback.onTeamLeft(leftTeamId);
                }
                break;
            case R.id.iv_visit_team_img: // 右边图片
                if (onCallback != null) {
                    onCallback.onTeamRight(rightTeamId);
                }
                break;
        }
    }

    /**
     * May be null; each click branch checks before calling.
     */
    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public interface OnCallback {
        void onBack();

        void onTeamLeft(String leftTeamId);

        void onTeamRight(String rightTeamId);
    }
}
