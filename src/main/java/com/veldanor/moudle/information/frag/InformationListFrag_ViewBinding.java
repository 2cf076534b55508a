/*
 * Looks up the tab bar and the pager in the fragment's root view and stores them in the fragment's
 * fields; unbind sets both back to null.
 */
package com.veldanor.moudle.information.frag;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;

public class InformationListFrag_ViewBinding implements Unbinder {
  private InformationListFrag target;

  public InformationListFrag_ViewBinding(InformationListFrag target, View source) {
    this.target = target;

    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_top_tab, "field 'xTabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_homepage_tab_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InformationListFrag target = this.target;
    // target is cleared after the first unbind, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLayout = null;
    target.viewPager = null;
  }
}
