/*
 * Connects the detail fragment's view fields to views in its inflated layout, and sends clicks on
 * the three tab containers to the fragment's onClick. The constructor looks up each view by id and
 * casts it to the field's type. The string passed with each lookup names the field in the error
 * raised when the id is missing or the type does not match. unbind undoes all of this: it nulls
 * every field, detaches the listeners and then refuses a second call.
 */
package com.veldanor.moudle.data.frag;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.main.view.TabTextView;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.widget.RoundImageView;

public class DataPlayerDetailFrag_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private DataPlayerDetailFrag target;

  /**
   * The clickable views are kept here as well, so unbind can still reach them to remove listeners
   * after the target's fields are nulled.
   */
  private View llGameRecordView;
  private View llPlayerInfoView;
  private View llHeroView;

  public DataPlayerDetailFrag_ViewBinding(final DataPlayerDetailFrag target, View source) {
    this.target = target;

    // The lookup throws at bind time, not at first use, if the layout lacks this id or the view is
    // another type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCountryImg = Utils.findRequiredViewAsType(source, R.id.iv_country_img, "field 'ivCountryImg'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", GradientColorTextView.class);
    target.tvWinNum = Utils.findRequiredViewAsType(source, R.id.tv_win_num, "field 'tvWinNum'", GradientColorTextView.class);
    target.tvLoseNum = Utils.findRequiredViewAsType(source, R.id.tv_lose_num, "field 'tvLoseNum'", GradientColorTextView.class);
    target.tvWinRote = Utils.findRequiredViewAsType(source, R.id.tv_win_rote, "field 'tvWinRote'", GradientColorTextView.class);
    target.tvGameRecord = Utils.findRequiredViewAsType(source, R.id.tv_game_record, "field 'tvGameRecord'", TabTextView.class);
    target.viewGameRecordSelect = Utils.findRequiredView(source, R.id.view_game_record_select, "field 'viewGameRecordSelect'");
    View view;
    // The view is found once, stored as a LinearLayout in the field, and kept untyped below for
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_game_record, "field 'llGameRecord' and method 'onClick'");
    target.llGameRecord = Utils.castView(view, R.id.ll_game_record, "field 'llGameRecord'", LinearLayout.class);
    llGameRecordView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap on a tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onClick picks the page by switching on its id.
        target.onClick(p0);
      }
    });
    target.tvPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_player_info, "field 'tvPlayerInfo'", TabTextView.class);
    target.viewPlayerInfoSelect = Utils.findRequiredView(source, R.id.view_player_info_select, "field 'viewPlayerInfoSelect'");
    // Same lookup, cast and click routing as for the game-record tab.
    view = Utils.findRequiredView(source, R.id.ll_player_info, "field 'llPlayerInfo' and method 'onClick'");
    target.llPlayerInfo = Utils.castView(view, R.id.ll_player_info, "field 'llPlayerInfo'", LinearLayout.class);
    llPlayerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvHero = Utils.findRequiredViewAsType(source, R.id.tv_hero, "field 'tvHero'", TabTextView.class);
    target.viewHeroSelect = Utils.findRequiredView(source, R.id.view_hero_select, "field 'viewHeroSelect'");
    // Same lookup, cast and click routing as for the other two tabs.
    view = Utils.findRequiredView(source, R.id.ll_hero, "field 'llHero' and method 'onClick'");
    target.llHero = Utils.castView(view, R.id.ll_hero, "field 'llHero'", LinearLayout.class);
    llHeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared first, so a second call hits the
    // null check and throws.
    DataPlayerDetailFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivCountryImg = null;
    target.tvCountry = null;
    target.tvAllNum = null;
    target.tvWinNum = null;
    target.tvLoseNum = null;
    target.tvWinRote = null;
    target.tvGameRecord = null;
    target.viewGameRecordSelect = null;
    target.llGameRecord = null;
    target.tvPlayerInfo = null;
    target.viewPlayerInfoSelect = null;
    target.llPlayerInfo = null;
    target.viewPager = null;
    target.tvHero = null;
    target.viewHeroSelect = null;
    target.llHero = null;

    // Removing the listeners means the views no longer hold anonymous classes that refer to the
    // fragment.
    llGameRecordView.setOnClickListener(null);
    llGameRecordView = null;
    llPlayerInfoView.setOnClickListener(null);
    llPlayerInfoView = null;
    llHeroView.setOnClickListener(null);
    llHeroView = null;
  }
}
