/*
 * Declares what a user-session manager must offer: setup with an Android Context, the current
 * UserEntity and token, login and guest checks, text size and clearing. It also declares paired
 * getters and savers for flags and strings such as shop, audit status, info id and app URL.
 */
package com.dorberel.base.entity.login.biz;

import android.content.Context;

import com.dorberel.base.entity.login.UserEntity;

@SuppressWarnings("ALL")
public interface IUserMgr {

    void init(Context context);

    UserEntity getUser();

    String getToken();

    boolean isLogin();

    boolean isGuest();

    boolean isGuess();

    void saveGuess(boolean isFirst);

    float getTextSize();

    void clear();

    void saveUser(UserEntity user);

    /**
     * 是否免费专家
     */
    boolean isShop();

    /**
     * 保存是否免费专家
     */
    void saveShop(boolean isShop);

    boolean isAuditStatues();

    void saveAuditStatues(boolean isAuditStatues);

    boolean isAuditStatues2();

    void saveAuditStatues2(boolean isAuditStatues);

    boolean isOpenYouthModel();

    String getInfoId();

    void saveInfoId(String infoId);

    String getAppUrl();

    void saveAppUrl(String appUrl);
}
