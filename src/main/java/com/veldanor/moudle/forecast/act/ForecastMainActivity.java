/*
 * Forecast main screen that hosts ForecastMainFrag and forwards the intent's intro value to it.
 */
package com.veldanor.moudle.forecast.act;

import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.forecast.frag.ForecastMainFrag;
import com.dorberel.base.frag.BaseFragment;

/**
 * @discrption 预测
 */
public class ForecastMainActivity extends FragmentBaseActivity {
    @Override
    public BaseFragment getAttachFragment() {
        // Defaults to 0 when the extra is absent.
        return ForecastMainFrag.newInstance(getIntent().getIntExtra("extra_intro", 0));
    }

    @Override
    public void init() {
    }
}
