/*
 * Hosts the team detail fragment, built from the team id, type and league id extras of the
 * launching intent.
 */
package com.veldanor.moudle.data.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.data.frag.DataTeamDetailNewFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * 战队详情
 */
public class DataTeamDetailActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // Any missing extra reaches the fragment as null.
        return DataTeamDetailNewFrag.newInstance(getIntent().getStringExtra("extra_team_id")
                ,getIntent().getStringExtra("extra_type")
                ,getIntent().getStringExtra("extra_leagues_id"));
    }

    @Override
    public void init() {

    }
}
