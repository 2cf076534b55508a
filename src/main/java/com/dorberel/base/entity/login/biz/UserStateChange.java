/*
 * Callback contract for login, logout and profile updates; each call except onLogout passes the
 * current UserEntity.
 */
package com.dorberel.base.entity.login.biz;

import com.dorberel.base.entity.login.UserEntity;

/**
 * 用户登录状态监听，由 UserStateManage 分发
 */
public interface UserStateChange {

    void onLogin(UserEntity user);

    void onLogout();

    void onUpdate(UserEntity user);
}
