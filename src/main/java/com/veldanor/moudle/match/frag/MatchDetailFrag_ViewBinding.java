/*
 * Connects MatchDetailFrag to its inflated layout: the constructor looks up each view by id and
 * assigns it to the matching fragment field, and for the five tab containers it also stores the
 * view and sets a click listener that forwards to the fragment's onClick. unbind reverses this,
 * nulling the fragment's fields and removing those listeners. The target reference marks whether
 * the binding is still live, so unbind can run only once per constructor call.
 */
package com.veldanor.moudle.match.frag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.moudle.match.view.HeadMatchDetailView;

public class MatchDetailFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private MatchDetailFrag target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View llOneView;
  private View llTwoView;
  private View llThreeView;
  private View llFourView;
  private View llFiveView;

  public MatchDetailFrag_ViewBinding(final MatchDetailFrag target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or has the wrong type; the
    // quoted text names the field in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadMatchDetailView.class);
    target.tabOne = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tabOne'", TabTextView.class);
    target.viewOneSelect = Utils.findRequiredView(source, R.id.view_one_select, "field 'viewOneSelect'");
    target.tabTwo = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tabTwo'", TabTextView.class);
    target.viewTwoSelect = Utils.findRequiredView(source, R.id.view_two_select, "field 'viewTwoSelect'");
    target.tabThree = Utils.findRequiredViewAsType(source, R.id.tab_three, "field 'tabThree'", TabTextView.class);
    target.viewThreeSelect = Utils.findRequiredView(source, R.id.view_three_select, "field 'viewThreeSelect'");
    target.tabFour = Utils.findRequiredViewAsType(source, R.id.tab_four, "field 'tabFour'", TabTextView.class);
    target.viewFourSelect = Utils.findRequiredView(source, R.id.view_four_select, "field 'viewFourSelect'");
    target.tabFive = Utils.findRequiredViewAsType(source, R.id.tab_five, "field 'tabFive'", TabTextView.class);
    target.viewFiveSelect = Utils.findRequiredView(source, R.id.view_five_select, "field 'viewFiveSelect'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The shared local receives each container in turn, before its cast into a field and its
    // listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    llOneView = view;
    // The debouncing listener drops quick repeated taps before they reach onClick, so a double tap
    // does not fire the page change and analytics event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClick'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onClick'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_four, "field 'llFour' and method 'onClick'");
    target.llFour = Utils.castView(view, R.id.ll_four, "field 'llFour'", LinearLayout.class);
    llFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_five, "field 'llFive' and method 'onClick'");
    target.llFive = Utils.castView(view, R.id.ll_five, "field 'llFive'", LinearLayout.class);
    llFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchDetailFrag target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.headView = null;
    target.tabOne = null;
    target.viewOneSelect = null;
    target.tabTwo = null;
    target.viewTwoSelect = null;
    target.tabThree = null;
    target.viewThreeSelect = null;
    target.tabFour = null;
    target.viewFourSelect = null;
    target.tabFive = null;
    target.viewFiveSelect = null;
    target.viewPager = null;
    target.llOne = null;
    target.llTwo = null;
    target.llThree = null;
    target.llFour = null;
    target.llFive = null;

    // Listeners are removed from the stored views, not the fragment fields, because those fields
    // were nulled just above.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    llFourView.setOnClickListener(null);
    llFourView = null;
    llFiveView.setOnClickListener(null);
    llFiveView = null;
  }
}
