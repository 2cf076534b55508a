/*
 * Builds its fragment from the "extra_pwd" string intent extra. getStringExtra returns null when
 * the extra is absent, and that null is passed straight to newInstance.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.YouthSettingPwdConfirmFrag;
import com.dorberel.base.frag.BaseFragment;

public class YouthSettingPwdConfirmActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return YouthSettingPwdConfirmFrag.newInstance(getIntent().getStringExtra("extra_pwd"));
    }

    @Override
    public void init() {

    }
}
