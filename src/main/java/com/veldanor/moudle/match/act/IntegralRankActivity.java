/*
 * Hosts IntegralRankFrag, forwarding the league id, league name and type extras from the launching
 * intent under the fragment's own keys, in the order newInstance expects.
 */
package com.veldanor.moudle.match.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.match.frag.IntegralRankFrag;
import com.dorberel.base.frag.BaseFragment;

public class IntegralRankActivity extends FragmentBaseActivity {
    @Override public void init() {

    }

    @Override public BaseFragment getAttachFragment() {
        return IntegralRankFrag.newInstance(getIntent().getStringExtra(IntegralRankFrag.EXTRA_LEAGUES_ID),
            getIntent().getStringExtra(IntegralRankFrag.EXTRA_LEAGUES_NAME), getIntent().getStringExtra(IntegralRankFrag.EXTRA_TYPE));
    }
}
