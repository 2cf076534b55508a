/*
 * Spacer whose inner view is sized to the status bar height, so content below it clears a status
 * bar drawn over the layout.
 */
package com.dorberel.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorberel.base.R;
import com.dorberel.base.utils.DimenTransitionUtil;

public class StatusBarHeight extends LinearLayout {

    public StatusBarHeight(Context context) {
        this(context, null);
    }

    public StatusBarHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_status_bar_height, this);
        viewStatus = view.findViewById(R.id.view_status);
        ViewGroup.LayoutParams params = viewStatus.getLayoutParams();
        // The height is read once in the constructor and is not updated later.
        params.height = DimenTransitionUtil.getStatusBarHeight(getContext());
        viewStatus.setLayoutParams(params);
    }

    View viewStatus;
}
