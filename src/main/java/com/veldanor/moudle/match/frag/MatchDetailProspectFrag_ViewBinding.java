/*
 * Binds the view fields of MatchDetailProspectFrag by looking up each layout ID in the source view
 * and checking its type. The constructor fills the ten fields of the target. unbind() sets them
 * back to null. Every lookup is required, so a layout that lacks one of these IDs, or holds a view
 * of another class there, fails with an exception naming the field. The binding keeps the target
 * only until unbind(), which may run just once.
 */
package com.veldanor.moudle.match.frag;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.match.view.ProspectFightingView;
import com.veldanor.moudle.match.view.ProspectFutureView;
import com.veldanor.moudle.match.view.ProspectGameInfoView;
import com.veldanor.moudle.match.view.ProspectHistoryFightingView;
import com.veldanor.moudle.match.view.ProspectPlayerView;
import com.veldanor.moudle.match.view.ProspectResultView;
import com.dorberel.base.view.EmptyViewCompt;

public class MatchDetailProspectFrag_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null on unbind, and that null value is how
   * a second unbind call is detected.
   */
  private MatchDetailProspectFrag target;

  public MatchDetailProspectFrag_ViewBinding(MatchDetailProspectFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null. A missing ID or a wrong view class
    // stops binding at the first bad field, and the fields after it stay unset.
    target.viewFighting = Utils.findRequiredViewAsType(source, R.id.view_fighting, "field 'viewFighting'", ProspectFightingView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.viewGameInfo = Utils.findRequiredViewAsType(source, R.id.view_game_info, "field 'viewGameInfo'", ProspectGameInfoView.class);
    target.viewHistoryFighting = Utils.findRequiredViewAsType(source, R.id.view_history_fighting, "field 'viewHistoryFighting'", ProspectHistoryFightingView.class);
    target.viewPlayer = Utils.findRequiredViewAsType(source, R.id.view_player, "field 'viewPlayer'", ProspectPlayerView.class);
    target.viewHostResult = Utils.findRequiredViewAsType(source, R.id.view_host_result, "field 'viewHostResult'", ProspectResultView.class);
    target.viewVisitResult = Utils.findRequiredViewAsType(source, R.id.view_visit_result, "field 'viewVisitResult'", ProspectResultView.class);
    target.viewHostFuture = Utils.findRequiredViewAsType(source, R.id.view_host_future, "field 'viewHostFuture'", ProspectFutureView.class);
    target.viewVisitFuture = Utils.findRequiredViewAsType(source, R.id.view_visit_future, "field 'viewVisitFuture'", ProspectFutureView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'viewEmpty'", EmptyViewCompt.class);
  }

  @Override
  public void unbind() {
    MatchDetailProspectFrag target = this.target;
    // A second unbind call throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before clearing the fields, so from here on it holds no link
    // to the fragment.
    this.target = null;

    target.viewFighting = null;
    target.scrollView = null;
    target.viewGameInfo = null;
    target.viewHistoryFighting = null;
    target.viewPlayer = null;
    target.viewHostResult = null;
    target.viewVisitResult = null;
    target.viewHostFuture = null;
    target.viewVisitFuture = null;
    target.viewEmpty = null;
  }
}
