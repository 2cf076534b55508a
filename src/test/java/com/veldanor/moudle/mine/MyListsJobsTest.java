/*
 * Seeds one user's activity through repository calls and checks that the four "my" list screens
 * show it. The guesses screen is first opened with no data and must show its empty message. Then
 * an article is bought, a bet placed, an expert followed and a comment added, and each screen,
 * started fresh, must contain the matching entry.
 */
package com.veldanor.moudle.mine;

import android.support.v4.app.FragmentActivity;

import com.veldanor.moudle.mine.act.MyArticleActivity;
import com.veldanor.moudle.mine.act.MyAttentionActivity;
import com.veldanor.moudle.mine.act.MyCommentActivity;
import com.veldanor.moudle.mine.act.MyGuessActivity;
import com.veldanor.repo.ZMRepo;

import org.junit.Test;

import io.reactivex.Observable;

import static org.junit.Assert.assertTrue;

/** My guesses, my bought articles, my attention (experts) and my comments list what the user did. */
public class MyListsJobsTest extends MineTestBase {

    /**
     * Discards the result and runs the looper once so that each call completes before the next
     * one. An error is rethrown, so a refused purchase or bet fails the test here instead of
     * later.
     */
    static void ok(Observable<?> call) {
        call.subscribe(r -> { }, e -> { throw new AssertionError(e); });
        idle(1);
    }

    @Test
    public void listsShowTheUsersGuessesArticlesExpertsAndComments() {
        String tel = "13915000501";
        login(tel);
        // Opened before any seeding, so the list must be empty and show its no-records text.
        FragmentActivity empty = start(MyGuessActivity.class);
        assertTrue(text(empty), text(empty).contains("暂无记录！"));

        // Diamonds and coins are added first so that the paid article and the 10-diamond bet can
        // go through.
        server().addCoins(tel, "m_money", 20);
        server().addCoins(tel, "j_money", 10);
        ok(ZMRepo.getInstance().getForecastRepo().buyArticle(1, "A401"));
        ok(ZMRepo.getInstance().getMatchRepo().betting("G5004", "A", "10", "0"));
        ok(ZMRepo.getInstance().getMineRepo().followExpert("301"));
        ok(ZMRepo.getInstance().getInformationRepo().addComment("601", "看好烈焰0501"));

        // The expected match time is today's date formatted as MM-dd followed by 23:59, so the
        // server's match G5004 must be dated today at that time; the bet of "10" shows as 10
        // staked diamonds.
        String guess = text(start(MyGuessActivity.class));
        assertTrue(guess, guess.contains("全场胜负 烈焰战队") && guess.contains("投注钻石：10")
                && guess.contains("比赛时间：" + new java.text.SimpleDateFormat("MM-dd").format(new java.util.Date()) + " 23:59"));
        String article = text(start(MyArticleActivity.class));
        assertTrue(article, article.contains("烈焰主场作战，看好拿下比赛"));
        String attention = text(start(MyAttentionActivity.class));
        assertTrue(attention, attention.contains("电竞老张"));
        String comment = text(start(MyCommentActivity.class));
        assertTrue(comment, comment.contains("看好烈焰0501"));
    }
}
