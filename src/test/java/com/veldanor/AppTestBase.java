package com.veldanor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.login.biz.UserStateManage;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.ApiService;
import com.veldanor.repo.ZMRepo;
import com.veldanor.stubserver.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against one server stand-in for the whole run: network calls run
 * in place of the io thread, and idle() lets the main looper deliver them and the screens' delays.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static StubServer server;

    protected static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer();
                server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            ApiService.setBaseUrl(server.url(), server.url());
        }
        return server;
    }

    /** Each test class starts from the server's own data, whatever earlier classes wrote. */
    @BeforeClass
    public static void resetServer() {
        server().reset();
    }

    @Before
    public void setUpApp() throws ReflectiveOperationException {
        server();
        // Screens of earlier tests stay registered in UserStateManage's static list: drop them.
        Field listeners = UserStateManage.class.getDeclaredField("changeList");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA);
        if (!UserMgrImpl.getInstance().isGuest()) {
            UserMgrImpl.getInstance().clear();
        }
    }

    /**
     * Lets the main looper run what is due within the next seconds (posts, delays, replies), in
     * steps of a quarter second, so running animations draw once a step and not every frame.
     */
    protected static void idle(int seconds) {
        runDue();
        for (int i = 0; i < seconds * 4; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(250));
            runDue();
        }
    }

    /**
     * Runs the tasks that are due now. The clock stands still meanwhile, so a scroller that reposts
     * itself until its time is up would never end: the number of tasks a step is bounded.
     */
    private static void runDue() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int n = 0; n < 2000 && !looper.isIdle(); n++) {
            looper.runOneTask();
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
        Class<T> cls;
        try {
            cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    protected static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("no activity was started from " + from);
        }
        return start(next);
    }

    /** The texts a user sees under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static String text(Activity activity) {
        return String.join(" | ", texts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    protected static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        idle();
    }

    /** Signs a user in through the server's SMS code, as the login screen does. */
    protected static UserEntity login(String tel) {
        ZMRepo.getInstance().getMineRepo().getSmsCode(tel, "1").subscribe(r -> { }, e -> { });
        idle();
        UserEntity[] user = new UserEntity[1];
        Observable<UserEntity> login = ZMRepo.getInstance().getMineRepo().loginByCode(tel, server().smsCode(tel), "");
        login.subscribe(u -> user[0] = u, e -> { throw new AssertionError(e); });
        idle();
        UserMgrImpl.getInstance().saveUser(user[0]);
        UserStateManage.getInstance().login(user[0]);
        idle();
        return user[0];
    }
}
