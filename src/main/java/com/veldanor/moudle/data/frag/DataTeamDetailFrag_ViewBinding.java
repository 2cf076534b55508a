/*
 * Wires DataTeamDetailFrag to its layout. The constructor looks up each view by id and assigns it
 * to the fragment's matching field. It also puts click listeners on the three tab layouts that
 * forward to the fragment's onClick. The three clicked views are kept here as well, so that unbind
 * can detach their listeners after it has nulled the fragment's fields. The constructor must run
 * before the fragment touches any of these fields, and after unbind this object cannot be used
 * again.
 */
package com.veldanor.moudle.data.frag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.widget.RoundImageView;

public class DataTeamDetailFrag_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null first and uses that to detect a second call.
   */
  private DataTeamDetailFrag target;

  /**
   * These are the same objects as llMatch, llData and llPlayer. They are held here because unbind
   * nulls the fragment's fields before removing the listeners.
   */
  private View viewLlMatch;

  private View viewLlData;

  private View viewLlPlayer;

  public DataTeamDetailFrag_ViewBinding(final DataTeamDetailFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from the layout or the view has another type. A mismatched layout therefore fails at bind
    // time rather than leaving a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", GradientColorTextView.class);
    target.tvWinNum = Utils.findRequiredViewAsType(source, R.id.tv_win_num, "field 'tvWinNum'", GradientColorTextView.class);
    target.tvLoseNum = Utils.findRequiredViewAsType(source, R.id.tv_lose_num, "field 'tvLoseNum'", GradientColorTextView.class);
    target.tvWinRote = Utils.findRequiredViewAsType(source, R.id.tv_win_rote, "field 'tvWinRote'", GradientColorTextView.class);
    target.tvMatch = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'tvMatch'", TabTextView.class);
    target.viewMatchSelect = Utils.findRequiredView(source, R.id.view_match_select, "field 'viewMatchSelect'");
    // The view is looked up as a plain View first, so the same reference serves both the castView
    // field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_match, "field 'llMatch' and method 'onClick'");
    target.llMatch = Utils.castView(view, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    viewLlMatch = view;
    // DebouncingOnClickListener filters rapid repeated clicks and passes the rest to the
    // fragment's onClick with the clicked view, whose id selects the tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TabTextView.class);
    target.viewDataSelect = Utils.findRequiredView(source, R.id.view_data_select, "field 'viewDataSelect'");
    view = Utils.findRequiredView(source, R.id.ll_data, "field 'llData' and method 'onClick'");
    target.llData = Utils.castView(view, R.id.ll_data, "field 'llData'", LinearLayout.class);
    viewLlData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPlayer = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'tvPlayer'", TabTextView.class);
    target.viewPlayerSelect = Utils.findRequiredView(source, R.id.view_player_select, "field 'viewPlayerSelect'");
    view = Utils.findRequiredView(source, R.id.ll_player, "field 'llPlayer' and method 'onClick'");
    target.llPlayer = Utils.castView(view, R.id.ll_player, "field 'llPlayer'", LinearLayout.class);
    viewLlPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is set on the pager here; the fragment adds its page listener in init.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DataTeamDetailFrag target = this.target;
    // The first call clears target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the fragment keeps no reference to the
    // destroyed views.
    target.ivHead = null;
    target.tvName = null;
    target.tvCountry = null;
    target.tvAllNum = null;
    target.tvWinNum = null;
    target.tvLoseNum = null;
    target.tvWinRote = null;
    target.tvMatch = null;
    target.viewMatchSelect = null;
    target.llMatch = null;
    target.tvData = null;
    target.viewDataSelect = null;
    target.llData = null;
    target.tvPlayer = null;
    target.viewPlayerSelect = null;
    target.llPlayer = null;
    target.viewPager = null;

    // The listeners are removed through the saved references because the fragment's own fields are
    // already null at this point.
    viewLlMatch.setOnClickListener(null);
    viewLlMatch = null;
    viewLlData.setOnClickListener(null);
    viewLlData = null;
    viewLlPlayer.setOnClickListener(null);
    viewLlPlayer = null;
  }
}
