/*
 * Connects the view fields of DataTeamRankContentCompt to its layout by id: twenty-five
 * DataContentCompt fields named view1 to view25, matched to ids view_1 to view_25, and one
 * LinearLayout field llAll matched to ll_all. The unbind method undoes every assignment and leaves
 * the binding cleared. Because this class writes the fields directly, they must stay non-private
 * and in the same package. Any new field needs both a lookup here and a matching reset in unbind.
 */
package com.veldanor.moudle.data.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class DataTeamRankContentCompt_ViewBinding implements Unbinder {
  private DataTeamRankContentCompt target;

  @UiThread
  public DataTeamRankContentCompt_ViewBinding(DataTeamRankContentCompt target) {
    // Uses the target itself as the root to search, which fits a target that is a view holding
    // these ids among its children.
    this(target, target);
  }

  @UiThread
  public DataTeamRankContentCompt_ViewBinding(DataTeamRankContentCompt target, View source) {
    this.target = target;

    // Lookups stop at the first failure: a missing id, or a view that is not a DataContentCompt,
    // throws IllegalStateException naming the field, and the fields after it stay unset.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", DataContentCompt.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", DataContentCompt.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", DataContentCompt.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", DataContentCompt.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view_5, "field 'view5'", DataContentCompt.class);
    target.view6 = Utils.findRequiredViewAsType(source, R.id.view_6, "field 'view6'", DataContentCompt.class);
    target.view7 = Utils.findRequiredViewAsType(source, R.id.view_7, "field 'view7'", DataContentCompt.class);
    target.view8 = Utils.findRequiredViewAsType(source, R.id.view_8, "field 'view8'", DataContentCompt.class);
    target.view9 = Utils.findRequiredViewAsType(source, R.id.view_9, "field 'view9'", DataContentCompt.class);
    target.view10 = Utils.findRequiredViewAsType(source, R.id.view_10, "field 'view10'", DataContentCompt.class);
    target.view11 = Utils.findRequiredViewAsType(source, R.id.view_11, "field 'view11'", DataContentCompt.class);
    target.view12 = Utils.findRequiredViewAsType(source, R.id.view_12, "field 'view12'", DataContentCompt.class);
    target.view13 = Utils.findRequiredViewAsType(source, R.id.view_13, "field 'view13'", DataContentCompt.class);
    target.view14 = Utils.findRequiredViewAsType(source, R.id.view_14, "field 'view14'", DataContentCompt.class);
    target.view15 = Utils.findRequiredViewAsType(source, R.id.view_15, "field 'view15'", DataContentCompt.class);
    // llAll is bound between view15 and view16; the order only decides which missing id is
    // reported first.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.view16 = Utils.findRequiredViewAsType(source, R.id.view_16, "field 'view16'", DataContentCompt.class);
    target.view17 = Utils.findRequiredViewAsType(source, R.id.view_17, "field 'view17'", DataContentCompt.class);
    target.view18 = Utils.findRequiredViewAsType(source, R.id.view_18, "field 'view18'", DataContentCompt.class);
    target.view19 = Utils.findRequiredViewAsType(source, R.id.view_19, "field 'view19'", DataContentCompt.class);
    target.view20 = Utils.findRequiredViewAsType(source, R.id.view_20, "field 'view20'", DataContentCompt.class);
    target.view21 = Utils.findRequiredViewAsType(source, R.id.view_21, "field 'view21'", DataContentCompt.class);
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view_22, "field 'view22'", DataContentCompt.class);
    target.view23 = Utils.findRequiredViewAsType(source, R.id.view_23, "field 'view23'", DataContentCompt.class);
    target.view24 = Utils.findRequiredViewAsType(source, R.id.view_24, "field 'view24'", DataContentCompt.class);
    target.view25 = Utils.findRequiredViewAsType(source, R.id.view_25, "field 'view25'", DataContentCompt.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTeamRankContentCompt target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field resets follow the same order as the lookups, including llAll after view15, so a
    // missing reset is easy to spot when comparing the two lists.
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.view10 = null;
    target.view11 = null;
    target.view12 = null;
    target.view13 = null;
    target.view14 = null;
    target.view15 = null;
    target.llAll = null;
    target.view16 = null;
    target.view17 = null;
    target.view18 = null;
    target.view19 = null;
    target.view20 = null;
    target.view21 = null;
    target.view22 = null;
    target.view23 = null;
    target.view24 = null;
    target.view25 = null;
  }
}
