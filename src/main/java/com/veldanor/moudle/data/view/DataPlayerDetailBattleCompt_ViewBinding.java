/*
 * Binds the DataPlayerDetailBattleCompt fields to views by id, checking each view's type. Every
 * view is required, so the constructor throws if the layout lacks one of them. unbind clears each
 * field once.
 */
package com.veldanor.moudle.data.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerDetailBattleCompt_ViewBinding implements Unbinder {
  private DataPlayerDetailBattleCompt target;

  public DataPlayerDetailBattleCompt_ViewBinding(DataPlayerDetailBattleCompt target) {
    // The compound view searches its own inflated children.
    this(target, target);
  }

  public DataPlayerDetailBattleCompt_ViewBinding(DataPlayerDetailBattleCompt target, View source) {
    this.target = target;

    // The type check throws when the view at iv_hero is not a RoundImageView, and the same holds
    // for each typed lookup below.
    target.ivHero = Utils.findRequiredViewAsType(source, R.id.iv_hero, "field 'ivHero'", RoundImageView.class);
    target.ivHeroWin = Utils.findRequiredViewAsType(source, R.id.iv_hero_win, "field 'ivHeroWin'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivLeftSkillOne = Utils.findRequiredViewAsType(source, R.id.iv_left_skill_one, "field 'ivLeftSkillOne'", ImageView.class);
    target.ivLeftSkillTwo = Utils.findRequiredViewAsType(source, R.id.iv_left_skill_two, "field 'ivLeftSkillTwo'", ImageView.class);
    target.rvLeftHeroEquip = Utils.findRequiredViewAsType(source, R.id.rv_left_hero_equip, "field 'rvLeftHeroEquip'", RecyclerView.class);
    target.ivLeftEquip = Utils.findRequiredViewAsType(source, R.id.iv_left_equip, "field 'ivLeftEquip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_kda, "field 'tvKda'", TypedTextView.class);
    target.tvKillNum = Utils.findRequiredViewAsType(source, R.id.tv_kill_num, "field 'tvKillNum'", TypedTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftKillNum = Utils.findRequiredViewAsType(source, R.id.tv_left_kill_num, "field 'tvLeftKillNum'", TextView.class);
    // Found without a type check, because the field is a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    DataPlayerDetailBattleCompt target = this.target;
    // A second call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHero = null;
    target.ivHeroWin = null;
    target.progressBar = null;
    target.ivLeftSkillOne = null;
    target.ivLeftSkillTwo = null;
    target.rvLeftHeroEquip = null;
    target.ivLeftEquip = null;
    target.tvName = null;
    target.tvKda = null;
    target.tvKillNum = null;
    target.tvTitle = null;
    target.tvLeftKillNum = null;
    target.viewLine = null;
  }
}
