/*
 * Supplies a new MyAttentionFrag, typed as a BaseRVFragment, from getAttachFragment and leaves
 * init empty, adding no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseRVActivity;
import com.veldanor.moudle.mine.frag.MyAttentionFrag;
import com.dorberel.base.frag.BaseRVFragment;

public class MyAttentionActivity extends FragmentBaseRVActivity {

    @Override
    public BaseRVFragment getAttachFragment() {
        return new MyAttentionFrag();
    }

    @Override
    public void init() {

    }
}
