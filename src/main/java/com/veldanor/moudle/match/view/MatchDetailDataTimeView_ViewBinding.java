/*
 * Connects the four time text views of a MatchDetailDataTimeView to its fields by resource id, and
 * clears them again on unbind. The two-argument constructor looks the views up under a given root,
 * while the one-argument form uses the target itself as that root. Unbinding may happen once only.
 */
package com.veldanor.moudle.match.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.mine.view.GradientColorTextView;

public class MatchDetailDataTimeView_ViewBinding implements Unbinder {
  private MatchDetailDataTimeView target;

  public MatchDetailDataTimeView_ViewBinding(MatchDetailDataTimeView target) {
    this(target, target);
  }

  public MatchDetailDataTimeView_ViewBinding(MatchDetailDataTimeView target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", GradientColorTextView.class);
    target.tvTimeHh = Utils.findRequiredViewAsType(source, R.id.tv_time_hh, "field 'tvTimeHh'", TextView.class);
    target.tvTimeMm = Utils.findRequiredViewAsType(source, R.id.tv_time_mm, "field 'tvTimeMm'", TextView.class);
    target.tvTimeSs = Utils.findRequiredViewAsType(source, R.id.tv_time_ss, "field 'tvTimeSs'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailDataTimeView target = this.target;
    // The target reference is nulled before the fields, so a second unbind call throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvTimeHh = null;
    target.tvTimeMm = null;
    target.tvTimeSs = null;
  }
}
