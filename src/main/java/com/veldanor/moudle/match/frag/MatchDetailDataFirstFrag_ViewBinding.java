/*
 * Looks up the tab layout and the view pager by id in the given root view and assigns them to the
 * target fragment's fields. unbind sets those fields and the stored target to null, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.veldanor.moudle.match.frag;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.veldanor.R;

public class MatchDetailDataFirstFrag_ViewBinding implements Unbinder {
    private MatchDetailDataFirstFrag target;

    @UiThread
    public MatchDetailDataFirstFrag_ViewBinding(MatchDetailDataFirstFrag target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_top_tab, "field 'xTabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_homepage_tab_content, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MatchDetailDataFirstFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call reach the "already cleared" check.
        this.target = null;

        target.xTabLayout = null;
        target.viewPager = null;
    }
}
