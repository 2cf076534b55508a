/*
 * Binds the two team-name TextViews and the ProspectProgressView of a ProspectFightingView to
 * their fields, and unbind() nulls them again. unbind() may run only once.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class ProspectFightingView_ViewBinding implements Unbinder {
  private ProspectFightingView target;

  @UiThread
  public ProspectFightingView_ViewBinding(ProspectFightingView target) {
    // The target serves as its own source, so lookups run inside its own hierarchy.
    this(target, target);
  }

  @UiThread
  public ProspectFightingView_ViewBinding(ProspectFightingView target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes the lookup throw with the quoted field
    // name.
    target.tvLeftTeamName = Utils.findRequiredViewAsType(source, R.id.tv_left_team_name, "field 'tvLeftTeamName'", TextView.class);
    target.tvRightTeamName = Utils.findRequiredViewAsType(source, R.id.tv_right_team_name, "field 'tvRightTeamName'", TextView.class);
    target.pvFighting = Utils.findRequiredViewAsType(source, R.id.pv_fighting, "field 'pvFighting'", ProspectProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectFightingView target = this.target;
    // Guards against a second unbind(). By then the target has already been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTeamName = null;
    target.tvRightTeamName = null;
    target.pvFighting = null;
  }
}
