/*
 * Binds the team header view's logo, name, position text and label list by id. unbind() nulls
 * those four fields and drops the target reference, and calling it twice throws.
 */
package com.veldanor.moudle.data.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class HeadDataTeamDetailView_ViewBinding implements Unbinder {
  private HeadDataTeamDetailView target;

  public HeadDataTeamDetailView_ViewBinding(HeadDataTeamDetailView target) {
    // The view binds itself: the lookups search the target's own children.
    this(target, target);
  }

  public HeadDataTeamDetailView_ViewBinding(HeadDataTeamDetailView target, View source) {
    this.target = target;

    // A lookup throws if its id is absent or the found view is not the stated class.
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", RoundImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TypedTextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeadDataTeamDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamLogo = null;
    target.tvTeamName = null;
    target.tvPosition = null;
    target.rvLabel = null;
  }
}
