package me.yokeyword.fragmentation_swipeback;

import android.view.View;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Stand-in for SwipeBackFragment of Fragmentation (me.yokeyword): a SupportFragment whose view,
 * wrapped by attachToSwipeBack, can be swiped away from the left edge (which pops the fragment)
 * unless setSwipeBackEnable(false).
 */
public class SwipeBackFragment extends SupportFragment {

    private SwipeBackLayout mSwipeBackLayout;
    private boolean mSwipeBackEnable = true;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }

    /**
     * Returns the wrapper to give back from onCreateView.
     */
    protected View attachToSwipeBack(View view) {
        mSwipeBackLayout = new SwipeBackLayout(view.getContext(), view, new Runnable() {
            @Override
            public void run() {
                pop();
            }
        });
        mSwipeBackLayout.setEnableGesture(mSwipeBackEnable);
        return mSwipeBackLayout;
    }
}
