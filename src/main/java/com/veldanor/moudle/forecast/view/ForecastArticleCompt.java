/*
 * Card for one forecast article. It shows the author with streak badges, return rate, title,
 * league, both teams with logos, play type, deadline, a price state and a result badge. setData
 * fills everything. setExpertDetailData is used where the author is already known: it hides the
 * author block and fills only the match, price and result parts. The two methods repeat the price
 * and result logic, so both must change together.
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
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.entity.forecast.ExpertEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.widget.RoundImageView;

public class ForecastArticleCompt extends LinearLayout {
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_blue)
    TextView tvBlue;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_back)
    GradientColorTextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_leagues)
    TextView tvLeagues;
    @BindView(R.id.iv_left)
    RoundImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    RoundImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_zs)
    ImageView ivZs;
    @BindView(R.id.tv_zs_number)
    GradientColorTextView tvZsNumber;
    @BindView(R.id.view_line_author)
    View viewLineAuthor;
    @BindView(R.id.ll_author_info)
    LinearLayout llAuthorInfo;

    public ForecastArticleCompt(Context context) {
        this(context, null);
    }

    public ForecastArticleCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_forecast_article, this);
        ButterKnife.bind(this);
    }

    /**
     * A null item leaves the card unchanged. This method never changes the author block's
     * visibility, so a reused card hidden by setExpertDetailData stays hidden.
     */
    public void setData(ExpertEntity item, boolean isFirst) {
        if (item == null) return;
        BitmapHelper.bind(ivHead, item.getIcon(), R.mipmap.ic_default_head);
        tvName.setText(item.getNickname());
        // Each badge appears only for counts above 2. For example, red_7 of 2 hides tvBlue, while
        // 3 shows it with the number filled into forecast_zhong_num.
        if (item.getRed_7() <= 2) {
            tvBlue.setVisibility(GONE);
        } else {
            tvBlue.setVisibility(VISIBLE);
            tvBlue.setText(getResources().getString(R.string.forecast_zhong_num, item.getRed_7()));
        }
        if (item.getLong_red_num() <= 2) {
            tvRed.setVisibility(GONE);
        } else {
            tvRed.setVisibility(VISIBLE);
            tvRed.setText(getResources().getString(R.string.forecast_long_red, item.getLong_red_num()));
        }

        // The return rate is shown as given, with no percent sign added.
        tvBack.setText(item.getRet_rate());
        tvTitle.setText(item.getArticle_title());
        tvLeagues.setText(item.getLeague_name());
        BitmapHelper.bind(ivLeft, item.getTeam_a_logo(), R.mipmap.ic_default_head);
        tvLeft.setText(item.getTeam_a_name());
        BitmapHelper.bind(ivRight, item.getTeam_b_logo(), R.mipmap.ic_default_head);
        tvRight.setText(item.getTeam_b_name());
        tvType.setText(item.getPlay_type_name());
        tvTime.setText("截止时间：" + item.getStart_time());
        // The price label checks refunded first, then free, then bought. Only an unpaid, unbought
        // article shows the price and its icon; for example, money 10 shows the icon and "10".
        if (item.isRefunded()) {
            ivZs.setVisibility(GONE);
            tvZsNumber.setText("已退款");
        } else {
            if (item.isFree()) {
                ivZs.setVisibility(GONE);
                tvZsNumber.setText("免费");
            } else {
                ivZs.setVisibility(item.isBuy() ? GONE : VISIBLE);
                tvZsNumber.setText(item.isBuy() ? "已购买" : String.valueOf(item.getMoney()));
            }
        }

        // Made visible first so the default branch can hide it. is_red 1 shows "红", 2 shows "黑", 3
        // shows "走", and any other value, including 0, hides the badge.
        tvResult.setVisibility(VISIBLE);
        switch (item.getIs_red()) {
            case 1:
                tvResult.setBackgroundResource(R.drawable.circle_f43530);
                tvResult.setText("红");
                break;
            case 2:
                tvResult.setBackgroundResource(R.drawable.circle_16161a);
                tvResult.setText("黑");
                break;
            case 3:
                tvResult.setBackgroundResource(R.drawable.circle_7d839b);
                tvResult.setText("走");
                break;
            default:
                tvResult.setVisibility(GONE);
                break;
        }
    }

    /**
     * The author views are hidden before the null check, so even a null item hides them. The name,
     * avatar, badges and return rate are left untouched here.
     */
    public void setExpertDetailData(ExpertEntity item, boolean isFirst) {
        viewLineAuthor.setVisibility(GONE);
        llAuthorInfo.setVisibility(GONE);
        if (item == null) return;
        tvTitle.setText(item.getArticle_title());
        tvLeagues.setText(item.getLeague_name());
        BitmapHelper.bind(ivLeft, item.getTeam_a_logo(), R.mipmap.ic_default_head);
        tvLeft.setText(item.getTeam_a_name());
        BitmapHelper.bind(ivRight, item.getTeam_b_logo(), R.mipmap.ic_default_head);
        tvRight.setText(item.getTeam_b_name());
        tvType.setText(item.getPlay_type_name());
        tvTime.setText("截止时间：" + item.getStart_time());
        // Same price priority as setData: refunded, then free, then bought, else the price with
        // its icon.
        if (item.isRefunded()) {
            ivZs.setVisibility(GONE);
            tvZsNumber.setText("已退款");
        } else {
            if (item.isFree()) {
                ivZs.setVisibility(GONE);
                tvZsNumber.setText("免费");
            } else {
                ivZs.setVisibility(item.isBuy() ? GONE : VISIBLE);
                tvZsNumber.setText(item.isBuy() ? "已购买" : String.valueOf(item.getMoney()));
            }
        }

        // Same result mapping as setData: 1, 2 and 3 show a coloured badge, and any other value
        // hides it.
        tvResult.setVisibility(VISIBLE);
        switch (item.getIs_red()) {
            case 1:
                tvResult.setBackgroundResource(R.drawable.circle_f43530);
                tvResult.setText("红");
                break;
            case 2:
                tvResult.setBackgroundResource(R.drawable.circle_16161a);
                tvResult.setText("黑");
                break;
            case 3:
                tvResult.setBackgroundResource(R.drawable.circle_7d839b);
                tvResult.setText("走");
                break;
            default:
                tvResult.setVisibility(GONE);
                break;
        }
    }
}
