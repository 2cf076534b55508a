/*
 * Reuses DataFrag's tab page with its own layout: it sets the two tab labels and selects the LOL
 * tab, then runs DataFrag's init. newPage supplies a DataChildNewFrag for each game type.
 */
package com.veldanor.moudle.main.frag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.veldanor.R;
import com.dorberel.base.utils.LayoutRes;

/**
 * 资料 (底部第三个tab): DataFrag's LOL ("1") and 王者荣耀 ("2") pages, each a DataChildNewFrag.
 */
@LayoutRes(resId = R.layout.frag_data_new)
public class DataNewFrag extends DataFrag {

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        tvLol.setTextStr("英雄联盟");
        tvKpl.setTextStr("王者荣耀");
        tvLol.updateSeletedStatues(true);
        tvKpl.updateSeletedStatues(false);
        // The labels and the starting selection are set before DataFrag's own init runs.
        super.init(contentView, savedInstanceState);
    }

    @Override
    protected Fragment newPage(String type) {
        // type is the game code DataFrag asks for, passed on to the child page.
        return DataChildNewFrag.newInstance(type);
    }
}
