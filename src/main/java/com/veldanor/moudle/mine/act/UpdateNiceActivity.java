/*
 * Supplies a new UpdateNiceFrag instance from getAttachFragment and leaves init empty, so it adds
 * no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.UpdateNiceFrag;
import com.dorberel.base.frag.BaseFragment;

public class UpdateNiceActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new UpdateNiceFrag();
    }

    @Override
    public void init() {

    }
}
