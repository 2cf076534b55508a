package com.veldanor.base;

import com.dorberel.base.frag.BaseRVFragment;

/**
 * Screen shell for a list screen: the same as FragmentBaseActivity with a BaseRVFragment as root.
 */
public abstract class FragmentBaseRVActivity extends FragmentBaseActivity {

    @Override
    public abstract BaseRVFragment getAttachFragment();
}
