/*
 * Supplies a new YouthModelFailFrag and overrides finishClose. It does not call the superclass
 * version; instead it passes MainActivity.class to ActivityManager's backToActivity. Its init is
 * empty.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.mine.frag.YouthModelFailFrag;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.ActivityManager;

public class YouthModeCloseActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new YouthModelFailFrag();
    }

    @Override
    public void init() {

    }

    @Override
    protected void finishClose() {

        ActivityManager.getInstance().backToActivity(MainActivity.class);
    }
}
