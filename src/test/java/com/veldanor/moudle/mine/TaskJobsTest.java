/*
 * Exercises the task centre: daily sign-in, a reading task, and boxes that open at given activity
 * points. Points add up across the test: sign-in gives +10 and reading gives +10, reaching the 20
 * the copper box needs. The box is opened once, and a second tap is refused. Further tests show a
 * box dialog whose countdown ends while the activity is stopped, and the invite task sharing the
 * user's link and then reading as done.
 */
package com.veldanor.moudle.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorberel.base.entity.login.UserEntity;
import com.veldanor.R;
import com.veldanor.dialog.SignDialog;
import com.veldanor.dialog.TaskBoxMoreDialog;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.information.act.InformationListActivity;
import com.veldanor.moudle.mine.act.TaskActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily sign-in, tasks and task boxes in the task centre; the rewards come from the server. */
public class TaskJobsTest extends MineTestBase {

    /** The item of the list whose texts hold the given one. */
    static View item(RecyclerView list, String text) {
        // Only laid-out rows are children. contains on the texts list needs one text equal to the
        // given one, so "20" picks the row that shows exactly 20.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + text + " in " + texts(list));
    }

    /**
     * Reads the texts of the latest toast's view, so it needs a toast with a view; the sign-in
     * toast has at least the label and the amount.
     */
    static List<String> toastTexts() {
        return texts(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void signInDoATaskAndOpenABox() {
        login("13915000101");
        FragmentActivity task = start(TaskActivity.class);
        RecyclerView tasks = task.findViewById(R.id.recycler_view);
        RecyclerView boxes = task.findViewById(R.id.rv_box);
        // 铜宝箱 needs 20 activity points: not yet.
        click(item(boxes, "20"));
        assertEquals("活跃度不足，还不能开启宝箱", ShadowToast.getTextOfLatestToast());

        // The sign-in row opens the week's sign dialog; today's day signs in.
        click(item(tasks, "每日签到"));
        SignDialog sign = find(task, SignDialog.class);
        // The sign dialog's row for today is the one holding the "签到" text, and its tv_sign button
        // is clicked.
        click(item(sign.getView().findViewById(R.id.rv_sign), "签到").findViewById(R.id.tv_sign));
        assertEquals(Arrays.asList("活跃度", "+10"), toastTexts().subList(0, 2));
        // Signing in closes the dialog, so no SignDialog is found afterwards.
        assertNull(find(task, SignDialog.class));
        assertTrue(texts(item(tasks, "每日签到")).contains("已完成"));
        // Sign-in adds 10: total 10 of 100.
        assertTrue(text(task), text(task).contains("总活跃：10/100"));

        // Reading news is a task: its row leads to the news list, reading one reports it.
        click(item(tasks, "阅读资讯"));
        // The reading row only starts the news list; the read itself happens on a detail screen.
        assertEquals(InformationListActivity.class.getName(), nextIntent(task).getComponent().getClassName());
        // Starts the detail for item 601 directly. idle(7) lets it run long enough to report the
        // read, which the task row then shows as done.
        start(new Intent(task, InformationDetailActivity.class).putExtra("extra_infos_id", "601"));
        idle(7);
        // The task screen is started again so that it reloads progress from the server.
        task = start(TaskActivity.class);
        tasks = task.findViewById(R.id.recycler_view);
        assertTrue(texts(item(tasks, "阅读资讯")).contains("已完成"));
        // Reading adds another 10: total 20 of 100, enough for the copper box.
        assertTrue(text(task), text(task).contains("总活跃：20/100"));

        // 20 points open 铜宝箱: the server's reward shows in the box dialog; a second tap is refused.
        click(item((RecyclerView) task.findViewById(R.id.rv_box), "20"));
        // The reward text +20 in the dialog comes from the server's reply to opening the box.
        TaskBoxMoreDialog box = find(task, TaskBoxMoreDialog.class);
        assertTrue(texts(box.getView()).containsAll(Arrays.asList("铜宝箱", "+20")));
        click(box.getView().findViewById(R.id.tv_sure));
        // The same box tapped again is refused with the already-opened toast.
        click(item((RecyclerView) task.findViewById(R.id.rv_box), "20"));
        assertEquals("宝箱已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boxDialogThatTimesOutInTheBackgroundClosesWithoutACrash() {
        login("13915000103");
        // setup creates, starts and resumes the activity.
        ActivityController<TaskActivity> controller = Robolectric.buildActivity(TaskActivity.class).setup();
        idle();
        // The dialog is shown with an empty reward list; only its countdown matters here.
        TaskBoxMoreDialog.getInstance(new ArrayList<>()).show(controller.get().getSupportFragmentManager(), "");
        idle();
        // The app goes to the background before the dialog's countdown ends.
        controller.pause().saveInstanceState(new Bundle()).stop();
        idle(7);
        controller.start().resume();
        idle();
        // After coming back, the dialog must already be gone.
        assertNull(find(controller.get(), TaskBoxMoreDialog.class));
    }

    @Test
    public void inviteTaskSharesTheUsersInviteLink() {
        // login returns the user entity, and its invite code is what the shared link must carry.
        UserEntity user = login("13915000102");
        FragmentActivity task = start(TaskActivity.class);
        click(item((RecyclerView) task.findViewById(R.id.recycler_view), "邀请好友"));
        // Item 1 of the share chooser is the WeChat moments target, as the platform check shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();

        ShareAction.Shared shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared.platform);
        // The link is the server URL plus h5/download?code= and the invite code.
        assertEquals(server().url() + "h5/download?code=" + user.getInvite_code(), shared.url);
        assertTrue(shared.text, shared.text.contains(user.getInvite_code()));
        // The share reports task 5, and the server counts it.
        task = start(TaskActivity.class);
        assertTrue(texts(item((RecyclerView) task.findViewById(R.id.recycler_view), "邀请好友")).contains("已完成"));
    }
}
