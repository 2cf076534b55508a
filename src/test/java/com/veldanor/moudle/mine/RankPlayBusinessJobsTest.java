/*
 * Visits three Mine screens in turn. The coin rank lists the user with the 60 just seeded, and its
 * back button finishes it. The player sports screen lists both games. The business screen shows
 * the contact line, and tapping the group row copies the number to the clipboard.
 */
package com.veldanor.moudle.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.veldanor.R;
import com.veldanor.moudle.mine.act.BusinessActivity;
import com.veldanor.moudle.mine.act.KBRankActivity;
import com.veldanor.moudle.mine.act.PlayerSportsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** KB rank, player sports (the game list), business and contact-us. */
public class RankPlayBusinessJobsTest extends MineTestBase {

    @Test
    public void kbRankPlayerSportsAndBusiness() {
        login("13915000601");
        server().addCoins("13915000601", "j_money", 60);
        FragmentActivity rank = start(KBRankActivity.class);
        String shown = text(rank);
        // The 60 j_money added just before shows as +60 in the user's row, with the other two
        // columns at +0.
        assertTrue(shown, shown.startsWith("周榜 | 月榜") && shown.contains("用户0601 | +60 | +0 | +0"));
        click(rank.findViewById(R.id.iv_back));
        // Back finishes the rank screen instead of starting another one.
        assertTrue(rank.isFinishing());

        FragmentActivity play = start(PlayerSportsActivity.class);
        shown = text(play);
        assertTrue(shown, shown.contains("英雄联盟") && shown.contains("王者荣耀"));

        FragmentActivity business = start(BusinessActivity.class);
        assertTrue(text(business), text(business).contains("商务合作:bd@example.invalid"));
        // The click goes to the parent of the text view, the row that holds the label.
        click((android.view.View) byText(business, "官方群:10000").getParent());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) business.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the number after the label's colon is copied, so the clip holds "10000" and not the
        // whole label.
        assertEquals("10000", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
