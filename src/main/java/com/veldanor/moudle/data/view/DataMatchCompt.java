/*
 * Inflates item_data_match into itself and binds views with ButterKnife. setData returns at once
 * for a null item and sets no view.
 */
package com.veldanor.moudle.data.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.data.DataFirstEntity;

public class DataMatchCompt extends LinearLayout {


    public DataMatchCompt(Context context) {
        this(context, null);
    }

    public DataMatchCompt(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.item_data_match, this);
        ButterKnife.bind(this);
    }

    public void setData(DataFirstEntity item, boolean isFirst) {
        if (item == null) return;


    }
}
