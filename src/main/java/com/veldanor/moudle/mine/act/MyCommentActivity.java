/*
 * Supplies a new MyCommentFrag, typed as a BaseRVFragment, from getAttachFragment and leaves init
 * empty, adding no setup.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseRVActivity;
import com.veldanor.moudle.mine.frag.MyCommentFrag;
import com.dorberel.base.frag.BaseRVFragment;

public class MyCommentActivity extends FragmentBaseRVActivity {

    @Override
    public BaseRVFragment getAttachFragment() {
        return new MyCommentFrag();
    }

    @Override
    public void init() {

    }
}
