/*
 * Tests that one repository call per module returns the data the local test server holds, and that
 * failures reach _onError with the server's code and message. Each call goes through call(), which
 * subscribes a Result and drains the main looper until that Result is done. The calls run in a
 * fixed order: an anonymous profile request first, then an SMS code, a login and saving the user.
 * The paid article is then refused, coins are added, and the same purchase succeeds.
 */
package com.veldanor.network;

import android.os.Looper;

import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.data.LeaguesEntity;
import com.dorberel.base.entity.forecast.ForecastArticleDetailEntity;
import com.dorberel.base.entity.index.IndexTitleEntity;
import com.dorberel.base.entity.info.InfoEntity;
import com.dorberel.base.entity.login.UserEntity;
import com.veldanor.AppTestBase;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.repo.ZMRepo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One repository call per module against the server stand-in, through RxHelper and RxSubscribe,
 * and failure codes reaching _onError.
 */
public class NetworkStubServerTest extends AppTestBase {

    private static final String TEL = "13900001111";

    /** What an RxSubscribe received. */
    static class Result<T> extends RxSubscribe<T> {
        /**
         * Stays null when the call ends in _onError, so only a successful call's value is read.
         */
        T value;
        String code, msg;
        boolean done;

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        protected void _onNext(T t) {
            value = t;
        }

        @Override
        protected void _onError(String retCode, String retMsg) {
            code = retCode;
            msg = retMsg;
            // done is set here and in _onComplete, so the wait in call() ends on either outcome; a
            // value arriving alone does not end it.
            done = true;
        }

        @Override
        protected void _onComplete() {
            done = true;
        }
    }

    /** Subscribes and runs the main looper until the result has been delivered there. */
    static <T> Result<T> call(Observable<T> o) throws InterruptedException {
        Result<T> r = new Result<>();
        o.subscribe(r);
        // Waits at most 500 rounds of 10 ms, about 5 seconds. Each round runs whatever the main
        // looper has queued, so results posted there get delivered.
        for (int i = 0; i < 500 && !r.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no result", r.done);
        return r;
    }

    @Test
    public void eachModuleAndFailureCodes() throws Exception {
        ZMRepo repo = ZMRepo.getInstance();

        ListEntity<IndexTitleEntity> types = call(repo.getIndexRepo().getTypeList()).value;
        assertEquals(3, types.getData().size());

        InfoEntity info = call(repo.getInformationRepo().getInfo("601")).value;
        assertEquals("电竞日报", info.getDetail().getAuthor_name());

        assertEquals(2, call(repo.getMatchRepo().getGameType()).value.getData().size());

        ListEntity<LeaguesEntity> leagues = call(repo.getDataRepo().leagueList("2", 1, 20)).value;
        assertEquals("21", leagues.getData().get(0).getLeague_id());

        // not signed in: the server answers 101
        Result<UserEntity> anonymous = call(repo.getMineRepo().getUserDetail());
        assertEquals(RxHelper.SESSION_TIMEOUT, anonymous.code);

        call(repo.getMineRepo().getSmsCode(TEL, "1"));
        // Reads the code the server issued for the getSmsCode call above, so that call must come
        // first.
        UserEntity user = call(repo.getMineRepo().loginByCode(TEL, server().smsCode(TEL), "")).value;
        assertEquals("0", user.getM_money());
        // init runs before saveUser. The final getUserDetail then returns the account instead of
        // the failure seen earlier for the anonymous request.
        UserMgrImpl.getInstance().init(RuntimeEnvironment.getApplication());
        UserMgrImpl.getInstance().saveUser(user);

        // a paid article: hidden, and buying it with no coins gives 120
        ForecastArticleDetailEntity article = call(repo.getForecastRepo().getArticleDetail("A401")).value;
        assertEquals("0", article.getData().getIs_see());
        assertNull(article.getData().getPre_resion());
        // The balance is still the "0" checked at login, so the purchase is refused.
        Result<ResultEntity> refused = call(repo.getForecastRepo().buyArticle(1, "A401"));
        assertEquals("120", refused.code);
        assertEquals("余额不足", refused.msg);

        server().addCoins(TEL, "m_money", 50);
        assertTrue(call(repo.getForecastRepo().buyArticle(1, "A401")).value.isResult());
        article = call(repo.getForecastRepo().getArticleDetail("A401")).value;
        assertEquals("1", article.getData().getIs_see());
        // The balance goes from 0 to 50 at addCoins and reads 30 here, so the purchase is expected
        // to take 20 coins.
        assertEquals("30", call(repo.getMineRepo().getUserDetail()).value.getM_money());
    }
}
