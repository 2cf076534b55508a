/*
 * Runs the app's first screens in one Robolectric test and saves what each one shows. The splash
 * is started, the second fragment in its manager is treated as a dialog and its ok view is tapped,
 * and startNext then picks up the activity the splash launched. The four bottom tabs are tapped in
 * turn. After the splash, after the main screen opens and after each tab, show prints the screen's
 * texts and renders its decor view into a PNG named after that step.
 */
package com.veldanor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.veldanor.moudle.main.act.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): with the server stand-in running, launches the launcher activity
 * under Robolectric, lets the splash lead on to the main screen, and for each screen reached prints
 * its visible texts and writes a PNG of it under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void run() throws IOException {
        System.out.println("server stand-in: " + server().url());
        FragmentActivity splash = (FragmentActivity) start(SplashActivity.class);
        show("splash", splash);
        // The get(1) call and the cast throw if the splash holds fewer than two fragments or if
        // its second fragment is not a DialogFragment.
        DialogFragment hint = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(1);
        click(hint.getView().findViewById(R.id.tv_ok));
        idle(4);
        Activity main = startNext(splash);
        idle(3);
        show("main-home", main);
        // tabs and names are parallel arrays: names[i] labels the screenshot taken after tapping
        // tabs[i], so both arrays must keep the same length and order.
        int[] tabs = {R.id.ll_data, R.id.ll_match, R.id.ll_profile, R.id.ll_index};
        String[] names = {"main-data", "main-match", "main-mine", "main-home-again"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            idle(3);
            show(names[i], main);
        }
    }

    private static void show(String name, Activity activity) throws IOException {
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + "): " + text(activity));
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // The decor view is measured and laid out at the full display size before drawing, so the
        // PNG is exactly width by height pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the directory already exists. Its result is ignored, so a
        // directory that cannot be made shows up as an exception from FileOutputStream.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }
}
