/*
 * Supplies a new KBRankFrag from getAttachFragment and overrides isFull to return true. Its init
 * is empty, so it adds no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.KBRankFrag;
import com.dorberel.base.frag.BaseFragment;

public class KBRankActivity extends FragmentBaseActivity {


    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    public BaseFragment getAttachFragment() {
        return new KBRankFrag();
    }

    @Override
    public void init() {

    }
}
