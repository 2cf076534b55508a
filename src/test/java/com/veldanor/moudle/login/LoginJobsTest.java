/*
 * Walks login-related work through the real screens: code and password login from the Mine tab,
 * refusal of one-tap and third-party login, phone binding, password reset, logout from settings,
 * binding an inviter from clipboard text and sharing from the sign dialog. SMS codes are taken
 * from server().smsCode after a screen's own get-code button has asked for one. A wrong code is
 * built by picking whichever of 000000 or 111111 differs from the real code. The last test uses
 * small fragment subclasses declared here to count onLogin calls across detach, attach and remove.
 */
package com.veldanor.moudle.login;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.mine.SignEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.veldanor.AppTestBase;
import com.veldanor.R;
import com.veldanor.app.LotteryApplition;
import com.veldanor.dialog.SignDialog;
import com.veldanor.moudle.forecast.act.ForecastArticleDetailActivity;
import com.veldanor.moudle.login.act.BindPhoneActivity;
import com.veldanor.moudle.login.act.ForgetPwdActivity;
import com.veldanor.moudle.login.act.LoginActivity;
import com.veldanor.moudle.login.frag.BindPhoneFrag;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.frag.MineFrag;
import com.veldanor.moudle.mine.frag.MyCommentFrag;
import com.veldanor.moudle.mine.act.SettingActivity;
import com.veldanor.repo.ZMRepo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, binding, password reset, logout and sharing, reached from the Mine tab as a user does,
 * against the server stand-in. Phone numbers 1390009xxxx belong to this class.
 */
public class LoginJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- helpers

    private static MineFrag mineTab(MainActivity main) {
        // Opens the Mine tab through its bottom entry, then looks the fragment up in every nested
        // fragment manager.
        click(main.findViewById(R.id.ll_profile));
        return find(main.getSupportFragmentManager().getFragments(), MineFrag.class);
    }

    /**
     * Depth-first through each fragment and its child fragments; the first instance of cls wins,
     * and the result is null when there is none.
     */
    private static <T> T find(List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) return cls.cast(f);
            T in = find(f.getChildFragmentManager().getFragments(), cls);
            if (in != null) return in;
        }
        return null;
    }

    /** The first view under root whose own text is the given one. */
    private static View withText(View root, String text) {
        // Unlike the visibility-aware search in the news tests, this one also matches views that
        // are hidden.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Main screen -> Mine tab -> tap the header as a guest: one-tap refuses, the code login opens. */
    private static Activity loginScreen(MainActivity main) {
        MineFrag mine = mineTab(main);
        // Tapping the header as a guest is what requests the login screen here.
        click(mine.getView().findViewById(R.id.iv_bg));
        Activity login = startNext(main);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** The code login as UserMgrImpl opens it for a guest: one-tap refuses, LoginActivity starts. */
    private static Activity loginScreen() {
        // Precondition: a guest. The intent the application was asked to start is used, so the
        // test checks that the login screen was really requested.
        assertFalse(UserMgrImpl.getInstance().isLogin());
        Intent next = shadowOf(LotteryApplition.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = start(next);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    /** Asks for a code on the screen's own button and returns it. */
    private static String askCode(Activity a, String tel) {
        type(a, R.id.edit_phone, tel);
        click(a.findViewById(R.id.tv_get_code));
        // The code comes from the server's record for this number, and the button tap must happen
        // first so that there is a record.
        return server().smsCode(tel);
    }

    private static List<SignEntity> signWeek() {
        List<List<SignEntity>> out = new java.util.ArrayList<>();
        // Errors fail the test, and if nothing was emitted out.get(0) throws, so an empty answer
        // cannot pass silently.
        ZMRepo.getInstance().getMineRepo().userSignLog().subscribe(l -> out.add(l.getData()), e -> { throw new AssertionError(e); });
        idle();
        return out.get(0);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void codeLoginFromMineTabShowsTheUser() {
        MainActivity main = start(MainActivity.class);
        MineFrag mine = mineTab(main);
        assertTrue(texts(mine.getView()).contains("未登录"));
        Activity login = loginScreen(main);

        String code = askCode(login, "13900090001");
        TextView getCode = login.findViewById(R.id.tv_get_code);
        assertNotNull(code);
        assertFalse(getCode.isEnabled());
        // The countdown starts at 59 and the button stays disabled while it runs.
        assertEquals("重新发送(59)", getCode.getText().toString());

        type(login, R.id.edit_code, code);
        // The login button becomes enabled once a code is typed.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login.findViewById(R.id.btn_login));

        assertTrue(login.isFinishing());
        assertEquals("13900090001", UserMgrImpl.getInstance().getUser().getUser_tel());
        List<String> shown = texts(mine.getView());
        // The shown name ends in the number's last four digits: 13900090001 shows a name ending in
        // 0001.
        assertTrue(shown.toString(), shown.contains("用户0001"));
        assertFalse(shown.contains("未登录"));
    }

    @Test
    public void codeLoginRefusesEmptyPhoneEmptyCodeAndWrongCode() {
        Activity login = loginScreen();
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入手机号", toast());
        // A refused request does not start the countdown, so the button stays enabled.
        assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());

        // Only 7 digits, which the screen's format check refuses.
        type(login, R.id.edit_phone, "1390009");
        click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号", toast());
        assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());

        String code = askCode(login, "13900090002");
        TextView getCode = login.findViewById(R.id.tv_get_code);
        assertFalse(getCode.isEnabled());
        // 61 seconds outlasts the countdown that began at 59, after which the button is enabled
        // again with its plain label.
        idle(61);
        assertTrue(getCode.isEnabled());
        assertEquals("重新发送", getCode.getText().toString());
        click(login.findViewById(R.id.btn_login));
        // The code field is still empty here, so the login is refused before any server call.
        assertEquals("请输入邀请码", toast());

        // Whichever of the two fixed values differs from the real code, so it is always wrong.
        type(login, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.btn_login));
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        assertTrue(UserMgrImpl.getInstance().isGuest());
    }

    @Test
    public void passwordLoginWithTheRightPasswordOnly() {
        String tel = "13900090003";
        // Sets a password before the screen opens: a code of type 4 is requested, then used to
        // change the password; an error on the code request is ignored.
        ZMRepo.getInstance().getMineRepo().getSmsCode(tel, "4").subscribe(r -> { }, e -> { });
        ZMRepo.getInstance().getMineRepo().updatePwd(tel, "secret123", server().smsCode(tel))
                .subscribe(r -> { }, e -> { throw new AssertionError(e); });
        idle();

        Activity login = loginScreen();
        // Switching to account login shows the password row and hides the code row.
        click(login.findViewById(R.id.ll_account_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_pwd).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.ll_code).getVisibility());
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());

        type(login, R.id.edit_phone, tel);
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", toast());
        type(login, R.id.edit_pwd, "wrong1234");
        click(login.findViewById(R.id.btn_login));
        assertEquals("账号或密码错误", toast());
        // A wrong password leaves the app as a guest.
        assertTrue(UserMgrImpl.getInstance().isGuest());

        type(login, R.id.edit_pwd, "secret123");
        click(login.findViewById(R.id.btn_login));
        assertTrue(login.isFinishing());
        assertEquals(tel, UserMgrImpl.getInstance().getUser().getUser_tel());
    }

    @Test
    public void oneTapAndThirdPartyRefuseAndCodeLoginStaysOffered() {
        Activity login = loginScreen();
        // One-tap login is tried first, then the two third-party icons, each refused with the same
        // error toast.
        click(login.findViewById(R.id.iv_phone));
        click(login.findViewById(R.id.iv_wechat));
        assertEquals("出错了", toast());
        // Reset so the second check cannot be met by the first toast.
        ShadowToast.reset();
        click(login.findViewById(R.id.iv_qq));
        assertEquals("出错了", toast());

        assertFalse(login.isFinishing());
        assertTrue(UserMgrImpl.getInstance().isGuest());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_code).getVisibility());
        String code = askCode(login, "13900090004");
        type(login, R.id.edit_code, code);
        click(login.findViewById(R.id.btn_login));
        assertTrue(login.isFinishing());
        assertFalse(UserMgrImpl.getInstance().isGuest());
    }

    @Test
    public void bindPhoneWithSmsCode() {
        // Type 1 with an openid opens the bind screen.
        Intent intent = new Intent(LotteryApplition.getInstance(), BindPhoneActivity.class)
                .putExtra(BindPhoneFrag.EXTRA_TYPE, 1).putExtra(BindPhoneFrag.EXTRA_OPENID, "openid-9");
        Activity bind = start(intent);
        String tel = "13900090005";
        String code = askCode(bind, tel);
        assertFalse(bind.findViewById(R.id.tv_get_code).isEnabled());

        // No code typed yet, so the screen asks for one.
        click(bind.findViewById(R.id.btn_update_pwd));
        assertEquals("请输入验证码", toast());
        type(bind, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(bind.findViewById(R.id.btn_update_pwd));
        assertEquals("验证码错误", toast());
        assertTrue(UserMgrImpl.getInstance().isGuest());

        // A fresh code is requested before the second try.
        code = askCode(bind, tel);
        type(bind, R.id.edit_code, code);
        click(bind.findViewById(R.id.btn_update_pwd));
        assertEquals("绑定成功", toast());
        assertEquals(tel, UserMgrImpl.getInstance().getUser().getUser_tel());
    }

    @Test
    public void forgetPasswordFromLoginScreenSetsANewOne() {
        Activity login = loginScreen();
        // This view opens the forgotten-password screen.
        click(login.findViewById(R.id.tv_forecast));
        Activity forget = startNext(login);
        assertTrue(forget instanceof ForgetPwdActivity);
        assertTrue(text(forget).contains("忘记密码"));

        String tel = "13900090006";
        String code = askCode(forget, tel);
        type(forget, R.id.edit_code, code);
        // Six characters is below the 8 to 16 range, so the request stops before the mismatch
        // check.
        type(forget, R.id.edit_pwd, "short1");
        type(forget, R.id.edit_pwd_affirm, "short1");
        click(forget.findViewById(R.id.btn_update_pwd));
        assertEquals("请输入8-16位的密码", toast());
        type(forget, R.id.edit_pwd, "newpass99");
        click(forget.findViewById(R.id.btn_update_pwd));
        assertEquals("两次密码输入不一致！", toast());

        type(forget, R.id.edit_pwd_affirm, "newpass99");
        type(forget, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        click(forget.findViewById(R.id.btn_update_pwd));
        assertEquals("验证码错误", toast());
        assertFalse(forget.isFinishing());

        // A fresh code is asked for and typed in one step, since the earlier attempt used a wrong
        // one.
        type(forget, R.id.edit_code, askCode(forget, tel));
        click(forget.findViewById(R.id.btn_update_pwd));
        assertEquals("修改密码成功", toast());
        assertTrue(forget.isFinishing());
        // the new password is the one the server now takes
        Object[] user = new Object[1];
        // A direct repository login with the new password confirms that the server stored it.
        ZMRepo.getInstance().getMineRepo().login(tel, "newpass99").subscribe(u -> user[0] = u, e -> { });
        idle();
        assertNotNull(user[0]);
    }

    @Test
    public void logoutFromSettingsShowsTheGuestState() {
        MainActivity main = start(MainActivity.class);
        MineFrag mine = mineTab(main);
        UserEntity user = login("13900090007");
        // Login sets the push alias from the user's alias fields; logout below must remove it.
        assertEquals(user.getUmeng_alias(), LotteryApplition.getInstance().getPushAgent().getAlias(user.getAlias_type()));
        assertTrue(texts(mine.getView()).contains("用户0007"));

        RecyclerView rows = mine.getView().findViewById(R.id.rv_list);
        View setting = null;
        // Scans the visible rows for the settings entry; the last row whose texts match is kept.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("设置")) setting = rows.getChildAt(i);
        }
        click(setting);
        FragmentActivity settings = (FragmentActivity) startNext(main);
        assertTrue(settings instanceof SettingActivity);
        click(settings.findViewById(R.id.btn_sure));
        // The confirm dialog is a DialogFragment on the settings screen; its confirm button
        // finishes the logout.
        DialogFragment ask = find(settings.getSupportFragmentManager().getFragments(), DialogFragment.class);
        click(ask.getDialog().getWindow().getDecorView().findViewById(R.id.tv_sure));

        assertTrue(UserMgrImpl.getInstance().isGuest());
        // After logout the token is the empty string, not null.
        assertEquals("", UserMgrImpl.getInstance().getToken());
        assertTrue(settings.isFinishing());
        assertNull(LotteryApplition.getInstance().getPushAgent().getAlias(user.getAlias_type()));
        List<String> shown = texts(mine.getView());
        assertTrue(shown.toString(), shown.contains("未登录"));
        assertFalse(shown.contains("用户0007"));
    }

    @Test
    public void inviteTextOnTheClipboardBindsTheInviterAtLogin() {
        // The inviter's invite code is needed for the clipboard text below; the second number
        // becomes the invited user.
        UserEntity inviter = login("13900090021");
        login("13900090022");
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A text that names no code starts the main page without a bind, and is cleared.
        clip.setPrimaryClip(ClipData.newPlainText(null, "邀请#*#abc#@#"));
        MainActivity main = start(MainActivity.class);
        assertTrue(texts(main.getWindow().getDecorView()).contains("首页"));
        // The clipboard is cleared even though no bind took place.
        assertEquals("", clip.getText().toString());
        // A whole invite text, read at the next login, binds its inviter.
        clip.setPrimaryClip(ClipData.newPlainText(null, "邀请#*#abc#@#" + inviter.getInvite_code() + "#*#"));
        login("13900090022");
        assertEquals("", clip.getText().toString());
        // The next login returns the user with invite_user set to the inviter's user code.
        assertEquals(inviter.getUser_code(), login("13900090022").getInvite_user());
    }

    @Test
    public void shareFromSignDialogUsesTheServersShareInfo() {
        // The zone is saved so the finally block can restore it for later tests.
        TimeZone zone = TimeZone.getDefault();
        // a make-up day (shared before it is signed) exists on every day but Monday
        if (LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY) {
            // Etc zones have inverted signs, so these are UTC+14 and UTC-12; they are 26 hours
            // apart, so at most one of them is on a Monday, and the first one that is not becomes
            // the default.
            TimeZone.setDefault(TimeZone.getTimeZone(
                    LocalDate.now(ZoneId.of("Etc/GMT-14")).getDayOfWeek() != DayOfWeek.MONDAY ? "Etc/GMT-14" : "Etc/GMT+12"));
        }
        try {
            login("13900090008");
            MainActivity main = start(MainActivity.class);
            MineFrag mine = mineTab(main);
            click(mine.getView().findViewById(R.id.tv_sign));
            SignDialog sign = find(main.getSupportFragmentManager().getFragments(), SignDialog.class);
            String day = null;
            // The first day with status 2 in the week log is the day the make-up tap will fill.
            for (SignEntity e : signWeek()) if (day == null && e.getStatus() == 2) day = e.getCode();
            View makeUp = withText(sign.getDialog().getWindow().getDecorView(), "补签");
            click(makeUp);

            ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            // The first entry of the share board picks the platform asserted below.
            board.clickOnItem(0);
            idle();

            ShareAction.Shared shared = ShareAction.getLastShared();
            assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
            assertEquals("一起来看电竞比赛", shared.title);
            assertEquals("赛程、数据、专家预测都在这里", shared.text);
            assertTrue(shared.url, shared.url.startsWith(server().url()) && shared.url.endsWith("h5/share"));
            // after the share the make-up day is signed (type 5 -> signLog)
            for (SignEntity e : signWeek()) if (e.getCode().equals(day)) assertEquals(1, e.getStatus());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** A page and a list page that count the logins they hear of. */
    @LayoutRes(resId = R.layout.frag_data_player_detail_hero)
    public static class CountingPage extends BaseFragment {
        /**
         * Counts onLogin calls; the test reads it directly.
         */
        int logins;

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected void init(View rootView, Bundle savedInstanceState) {
        }

        @Override
        public void onLogin(UserEntity userEntity) {
            logins++;
        }
    }

    public static class CountingList extends MyCommentFrag {
        int logins;

        @Override
        public void onLogin(UserEntity userEntity) {
            logins++;
        }
    }

    /**
     * Hosts CountingPage in place of the page the activity would attach.
     */
    public static class PageHost extends ForecastArticleDetailActivity {
        @Override
        public BaseFragment getAttachFragment() {
            return new CountingPage();
        }
    }

    @Test
    public void pagesHearEachLoginOnceAndOnlyWhileTheyHaveAView() {
        PageHost host = start(PageHost.class);
        FragmentManager fm = host.getSupportFragmentManager();
        CountingPage page = find(fm.getFragments(), CountingPage.class);
        CountingList list = new CountingList();
        // The list is added into the same container so both fragments are in one manager.
        fm.beginTransaction().add(R.id.fl_container, list).commitNow();
        // Detaching and attaching again makes new views, as a pager does with pages far away.
        fm.beginTransaction().detach(page).detach(list).commitNow();
        fm.beginTransaction().attach(page).attach(list).commitNow();
        idle();
        login("13900090031");
        // One login counts once for each fragment even though each has had two views.
        assertEquals(1, page.logins);
        assertEquals(1, list.logins);

        // Once removed, neither fragment has a view, so the second login leaves both counts at 1.
        fm.beginTransaction().remove(page).remove(list).commitNow();
        login("13900090031");
        assertEquals(1, page.logins);
        assertEquals(1, list.logins);
    }
}
