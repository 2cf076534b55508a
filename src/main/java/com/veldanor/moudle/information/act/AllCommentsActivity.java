/*
 * Screen that hosts a single reply-list fragment for comments, passing the infos id from its
 * launching intent.
 */
package com.veldanor.moudle.information.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.information.frag.AllCommentsRelpyFrag;
import com.dorberel.base.frag.BaseFragment;

public class AllCommentsActivity extends FragmentBaseActivity{

    @Override
    public BaseFragment getAttachFragment() {
        // If extra_infos_id is missing, getStringExtra returns null and the fragment gets null.
        return AllCommentsRelpyFrag.newInstance(getIntent().getStringExtra("extra_infos_id"));
    }

    @Override
    public void init() {

    }
}
