/*
 * Connects MatchDataDetailCompt's annotated fields to the views in its inflated layout, and
 * disconnects them later. The constructor looks up each view by id under a source view, checks its
 * type and stores it in the matching field of the target. unbind sets every one of those fields
 * back to null and drops the target. One binding object serves one bind followed by at most one
 * unbind.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.dorberel.base.widget.RoundImageView;

public class MatchDataDetailCompt_ViewBinding implements Unbinder {
  /**
   * The view whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  private MatchDataDetailCompt target;

  /**
   * Uses the target as its own search root, which fits a compound view that inflated its layout
   * into itself.
   */
  @UiThread
  public MatchDataDetailCompt_ViewBinding(MatchDataDetailCompt target) {
    this(target, target);
  }

  /**
   * Every listed id must exist under source with a compatible type; findRequiredViewAsType throws
   * when a view is missing, and the quoted field name goes into that error. Renaming a view id or
   * changing a view's type in the layout therefore needs a matching change here and in the field
   * declaration.
   */
  @UiThread
  public MatchDataDetailCompt_ViewBinding(MatchDataDetailCompt target, View source) {
    this.target = target;

    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", RoundImageView.class);
    target.ivLeftHero = Utils.findRequiredViewAsType(source, R.id.iv_left_hero, "field 'ivLeftHero'", ImageView.class);
    target.tvLeftGrade = Utils.findRequiredViewAsType(source, R.id.tv_left_grade, "field 'tvLeftGrade'", TextView.class);
    target.ivLeftSkillOne = Utils.findRequiredViewAsType(source, R.id.iv_left_skill_one, "field 'ivLeftSkillOne'", ImageView.class);
    target.ivLeftSkillTwo = Utils.findRequiredViewAsType(source, R.id.iv_left_skill_two, "field 'ivLeftSkillTwo'", ImageView.class);
    target.ivRightSkillOne = Utils.findRequiredViewAsType(source, R.id.iv_right_skill_one, "field 'ivRightSkillOne'", ImageView.class);
    target.ivRightSkillTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_skill_two, "field 'ivRightSkillTwo'", ImageView.class);
    target.ivRightHero = Utils.findRequiredViewAsType(source, R.id.iv_right_hero, "field 'ivRightHero'", ImageView.class);
    target.tvRightGrade = Utils.findRequiredViewAsType(source, R.id.tv_right_grade, "field 'tvRightGrade'", TextView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", RoundImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.tvLeftKda = Utils.findRequiredViewAsType(source, R.id.tv_left_kda, "field 'tvLeftKda'", TextView.class);
    target.tvRightKda = Utils.findRequiredViewAsType(source, R.id.tv_right_kda, "field 'tvRightKda'", TextView.class);
    target.tvLeftRost = Utils.findRequiredViewAsType(source, R.id.tv_left_rost, "field 'tvLeftRost'", TextView.class);
    target.tvRightRost = Utils.findRequiredViewAsType(source, R.id.tv_right_rost, "field 'tvRightRost'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvLeftEquip = Utils.findRequiredViewAsType(source, R.id.rv_left_equip, "field 'rvLeftEquip'", RecyclerView.class);
    target.rvRightEquip = Utils.findRequiredViewAsType(source, R.id.rv_right_equip, "field 'rvRightEquip'", RecyclerView.class);
    // viewLine is declared as a plain View, so it is looked up without a type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.progressBarRight = Utils.findRequiredViewAsType(source, R.id.progress_bar_right, "field 'progressBarRight'", ProgressBar.class);
  }

  /**
   * Takes the target and clears the stored reference before nulling all bound fields, so a second
   * call finds no target and throws IllegalStateException. After unbind, any use of the target's
   * fields, such as in setData, meets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchDataDetailCompt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeftHead = null;
    target.ivLeftHero = null;
    target.tvLeftGrade = null;
    target.ivLeftSkillOne = null;
    target.ivLeftSkillTwo = null;
    target.ivRightSkillOne = null;
    target.ivRightSkillTwo = null;
    target.ivRightHero = null;
    target.tvRightGrade = null;
    target.ivRightHead = null;
    target.tvLeftName = null;
    target.tvRightName = null;
    target.tvLeftKda = null;
    target.tvRightKda = null;
    target.tvLeftRost = null;
    target.tvRightRost = null;
    target.progressBar = null;
    target.rvLeftEquip = null;
    target.rvRightEquip = null;
    target.viewLine = null;
    target.tvTitle = null;
    target.progressBarRight = null;
  }
}
