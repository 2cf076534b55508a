/*
 * Screen that hosts the information list fragment, creating a new instance with no arguments.
 */
package com.veldanor.moudle.information.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.information.frag.InformationListFrag;
import com.dorberel.base.frag.BaseFragment;

public class InformationListActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // No intent extras are read.
        return new InformationListFrag();
    }

    @Override
    public void init() {

    }
}
