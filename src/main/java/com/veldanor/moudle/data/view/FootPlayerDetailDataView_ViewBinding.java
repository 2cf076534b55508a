/*
 * Connects FootPlayerDetailDataView's two RecyclerView fields to rv_hero and rv_hero_data in its
 * inflated layout, and clears them on unbind. ButterKnife.bind(this) in that view's constructor
 * creates it, and the lookups must succeed there because the constructor sets adapters on both
 * lists right after.
 */
package com.veldanor.moudle.data.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;

public class FootPlayerDetailDataView_ViewBinding implements Unbinder {
  private FootPlayerDetailDataView target;

  @UiThread
  public FootPlayerDetailDataView_ViewBinding(FootPlayerDetailDataView target) {
    this(target, target);
  }

  @UiThread
  public FootPlayerDetailDataView_ViewBinding(FootPlayerDetailDataView target, View source) {
    this.target = target;

    target.rvHero = Utils.findRequiredViewAsType(source, R.id.rv_hero, "field 'rvHero'", RecyclerView.class);
    target.rvHeroData = Utils.findRequiredViewAsType(source, R.id.rv_hero_data, "field 'rvHeroData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPlayerDetailDataView target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHero = null;
    target.rvHeroData = null;
  }
}
