/*
 * Supplies a new MyArticleFrag instance from getAttachFragment and leaves init empty, so it adds
 * no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.MyArticleFrag;
import com.dorberel.base.frag.BaseFragment;

public class MyArticleActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new MyArticleFrag();
    }

    @Override
    public void init() {

    }
}
