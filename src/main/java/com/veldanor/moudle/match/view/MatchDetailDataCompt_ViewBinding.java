/*
 * Connects MatchDetailDataCompt's annotated fields to views found by id under a source view and
 * clears them again on unbind. Each required lookup checks that the view exists and has the
 * field's type, so the layout and the field list must agree. One instance handles one bind
 * followed by at most one unbind.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class MatchDetailDataCompt_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private MatchDetailDataCompt target;

  /**
   * Passes the view itself as the search root, which fits a view whose layout was inflated into
   * itself.
   */
  @UiThread
  public MatchDetailDataCompt_ViewBinding(MatchDetailDataCompt target) {
    this(target, target);
  }

  /**
   * Every lookup is required: a missing id or a view of another type stops binding with an
   * exception naming the field, and the lookups after it in the list never run.
   */
  @UiThread
  public MatchDetailDataCompt_ViewBinding(MatchDetailDataCompt target, View source) {
    this.target = target;

    target.ivLeftWin = Utils.findRequiredViewAsType(source, R.id.iv_left_win, "field 'ivLeftWin'", ImageView.class);
    target.ivLeftMoney = Utils.findRequiredViewAsType(source, R.id.iv_left_money, "field 'ivLeftMoney'", ImageView.class);
    target.tvLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'tvLeftMoney'", TextView.class);
    target.ivRightWin = Utils.findRequiredViewAsType(source, R.id.iv_right_win, "field 'ivRightWin'", ImageView.class);
    target.ivRightMoney = Utils.findRequiredViewAsType(source, R.id.iv_right_money, "field 'ivRightMoney'", ImageView.class);
    target.tvRightMoney = Utils.findRequiredViewAsType(source, R.id.tv_right_money, "field 'tvRightMoney'", TextView.class);
    target.tvLeftKill = Utils.findRequiredViewAsType(source, R.id.tv_left_kill, "field 'tvLeftKill'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvRightKill = Utils.findRequiredViewAsType(source, R.id.tv_right_kill, "field 'tvRightKill'", TextView.class);
    target.llKillNumber = Utils.findRequiredViewAsType(source, R.id.ll_kill_number, "field 'llKillNumber'", LinearLayout.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvTimeMm = Utils.findRequiredViewAsType(source, R.id.tv_time_mm, "field 'tvTimeMm'", TextView.class);
    target.tvTimeSs = Utils.findRequiredViewAsType(source, R.id.tv_time_ss, "field 'tvTimeSs'", TextView.class);
  }

  /**
   * Releases the target reference before nulling its fields, so a repeated call throws
   * IllegalStateException instead of clearing twice. Afterwards, setData on the target would meet
   * null fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchDetailDataCompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftWin = null;
    target.ivLeftMoney = null;
    target.tvLeftMoney = null;
    target.ivRightWin = null;
    target.ivRightMoney = null;
    target.tvRightMoney = null;
    target.tvLeftKill = null;
    target.tvNumber = null;
    target.tvRightKill = null;
    target.llKillNumber = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.tvLeftName = null;
    target.tvRightName = null;
    target.tvTimeMm = null;
    target.tvTimeSs = null;
  }
}
