/*
 * Binds a player header view's six widget fields to views found by id in a source view, and
 * unbind() later clears them. The one-argument constructor searches the target itself, so the
 * target must already hold its inflated layout when the binding is built, and unbind() may run
 * only once.
 */
package com.veldanor.moudle.data.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class HeadDataPlayerDetailView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); null afterwards marks the bindings as
   * cleared.
   */
  private HeadDataPlayerDetailView target;

  public HeadDataPlayerDetailView_ViewBinding(HeadDataPlayerDetailView target) {
    this(target, target);
  }

  public HeadDataPlayerDetailView_ViewBinding(HeadDataPlayerDetailView target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field text, when the id is missing or the view is not of the
    // given class, so a layout lacking any of these six ids fails construction.
    target.ivTeamLogo = Utils.findRequiredViewAsType(source, R.id.iv_team_logo, "field 'ivTeamLogo'", RoundImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TypedTextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TypedTextView.class);
    target.ivCountryImg = Utils.findRequiredViewAsType(source, R.id.iv_country_img, "field 'ivCountryImg'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HeadDataPlayerDetailView target = this.target;
    // A second unbind() on the same instance throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamLogo = null;
    target.tvNickName = null;
    target.tvTeamName = null;
    target.ivCountryImg = null;
    target.tvLabel = null;
    target.rvLabel = null;
  }
}
