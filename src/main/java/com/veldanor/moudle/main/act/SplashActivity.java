package com.veldanor.moudle.main.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.main.frag.SplashFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * 启动页 (launcher): hosts SplashFrag, which opens MainActivity and finishes this screen.
 */
public class SplashActivity extends FragmentBaseActivity {

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    public BaseFragment getAttachFragment() {
        return new SplashFrag();
    }

    @Override
    public void init() {
        setSwipeEnabled(false);
    }
}
