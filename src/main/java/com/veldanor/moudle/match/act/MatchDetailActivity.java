/*
 * Hosts MatchDetailNewFrag, built from the match id, type and index extras of the launching
 * intent, and records an analytics event through MobclickAgent when init runs.
 */
package com.veldanor.moudle.match.act;

import com.veldanor.R;
import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.match.frag.MatchDetailNewFrag;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.frag.BaseFragment;

public class MatchDetailActivity extends FragmentBaseActivity {
    @Override
    public void init() {
        MobclickAgent.onEvent(MatchDetailActivity.this, getResources().getString(R.string.Match_see));
    }

    @Override
    public BaseFragment getAttachFragment() {
        // A missing extra_index defaults to 0.
        return MatchDetailNewFrag.newInstance(
            getIntent().getStringExtra("extra_match_id"), getIntent().getStringExtra("extra_type"),
            getIntent().getIntExtra("extra_index", 0));
    }
}
