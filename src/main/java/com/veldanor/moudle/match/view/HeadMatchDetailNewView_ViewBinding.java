/*
 * Binds HeadMatchDetailNewView. The constructor finds each view by id under the source view, casts
 * it and stores it in the target's package-visible field. For the status label and both forecast
 * labels it also attaches a debouncing listener that forwards to target.onClick. Those three views
 * are kept in fields of their own so unbind can detach the listeners. unbind clears every target
 * field and listener and may run only once; a second call throws.
 */
package com.veldanor.moudle.match.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class HeadMatchDetailNewView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private HeadMatchDetailNewView target;

  private View tvStatesView;
  private View tvForecastHostWinView;
  private View tvForecastVisitWinView;

  public HeadMatchDetailNewView_ViewBinding(HeadMatchDetailNewView target) {
    // The target itself is the search root, since the view inflates its layout into itself.
    this(target, target);
  }

  public HeadMatchDetailNewView_ViewBinding(final HeadMatchDetailNewView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TypedTextView.class);
    target.tvVisitScore = Utils.findRequiredViewAsType(source, R.id.tv_visit_score, "field 'tvVisitScore'", TypedTextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TypedTextView.class);
    // Clickable views are fetched untyped first because the same View is both cast into the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_states, "field 'tvStates' and method 'onClick'");
    target.tvStates = Utils.castView(view, R.id.tv_states, "field 'tvStates'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvStatesView = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.ivHostTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_host_team_img, "field 'ivHostTeamImg'", RoundImageView.class);
    target.tvHostTeamName = Utils.findRequiredViewAsType(source, R.id.tv_host_team_name, "field 'tvHostTeamName'", TypedTextView.class);
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
    target.ivVisitTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_team_img, "field 'ivVisitTeamImg'", RoundImageView.class);
    target.tvVisitTeamName = Utils.findRequiredViewAsType(source, R.id.tv_visit_team_name, "field 'tvVisitTeamName'", TypedTextView.class);
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvEarnKb = Utils.findRequiredViewAsType(source, R.id.tv_earn_kb, "field 'tvEarnKb'", TypedTextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvHostWinRote = Utils.findRequiredViewAsType(source, R.id.tv_host_win_rote, "field 'tvHostWinRote'", TypedTextView.class);
    target.ivHostWinImg = Utils.findRequiredViewAsType(source, R.id.iv_host_win_img, "field 'ivHostWinImg'", ImageView.class);
    target.ivVisitWinImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_win_img, "field 'ivVisitWinImg'", ImageView.class);
    target.tvVisitWinRote = Utils.findRequiredViewAsType(source, R.id.tv_visit_win_rote, "field 'tvVisitWinRote'", TypedTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forecast_host_win, "field 'tvForecastHostWin' and method 'onClick'");
    target.tvForecastHostWin = Utils.castView(view, R.id.tv_forecast_host_win, "field 'tvForecastHostWin'", TypedTextView.class);
    tvForecastHostWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forecast_visit_win, "field 'tvForecastVisitWin' and method 'onClick'");
    target.tvForecastVisitWin = Utils.castView(view, R.id.tv_forecast_visit_win, "field 'tvForecastVisitWin'", TypedTextView.class);
    tvForecastVisitWinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSupport = Utils.findRequiredViewAsType(source, R.id.ll_support, "field 'llSupport'", LinearLayout.class);
    target.llSupportAll = Utils.findRequiredViewAsType(source, R.id.ll_support_all, "field 'llSupportAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeadMatchDetailNewView target = this.target;
    // Clearing target first makes a repeated unbind fail here, instead of running on fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHostScore = null;
    target.tvVisitScore = null;
    target.tvStartTime = null;
    target.tvStates = null;
    target.llCenter = null;
    target.ivHostTeamImg = null;
    target.tvHostTeamName = null;
    target.llHost = null;
    target.ivVisitTeamImg = null;
    target.tvVisitTeamName = null;
    target.llVisit = null;
    target.progressBar = null;
    target.tvEarnKb = null;
    target.tvPeopleNum = null;
    target.tvHostWinRote = null;
    target.ivHostWinImg = null;
    target.ivVisitWinImg = null;
    target.tvVisitWinRote = null;
    target.tvForecastHostWin = null;
    target.tvForecastVisitWin = null;
    target.llSupport = null;
    target.llSupportAll = null;

    // Removing the listeners drops the reference to the target that each anonymous listener holds.
    tvStatesView.setOnClickListener(null);
    tvStatesView = null;
    tvForecastHostWinView.setOnClickListener(null);
    tvForecastHostWinView = null;
    tvForecastVisitWinView.setOnClickListener(null);
    tvForecastVisitWinView = null;
  }
}
