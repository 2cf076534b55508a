package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Stand-in for SupportFragment of Fragmentation (me.yokeyword), on the support library's
 * Fragment and FragmentManager:
 * - _mActivity is the hosting activity from attach on;
 * - onSupportVisible / onSupportInvisible follow what the user really sees: resumed, not hidden,
 *   user-visible hint set (ViewPager pages) and the parent fragment visible too;
 * - onEnterAnimationEnd runs once the fragment's enter animation is over (right after
 *   onActivityCreated when it has none);
 * - child fragments: loadMultipleRootFragment / showHideFragment / findChildFragment (tagged by
 *   class name);
 * - start adds a fragment to this one's container over it (this one hidden, on the back stack),
 *   pop goes back one step, or closes the activity when this fragment is the root;
 * - back presses reach the innermost visible fragment first (see SupportActivity).
 */
public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mSupportVisible;
    private boolean mEnterAnimStarted;
    private boolean mEnterAnimEnded;
    private Bundle mSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        if (context instanceof FragmentActivity) {
            _mActivity = (FragmentActivity) context;
        }
        super.onAttach(context);
    }

    // ---- enter animation ----

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mEnterAnimStarted && isAdded()) {
                    enterAnimationEnded();
                }
            }
        });
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (transit != FragmentTransaction.TRANSIT_FRAGMENT_OPEN && transit != FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        FragmentAnimator animator = onCreateFragmentAnimator();
        Animation animation = animator == null ? null : animator.create(enter, transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        if (animation != null && enter && !mEnterAnimEnded) {
            mEnterAnimStarted = true;
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    enterAnimationEnded();
                }

                @Override
                public void onAnimationRepeat(Animation a) {
                }
            });
        }
        return animation;
    }

    private void enterAnimationEnded() {
        if (!mEnterAnimEnded) {
            mEnterAnimEnded = true;
            onEnterAnimationEnd(mSavedInstanceState);
        }
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    // ---- visibility ----

    @Override
    public void onResume() {
        super.onResume();
        if (shouldBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(shouldBeVisible());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchSupportVisible(shouldBeVisible());
        }
    }

    private boolean shouldBeVisible() {
        if (isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent == null || parent.isVisible();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) {
            return;
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment && child.isResumed()) {
                SupportFragment fragment = (SupportFragment) child;
                fragment.dispatchSupportVisible(visible && fragment.shouldBeVisible());
            }
        }
    }

    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    // ---- back ----

    /**
     * Called on a back press when this is the innermost visible fragment (or all inner ones let it
     * pass). Return true to consume it. By default it pops this fragment's own child back stack.
     */
    public boolean onBackPressedSupport() {
        FragmentManager childManager = getChildFragmentManager();
        if (childManager.getBackStackEntryCount() > 0) {
            childManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Offers a back press to the top visible fragment of the manager, innermost first.
     */
    static boolean dispatchBackPressed(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                SupportFragment top = (SupportFragment) fragment;
                return dispatchBackPressed(top.getChildFragmentManager()) || top.onBackPressedSupport();
            }
        }
        return false;
    }

    // ---- navigation ----

    /**
     * Shows the fragment in this fragment's container, over this one, on the back stack.
     */
    public void start(SupportFragment toFragment) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        String tag = toFragment.getClass().getName();
        manager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(getId(), toFragment, tag)
                .hide(this)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Goes back one step; a fragment with nothing below it closes its activity.
     */
    public void pop() {
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (_mActivity != null) {
            _mActivity.finish();
        }
    }

    /**
     * Adds the fragments as children into the container; only the one at showPosition is shown.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment fragment = toFragments[i];
            transaction.add(containerId, fragment, fragment.getClass().getName());
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows one child fragment and hides another (nothing is hidden when both are the same).
     */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            transaction.hide(hideFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    // ---- keyboard ----

    protected void hideSoftInput() {
        if (_mActivity == null) {
            return;
        }
        View focus = _mActivity.getCurrentFocus();
        View view = focus != null ? focus : getView();
        InputMethodManager manager = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
