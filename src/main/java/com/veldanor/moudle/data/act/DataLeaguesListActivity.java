/*
 * Hosts the league list fragment for the type string carried in the launching intent's extra_type
 * extra.
 */
package com.veldanor.moudle.data.act;

import com.veldanor.base.FragmentBaseRVActivity;
import com.veldanor.moudle.data.frag.DataLeaguesListFrag;
import com.dorberel.base.frag.BaseRVFragment;

/**
 * 联赛列表页
 */
public class DataLeaguesListActivity extends FragmentBaseRVActivity {

    @Override
    public BaseRVFragment getAttachFragment() {
        return DataLeaguesListFrag.newInstance(getIntent().getStringExtra("extra_type"));
    }

    @Override
    public void init() {

    }
}
