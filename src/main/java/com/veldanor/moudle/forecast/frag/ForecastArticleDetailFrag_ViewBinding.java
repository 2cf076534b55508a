/*
 * Binds the views of the ForecastArticleDetailFrag layout onto the fragment's fields and sends
 * clicks on the head image, the attention icon, the buy button and the match row to the fragment's
 * single onClick method. The constructor looks up each view by resource id under the source view,
 * checks its type, stores it on the target, and keeps its own references to the four clickable
 * views. unbind undoes this and may run only once: afterwards the target's view fields are null
 * and the click listeners are removed.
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
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.widget.RoundImageView;

public class ForecastArticleDetailFrag_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value here means the bindings are already
   * cleared, and a second unbind call checks for that.
   */
  private ForecastArticleDetailFrag target;

  /**
   * Kept only so unbind can remove the click listeners; llMatchView has no matching field on the
   * target.
   */
  private View ivHeadView;
  private View ivAttentionView;
  private View btnBuyView;
  private View llMatchView;

  public ForecastArticleDetailFrag_ViewBinding(final ForecastArticleDetailFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view has the wrong type. The quoted description names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    // The view is looked up once and used twice: cast for the field, and given the click listener.
    // That is why the description names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched. All four listeners call the same onClick, so the fragment must tell the views
    // apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBlue = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'tvBlue'", TextView.class);
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_attention, "field 'ivAttention' and method 'onClick'");
    target.ivAttention = Utils.castView(view, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
    ivAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining plain fields have no listener. Their order here has no effect beyond which
    // missing view is reported first.
    target.llAuthorInfo = Utils.findRequiredViewAsType(source, R.id.ll_author_info, "field 'llAuthorInfo'", LinearLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivGunpan = Utils.findRequiredViewAsType(source, R.id.iv_gunpan, "field 'ivGunpan'", ImageView.class);
    target.ivZhibo = Utils.findRequiredViewAsType(source, R.id.iv_zhibo, "field 'ivZhibo'", ImageView.class);
    target.tvBo = Utils.findRequiredViewAsType(source, R.id.tv_bo, "field 'tvBo'", TextView.class);
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvYanqi = Utils.findRequiredViewAsType(source, R.id.tv_yanqi, "field 'tvYanqi'", TextView.class);
    // These two fields take GradientColorTextView, so the layout must use that class at these ids
    // or the type check fails.
    target.tvPlayNumber = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tvPlayNumber'", GradientColorTextView.class);
    target.rlPlayNumber = Utils.findRequiredViewAsType(source, R.id.rl_play_number, "field 'rlPlayNumber'", LinearLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", GradientColorTextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.ivHostTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_host_team_img, "field 'ivHostTeamImg'", ImageView.class);
    target.ivHostWin = Utils.findRequiredViewAsType(source, R.id.iv_host_win, "field 'ivHostWin'", ImageView.class);
    target.tvHostTeamName = Utils.findRequiredViewAsType(source, R.id.tv_host_team_name, "field 'tvHostTeamName'", TextView.class);
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", RelativeLayout.class);
    target.ivVisitTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_team_img, "field 'ivVisitTeamImg'", ImageView.class);
    target.ivVisitWin = Utils.findRequiredViewAsType(source, R.id.iv_visit_win, "field 'ivVisitWin'", ImageView.class);
    target.tvVisitTeamName = Utils.findRequiredViewAsType(source, R.id.tv_visit_team_name, "field 'tvVisitTeamName'", TextView.class);
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", RelativeLayout.class);
    target.tvKayouNumber = Utils.findRequiredViewAsType(source, R.id.tv_kayou_number, "field 'tvKayouNumber'", TextView.class);
    target.tvWinName = Utils.findRequiredViewAsType(source, R.id.tv_win_name, "field 'tvWinName'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.llWinLos = Utils.findRequiredViewAsType(source, R.id.ll_win_los, "field 'llWinLos'", LinearLayout.class);
    target.tvRecommendReason = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason, "field 'tvRecommendReason'", TextView.class);
    target.tvRecommendExplain = Utils.findRequiredViewAsType(source, R.id.tv_recommend_explain, "field 'tvRecommendExplain'", TextView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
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
    // ll_match is bound only for its click, so no cast is done and only the listener reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.ll_match, "method 'onClick'");
    llMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work, so a repeated
    // call fails at the check instead of clearing twice.
    ForecastArticleDetailFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the references are dropped; the views themselves and their contents stay as they are.
    target.tvTitle = null;
    target.tvPublishTime = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvBlue = null;
    target.tvRed = null;
    target.ivAttention = null;
    target.llAuthorInfo = null;
    target.ivType = null;
    target.tvStartTime = null;
    target.ivGunpan = null;
    target.ivZhibo = null;
    target.tvBo = null;
    target.tvLeaguesName = null;
    target.tvScore = null;
    target.tvYanqi = null;
    target.tvPlayNumber = null;
    target.rlPlayNumber = null;
    target.tvCountDown = null;
    target.tvIng = null;
    target.llMiddle = null;
    target.ivHostTeamImg = null;
    target.ivHostWin = null;
    target.tvHostTeamName = null;
    target.llHost = null;
    target.ivVisitTeamImg = null;
    target.ivVisitWin = null;
    target.tvVisitTeamName = null;
    target.llVisit = null;
    target.tvKayouNumber = null;
    target.tvWinName = null;
    target.tvResult = null;
    target.llWinLos = null;
    target.tvRecommendReason = null;
    target.tvRecommendExplain = null;
    target.llHint = null;
    target.ivJiantou = null;
    target.scrollView = null;
    target.btnBuy = null;

    // Each anonymous listener captures the final target parameter, so detaching them stops the
    // views from keeping the fragment reachable after unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivAttentionView.setOnClickListener(null);
    ivAttentionView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    llMatchView.setOnClickListener(null);
    llMatchView = null;
  }
}
