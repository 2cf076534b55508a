/*
 * Shows an update prompt built from a VersionEntity.VersionBean and a force flag. Both are passed
 * through fragment arguments, so they are restored when the system recreates the fragment; the
 * listener field is not. newInstance packs the arguments, and onCreateDialog reads them back to
 * build an AlertDialog. The listener set with setOnUpdateClickListener receives the version when
 * the positive button is pressed.
 */
package com.dorberel.base.utils.update;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;

import com.dorberel.base.entity.VersionEntity;

/**
 * 版本更新提示框：显示新版本号和更新说明。强制更新("1")时不能取消，点"立即更新"后也不关闭
 */
public class UpdateDialogFragment extends DialogFragment {

    private static final String ARG_VERSION = "arg_version";
    private static final String ARG_IS_FORCE = "arg_is_force";

    private OnUpdateClickListener onUpdateClickListener;

    public static UpdateDialogFragment newInstance(VersionEntity.VersionBean version, String isForce) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VERSION, version);
        bundle.putString(ARG_IS_FORCE, isForce);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnUpdateClickListener(OnUpdateClickListener listener) {
        this.onUpdateClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final VersionEntity.VersionBean version = (VersionEntity.VersionBean) getArguments().getSerializable(ARG_VERSION);
        // Only the exact string "1" means forced; null or any other value allows cancelling.
        final boolean isForce = "1".equals(getArguments().getString(ARG_IS_FORCE));
        // Blocks back-key cancellation when forced; touches outside the dialog are handled
        // separately on the dialog below.
        setCancelable(!isForce);

        // A missing version shows an empty version code and the fallback message.
        String verCode = version == null ? "" : version.getVer_code();
        String content = version == null ? null : version.getContent();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("发现新版本 V" + (verCode == null ? "" : verCode))
                .setMessage(TextUtils.isEmpty(content) ? "有新版本可以更新" : content)
                .setPositiveButton("立即更新", null);
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(!isForce);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Buttons only exist once the dialog is shown, so the click handler is attached
                // here, replacing the default dismissing one.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onUpdateClickListener != null) {
                            onUpdateClickListener.onUpdateClick(version);
                        }
                        if (!isForce) {
                            dismiss();
                        }
                    }
                });
            }
        });
        return dialog;
    }

    public interface OnUpdateClickListener {
        void onUpdateClick(VersionEntity.VersionBean dto);
    }
}
