/*
 * Supplies a new BusinessFrag instance from getAttachFragment and leaves init empty, so it adds no
 * setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.BusinessFrag;
import com.dorberel.base.frag.BaseFragment;

public class BusinessActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new BusinessFrag();
    }

    @Override
    public void init() {

    }
}
