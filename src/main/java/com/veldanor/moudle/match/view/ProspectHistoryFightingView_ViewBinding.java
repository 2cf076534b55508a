/*
 * Binds the header TextView, the RecyclerView and the four name and win-count TextViews of a
 * ProspectHistoryFightingView to its fields, and clears them on unbind(). unbind() can succeed
 * only once.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class ProspectHistoryFightingView_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind(). Null means the bindings were already cleared.
   */
  private ProspectHistoryFightingView target;

  @UiThread
  public ProspectHistoryFightingView_ViewBinding(ProspectHistoryFightingView target) {
    // Uses the target as the source, so all six ids are searched in its own layout.
    this(target, target);
  }

  @UiThread
  public ProspectHistoryFightingView_ViewBinding(ProspectHistoryFightingView target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes the lookup throw with the quoted field
    // name, and the later fields are not bound.
    target.tvAllNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_number, "field 'tvAllNumber'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvLeftWin = Utils.findRequiredViewAsType(source, R.id.tv_left_win, "field 'tvLeftWin'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvRightWin = Utils.findRequiredViewAsType(source, R.id.tv_right_win, "field 'tvRightWin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectHistoryFightingView target = this.target;
    // A repeated unbind() throws here, because the target was dropped by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all six fields assigned in the constructor.
    target.tvAllNumber = null;
    target.rvList = null;
    target.tvLeftName = null;
    target.tvLeftWin = null;
    target.tvRightName = null;
    target.tvRightWin = null;
  }
}
