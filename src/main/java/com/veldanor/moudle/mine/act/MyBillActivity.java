/*
 * Supplies a new MyBillFrag instance from getAttachFragment and leaves init empty, so it adds no
 * setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.MyBillFrag;
import com.dorberel.base.frag.BaseFragment;

public class MyBillActivity extends FragmentBaseActivity {


    @Override
    public BaseFragment getAttachFragment() {
        return new MyBillFrag();
    }

    @Override
    public void init() {

    }
}
