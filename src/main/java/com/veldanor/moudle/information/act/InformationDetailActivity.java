/*
 * Hosts InformationDetailNewFrag and passes it the news id read from the intent under
 * InformationDetailFrag's EXTRA_INFOS_ID key.
 */
package com.veldanor.moudle.information.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.information.frag.InformationDetailFrag;
import com.veldanor.moudle.information.frag.InformationDetailNewFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * 资讯详情: every caller puts the news id as "extra_infos_id".
 */
public class InformationDetailActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // A missing extra gives null, which is passed on unchanged.
        return InformationDetailNewFrag.newInstance(getIntent().getStringExtra(InformationDetailFrag.EXTRA_INFOS_ID));
    }

    @Override
    public void init() {

    }
}
