/*
 * Binds the fragment's RecyclerView field to the view found under R.id.recycler_view when
 * constructed, and clears that field again in unbind.
 */
package com.veldanor.moudle.main.frag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class IndexChildFrag_ViewBinding implements Unbinder {
  private IndexChildFrag target;

  public IndexChildFrag_ViewBinding(IndexChildFrag target, View source) {
    this.target = target;

    // Fails if the id is absent or not a RecyclerView; the quoted field name appears in that error
    // message.
    target.recyclerConsult = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerConsult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexChildFrag target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerConsult = null;
  }
}
