/*
 * Hosts H5Frag for the page address read from the intent's "url" extra.
 */
package com.veldanor.moudle.main.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.main.frag.H5Frag;
import com.dorberel.base.frag.BaseFragment;

/**
 * 网页: opens the "url" extra in H5Frag.
 */
public class H5Activity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // A missing extra passes null to H5Frag.
        return H5Frag.newInstance(getIntent().getStringExtra("url"));
    }

    @Override
    public void init() {

    }
}
