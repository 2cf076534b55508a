/*
 * show() does nothing when the fragment has no context; cancel only dismisses the dialog, and the
 * settings screen is started with DEFAULT_SETTINGS_REQ_CODE, so the fragment's onActivityResult
 * sees that code.
 */
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

/**
 * Stand-in for AppSettingsDialog of EasyPermissions (pub.devrel.easypermissions): a dialog with
 * a title and a rationale whose OK button opens this app's page in the system settings (started
 * for a result from the fragment).
 */
public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Fragment mHost;
    private final String mTitle;
    private final String mRationale;

    private AppSettingsDialog(Fragment host, String title, String rationale) {
        mHost = host;
        mTitle = title;
        mRationale = rationale;
    }

    public void show() {
        final Context context = mHost.getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(mTitle)
                .setMessage(mRationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        mHost.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Fragment mHost;
        private String mTitle;
        private String mRationale;

        public Builder(Fragment fragment) {
            mHost = fragment;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            mRationale = rationale;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(mHost, mTitle, mRationale);
        }
    }
}
