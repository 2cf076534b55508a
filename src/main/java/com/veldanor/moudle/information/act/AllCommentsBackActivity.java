/*
 * Screen that hosts the reply fragment for one comment, built from the infos id and comment id in
 * its launching intent.
 */
package com.veldanor.moudle.information.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.information.frag.AllCommentsBackRelpyFrag;
import com.dorberel.base.frag.BaseFragment;

public class AllCommentsBackActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        // If either extra is missing, it reaches the fragment as null.
        return AllCommentsBackRelpyFrag.newInstance(getIntent().getStringExtra("extra_infos_id"), getIntent().getStringExtra("extra_comment_id"));
    }

    @Override
    public void init() {

    }
}
