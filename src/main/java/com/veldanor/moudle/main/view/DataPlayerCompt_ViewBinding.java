/*
 * Connects a DataPlayerCompt to the child views of its layout. The constructor looks up each view
 * by resource id inside a source view and stores it in the matching target field. unbind later
 * sets those same fields to null, and a binding can be cleared only once.
 */
package com.veldanor.moudle.main.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerCompt_ViewBinding implements Unbinder {
  private DataPlayerCompt target;

  public DataPlayerCompt_ViewBinding(DataPlayerCompt target) {
    // Uses the target itself as the root to search, for the case where it is already the inflated
    // view.
    this(target, target);
  }

  public DataPlayerCompt_ViewBinding(DataPlayerCompt target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field text if the id is absent or the view has the wrong
    // type, so the layout must contain every one of these views.
    target.tvRankNumber = Utils.findRequiredViewAsType(source, R.id.tv_rank_number, "field 'tvRankNumber'", TypedTextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TypedTextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TypedTextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TypedTextView.class);
    target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_kda, "field 'tvKda'", TypedTextView.class);
  }

  @Override
  public void unbind() {
    DataPlayerCompt target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankNumber = null;
    target.ivHead = null;
    target.tvName = null;
    target.viewLine = null;
    target.tvLeaguesName = null;
    target.tvPosition = null;
    target.rlPosition = null;
    target.tvKda = null;
  }
}
