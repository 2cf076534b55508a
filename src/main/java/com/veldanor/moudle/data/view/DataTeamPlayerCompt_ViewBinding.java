/*
 * Connects DataTeamPlayerCompt's six package-private view fields, including the label
 * RecyclerView, to its inflated layout by id, and sets them to null on unbind.
 * ButterKnife.bind(this) in DataTeamPlayerCompt's constructor creates it with the view as target
 * and search root.
 */
package com.veldanor.moudle.data.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

public class DataTeamPlayerCompt_ViewBinding implements Unbinder {
  private DataTeamPlayerCompt target;

  @UiThread
  public DataTeamPlayerCompt_ViewBinding(DataTeamPlayerCompt target) {
    this(target, target);
  }

  @UiThread
  public DataTeamPlayerCompt_ViewBinding(DataTeamPlayerCompt target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNameEnglish = Utils.findRequiredViewAsType(source, R.id.tv_name_english, "field 'tvNameEnglish'", TypedTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TypedTextView.class);
    target.ivCountryImg = Utils.findRequiredViewAsType(source, R.id.iv_country_img, "field 'ivCountryImg'", ImageView.class);
    // rvLabel must be bound here before DataTeamPlayerCompt.initView sets its layout manager and
    // adapter.
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataTeamPlayerCompt target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than run twice; after
    // unbind, setData must not be called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNameEnglish = null;
    target.tvName = null;
    target.ivCountryImg = null;
    target.rvLabel = null;
    target.tvContent = null;
  }
}
