/*
 * Turns a server-supplied type code plus a link value into navigation for three sources: messages,
 * home banners and match-history entries. Each static method first returns if the context is null
 * or the code is empty, then switches on the code string. Depending on the code it starts an
 * activity with extras, posts a MainToIndexEvent on the default EventBus, or does nothing. Several
 * branches act only when UserMgrImpl reports a logged-in user. The three methods use different
 * code tables, so the same code opens different screens depending on which method receives it.
 */
package com.veldanor.moudle.main.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.veldanor.moudle.forecast.act.ForecastArticleDetailActivity;
import com.veldanor.moudle.forecast.act.ForecastMainActivity;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.information.act.InformationListActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.frag.MainFragment;
import com.veldanor.moudle.match.act.MatchDetailActivity;
import com.veldanor.moudle.mine.act.MyAttentionActivity;
import com.veldanor.moudle.mine.act.MyMessageActivity;
import com.veldanor.moudle.mine.act.TaskActivity;
import com.dorberel.base.event.MainToIndexEvent;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.view.CmToast;

import org.greenrobot.eventbus.EventBus;

public class JumpToUtils {
    private static int position = 0;

    /**
     * 消息跳转至某个页面
     */
    public static void messageJumpTo(Context context, String option_type, String link_url, String match_type) {
        // The guard is needed because a switch on a null String throws; codes not listed in the
        // switch fall through with no action and no error.
        if (context == null || TextUtils.isEmpty(option_type)) {
            return;
        }
        switch (option_type) {
            case "1"://链接
                // link_url is used here as the page address, while codes 4 and 5 use the same
                // parameter to carry an article or match id.
                context.startActivity(new Intent(context, H5Activity.class).putExtra("url", link_url));
                break;
            case "2"://首页
                // The tab-switch event is posted first, and then ActivityManager is asked to go
                // back to MainActivity.
                EventBus.getDefault().post(new MainToIndexEvent(MainFragment.INDEX_INDEX));
                ActivityManager.getInstance().backToActivity(MainActivity.class);
                break;
            case "3":
                // Codes 3 and 6 open the same message screen with extra_type 2 and 1 respectively;
                // when no user is logged in, nothing happens and no prompt is shown.
                if (UserMgrImpl.getInstance().isLogin())
                    context.startActivity(new Intent(context, MyMessageActivity.class).putExtra("extra_type", 2));
                break;
            case "4"://资讯详情
                context.startActivity(new Intent(context, InformationDetailActivity.class).putExtra("extra_infos_id", link_url));
                break;
            case "5"://赛程详情
                // Unlike bannerJumpTo, the match type comes from the caller: code "5" with link
                // "123" and match type "2" starts MatchDetailActivity with extra_match_id "123"
                // and extra_type "2".
                context.startActivity(new Intent(context, MatchDetailActivity.class).putExtra("extra_match_id", link_url).putExtra("extra_type", match_type));
                break;
            case "6":
                if (UserMgrImpl.getInstance().isLogin())
                    context.startActivity(new Intent(context, MyMessageActivity.class).putExtra("extra_type", 1));
                break;
            case "0"://不跳转
                break;
        }

    }


    /**
     * 首页banner跳转
     */
    public static void bannerJumpTo(Context context, String option_type, String link_url) {
        if (context == null || TextUtils.isEmpty(option_type)) {
            return;
        }
        // Banner codes 4 and 5 both open MatchDetailActivity and differ only in the fixed
        // extra_type, "1" or "2"; code 8 is accepted but does nothing.
        switch (option_type) {
            case "0"://不跳转
                break;
            case "1"://链接跳转
                context.startActivity(new Intent(context, H5Activity.class).putExtra("url", link_url));
                break;
            case "2"://跳转到电竞资讯详情
                context.startActivity(new Intent(context, InformationDetailActivity.class).putExtra("extra_infos_id", link_url));
                break;
            case "3"://跳转到神预测详情
                context.startActivity(new Intent(context, ForecastArticleDetailActivity.class).putExtra("extra_article_code", link_url));
                break;
            case "4"://跳转到电竞赛程比赛详情
                context.startActivity(new Intent(context, MatchDetailActivity.class).putExtra("extra_match_id", link_url).putExtra("extra_type", "1"));
                break;
            case "5"://跳转到竞猜赛程比赛详情
                context.startActivity(new Intent(context, MatchDetailActivity.class).putExtra("extra_match_id", link_url).putExtra("extra_type", "2"));
                break;
            case "6"://完成任务
                if (UserMgrImpl.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, TaskActivity.class));
                }
                break;
            case "7"://去完成
                if (UserMgrImpl.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, H5Activity.class).putExtra("url", link_url));
                }
                break;
            case "8":
                break;
            case "9"://切换首页标签
                // Only posts the event with the match tab index and a true flag; no activity is
                // started or closed.
                EventBus.getDefault().post(new MainToIndexEvent(MainFragment.INDEX_MATCH, true));
                break;
            case "10"://跳转到我的关注

                // The audit check comes before the login check and returns early, so while
                // isAuditStatues is true only the toast appears, even for a logged-in user.
                if (UserMgrImpl.getInstance().isAuditStatues()) {
                    CmToast.show(context, "正在开发中，敬请期待！");
                    return;
                }
                if (UserMgrImpl.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, MyAttentionActivity.class));
                }
                break;
            case "11"://跳转到神预测

                context.startActivity(new Intent(context, ForecastMainActivity.class));
                break;
            case "12"://跳转到电竞资讯列表
                context.startActivity(new Intent(context, InformationListActivity.class));
                break;
            case "13"://需登录的链接跳转
                // Behaves like code 1 except for the login condition; code 7 behaves the same way
                // as this one.
                if (UserMgrImpl.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, H5Activity.class).putExtra("url", link_url));
                }
                break;
        }
    }

    /**
     * 赛程历史纪录跳转事件
     */
    public static void jumpToEvent(Context context, String link_type, String link_url) {
        if (context == null || TextUtils.isEmpty(link_type)) {
            return;
        }
        // Codes 2 and 3 use the same match-detail extras as banner codes 4 and 5, and code 1 opens
        // the article detail screen.
        switch (link_type) {
            case "1":
                //跳转资讯
                context.startActivity(new Intent(context, InformationDetailActivity.class).putExtra("extra_infos_id", link_url));
                break;
            case "2"://跳转电竞赛事详情
                context.startActivity(new Intent(context, MatchDetailActivity.class).putExtra("extra_match_id", link_url).putExtra("extra_type", "1"));
                break;
            case "3"://跳转到竞猜赛程详情
                context.startActivity(new Intent(context, MatchDetailActivity.class).putExtra("extra_match_id", link_url).putExtra("extra_type", "2"));
                break;
        }
    }
}
