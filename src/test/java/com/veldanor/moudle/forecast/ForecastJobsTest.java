/*
 * Drives the forecast screens under Robolectric and checks their texts against the data served by
 * server(). Each test starts an activity from an intent, idles, and finds views by their text
 * rather than by position. row finds the list child that holds a text, withText finds the visible
 * TextView with that exact text, and page reaches a pager page through its FragmentAdapter.
 * Dialogs are found by walking fragment managers recursively. Follow state and purchases are
 * changed through the screens and then read again by starting new activities, so these tests
 * depend on the server keeping state between calls within one test.
 */
package com.veldanor.moudle.forecast;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldanor.AppTestBase;
import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.dialog.ExpertExplainDialog;
import com.veldanor.moudle.forecast.act.ExpertDetailActivity;
import com.veldanor.moudle.forecast.act.ForecastArticleDetailActivity;
import com.veldanor.moudle.forecast.act.ForecastMainActivity;
import com.veldanor.moudle.forecast.frag.ForecastArticleDetailFrag;
import com.veldanor.moudle.mine.act.MyAttentionActivity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.adapter.FragmentAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Forecasts and experts: the forecast home, the expert ranking, expert detail with following, and
 * article detail, against the server stand-in.
 */
@Config(qualifiers = "w360dp-h1600dp")
public class ForecastJobsTest extends AppTestBase {

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The view of page i of the pager (a FragmentAdapter's fragment). */
    private static View page(Activity a, int pagerId, int i) {
        ViewPager pager = a.findViewById(pagerId);
        // getView is null for a fragment whose view has not been made, so the pager must already
        // have created page i before this is called.
        return ((FragmentAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static void selectTab(Activity a, int tabsId, int i) {
        ((TabLayout) a.findViewById(tabsId)).getTabAt(i).select();
        // idle(2) runs after the selection, so the selected page has loaded before its texts are
        // read.
        idle(2);
    }

    /** The list row (child of a RecyclerView) under root that shows the text. */
    private static View row(View root, String text) {
        // A RecyclerView's own children are checked first, so the result is the whole row rather
        // than a view inside it. Rows that are not attached cannot match.
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
            }
        }
        // When no row matches, the search also descends into every child, rows included, so lists
        // nested inside other lists are still found.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible TextView under root whose text is exactly the given one. */
    private static TextView withText(View root, String text) {
        // An invisible or gone view ends the search beneath it, so hidden copies of a label are
        // skipped. Ancestors above root are not checked.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly, so a search for "关注" does not return the "已关注" label.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String pageText(View page) {
        // Joining with " | " keeps each text separate, so the indexOf checks below compare
        // positions across the whole page.
        return String.join(" | ", texts(page));
    }

    @Test
    public void forecastHomeShowsHotExpertsAndArticleTabs() {
        // IndexFrag opens the forecast home without extras: the hot page first.
        Activity main = start(intent(ForecastMainActivity.class));
        idle(2);
        // text(main) is read once here and reused for the three contains checks below.
        String shown = text(main);
        assertTrue(shown, shown.contains("大神预测") && shown.contains("热门预测") && shown.contains("专家排行"));
        // The hot page's header sits in the pager with id viewPager, while its article list is in
        // the one with id view_pager.
        View hot = page(main, R.id.viewPager, 0);
        // The hot experts, best return rate first.
        List<String> head = texts(hot.findViewById(R.id.head_hot_forecast_view));
        assertTrue(head.toString(), head.indexOf("电竞老张") < head.indexOf("数据小王") && head.indexOf("数据小王") < head.indexOf("峡谷老李"));

        // 最新预测: every article, the latest first.
        String latest = pageText(page(main, R.id.view_pager, 0));
        // The >= 0 check makes sure the first title is present, because a missing title would give
        // -1 and still pass the comparison.
        assertTrue(latest, latest.indexOf("远古对苍穹：核心对位分析") >= 0
                && latest.indexOf("远古对苍穹：核心对位分析") < latest.indexOf("雷霆强势，稳拿两分"));
        assertTrue(latest, latest.contains("远古战队 vs 苍穹战队"));

        // 英雄联盟: only that game's articles.
        selectTab(main, R.id.x_tab_layout, 2);
        // Page 2 is read only after its tab is selected, so its fragment has a view.
        String lol = pageText(page(main, R.id.view_pager, 2));
        assertTrue(lol, lol.contains("雷霆强势，稳拿两分") && lol.contains("数据看寒冰爆冷的可能"));
        assertFalse(lol, lol.contains("远古对苍穹：核心对位分析"));

        // A row opens that article.
        click(row(page(main, R.id.view_pager, 2), "雷霆强势，稳拿两分"));
        Activity detail = startNext(main);
        assertTrue(detail instanceof ForecastArticleDetailActivity);
        assertTrue(text(detail), text(detail).contains("雷霆强势，稳拿两分"));
    }

    @Test
    public void expertRankWithExplanationLeadsToExpertDetailAndArticles() {
        // MyAttentionFrag's "去关注" opens the forecast home on the ranking.
        FragmentActivity main = (FragmentActivity) start(intent(ForecastMainActivity.class).putExtra("extra_intro", 1));
        idle(2);
        // The ranking uses yet another pager id, viewpager, with its tabs in xtablayout.
        View rank = page(main, R.id.viewpager, 0);
        String byReturn = pageText(rank);
        assertTrue(byReturn, byReturn.contains("回报率") && byReturn.indexOf("电竞老张") < byReturn.indexOf("峡谷老李"));
        assertTrue(byReturn, byReturn.contains("共预测2篇"));

        // Tab 1 switches the ranking to winning streaks, and that page is read separately.
        selectTab(main, R.id.xtablayout, 1);
        String byStreak = pageText(page(main, R.id.viewpager, 1));
        assertTrue(byStreak, byStreak.contains("连红") && byStreak.contains("电竞老张"));

        // The explanation dialog opens and closes.
        click(main.findViewById(R.id.ll_expert_explain));
        DialogFragment explain = findDialog(main);
        assertNotNull(explain);
        click(explain.getView().findViewById(R.id.tv_sure));
        // After tv_sure the dialog is no longer added, so findDialog returns null even if the
        // manager still holds it.
        assertNull(findDialog(main));

        // A ranked expert opens the expert's detail with the expert's articles.
        click(row(rank, "电竞老张"));
        Activity expert = startNext(main);
        assertTrue(expert instanceof ExpertDetailActivity);
        idle(2);
        String shown = text(expert);
        assertTrue(shown, shown.contains("电竞老张") && shown.contains("粉丝 356 | 方案 2") && shown.contains("十年电竞解说，专注职业联赛。"));
        assertTrue(shown, shown.contains("烈焰主场作战，看好拿下比赛") && shown.contains("雷霆强势，稳拿两分"));
        assertFalse(shown, shown.contains("远古对苍穹：核心对位分析"));

        // The article row is searched from the whole window, because the expert's list sits below
        // the header.
        click(row(expert.getWindow().getDecorView(), "烈焰主场作战，看好拿下比赛"));
        Activity article = startNext(expert);
        assertTrue(text(article), text(article).contains("烈焰主场作战，看好拿下比赛"));
    }

    private static DialogFragment findDialog(FragmentActivity main) {
        // Only ExpertExplainDialog is looked for, so other dialogs that are open do not count.
        return findDialog(main.getSupportFragmentManager().getFragments(), ExpertExplainDialog.class);
    }

    private static DialogFragment findDialog(List<Fragment> fragments, Class<?> cls) {
        for (Fragment f : fragments) {
            // isAdded must hold, so a dismissed dialog that is still listed does not match. The
            // search goes depth-first into child managers, including those of fragments that do
            // not match.
            if (cls.isInstance(f) && f.isAdded()) return (DialogFragment) f;
            DialogFragment inner = findDialog(f.getChildFragmentManager().getFragments(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void followAndUnfollowExpertUpdatesTheOtherScreens() {
        // A guest's tap on follow does nothing (no request, no toast).
        Activity guestView = start(intent(ExpertDetailActivity.class).putExtra("extra_expert_code", "E302"));
        idle(2);
        click(withText(guestView.getWindow().getDecorView(), "关注"));
        // A null latest toast shows that no toast has appeared at all so far in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(text(guestView), text(guestView).contains("粉丝 120"));

        login("13900013001");
        // A new detail screen is started after login rather than reusing guestView.
        Activity expert = start(intent(ExpertDetailActivity.class).putExtra("extra_expert_code", "E302"));
        idle(2);
        click(withText(expert.getWindow().getDecorView(), "关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // The fan count rises from 120 to 121 on the same screen, without a reload.
        assertTrue(text(expert), text(expert).contains("已关注") && text(expert).contains("粉丝 121"));
        // The followed expert is listed under the user's follows (MineFrag opens them) and leads back.
        Activity follows = start(intent(MyAttentionActivity.class));
        idle(2);
        // The follows list shows the same new count that the detail screen showed.
        assertTrue(text(follows), text(follows).contains("数据小王") && text(follows).contains("121粉丝   1方案"));
        click(row(follows.getWindow().getDecorView(), "数据小王"));
        assertTrue(startNext(follows) instanceof ExpertDetailActivity);

        // The expert's article shows the follow from the server; unfollowing there updates the
        // expert screen through UpdateExpertAttentionEvent.
        Activity article = start(intent(ForecastArticleDetailActivity.class).putExtra("extra_article_code", "A403"));
        idle(2);
        // withText with "已关注" finds the article's button only while the follow is shown.
        click(withText(article.getWindow().getDecorView(), "已关注"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(withText(article.getWindow().getDecorView(), "关注"));
        // The expert screen started earlier is not restarted, yet it shows "关注" and 120 fans
        // again.
        assertNotNull(text(expert), withText(expert.getWindow().getDecorView(), "关注"));
        assertTrue(text(expert), text(expert).contains("粉丝 120"));

        // The server has it too: a fresh detail shows not followed.
        Activity again = start(intent(ExpertDetailActivity.class).putExtra("extra_expert_code", "E302"));
        idle(2);
        // A new detail screen reads the follow state from the server, so this checks the server
        // and not just an in-memory update.
        assertNotNull(text(again), withText(again.getWindow().getDecorView(), "关注"));
        Activity none = start(intent(MyAttentionActivity.class));
        idle(2);
        assertTrue(text(none), text(none).contains("暂无关注的专家！"));
    }

    @Test
    public void freeArticleShowsInFullAndPaidOneHidesItsReason() {
        Activity free = start(intent(ForecastArticleDetailActivity.class).putExtra("extra_article_code", "A402"));
        idle(2);
        String shown = text(free);
        assertTrue(shown, shown.contains("方案详情") && shown.contains("雷霆强势，稳拿两分") && shown.contains("电竞老张"));
        assertTrue(shown, shown.contains("雷霆本赛季对烈焰三战全胜。") && shown.contains("红"));

        Activity paid = start(intent(ForecastArticleDetailActivity.class).putExtra("extra_article_code", "A401"));
        idle(2);
        shown = text(paid);
        assertTrue(shown, shown.contains("烈焰主场作战，看好拿下比赛"));
        // In the default detail layout, the paid article shows its title but never its reasoning
        // text.
        assertFalse(shown, shown.contains("烈焰近五场四胜"));

        // An article the server doesn't have: its message, and the page stays empty.
        Activity gone = start(intent(ForecastArticleDetailActivity.class).putExtra("extra_article_code", "A499"));
        // The toast is checked right after start, with no idle call first.
        assertEquals("内容不存在或已删除", ShadowToast.getTextOfLatestToast());
        // The view-count label appears only once an article has loaded, so its absence shows the
        // page stayed empty.
        assertFalse(text(gone), text(gone).contains("位咖友查看了此方案"));
    }

    /**
     * Hosts the paid-article page (ForecastArticleDetailFrag) in the article detail screen: nothing
     * in the app attaches that fragment (ForecastArticleDetailActivity shows the free layout,
     * ForecastArticleDetailNewFrag), so the test attaches it as the screen would.
     */
    public static class PaidArticleActivity extends ForecastArticleDetailActivity {
        @Override
        public BaseFragment getAttachFragment() {
            // Only the article code is passed to the fragment.
            return ForecastArticleDetailFrag.newInstance(getIntent().getStringExtra("extra_article_code"));
        }
    }

    private static View cmDialogButton(FragmentActivity a, String title, int button) {
        // The first added CmDialogFragment is taken. The title check makes sure it is the expected
        // step, because the confirm and recharge prompts share that class.
        DialogFragment d = findDialog(a.getSupportFragmentManager().getFragments(), CmDialogFragment.class);
        assertNotNull("no dialog " + title, d);
        // A dialog's content lives in its own window, so it is read from the Dialog's decor view
        // and not from the activity's.
        View root = d.getDialog().getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains(title));
        return root.findViewById(button);
    }

    @Test
    public void paidArticleIsRefusedWithoutDiamondsAndShowsAfterBuying() {
        String tel = "13900013002";
        login(tel);
        FragmentActivity paid = (FragmentActivity) start(intent(PaidArticleActivity.class).putExtra("extra_article_code", "A401"));
        idle(2);
        String shown = text(paid);
        assertTrue(shown, shown.contains("烈焰主场作战，看好拿下比赛") && shown.contains("20钻石查看"));
        assertFalse(shown, shown.contains("烈焰近五场四胜，下路组合状态火热，寒冰中野联动仍有问题。"));

        // No diamonds: the server refuses (120) and the recharge prompt opens.
        click(paid.findViewById(R.id.btn_buy));
        click(cmDialogButton(paid, "确认支付钻石阅读", R.id.tv_sure));
        // The recharge prompt appears only after the server refuses the purchase. Cancelling it
        // leaves the price label in place.
        click(cmDialogButton(paid, "您的钻石不足，请前往充值！", R.id.tv_cancel));
        assertTrue(text(paid), text(paid).contains("20钻石查看"));

        // With diamonds the purchase goes through and the content shows.
        server().addCoins(tel, "m_money", 50);
        click(paid.findViewById(R.id.btn_buy));
        click(cmDialogButton(paid, "确认支付钻石阅读", R.id.tv_sure));
        // showedToast checks whether any toast had that text, not just the latest one.
        assertTrue(ShadowToast.showedToast("购买成功"));
        shown = text(paid);
        assertTrue(shown, shown.contains("烈焰近五场四胜，下路组合状态火热，寒冰中野联动仍有问题。"));
        assertFalse(shown, shown.contains("20钻石查看"));

        // Bought stays bought; a second purchase is not offered.
        Activity again = start(intent(ForecastArticleDetailActivity.class).putExtra("extra_article_code", "A401"));
        assertTrue(text(again), text(again).contains("烈焰近五场四胜，下路组合状态火热，寒冰中野联动仍有问题。"));
    }
}
