package com.veldanor.moudle.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberel.base.entity.login.UserEntity;
import com.luck.picture.lib.PictureSelector;
import com.veldanor.R;
import com.veldanor.dialog.UpdateSexDialogFragment;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.act.UpdateNiceActivity;
import com.veldanor.moudle.mine.act.UserInfoActivity;
import com.veldanor.repo.ZMRepo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User info: avatar picked and uploaded, nickname, sex. */
public class UserInfoJobsTest extends MineTestBase {

    /** The user as the server has it now (a frame may be due first: the clock moves on). */
    static UserEntity serverUser() {
        UserEntity[] out = new UserEntity[1];
        ZMRepo.getInstance().getMineRepo().getUserDetail().subscribe(u -> out[0] = u, e -> { throw new AssertionError(e); });
        for (int i = 0; i < 10 && out[0] == null; i++) {
            idle(1);
        }
        return out[0];
    }

    @Test
    public void avatarNicknameAndSex() throws Exception {
        login("13915000201");
        FragmentActivity info = start(UserInfoActivity.class);
        assertTrue(text(info), text(info).contains("用户0201") && text(info).contains("保密"));
        assertEquals(View.GONE, info.findViewById(R.id.loading_view).getVisibility());

        // Avatar: a path whose file is gone is refused, and the spinner does not stay.
        PictureSelector.offerFiles(new File(info.getCacheDir(), "gone.png").getPath());
        click(info.findViewById(R.id.iv_head));
        for (int i = 0; i < 50 && !"文件不存在".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, info.findViewById(R.id.loading_view).getVisibility());

        // Avatar: the picker hands back a file, the screen uploads it.
        File head = File.createTempFile("head", ".png");
        try (FileOutputStream out = new FileOutputStream(head)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureSelector.offerFiles(head.getPath());
        click(info.findViewById(R.id.iv_head));
        for (int i = 0; i < 50 && info.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertEquals(View.GONE, info.findViewById(R.id.loading_view).getVisibility());
        assertTrue(serverUser().getUser_pic().contains("upload/"));

        // Nickname: empty and one-letter names are caught before the server; a good one is saved.
        click(info.findViewById(R.id.ll_nice));
        Activity nice = startNext(info);
        assertTrue(nice instanceof UpdateNiceActivity);
        click(nice.findViewById(R.id.btn_sure));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) nice.findViewById(R.id.edit_name)).setText("a");
        click(nice.findViewById(R.id.btn_sure));
        assertEquals("请输入至少两位数的昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) nice.findViewById(R.id.edit_name)).setText("新昵称 0201!");
        assertEquals("新昵称0201", ((EditText) nice.findViewById(R.id.edit_name)).getText().toString());
        click(nice.findViewById(R.id.btn_sure));
        assertTrue(nice.isFinishing());
        assertEquals("新昵称0201", serverUser().getUser_name());
        assertEquals("新昵称0201", UserMgrImpl.getInstance().getUser().getUser_name());

        // Sex: the dialog's choice goes to the server and shows on the screen.
        click(info.findViewById(R.id.ll_sex));
        UpdateSexDialogFragment sex = find(info, UpdateSexDialogFragment.class);
        click(sex.getView().findViewById(R.id.tv_woman));
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("女", serverUser().getUser_sex());
    }
}
