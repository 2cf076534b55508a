/*
 * Hosts the player detail fragment, built from the player id, type and league id extras of the
 * launching intent.
 */
package com.veldanor.moudle.data.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.data.frag.DataPlayerDetailNewFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * 选手详情
 */
public class DataPlayerDetailActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // Any missing extra reaches the fragment as null.
        return DataPlayerDetailNewFrag.newInstance(getIntent().getStringExtra("extra_player_id")
                ,getIntent().getStringExtra("extra_type")
                ,getIntent().getStringExtra("extra_leagues_id"));
    }

    @Override
    public void init() {

    }
}
