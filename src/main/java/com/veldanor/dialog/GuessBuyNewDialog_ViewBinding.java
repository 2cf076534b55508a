/*
 * Binds the views of GuessBuyNewDialog by id and routes clicks on the confirm button, the bottom
 * panel and the backdrop to its onClick. The constructor fills every field, and unbind clears
 * them, together with the three listeners it set. unbind may run only once per binding.
 */
package com.veldanor.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

public class GuessBuyNewDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it to detect a second call.
   */
  private GuessBuyNewDialog target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View tvGuessView;
  private View llBottomView;
  private View llAllView;

  /**
   * Each lookup fails with an exception if the id is missing from the layout or the view has the
   * wrong type. The quoted field names appear in that error.
   */
  public GuessBuyNewDialog_ViewBinding(final GuessBuyNewDialog target, View source) {
    this.target = target;

    View view;
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TypedTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypedTextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TypedTextView.class);
    target.tvOdds = Utils.findRequiredViewAsType(source, R.id.tv_odds, "field 'tvOdds'", TypedTextView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TypedTextView.class);
    target.rvNumber = Utils.findRequiredViewAsType(source, R.id.rv_number, "field 'rvNumber'", RecyclerView.class);
    target.tvZsNumber = Utils.findRequiredViewAsType(source, R.id.tv_zs_number, "field 'tvZsNumber'", TextView.class);
    target.tvGetZs = Utils.findRequiredViewAsType(source, R.id.tv_get_zs, "field 'tvGetZs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guess, "field 'tvGuess' and method 'onClick'");
    target.tvGuess = Utils.castView(view, R.id.tv_guess, "field 'tvGuess'", TextView.class);
    tvGuessView = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap on
    // confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuessBuyNewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeaguesName = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.tvType = null;
    target.tvOdds = null;
    target.rvMoney = null;
    target.editNum = null;
    target.tvBackMoney = null;
    target.rvNumber = null;
    target.tvZsNumber = null;
    target.tvGetZs = null;
    target.tvGuess = null;
    target.llBottom = null;
    target.llAll = null;

    tvGuessView.setOnClickListener(null);
    tvGuessView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
