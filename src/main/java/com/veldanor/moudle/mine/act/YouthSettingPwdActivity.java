/*
 * Supplies a new YouthSettingPwdFrag instance from getAttachFragment and leaves init empty, so it
 * adds no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.YouthSettingPwdFrag;
import com.dorberel.base.frag.BaseFragment;

public class YouthSettingPwdActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new YouthSettingPwdFrag();
    }

    @Override
    public void init() {

    }
}
