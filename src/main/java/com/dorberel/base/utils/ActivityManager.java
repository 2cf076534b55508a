/*
 * Keeps one process-wide ordered list of live activities: entries are added on creation and
 * removed on destruction. The list is used to return to one activity class or to close everything.
 * getInstance is synchronized, but the list methods are not.
 */
package com.dorberel.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：Activity 创建时 addActivity，销毁时 removeActivity(由 Activity 基类调用)
 */
public class ActivityManager {

    private static ActivityManager instance;

    /**
     * 先进的在前，最后一个是当前(栈顶)的 Activity
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityManager() {
    }

    /**
     * Creates the single instance on first use; synchronized so that two concurrent first calls
     * cannot create two instances.
     */
    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Null and duplicates are ignored, so each activity appears at most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 回到 cls 的 Activity：关掉栈里其他所有 Activity。栈里没有 cls 时先从栈顶启动一个新的
     */
    public void backToActivity(Class<?> cls) {
        // Picks the earliest activity whose class is exactly cls and that is not already
        // finishing. getClass is compared with ==, so subclasses of cls do not match.
        Activity target = null;
        for (Activity activity : activityStack) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                target = activity;
                break;
            }
        }
        // With no live match, a new cls activity is started from the top of the list. If the list
        // is empty, nothing is started and the loop below has nothing to close.
        if (target == null && !activityStack.isEmpty()) {
            Activity top = activityStack.get(activityStack.size() - 1);
            top.startActivity(new Intent(top, cls));
        }
        // Loops over a copy because removing from activityStack while iterating it would throw
        // ConcurrentModificationException. Every entry except target is removed and finished; when
        // target is null, all of them go.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != target) {
                activityStack.remove(activity);
                if (!activity.isFinishing()) activity.finish();
            }
        }
    }

    /**
     * 退出应用：关掉所有 Activity
     */
    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.isFinishing()) activity.finish();
        }
        // Cleared right away because finish() does not run onDestroy synchronously, so the usual
        // removeActivity calls would otherwise come later.
        activityStack.clear();
        // Also finishes context when it is an activity that is not yet finishing, whether or not
        // it was in the list.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
