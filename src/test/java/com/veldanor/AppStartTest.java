/*
 * End-to-end Robolectric tests built on AppTestBase. One walks from the splash past the
 * first-launch dialog to the main screen and checks its tab labels and server-fed home content.
 * The other clicks bottom tabs and finds which child fragment of MainFragment is visible.
 */
package com.veldanor;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.act.SplashActivity;
import com.veldanor.moudle.main.frag.DataNewFrag;
import com.veldanor.moudle.main.frag.MainFragment;
import com.veldanor.moudle.main.frag.MineFrag;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app starts from its launcher as the host does and reaches the main screen and its tabs.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherLeadsToMainWithFourTabsAndHomeData() {
        FragmentActivity splash = (FragmentActivity) start(SplashActivity.class);
        // First launch: the hint dialog asks to agree before anything goes on.
        DialogFragment hint = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(1);
        // get(1) relies on the dialog being the splash's second fragment.
        click(hint.getView().findViewById(R.id.tv_ok));
        // Runs main-looper work due within three seconds, so the splash has requested its next
        // screen before startNext looks.
        idle(3);
        // Robolectric only records the started intent; startNext launches it.
        Activity main = startNext(splash);
        assertTrue(main instanceof MainActivity);
        assertTrue(splash.isFinishing());
        idle(2);
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.containsAll(java.util.Arrays.asList("首页", "数据", "赛事", "我的")));
        // The home tab's lists come from the server: its leagues are shown.
        assertTrue(String.join("|", shown), shown.contains("职业联赛春季赛"));
    }

    @Test
    public void bottomTabsSwitchTheShownScreen() {
        FragmentActivity main = (FragmentActivity) start(MainActivity.class);
        click(main.findViewById(R.id.ll_data));
        assertEquals(DataNewFrag.class, shownTab(main).getClass());
        assertTrue(text(main).contains("英雄联盟"));
        click(main.findViewById(R.id.ll_profile));
        assertEquals(MineFrag.class, shownTab(main).getClass());
    }

    private static Fragment shownTab(FragmentActivity main) {
        // Assumes MainFragment is the activity's first fragment; the tabs are its child fragments,
        // and hidden ones report isVisible as false.
        MainFragment root = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment tab : root.getChildFragmentManager().getFragments()) {
            if (tab.isVisible()) {
                return tab;
            }
        }
        // Reached when no child tab is visible.
        throw new AssertionError("no tab shown");
    }
}
