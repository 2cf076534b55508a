/*
 * Binds the header's child views to the fields of HeadMatchDataDetailView, wires the back button
 * to its onClick method, and undoes both in unbind. Each lookup throws if the id is absent or the
 * view has another class, with the field name in the message. The back button view is kept
 * separately so that unbind can remove its click listener.
 */
package com.veldanor.moudle.match.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.dorberel.base.widget.RoundImageView;

public class HeadMatchDataDetailView_ViewBinding implements Unbinder {
  private HeadMatchDataDetailView target;

  /**
   * Held only so unbind can detach the click listener, since the target's own imgBack field is
   * cleared earlier in unbind.
   */
  private View imgBackView;

  @UiThread
  public HeadMatchDataDetailView_ViewBinding(HeadMatchDataDetailView target) {
    this(target, target);
  }

  @UiThread
  public HeadMatchDataDetailView_ViewBinding(HeadMatchDataDetailView target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener ignores repeat clicks until the next frame, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLeftWin = Utils.findRequiredViewAsType(source, R.id.iv_left_win, "field 'ivLeftWin'", ImageView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tv_left_name, "field 'tvLeftName'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", RoundImageView.class);
    target.tvLeftKill = Utils.findRequiredViewAsType(source, R.id.tv_left_kill, "field 'tvLeftKill'", TextView.class);
    target.tvRightKill = Utils.findRequiredViewAsType(source, R.id.tv_right_kill, "field 'tvRightKill'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", RoundImageView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tv_right_name, "field 'tvRightName'", TextView.class);
    target.ivRightWin = Utils.findRequiredViewAsType(source, R.id.iv_right_win, "field 'ivRightWin'", ImageView.class);
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
    target.rvLeftHero = Utils.findRequiredViewAsType(source, R.id.rv_left_hero, "field 'rvLeftHero'", RecyclerView.class);
    target.rvRightHero = Utils.findRequiredViewAsType(source, R.id.rv_right_hero, "field 'rvRightHero'", RecyclerView.class);
    target.tvTimeMm = Utils.findRequiredViewAsType(source, R.id.tv_time_mm, "field 'tvTimeMm'", TextView.class);
    target.tvTimeSs = Utils.findRequiredViewAsType(source, R.id.tv_time_ss, "field 'tvTimeSs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadMatchDataDetailView target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.ivLeftWin = null;
    target.tvLeftName = null;
    target.ivLeft = null;
    target.tvLeftKill = null;
    target.tvRightKill = null;
    target.ivRight = null;
    target.tvRightName = null;
    target.ivRightWin = null;
    target.rvLeft = null;
    target.rvRight = null;
    target.rvLeftHero = null;
    target.rvRightHero = null;
    target.tvTimeMm = null;
    target.tvTimeSs = null;

    // The anonymous listener holds the target, so removing it breaks the last link from the button
    // back to the view.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
