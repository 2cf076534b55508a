/*
 * Supplies a new YouthModelFrag instance from getAttachFragment and leaves init empty, so it adds
 * no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.YouthModelFrag;
import com.dorberel.base.frag.BaseFragment;

public class YouthModelActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new YouthModelFrag();
    }

    @Override
    public void init() {

    }
}
