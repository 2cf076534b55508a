/*
 * Connects TabTextView's two label fields to their child views by id and clears them again;
 * ButterKnife.bind(this) in TabTextView reaches this class by its name.
 */
package com.veldanor.moudle.main.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldanor.R;
import com.veldanor.moudle.mine.view.GradientColorNormalTextView;
import com.veldanor.moudle.mine.view.GradientColorTextView;

public class TabTextView_ViewBinding implements Unbinder {
    private TabTextView target;

    @UiThread
    public TabTextView_ViewBinding(TabTextView target) {
        // The tab is itself a View, so it also serves as the source searched for the children.
        this(target, target);
    }

    @UiThread
    public TabTextView_ViewBinding(TabTextView target, View source) {
        this.target = target;

        target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", GradientColorNormalTextView.class);
        target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", GradientColorTextView.class);
    }

    @Override
    public void unbind() {
        TabTextView target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here instead of passing
            // silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNormal = null;
        target.tvSelected = null;
    }
}
