/*
 * Supplies a new MyMoneyFrag instance from getAttachFragment and leaves init empty, so it adds no
 * setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.MyMoneyFrag;
import com.dorberel.base.frag.BaseFragment;

public class MyMoneyActivity extends FragmentBaseActivity {
    @Override
    public BaseFragment getAttachFragment() {
        return new MyMoneyFrag();
    }

    @Override
    public void init() {
    }
}
