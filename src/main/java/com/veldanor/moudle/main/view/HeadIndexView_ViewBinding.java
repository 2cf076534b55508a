/*
 * Binds the child views of a HeadIndexView layout to the target's fields and sends clicks on six
 * of them to the target's one onClick method. The constructor looks up each id under the source
 * view and checks its type before storing it on the target. For each clickable view it also keeps
 * the raw view in a field of its own, so unbind can detach the listener later. The binding is
 * one-shot: the constructor runs first, and unbind may be called at most once.
 */
package com.veldanor.moudle.main.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public class HeadIndexView_ViewBinding implements Unbinder {
  private HeadIndexView target;

  /**
   * Each of these six view fields holds a view that carries a click listener. They are kept apart
   * from the target's fields so the listeners can still be removed after those fields are nulled.
   */
  private View viewIvMessage;

  private View viewLlTask;

  private View viewLlMatch;

  private View viewLlForecast;

  private View viewRlOne;

  private View viewRlTwo;

  /**
   * Used when the target is itself the root to search, as with a custom view that inflated its
   * layout into itself.
   */
  public HeadIndexView_ViewBinding(HeadIndexView target) {
    this(target, target);
  }

  public HeadIndexView_ViewBinding(final HeadIndexView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // under source or the view has the wrong class. A layout missing any of these ids therefore
    // fails at bind time instead of leaving a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Clickable views are fetched untyped first, because the same instance becomes the field value
    // after castView and is also stored in viewIvMessage as the listener host.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    // The debouncing listener drops extra taps that arrive before it re-arms, so a quick double
    // tap does not reach onClick twice. All six clickable views forward to the same
    // target.onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", VerticalTextview.class);
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onClick'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    viewLlTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_match, "field 'llMatch' and method 'onClick'");
    target.llMatch = Utils.castView(view, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    viewLlMatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMatch = Utils.findRequiredViewAsType(source, R.id.iv_match, "field 'ivMatch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_forecast, "field 'llForecast' and method 'onClick'");
    target.llForecast = Utils.castView(view, R.id.ll_forecast, "field 'llForecast'", LinearLayout.class);
    viewLlForecast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivOneStatus = Utils.findRequiredViewAsType(source, R.id.iv_one_status, "field 'ivOneStatus'", ImageView.class);
    target.tvOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_title, "field 'tvOneTitle'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivTwoStatus = Utils.findRequiredViewAsType(source, R.id.iv_two_status, "field 'ivTwoStatus'", ImageView.class);
    target.tvTwoTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_title, "field 'tvTwoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onClick'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    viewRlOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onClick'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    viewRlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
    // viewUnreadNum is bound as a plain View with no type check, so any view class at this id is
    // accepted.
    target.viewUnreadNum = Utils.findRequiredView(source, R.id.view_unread_num, "field 'viewUnreadNum'");
    target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'tvOneTime'", TextView.class);
    target.tvTwoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_time, "field 'tvTwoTime'", TextView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    target.tvForecast = Utils.findRequiredViewAsType(source, R.id.tv_forecast, "field 'tvForecast'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadIndexView target = this.target;
    // A second unbind call throws instead of doing nothing, because target is cleared right after
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivMessage = null;
    target.text = null;
    target.llTask = null;
    target.llMatch = null;
    target.ivMatch = null;
    target.llForecast = null;
    target.ivOne = null;
    target.ivOneStatus = null;
    target.tvOneTitle = null;
    target.ivTwo = null;
    target.ivTwoStatus = null;
    target.tvTwoTitle = null;
    target.rlOne = null;
    target.rlTwo = null;
    target.llActive = null;
    target.viewUnreadNum = null;
    target.tvOneTime = null;
    target.tvTwoTime = null;
    target.llRank = null;
    target.tvForecast = null;

    // Listeners are removed through the saved views, since the target fields were nulled just
    // above. Without this step the anonymous listeners, which capture the target, would stay
    // attached to the views.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewLlTask.setOnClickListener(null);
    viewLlTask = null;
    viewLlMatch.setOnClickListener(null);
    viewLlMatch = null;
    viewLlForecast.setOnClickListener(null);
    viewLlForecast = null;
    viewRlOne.setOnClickListener(null);
    viewRlOne = null;
    viewRlTwo.setOnClickListener(null);
    viewRlTwo = null;
  }
}
