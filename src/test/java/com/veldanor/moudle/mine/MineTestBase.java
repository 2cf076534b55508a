/*
 * Provides helpers shared by the Mine area's tests on top of AppTestBase. They find views by their
 * exact text, find fragments by class through nested fragment managers, open the Mine tab, and
 * read the intent a screen asked to start. Both recursive searches go depth first and return the
 * first match in child order.
 */
package com.veldanor.moudle.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldanor.AppTestBase;
import com.veldanor.R;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.frag.MineFrag;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Mine area's tests. */
public abstract class MineTestBase extends AppTestBase {

    /** The intent the activity (or the app) asked to start last, or null. */
    protected static Intent nextIntent(Activity from) {
        // Robolectric queues started activities per context, so starts made through the
        // application context are looked up there when the activity's own queue is empty.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first visible view under root showing exactly that text, or null. */
    protected static View byText(View root, String text) {
        // A view that is not VISIBLE hides its whole subtree, so a visible child under a GONE or
        // INVISIBLE parent is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match exactly after toString, so a label that only contains the wanted
        // text does not match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static View byText(Activity activity, String text) {
        // Searches the whole window from the decor view, and on a miss fails with the screen's
        // full text so that the failure shows what was there instead.
        View found = byText(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no " + text + " in " + text(activity));
        }
        return found;
    }

    /** Starts the main screen and opens its fourth tab. */
    protected static MineFrag openMine() {
        FragmentActivity main = start(MainActivity.class);
        // Clicks the fourth tab's button; find returns null if that click has not added a
        // MineFrag.
        click(main.findViewById(R.id.ll_profile));
        return find(main, MineFrag.class);
    }

    /** The first fragment of that class, dialogs and child fragments included. */
    protected static <T> T find(FragmentActivity activity, Class<T> cls) {
        // Starts from the fragments of the activity's support manager, which include dialog
        // fragments shown through it.
        return find(activity.getSupportFragmentManager().getFragments(), cls);
    }

    /**
     * A fragment's children are searched before its later siblings, so a nested match can win over
     * a sibling that comes later in the list.
     */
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
