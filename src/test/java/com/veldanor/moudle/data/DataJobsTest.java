/*
 * Exercises the data screens under Robolectric: the data tab's league strip, player and team
 * boards and event list; the league list; league detail with its rank boards; team and player
 * detail; and event publishing. Each test starts an activity with the extras that screen reads and
 * drives it through clicks, tab selection, pager paging and a wheel tap. It then checks either the
 * texts collected from views or the intent that shadowOf records as the next started activity.
 * Views are looked up outside list rows, and fragments are gathered recursively from child
 * managers. rankSortRules calls SortUtils directly on rows built from JSON, and the publish test
 * reads the event list back through the repository.
 */
package com.veldanor.moudle.data;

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
import android.widget.EditText;

import com.veldanor.AppTestBase;
import com.veldanor.R;
import com.veldanor.moudle.data.act.DataLeaguesListActivity;
import com.veldanor.moudle.data.act.DataPlayerDetailActivity;
import com.veldanor.moudle.data.act.DataTeamDetailActivity;
import com.veldanor.moudle.data.act.PublishEventActivity;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.frag.DataItemNewFrag;
import com.veldanor.moudle.main.frag.DataNewFrag;

import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorberel.base.entity.data.DataRankEntity;
import com.dorberel.base.entity.data.EventListEntity;
import com.dorberel.base.frag.BaseFragment;
import com.veldanor.dialog.SelectDateTimeDialog;
import com.veldanor.dialog.SelectLeaguesDialog;
import com.veldanor.moudle.data.act.DataLeagueDetailNewActivity;
import com.veldanor.moudle.data.frag.DataLeagueDetailFirstFrag;
import com.veldanor.moudle.data.frag.DataPlayerDetailFrag;
import com.veldanor.moudle.data.frag.DataPlayerDetailHeroFrag;
import com.veldanor.moudle.data.frag.DataPlayerMatchFrag;
import com.veldanor.moudle.data.frag.DataTeamFutureMatchFrag;
import com.veldanor.moudle.data.frag.DataTeamHistoryMatchFrag;
import com.veldanor.moudle.data.frag.DataTeamPlayerMatchFrag;
import com.veldanor.moudle.data.frag.DataTeamRank1Frag;
import com.veldanor.moudle.data.util.SortUtils;
import com.veldanor.repo.ZMRepo;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class DataJobsTest extends AppTestBase {

    /** The view with the id outside any list row (rows may reuse the id). */
    private static View byId(View view, int id) {
        // The search is depth-first in child order, so the first match wins. It returns null when
        // no view outside the skipped lists has the id.
        if (view.getId() == id) return view;
        // A RecyclerView that itself has the id is still returned by the check above. Only its
        // rows are left out of the search.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = byId(g.getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Every fragment of the activity, children included. */
    private static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> out = new ArrayList<>();
        // The list is in pre-order, with each parent before its own children.
        addAll(activity.getSupportFragmentManager().getFragments(), out);
        return out;
    }

    private static void addAll(List<Fragment> list, List<Fragment> out) {
        for (Fragment f : list) {
            out.add(f);
            // Only added fragments are descended into. A fragment that is not added is still
            // listed, but its children are not.
            if (f.isAdded()) addAll(f.getChildFragmentManager().getFragments(), out);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(Activity activity, Class<T> cls) {
        // The first match in pre-order wins, so a parent of the class comes before any nested
        // instance. The error message lists every fragment found.
        for (Fragment f : fragments((FragmentActivity) activity)) if (cls.isInstance(f)) return (T) f;
        throw new AssertionError("no " + cls.getSimpleName() + " in " + fragments((FragmentActivity) activity));
    }

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Taps a wheel one row below its centre, as a user picks the next row. */
    private static void tapNextRow(View wheel) {
        // y is the centre plus 14 × scaledDensity × 2.5 pixels. For example, at scaledDensity 2.0
        // and a height of 400 px, y = 200 + 14 × 2 × 2.5 = 270.
        float y = wheel.getHeight() / 2f + 14 * wheel.getResources().getDisplayMetrics().scaledDensity * 2.5f;
        // Down and up at the same point and time make a tap with no movement, and x is fixed at 10
        // px.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
        idle(1);
    }

    private static void assertShows(List<String> shown, String... wanted) {
        // Each wanted string must equal one collected text exactly; a substring does not match.
        // The failure message shows the whole list.
        for (String w : wanted) assertTrue(w + " not in " + shown, shown.contains(w));
    }

    /** The row texts of a list, first row first. */
    private static String row(RecyclerView rv, int i) {
        // Only attached children are reachable, so i counts laid-out rows from the first one on
        // screen, and get(0) is the first text inside row i.
        return texts(rv.getChildAt(i)).get(0);
    }

    @Test
    public void dataTabShowsLeaguesBoardsAndEventsAndOpensTheirScreens() {
        Activity main = start(MainActivity.class);
        // The data tab is reached by tapping the bottom bar, not by starting its activity
        // directly.
        click(main.findViewById(R.id.ll_data));
        View head = main.findViewById(R.id.head_forecast_new_view);
        // LOL page: league strip with its "more" tile, the player board, the events below.
        assertShows(texts(head), "职业联赛春季赛", "全球总决赛", "更\n多\n联\n赛", "NO.1", "夜影", "KDA 5.6", "寒霜", "更\n多\n选\n手");
        // The events (战报), newest first: scrolled down to the oldest, the seed event.
        RecyclerView events = (RecyclerView) find(main, DataItemNewFrag.class).getView().findViewById(R.id.rv_base);
        // Scrolling to the last adapter position brings the oldest event into the attached rows,
        // because rows that are not laid out have no children to read.
        events.scrollToPosition(events.getAdapter().getItemCount() - 1);
        idle();
        assertShows(texts(events), "烈焰战队签下新中单[青锋]", "[由“转会观察”提供]");

        // The type tabs: 战队榜 swaps the board to teams.
        TabLayout tabs = head.findViewById(R.id.tablayout_top_tab);
        // Tab index 1 swaps the board to teams. The assertFalse below confirms that the player
        // rows have gone, not just that team rows were added.
        tabs.getTabAt(1).select();
        idle();
        assertShows(texts(head), "雷霆战队", "胜率 72%", "寒冰战队", "更\n多\n战\n队");
        assertFalse(texts(head).contains("夜影"));

        // A team row opens its detail, a league its detail page, "more" the league list.
        RecyclerView board = head.findViewById(R.id.rv_player);
        click(board.getChildAt(0));
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // check reads only the start caused by the click just before it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DataTeamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("extra_team_id"));
        assertEquals("11", next.getStringExtra("extra_leagues_id"));
        RecyclerView leagues = head.findViewById(R.id.rv_leagues);
        // Child 2 of the strip comes after the two league tiles, so it is the "more" tile and
        // opens the league list rather than a league detail.
        click(leagues.getChildAt(2));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(DataLeaguesListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("extra_type"));

        // The publish button opens the event form for this game.
        click(byId(main.findViewById(R.id.coordinator_layout), R.id.iv_pulish));
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishEventActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("extra_type"));

        // The league filter: pick the 2025 league; the board follows it.
        click(byId(head, R.id.tv_leagues_name));
        SelectLeaguesDialog dialog = find(main, SelectLeaguesDialog.class);
        // One tap below the centre of the year wheel moves to the next row, and confirming applies
        // it. The filter label and the board both follow the choice.
        tapNextRow(dialog.getView().findViewById(R.id.wheelViewYear));
        click(dialog.getView().findViewById(R.id.btn_sure));
        assertEquals("全球总决赛", ((TextView) byId(head, R.id.tv_leagues_name)).getText().toString());
        assertShows(texts(board), "极光战队", "暗潮战队");
        assertFalse(texts(board).contains("雷霆战队"));

        // The 王者荣耀 tab turns the pager to the second game's page.
        View data = find(main, DataNewFrag.class).getView();
        click(data.findViewById(R.id.tv_kpl));
        assertEquals(1, ((ViewPager) data.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void leagueListOpensLeagueDetailWithFirstPageRankAndMatches() {
        // extra_type "1" is the same value the data tab puts on the intents it sends.
        Activity list = start(intent(DataLeaguesListActivity.class).putExtra("extra_type", "1"));
        assertShows(texts(list.getWindow().getDecorView()), "职业联赛春季赛", "进行中", "全球总决赛", "已结束");
        // Child 0 is the first league row, the one in progress.
        click(((RecyclerView) list.findViewById(R.id.rv_base)).getChildAt(0));
        Activity detail = startNext(list);
        assertTrue(detail instanceof DataLeagueDetailNewActivity);
        ViewPager pager = detail.findViewById(R.id.viewPager);
        // Paging to item 1 and idling lets the pager create that page and its neighbours, so their
        // fragments have views before texts are read.
        pager.setCurrentItem(1);
        idle(2);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertShows(shown, "职业联赛春季赛", "赛程", "战队首发", "战队榜", "选手榜", "英雄榜");
        // 赛程 (matches of the league) and 战队首发 (each team with its players).
        assertShows(shown, day(0, "yyyy-MM-dd"));
        assertShows(texts(find(detail, DataLeagueDetailFirstFrag.class).getView()), "雷霆战队", "风行", "夜影");
        // The team board, best first.
        View teams = ranks(detail).get(0).getView();
        assertShows(texts(teams), "战队", "胜率", "场均击杀", "场均推塔", "0.72", "14.2");
        // Row 0 of the left title list holds the best team, because the server already sends the
        // board sorted.
        assertEquals("雷霆战队", row((RecyclerView) teams.findViewById(R.id.rv_left_title), 0));
        // A player row opens the player's detail.
        pager.setCurrentItem(3);
        idle(2);
        click(((RecyclerView) ranks(detail).get(1).getView().findViewById(R.id.rv_left_title)).getChildAt(0));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DataPlayerDetailActivity.class.getName(), next.getComponent().getClassName());
        // The player id comes from the tapped row's data, not from an extra of the detail screen.
        assertEquals("1002", next.getStringExtra("extra_player_id"));

        // Another league from the title: every page is made anew with that league's data.
        click(detail.findViewById(R.id.tvTitle));
        // The title opens the same league dialog as the data tab's filter, looked up the same way.
        SelectLeaguesDialog dialog = find(detail, SelectLeaguesDialog.class);
        tapNextRow(dialog.getView().findViewById(R.id.wheelViewYear));
        click(dialog.getView().findViewById(R.id.btn_sure));
        idle(1);
        // After the choice the pager is moved and idled again, so the pages rebuilt for the new
        // league are attached before they are read.
        pager.setCurrentItem(1);
        idle(2);
        assertShows(texts(find(detail, DataLeagueDetailFirstFrag.class).getView()), "极光战队", "破晓");
        // All three boards now start with the new league's rows, which shows that each page
        // reloaded rather than only the current one.
        assertEquals("极光战队", row((RecyclerView) ranks(detail).get(0).getView().findViewById(R.id.rv_left_title), 0));
        assertEquals("破晓", row((RecyclerView) ranks(detail).get(1).getView().findViewById(R.id.rv_left_title), 0));
        assertEquals("烈日游侠", row((RecyclerView) ranks(detail).get(2).getView().findViewById(R.id.rv_left_title), 0));
    }

    private static List<DataTeamRank1Frag> ranks(Activity detail) {
        List<DataTeamRank1Frag> out = new ArrayList<>();
        // Same pre-order walk as find, but every match is kept, in order, instead of only the
        // first.
        for (Fragment f : fragments((FragmentActivity) detail)) if (f instanceof DataTeamRank1Frag) out.add((DataTeamRank1Frag) f);
        return out;
    }

    @Test
    public void rankBoardSortsByTheTappedColumn() {
        // With extra_index 3 and no paging, ranks(detail).get(1) already has a view after idling.
        Activity detail = start(intent(DataLeagueDetailNewActivity.class).putExtra("extra_leagues_id", "11")
                .putExtra("extra_leagues_name", "职业联赛春季赛").putExtra("extra_type", "1").putExtra("extra_index", 3));
        idle(2);
        View players = ranks(detail).get(1).getView();
        // top holds the column headers and left holds the row names. Clicking a header reorders
        // left and rv_content together.
        RecyclerView top = players.findViewById(R.id.rv_top_title);
        RecyclerView left = players.findViewById(R.id.rv_left_title);
        // Server order: KDA, highest first.
        assertEquals("夜影", row(left, 0));
        // The selected column again: lowest first.
        click(top.getChildAt(0));
        assertEquals("寒霜", row(left, 0));
        assertEquals("白羽", row(left, 1));
        // Another column starts highest first: 场均击杀 6.0, 5.2, 4.4.
        click(top.getChildAt(1));
        assertEquals("落星", row(left, 0));
        assertEquals("夜影", row(left, 1));
        assertEquals("青锋", row(left, 2));
        // The first three texts of rv_content are the first row's cells under the new order. This
        // checks that the content rows moved together with the names.
        assertShows(texts(players.findViewById(R.id.rv_content)).subList(0, 3), "3.9", "6.0", "0.58");
        click(top.getChildAt(1));
        // A second tap on the same column flips it, so the lowest kill average comes first.
        assertEquals("白羽", row(left, 0));
    }

    private static DataRankEntity rankRow(String name, String... values) {
        StringBuilder cols = new StringBuilder();
        for (String v : values) {
            if (cols.length() > 0) cols.append(',');
            // A null value writes a JSON null in its slot, so the row keeps later column positions
            // but has nothing in that column. Only item_one carries the value. For example,
            // rankRow("a", "x", "9") gives option_list [{k,"x"},{k,"9"}].
            cols.append(v == null ? "null" : "{\"item_key\":\"k\",\"item_one\":\"" + v + "\"}");
        }
        // Names and values are written into the JSON unescaped, so they must not contain quotes or
        // backslashes.
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"option_list\":[" + cols + "]}", DataRankEntity.class);
    }

    private static String names(List<DataRankEntity> rows) {
        StringBuilder out = new StringBuilder();
        // Each name is one letter, so the joined string reads as the order, for example "cdba" for
        // c, d, b, a.
        for (DataRankEntity r : rows) out.append(r.getName());
        return out.toString();
    }

    /** The date the server stand-in gives a match that is the given number of days from today. */
    private static String day(int fromToday, String pattern) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls across month and year ends. Formatting uses the default
        // locale and time zone, so for example day(-2, "MM-dd") is the date two days before today.
        c.add(java.util.Calendar.DAY_OF_YEAR, fromToday);
        return new java.text.SimpleDateFormat(pattern).format(c.getTime());
    }

    @Test
    public void rankSortRules() {
        // Numbers compare by value ("9" before "10"), with "%" and thousands commas read as numbers.
        List<DataRankEntity> rows = new ArrayList<>(Arrays.asList(rankRow("a", "x", "9"), rankRow("b", "x", "10"),
                rankRow("c", "x", "1,200"), rankRow("d", "x", "85%")));
        // Column 1 holds 9, 10, 1200 and 85. Descending gives c(1200), d(85), b(10), a(9), which
        // is "cdba", and ascending is the exact reverse, "abdc".
        assertEquals("cdba", names(SortUtils.getBubbleSortDESC(rows, 1)));
        assertEquals("abdc", names(SortUtils.getBubbleSortASC(rows, 1)));
        // A row without the column goes last both ways; equal values keep their order; text by text.
        rows = new ArrayList<>(Arrays.asList(rankRow("a", "5"), rankRow("b"), rankRow("c", "5"), rankRow("d", "7")));
        // Column 0 holds a=5, b missing, c=5 and d=7. Descending gives d, then a before c (equal
        // values keep their order), then b last, which is "dacb". Ascending gives a, c, d, then b
        // still last, which is "acdb".
        assertEquals("dacb", names(SortUtils.getBubbleSortDESC(rows, 0)));
        assertEquals("acdb", names(SortUtils.getBubbleSortASC(rows, 0)));
        rows = new ArrayList<>(Arrays.asList(rankRow("a", "B组"), rankRow("b", "A组")));
        // Neither value parses as a number, so they compare as text. "A组" comes before "B组",
        // giving "ba".
        assertEquals("ba", names(SortUtils.getBubbleSortASC(rows, 0)));
    }

    @Test
    public void teamDetailShowsHeaderHistoryFutureAndPlayers() {
        Activity team = start(intent(DataTeamDetailActivity.class).putExtra("extra_leagues_id", "11")
                .putExtra("extra_team_id", "101").putExtra("extra_type", "1"));
        ViewPager pager = team.findViewById(R.id.view_pager);
        // Pages 1 and 2 are visited in turn, each followed by an idle, so the history, future and
        // player fragments all have views before they are read.
        pager.setCurrentItem(1);
        idle();
        pager.setCurrentItem(2);
        idle();
        List<String> shown = texts(team.getWindow().getDecorView());
        assertShows(shown, "雷霆战队", "上海", "赛事数据", "未来赛事", "阵容队员", "场均击杀", "14.2", "近期胜率 72%");
        // The past match is dated two days back and the future one today, both in the MM-dd form
        // the rows use.
        assertShows(texts(find(team, DataTeamHistoryMatchFrag.class).getView()), "烈焰战队", day(-2, "MM-dd"));
        assertShows(texts(find(team, DataTeamFutureMatchFrag.class).getView()), "星河战队", day(0, "MM-dd"));
        assertShows(texts(find(team, DataTeamPlayerMatchFrag.class).getView()), "张风", "李夜");
    }

    @Test
    public void playerDetailShowsHeaderDataAndMatches() {
        Activity player = start(intent(DataPlayerDetailActivity.class).putExtra("extra_leagues_id", "11")
                .putExtra("extra_player_id", "1002").putExtra("extra_type", "1"));
        ((ViewPager) player.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        List<String> shown = texts(player.getWindow().getDecorView());
        assertShows(shown, "夜影", "打野", "选手数据", "赛事数据", "夜影 本赛季数据", "71%", "KDA", "5.6");
        assertShows(texts(find(player, DataPlayerMatchFrag.class).getView()), "雷霆战队", "烈焰战队");
    }

    /** The player screen with the hero page, which nothing in the app opens: a host shows it. */
    public static class PlayerHeroHost extends DataPlayerDetailActivity {
        @Override
        public BaseFragment getAttachFragment() {
            // Only the player id and the type are passed on; extra_leagues_id is not read here.
            return DataPlayerDetailFrag.newInstance(getIntent().getStringExtra("extra_player_id"), getIntent().getStringExtra("extra_type"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void playerHeroPageShowsTheFirstHerosRows() {
        Activity player = start(intent(PlayerHeroHost.class).putExtra("extra_player_id", "1002").putExtra("extra_type", "1"));
        // The hero page is reached by tapping its entry, not by paging.
        click(player.findViewById(R.id.ll_hero));
        assertShows(texts(find(player, DataPlayerDetailHeroFrag.class).getView()), "出场", "12", "KDA", "5.6");
    }

    @Test
    public void publishEventWithTextAndEmoji() {
        // login runs before the screen starts, so the submitted event belongs to that user.
        login("13900120001");
        Activity pub = start(intent(PublishEventActivity.class).putExtra("extra_type", "1"));
        View add = pub.findViewById(R.id.btn_add);
        assertShows(texts(pub.getWindow().getDecorView()), "添加大事记", "转会", "比赛", "其他", "点赞", "围观");
        // Row 0 of the type list and row 1 of the mood list are chosen, and the date dialog is
        // confirmed with its default value.
        click(((RecyclerView) pub.findViewById(R.id.rv_event_type)).getChildAt(0));
        click(((RecyclerView) pub.findViewById(R.id.rv_mood)).getChildAt(1));
        click(pub.findViewById(R.id.ll_select_time));
        click(find(pub, SelectDateTimeDialog.class).getView().findViewById(R.id.btn_sure));
        // The code's own check: with type, mood and date but no text, 添加 stays off.
        assertFalse(add.isEnabled());
        ((EditText) pub.findViewById(R.id.edt_content)).setText("寒冰战队公布新赛季阵容");
        assertTrue(add.isEnabled());
        // The counter shows the typed length against the limit: the text has 11 characters, so it
        // reads 11/40.
        assertShows(texts(pub.getWindow().getDecorView()), "11/40");
        click(add);
        assertEquals("提交成功，请耐心等待！", ShadowToast.getTextOfLatestToast());
        // The screen finishes itself after a successful submit.
        assertTrue(pub.isFinishing());
        // The server has it, with the chosen kind and mood.
        List<EventListEntity> events = new ArrayList<>();
        // The first 20 events are read back through the repository. An error fails the test
        // through the AssertionError.
        ZMRepo.getInstance().getDataRepo().getEventList("1", "1", "", "", "", "", 1, 20)
                .subscribe(l -> events.addAll(l.getData()), e -> { throw new AssertionError(e); });
        // idle runs before the contents are read, so the subscription has delivered by then.
        idle();
        List<String> contents = new ArrayList<>();
        for (EventListEntity e : events) contents.add(e.getContent());
        assertShows(contents, "寒冰战队公布新赛季阵容");
    }
}
