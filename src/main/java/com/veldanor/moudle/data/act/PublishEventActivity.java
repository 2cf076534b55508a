/*
 * Hosts the event publishing fragment, passing it the type string from the launching intent's
 * extra_type extra.
 */
package com.veldanor.moudle.data.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.data.frag.PublishEventFrag;
import com.dorberel.base.frag.BaseFragment;

public class PublishEventActivity extends FragmentBaseActivity {
    @Override
    public void init() {

    }

    @Override
    public BaseFragment getAttachFragment() {
        return PublishEventFrag.newInstance(getIntent().getStringExtra("extra_type"));
    }
}
