/*
 * Binds the DataLeaguesDetailFirstCompt fields to views by id and wires the ll_team view to its
 * onClick method. The click goes through a debouncing listener, so rapid repeated taps are
 * collapsed. unbind clears the fields, detaches that listener, and may run only once.
 */
package com.veldanor.moudle.data.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class DataLeaguesDetailFirstCompt_ViewBinding implements Unbinder {
  private DataLeaguesDetailFirstCompt target;

  /**
   * Kept so unbind can remove the listener that was set on it.
   */
  private View viewLlTeam;

  public DataLeaguesDetailFirstCompt_ViewBinding(DataLeaguesDetailFirstCompt target) {
    // The compound view searches its own children.
    this(target, target);
  }

  public DataLeaguesDetailFirstCompt_ViewBinding(DataLeaguesDetailFirstCompt target, View source) {
    this.target = target;

    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.ivTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_team_img, "field 'ivTeamImg'", ImageView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TypedTextView.class);
    target.ivCoachHead = Utils.findRequiredViewAsType(source, R.id.iv_coach_head, "field 'ivCoachHead'", RoundImageView.class);
    target.tvCoachName = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tvCoachName'", TypedTextView.class);
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", RecyclerView.class);
    // The description string appears in the exception thrown when ll_team is absent.
    View view = Utils.findRequiredView(source, R.id.ll_team, "method 'onClick'");
    viewLlTeam = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, and then forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataLeaguesDetailFirstCompt target = this.target;
    // Stops a second unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.ivTeamImg = null;
    target.tvTeamName = null;
    target.ivCoachHead = null;
    target.tvCoachName = null;
    target.rvPlayer = null;

    // Removing the listener drops its reference to the former target.
    viewLlTeam.setOnClickListener(null);
    viewLlTeam = null;
  }
}
