/*
 * Binds the eight child views of a ProspectGameInfoView: four ProspectProgressView rows, three
 * ProspectProgressVView bars and the title TextView. unbind() nulls all eight again. The binding
 * keeps the target until unbind(), and unbind() may run only once.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class ProspectGameInfoView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state marks the bindings as cleared.
   */
  private ProspectGameInfoView target;

  @UiThread
  public ProspectGameInfoView_ViewBinding(ProspectGameInfoView target) {
    // The target is also the source view, so each id must be found within the panel's own inflated
    // layout.
    this(target, target);
  }

  @UiThread
  public ProspectGameInfoView_ViewBinding(ProspectGameInfoView target, View source) {
    this.target = target;

    // Each id is looked up and cast to the stated class. If the layout holds another class under
    // one of these ids, binding throws instead of assigning it.
    target.viewKda = Utils.findRequiredViewAsType(source, R.id.view_kda, "field 'viewKda'", ProspectProgressView.class);
    target.viewKillAverage = Utils.findRequiredViewAsType(source, R.id.view_kill_average, "field 'viewKillAverage'", ProspectProgressView.class);
    target.viewDeathAverage = Utils.findRequiredViewAsType(source, R.id.view_death_average, "field 'viewDeathAverage'", ProspectProgressView.class);
    target.viewTowerSuccessAverage = Utils.findRequiredViewAsType(source, R.id.view_tower_success_average, "field 'viewTowerSuccessAverage'", ProspectProgressView.class);
    // The three bars bind to the ProspectProgressVView class, not to the ProspectProgressView
    // class used for the four rows.
    target.pvWinRate = Utils.findRequiredViewAsType(source, R.id.pv_win_rate, "field 'pvWinRate'", ProspectProgressVView.class);
    target.pvFirstBloodRate = Utils.findRequiredViewAsType(source, R.id.pv_first_blood_rate, "field 'pvFirstBloodRate'", ProspectProgressVView.class);
    target.pvBigDragonRate = Utils.findRequiredViewAsType(source, R.id.pv_big_dragon_rate, "field 'pvBigDragonRate'", ProspectProgressVView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectGameInfoView target = this.target;
    // Calling unbind() again after the first call throws, because the target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so no view reference stays on
    // the target.
    target.viewKda = null;
    target.viewKillAverage = null;
    target.viewDeathAverage = null;
    target.viewTowerSuccessAverage = null;
    target.pvWinRate = null;
    target.pvFirstBloodRate = null;
    target.pvBigDragonRate = null;
    target.tvTitle = null;
  }
}
