package com.veldanor.moudle.main.frag;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.main.view.HeadDataChildNewView;
import com.dorberel.base.widget.PtrClassicRefreshLayout;

public class DataChildNewFrag_ViewBinding implements Unbinder {
  private DataChildNewFrag target;

  private View viewIvPulish;

  public DataChildNewFrag_ViewBinding(final DataChildNewFrag target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_forecast_new_view, "field 'headView'", HeadDataChildNewView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_homepage_tab_content, "field 'viewPager'", ViewPager.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'mPtrLayout'", PtrClassicRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pulish, "field 'ivPulish' and method 'onClick'");
    target.ivPulish = Utils.castView(view, R.id.iv_pulish, "field 'ivPulish'", ImageView.class);
    viewIvPulish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataChildNewFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.collapsingToolbarLayout = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.coordinatorLayout = null;
    target.mPtrLayout = null;
    target.ivPulish = null;

    viewIvPulish.setOnClickListener(null);
    viewIvPulish = null;
  }
}
