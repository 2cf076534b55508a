/*
 * Fills IndexMatchCompt's five child fields from its layout, looking each one up by id under the
 * source view. unbind nulls them and refuses to run twice.
 */
package com.veldanor.moudle.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class IndexMatchCompt_ViewBinding implements Unbinder {
  private IndexMatchCompt target;

  public IndexMatchCompt_ViewBinding(IndexMatchCompt target) {
    this(target, target);
  }

  /**
   * Each lookup throws an IllegalStateException if the id is missing under source or has the wrong
   * class. A layout lacking tv_one_time or rl_one therefore fails here, even though setData never
   * uses them.
   */
  public IndexMatchCompt_ViewBinding(IndexMatchCompt target, View source) {
    this.target = target;

    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'tvOneTime'", TextView.class);
    target.ivOneStatus = Utils.findRequiredViewAsType(source, R.id.iv_one_status, "field 'ivOneStatus'", ImageView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.tvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tvOneTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexMatchCompt target = this.target;
    // target is cleared right after this check, so a repeated unbind throws instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOne = null;
    target.tvOneTime = null;
    target.ivOneStatus = null;
    target.rlOne = null;
    target.tvOneTitle = null;
  }
}
