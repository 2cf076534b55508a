/*
 * Runs the coin screens end to end against the test server. A seeded points balance shows on the
 * money screen. An exchange of 10 diamonds is refused while the user has none, and after 10
 * diamonds are added the same exchange yields 100 of the coin currency. The bill screen then lists
 * both movements under separate tabs. The steps depend on their order, because the bill's -10 and
 * +100 records exist only because the second exchange went through.
 */
package com.veldanor.moudle.mine;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.veldanor.R;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.moudle.mine.act.MoneyExchangeActivity;
import com.veldanor.moudle.mine.act.MyBillActivity;
import com.veldanor.moudle.mine.act.MyMoneyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Coins: balance, exchange (refused without diamonds), bill with its tabs. */
public class CoinJobsTest extends MineTestBase {

    /**
     * Casts without a check, so the id must name a TextView in the activity's current layout; an
     * id that is not there gives a NullPointerException instead of an assertion failure.
     */
    static String textOf(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceExchangeAndBill() {
        login("13915000301");
        // Seeding 7 of s_money shows up as 7 under tv_jifen while tv_zs and tv_kb stay 0, so
        // s_money is the points balance on this screen.
        server().addCoins("13915000301", "s_money", 7);
        FragmentActivity money = start(MyMoneyActivity.class);
        assertEquals("0", textOf(money, R.id.tv_zs));
        assertEquals("0", textOf(money, R.id.tv_kb));
        assertEquals("7", textOf(money, R.id.tv_jifen));

        click(money.findViewById(R.id.tv_conversion));
        // startNext turns the intent that the money screen fired into a running activity, which is
        // the only way the exchange screen is reached here.
        FragmentActivity exchange = (FragmentActivity) startNext(money);
        assertTrue(exchange instanceof MoneyExchangeActivity);
        // No diamonds: the server refuses and the screen offers to recharge.
        click(((View) byText(exchange, "10钻石").getParent()).findViewById(R.id.ll_exchange));
        // The exchange first opens a confirmation dialog, and no server call happens until tv_sure
        // is clicked.
        CmDialogFragment confirm = find(exchange, CmDialogFragment.class);
        assertTrue(texts(confirm.getView()).contains("您将消耗10钻石兑换100咖币"));
        click(confirm.getView().findViewById(R.id.tv_sure));
        // find returns the first CmDialogFragment in the manager, so this check holds only if the
        // confirmation dialog has gone by the time the refusal is shown.
        CmDialogFragment refused = find(exchange, CmDialogFragment.class);
        assertTrue(texts(refused.getView()).toString(), texts(refused.getView()).contains("抱歉，您的钻石不足，请前往充值！"));
        click(refused.getView().findViewById(R.id.tv_cancel));

        // Adding 10 m_money gives exactly the 10 diamonds the exchange costs, so afterwards tv_zs
        // reads 0 and tv_kb reads 100 (10 diamonds become 100 coins).
        server().addCoins("13915000301", "m_money", 10);
        click(((View) byText(exchange, "10钻石").getParent()).findViewById(R.id.ll_exchange));
        click(find(exchange, CmDialogFragment.class).getView().findViewById(R.id.tv_sure));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The exchange screen shows the new balances itself, without being restarted.
        assertEquals("100", textOf(exchange, R.id.tv_kb));
        assertEquals("0", textOf(exchange, R.id.tv_zs));

        // The bill: each tab lists its currency's records.
        click(byText(money, "账单"));
        // The bill is opened from the money screen, which is still alive underneath the exchange
        // screen.
        FragmentActivity bill = (FragmentActivity) startNext(money);
        assertTrue(bill instanceof MyBillActivity);
        String shown = text(bill);
        assertTrue(shown, shown.startsWith("我的账单 | 钻石 | 咖币 | 积分 | 兑换100K币"));
        ViewPager pager = bill.findViewById(R.id.viewPager);
        // Page 0 is the diamond tab, and it holds the -10 debit from the exchange.
        assertTrue(texts(pager.getChildAt(0)).contains("-10"));
        ((com.androidkun.xtablayout.XTabLayout) bill.findViewById(R.id.xTabLayout)).getTabAt(1).select();
        // The tab selection moves the pager, and idle lets that settle before the current item and
        // page 1 are read.
        idle();
        assertEquals(1, pager.getCurrentItem());
        // Page 1 is the coin tab, and the +100 credit of the same exchange appears there.
        assertTrue(texts(pager.getChildAt(1)).contains("+100"));
    }
}
