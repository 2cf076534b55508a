/*
 * Hosts the league detail fragment, building it from the league id and type string extras of the
 * launching intent.
 */
package com.veldanor.moudle.data.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.data.frag.DataLeagueDetailFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * 联赛详情
 */
public class DataLeagueDetailActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // A missing extra gives null, which is passed on to the fragment unchanged.
        return DataLeagueDetailFrag.newInstance(getIntent().getStringExtra("extra_league_id"),getIntent().getStringExtra("extra_type"));
    }

    @Override
    public void init() {

    }
}
