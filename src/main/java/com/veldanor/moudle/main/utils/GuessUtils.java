/*
 * Helpers for odds lists. Two methods build comma-separated guess-code strings, and two merge
 * freshly fetched odds into existing lists in place, marking each odds value as risen, fallen or
 * unchanged. A java.util.Timer calls a listener's onClick(null) every ten seconds. startTimer and
 * stopTimer share mTimer and mTimerTask, and startTimer stops any earlier timer first, so one
 * instance runs at most one timer.
 */
package com.veldanor.moudle.main.utils;

import android.view.View;

import com.dorberel.base.entity.match.GuessEntity;
import com.dorberel.base.entity.match.MatchGuessEntity;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.task.TaskHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GuessUtils {
    /**
     * Uses only the first GuessListBean's code of each entity and skips entities whose guess list
     * is empty. For example, codes a and b plus an empty third entity yield "a,b". The trailing
     * comma is cut off, and input where every entity is skipped gives an empty string.
     */
    public String getGuessCodeStr(List<GuessEntity> list) {
        if (ListUtils.isEmpty(list)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            List<GuessEntity.GuessListBean> guessListBeans = list.get(i).getGuessList();
            if (ListUtils.isEmpty(guessListBeans)) continue;
            sb.append(guessListBeans.get(0).getGuess_code());
            sb.append(",");
        }
        return sb.toString().length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
    }


    /**
     * For each new bean, it searches the old entities' guess lists and updates only the first bean
     * with the same guess_code; new beans with no match are ignored. The list is changed in place
     * and the same reference is returned, also when either input is empty. Each new bean's
     * guess_code must be non-null because equals is called on it.
     */
    public  List<GuessEntity> updateOddsData(List<GuessEntity> list, List<GuessEntity.GuessListBean> bean) {
        if (!ListUtils.isEmpty(list) && !ListUtils.isEmpty(bean)) {
            //新数据
                for (int j = 0; j < bean.size(); j++) {
                    int isMatch = 0;
                    for (int i = 0; i < list.size(); i++) {
                        //老数据
                        List<GuessEntity.GuessListBean> guessListBeans = list.get(i).getGuessList();
                        if (ListUtils.isEmpty(guessListBeans)) continue;
                        for (int r = 0; r < guessListBeans.size(); r++) {
                            if ((bean.get(j).getGuess_code().equals(guessListBeans.get(r).getGuess_code()))) {
                                float odds_one = MathUtils.getParseFloat(bean.get(j).getOdds_one());
                                float odds_one1 = MathUtils.getParseFloat(guessListBeans.get(r).getOdds_one());
                                // The status compares new odds against old ones before they are
                                // overwritten. New 1.95 over old 1.80 gives "1", new 1.70 gives
                                // "0", and equal values give an empty string.
                                guessListBeans.get(r).setOneStatus(odds_one == odds_one1 ? "" : (odds_one > odds_one1 ? "1" : "0"));

                                float odds_two = MathUtils.getParseFloat(bean.get(j).getOdds_two());
                                float odds_two1 = MathUtils.getParseFloat(guessListBeans.get(r).getOdds_two());
                                guessListBeans.get(r).setTwoStatus(odds_two == odds_two1 ? "" : (odds_two > odds_two1 ? "1" : "0"));

                                guessListBeans.get(r).setOdds_one(bean.get(j).getOdds_one());
                                guessListBeans.get(r).setOdds_two(bean.get(j).getOdds_two());
                                guessListBeans.get(r).setHandicap(bean.get(j).getHandicap());
                                guessListBeans.get(r).setStatus(bean.get(j).getStatus());
                                // Game status is stored on the owning entity, not on the bean.
                                list.get(i).setGame_status(bean.get(j).getGame_status());
                                isMatch += 1;
                                break;
                            }
                        }
                        // Without this break, a code present in several entities would update each
                        // of them, not just the first.
                        if (isMatch != 0) {
                            break;
                        }
                    }
                }
            return list;
        }
        return list;
    }

    /**
     * Unlike getGuessCodeStr, every item adds its own code with no skipping, so items x and y give
     * "x,y".
     */
    public String getGuessCodeStrMatchDetail(List<MatchGuessEntity> list) {
        if (ListUtils.isEmpty(list)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getGuess_code());
            sb.append(",");
        }
        return sb.toString().length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
    }

    /**
     * Same merge as updateOddsData against a flat list, also copying result. The break after the
     * first match moves on to the next new bean.
     */
    public  List<MatchGuessEntity> updateOddsDataMatchDetail(List<MatchGuessEntity> list, List<GuessEntity.GuessListBean> guessBeanList) {
        if (!ListUtils.isEmpty(list) && !ListUtils.isEmpty(guessBeanList)) {
            //新数据
            for (int j = 0; j < guessBeanList.size(); j++) {

                for (int i = 0; i < list.size(); i++) {
                    if ((guessBeanList.get(j).getGuess_code().equals(list.get(i).getGuess_code()))) {

                        float odds_one = MathUtils.getParseFloat(guessBeanList.get(j).getOdds_one());
                        float odds_one1 = MathUtils.getParseFloat(list.get(i).getOdds_one());
                        list.get(i).setOneStatus(odds_one == odds_one1 ? "" : (odds_one > odds_one1 ? "1" : "0"));

                        float odds_two = MathUtils.getParseFloat(guessBeanList.get(j).getOdds_two());
                        float odds_two1 = MathUtils.getParseFloat(list.get(i).getOdds_two());
                        list.get(i).setTwoStatus(odds_two == odds_two1 ? "" : (odds_two > odds_two1 ? "1" : "0"));


                        list.get(i).setOdds_one(guessBeanList.get(j).getOdds_one());
                        list.get(i).setOdds_two(guessBeanList.get(j).getOdds_two());
                        list.get(i).setHandicap(guessBeanList.get(j).getHandicap());
                        list.get(i).setStatus(guessBeanList.get(j).getStatus());
                        list.get(i).setResult(guessBeanList.get(j).getResult());
                        list.get(i).setGame_status(guessBeanList.get(j).getGame_status());
                        break;
                    }
                }
            }
            return list;
        }
        return list;
    }


    private Timer mTimer;
    private TimerTask mTimerTask;
    private View.OnClickListener onClickListener;

    /**
     * The first run comes after 500 ms, then one every 10000 ms. The task runs on the Timer's own
     * thread, so the listener call is handed to TaskHelper.post.
     */
    public void startTimer() {
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The listener is read when each tick runs, so setOnClickListener can be called
                // before or after startTimer.
                TaskHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        //更新下数据
                        if (onClickListener != null) {
                            // The listener receives a null View, so it must not use its argument.
                            onClickListener.onClick(null);
                        }
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask, 500, 10000);
    }

    /**
     * Cancelling both and clearing the fields lets this be called repeatedly, including before any
     * start.
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();// 退出计时器
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }


    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
