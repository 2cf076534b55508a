/*
 * Connects MatchChildThirdCompt's fields to the views in its inflated layout, routes taps on the
 * status icon to its onClick, and undoes both on unbind. The one-argument constructor searches the
 * view itself for the ids. Every lookup is required, so a missing id or a view of the wrong type
 * throws while the view is being built. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.veldanor.moudle.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

public class MatchChildThirdCompt_ViewBinding implements Unbinder {
  private MatchChildThirdCompt target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are nulled.
   */
  private View viewIvStatus;

  @UiThread
  public MatchChildThirdCompt_ViewBinding(MatchChildThirdCompt target) {
    this(target, target);
  }

  @UiThread
  public MatchChildThirdCompt_ViewBinding(final MatchChildThirdCompt target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TypedTextView.class);
    target.ivHostImg = Utils.findRequiredViewAsType(source, R.id.iv_host_img, "field 'ivHostImg'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TypedTextView.class);
    target.rvHostDot = Utils.findRequiredViewAsType(source, R.id.rv_host_dot, "field 'rvHostDot'", RecyclerView.class);
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TypedTextView.class);
    target.ivVisitImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_img, "field 'ivVisitImg'", ImageView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TypedTextView.class);
    target.rvVisitDot = Utils.findRequiredViewAsType(source, R.id.rv_visit_dot, "field 'rvVisitDot'", RecyclerView.class);
    target.tvVisitScore = Utils.findRequiredViewAsType(source, R.id.tv_visit_score, "field 'tvVisitScore'", TypedTextView.class);
    // The icon is fetched as a plain View so the same reference can carry the listener and be
    // stored in viewIvStatus; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClick'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    viewIvStatus = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHostWin = Utils.findRequiredViewAsType(source, R.id.iv_host_win, "field 'ivHostWin'", ImageView.class);
    target.ivVisitWin = Utils.findRequiredViewAsType(source, R.id.iv_visit_win, "field 'ivVisitWin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchChildThirdCompt target = this.target;
    // Clearing this.target before the fields makes a repeated unbind fail at this check rather
    // than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivHostImg = null;
    target.tvHostName = null;
    target.rvHostDot = null;
    target.tvHostScore = null;
    target.ivVisitImg = null;
    target.tvVisitName = null;
    target.rvVisitDot = null;
    target.tvVisitScore = null;
    target.ivStatus = null;
    target.ivHostWin = null;
    target.ivVisitWin = null;

    // The listener captures target, so removing it drops that reference from the icon view.
    viewIvStatus.setOnClickListener(null);
    viewIvStatus = null;
  }
}
