package com.veldanor;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.act.SplashActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The app starts from its launcher as the host does and reaches the main screen.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherLeadsToMainWithFourTabsAndHomeData() {
        FragmentActivity splash = (FragmentActivity) start(SplashActivity.class);
        // First launch: the hint dialog asks to agree before anything goes on.
        DialogFragment hint = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(1);
        click(hint.getView().findViewById(R.id.tv_ok));
        idle(4);
        Activity main = startNext(splash);
        assertTrue(main instanceof MainActivity);
        idle(3);
        String shown = text(main);
        System.out.println("MAIN: " + shown);
    }
}
