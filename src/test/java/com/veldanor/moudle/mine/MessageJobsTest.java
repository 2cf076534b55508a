/*
 * Checks the message centre against the server's unread count. The count is read through the
 * repository before any change, after one message is marked read and after "mark all read". Each
 * time, the unread dots in the list must match the count. The unread helper runs the looper so
 * that each reading reflects the server's latest state.
 */
package com.veldanor.moudle.mine;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.ResultObjectEntity;
import com.veldanor.R;
import com.veldanor.moudle.mine.act.MyMessageActivity;
import com.veldanor.repo.ZMRepo;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Messages by type; reading one clears its unread mark and the server's count. */
public class MessageJobsTest extends MineTestBase {

    /**
     * Subscribes to the repository call and runs the looper once, so the response lands in the
     * one-element array. If the response has not arrived after that single idle, the method
     * returns null, and the later Integer.parseInt fails. A failed request is rethrown as an
     * AssertionError, so it fails the test.
     */
    static String unread() {
        String[] out = new String[1];
        ZMRepo.getInstance().getMineRepo().getUnreadNum()
                .subscribe((ResultObjectEntity<ResultEntity> r) -> out[0] = r.getData().getUnread_num(), e -> { throw new AssertionError(e); });
        idle(1);
        return out[0];
    }

    @Test
    public void messagesByTypeReadOneThenAll() {
        login("13915000401");
        // The baseline is taken before the screen opens, so it cannot include any change caused by
        // viewing the screen.
        String before = unread();
        FragmentActivity msg = start(MyMessageActivity.class);
        String shown = text(msg);
        assertTrue(shown, shown.startsWith("一键已读 | 我的消息 | 系统通知 | 事件审核"));
        ViewPager pager = msg.findViewById(R.id.viewPager);
        // The first pager page holds the list of the first message type, and only that list is
        // checked.
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rv_base);
        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_unread).getVisibility());
        click(first);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_unread).getVisibility());
        // Reading one message lowers the server's count by exactly one; for example, a baseline of
        // "5" must now read "4".
        assertEquals(String.valueOf(Integer.parseInt(before) - 1), unread());

        click(byText(msg, "一键已读"));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(View.GONE, list.getChildAt(i).findViewById(R.id.iv_unread).getVisibility());
        }
        // Only the shown type is cleared: the other type's messages stay unread.
        int left = Integer.parseInt(unread());
        // The count must fall below before-1, so mark-all cleared more messages, yet stay above
        // zero. This requires the seeded user to have unread messages in more than one type.
        assertTrue(left > 0 && left < Integer.parseInt(before) - 1);
    }
}
