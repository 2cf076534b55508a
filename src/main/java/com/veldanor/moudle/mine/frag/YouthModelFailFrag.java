/*
 * Static result screen laid out from frag_youth_model_close. Both the back icon and the system
 * back key call ActivityManager to return to MainActivity.
 */
package com.veldanor.moudle.mine.frag;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.main.act.MainActivity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.LayoutRes;

@LayoutRes(resId = R.layout.frag_youth_model_close)
public class YouthModelFailFrag extends BaseFragment {

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {

    }

    @OnClick({R.id.imgBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                ActivityManager.getInstance().backToActivity(MainActivity.class);
                break;
            default:
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // The return to MainActivity is requested first; the flag returned is the base class's.
        ActivityManager.getInstance().backToActivity(MainActivity.class);
        return super.onBackPressedSupport();
    }
}
