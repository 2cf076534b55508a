/*
 * Shows a full-width sheet with four choices and reports the chosen sex code to a caller-supplied
 * callback. The three value options send 0, 1 or 2, cancel sends nothing, and every click then
 * closes the dialog. The callback is set through the chainable setCallback, usually right after
 * getInstance; without one, any click only dismisses.
 */
package com.veldanor.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.veldanor.R;
import com.dorberel.base.utils.ScreenUtils;

/**
 * 更改性别下标框
 */
public class UpdateSexDialogFragment extends DialogFragment implements View.OnClickListener{

    private OnClickCallback callback;

    public UpdateSexDialogFragment() {
    }

    /**
     * Creates the fragment with an empty argument bundle; the callback must be attached afterwards
     * with setCallback.
     */
    public static UpdateSexDialogFragment getInstance() {
        final UpdateSexDialogFragment dialogFragment = new UpdateSexDialogFragment();
        final Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog mDialog = getDialog();
        if (mDialog != null) {
            Window mWindow = mDialog.getWindow();
            if (mWindow != null) {
                mWindow.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams mWindowAttributes = getDialog().getWindow().getAttributes();
                int screensHeight = ScreenUtils.getScreenHeight(getContext());
                int statusHeight = ScreenUtils.getStatusHeight(getContext());
                // Window height is the screen height minus the status bar, e.g. 1920 - 72 = 1848
                // pixels.
                int dialogHeight = screensHeight - statusHeight;
                // A computed height of 0 falls back to MATCH_PARENT.
                mWindowAttributes.height = (dialogHeight == 0 ? WindowManager.LayoutParams.MATCH_PARENT : dialogHeight);
                mWindowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(mWindowAttributes);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_update_sex, container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_no).setOnClickListener(this);
        view.findViewById(R.id.tv_man).setOnClickListener(this);
        view.findViewById(R.id.tv_woman).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // With no callback registered, every button simply closes the dialog.
        if (callback == null) {
            dismiss();
        } else {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    // Cancel reports nothing and falls through to the shared dismiss below.
                    break;
                case R.id.tv_no:
                    callback.update(0);
                    break;
                case R.id.tv_man:
                    callback.update(1);
                    break;
                case R.id.tv_woman:
                    callback.update(2);
                    break;
            }
            dismiss();
        }
    }

    /**
     * Returns this so the call can be chained onto getInstance.
     */
    public UpdateSexDialogFragment setCallback(OnClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public interface OnClickCallback {
        /**
         * Receives 0 for the no option, 1 for the man option and 2 for the woman option.
         */
        void update(int sex);
    }
}
