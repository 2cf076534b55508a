/*
 * Hosts MatchDataDetailFrag, passing the battle id and type extras from the launching intent, and
 * overrides isFull to return true; init does nothing.
 */
package com.veldanor.moudle.match.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.match.frag.MatchDataDetailFrag;
import com.dorberel.base.frag.BaseFragment;

public class MatchDataDetailActivity extends FragmentBaseActivity {
    @Override public void init() {

    }

    @Override public BaseFragment getAttachFragment() {
        return MatchDataDetailFrag.newInstance(getIntent().getStringExtra(MatchDataDetailFrag.EXTRA_BATTLE_ID),
            getIntent().getStringExtra(MatchDataDetailFrag.EXTRA_TYPE));
    }

    @Override protected boolean isFull() {
        return true;
    }
}
