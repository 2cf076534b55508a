/*
 * Supplies a new SettingFrag instance from getAttachFragment and leaves init empty, so it adds no
 * setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.SettingFrag;
import com.dorberel.base.frag.BaseFragment;

public class SettingActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new SettingFrag();
    }

    @Override
    public void init() {

    }
}
