/*
 * Connects HeadMatchDetailDataView to its inflated layout. The constructor looks up each annotated
 * field's id under a source view, checks the view's type and assigns it to the target. It also
 * attaches a click listener to the five tab views that forwards to the target's onClick. The tab
 * views are kept in fields of this binder, so that unbind can detach their listeners after nulling
 * every bound field on the target. A binder can be unbound once, and the target reference marks
 * whether its bindings are still live.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

/**
 * Acts as the Unbinder for one HeadMatchDetailDataView and holds that view only until unbind.
 */
public class HeadMatchDetailDataView_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null and uses that to reject a second
   * call.
   */
  private HeadMatchDetailDataView target;

  /**
   * The five tab views are kept only so unbind can remove the listener set on each of them.
   */
  private View tvOneView;
  private View tvTwoView;
  private View tvThreeView;
  private View tvFourView;
  private View tvFiveView;

  /**
   * Uses the target itself as the lookup root, which matches HeadMatchDetailDataView inflating its
   * layout into itself.
   */
  @UiThread
  public HeadMatchDetailDataView_ViewBinding(HeadMatchDetailDataView target) {
    this(target, target);
  }

  @UiThread
  public HeadMatchDetailDataView_ViewBinding(final HeadMatchDetailDataView target,
      View source) {
    this.target = target;

    // Reused for each tab view, which needs both a field assignment and a click listener.
    View view;
    // Each lookup throws an exception whose message names the field when the id is missing or the
    // view has another type. The layout must therefore contain every id bound here, with matching
    // types.
    target.ivHostImg = Utils.findRequiredViewAsType(source, R.id.iv_host_img, "field 'ivHostImg'", RoundImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TypedTextView.class);
    target.ivAttack = Utils.findRequiredViewAsType(source, R.id.iv_attack, "field 'ivAttack'", ImageView.class);
    target.tvHostScore = Utils.findRequiredViewAsType(source, R.id.tv_host_score, "field 'tvHostScore'", TypedTextView.class);
    target.tvVisitScore = Utils.findRequiredViewAsType(source, R.id.tv_visit_score, "field 'tvVisitScore'", TypedTextView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TypedTextView.class);
    target.ivVisitImg = Utils.findRequiredViewAsType(source, R.id.iv_visit_img, "field 'ivVisitImg'", RoundImageView.class);
    target.rvAllData = Utils.findRequiredViewAsType(source, R.id.rv_all_data, "field 'rvAllData'", RecyclerView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and given
    // a listener. The description names both the field and onClick for error messages.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TypedTextView.class);
    tvOneView = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider views get no click handler and are only assigned.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TypedTextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onClick'");
    target.tvThree = Utils.castView(view, R.id.tv_three, "field 'tvThree'", TypedTextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onClick'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TypedTextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewFour = Utils.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    view = Utils.findRequiredView(source, R.id.tv_five, "field 'tvFive' and method 'onClick'");
    target.tvFive = Utils.castView(view, R.id.tv_five, "field 'tvFive'", TypedTextView.class);
    tvFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining panel views are assigned without listeners, using the same checked lookup.
    target.ivLeftHero = Utils.findRequiredViewAsType(source, R.id.iv_left_hero, "field 'ivLeftHero'", ImageView.class);
    target.tvLeftKillNum = Utils.findRequiredViewAsType(source, R.id.tv_left_kill_num, "field 'tvLeftKillNum'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TypedTextView.class);
    target.tvLeftHeroName = Utils.findRequiredViewAsType(source, R.id.tv_left_hero_name, "field 'tvLeftHeroName'", TypedTextView.class);
    target.tvLeftHead = Utils.findRequiredViewAsType(source, R.id.tv_left_head, "field 'tvLeftHead'", RoundImageView.class);
    target.tvRightHead = Utils.findRequiredViewAsType(source, R.id.tv_right_head, "field 'tvRightHead'", RoundImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TypedTextView.class);
    target.tvRightHeroName = Utils.findRequiredViewAsType(source, R.id.tv_right_hero_name, "field 'tvRightHeroName'", TypedTextView.class);
    target.ivRightHero = Utils.findRequiredViewAsType(source, R.id.iv_right_hero, "field 'ivRightHero'", ImageView.class);
    target.tvRightKillNum = Utils.findRequiredViewAsType(source, R.id.tv_right_kill_num, "field 'tvRightKillNum'", TextView.class);
    target.rvHeroData = Utils.findRequiredViewAsType(source, R.id.rv_hero_data, "field 'rvHeroData'", RecyclerView.class);
    target.ivLeftSkillOne = Utils.findRequiredViewAsType(source, R.id.iv_left_skill_one, "field 'ivLeftSkillOne'", ImageView.class);
    target.ivLeftSkillTwo = Utils.findRequiredViewAsType(source, R.id.iv_left_skill_two, "field 'ivLeftSkillTwo'", ImageView.class);
    target.rvLeftHeroEquip = Utils.findRequiredViewAsType(source, R.id.rv_left_hero_equip, "field 'rvLeftHeroEquip'", RecyclerView.class);
    target.ivLeftEquip = Utils.findRequiredViewAsType(source, R.id.iv_left_equip, "field 'ivLeftEquip'", ImageView.class);
    target.ivRightEquip = Utils.findRequiredViewAsType(source, R.id.iv_right_equip, "field 'ivRightEquip'", ImageView.class);
    target.rvRightHeroEquip = Utils.findRequiredViewAsType(source, R.id.rv_right_hero_equip, "field 'rvRightHeroEquip'", RecyclerView.class);
    target.ivRightSkillOne = Utils.findRequiredViewAsType(source, R.id.iv_right_skill_one, "field 'ivRightSkillOne'", ImageView.class);
    target.ivRightSkillTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_skill_two, "field 'ivRightSkillTwo'", ImageView.class);
    target.ivLeftWin = Utils.findRequiredViewAsType(source, R.id.iv_left_win, "field 'ivLeftWin'", ImageView.class);
    target.ivRightWin = Utils.findRequiredViewAsType(source, R.id.iv_right_win, "field 'ivRightWin'", ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    HeadMatchDetailDataView target = this.target;
    // Clearing the target right after this check makes any further call to unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so this binder's references are released. Any later use of these
    // fields in the view, such as setData after unbind, hits a NullPointerException.
    target.ivHostImg = null;
    target.tvHostName = null;
    target.ivAttack = null;
    target.tvHostScore = null;
    target.tvVisitScore = null;
    target.tvVisitName = null;
    target.ivVisitImg = null;
    target.rvAllData = null;
    target.tvOne = null;
    target.viewOne = null;
    target.tvTwo = null;
    target.viewTwo = null;
    target.tvThree = null;
    target.viewThree = null;
    target.tvFour = null;
    target.viewFour = null;
    target.tvFive = null;
    target.ivLeftHero = null;
    target.tvLeftKillNum = null;
    target.tvLeftName = null;
    target.tvLeftHeroName = null;
    target.tvLeftHead = null;
    target.tvRightHead = null;
    target.tvRightName = null;
    target.tvRightHeroName = null;
    target.ivRightHero = null;
    target.tvRightKillNum = null;
    target.rvHeroData = null;
    target.ivLeftSkillOne = null;
    target.ivLeftSkillTwo = null;
    target.rvLeftHeroEquip = null;
    target.ivLeftEquip = null;
    target.ivRightEquip = null;
    target.rvRightHeroEquip = null;
    target.ivRightSkillOne = null;
    target.ivRightSkillTwo = null;
    target.ivLeftWin = null;
    target.ivRightWin = null;

    // Removes each tab's listener, which holds the target, and then drops the stored tab view.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    tvFiveView.setOnClickListener(null);
    tvFiveView = null;
  }
}
