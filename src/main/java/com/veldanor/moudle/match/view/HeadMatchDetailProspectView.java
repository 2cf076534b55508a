/*
 * Inflates the head_match_detail_prospect_new layout as children of this LinearLayout and runs
 * ButterKnife binding when constructed; the one-argument constructor delegates with a null
 * attribute set, and setData's body has no statements.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.veldanor.R;
import com.dorberel.base.entity.match.MatchDetailProspectNewEntity;

/**
 * 赛事预测
 */
public class HeadMatchDetailProspectView extends LinearLayout {

    public HeadMatchDetailProspectView(Context context) {
        this(context, null);
    }

    public HeadMatchDetailProspectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.head_match_detail_prospect_new, this);
        ButterKnife.bind(this);
    }

    public void setData(MatchDetailProspectNewEntity item) {

    }
}
