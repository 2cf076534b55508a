/*
 * Covers the Mine tab logged out and logged in. Logged out, the tab shows the login prompt and its
 * settings row does not start the settings screen. After login and seeded balances, the tab shows
 * the name, diamonds, coins, an unread marker and a banner, and its entries start the article and
 * money screens. The tab is opened again after login, so that a fresh fragment reads the new user.
 */
package com.veldanor.moudle.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.veldanor.R;
import com.veldanor.moudle.main.frag.MineFrag;
import com.veldanor.moudle.mine.act.MyArticleActivity;
import com.veldanor.moudle.mine.act.MyMoneyActivity;
import com.veldanor.moudle.mine.act.SettingActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Jobs of the Mine tab (MainFragment's fourth tab). */
public class MineJobsTest extends MineTestBase {

    /** The menu row of the Mine tab with that title. */
    static View row(MineFrag mine, String title) {
        // Only rows the RecyclerView has currently laid out are children, so a title scrolled out
        // of view is not found and the helper throws.
        RecyclerView list = mine.getView().findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        // Fails with the missing title instead of returning null, so that a caller's performClick
        // never runs on nothing.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void mineTabShowsLoginPromptThenUserCoinsBannerUnreadAndEntries() {
        MineFrag mine = openMine();
        List<String> shown = texts(mine.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("未登录", "登录享受更多权益", "我的方案", "设置")));
        // Logged out, an entry that needs the user opens nothing of its own.
        row(mine, "设置").performClick();
        // Lets any work the click posted run before the started-activity queue is read.
        idle();
        Intent next = nextIntent(mine.getActivity());
        // No intent at all is accepted, and so is an intent for another screen such as a login
        // page; only the settings screen is ruled out.
        assertTrue(next == null || !SettingActivity.class.getName().equals(next.getComponent().getClassName()));

        login("13915000001");
        server().addCoins("13915000001", "m_money", 50);
        // m_money 50 is expected under tv_zs and j_money 30 under tv_kb.
        server().addCoins("13915000001", "j_money", 30);
        // The tab is reopened after login so that a new fragment loads the logged-in user and
        // balances.
        mine = openMine();
        View view = mine.getView();
        assertEquals("用户0001", ((android.widget.TextView) view.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("50", ((android.widget.TextView) view.findViewById(R.id.tv_zs)).getText().toString());
        assertEquals("30", ((android.widget.TextView) view.findViewById(R.id.tv_kb)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.view_unread_num).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.banner_view).getVisibility());
        assertTrue(((ViewGroup) view.findViewById(R.id.banner_view)).getChildCount() > 0);

        row(mine, "我的方案").performClick();
        // nextIntent takes the intent off Robolectric's queue, so each check sees only the intent
        // from its own click.
        assertEquals(MyArticleActivity.class.getName(), nextIntent(mine.getActivity()).getComponent().getClassName());
        click(view.findViewById(R.id.tv_money));
        assertEquals(MyMoneyActivity.class.getName(), nextIntent(mine.getActivity()).getComponent().getClassName());
    }
}
