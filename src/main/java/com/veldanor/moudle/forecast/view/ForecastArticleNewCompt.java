/*
 * Compact article card. It shows the author and streak badge, return rate and 7-day figure as
 * percentages, the title, both teams joined by " vs ", play type, deadline and a result image.
 * setDataExpertDetail reuses setData and then hides the author block. Only the first card in a
 * list hides the top spacer.
 */
package com.veldanor.moudle.forecast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class ForecastArticleNewCompt extends LinearLayout {

    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_author_info)
    LinearLayout llAuthorInfo;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_red)
    TextView tvRed;

    @BindView(R.id.tv_back)
    TypedTextView tvBack;
    @BindView(R.id.tv_win_rote)
    TypedTextView tvWinRote;
    @BindView(R.id.tv_title)
    TypedTextView tvTitle;
    @BindView(R.id.tv_team_name)
    TypedTextView tvTeamName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_result)
    ImageView ivResult;

    public ForecastArticleNewCompt(Context context) {
        this(context, null);
    }

    public ForecastArticleNewCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_forecast_article_new, this);
        ButterKnife.bind(this);
    }

    /**
     * Hiding must come after setData, which never touches the author block. A null item returns
     * early from setData but still hides the block.
     */
    public void setDataExpertDetail(ExpertEntity item, boolean isFirst) {
        setData(item, isFirst);
        llAuthorInfo.setVisibility(View.GONE);
    }

    public void setData(ExpertEntity item, boolean isFirst) {
        if (item == null) return;
        // Hides the top spacer only for the first item so the list does not start with a gap.
        viewTop.setVisibility(isFirst ? GONE : VISIBLE);
        BitmapHelper.bind(ivHead, item.getIcon(), R.mipmap.ic_default_head);
        tvName.setText(item.getNickname());
        // The streak badge appears only for counts above 2; for example, 3 shows the count in
        // forecast_long_red.
        if (item.getLong_red_num() <= 2) {
            tvRed.setVisibility(GONE);
        } else {
            tvRed.setVisibility(VISIBLE);
            tvRed.setText(getResources().getString(R.string.forecast_long_red, item.getLong_red_num()));
        }

        // Both values get a percent sign appended. For example, a return rate of 85 and red_7 of
        // 60 show "85%" and "60%".
        tvBack.setText(item.getRet_rate() + "%");
        tvWinRote.setText(item.getRed_7() + "%");
        tvTitle.setText(item.getArticle_title());
        tvTeamName.setText(item.getTeam_a_name() + " vs " + item.getTeam_b_name());
        tvType.setText(item.getPlay_type_name());
        tvTime.setText("截止时间：" + item.getStart_time());

        // 1 and 2 show the result image, and any other value hides it.
        switch (item.getIs_red()) {
            // Unlike ForecastArticleCompt, the value 3 has no image here and falls through to the
            // hidden default.
            case 0:
                ivResult.setVisibility(GONE);
                break;
            case 1:
                ivResult.setVisibility(VISIBLE);
                ivResult.setImageResource(R.mipmap.ic_forecast_result_red);
                break;
            case 2:
                ivResult.setVisibility(VISIBLE);
                ivResult.setImageResource(R.mipmap.ic_forecast_result_black);
                break;
            default:
                ivResult.setVisibility(GONE);
                break;
        }
    }
}
