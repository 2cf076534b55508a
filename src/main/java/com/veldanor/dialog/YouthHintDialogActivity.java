/*
 * Shows the youth-mode hint as a dialog-like activity whose root layout stretches to fill the
 * display. The confirm button and any tap on the root layout close it. The youth-mode entry opens
 * YouthModelActivity and then closes this hint, so it does not stay on the back stack beneath that
 * screen.
 */
package com.veldanor.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import com.veldanor.R;
import com.veldanor.moudle.mine.act.YouthModelActivity;

/**
 * 青少年模式弹框
 */
public class YouthHintDialogActivity extends Activity {
    LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_youth_hint);
        linearLayout = (LinearLayout) findViewById(R.id.ll_all);

        //Activity 初始化背景设置
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Minimum height and width are set to the display size so the root covers the whole screen
        // and catches taps anywhere outside the inner content.
        linearLayout.setMinimumHeight(dm.heightPixels);
        linearLayout.setMinimumWidth(dm.widthPixels);

        //点击确定
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击空白区域
        findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //青少年模式
        findViewById(R.id.tv_youth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The activity finishes right after launching, so going back skips the hint.
                startActivity(new Intent(getApplicationContext(), YouthModelActivity.class));
                finish();
            }
        });
    }
}
