/*
 * Supplies a new UserInfoFrag instance from getAttachFragment and leaves init empty, so it adds no
 * setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.UserInfoFrag;
import com.dorberel.base.frag.BaseFragment;

public class UserInfoActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new UserInfoFrag();
    }

    @Override
    public void init() {

    }
}
