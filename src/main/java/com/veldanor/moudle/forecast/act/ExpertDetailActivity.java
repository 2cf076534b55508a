/*
 * Screen that shows one expert's detail by hosting ExpertDetailFrag with the expert code it was
 * started with.
 */
package com.veldanor.moudle.forecast.act;

import com.veldanor.base.FragmentBaseRVActivity;
import com.veldanor.moudle.forecast.frag.ExpertDetailFrag;
import com.dorberel.base.frag.BaseRVFragment;

/**
 * 专家详情
 * ExpertDetailActivity
 */

public class ExpertDetailActivity extends FragmentBaseRVActivity {

    @Override
    public BaseRVFragment getAttachFragment() {
        // The code is read under the fragment's own key constant, so both sides stay in step.
        return ExpertDetailFrag.newInstance(getIntent().getStringExtra(ExpertDetailFrag.EXTRA_EXPERT_CODE));
    }

    @Override
    public void init() {

    }

}
