/*
 * Links MatchGuessCompt's fields to the views of its inflated layout by id and wires the two
 * option rows to its onClick. Each lookup in the constructor goes through Utils, which fails with
 * the given description when an id is missing or the view has the wrong type. unbind reverses all
 * of this by clearing the fields and listeners, and it may run only once per binding.
 */
package com.veldanor.moudle.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.TypedTextView;

public class MatchGuessCompt_ViewBinding implements Unbinder {
  private MatchGuessCompt target;

  /**
   * Kept apart from the target's field so unbind can still remove this view's listener after
   * llOddsHost has been set to null.
   */
  private View viewLlOddsHostClick;

  private View viewLlOddsVisitClick;

  /**
   * Passes the target as both owner and search root, which fits a view that has inflated its
   * layout into itself.
   */
  public MatchGuessCompt_ViewBinding(MatchGuessCompt target) {
    this(target, target);
  }

  public MatchGuessCompt_ViewBinding(final MatchGuessCompt target, View source) {
    this.target = target;

    // Each description names the field, so a lookup failure reports which binding could not be
    // satisfied.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLineTime = Utils.findRequiredView(source, R.id.view_line_time, "field 'viewLineTime'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TypedTextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TypedTextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.ivLeaguesImg = Utils.findRequiredViewAsType(source, R.id.iv_leagues_img, "field 'ivLeaguesImg'", ImageView.class);
    target.tvLeaguesName = Utils.findRequiredViewAsType(source, R.id.tv_leagues_name, "field 'tvLeaguesName'", TypedTextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TypedTextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TypedTextView.class);
    target.tvHostOdds = Utils.findRequiredViewAsType(source, R.id.tv_host_odds, "field 'tvHostOdds'", TypedTextView.class);
    target.tvVisitOdds = Utils.findRequiredViewAsType(source, R.id.tv_visit_odds, "field 'tvVisitOdds'", TypedTextView.class);
    target.tvVisitName = Utils.findRequiredViewAsType(source, R.id.tv_visit_name, "field 'tvVisitName'", TypedTextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvGuessNum = Utils.findRequiredViewAsType(source, R.id.tv_guess_num, "field 'tvGuessNum'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.viewTime = Utils.findRequiredView(source, R.id.view_time, "field 'viewTime'");
    target.llOdds = Utils.findRequiredViewAsType(source, R.id.ll_odds, "field 'llOdds'", LinearLayout.class);
    // The row is fetched once as a plain View for the listener and then cast for the field, and
    // the description names both uses because either one needs the view.
    View view = Utils.findRequiredView(source, R.id.ll_odds_host, "field 'llOddsHost' and method 'onClick'");
    target.llOddsHost = Utils.castView(view, R.id.ll_odds_host, "field 'llOddsHost'", LinearLayout.class);
    viewLlOddsHostClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_odds_visit, "field 'llOddsVisit' and method 'onClick'");
    target.llOddsVisit = Utils.castView(view, R.id.ll_odds_visit, "field 'llOddsVisit'", LinearLayout.class);
    viewLlOddsVisitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups come after the listeners are wired, but each one only assigns a field, so the
    // order among them does not matter.
    target.llGuessNum = Utils.findRequiredViewAsType(source, R.id.ll_guess_num, "field 'llGuessNum'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.ivHostOddsStatus = Utils.findRequiredViewAsType(source, R.id.iv_host_odds_status, "field 'ivHostOddsStatus'", ImageView.class);
    target.ivVisitOddsStatus = Utils.findRequiredViewAsType(source, R.id.iv_visit_odds_status, "field 'ivVisitOddsStatus'", ImageView.class);
    target.ivHostSuo = Utils.findRequiredViewAsType(source, R.id.iv_host_suo, "field 'ivHostSuo'", ImageView.class);
    target.ivVisitSuo = Utils.findRequiredViewAsType(source, R.id.iv_visit_suo, "field 'ivVisitSuo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MatchGuessCompt target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewLine = null;
    target.viewLineTime = null;
    target.tvTime = null;
    target.tvToday = null;
    target.tvWeek = null;
    target.llTime = null;
    target.ivLeaguesImg = null;
    target.tvLeaguesName = null;
    target.llIntegral = null;
    target.tvTitle = null;
    target.tvHostName = null;
    target.tvHostOdds = null;
    target.tvVisitOdds = null;
    target.tvVisitName = null;
    target.tvPeopleNum = null;
    target.tvEndTime = null;
    target.tvGuessNum = null;
    target.tvDetail = null;
    target.viewTime = null;
    target.llOdds = null;
    target.llOddsHost = null;
    target.llOddsVisit = null;
    target.llGuessNum = null;
    target.llAll = null;
    target.ivHostOddsStatus = null;
    target.ivVisitOddsStatus = null;
    target.ivHostSuo = null;
    target.ivVisitSuo = null;

    // Removing the listeners stops the rows from calling into the target, whose fields are now
    // null.
    viewLlOddsHostClick.setOnClickListener(null);
    viewLlOddsHostClick = null;
    viewLlOddsVisitClick.setOnClickListener(null);
    viewLlOddsVisitClick = null;
  }
}
