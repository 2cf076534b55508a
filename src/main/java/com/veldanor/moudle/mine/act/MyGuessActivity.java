/*
 * Supplies a new MyGuessFrag instance from getAttachFragment and leaves init empty, so it adds no
 * setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.MyGuessFrag;
import com.dorberel.base.frag.BaseFragment;

public class MyGuessActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new MyGuessFrag();
    }

    @Override
    public void init() {

    }
}
