/*
 * Hosts BindPhoneFrag, passing the login type from the intent (1 when the extra is absent) and the
 * openid extra, which is null if the intent lacks it.
 */
package com.veldanor.moudle.login.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.login.frag.BindPhoneFrag;
import com.dorberel.base.frag.BaseFragment;

public class BindPhoneActivity extends FragmentBaseActivity {

    @Override
    public void init() {

    }

    @Override
    public BaseFragment getAttachFragment() {
        return BindPhoneFrag.newInstance(getIntent().getIntExtra(BindPhoneFrag.EXTRA_TYPE,1),getIntent().getStringExtra(BindPhoneFrag.EXTRA_OPENID));
    }
}
