/*
 * Drives the Home tab of MainActivity under Robolectric and checks which screen, and with which
 * extras, each banner, icon and tile asks to open. openHome starts the main screen, runs pending
 * work and stores the activity and the Home fragment in the main and home fields that later steps
 * read. find locates that fragment by walking the fragment managers depth first. next pops the
 * next requested Intent, so each click must be checked before the following one, or an older
 * request would be read instead.
 */
package com.veldanor.moudle.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.veldanor.AppTestBase;
import com.veldanor.R;
import com.veldanor.moudle.forecast.act.ForecastArticleDetailActivity;
import com.veldanor.moudle.forecast.act.ForecastMainActivity;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.information.act.InformationListActivity;
import com.veldanor.moudle.login.act.LoginActivity;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.act.SplashActivity;
import com.veldanor.moudle.main.frag.IndexV1Frag;
import com.veldanor.moudle.main.frag.MatchFrag;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.mine.act.TaskActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab (IndexV1Frag, the first tab of the main screen) and the pages and screens it leads to.
 */
public class HomeJobsTest extends AppTestBase {

    /**
     * Set by openHome, and read whenever a test pops the Intents the main screen asked for.
     */
    private FragmentActivity main;
    /**
     * The Home fragment found by openHome; the article-tile step checks that it becomes hidden.
     */
    private IndexV1Frag home;

    /**
     * Starts MainActivity, runs pending work with idle(3) so the fragments attach and the first
     * data arrives, then returns the Home fragment's root view; if no IndexV1Frag is found, home
     * is null and getView throws a NullPointerException.
     */
    private View openHome() {
        main = (FragmentActivity) start(MainActivity.class);
        idle(3);
        home = find(main.getSupportFragmentManager(), IndexV1Frag.class);
        return home.getView();
    }

    /**
     * Depth-first search: each fragment is tested before its children, the first instance of cls
     * in list order wins, and null is returned when none matches.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            // Only added fragments are searched further, because the support library throws when a
            // fragment that is not attached is asked for its child manager.
            T in = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (in != null) return in;
        }
        return null;
    }

    /** The screen asked for last, by the activity or through the application. */
    private static Intent next(Activity from) {
        // Robolectric removes the Intent it returns, so each request is seen once; starts made
        // through the application context are recorded on the application rather than the
        // activity, hence the fallback.
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Pops the next request and checks only its target class, not its extras; a null request fails
     * with the expected screen's simple name in the message.
     */
    private static void assertOpens(Activity from, Class<?> screen) {
        Intent i = next(from);
        assertNotNull("nothing opened, expected " + screen.getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
    }

    /** The icon row of the Home tab whose label reads the given text. */
    private View icon(View homeView, String label) {
        // Only rows that are laid out are children of the RecyclerView, so an icon scrolled out of
        // view is not found; the error lists every text in the row to show what was there.
        RecyclerView rv = homeView.findViewById(R.id.rv_icon);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(label)) return rv.getChildAt(i);
        }
        throw new AssertionError("no icon " + label + " in " + texts(rv));
    }

    private static WebView webView(Activity h5) {
        List<View> all = new ArrayList<>();
        all.add(h5.getWindow().getDecorView());
        // Breadth-first walk: the list doubles as a queue that grows while it is read, so the
        // index loop visits each view once and returns the first WebView in level order.
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof WebView) return (WebView) v;
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) all.add(((ViewGroup) v).getChildAt(c));
            }
        }
        throw new AssertionError("no web view");
    }

    @Test
    public void homeTabShowsIconsLeaguesHeadlinesAndBannerAndPullReloads() {
        View v = openHome();
        List<String> shown = texts(v);
        // icon row (id 35 always reads 关注), active leagues with today's count and the live score,
        // then the headline barrage
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("关注", "资讯", "预测", "任务")));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("3", "职业联赛春季赛", "雷霆战队", "1:1", "进行中", "全部赛事")));
        idle(5); // the barrage sends its first headline within five seconds
        shown = texts(v);
        assertTrue(shown.toString(), shown.contains("雷霆战队豪取春季赛五连胜"));
        // The banner widget's first child is its ViewPager; a positive child count shows at least
        // one page was built from the banner data.
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.AutoScrollCycleBannerView)).getChildAt(0);
        assertTrue(banner.getChildCount() > 0);

        // pull to refresh: the leagues come back from the server and the header closes
        RecyclerView leagues = v.findViewById(R.id.rv_match);
        ((BaseQuickAdapter<?, ?>) leagues.getAdapter()).setNewData(new ArrayList<>());
        // Emptying the adapter locally and letting layout run removes the league name, so its
        // return after the refresh can only come from a new server response.
        idle();
        assertFalse(texts(v).contains("职业联赛春季赛"));
        SwipeToLoadLayout swipe = v.findViewById(R.id.swipeToLoadLayout);
        // Starting the refresh from code takes the place of a pull; the checks below need the
        // leagues reloaded and refreshing switched off again.
        swipe.setRefreshing(true);
        idle();
        assertTrue(texts(v).contains("职业联赛春季赛"));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void bannerIconsAndTilesOpenTheirScreens() {
        View v = openHome();
        // banner 901: news detail of info 601
        ViewPager banner = (ViewPager) ((ViewGroup) v.findViewById(R.id.AutoScrollCycleBannerView)).getChildAt(0);
        // The pager keeps neighbouring pages as children too, so the page in view is the one whose
        // left edge equals the pager's scroll offset.
        View page = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) page = banner.getChildAt(i);
        }
        click(page);
        // Read by hand rather than with assertOpens because the info id extra, 601, is checked as
        // well.
        Intent info = next(main);
        assertEquals(InformationDetailActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("601", info.getStringExtra("extra_infos_id"));

        click(icon(v, "资讯"));
        assertOpens(main, InformationListActivity.class);
        click(icon(v, "预测"));
        assertOpens(main, ForecastMainActivity.class);
        click(icon(v, "赛事详情"));
        Intent match = next(main);
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("5004", match.getStringExtra("extra_match_id"));
        assertEquals("1", match.getStringExtra("extra_type"));
        click(v.findViewById(R.id.iv_forecast));
        Intent article = next(main);
        assertEquals(ForecastArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("A402", article.getStringExtra("extra_article_code"));

        // rank tile: a link, opened in the app's web page
        click(v.findViewById(R.id.iv_rank));
        Intent h5 = next(main);
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server().url() + "h5/paiwei", h5.getStringExtra("url"));
        // Starting the requested Intent checks the other side: H5Activity reads the url extra and
        // loads exactly that address into its WebView.
        Activity page5 = start(h5);
        assertEquals(server().url() + "h5/paiwei", shadowOf(webView(page5)).getLastLoadedUrl());

        // article tile: the main screen switches to the match tab
        click(v.findViewById(R.id.iv_article));
        // The tab switch comes from a timer thread, so idling alone would not see it; waitTimer
        // waits in real time first.
        waitTimer();
        MatchFrag matchFrag = find(main.getSupportFragmentManager(), MatchFrag.class);
        assertFalse(matchFrag.isHidden());
        assertTrue(home.isHidden());
    }

    /** MainFragment switches tabs from a java.util.Timer thread after 500 ms. */
    private static void waitTimer() {
        try {
            // Waits 800 ms, 300 ms beyond the timer's delay, then idles so whatever the timer
            // queued for the main thread runs; an interrupt is rethrown unchecked because the test
            // cannot go on without the wait.
            Thread.sleep(800);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    @Test
    public void loginOnlyJumpsAskGuestsToSignIn() {
        // No one is signed in here, so each login-only jump must stop at LoginActivity; each
        // assertOpens pops its own request, so the three clicks are checked one by one.
        View v = openHome();
        click(icon(v, "任务"));
        assertOpens(main, LoginActivity.class);
        click(v.findViewById(R.id.iv_kabi));
        assertOpens(main, LoginActivity.class);
        click(icon(v, "关注"));
        assertOpens(main, LoginActivity.class);
    }

    @Test
    public void loginOnlyJumpsOpenForSignedInUser() {
        // Signing in before openHome means the Home tab is built for a signed-in user, so the same
        // jumps reach their real screens.
        login("13900100001");
        View v = openHome();
        click(icon(v, "任务"));
        assertOpens(main, TaskActivity.class);
        click(v.findViewById(R.id.iv_kabi));
        Intent shop = next(main);
        assertEquals(H5Activity.class.getName(), shop.getComponent().getClassName());
        assertEquals(server().url() + "h5/shop", shop.getStringExtra("url"));
    }

    @Test
    public void auditModeSwapsRankTileAndHoldsBackUnfinishedEntries() {
        // Stored before openHome so that the Home tab is built in audit mode from the start.
        SharePreferenceUtil.savePreference(RuntimeEnvironment.getApplication(), "app_audit_status", true);
        View v = openHome();
        // Drains every request made during start-up, so the assertNull checks below see only what
        // each click asked for.
        while (next(main) != null) {
            // what the start asked for (the permission prompt)
        }
        // id 38 reads 赛程 and id 34 only tells it is coming
        assertTrue(texts(v.findViewById(R.id.rv_icon)).contains("赛程"));
        click(icon(v, "资讯"));
        assertNull(next(main));
        assertEquals("正在加紧开发中，敬请期待！", ShadowToast.getTextOfLatestToast());
        // 关注 (jump 10) is held back before any sign-in is asked
        click(icon(v, "关注"));
        assertNull(next(main));
        assertEquals("正在开发中，敬请期待！", ShadowToast.getTextOfLatestToast());
        // the rank tile opens the checked article instead of the web ranking
        click(v.findViewById(R.id.iv_rank));
        Intent info = next(main);
        assertEquals(InformationDetailActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("601", info.getStringExtra("extra_infos_id"));
    }

    @Test
    public void messageKeptForLaterOpensOnceOnStart() {
        SharePreferenceUtil.savePreference(RuntimeEnvironment.getApplication(), "index_message",
                "{\"option_type\":\"5\",\"link_url\":\"5005\",\"match_type\":\"2\"}");
        openHome();
        Intent match = next(main);
        assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("5005", match.getStringExtra("extra_match_id"));
        assertEquals("2", match.getStringExtra("extra_type"));
        // The default "x" differs from the expected empty value, so only a message overwritten
        // with an empty string passes, not a key that was left untouched.
        assertEquals("", SharePreferenceUtil.getPreference(main, "index_message", "x"));
    }

    @Test
    public void firstRunHintLinksOpenAgreementAndPrivacyPages() {
        FragmentActivity splash = (FragmentActivity) start(SplashActivity.class);
        // The hint dialog sits second in the splash screen's fragment list; its content text must
        // be Spanned for its links to be read.
        DialogFragment hint = (DialogFragment) splash.getSupportFragmentManager().getFragments().get(1);
        TextView content = hint.getView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // The two clickable spans are taken in order, identified by the text they cover, and then
        // clicked directly with the content view, without any touch handling.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《服务协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(content);
        Intent xy = next(splash);
        // Each link's Intent carries the agreement or privacy address in its url extra; starting
        // the second one shows that the page loads exactly that address.
        assertEquals(UrlConstant.XY, xy.getStringExtra("url"));
        links[1].onClick(content);
        Intent ys = next(splash);
        assertEquals(UrlConstant.YS, ys.getStringExtra("url"));
        Activity page = start(ys);
        assertEquals(UrlConstant.YS, shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void pageScriptBridgeReachesTheApp() {
        Activity page = start(new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", UrlConstant.HELP));
        WebView web = webView(page);
        assertEquals(UrlConstant.HELP, shadowOf(web).getLastLoadedUrl());
        // The page registers its bridge object under the name android; calling its methods from
        // the test takes the same path a page script would.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        com.veldanor.moudle.main.utils.JSJavaSprict js = (com.veldanor.moudle.main.utils.JSJavaSprict) bridge;
        js.goinfo("603");
        Intent info = next(page);
        assertEquals("603", info.getStringExtra("extra_infos_id"));
        js.gopage("1");
        assertOpens(page, TaskActivity.class);
        // another page needs a signed-in user
        js.goWeb("/h5/#/guess1");
        // Idling first lets any queued work run before the login request is popped; once signed
        // in, the next goWeb's Intent can be read at once, with the path appended to
        // UrlConstant.PHTH.
        idle();
        assertOpens(page, LoginActivity.class);
        login("13900100002");
        js.goWeb("/h5/#/guess1");
        Intent more = next(page);
        assertEquals(UrlConstant.PHTH + "/h5/#/guess1", more.getStringExtra("url"));
        // back with nothing to go back to closes the page
        js.back("");
        idle();
        assertTrue(page.isFinishing());
    }

    @Test
    public void liveStreamOpensInVideoPage() {
        // as the match detail's live list opens a stream
        String live = server().url() + "h5/live/5003";
        Activity video = start(new Intent(RuntimeEnvironment.getApplication(),
                com.veldanor.moudle.main.act.H5VideoActivity.class).putExtra("url", live));
        WebView web = webView(video);
        assertEquals(live, shadowOf(web).getLastLoadedUrl());
        // The stream page needs JavaScript; the check reads the WebView's own settings.
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }
}
