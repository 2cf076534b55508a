/*
 * Builds its list fragment from the int "extra_type" intent extra, which becomes 1 when the intent
 * lacks it. Its init is empty.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseRVActivity;
import com.veldanor.moudle.mine.frag.MyMessageListFrag;
import com.dorberel.base.frag.BaseRVFragment;

public class MyMessageListActivity extends FragmentBaseRVActivity {

    @Override
    public BaseRVFragment getAttachFragment() {
        return MyMessageListFrag.newInstance(getIntent().getIntExtra("extra_type", 1));
    }

    @Override
    public void init() {

    }
}
