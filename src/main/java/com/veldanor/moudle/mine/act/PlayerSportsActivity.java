/*
 * Supplies a new PlayerSportsFrag instance from getAttachFragment and leaves init empty, so it
 * adds no setup of its own.
 */
package com.veldanor.moudle.mine.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.mine.frag.PlayerSportsFrag;
import com.dorberel.base.frag.BaseFragment;

public class PlayerSportsActivity extends FragmentBaseActivity {

    @Override
    public BaseFragment getAttachFragment() {
        return new PlayerSportsFrag();
    }

    @Override
    public void init() {

    }
}
