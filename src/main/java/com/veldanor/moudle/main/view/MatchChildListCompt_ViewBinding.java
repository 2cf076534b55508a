/*
 * Connects each of the 23 view fields of a MatchChildListCompt to the views of its inflated layout
 * and releases them again, per ButterKnife's Unbinder contract. The two-argument constructor
 * resolves every id under source and casts it to the field type. unbind nulls the same fields and
 * marks this binding spent. ButterKnife.bind on the component creates this class by name, which is
 * how the unannotated fields in MatchChildListCompt get filled.
 */
package com.veldanor.moudle.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.mine.view.GradientColorTextView;

public class MatchChildListCompt_ViewBinding implements Unbinder {
  private MatchChildListCompt target;

  /**
   * Searches the target's own children, matching how the component binds itself after inflating
   * its layout.
   */
  public MatchChildListCompt_ViewBinding(MatchChildListCompt target) {
    this(target, target);
  }

  public MatchChildListCompt_ViewBinding(MatchChildListCompt target, View source) {
    this.target = target;

    // divider is a plain View field, so it is fetched without a type check, though a missing id
    // still throws.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.ivGunpan = Utils.findRequiredViewAsType(source, R.id.iv_gunpan, "field 'ivGunpan'", ImageView.class);
    target.ivZhibo = Utils.findRequiredViewAsType(source, R.id.iv_zhibo, "field 'ivZhibo'", ImageView.class);
    target.tvBo = Utils.findRequiredViewAsType(source, R.id.tv_bo, "field 'tvBo'", TextView.class);
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvYanqi = Utils.findRequiredViewAsType(source, R.id.tv_yanqi, "field 'tvYanqi'", TextView.class);
    // The requested class must match the field type declared in the component, so changing a
    // view's type in the layout XML makes this lookup throw.
    target.tvPlayNumber = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tvPlayNumber'", GradientColorTextView.class);
    target.rlPlayNumber = Utils.findRequiredViewAsType(source, R.id.rl_play_number, "field 'rlPlayNumber'", LinearLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", GradientColorTextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
    target.ivHostTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_host_team_img, "field 'ivHostTeamImg'", ImageView.class);
    target.ivHostWin = Utils.findRequiredViewAsType(source, R.id.iv_host_win, "field 'ivHostWin'", ImageView.class);
    target.tvHostTeamName = Utils.findRequiredViewAsType(source, R.id.tv_host_team_name, "field 'tvHostTeamName'", TextView.class);
    // Host and visit containers are RelativeLayouts here while llMiddle is a LinearLayout,
    // mirroring the declared field types.
    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", RelativeLayout.class);
    target.ivVisitTeamImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_team_img, "field 'ivVisitTeamImg'", ImageView.class);
    target.ivVisitWin = Utils.findRequiredViewAsType(source, R.id.iv_visit_win, "field 'ivVisitWin'", ImageView.class);
    target.tvVisitTeamName = Utils.findRequiredViewAsType(source, R.id.tv_visit_team_name, "field 'tvVisitTeamName'", TextView.class);
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.ll_visit, "field 'llVisit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MatchChildListCompt target = this.target;
    // Guards against double release, since target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the component's references to its child views, so a setData call
    // after this would hit a null field.
    target.divider = null;
    target.tvTime = null;
    target.ivType = null;
    target.tvStartTime = null;
    target.ivGunpan = null;
    target.ivZhibo = null;
    target.tvBo = null;
    target.tvLeaguesName = null;
    target.tvScore = null;
    target.tvYanqi = null;
    target.tvPlayNumber = null;
    target.rlPlayNumber = null;
    target.tvCountDown = null;
    target.tvIng = null;
    target.llMiddle = null;
    target.ivHostTeamImg = null;
    target.ivHostWin = null;
    target.tvHostTeamName = null;
    target.llHost = null;
    target.ivVisitTeamImg = null;
    target.ivVisitWin = null;
    target.tvVisitTeamName = null;
    target.llVisit = null;
  }
}
