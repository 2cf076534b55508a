/*
 * Keeps the signed-in user and a few app-wide flags, backed by shared preferences. A lazily
 * created singleton must get a context through init before saveUser, getUser or clear run, since
 * checkInit throws otherwise; init also loads any user JSON stored under user_info. isLogin reads
 * that state and, when no user is found, starts one-click verification whose callback sends the
 * tokens to the server through miaoyanLogin, which saves the returned user and passes it to
 * UserStateManage. Guess and shop flags live only in memory, while audit status, app URL, text
 * size and read article ids go straight to preferences.
 */
package com.veldanor.moudle.login.inter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.veldanor.R;
import com.veldanor.app.LotteryApplition;
import com.veldanor.moudle.login.act.LoginActivity;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.google.gson.Gson;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UTrack;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.login.biz.IUserMgr;
import com.dorberel.base.entity.login.biz.UserStateManage;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

/**
 * @Description: 用户信息存储实现
 */
public class UserMgrImpl implements IUserMgr {

    /**
     * Context supplied by init; it stays null until then, which is exactly what checkInit tests.
     */
    private Context appContext;
    /**
     * In-memory copy of the stored user; while it is null, getUser falls back to parsing the
     * stored JSON.
     */
    private UserEntity userEntity;
    /**
     * Set from server version data by saveGuess; not persisted, so it is false after each process
     * start until MainActivity sets it again.
     */
    private boolean isGuess;
    private boolean isShop;

    // 静态内部类单例
    private static class UserMgrImplHelp {
        /**
         * Holder-class idiom: INSTANCE is built when the holder is first loaded, on the first
         * getInstance call, and JVM class initialization makes that creation thread-safe.
         */
        private static final IUserMgr INSTANCE = new UserMgrImpl();
    }

    public static IUserMgr getInstance() {
        return UserMgrImplHelp.INSTANCE;
    }

    @Override
    public void init(Context appCxt) {
        this.appContext = appCxt;
        // Empty string is the default, so a missing key and a user wiped by clear both leave
        // userEntity null.
        String userJson = (String) SharePreferenceUtil.getPreference(appContext, "user_info","");
        if (!TextUtils.isEmpty(userJson)) {
            userEntity = new Gson().fromJson(userJson, UserEntity.class);
        }
    }

    /**
     * 保存用户信息到本地
     *
     * @param userEntity 用户信息
     */
    @Override
    public void saveUser(UserEntity userEntity) {
        // Throws before any preference write if init has not run.
        checkInit();
        // Persists first, then replaces the cache, so the next getUser returns the object that was
        // just saved.
        SharePreferenceUtil.savePreference(appContext, "user_info", new Gson().toJson(userEntity));
        this.userEntity = userEntity;
    }

    /**
     * 从本地获取用户信息
     *
     * @return userInfo
     */
    @Override
    public UserEntity getUser() {
        checkInit();
        // With an empty cache the stored JSON is parsed and returned but not assigned to
        // userEntity, so each such call parses again, and getToken and isOpenYouthModel, which
        // read the field directly, still see null.
        if (userEntity == null) {
            String userJson = (String) SharePreferenceUtil.getPreference(appContext, "user_info","");
            if (!TextUtils.isEmpty(userJson)) {
                return new Gson().fromJson(userJson, UserEntity.class);
            }
        }
        return userEntity;
    }

    /**
     * 是否是游客
     *
     * @return true游客 false非游客
     */
    @Override
    public boolean isGuest() {
        // Guest means no user in memory or preferences; this is separate from the isGuess flag
        // taken from server data.
        return getUser() == null ;
    }

    /**
     * 是否登录，未登录时拉起一键登录
     *
     * @return true已登录 false未登录
     */
    @Override
    public boolean isLogin() {
        // The verification page is only configured and launched when a context exists and no user
        // is found.
        if (appContext != null&&isGuest()) {
            // Checkbox starts ticked, button and checkbox use app drawables, and sizes are set;
            // all of this is applied before verify is called.
            UiSettings.Builder uiSettings = new UiSettings.Builder();
            uiSettings.setCheckboxDefaultState(true);
            uiSettings.setLoginBtnImgId(R.drawable.bg_1c98ff_c20);
            uiSettings.setCheckboxImgId(R.drawable.login_selector);
            uiSettings.setCheckboxOffsetY(1);
            uiSettings.setAgreementColorId(appContext.getResources().getColor(R.color.fc_1C98FF));
            uiSettings.setLoginBtnTextSize(18);
            uiSettings.setLoginBtnHeight(45);
            SecVerify.setUiSettings(uiSettings.build());
            // The return value below is computed right after verify is started, so a guest gets
            // false even if the one-click login later succeeds.
            SecVerify.verify(new VerifyCallback() {

                // Other login, cancel and failure all fall back to LoginActivity; NEW_TASK is
                // required because appContext need not be an Activity context.
                @Override
                public void onOtherLogin() {
                    //用户点击了"其他登录方式"
                    appContext.startActivity(new Intent(appContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

                @Override
                public void onUserCanceled() {
                    //用户点击了"返回键"或"左上角×按钮"
                    appContext.startActivity(new Intent(appContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

                @Override
                public void onComplete(VerifyResult data) {
                    // A null result ends the flow without opening any login page.
                    if (data==null){return;}
                        //用户点击了"确认"按钮，并且选择了协议勾选框或勾选框默认被勾选
                    miaoyanLogin(data);
                }

                @Override
                public void onFailure(VerifyException e) {
                    //SDK获取登录验证失败，其他错误结果
                    appContext.startActivity(new Intent(appContext, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

            });
        }
        return !isGuest();
    }
    /**
     * Exchanges the verification token, operator token and operator for a user from the server;
     * the constant 2 and the channel name are passed as they stand.
     */
    private void miaoyanLogin(VerifyResult data) {
        ZMRepo.getInstance().getMineRepo().miaoyanLogin(data.getToken(), data.getOpToken(), data.getOperator(),2,AnalyticsConfig.getChannel(appContext)).subscribe(new RxSubscribe<UserEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            protected void _onNext(UserEntity userEntity) {

                // Two analytics events record a one-click login and a success before any state
                // changes.
                MobclickAgent.onEvent(appContext, appContext.getResources().getString(R.string.Login_oneclick));
                MobclickAgent.onEvent(appContext, appContext.getResources().getString(R.string.Login_success));
                CmToast.show(appContext, "登录成功");
                // The user is saved through the singleton first, then handed to
                // UserStateManage.login.
                UserMgrImpl.getInstance().saveUser(userEntity);
                UserStateManage.getInstance().login(userEntity);

                // publish_event works as a one-shot flag: when non-empty the current screens stay,
                // otherwise the stack returns to MainActivity; it is reset to empty in both cases.
                String publish_event = (String) SharePreferenceUtil.getPreference(appContext, "publish_event", "");
                //登录不是由发布触发时，回到首页
                if (TextUtils.isEmpty(publish_event)) {
                    ActivityManager.getInstance().backToActivity(MainActivity.class);
                }
                SharePreferenceUtil.savePreference(appContext, "publish_event", "");
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                // Shows the server message and records a failure event; nothing is saved.
                CmToast.show(appContext, retMsg);
                MobclickAgent.onEvent(appContext, appContext.getResources().getString(R.string.Login_fail));
            }

            @Override
            protected void _onComplete() {

            }
        });
    }
    /**
     * 清除本地用户信息
     */
    @Override
    public void clear() {
        checkInit();
        // The old user is kept aside so its push alias can still be removed after the field and
        // stored JSON are cleared.
        UserEntity oldUser = userEntity;
        userEntity = null;
        SharePreferenceUtil.savePreference(appContext, "user_info", "");


        // Alias deletion is skipped when no user was cached or no push agent exists; the callback
        // ignores both success and failure.
        if (oldUser != null && LotteryApplition.getInstance().getPushAgent() != null) {
            LotteryApplition.getInstance().getPushAgent().deleteAlias(oldUser.getUmeng_alias(), oldUser.getAlias_type(), new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
        }
    }

    /**
     * 获取本地token
     *
     * @return token
     */
    @Override
    public String getToken() {
        // Reads only the cached field and returns an empty string, not null, when nothing is
        // cached.
        return userEntity != null ? userEntity.getToken() : "";
    }

    /**
     * 获取字体大小
     *
     * @return size
     */
    @Override
    public float getTextSize() {
        // Maps the stored tag to a scale factor, e.g. text_small gives 0.9f; an unknown tag falls
        // through to 1.
        String textSizeTag = (String) SharePreferenceUtil.getPreference(appContext,"text_size", "text_middle");
        switch (textSizeTag) {
            case "text_small":
                return 0.9f;
            case "text_middle":
                return 1f;
            case "text_big":
                return 1.1f;
        }
        return 1;
    }

    /**
     * 获取app链接
     */
    @Override
    public String getAppUrl() {
        return (String) SharePreferenceUtil.getPreference(appContext,"app_url", "");
    }

    @Override
    public void saveAppUrl(String url) {
        SharePreferenceUtil.savePreference(appContext,"app_url", url);
    }

    /**
     * 获取app审核状态
     */
    @Override
    public boolean isAuditStatues() {
        // Defaults to false when never saved; the cast expects a Boolean under this key.
        return (boolean) SharePreferenceUtil.getPreference(appContext,"app_audit_status", false);
    }

    @Override
    public void saveAuditStatues(boolean statues) {
        SharePreferenceUtil.savePreference(appContext,"app_audit_status", statues);
    }

    @Override
    public boolean isAuditStatues2() {
        return (boolean) SharePreferenceUtil.getPreference(appContext,"app_audit_status2", false);
    }

    @Override
    public void saveAuditStatues2(boolean statues) {
        SharePreferenceUtil.savePreference(appContext,"app_audit_status2", statues);
    }

    @Override
    public boolean isGuess() {
        return isGuess;
    }

    @Override
    public void saveGuess(boolean statues) {
        this.isGuess = statues;
    }

    @Override
    public boolean isShop() {
        return isShop;
    }

    @Override
    public void saveShop(boolean statues) {
        this.isShop = statues;
    }


    /**
     * 青少年模式
     *
     * @return true开启  false不开
     */
    @Override
    public boolean isOpenYouthModel() {
        // Follows the cached user's isModePwd; with no cached user youth mode counts as off.
        return userEntity == null ? false : userEntity.isModePwd();
    }

    /**
     * 保存已经学习的文章id
     */
    @Override
    public void saveInfoId(String infoId) {
        // Appends with a leading comma and keeps duplicates, e.g. saving 7 then 9 on an empty
        // value gives ",7,9".
        String ids = SharePreferenceUtil.getPreference(appContext, "save_info_ids", "") + "," + infoId;
        SharePreferenceUtil.savePreference(appContext, "save_info_ids", ids);

    }

    /**
     * 获取已经学习的文章id
     */
    @Override
    public String getInfoId() {
        return (String) SharePreferenceUtil.getPreference(appContext, "save_info_ids", "");
    }

    // 初始化状态检查
    public void checkInit() {
        // Reached through saveUser, getUser and clear, and so through isGuest and isLogin as well.
        if (appContext == null) throw new IllegalArgumentException("must init before call");
    }

}
