/*
 * Binds the list fragment's four view fields by id when it is constructed, and sets them back to
 * null in unbind, which MatchChildListFrag calls from onDestroyView.
 */
package com.veldanor.moudle.main.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.forecast.view.HeadMatchChildListView;
import com.dorberel.base.refresh.PtrClassicFrameLayout;

public class MatchChildListFrag_ViewBinding implements Unbinder {
  private MatchChildListFrag target;

  @UiThread
  public MatchChildListFrag_ViewBinding(MatchChildListFrag target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type.
    target.recyclerConsult = Utils.findRequiredViewAsType(source, R.id.recycler_consult, "field 'recyclerConsult'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadMatchChildListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchChildListFrag target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerConsult = null;
    target.mPtrLayout = null;
    target.tvTime = null;
    target.headView = null;
  }
}
