/*
 * Binds the child views of a MatchDetailProspectDataCompt to its fields, and later releases them.
 * The constructor looks up each required id in a source view, casts it to the field's widget type
 * and stores it on the target. unbind() then sets every one of those fields back to null. The
 * order of calls is fixed: construct once, then unbind at most once, because a second unbind
 * throws.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

public class MatchDetailProspectDataCompt_ViewBinding implements Unbinder {
  /**
   * Holds the bound target until unbind() runs. Once it is null, the bindings count as cleared.
   */
  private MatchDetailProspectDataCompt target;

  @UiThread
  public MatchDetailProspectDataCompt_ViewBinding(MatchDetailProspectDataCompt target) {
    // Uses the target itself as the source view, so the ids are searched inside the target's own
    // hierarchy. This call compiles only because the target type is a View.
    this(target, target);
  }

  @UiThread
  public MatchDetailProspectDataCompt_ViewBinding(MatchDetailProspectDataCompt target, View source) {
    // The target is stored before any lookup, so unbind() can later find it and clear it.
    this.target = target;

    // Each lookup finds the id under the source and casts the view to the given class. If the id
    // is missing or of another type, the library fails with an exception that names the quoted
    // field, and binding stops at that point.
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TypedTextView.class);
    target.tvLeftSubName = Utils.findRequiredViewAsType(source, R.id.tv_left_sub_name, "field 'tvLeftSubName'", TypedTextView.class);
    target.tvMiddleName = Utils.findRequiredViewAsType(source, R.id.tv_middle_name, "field 'tvMiddleName'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TypedTextView.class);
    target.tvRightSubName = Utils.findRequiredViewAsType(source, R.id.tv_right_sub_name, "field 'tvRightSubName'", TypedTextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    target.tvLeftNameFirst = Utils.findRequiredViewAsType(source, R.id.tv_left_name_first, "field 'tvLeftNameFirst'", TypedTextView.class);
    target.tvMiddleNameFirst = Utils.findRequiredViewAsType(source, R.id.tv_middle_name_first, "field 'tvMiddleNameFirst'", TextView.class);
    target.tvRightNameFirst = Utils.findRequiredViewAsType(source, R.id.tv_right_name_first, "field 'tvRightNameFirst'", TypedTextView.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", RelativeLayout.class);
    target.progressBarAll = Utils.findRequiredViewAsType(source, R.id.progress_bar_all, "field 'progressBarAll'", ProgressBar.class);
    // viewLeft and viewRight are fetched without a cast, so their fields only need to be a plain
    // View.
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.llItemPro = Utils.findRequiredViewAsType(source, R.id.ll_item_pro, "field 'llItemPro'", LinearLayout.class);
    target.tvMiddleNameFirstMoney = Utils.findRequiredViewAsType(source, R.id.tv_middle_name_first_money, "field 'tvMiddleNameFirstMoney'", TypedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchDetailProspectDataCompt target = this.target;
    // A second call reaches this point with a null target and fails here, instead of quietly
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // target whatever happens next.
    this.target = null;

    // Clears each field set in the constructor, so the target keeps no reference to the views it
    // bound.
    target.tvLeftName = null;
    target.tvLeftSubName = null;
    target.tvMiddleName = null;
    target.tvRightName = null;
    target.tvRightSubName = null;
    target.llItem = null;
    target.tvLeftNameFirst = null;
    target.tvMiddleNameFirst = null;
    target.tvRightNameFirst = null;
    target.llFirst = null;
    target.progressBarAll = null;
    target.viewLeft = null;
    target.llLeft = null;
    target.viewRight = null;
    target.llRight = null;
    target.llItemPro = null;
    target.tvMiddleNameFirstMoney = null;
  }
}
