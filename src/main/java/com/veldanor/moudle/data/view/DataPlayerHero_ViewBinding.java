/*
 * Connects DataPlayerHero's six package-private view fields to the children of its inflated layout
 * by id, and sets them back to null on unbind. ButterKnife.bind(this) in DataPlayerHero's
 * constructor creates this object with the view as both target and search root, so the fields are
 * ready before setData runs.
 */
package com.veldanor.moudle.data.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerHero_ViewBinding implements Unbinder {
  private DataPlayerHero target;

  @UiThread
  public DataPlayerHero_ViewBinding(DataPlayerHero target) {
    this(target, target);
  }

  @UiThread
  public DataPlayerHero_ViewBinding(DataPlayerHero target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent, or if the
    // view found is not of the requested class.
    target.ivLeftHero = Utils.findRequiredViewAsType(source, R.id.iv_left_hero, "field 'ivLeftHero'", RoundImageView.class);
    target.tvLeftKillNum = Utils.findRequiredViewAsType(source, R.id.tv_left_kill_num, "field 'tvLeftKillNum'", TextView.class);
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_kda, "field 'tvKda'", TypedTextView.class);
    target.tvWinRote = Utils.findRequiredViewAsType(source, R.id.tv_win_rote, "field 'tvWinRote'", TypedTextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPlayerHero target = this.target;
    // A second unbind throws here; after the first, setData given a hero would reach the null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftHero = null;
    target.tvLeftKillNum = null;
    target.tvKda = null;
    target.tvWinRote = null;
    target.llContent = null;
    target.viewLine = null;
  }
}
