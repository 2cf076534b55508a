/*
 * Shows a header with three spinner-style selectors for leagues, time and status. It relays taps
 * on them to one OnCallback. The host can set each selector's text and arrow state, enable or
 * disable each one, and read the selector views through getters. All three start disabled, so the
 * host has to call the updateEnable methods before taps do anything.
 */
package com.veldanor.moudle.forecast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.main.view.MySpinnerView;

public class HeadMatchChildListView extends LinearLayout {
    @BindView(R.id.view_select_leagues)
    MySpinnerView viewSelectLeagues;
    @BindView(R.id.view_select_time)
    MySpinnerView viewSelectTime;
    @BindView(R.id.view_select_status)
    MySpinnerView viewSelectStatus;

    private OnCallback onCallback;

    public HeadMatchChildListView(Context context) {
        this(context, null);
    }

    public HeadMatchChildListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.head_match_child_list_view, this);
        ButterKnife.bind(this);

        // Disabled views don't run their click listeners, so onClick can't fire for a selector
        // until its updateEnable method passes true.
        viewSelectLeagues.setEnabled(false);
        viewSelectTime.setEnabled(false);
        viewSelectStatus.setEnabled(false);
    }

    public void setLeaguesClick(boolean isClick) {
        // Passes the flag straight to the selector; this class keeps no state of its own for it.
        viewSelectLeagues.updateDownImg(isClick);
    }

    public void setTimesClick(boolean isClick) {
        viewSelectTime.updateDownImg(isClick);
    }

    public void setStatusClick(boolean isClick) {
        viewSelectStatus.updateDownImg(isClick);
    }

    public void setLeaguesText(String text) {
        viewSelectLeagues.setText(text);
    }

    public void setTimeText(String text) {
        viewSelectTime.setText(text);
    }

    public void setStatusText(String text) {
        viewSelectStatus.setText(text);
    }

    /**
     * Hands out the bound view itself, so the caller can change it directly without going through
     * this class.
     */
    public MySpinnerView getViewSelectLeagues() {
        return viewSelectLeagues;
    }

    public MySpinnerView getViewSelectTime() {
        return viewSelectTime;
    }

    public MySpinnerView getViewSelectStatus() {
        return viewSelectStatus;
    }

    public void updateEnableLeagues(boolean isEnable) {
        viewSelectLeagues.setEnabled(isEnable);
    }

    public void updateEnableTime(boolean isEnable) {
        viewSelectTime.setEnabled(isEnable);
    }

    public void updateEnableStatus(boolean isEnable) {
        viewSelectStatus.setEnabled(isEnable);
    }

    /**
     * ButterKnife wires all three ids to this single method, and the switch below sends each id to
     * its own callback method.
     */
    @OnClick({R.id.view_select_leagues, R.id.view_select_time, R.id.view_select_status})
    public void onClick(View view) {
        // Taps that come before setOnCallback, or after it is given null, are dropped without
        // error.
        if (onCallback == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.view_select_leagues:
                onCallback.onLeagues();
                break;
            case R.id.view_select_time:
                onCallback.onTimes();
                break;
            case R.id.view_select_status:
                onCallback.onStatues();
                break;
        }
    }

    /**
     * Only one callback is kept; a second call replaces the first.
     */
    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * The host implements this to react to each selector being tapped, in the order the taps
     * arrive.
     */
    public interface OnCallback {

        void onLeagues();

        void onTimes();

        void onStatues();

    }
}
