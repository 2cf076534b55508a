/*
 * Generated binder for MatchDetailProspectCompt. It fills every bound field with its view from the
 * source root and routes taps on the status icon to target.onClick. unbind reverses both. The
 * one-argument constructor uses the component as its own root. All lookups are required, so a
 * missing id or a wrong view type fails during construction rather than on first use. unbind is
 * allowed once, and a repeat call throws.
 */
package com.veldanor.moudle.match.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

public class MatchDetailProspectCompt_ViewBinding implements Unbinder {
  private MatchDetailProspectCompt target;

  /**
   * Keeps the status view so that unbind can detach its click listener after the target's ivStatus
   * field has already been cleared.
   */
  private View view2131230993;

  public MatchDetailProspectCompt_ViewBinding(MatchDetailProspectCompt target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous click listener below can call back into it.
   */
  public MatchDetailProspectCompt_ViewBinding(final MatchDetailProspectCompt target,
      View source) {
    this.target = target;

    View view;
    target.ivLeaguesImg = Utils.findRequiredViewAsType(source, R.id.iv_leagues_img, "field 'ivLeaguesImg'", ImageView.class);
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TypedTextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TypedTextView.class);
    target.ivHostImg = Utils.findRequiredViewAsType(source, R.id.iv_host_img, "field 'ivHostImg'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TypedTextView.class);
    target.ivHostWin = Utils.findRequiredViewAsType(source, R.id.iv_host_win, "field 'ivHostWin'", ImageView.class);
    target.rvHostDot = Utils.findRequiredViewAsType(source, R.id.rv_host_dot, "field 'rvHostDot'", RecyclerView.class);
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TypedTextView.class);
    target.ivVisitImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_img, "field 'ivVisitImg'", ImageView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TypedTextView.class);
    target.ivVisitWin = Utils.findRequiredViewAsType(source, R.id.iv_visit_win, "field 'ivVisitWin'", ImageView.class);
    target.rvVisitDot = Utils.findRequiredViewAsType(source, R.id.rv_visit_dot, "field 'rvVisitDot'", RecyclerView.class);
    target.tvVisitScore = Utils.findRequiredViewAsType(source, R.id.tv_visit_score, "field 'tvVisitScore'", TypedTextView.class);
    // The status view serves both as a field and as a click source, so it is looked up once and
    // then cast. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClick'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    view2131230993 = view;
    // The debouncing listener drops further taps until the main thread has processed the first, so
    // quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TypedTextView.class);
    // Bound as a plain View, so no type cast is checked for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatchDetailProspectCompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeaguesImg = null;
    target.tvLeaguesName = null;
    target.llIntegral = null;
    target.tvTime = null;
    target.ivHostImg = null;
    target.tvHostName = null;
    target.ivHostWin = null;
    target.rvHostDot = null;
    target.tvHostScore = null;
    target.ivVisitImg = null;
    target.tvVisitName = null;
    target.ivVisitWin = null;
    target.rvVisitDot = null;
    target.tvVisitScore = null;
    target.ivStatus = null;
    target.tvDate = null;
    target.viewLine = null;
    target.rvMatch = null;

    // Clearing the listener removes the view's reference to the target held through the anonymous
    // listener.
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
