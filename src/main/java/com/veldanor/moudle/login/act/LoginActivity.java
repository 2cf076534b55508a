/*
 * Hosts a new LoginFrag with no arguments and does no extra setup.
 */
package com.veldanor.moudle.login.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.login.frag.LoginFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * 登录: LoginFrag reads no extras.
 */
public class LoginActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // A fresh fragment each time the host asks for one.
        return new LoginFrag();
    }

    @Override
    public void init() {

    }
}
