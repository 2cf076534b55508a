/*
 * Drives the Match tab of MainActivity under Robolectric: the day-by-day match list, following a
 * match, the guess list and its league filter, buying a guess with coins, and the detail, rank and
 * ECO screens. openMatchTab starts the main screen, answers its permission request by hand and
 * taps the Match tab, keeping the activity in main, which every helper searches. Rows are located
 * by match id in the adapter data and scrolled into view before a click. Server state is read back
 * through the repository, as with follows, or seeded with server().addCoins, as with the coin
 * balance.
 */
package com.veldanor.moudle.match;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.dorberel.base.entity.match.MatchDetailTopEntity;
import com.dorberel.base.entity.match.MatchListEntity;
import com.veldanor.AppTestBase;
import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.dialog.GuessBuyNewDialog;
import com.veldanor.dialog.GuessBuySuccessDialog;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.adapter.MatchAdapter;
import com.veldanor.moudle.main.frag.MatchGuessFrag;
import com.veldanor.moudle.main.frag.MatchHot1Frag;
import com.veldanor.moudle.match.act.IntegralRankActivity;
import com.veldanor.moudle.match.act.MatchDataDetailActivity;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.match.frag.MatchDataDetailFrag;
import com.veldanor.moudle.match.view.HeadMatchDetailNewView;
import com.veldanor.repo.ZMRepo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Match tab (MainFragment's third tab): match list by day and league, following, the guess
 * list with its league filter, buying a guess, match detail, integral rank and the ECO screen.
 */
public class MatchJobsTest extends AppTestBase {

    /**
     * Set by openMatchTab; find, list and startNext all work from it.
     */
    private FragmentActivity main;

    private void openMatchTab() {
        main = (FragmentActivity) start(MainActivity.class);
        // The system answers MainActivity's permission request (the test base granted them all);
        // only then does it load the app settings that switch guessing on.
        ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        // A fresh int array holds only zeros, and 0 is PERMISSION_GRANTED, so every requested
        // permission is reported as granted; for three permissions the results are {0, 0, 0}.
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
        idle();
        click(main.findViewById(R.id.ll_match));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    private <T extends Fragment> T find(Class<T> cls) {
        return find(main.getSupportFragmentManager(), cls);
    }

    private RecyclerView list(Class<? extends Fragment> cls) {
        // Each list fragment keeps its rows in a RecyclerView with the id rv_base, so the fragment
        // must already have its view.
        return find(cls).getView().findViewById(R.id.rv_base);
    }

    /** The list's row at the position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and then idling lets layout bind the row, since a view holder exists only for
        // laid-out positions; a row still off screen makes findViewHolderForAdapterPosition return
        // null.
        rv.scrollToPosition(position);
        idle(1);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int position(RecyclerView hot, String matchId) {
        List<MatchListEntity> data = ((MatchAdapter) hot.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Only rows of item type 0 carry a match; other rows, such as the league header above
            // a match, are skipped. Returns the first adapter index for the id, or -1 when the
            // loaded days lack it.
            if (data.get(i).getItemType() == 0 && matchId.equals(data.get(i).getMatch_id())) return i;
        }
        return -1;
    }

    private static List<String> shown(DialogFragment d) {
        // Reads the texts of the dialog's whole window, so the title, balance and buttons appear
        // in one list.
        return texts(d.getDialog().getWindow().getDecorView());
    }

    private static MatchDetailTopEntity header(String matchId, String type) {
        MatchDetailTopEntity[] out = new MatchDetailTopEntity[1];
        // The repository call is asynchronous: the one-element array lets the lambda store the
        // result, and idle(1) gives it time to arrive. Null is returned if nothing came back by
        // then.
        ZMRepo.getInstance().getMatchRepo().getMatchHeader(matchId, type).subscribe(e -> out[0] = e);
        idle(1);
        return out[0];
    }

    @Test
    public void matchListByDayAndLeagueThenFollowAndUnfollow() {
        login("13900110101");
        openMatchTab();
        String tab = text(main);
        assertTrue(tab, tab.contains("职业联赛春季赛") && tab.contains("雷霆战队") && tab.contains("星河战队"));
        RecyclerView hot = list(MatchHot1Frag.class);
        // Today's day holds the live 5003 and the upcoming 5004 (league 11) and 5006 (league 21).
        int upcoming = position(hot, "5004");
        // The upcoming 5004 comes after the live 5003 and before 5006 of the other league; 5005
        // belongs to tomorrow and is absent until more is loaded.
        assertTrue(upcoming > 0 && position(hot, "5006") > upcoming);
        assertEquals(-1, position(hot, "5005"));

        // The tap follows the match: the server's header then carries a non-empty clock id, and
        // the adapter row already holds that same id.
        click(row(hot, upcoming).findViewById(R.id.iv_status));
        String clock = header("5004", "1").getSet_clock_id();
        assertFalse(clock == null || clock.isEmpty());
        assertEquals(clock, ((MatchAdapter) hot.getAdapter()).getData().get(upcoming).getSet_clock_id());
        click(row(hot, upcoming).findViewById(R.id.iv_status));
        // A second tap unfollows, and the server reports an empty clock id again.
        assertTrue(header("5004", "1").getSet_clock_id().isEmpty());

        // Scrolling to the end loads the next day (5005, tomorrow).
        row(hot, hot.getAdapter().getItemCount() - 1);
        // Reaching the last row starts loading the next day; one more idle lets it append before
        // the position check.
        idle(1);
        assertTrue(position(hot, "5005") > upcoming);
    }

    @Test
    public void guestCannotFollowAndLeagueFilterChangesTheGuessList() {
        openMatchTab();
        RecyclerView hot = list(MatchHot1Frag.class);
        int upcoming = position(hot, "5004");
        click(row(hot, upcoming).findViewById(R.id.iv_status));
        String clock = ((MatchAdapter) hot.getAdapter()).getData().get(upcoming).getSet_clock_id();
        // With no one signed in the tap changes nothing, so the row's clock id stays null or
        // empty.
        assertTrue(clock == null || clock.isEmpty());

        click(main.findViewById(R.id.ll_guess));
        RecyclerView guess = list(MatchGuessFrag.class);
        assertTrue(text(main).contains("烈焰战队 VS 寒冰战队"));
        // A second tap on the guess title opens the league filter.
        click(main.findViewById(R.id.ll_guess));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        RecyclerView leagues = pop.getContentView().findViewById(R.id.recyclerView);
        // The filter's first entry is 全部; the other three are leagues the guess list can be
        // narrowed to.
        assertEquals("[全部, 春季赛, 总决赛, 邀请赛]", texts(leagues).toString());
        // Nothing chosen yet: the pop's own check.
        click(pop.getContentView().findViewById(R.id.btn_sure));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        // Row 3 is the fourth entry, 邀请赛; confirming closes the pop and reloads the guess list
        // with that league only, leaving one guess.
        click(row(leagues, 3));
        click(pop.getContentView().findViewById(R.id.btn_sure));
        assertFalse(pop.isShowing());
        idle();
        String shown = text(main);
        assertTrue(shown, shown.contains("远古战队 VS 苍穹战队"));
        assertFalse(shown, shown.contains("烈焰战队 VS 寒冰战队"));
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter) guess.getAdapter()).getData().size());
    }

    @Test
    public void guessIsRefusedWithoutCoinsCatchesSmallAmountsAndIsBoughtWithCoins() {
        String tel = "13900110102";
        login(tel);
        openMatchTab();
        click(main.findViewById(R.id.ll_guess));
        RecyclerView guess = list(MatchGuessFrag.class);

        click(row(guess, 0).findViewById(R.id.ll_odds_host));
        GuessBuyNewDialog buy = find(GuessBuyNewDialog.class);
        List<String> dialog = shown(buy);
        // The new account starts with no coins; the dialog shows the chosen side and its odds of
        // 1.60.
        assertTrue(dialog.toString(), dialog.contains("余额: 0 钻石") && dialog.contains("全场胜负 烈焰战队") && dialog.contains("@1.60"));
        View sure = buy.getDialog().findViewById(R.id.tv_guess);
        EditText amount = buy.getDialog().findViewById(R.id.edit_num);
        // Empty, then under 10: the dialog's own check keeps it open and nothing is sent.
        click(sure);
        amount.setText("5");
        click(sure);
        assertTrue(buy.getDialog().isShowing());
        // No recharge prompt means the dialog's own check stopped both attempts before any balance
        // check.
        assertNull(find(CmDialogFragment.class));
        // No coins: the recharge prompt, no purchase.
        amount.setText("10");
        // At 10 the amount passes the dialog's check, so the balance of 0 decides, and the
        // recharge prompt appears instead of a purchase.
        click(sure);
        CmDialogFragment prompt = find(CmDialogFragment.class);
        assertNotNull(prompt);
        assertTrue(shown(prompt).contains(main.getString(R.string.dialog_zs_ok)));
        assertNull(find(GuessBuySuccessDialog.class));
        prompt.dismiss();
        idle();

        // Seeds 100 coins under j_money on the server for this phone number; reopening the dialog
        // shows the new balance.
        server().addCoins(tel, "j_money", 100);
        click(row(guess, 0).findViewById(R.id.ll_odds_host));
        buy = find(GuessBuyNewDialog.class);
        assertTrue(shown(buy).contains("余额: 100 钻石"));
        ((EditText) buy.getDialog().findViewById(R.id.edit_num)).setText("20");
        click(buy.getDialog().findViewById(R.id.tv_guess));
        GuessBuySuccessDialog ok = find(GuessBuySuccessDialog.class);
        assertNotNull(ok);
        // The first four texts of the success dialog: 20 coins at odds 1.60 give 20 × 1.60 = 32.00
        // expected.
        assertEquals("[全场胜负, 竞猜选项：烈焰战队, 投注钻石：20, 预计可得：32.00]", shown(ok).subList(0, 4).toString());
        ok.dismiss();
        idle();
        click(row(guess, 0).findViewById(R.id.ll_odds_host));
        // Reopening reads the balance again: 100 − 20 = 80.
        assertTrue(shown(find(GuessBuyNewDialog.class)).contains("余额: 80 钻石"));
    }

    @Test
    public void matchDetailHeaderAndTabsFromTheList() {
        login("13900110103");
        openMatchTab();
        RecyclerView hot = list(MatchHot1Frag.class);
        click(row(hot, position(hot, "5003")));
        // startNext starts the screen the main activity asked for, so the detail page is built
        // from the row's own Intent.
        Activity detail = startNext(main);
        assertTrue(detail instanceof MatchDetailActivity);
        String head = text(detail);
        // Header (live match, both teams) and the data tab opened first with game one.
        assertTrue(head, head.contains("LIVE") && head.contains("雷霆战队") && head.contains("星河战队") && head.contains("第一局"));
        click(detail.findViewById(R.id.tv_prospect));
        assertTrue(text(detail).contains("预测 雷霆战队 胜"));
        // A team name shows as it is, a per cent sign too.
        HeadMatchDetailNewView header = new HeadMatchDetailNewView(detail);
        header.setData(new Gson().fromJson("{\"match_info\":{\"status\":\"1\",\"support_total\":\"0\",\"support_money\":\"100\"},"
                + "\"team_a_info\":{\"name\":\"100%战队\"},\"team_b_info\":{\"name\":\"寒冰战队\"}}", MatchDetailTopEntity.class));
        assertTrue(texts(header).contains("预测 100%战队 胜"));
        click(detail.findViewById(R.id.tv_article));
        assertTrue(text(detail).contains("暂无方案"));

        // A guess card opens its match's detail on the guess tab, listing that match's guesses.
        click(main.findViewById(R.id.ll_guess));
        // Row 0 of the guess list is the card for 烈焰战队 against 寒冰战队; its detail lists that match's
        // market with both odds.
        click(row(list(MatchGuessFrag.class), 0));
        Activity guessDetail = startNext(main);
        String guesses = text(guessDetail);
        assertTrue(guesses, guesses.contains("烈焰战队 | 寒冰战队") && guesses.contains("全场胜负 | 烈焰战队 | 1.60 | 2.30 | 寒冰战队"));
    }

    @Test
    public void integralRankFromLeagueHeaderAndEcoScreen() {
        openMatchTab();
        RecyclerView hot = list(MatchHot1Frag.class);
        // The row just above the live 5003 is its league header, and tapping it opens the integral
        // rank.
        click(row(hot, position(hot, "5003") - 1));
        Activity rank = startNext(main);
        assertTrue(rank instanceof IntegralRankActivity);
        assertTrue(text(rank).contains("职业联赛春季赛 | 雷霆战队 | 54 | 18-7"));

        // Opened with the Intent MatchDetailDataFrag builds for a game.
        Activity eco = start(new Intent(RuntimeEnvironment.getApplication(), MatchDataDetailActivity.class)
                .putExtra(MatchDataDetailFrag.EXTRA_BATTLE_ID, "50031").putExtra(MatchDataDetailFrag.EXTRA_TYPE, "1"));
        String shown = text(eco);
        assertTrue(shown, shown.contains("雷霆战队 | 18 | 9 | 星河战队") && shown.contains("62k") && shown.contains("54k"));
    }
}
