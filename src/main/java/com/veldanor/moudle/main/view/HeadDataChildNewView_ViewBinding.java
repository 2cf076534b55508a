/*
 * Wires HeadDataChildNewView to its layout. Two lists and the tab bar are looked up by id, and the
 * league-name text view is both stored and given a click listener that calls the view's onClick.
 * unbind clears the fields, removes that listener, and can run only once.
 */
package com.veldanor.moudle.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;

public class HeadDataChildNewView_ViewBinding implements Unbinder {
  private HeadDataChildNewView target;

  private View tvLeaguesNameView;

  public HeadDataChildNewView_ViewBinding(HeadDataChildNewView target) {
    this(target, target);
  }

  public HeadDataChildNewView_ViewBinding(final HeadDataChildNewView target, View source) {
    this.target = target;

    target.rvLeagues = Utils.findRequiredViewAsType(source, R.id.rv_leagues, "field 'rvLeagues'", RecyclerView.class);
    target.xTopTab = Utils.findRequiredViewAsType(source, R.id.tablayout_top_tab, "field 'xTopTab'", XTabLayout.class);
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", RecyclerView.class);
    View view;
    // One view serves both the field and the click handler, so it is kept in tvLeaguesNameView for
    // detaching the listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_leagues_name, "field 'tvLeaguesName' and method 'onClick'");
    target.tvLeaguesName = Utils.castView(view, R.id.tv_leagues_name, "field 'tvLeaguesName'", TextView.class);
    tvLeaguesNameView = view;
    // The debouncing listener drops taps that arrive too quickly after one that was already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeadDataChildNewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLeagues = null;
    target.xTopTab = null;
    target.rvPlayer = null;
    target.tvLeaguesName = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    tvLeaguesNameView.setOnClickListener(null);
    tvLeaguesNameView = null;
  }
}
