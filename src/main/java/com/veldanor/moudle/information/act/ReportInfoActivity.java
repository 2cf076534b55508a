/*
 * Report screen that hosts the report fragment, built from an id and a type read from its
 * launching intent.
 */
package com.veldanor.moudle.information.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.information.frag.ReportInfoFrag;
import com.dorberel.base.frag.BaseFragment;

//举报信息
public class ReportInfoActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // If extra_type is absent, the type defaults to 0; a missing extra_id gives null.
        return ReportInfoFrag.newInstance(getIntent().getStringExtra("extra_id"), getIntent().getIntExtra("extra_type",0));
    }

    @Override
    public void init() {

    }
}
