/*
 * Connects the child views of an inflated DataContentCompt to its fields and releases them again.
 * The constructor finds each view by id and must run before setData is used. unbind clears every
 * field and may run only once.
 */
package com.veldanor.moudle.data.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

public class DataContentCompt_ViewBinding implements Unbinder {
  private DataContentCompt target;

  public DataContentCompt_ViewBinding(DataContentCompt target) {
    // The compound view is its own source, because its inflated children are its descendants.
    this(target, target);
  }

  public DataContentCompt_ViewBinding(DataContentCompt target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, so any layout change must
    // keep these ids.
    target.viewSelectBg = Utils.findRequiredView(source, R.id.view_select_bg, "field 'viewSelectBg'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypedTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TypedTextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DataContentCompt target = this.target;
    // A second unbind call fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSelectBg = null;
    target.tvTitle = null;
    target.progressBar = null;
    target.tvSubTitle = null;
    target.rlAll = null;
  }
}
