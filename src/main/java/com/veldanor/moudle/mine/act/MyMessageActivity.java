/*
 * Builds its fragment from the int "extra_type" intent extra, which becomes 0 when the intent
 * lacks it. In init it records a MobclickAgent analytics event whose id is the Message_page string
 * resource.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.R;
import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.MyMessageFrag;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.frag.BaseFragment;

public class MyMessageActivity extends FragmentBaseActivity {
    @Override
    public BaseFragment getAttachFragment() {
        return MyMessageFrag.newInstance(getIntent().getIntExtra("extra_type", 0));
    }

    @Override
    public void init() {
        MobclickAgent.onEvent(this, getResources().getString(R.string.Message_page));
    }
}
