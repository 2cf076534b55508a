package com.veldanor.app;

import android.app.Application;
import android.content.Context;

import com.mob.MobSDK;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.veldanor.moudle.login.inter.UserMgrImpl;

/**
 * The Application: holds the app-wide instance and the SDK entry points the screens use.
 */
public class LotteryApplition extends Application {

    private static LotteryApplition instance;

    private PushAgent mPushAgent;

    public static LotteryApplition getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The one-click login SDK reads its context through MobSDK.getContext().
        MobSDK.init(this);
        // The user state is read from the splash screen on, before MainActivity inits it again.
        UserMgrImpl.getInstance().init(this);
        // 推送: MainFragment binds the user's alias, UserMgrImpl removes it on logout.
        mPushAgent = PushAgent.getInstance(this);
    }

    /**
     * 分享/第三方登录
     */
    public UMShareAPI getShareAPI() {
        return UMShareAPI.get(this);
    }

    public PushAgent getPushAgent() {
        return mPushAgent;
    }

    /**
     * 渠道名: the UMENG_CHANNEL meta-data of the manifest, sent to the server as from_id.
     */
    public String getChannelName(Context context) {
        return AnalyticsConfig.getChannel(context);
    }
}
