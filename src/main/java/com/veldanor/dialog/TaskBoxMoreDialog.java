/*
 * Shows a full-screen dialog that lists the reward entries passed to it in a horizontal row and
 * closes on its own after a countdown. The entries travel through the fragment arguments into the
 * adapter built in initView. onCreateView starts a Timer that rewrites the confirm button's label
 * on each tick and dismisses the dialog when it finishes. The confirm button dismisses the dialog
 * at once. mTimer is the only timer reference: it is cancelled before a new one starts and again
 * in onDestroy, so at most one countdown is running.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.dorberel.base.entity.mine.TaskResultEntity;

import java.util.ArrayList;
import java.util.List;

public class TaskBoxMoreDialog extends DialogFragment implements View.OnClickListener {

    private static final String EXTRA_DATA = "extra_data";
    /**
     * Default countdown length, also used when startCountDown gets a zero or negative total; with
     * the one-second interval the label starts at 6 seconds.
     */
    public static final long COUNT_DOWN_TOTAL = 6500;
    private final long COUNT_DOWN_INTERVAL = 1000;
    private TextView tvSure;
    private RecyclerView rvSign;
    private BaseQuickAdapter<TaskResultEntity, BaseViewHolder> mAdapter;
    private Timer mTimer;

    /**
     * The list goes into the fragment arguments rather than a field, so onCreateView can read it
     * again when the system recreates the fragment.
     */
    public static TaskBoxMoreDialog getInstance(ArrayList<TaskResultEntity> signEntity) {
        TaskBoxMoreDialog simpleDialog = new TaskBoxMoreDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_DATA, signEntity);
        simpleDialog.setArguments(bundle);
        return simpleDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.color.transparent);
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // Sizes the dialog window to the full display width and height read above, over a
                // transparent background.
                dialog.getWindow().setLayout(width, height);
                getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Forwards the dialog's dismissal to the fragment's own onDismiss
                        // handling.
                        TaskBoxMoreDialog.this.onDismiss(dialog);
                    }
                });
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View mRootView = inflater.inflate(R.layout.dialog_task_box_more, container, false);
        rvSign = mRootView.findViewById(R.id.rv_sign);
        tvSure = mRootView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        // Reads back the list stored by getInstance; the dialog must be created through
        // getInstance or this lookup has no arguments.
        List<TaskResultEntity> dataList = getArguments().getParcelableArrayList(EXTRA_DATA);

        initView(dataList);
        // The countdown starts only after tvSure is bound, because onTick writes into it.
        startCountDown(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL);

        return mRootView;
    }

    private void initView(List<TaskResultEntity> dataList) {
        mAdapter = new BaseQuickAdapter<TaskResultEntity, BaseViewHolder>(R.layout.item_dialog_task_box_more) {

            @Override
            protected void convert(BaseViewHolder helper, TaskResultEntity entity) {

                ImageView ivBg = helper.getView(R.id.iv_bg);
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvNumber = helper.getView(R.id.tv_number);

                // Type 1 and type 2 each pick their own background image; any other type value
                // sets no image here.
                switch (entity.getType()) {
                    case 1:
                        ivBg.setImageResource(R.mipmap.ic_task_box_kabi);
                        break;
                    case 2:
                        ivBg.setImageResource(R.mipmap.ic_task_box_zs);
                        break;
                }
                tvName.setText(entity.getName());
                // Prefixes the value with a plus sign, e.g. a value of 50 shows as "+50".
                tvNumber.setText(String.format("+%1$s", entity.getValue()));
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSign.setLayoutManager(linearLayoutManager);
        rvSign.setAdapter(mAdapter);
        // Hands the argument list to the adapter after it is attached to the RecyclerView, which
        // then binds each entry through convert.
        mAdapter.setNewData(dataList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }

    /**
     * Restarts the countdown: any running timer is cancelled first, so repeated calls never leave
     * two timers dismissing the dialog.
     */
    public void startCountDown(long millisInFuture, long countDownInterval) {
        if (millisInFuture <= 0) {
            // Only the total is guarded; countDownInterval is passed through unchanged.
            millisInFuture = COUNT_DOWN_TOTAL;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new Timer(millisInFuture, countDownInterval);
        mTimer.start();
    }


    @Override
    public void onDestroy() {
        // Cancelling here keeps a pending onFinish from dismissing a fragment that is already
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private class Timer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with a 6500 ms total the first tick shows 6 seconds
            // and the later ticks count down from there.
            long millis = millisUntilFinished / 1000;
            // Guards against a tick arriving before the view is bound.
            if (tvSure != null) {
                tvSure.setText(String.format("我知道了(%ds)", millis));
            }
        }

        @Override
        public void onFinish() {
            // dismissAllowingStateLoss lets the timer close the dialog even if the fragment's
            // state has already been saved, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    }
}
