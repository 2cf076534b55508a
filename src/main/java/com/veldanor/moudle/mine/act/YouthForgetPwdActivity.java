/*
 * Supplies a new YouthForgetPwdFrag instance from getAttachFragment and leaves init empty, so it
 * adds no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.YouthForgetPwdFrag;
import com.dorberel.base.frag.BaseFragment;

public class YouthForgetPwdActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new YouthForgetPwdFrag();
    }

    @Override
    public void init() {

    }
}
