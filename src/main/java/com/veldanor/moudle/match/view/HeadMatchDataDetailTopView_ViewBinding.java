/*
 * Assigns each annotated view field of HeadMatchDataDetailTopView from its inflated layout and
 * clears them again in unbind. A missing id, or a view of the wrong class, makes the lookup throw
 * during construction, with the field name in the message.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class HeadMatchDataDetailTopView_ViewBinding implements Unbinder {
  private HeadMatchDataDetailTopView target;

  @UiThread
  public HeadMatchDataDetailTopView_ViewBinding(HeadMatchDataDetailTopView target) {
    // The view is the root that holds its inflated children, so it serves as both the target and
    // the search source.
    this(target, target);
  }

  @UiThread
  public HeadMatchDataDetailTopView_ViewBinding(HeadMatchDataDetailTopView target, View source) {
    this.target = target;

    target.ivLeftHead = Utils.findRequiredViewAsType(source, R.id.iv_left_head, "field 'ivLeftHead'", ImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.ivRightHead = Utils.findRequiredViewAsType(source, R.id.iv_right_head, "field 'ivRightHead'", ImageView.class);
    target.tvDiffName = Utils.findRequiredViewAsType(source, R.id.tv_diff_name, "field 'tvDiffName'", TextView.class);
    target.tvDiffNumber = Utils.findRequiredViewAsType(source, R.id.tv_diff_number, "field 'tvDiffNumber'", TextView.class);
    target.ecoView = Utils.findRequiredViewAsType(source, R.id.eco_view, "field 'ecoView'", ECOView.class);
    target.llDiff = Utils.findRequiredViewAsType(source, R.id.ll_diff, "field 'llDiff'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadMatchDataDetailTopView target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call fails here
    // instead of touching a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the child views be collected even if the view object itself is
    // kept.
    target.ivLeftHead = null;
    target.tvLeftName = null;
    target.tvRightName = null;
    target.ivRightHead = null;
    target.tvDiffName = null;
    target.tvDiffNumber = null;
    target.ecoView = null;
    target.llDiff = null;
  }
}
