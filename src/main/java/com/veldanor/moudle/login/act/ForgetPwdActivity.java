/*
 * Hosts ForgetPwdFrag, passing the UPDATE_PWD intent extra, which defaults to false and so selects
 * the forgotten-password mode.
 */
package com.veldanor.moudle.login.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.login.frag.ForgetPwdFrag;
import com.dorberel.base.frag.BaseFragment;

public class ForgetPwdActivity extends FragmentBaseActivity {

    @Override
    public void init() {

    }

    @Override
    public BaseFragment getAttachFragment() {
        return ForgetPwdFrag.newInstance(getIntent().getBooleanExtra(ForgetPwdFrag.UPDATE_PWD,false));
    }
}
