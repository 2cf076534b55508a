/*
 * Fills the ten view fields of an IndexMatchContentCompt from a view tree and clears them again,
 * following the ButterKnife Unbinder contract. The constructor looks up each id under the given
 * root and casts it to the field's type. unbind later sets those same fields to null, and it can
 * run only once per binding object.
 */
package com.veldanor.moudle.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

public class IndexMatchContentCompt_ViewBinding implements Unbinder {
  private IndexMatchContentCompt target;

  /**
   * Uses the target itself as the search root, so its layout must already be inflated into it
   * before this runs.
   */
  public IndexMatchContentCompt_ViewBinding(IndexMatchContentCompt target) {
    this(target, target);
  }

  public IndexMatchContentCompt_ViewBinding(IndexMatchContentCompt target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the requested
    // class, with the quoted field name in the message.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TypedTextView.class);
    target.tvStatues = Utils.findRequiredViewAsType(source, R.id.tv_statues, "field 'tvStatues'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.ivHostTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_host_team_img, "field 'ivHostTeamImg'", ImageView.class);
    target.tvHostTeamName = Utils.findRequiredViewAsType(source, R.id.tv_host_team_name, "field 'tvHostTeamName'", TypedTextView.class);
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
    target.ivVisitTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_team_img, "field 'ivVisitTeamImg'", ImageView.class);
    target.tvVisitTeamName = Utils.findRequiredViewAsType(source, R.id.tv_visit_team_name, "field 'tvVisitTeamName'", TypedTextView.class);
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", LinearLayout.class);
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexMatchContentCompt target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvStatues = null;
    target.llMiddle = null;
    target.ivHostTeamImg = null;
    target.tvHostTeamName = null;
    target.llHost = null;
    target.ivVisitTeamImg = null;
    target.tvVisitTeamName = null;
    target.llVisit = null;
    target.tvLeaguesName = null;
  }
}
