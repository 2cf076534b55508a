package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for SupportActivity of Fragmentation (me.yokeyword), on AppCompatActivity and the
 * support FragmentManager: loadRootFragment puts the screen's first fragment into a container
 * (tagged by class name, found again with findFragment); a back press goes to the innermost
 * visible SupportFragment first (onBackPressedSupport), and only if none takes it to
 * onBackPressedSupport here, which pops the back stack or closes the activity.
 */
public class SupportActivity extends AppCompatActivity {

    /**
     * Added at once (not on the back stack), so findFragment sees it right after.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitNowAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    @Override
    public void onBackPressed() {
        if (!SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }
}
