package me.yokeyword.fragmentation_swipeback;

import android.view.View;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Stand-in for SwipeBackActivity of Fragmentation (me.yokeyword): a SupportActivity whose content
 * view (given by setContentView) can be swiped away from the left edge, which finishes the
 * activity, unless setSwipeBackEnable(false).
 */
public class SwipeBackActivity extends SupportActivity {

    private SwipeBackLayout mSwipeBackLayout;
    private boolean mSwipeBackEnable = true;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false));
    }

    @Override
    public void setContentView(View view) {
        mSwipeBackLayout = new SwipeBackLayout(this, view, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
        mSwipeBackLayout.setEnableGesture(mSwipeBackEnable);
        super.setContentView(mSwipeBackLayout);
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }
}
