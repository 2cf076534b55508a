/*
 * Binds the views of the ForecastArticleDetailNewFrag layout onto the fragment's fields and sends
 * clicks on the head image, the match row and the buy button to the fragment's onClick method. The
 * constructor finds each view by resource id under the source view, checks its type and stores it,
 * and keeps the three clickable views so their listeners can be removed later. unbind may run only
 * once; it nulls every bound field and detaches those three listeners.
 */
package com.veldanor.moudle.forecast.frag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class ForecastArticleDetailNewFrag_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ForecastArticleDetailNewFrag target;

  /**
   * References kept only to remove the click listeners in unbind.
   */
  private View ivHeadView;
  private View llMatchView;
  private View btnBuyView;

  public ForecastArticleDetailNewFrag_ViewBinding(final ForecastArticleDetailNewFrag target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in the
    // message, when the id is absent or the view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    // Found once, cast into ivHead, and given the click listener; the description names both uses
    // for the error message.
    View view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    // Clicks that arrive before an earlier one is dispatched are dropped. All three listeners call
    // the same onClick, which must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    // Many fields here are typed as TypedTextView, so the layout must use that class at these ids.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TypedTextView.class);
    target.tvWinRote = Utils.findRequiredViewAsType(source, R.id.tv_win_rote, "field 'tvWinRote'", TypedTextView.class);
    target.llAuthorInfo = Utils.findRequiredViewAsType(source, R.id.ll_author_info, "field 'llAuthorInfo'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    // Both team images are checked as RoundImageView here.
    target.ivHostTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_host_team_img, "field 'ivHostTeamImg'", RoundImageView.class);
    target.tvHostTeamName = Utils.findRequiredViewAsType(source, R.id.tv_host_team_name, "field 'tvHostTeamName'", TextView.class);
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", RelativeLayout.class);
    target.ivVisitTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_team_img, "field 'ivVisitTeamImg'", RoundImageView.class);
    target.tvVisitTeamName = Utils.findRequiredViewAsType(source, R.id.tv_visit_team_name, "field 'tvVisitTeamName'", TextView.class);
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", RelativeLayout.class);
    // Unlike the other binding class, the match row is stored in a field (llMatch) as well as
    // receiving a click listener.
    view = Utils.findRequiredView(source, R.id.ll_match, "field 'llMatch' and method 'onClick'");
    target.llMatch = Utils.castView(view, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    llMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKayouNumber = Utils.findRequiredViewAsType(source, R.id.tv_kayou_number, "field 'tvKayouNumber'", TypedTextView.class);
    target.tvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason, "field 'tvRecommendReason'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Score, odds, handicap and play-name views are plain fields with no listeners.
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TypedTextView.class);
    target.tvVisitScore = Utils.findRequiredViewAsType(source, R.id.tv_visit_score, "field 'tvVisitScore'", TypedTextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TypedTextView.class);
    target.tvLeftOdds = Utils.findRequiredViewAsType(source, R.id.tv_left_odds, "field 'tvLeftOdds'", TypedTextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TypedTextView.class);
    target.tvRightOdds = Utils.findRequiredViewAsType(source, R.id.tv_right_odds, "field 'tvRightOdds'", TypedTextView.class);
    target.tvLeftLet = Utils.findRequiredViewAsType(source, R.id.tv_left_let, "field 'tvLeftLet'", TypedTextView.class);
    target.tvRightLet = Utils.findRequiredViewAsType(source, R.id.tv_right_let, "field 'tvRightLet'", TypedTextView.class);
    target.llLeftOdds = Utils.findRequiredViewAsType(source, R.id.ll_left_odds, "field 'llLeftOdds'", LinearLayout.class);
    target.llRightOdds = Utils.findRequiredViewAsType(source, R.id.ll_right_odds, "field 'llRightOdds'", LinearLayout.class);
    target.tvPlayName = Utils.findRequiredViewAsType(source, R.id.tv_play_name, "field 'tvPlayName'", TypedTextView.class);
    // The fields ivHostWin and ivVisitWin are filled from the ids iv_host_win1 and iv_visit_win1,
    // not from ids matching their names.
    target.ivHostWin = Utils.findRequiredViewAsType(source, R.id.iv_host_win1, "field 'ivHostWin'", ImageView.class);
    target.ivVisitWin = Utils.findRequiredViewAsType(source, R.id.iv_visit_win1, "field 'ivVisitWin'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is moved into a local and the field is nulled first, so a second call throws at
    // the check.
    ForecastArticleDetailNewFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, llMatch included.
    target.tvTitle = null;
    target.tvPublishTime = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRed = null;
    target.tvBack = null;
    target.tvWinRote = null;
    target.llAuthorInfo = null;
    target.ivType = null;
    target.tvLeaguesName = null;
    target.tvCountDown = null;
    target.llMiddle = null;
    target.ivHostTeamImg = null;
    target.tvHostTeamName = null;
    target.llHost = null;
    target.ivVisitTeamImg = null;
    target.tvVisitTeamName = null;
    target.llVisit = null;
    target.llMatch = null;
    target.tvKayouNumber = null;
    target.tvRecommendReason = null;
    target.scrollView = null;
    target.btnBuy = null;
    target.tvHostScore = null;
    target.tvVisitScore = null;
    target.tvResult = null;
    target.tvLeftName = null;
    target.tvLeftOdds = null;
    target.tvRightName = null;
    target.tvRightOdds = null;
    target.tvLeftLet = null;
    target.tvRightLet = null;
    target.llLeftOdds = null;
    target.llRightOdds = null;
    target.tvPlayName = null;
    target.ivHostWin = null;
    target.ivVisitWin = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captured the target.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llMatchView.setOnClickListener(null);
    llMatchView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
