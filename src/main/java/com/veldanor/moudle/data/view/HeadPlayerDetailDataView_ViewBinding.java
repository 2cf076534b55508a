/*
 * Binds the player stats header's eight widget fields by id from a source view and nulls them
 * again in unbind(). The target must already contain the inflated layout with all eight ids when
 * the constructor runs.
 */
package com.veldanor.moudle.data.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.CircularProgressView;
import com.veldanor.widget.TypedTextView;

public class HeadPlayerDetailDataView_ViewBinding implements Unbinder {
  private HeadPlayerDetailDataView target;

  public HeadPlayerDetailDataView_ViewBinding(HeadPlayerDetailDataView target) {
    // With one argument, the target view is both the object whose fields are set and the view
    // searched for ids.
    this(target, target);
  }

  public HeadPlayerDetailDataView_ViewBinding(HeadPlayerDetailDataView target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view is not of the stated class; the quoted
    // field text names the failing field in that exception.
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
    target.viewWinRote = Utils.findRequiredViewAsType(source, R.id.view_win_rote, "field 'viewWinRote'", CircularProgressView.class);
    target.tvWinRote = Utils.findRequiredViewAsType(source, R.id.tv_win_rote, "field 'tvWinRote'", TypedTextView.class);
    target.tvWinLose = Utils.findRequiredViewAsType(source, R.id.tv_win_lose, "field 'tvWinLose'", TypedTextView.class);
    target.tvIntegralRank = Utils.findRequiredViewAsType(source, R.id.tv_integral_rank, "field 'tvIntegralRank'", TypedTextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // Bound with the same CircularProgressView class as viewWinRote, so both ids must resolve to
    // that type or construction throws.
    target.ivCircleBg = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'ivCircleBg'", CircularProgressView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TypedTextView.class);
  }

  @Override
  public void unbind() {
    HeadPlayerDetailDataView target = this.target;
    // Guards against a double unbind: after the first call target is null and any further call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIng = null;
    target.viewWinRote = null;
    target.tvWinRote = null;
    target.tvWinLose = null;
    target.tvIntegralRank = null;
    target.tvIntegral = null;
    target.ivCircleBg = null;
    // Nulling the fields releases the view references held by the target, and the binding itself
    // no longer references the target once it is cleared above.
    target.tvRank = null;
  }
}
