/*
 * Hosts the newer league detail fragment, passing it the league id, name, type and starting index
 * taken from the launching intent.
 */
package com.veldanor.moudle.data.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.data.frag.DataLeagueDetailNewFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * 联赛详情
 */
public class DataLeagueDetailNewActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // Without an extra_index extra the fragment starts at index 0.
        return DataLeagueDetailNewFrag.newInstance(getIntent().getStringExtra("extra_leagues_id"),getIntent().getStringExtra("extra_leagues_name"),getIntent().getStringExtra("extra_type"),getIntent().getIntExtra("extra_index",0));
    }

    @Override
    public void init() {

    }
}
