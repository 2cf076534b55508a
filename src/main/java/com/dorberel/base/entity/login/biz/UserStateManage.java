/*
 * Broadcasts login, profile-update and logout events to registered UserStateChange listeners.
 * Listeners are held through weak references in one static list, so registering does not keep a
 * listener alive. A collected listener is skipped during broadcasts and stays in the list until
 * removeUserStateChange prunes it. The singleton is created on the first getInstance call.
 */
package com.dorberel.base.entity.login.biz;

import com.dorberel.base.entity.login.UserEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用户登录状态改变管理类
 * <p>
 * {@link UserEntity}
 */

public class UserStateManage {
    private static UserStateManage instance;

    /**
     * Adding the same listener twice creates two entries, and that listener is then notified twice
     * for each event.
     */
    static List<WeakReference<UserStateChange>> changeList = new ArrayList<>();

    private UserStateManage() {
    }

    public static UserStateManage getInstance() {
        if (instance == null) {
            instance = new UserStateManage();
        }
        return instance;
    }

    public void addUserStateChange(UserStateChange stateChange) {

        changeList.add(new WeakReference<>(stateChange));
    }

    /**
     * Notifies live listeners in registration order. A callback must not add or remove listeners
     * while this loop runs, because the for-each over the ArrayList would then throw
     * ConcurrentModificationException.
     */
    public void login(UserEntity userEntity) {

        if (changeList.size() > 0) {
            for (WeakReference<UserStateChange> change : changeList) {
                UserStateChange stateChange = change.get();
                if (stateChange != null) {
                    stateChange.onLogin(userEntity);
                }
            }
        }
    }

    /**
     * 更新用户信息
     */
    public void update(UserEntity userEntity) {

        if (changeList.size() > 0) {
            for (WeakReference<UserStateChange> change : changeList) {
                UserStateChange stateChange = change.get();
                if (stateChange != null) {
                    stateChange.onUpdate(userEntity);
                }
            }
        }
    }

    public void logout() {

        if (changeList.size() > 0) {
            for (WeakReference<UserStateChange> change : changeList) {

                UserStateChange stateChange = change.get();
                if (stateChange != null) {
                    stateChange.onLogout();
                }
            }
        }
    }

    public void removeUserStateChange(UserStateChange stateChange) {

        // drops the given listener along with any already collected ones
        Iterator<WeakReference<UserStateChange>> iterator = changeList.iterator();
        while (iterator.hasNext()) {
            UserStateChange current = iterator.next().get();
            // Matches by identity, so a different but equal listener is kept. Every matching entry
            // is removed, which clears duplicate registrations too.
            if (current == null || current == stateChange) {
                iterator.remove();
            }
        }
    }

}
