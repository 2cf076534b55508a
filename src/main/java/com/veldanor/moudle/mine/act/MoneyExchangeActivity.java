/*
 * Supplies a new MoneyExchangeFrag instance from getAttachFragment and leaves init empty, so it
 * adds no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.MoneyExchangeFrag;
import com.dorberel.base.frag.BaseFragment;

public class MoneyExchangeActivity extends FragmentBaseActivity {


    @Override
    public BaseFragment getAttachFragment() {
        return new MoneyExchangeFrag();
    }

    @Override
    public void init() {

    }
}
