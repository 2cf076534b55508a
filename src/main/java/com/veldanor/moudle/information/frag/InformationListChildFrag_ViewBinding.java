/*
 * Looks up the list view and the pull-to-refresh layout in the fragment's root view and stores
 * them in the fragment's fields; unbind sets both back to null.
 */
package com.veldanor.moudle.information.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.dorberel.base.refresh.PtrClassicFrameLayout;

public class InformationListChildFrag_ViewBinding implements Unbinder {
  private InformationListChildFrag target;

  public InformationListChildFrag_ViewBinding(InformationListChildFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both ids.
    target.recyclerConsult = Utils.findRequiredViewAsType(source, R.id.recycler_consult, "field 'recyclerConsult'", RecyclerView.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    InformationListChildFrag target = this.target;
    // target is cleared after the first unbind, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerConsult = null;
    target.mPtrLayout = null;
  }
}
