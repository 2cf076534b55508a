/*
 * Shows one time value split into day, hour, minute and second fields, with the day in a
 * GradientColorTextView. The constructor inflates and binds the layout, and setData fills the four
 * fields.
 */
package com.veldanor.moudle.match.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldanor.R;
import com.veldanor.moudle.mine.view.GradientColorTextView;
import com.dorberel.base.utils.TimeUtils;

public class MatchDetailDataTimeView extends LinearLayout {
    @BindView(R.id.tv_day)
    GradientColorTextView tvDay;
    @BindView(R.id.tv_time_hh)
    TextView tvTimeHh;
    @BindView(R.id.tv_time_mm)
    TextView tvTimeMm;
    @BindView(R.id.tv_time_ss)
    TextView tvTimeSs;

    public MatchDetailDataTimeView(Context context) {
        this(context, null);
    }

    public MatchDetailDataTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_match_detail_data_time, this);
        ButterKnife.bind(this);
    }


    /**
     * Each field comes from a separate TimeUtils call on the same value, so TimeUtils decides the
     * unit and how each part is derived. This must be called after construction, once the fields
     * are bound.
     */
    public void setData( long time){
        tvDay.setText(TimeUtils.getDownDay(time));
        tvTimeHh.setText(TimeUtils.getDownHour(time));
        tvTimeMm.setText(TimeUtils.getDownMin(time));
        tvTimeSs.setText(TimeUtils.getDownSec(time));
    }
}
