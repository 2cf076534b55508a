/*
 * Drives the news list, detail, all-comments, replies and report screens under Robolectric, and
 * checks both what each screen shows and what the server keeps. Each test starts an activity,
 * waits with idle, taps views and follows the next started activity with startNext. The private
 * helpers at the end find rows by their visible text rather than by position, so the checks do not
 * depend on list order. Tests that post, like or report sign in first with login, and several read
 * back through ZMRepo's information repository to confirm the server's state after the screens
 * act.
 */
package com.veldanor.moudle.information;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorberel.base.entity.index.IndexMultiEntity;
import com.dorberel.base.entity.info.InfoEntity;
import com.veldanor.moudle.main.adapter.IndexItemAdapter;
import com.veldanor.AppTestBase;
import com.veldanor.R;
import com.veldanor.moudle.information.act.AllCommentsActivity;
import com.veldanor.moudle.information.act.AllCommentsBackActivity;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.information.act.InformationListActivity;
import com.veldanor.moudle.information.act.ReportInfoActivity;
import com.veldanor.moudle.information.view.CommentCompt;
import com.veldanor.moudle.login.act.LoginActivity;
import com.veldanor.repo.ZMRepo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * News and comments (moudle/information) against the server stand-in, through the app's screens.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class InformationJobsTest extends AppTestBase {

    @Test
    public void newsListByTypeOpensDetailWithContentAndComments() {
        Activity list = start(InformationListActivity.class);
        // Gives the tab pages time to load their first page before their adapter data is read
        // below.
        idle(5);
        TabLayout tabs = list.findViewById(R.id.tablayout_top_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("王者荣耀", tabs.getTabAt(1).getText().toString());
        ViewPager pager = list.findViewById(R.id.vp_homepage_tab_content);
        // getItem reaches each tab's fragment; the titles and texts helpers read that fragment's
        // view, so the pages must already have views at this point.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Each tab asks for its own type: the LOL page lists 601 and 602, the 王者荣耀 page 603 only,
        // and a page shorter than 20 is the last one (the list ends).
        assertEquals("[春季赛第三周前瞻：雷霆能否保持不败, 烈焰战队官宣新援加盟]", titles(pages.getItem(0)));
        assertEquals("[国际邀请赛小组赛赛程公布]", titles(pages.getItem(1)));
        // Joined with a bar so that a failing assertion message lists every text on the second
        // page.
        String dota = String.join("|", texts(pages.getItem(1).getView()));
        assertTrue(dota, dota.contains("国际邀请赛小组赛赛程公布") && dota.contains("没有更多了"));

        tabs.getTabAt(1).select();
        idle();
        // Selecting a tab moves the pager to the same index, so the tabs and the pager stay in
        // step.
        assertEquals(1, pager.getCurrentItem());
        tabs.getTabAt(0).select();
        idle();
        // Back on the first tab, the first child row is the first title asserted above, so the tap
        // opens that article.
        RecyclerView rv = pages.getItem(0).getView().findViewById(R.id.recycler_consult);
        click(rv.getChildAt(0));
        Activity detail = startNext(list);
        assertTrue(detail instanceof InformationDetailActivity);
        idle(2);
        String shown = text(detail);
        assertTrue(shown, shown.contains("春季赛第三周前瞻：雷霆能否保持不败"));
        WebView web = detail.findViewById(R.id.web_view);
        // The article body reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // call holds the HTML itself rather than a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("本周雷霆将迎来两场硬仗"));
        assertTrue(shown, shown.contains("雷霆这周稳了") && shown.contains("不一定，星河状态也不错") && shown.contains("同意"));
        // in() limits the lookup to ll_like because comment rows carry their own tv_like ids; the
        // news shows 3 likes and 2 comments.
        assertEquals("3", in(detail, R.id.ll_like, R.id.tv_like).getText().toString());
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_comments_num)).getText().toString());

        // The pushed next article under the comments opens in the same screen.
        ViewGroup page = (ViewGroup) detail.findViewById(R.id.ll_bottom).getParent();
        // The next-article view has no id of its own, so it is taken as the sibling directly after
        // ll_bottom in their shared parent.
        TextView next = (TextView) page.getChildAt(page.indexOfChild(detail.findViewById(R.id.ll_bottom)) + 1);
        assertEquals("烈焰战队官宣新援加盟", next.getText().toString());
        click(next);
        idle(2);
        // The activity is not replaced: the web view is looked up again in the same screen and now
        // holds the second article's body.
        WebView web2 = detail.findViewById(R.id.web_view);
        assertTrue(shadowOf(web2).getLastLoadDataWithBaseURL().data.contains("烈焰战队今日宣布"));
    }

    @Test
    public void postCommentAndReplyWithEmoji() {
        login("13900140001");
        // Same article as above, so the comment posted here is the one later found on the
        // all-comments screen.
        Activity detail = readDetail("604");
        click(detail.findViewById(R.id.tv_edit));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_edit_bottom).getVisibility());
        click(detail.findViewById(R.id.iv_switch));
        View emoji = detail.findViewById(R.id.expressionView);
        assertEquals(View.VISIBLE, emoji.getVisibility());
        // Index 0 is the first cell of the first emoji page; the text check below expects that
        // emoji ahead of the typed words.
        tapEmoji(emoji, 0);
        EditText edit = detail.findViewById(R.id.edit);
        edit.append("报告写得好");
        click(detail.findViewById(R.id.tv_submit));
        // (the comment task may add its reward toast after it)
        assertTrue(ShadowToast.showedToast("评论成功"));
        // Cleared so later toast checks in this test cannot be satisfied by this one.
        ShadowToast.reset();
        idle(2);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_edit_bottom).getVisibility());
        assertTrue(text(detail), text(detail).contains("\uD83D\uDE03报告写得好"));

        // Tapping the comment opens all comments; tapping it there answers it.
        click(rowOf(detail, "\uD83D\uDE03报告写得好"));
        Activity all = startNext(detail);
        assertTrue(all instanceof AllCommentsActivity);
        idle(2);
        // On this screen a tap on the comment row prepares a reply to it instead of opening
        // another screen; the hint on editText shows this.
        click(rowOf(all, "\uD83D\uDE03报告写得好"));
        EditText reply = all.findViewById(R.id.editText);
        assertTrue(reply.getHint().toString().startsWith("回复"));
        click(all.findViewById(R.id.iv_switch));
        // Index 38 lies on the second emoji page (38 / 20 = 1), in cell 18 (38 % 20).
        tapEmoji(all.findViewById(R.id.expressionView), 38);
        reply.append("谢谢支持");
        click(all.findViewById(R.id.tv_submit));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        idle(2);
        assertTrue(text(all), text(all).contains("\uD83D\uDC4D谢谢支持"));
    }

    @Test
    public void commentNeedsLoginAndText() {
        // No login here, so the comment and the like below are tried as a guest.
        Activity detail = start(detailIntent("603"));
        idle(2);
        click(detail.findViewById(R.id.tv_edit));
        ((EditText) detail.findViewById(R.id.edit)).setText("顶");
        click(detail.findViewById(R.id.tv_submit));
        // getNextStartedActivity returns the intent the app asked to start, so the login redirect
        // is checked without running LoginActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A guest's like goes to the login too, and nothing is counted.
        click(detail.findViewById(R.id.ll_like));
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Still 0, as the guest's like was not counted.
        assertEquals("0", in(detail, R.id.ll_like, R.id.tv_like).getText().toString());

        login("13900140002");
        click(detail.findViewById(R.id.tv_edit));
        // Now signed in but with the edit box left empty, so the check on empty text is the one
        // that refuses.
        click(detail.findViewById(R.id.tv_submit));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // The empty-comments message remains, so nothing was added.
        assertTrue(text(detail), text(detail).contains("暂时还没有评论~"));
    }

    @Test
    public void likesOnOneScreenShowOnTheOther() {
        login("13900140003");
        Activity detail = readDetail("601");
        click(detail.findViewById(R.id.ll_like));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", in(detail, R.id.ll_like, R.id.tv_like).getText().toString());
        // The top counter and the bottom bar counter both move from 3 to 4 on one tap.
        assertEquals("4", ((TextView) detail.findViewById(R.id.tv_like_bottom)).getText().toString());

        click(rowOf(detail, "雷霆这周稳了"));
        Activity all = startNext(detail);
        idle(2);
        // The all-comments screen takes the comment count (2) for its title and shows the same
        // news like count as the detail.
        assertEquals("全部2条评论", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4", in(all, R.id.ll_like, R.id.tv_like).getText().toString());
        // Like comment 701 here (GoodCommentEvent): both screens count 3.
        click(rowOf(all, "雷霆这周稳了").findViewById(R.id.tv_like));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals("3", ((TextView) rowOf(all, "雷霆这周稳了").findViewById(R.id.tv_like)).getText().toString());
        // The detail's row changed without being tapped, so the like on the other screen reached
        // it.
        assertEquals("3", ((TextView) rowOf(detail, "雷霆这周稳了").findViewById(R.id.tv_like)).getText().toString());
        // Unlike the news here (GoodInfoEvent): the detail shows 3 again.
        click(all.findViewById(R.id.ll_like));
        assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", in(detail, R.id.ll_like, R.id.tv_like).getText().toString());
        assertEquals("3", in(all, R.id.ll_like, R.id.tv_like).getText().toString());
        click(rowOf(all, "雷霆这周稳了").findViewById(R.id.tv_like));
        assertEquals("取消点赞成功", ShadowToast.getTextOfLatestToast());
        idle();
        // Undoing the comment like brings both screens back to 2.
        assertEquals("2", ((TextView) rowOf(detail, "雷霆这周稳了").findViewById(R.id.tv_like)).getText().toString());
        // The server kept the state: the news is unliked with 3 praises.
        InfoEntity[] info = new InfoEntity[1];
        // The array serves as a holder because the lambda can only write into an effectively final
        // reference.
        ZMRepo.getInstance().getInformationRepo().getInfo("601").subscribe(i -> info[0] = i, e -> { });
        idle();
        assertEquals(3, info[0].getDetail().getPraise_num());
        assertFalse(info[0].getDetail().isLike());
    }

    @Test
    public void allCommentsAndRepliesArePaged() {
        login("13900140004");
        String[] firstId = new String[1];
        // 21 comments, one more than the page size of 20, so the list needs a second page.
        for (int i = 1; i <= 21; i++) {
            ZMRepo.getInstance().getInformationRepo().addComment("602", "第" + i + "楼")
                    .subscribe(r -> { }, e -> { throw new AssertionError(e); });
        }
        idle();
        // First page of 20; its first entry becomes the comment the 21 replies below are attached
        // to.
        ZMRepo.getInstance().getInformationRepo().getCommentList("602", 1, 20)
                .subscribe(r -> firstId[0] = r.getList().get(0).getComment_id(), e -> { });
        idle();
        for (int i = 1; i <= 21; i++) {
            ZMRepo.getInstance().getInformationRepo().addCommentBack(1, firstId[0], "回复" + i)
                    .subscribe(r -> { }, e -> { throw new AssertionError(e); });
        }
        idle();

        Activity all = start(new Intent(RuntimeEnvironment.getApplication(), AllCommentsActivity.class)
                .putExtra("extra_infos_id", "602"));
        idle(2);
        assertEquals("全部21条评论", ((TextView) all.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = all.findViewById(R.id.rv_base);
        // Only the first page is loaded: 20 data rows.
        assertEquals(20, adapterItems(rv));
        // Scrolling to the last adapter position makes the list ask for the next page, which
        // brings the 21st row.
        scrollToEnd(rv);
        assertEquals(21, adapterItems(rv));

        // Back to the top so the first comment's more-replies line is laid out again; findText
        // skips views that are not VISIBLE.
        rv.scrollToPosition(0);
        idle();
        TextView more = findText(all.getWindow().getDecorView(), "查看全部21条回复");
        assertNotNull(text(all), more);
        click(more);
        Activity backs = startNext(all);
        assertTrue(backs instanceof AllCommentsBackActivity);
        idle(2);
        String shown = text(backs);
        assertTrue(shown, shown.contains("21条回复") && shown.contains("回复8"));
        RecyclerView rb = backs.findViewById(R.id.rv_base);
        // Replies are paged like comments: 20 first, then 21 after scrolling to the end.
        assertEquals(20, adapterItems(rb));
        scrollToEnd(rb);
        assertEquals(21, adapterItems(rb));
    }

    @Test
    public void replyIsSentAgainAfterTheServerRefusedIt() {
        login("13900140006");
        // Opened directly for comment 702 of news 601, without passing through the detail screen.
        Activity backs = start(new Intent(RuntimeEnvironment.getApplication(), AllCommentsBackActivity.class)
                .putExtra("extra_infos_id", "601").putExtra("extra_comment_id", "702"));
        idle(2);
        // A reply of spaces only goes to the server, which refuses it with its message each time.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            click(backs.findViewById(R.id.tv_edit));
            ((EditText) backs.findViewById(R.id.editText)).setText("  ");
            click(backs.findViewById(R.id.tv_submit));
            assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void reportCommentAndReplyWithReason() {
        login("13900140005");
        Activity detail = readDetail("601");
        View row = rowOf(detail, "不一定，星河状态也不错");
        // A long press opens the popup that tapReport then uses.
        row.performLongClick();
        idle();
        // tapReport returns the detail activity itself, so startNext looks for the screen started
        // from it.
        Activity report = startNext(tapReport(detail));
        assertTrue(report instanceof ReportInfoActivity);
        idle();
        String shown = text(report);
        assertTrue(shown, shown.contains("垃圾广告") && shown.contains("人身攻击"));
        click(rowOf(report, "人身攻击"));
        click(report.findViewById(R.id.btn_sure));
        assertEquals("已举报，谢谢，小编正在核查中", ShadowToast.getTextOfLatestToast());
        // A successful report closes the report screen.
        assertTrue(report.isFinishing());

        // The same comment again: the server refuses with its message.
        Activity again = start(new Intent(RuntimeEnvironment.getApplication(), ReportInfoActivity.class)
                .putExtra("extra_type", 0).putExtra("extra_id", "702"));
        click(again.findViewById(R.id.btn_sure));
        assertEquals("您已举报过", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open.
        assertFalse(again.isFinishing());

        // A reply: long press on it reports with type 1.
        View replyRow = findText(detail.getWindow().getDecorView(), "同意");
        // A reply sits inside a CommentBackCompt, and the long press has to reach that container
        // rather than the inner text view.
        replyRow = ancestor(replyRow, com.veldanor.moudle.information.view.CommentBackCompt.class);
        replyRow.performLongClick();
        idle();
        Activity report2 = startNext(tapReport(detail));
        idle();
        click(report2.findViewById(R.id.btn_sure));
        assertEquals("已举报，谢谢，小编正在核查中", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------------------------------

    /** The news titles a list page holds, in order. */
    private static String titles(android.support.v4.app.Fragment page) {
        // Reads the adapter's data rather than the child views, so rows outside the visible area
        // are counted too.
        RecyclerView rv = page.getView().findViewById(R.id.recycler_consult);
        java.util.List<String> out = new java.util.ArrayList<>();
        for (IndexMultiEntity e : ((IndexItemAdapter) rv.getAdapter()).getData()) out.add(e.getTitle());
        return out.toString();
    }

    /** Opens a news detail as a signed-in reader and lets its view task (5.5 s) report first. */
    private static Activity readDetail(String id) {
        Activity detail = start(detailIntent(id));
        // idle(6) outlasts the 5.5 s view task noted above.
        idle(6);
        return detail;
    }

    private static Intent detailIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class)
                .putExtra("extra_infos_id", id);
    }

    private static Activity tapReport(Activity from) {
        // The popup is the latest one the application shows; it must be open before the tap and
        // closed after it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        click(pop.getContentView().findViewById(R.id.tv_report));
        assertFalse(pop.isShowing());
        // Returning the caller's activity lets the result feed straight into startNext.
        return from;
    }

    /** Taps the emoji at the index (20 a page) in the picker. */
    private static void tapEmoji(View expressionView, int index) {
        ViewPager pages = expressionView.findViewById(R.id.vp_face);
        // Pages hold 20 emojis each, so the page is index / 20 and the cell index % 20; for
        // example, index 38 means page 1, cell 18.
        pages.setCurrentItem(index / 20);
        idle();
        GridView grid = pages.getChildAt(index / 20).findViewById(R.id.gridview);
        // performItemClick only needs the position and id here; no item view is passed.
        grid.performItemClick(null, index % 20, index % 20);
        idle();
    }

    private static TextView in(Activity a, int parentId, int id) {
        // Searching under the parent first keeps ids that repeat inside rows from matching.
        return ((ViewGroup) a.findViewById(parentId)).findViewById(id);
    }

    /** The comment or report row showing the text. */
    private static View rowOf(Activity a, String text) {
        TextView t = findText(a.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + text(a), t);
        // Comment rows are CommentCompt views; when the text is not inside one, as with the report
        // reasons, the loop below uses the direct child of the RecyclerView instead.
        View row = ancestor(t, CommentCompt.class);
        if (row == null) {
            View v = t;
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            row = v;
        }
        return row;
    }

    private static View ancestor(View v, Class<?> cls) {
        // Goes up through the parents while they are Views; the result is null when no ancestor is
        // of the given class.
        while (v != null && !cls.isInstance(v)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    private static TextView findText(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so hidden copies of a text never
        // match.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                // Depth-first with an early return: the first match in child order wins.
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Data rows of a quick adapter list (header, footer and load-more rows left out). */
    private static int adapterItems(RecyclerView rv) {
        // getData counts only the data list, unlike getItemCount, which also counts the extra
        // header, footer and load-more rows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static void scrollToEnd(RecyclerView rv) {
        // The last adapter position is the load-more row once one exists, and scrolling to it
        // makes the list ask for the next page.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle(2);
    }
}
