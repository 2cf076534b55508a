/*
 * Wires HeadAllCommentsView's tvCommentsNum to the tv_comments_num view found under the given
 * source view, failing if that view is absent or is not a TextView. unbind clears the field and
 * may run only once.
 */
package com.veldanor.moudle.information.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class HeadAllCommentsView_ViewBinding implements Unbinder {
  private HeadAllCommentsView target;

  public HeadAllCommentsView_ViewBinding(HeadAllCommentsView target) {
    this(target, target);
  }

  public HeadAllCommentsView_ViewBinding(HeadAllCommentsView target, View source) {
    this.target = target;

    target.tvCommentsNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_num, "field 'tvCommentsNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadAllCommentsView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentsNum = null;
  }
}
