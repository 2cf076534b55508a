/*
 * Renders one guessing card: an optional date header, league, title, participant count, cut-off
 * time and a row of two options with their odds. One setData overload fills the card from a
 * GuessEntity and takes the options from the first element of its guess list. Another fills it
 * from a MatchGuessEntity, which holds the options directly; that overload always hides the date
 * header, integral and guess-count rows and shows win or lose icons once the game is closed. Each
 * setData first applies the selected or unselected look through updateHostOdds and
 * updateVisitOdds, and later status steps can then replace the odds text colours. Taps on the two
 * option rows reach onClick and go to the OnCallback set by setOnCallback, or are dropped when
 * none is set.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.match.GuessEntity;
import com.dorberel.base.entity.match.MatchGuessEntity;
import com.dorberel.base.utils.BitmapHelper;
import com.dorberel.base.utils.DimenTransitionUtil;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.TimeUtils;

public class MatchGuessCompt extends LinearLayout {
    View viewLine;
    View viewLineTime;
    TypedTextView tvTime;
    TextView tvToday;
    TypedTextView tvWeek;
    LinearLayout llTime;
    ImageView ivLeaguesImg;
    TypedTextView tvLeaguesName;
    LinearLayout llIntegral;
    TypedTextView tvTitle;
    TypedTextView tvHostName;
    TypedTextView tvHostOdds;
    TypedTextView tvVisitOdds;
    TypedTextView tvVisitName;
    TextView tvPeopleNum;
    TextView tvEndTime;
    TextView tvGuessNum;
    TextView tvDetail;
    View viewTime;

    LinearLayout llOdds;
    LinearLayout llOddsHost;
    LinearLayout llOddsVisit;
    LinearLayout llGuessNum;
    LinearLayout llAll;
    ImageView ivHostOddsStatus;
    ImageView ivVisitOddsStatus;
    ImageView ivHostSuo;
    ImageView ivVisitSuo;

    /**
     * Stays null until setOnCallback is called, so onClick checks it before each use.
     */
    private OnCallback onCallback;

    public MatchGuessCompt(Context context) {
        this(context, null);
    }

    public MatchGuessCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated straight into this LinearLayout, and ButterKnife.bind must run
        // after it because it looks the child views up by id in that inflated tree.
        inflate(context, R.layout.item_match_guess, this);
        ButterKnife.bind(this);
    }

    /**
     * A null item returns at once, so in a reused view the previous item's content stays on
     * screen. The first card hides both dividers, and any later card shows exactly one of them,
     * chosen by whether it has a date header.
     */
    public void setData(GuessEntity item, boolean first) {
        if (item == null) {
            return;
        }
        if (first) {
            viewLine.setVisibility(GONE);
            viewLineTime.setVisibility(GONE);
        } else {
            // For example, with an empty time string viewLine becomes VISIBLE and viewLineTime
            // GONE, and with a non-empty one the reverse.
            viewLine.setVisibility(TextUtils.isEmpty(item.getTimeStr()) ? VISIBLE : GONE);
            viewLineTime.setVisibility(TextUtils.isEmpty(item.getTimeStr()) ? GONE : VISIBLE);
        }
        if (TextUtils.isEmpty(item.getTimeStr())) {
            llTime.setVisibility(GONE);
            viewTime.setVisibility(GONE);
        } else {
            viewTime.setVisibility(VISIBLE);
            llTime.setVisibility(VISIBLE);
            tvTime.setText(item.getTimeStr());
            // A card for today shows the today label in place of the weekday, but the weekday text
            // is still filled in below while it is hidden.
            tvWeek.setVisibility(item.isToday() ? GONE : VISIBLE);
            tvToday.setVisibility(item.isToday() ? VISIBLE : GONE);
            tvWeek.setText(TimeUtils.getWeekDay(item.getStart_time()));
        }
        BitmapHelper.bind(ivLeaguesImg, item.getLeague_logo());
        tvLeaguesName.setText(item.getLeague_short_name());
        tvTitle.setText("[" + item.getTeam_title() + "]" + item.getTitle());
        tvPeopleNum.setText(String.format("参与竞猜人数：%1$s 人", item.getUser_num()));
        // Only a game_status of exactly "0" leaves the option rows tappable; any other value, null
        // included, disables both, since "0".equals never throws on null.
        llOddsHost.setEnabled("0".equals(item.getGame_status()));
        llOddsVisit.setEnabled("0".equals(item.getGame_status()));

        // An open game shows its cut-off as start_time formatted MM-dd HH:mm, and every other
        // status shows a fixed closed text instead.
        tvEndTime.setText("0".equals(item.getGame_status()) ? String.format("截止：%1$s", TimeUtils.transferLongToDate("MM-dd HH:mm",
                Long.valueOf(item.getStart_time()))) : "已截止");
        tvGuessNum.setText(String.format("本场比赛下共%1$s组竞猜", item.getTotal()));

        // These set the option backgrounds and colours from the entity's click flags, and the
        // status branches below run afterwards, so any odds text colour they pick replaces the one
        // set here.
        updateHostOdds(item.isClickHost());
        updateVisitOdds(item.isClickVisit());

        // With no guesses the whole odds row is hidden and the method stops, leaving the option
        // texts from any earlier bind in place; otherwise only element 0 of the list is used.
        if (ListUtils.isEmpty(item.getGuessList())) {
            llOdds.setVisibility(GONE);
            return;
        }
        llOdds.setVisibility(VISIBLE);
        tvHostName.setText(item.getGuessList().get(0).getOption_one_name());
        tvHostOdds.setText(item.getGuessList().get(0).getOdds_one());
        tvVisitName.setText(item.getGuessList().get(0).getOption_two_name());
        tvVisitOdds.setText(item.getGuessList().get(0).getOdds_two());

        // Status "4" swaps both odds texts and arrows for the two suo icons, which keep whatever
        // image they already hold because this overload never sets one.
        if ("4".equals(item.getGuessList().get(0).getStatus())) {
            tvHostOdds.setVisibility(GONE);
            tvVisitOdds.setVisibility(GONE);
            ivHostOddsStatus.setVisibility(GONE);
            ivVisitOddsStatus.setVisibility(GONE);
            ivHostSuo.setVisibility(VISIBLE);
            ivVisitSuo.setVisibility(VISIBLE);
        } else {
            tvHostOdds.setVisibility(VISIBLE);
            tvVisitOdds.setVisibility(VISIBLE);
            ivHostSuo.setVisibility(GONE);
            ivVisitSuo.setVisibility(GONE);
            // An empty oneStatus shows no arrow and the default dark colour. "1" gives the up
            // arrow with txt_a4d865, and any other non-empty value gives the down arrow with
            // sc_fe0d4d, so "2" shows a down arrow.
            if (TextUtils.isEmpty(item.getGuessList().get(0).getOneStatus())) {
                ivHostOddsStatus.setVisibility(GONE);
                tvHostOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
            } else {
                ivHostOddsStatus.setVisibility(VISIBLE);
                tvHostOdds.setTextColor(getResources().getColor(!"1".equals(item.getGuessList().get(0).getOneStatus()) ? R.color.sc_fe0d4d : R.color.txt_a4d865));
                ivHostOddsStatus.setImageResource("1".equals(item.getGuessList().get(0).getOneStatus()) ? R.mipmap.ic_match_guess_up : R.mipmap.ic_match_guess_down);
            }

            if (TextUtils.isEmpty(item.getGuessList().get(0).getTwoStatus())) {
                ivVisitOddsStatus.setVisibility(GONE);
                tvVisitOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
            } else {
                ivVisitOddsStatus.setVisibility(VISIBLE);
                tvVisitOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                tvVisitOdds.setTextColor(getResources().getColor(!"1".equals(item.getGuessList().get(0).getTwoStatus()) ? R.color.sc_fe0d4d : R.color.txt_a4d865));
                // The test is written the other way round from the host side, but the mapping is
                // the same: "1" shows the up arrow and anything else the down arrow.
                ivVisitOddsStatus.setImageResource(!"1".equals(item.getGuessList().get(0).getTwoStatus()) ? R.mipmap.ic_match_guess_down : R.mipmap.ic_match_guess_up);
            }
        }
    }

    /**
     * This variant never shows viewLine, the date header, the integral row or the guess-count row.
     * Its only divider is viewLineTime, shown unless the card is first. It does not set the league
     * image or name.
     */
    public void setData(MatchGuessEntity item, boolean first) {
        if (item == null) {
            return;
        }
        viewLine.setVisibility(GONE);
        viewLineTime.setVisibility(first ? GONE : VISIBLE);
        llTime.setVisibility(GONE);
        viewTime.setVisibility(GONE);
        llIntegral.setVisibility(GONE);
        llGuessNum.setVisibility(GONE);
        tvTitle.setText(item.getTitle());
        tvPeopleNum.setText(String.format("参与竞猜人数：%1$s 人", item.getUser_num()));
        tvEndTime.setText("0".equals(item.getGame_status()) ? String.format("截止：%1$s", TimeUtils.transferLongToDate("MM-dd HH:mm",
                Long.valueOf(item.getStart_time()))) : "已截止");
        llOddsHost.setEnabled("0".equals(item.getGame_status()));
        llOddsVisit.setEnabled("0".equals(item.getGame_status()));

        updateHostOdds(item.isClickHost());
        updateVisitOdds(item.isClickVisit());

        // The odds row is hidden only when both odds are empty; if just one is empty, the row
        // still shows with that side's text blank.
        if (TextUtils.isEmpty(item.getOdds_one()) && TextUtils.isEmpty(item.getOdds_two())) {
            llOdds.setVisibility(GONE);
            return;
        }
        llOdds.setVisibility(VISIBLE);
        tvHostName.setText(item.getOption_one_name());
        tvHostOdds.setText(item.getOdds_one());
        tvVisitName.setText(item.getOption_two_name());
        tvVisitOdds.setText(item.getOdds_two());

        // While the game is open, status "4" locks both sides and sets the lock image explicitly.
        // Any other status shows the odds with up or down arrows, using the same "1" rule as the
        // GuessEntity overload.
        if ("0".equals(item.getGame_status())) {
            if ("4".equals(item.getStatus())) {
                tvHostOdds.setVisibility(GONE);
                tvVisitOdds.setVisibility(GONE);
                ivHostOddsStatus.setVisibility(GONE);
                ivVisitOddsStatus.setVisibility(GONE);
                ivHostSuo.setVisibility(VISIBLE);
                ivVisitSuo.setVisibility(VISIBLE);
                ivHostSuo.setImageResource(R.mipmap.ic_match_guess_suo);
                ivVisitSuo.setImageResource(R.mipmap.ic_match_guess_suo);
            } else {
                tvHostOdds.setVisibility(VISIBLE);
                tvVisitOdds.setVisibility(VISIBLE);
                ivHostSuo.setVisibility(GONE);
                ivVisitSuo.setVisibility(GONE);
                if (TextUtils.isEmpty(item.getOneStatus())) {
                    ivHostOddsStatus.setVisibility(GONE);
                    tvHostOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                } else {
                    ivHostOddsStatus.setVisibility(VISIBLE);
                    tvHostOdds.setTextColor(getResources().getColor(!"1".equals(item.getOneStatus()) ? R.color.sc_fe0d4d : R.color.txt_a4d865));
                    ivHostOddsStatus.setImageResource("1".equals(item.getOneStatus()) ? R.mipmap.ic_match_guess_up : R.mipmap.ic_match_guess_down);
                }

                if (TextUtils.isEmpty(item.getTwoStatus())) {
                    ivVisitOddsStatus.setVisibility(GONE);
                    tvVisitOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                } else {
                    ivVisitOddsStatus.setVisibility(VISIBLE);
                    tvVisitOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                    tvVisitOdds.setTextColor(getResources().getColor(!"1".equals(item.getTwoStatus()) ? R.color.sc_fe0d4d : R.color.txt_a4d865));
                    ivVisitOddsStatus.setImageResource(!"1".equals(item.getTwoStatus()) ? R.mipmap.ic_match_guess_down : R.mipmap.ic_match_guess_up);
                }
            }
            tvHostOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
            tvVisitOdds.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
        } else {
            tvHostOdds.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
            tvVisitOdds.setTextColor(getResources().getColor(R.color.txt_a1a1a1));
            if (TextUtils.isEmpty(item.getResult())) {
                tvHostOdds.setVisibility(VISIBLE);
                tvVisitOdds.setVisibility(VISIBLE);
                ivHostOddsStatus.setVisibility(GONE);
                ivVisitOddsStatus.setVisibility(GONE);
                ivHostSuo.setVisibility(GONE);
                ivVisitSuo.setVisibility(GONE);
            } else {
                tvHostOdds.setVisibility(GONE);
                tvVisitOdds.setVisibility(GONE);
                ivHostOddsStatus.setVisibility(GONE);
                ivVisitOddsStatus.setVisibility(GONE);
                ivHostSuo.setVisibility(VISIBLE);
                ivVisitSuo.setVisibility(VISIBLE);
                ivHostSuo.setImageResource("A".equals(item.getResult()) ? R.mipmap.ic_match_list_win : R.mipmap.ic_match_list_lose);
                ivVisitSuo.setImageResource("B".equals(item.getResult()) ? R.mipmap.ic_match_list_win : R.mipmap.ic_match_list_lose);
            }
        }
    }

    /**
     * Binds as a non-first card, then gives llAll 15dp left and right margins and the bordered
     * background. The cast needs llAll's parent to be a LinearLayout. The two-argument overloads
     * do not undo this margin or background.
     */
    public void setData(GuessEntity item) {
        if (item == null) {
            return;
        }
        setData(item, false);
        LayoutParams layoutParams = (LayoutParams) llAll.getLayoutParams();
        layoutParams.setMargins(DimenTransitionUtil.dp2px(getContext(), 15), 0, DimenTransitionUtil.dp2px(getContext(), 15),
                0);
        llAll.setLayoutParams(layoutParams);
        llAll.setBackgroundResource(R.drawable.bg_f1f1f1_stork_c5);
    }

    /**
     * Receives the clicks wired to the two option rows and forwards each by view id; any other id
     * does nothing. The callback gets no argument, so its owner has to know which item this card
     * shows.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_odds_host:
                if (onCallback != null) {
                    onCallback.onHostOdds();
                }
                break;
            case R.id.ll_odds_visit:
                if (onCallback != null) {
                    onCallback.onVisitOdds();
                }
                break;
        }
    }

    /**
     * When true, the host option gets the blue background and blue name and odds; when false, the
     * bordered grey background, grey name and dark odds. Because it is public, the owner can mark
     * a selection without a full setData.
     */
    public void updateHostOdds(boolean isClick) {
        llOddsHost.setBackgroundResource(isClick ? R.drawable.bg_1c98ff_a10_c5 : R.drawable.bg_f1f1f1_stork_c5);
        tvHostName.setTextColor(getResources().getColor(isClick ? R.color.fc_1C98FF : R.color.txt_a1a1a1));
        tvHostOdds.setTextColor(getResources().getColor(isClick ? R.color.fc_1C98FF : R.color.txt_0e0e0e));
    }

    public void updateVisitOdds(boolean isClick) {
        llOddsVisit.setBackgroundResource(isClick ? R.drawable.bg_1c98ff_a10_c5 : R.drawable.bg_f1f1f1_stork_c5);
        tvVisitName.setTextColor(getResources().getColor(isClick ? R.color.fc_1C98FF : R.color.txt_a1a1a1));
        tvVisitOdds.setTextColor(getResources().getColor(isClick ? R.color.fc_1C98FF : R.color.txt_0e0e0e));
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Receives taps on the host or visit option row after onClick has matched the view id.
     */
    public interface OnCallback {
        void onHostOdds();

        void onVisitOdds();
    }
}
