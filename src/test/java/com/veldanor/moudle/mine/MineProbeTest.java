package com.veldanor.moudle.mine;

import android.app.Activity;
import android.content.Intent;

import com.veldanor.AppTestBase;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MineProbeTest extends MineTestBase {
    static void log(String s) {
        try (java.io.FileWriter w = new java.io.FileWriter("/tmp/mine-probe.txt", true)) { w.write(s + "\n"); } catch (Exception e) { }
    }
    @Test
    public void probe() throws Exception {
        login("13915009999");
        String[] names = System.getProperty("probe") != null ? System.getProperty("probe").split(",") : new String[]{"BusinessActivity","KBRankActivity","MoneyExchangeActivity","MyArticleActivity","MyAttentionActivity","MyBillActivity","MyCommentActivity","MyGuessActivity","MyMessageActivity","MyMessageListActivity","MyMoneyActivity","PlayerSportsActivity","SettingActivity","TaskActivity","UpdateNiceActivity","UserInfoActivity","YouthForgetPwdActivity","YouthModeCloseActivity","YouthModeSuccesslActivity","YouthModelActivity","YouthModelClosePwdActivity","YouthSettingPwdActivity","YouthSettingPwdConfirmActivity"};
        for (String n : names) {
            log("START " + n);
            try {
                Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.veldanor.moudle.mine.act." + n));
                Activity a = start(i);
                idle(2);
                log("PROBE " + n + ": " + text(a));
            } catch (Throwable t) {
                log("PROBE " + n + " FAIL: " + t);
                StackTraceElement[] st = t.getStackTrace();
                for (int k = 0; k < Math.min(8, st.length); k++) log("    " + st[k]);
            }
        }
    }
}
