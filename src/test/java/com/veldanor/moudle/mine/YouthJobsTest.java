/*
 * Walks through youth mode. Opening takes a four-digit password typed twice, and a mismatched
 * confirmation is caught on the screen. Closing takes the same password: a wrong one is refused,
 * and the forgot-password page can be reached from the closing screen before the right one is
 * typed. A second test starts the hint screen and checks that both of its buttons finish it.
 */
package com.veldanor.moudle.mine;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.veldanor.R;
import com.veldanor.dialog.YouthHintDialogActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.mine.act.YouthForgetPwdActivity;
import com.veldanor.moudle.mine.act.YouthModeCloseActivity;
import com.veldanor.moudle.mine.act.YouthModeSuccesslActivity;
import com.veldanor.moudle.mine.act.YouthModelActivity;
import com.veldanor.moudle.mine.act.YouthModelClosePwdActivity;
import com.veldanor.moudle.mine.act.YouthSettingPwdActivity;
import com.veldanor.moudle.mine.act.YouthSettingPwdConfirmActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Youth mode: set and confirm a password, turn the mode off with it, forgot password, the hint. */
public class YouthJobsTest extends MineTestBase {

    /**
     * Sets the text and then runs the looper once, so that work posted by the field's listeners,
     * such as enabling the next button, is done before the test checks it.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(1);
    }

    @Test
    public void setConfirmCloseAndForgotPassword() {
        login("13915000801");
        Activity youth = start(YouthModelActivity.class);
        assertTrue(text(youth), text(youth).contains("青少年模式未开启 | 开启青少年模式"));
        click(youth.findViewById(R.id.btn_open));
        Activity set = startNext(youth);
        assertTrue(set instanceof YouthSettingPwdActivity);
        type(set, R.id.edit_pwd, "12");
        // With two digits, next stays disabled; four digits are needed to go on.
        assertTrue(!set.findViewById(R.id.tv_next).isEnabled());
        type(set, R.id.edit_pwd, "1234");
        click(set.findViewById(R.id.tv_next));
        Activity confirm = startNext(set);
        assertTrue(confirm instanceof YouthSettingPwdConfirmActivity);
        // A different confirmation is refused before the server.
        type(confirm, R.id.edit_pwd, "4321");
        // The mismatch is shown in tv_hint instead of a toast, and no next screen is started.
        click(confirm.findViewById(R.id.btn_next));
        assertEquals("两次密码输入密码不一致，请确认", ((TextView) confirm.findViewById(R.id.tv_hint)).getText().toString());
        type(confirm, R.id.edit_pwd, "1234");
        click(confirm.findViewById(R.id.btn_next));
        // Matching passwords turn the mode on and lead to the success screen.
        assertTrue(startNext(confirm) instanceof YouthModeSuccesslActivity);

        youth = start(YouthModelActivity.class);
        // The user manager's flag is already set, and the restarted youth screen shows the mode as
        // on.
        assertTrue(UserMgrImpl.getInstance().isOpenYouthModel());
        assertTrue(text(youth), text(youth).contains("青少年模式已开启 | 关闭青少年模式"));
        click(youth.findViewById(R.id.btn_open));
        Activity close = startNext(youth);
        assertTrue(close instanceof YouthModelClosePwdActivity);
        type(close, R.id.editPwd, "0000");
        click(close.findViewById(R.id.btn_next));
        // A wrong password is refused by toast, and the closing screen stays open.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // Forgot password: the page names the service contacts.
        click(close.findViewById(R.id.tv_up));
        // The forgot page is started from the closing screen, which stays underneath it.
        Activity forgot = startNext(close);
        assertTrue(forgot instanceof YouthForgetPwdActivity);
        assertTrue(text(forgot), text(forgot).contains("忘记密码请联系客服QQ：20000，或发送邮件至：help@example.invalid 申请重置"));

        // The closing screen from before is still usable, so the right password is typed into it.
        type(close, R.id.editPwd, "1234");
        click(close.findViewById(R.id.btn_next));
        assertTrue(startNext(close) instanceof YouthModeCloseActivity);
        youth = start(YouthModelActivity.class);
        // A newly started youth screen shows the mode as off again.
        assertTrue(text(youth), text(youth).contains("青少年模式未开启"));
    }

    @Test
    public void hintLeadsToYouthMode() {
        // Runs without login; the hint screen does not need a user.
        Activity hint = start(YouthHintDialogActivity.class);
        click(hint.findViewById(R.id.tv_youth));
        assertTrue(hint.isFinishing());
        // The youth button finishes the hint and also starts the youth mode screen.
        assertEquals(YouthModelActivity.class.getName(), nextIntent(hint).getComponent().getClassName());
        hint = start(YouthHintDialogActivity.class);
        click(hint.findViewById(R.id.btn_sure));
        // The confirm button only finishes the hint; no next screen is checked.
        assertTrue(hint.isFinishing());
    }
}
