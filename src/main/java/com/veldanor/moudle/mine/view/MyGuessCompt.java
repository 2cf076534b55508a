/*
 * Renders one bet record in the user's betting history: match time, order number, league and
 * teams, bet option with odds, stake, and a result area. setData reads both the MyGuessEntity and
 * its match_info, so both must be present. The result area's form is chosen in order. A refunded
 * record shows the refund note. Otherwise an is_red of "1" shows the award and the red result
 * icon, "2" shows the black icon, and anything else shows the expected return.
 */
package com.veldanor.moudle.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.mine.MyGuessEntity;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.TimeUtils;

public class MyGuessCompt extends LinearLayout {
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_match_time)
    TextView tvMatchTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.view_line_back)
    View viewLineBack;
    @BindView(R.id.iv_leagues_img)
    ImageView ivLeaguesImg;
    @BindView(R.id.tv_leagues_name)
    TextView tvLeaguesName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_odds)
    TextView tvOdds;
    @BindView(R.id.tv_zs_number)
    TextView tvZsNumber;
    @BindView(R.id.tv_gain_zs_number)
    TextView tvGainZsNumber;
    @BindView(R.id.tv_gain_zs_title)
    TextView tvGainZsTitle;
    @BindView(R.id.tv_expect_zs)
    TextView tvExpectZs;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_back_explain)
    TextView tvBackExplain;



    public MyGuessCompt(Context context) {
        this(context, null);
    }

    public MyGuessCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_my_guess, this);
        ButterKnife.bind(this);
    }

    public void setData(MyGuessEntity item, boolean isFirst) {
        // Unlike the other rows, a missing item or match_info returns before the divider is set,
        // so the divider keeps its previous state.
        if (item == null || item.getMatch_info() == null)
            return;

        viewLine.setVisibility(isFirst ? View.GONE : View.VISIBLE);

        // Game type "1" picks one game icon, and any other value, including null, picks the other.
        ivLeaguesImg.setImageResource("1".equals(item.getGame_type()) ? R.mipmap.ic_match_lol : R.mipmap.ic_match_kpl);
        tvType.setText(item.getTitle() + " " + item.getBet_option_name());
        tvOdds.setText("@" + item.getBet_odds());
        tvZsNumber.setText(String.format("投注钻石：%s", item.getBet_money()));
        tvGainZsNumber.setText(item.getAward_money());
        // The expected return is the stake times the odds, truncated to int. For example, a stake
        // of 3 at odds 2.5 gives 7.5 and shows 7.
        tvExpectZs.setText("预期收益：" + (int) (MathUtils.getParseFloat(item.getBet_money()) * MathUtils.getParseFloat(item.getBet_odds())));
        // start_time is converted to a long and formatted with the pattern MM-dd HH:mm.
        tvMatchTime.setText(String.format("比赛时间：%s", TimeUtils.transferLongToDate("MM-dd HH:mm", Long.valueOf(item.getMatch_info().getStart_time()))));
        tvOrderNumber.setText(String.format("订单号：%s", item.getBetting_code()));
        tvOrderTime.setText(item.getBet_time());
        // Status "0" shows the teams as "A vs B". Any other status puts the bet record's scores
        // between them, for example "A 2:1 B".
        if ("0".equals(item.getMatch_info().getGame_status()))
            tvLeaguesName.setText(item.getMatch_info().getLeague_short_name() + "  " + item.getMatch_info().getTeam_a_name() + " vs " + item.getMatch_info().getTeam_b_name());
        else
            tvLeaguesName.setText(item.getMatch_info().getLeague_short_name() + "  " + item.getMatch_info().getTeam_a_name() + " " + item.getTeam_a_score() + ":" + item.getTeam_b_score() + " " + item.getMatch_info().getTeam_b_name());

        // The refund state is checked first, so a refunded record never shows a result icon, even
        // if is_red is set.
        if (item.isTuiKuan()) {
            tvGainZsNumber.setVisibility(GONE);
            tvGainZsTitle.setVisibility(GONE);
            tvExpectZs.setVisibility(GONE);
            ivResult.setVisibility(GONE);
            viewLineBack.setVisibility(VISIBLE);
            llBack.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.VISIBLE);
            // A null or empty note sets empty text, clearing any note left from a previous record.
            tvBackExplain.setText(TextUtils.isEmpty(item.getNote()) ? "" : item.getNote());
        } else {
            // A null is_red is mapped to "" because a switch on a null String throws a
            // NullPointerException; it then takes the default branch.
            switch (TextUtils.isEmpty(item.getIs_red()) ? "" : item.getIs_red()) {
                // Each branch sets the visibility of every result view, because a reused row may
                // have been in another state. This is the only branch that shows the award amount.
                case "1": //有结果
                    tvGainZsNumber.setVisibility(View.VISIBLE);
                    tvGainZsTitle.setVisibility(View.VISIBLE);
                    ivResult.setVisibility(VISIBLE);
                    viewLineBack.setVisibility(GONE);
                    llBack.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                    tvExpectZs.setVisibility(View.GONE);
                    ivResult.setImageResource(R.mipmap.ic_guess_hong);
                    break;
                case "2": //有结果
                    tvGainZsNumber.setVisibility(GONE);
                    tvGainZsTitle.setVisibility(GONE);
                    ivResult.setVisibility(VISIBLE);
                    viewLineBack.setVisibility(GONE);
                    llBack.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                    tvExpectZs.setVisibility(View.GONE);
                    ivResult.setImageResource(R.mipmap.ic_guess_hei);
                    break;
                // No result yet, so only the expected return is shown.
                default: //没结果
                    tvGainZsNumber.setVisibility(GONE);
                    tvGainZsTitle.setVisibility(GONE);
                    ivResult.setVisibility(GONE);
                    viewLineBack.setVisibility(GONE);
                    llBack.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                    tvExpectZs.setVisibility(View.VISIBLE);

                    break;
            }
        }

    }
}
