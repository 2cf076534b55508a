/*
 * Connects DataPlayerListCompt's four package-private view fields to its inflated layout by id and
 * clears them on unbind; ButterKnife.bind(this) in that class's constructor creates it with the
 * view as target and root.
 */
package com.veldanor.moudle.data.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerListCompt_ViewBinding implements Unbinder {
  private DataPlayerListCompt target;

  @UiThread
  public DataPlayerListCompt_ViewBinding(DataPlayerListCompt target) {
    this(target, target);
  }

  @UiThread
  public DataPlayerListCompt_ViewBinding(DataPlayerListCompt target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    // The status icon is looked up as an ImageView, so the tv_statues element in the layout must
    // be an ImageView or a subclass, or the type check throws.
    target.tvStatues = Utils.findRequiredViewAsType(source, R.id.tv_statues, "field 'tvStatues'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TypedTextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TypedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataPlayerListCompt target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvStatues = null;
    target.tvName = null;
    target.tvPosition = null;
  }
}
