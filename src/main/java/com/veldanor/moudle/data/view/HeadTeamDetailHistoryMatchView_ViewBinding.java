/*
 * Binds the team history header's seven widget fields, including the grid RecyclerView, to views
 * found by id. unbind() clears them all along with the target reference. Construction needs every
 * id present with the stated class, and unbind() works only once.
 */
package com.veldanor.moudle.data.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.widget.CircularProgressView;
import com.veldanor.widget.TypedTextView;

public class HeadTeamDetailHistoryMatchView_ViewBinding implements Unbinder {
  private HeadTeamDetailHistoryMatchView target;

  public HeadTeamDetailHistoryMatchView_ViewBinding(HeadTeamDetailHistoryMatchView target) {
    // Searches the target's own children, as when the view binds itself right after inflating.
    this(target, target);
  }

  public HeadTeamDetailHistoryMatchView_ViewBinding(HeadTeamDetailHistoryMatchView target,
      View source) {
    this.target = target;

    target.viewWinRote = Utils.findRequiredViewAsType(source, R.id.view_win_rote, "field 'viewWinRote'", CircularProgressView.class);
    target.tvWinRote = Utils.findRequiredViewAsType(source, R.id.tv_win_rote, "field 'tvWinRote'", TypedTextView.class);
    target.tvWinLose = Utils.findRequiredViewAsType(source, R.id.tv_win_lose, "field 'tvWinLose'", TypedTextView.class);
    target.tvIntegralRank = Utils.findRequiredViewAsType(source, R.id.tv_integral_rank, "field 'tvIntegralRank'", TypedTextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The grid RecyclerView is found here; the host sets its layout manager and adapter only after
    // this binding completes.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvIng = Utils.findRequiredViewAsType(source, R.id.tv_ing, "field 'tvIng'", TextView.class);
  }

  @Override
  public void unbind() {
    HeadTeamDetailHistoryMatchView target = this.target;
    // A repeated unbind() throws IllegalStateException rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later setData on the host view would hit null widgets, so it
    // must not run after unbinding.
    target.viewWinRote = null;
    target.tvWinRote = null;
    target.tvWinLose = null;
    target.tvIntegralRank = null;
    target.tvIntegral = null;
    target.rvData = null;
    target.tvIng = null;
  }
}
