/*
 * Links HeadAllCommentsBackView's two fields to views in its inflated layout and clears them again
 * on unbind; ButterKnife.bind(this) in that view finds this class by the target's class name plus
 * _ViewBinding.
 */
package com.veldanor.moudle.information.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class HeadAllCommentsBackView_ViewBinding implements Unbinder {
  private HeadAllCommentsBackView target;

  @UiThread
  public HeadAllCommentsBackView_ViewBinding(HeadAllCommentsBackView target) {
    // The target view is also the root in which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public HeadAllCommentsBackView_ViewBinding(HeadAllCommentsBackView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the field
    // string is used in that error message.
    target.viewComment = Utils.findRequiredViewAsType(source, R.id.view_comment, "field 'viewComment'", CommentCompt.class);
    target.tvCommentsBackNum = Utils.findRequiredViewAsType(source, R.id.tv_comments_back_num, "field 'tvCommentsBackNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadAllCommentsBackView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewComment = null;
    target.tvCommentsBackNum = null;
  }
}
