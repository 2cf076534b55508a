package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.TaskFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * Screen shell that supplies a new TaskFrag (任务中心); no setup.
 */
public class TaskActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new TaskFrag();
    }

    @Override
    public void init() {

    }
}
