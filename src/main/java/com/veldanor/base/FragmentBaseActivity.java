package com.veldanor.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.veldanor.R;
import com.dorberel.base.utils.ActivityManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

/**
 * Screen shell: shows the fragment that getAttachFragment returns, then calls init(). Every screen
 * is kept in ActivityManager's stack while it lives, and can be swiped away from the left edge
 * unless it calls setSwipeEnabled(false).
 */
public abstract class FragmentBaseActivity extends SwipeBackActivity {

    private CompositeDisposable mCompositeSubscription;

    /**
     * The screen's one root fragment (a BaseFragment, or a BaseRVFragment for FragmentBaseRVActivity).
     */
    public abstract SupportFragment getAttachFragment();

    public abstract void init();

    /**
     * true: the content is laid out under a transparent status bar (the page draws its own
     * status bar space).
     */
    protected boolean isFull() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        if (isFull()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        setContentView(R.layout.act_fragment_base);
        // After a re-creation the fragment manager restores the root fragment itself.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, getAttachFragment());
        }
        init();
    }

    public void setSwipeEnabled(boolean enabled) {
        setSwipeBackEnable(enabled);
    }

    /**
     * Back that no fragment handles closes the screen (it holds a single root fragment) through
     * finishClose.
     */
    @Override
    public void onBackPressedSupport() {
        finishClose();
    }

    /**
     * 关闭页面: a screen overrides it to leave somewhere else.
     */
    protected void finishClose() {
        finish();
    }

    public void addSubscription(Disposable s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(s);
    }

    @Override
    protected void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
