package com.veldanor.moudle.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.veldanor.AppTestBase;
import com.veldanor.R;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.frag.MineFrag;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The test base's helpers with an idle that lets the clock move on when a task keeps posting
 * itself at the same instant (ultra-ptr's ScrollChecker runs its Scroller that way, so the
 * plain idle of a paused looper never returns once a list pulls to refresh).
 */
public abstract class MineTestBase extends AppTestBase {

    protected static void idle(int seconds) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i <= seconds * 4; i++) {
            if (i > 0) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            }
            long t = System.currentTimeMillis();
            int n = 0;
            for (; n < 3000 && !looper.isIdle(); n++) {
                looper.runOneTask();
            }
            if (System.getProperty("idlelog") != null) System.out.println("IDLE step " + n + " tasks " + (System.currentTimeMillis() - t) + " ms");
        }
    }

    protected static void idle() {
        idle(2);
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static Activity startNext(Activity from) {
        Intent next = nextIntent(from);
        if (next == null) {
            throw new AssertionError("no activity was started from " + from);
        }
        return start(next);
    }

    /** The intent the activity (or the app) asked to start last, or null. */
    protected static Intent nextIntent(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        idle();
    }

    /** Starts the main screen and opens its fourth tab. */
    protected static MineFrag openMine() {
        FragmentActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_profile));
        return find(main, MineFrag.class);
    }

    protected static <T> T find(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T> T find(List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager().getFragments(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
