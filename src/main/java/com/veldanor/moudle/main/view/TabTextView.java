/*
 * Shows one tab label as two stacked text views with the same text, a plain one and a gradient
 * selected one, and keeps exactly one of them visible. The constructor inflates and binds both
 * children, applies sizes, text and the initial state from XML attributes, and
 * updateSeletedStatues then switches which one is visible.
 */
package com.veldanor.moudle.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.moudle.mine.view.GradientColorNormalTextView;
import com.veldanor.moudle.mine.view.GradientColorTextView;

public class TabTextView extends LinearLayout {
    @BindView(R.id.tv_normal)
    GradientColorNormalTextView tvNormal;
    @BindView(R.id.tv_selected)
    GradientColorTextView tvSelected;

    public TabTextView(Context context) {
        this(context, null);
    }

    public TabTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_tab_textview, this);
        // Binding must follow inflate, since the two children only exist once the layout is added
        // to this view.
        ButterKnife.bind(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TabTextView);
        // Sizes missing from XML fall back to 15sp converted to pixels, e.g. 30px at a scaled
        // density of 2; applying them in PX units below keeps them from being scaled a second
        // time.
        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15.0F, getResources().getDisplayMetrics());
        float sizeSelected = typedArray.getDimension(2, defaultSize);
        float sizeNor = typedArray.getDimension(1, defaultSize);
        boolean select = typedArray.getBoolean(0, false);
        String textStr = typedArray.getString(3);
        typedArray.recycle();

        tvNormal.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeNor);
        tvSelected.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeSelected);
        tvNormal.setText(textStr);
        tvSelected.setText(textStr);

        updateSeletedStatues(select);
    }

    public void updateSeletedStatues(boolean select) {
        // INVISIBLE rather than GONE keeps the hidden child's layout space, so both children still
        // take up room.
        tvSelected.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        tvNormal.setVisibility(select ? View.INVISIBLE : View.VISIBLE);
    }

    public void setTextStr(String str) {
        if (tvNormal != null) {
            tvNormal.setText(str);
        }
        if (tvSelected != null) {
            tvSelected.setText(str);
        }
    }
}
