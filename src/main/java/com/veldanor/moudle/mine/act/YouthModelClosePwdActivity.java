/*
 * Supplies a new YouthSettingClosePwdFrag instance from getAttachFragment and leaves init empty,
 * so it adds no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.YouthSettingClosePwdFrag;
import com.dorberel.base.frag.BaseFragment;

public class YouthModelClosePwdActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new YouthSettingClosePwdFrag();
    }

    @Override
    public void init() {

    }
}
