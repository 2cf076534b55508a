/*
 * Works through the settings screen in order. A file is written into the cache so the shown size
 * can be checked and then cleared. The version row is tested first with no update and then with a
 * newer server version that starts a download. The agreement and privacy rows open the web page
 * with their URLs, and logout, once confirmed, leaves a guest.
 */
package com.veldanor.moudle.mine;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.mine.act.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: cache, version check, agreement and privacy pages, logout. */
public class SettingJobsTest extends MineTestBase {

    @Test
    public void cacheVersionPagesAndLogout() throws Exception {
        login("13915000701");
        File cache = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "mine-cache.bin"))) {
            // Writes 2048 × 1024 = 2,097,152 bytes, which is 2 MiB, so the shown size falls in
            // 2.00–2.99MB as the pattern requires, as long as the rest of the cache stays under
            // about 1 MiB.
            out.write(new byte[2048 * 1024]);
        }
        FragmentActivity setting = start(SettingActivity.class);
        TextView size = setting.findViewById(R.id.tv_number);
        assertTrue(size.getText().toString(), size.getText().toString().matches("2\\.\\d\\dMB"));
        click(setting.findViewById(R.id.ll_clear));
        // Clearing asks for confirmation first; the cache is only cleared after tv_sure in that
        // dialog.
        click(find(setting, CmDialogFragment.class).getView().findViewById(R.id.tv_sure));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // The same TextView is reread after clearing, so the screen updates it in place to 0.00KB.
        assertEquals("0.00KB", size.getText().toString());

        // Same version as the app: nothing to update.
        click(setting.findViewById(R.id.ll_version));
        // The server's default version equals the app's, so checking gives only the up-to-date
        // toast.
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
        // A newer version with a download URL makes the check offer an update.
        server().setVersion("9.0.0", server().url() + "h5/download");
        try {
            click(setting.findViewById(R.id.ll_version));
            AlertDialog update = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals("发现新版本 V9.0.0", shadowOf(update).getTitle().toString());
            // The positive button queues exactly one request with DownloadManager, which the
            // shadow counts.
            click(update.getButton(DialogInterface.BUTTON_POSITIVE));
            DownloadManager dm = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(1, shadowOf(dm).getRequestCount());
        } finally {
            // Restores the default version in finally, so a failed assertion above does not leave
            // an update offer for later tests.
            server().setVersion("1.3.1", "");
        }

        click(setting.findViewById(R.id.ll_xy));
        Intent page = nextIntent(setting);
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The agreement row opens the web screen with UrlConstant.XY as its url extra; the privacy
        // row does the same with YS.
        assertEquals(UrlConstant.XY, page.getStringExtra("url"));
        click(setting.findViewById(R.id.ll_ys));
        assertEquals(UrlConstant.YS, nextIntent(setting).getStringExtra("url"));

        click(setting.findViewById(R.id.btn_sure));
        // Logout also asks first, and the user manager reports a guest only after tv_sure.
        CmDialogFragment exit = find(setting, CmDialogFragment.class);
        assertTrue(texts(exit.getView()).contains("确定退出当前账号？"));
        click(exit.getView().findViewById(R.id.tv_sure));
        assertTrue(UserMgrImpl.getInstance().isGuest());
    }
}
