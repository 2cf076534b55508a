/*
 * Reads the @LayoutRes annotation on an activity or BaseFragment subclass and applies what it
 * declares. An activity gets its content view and title directly. A fragment has the layout id and
 * title passed to its setters.
 */
package com.dorberel.base.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.dorberel.base.frag.BaseFragment;

/**
 * 功能：搞一些「注解」相关的工具方法
 */

public class AnnotateUtils {

    /**
     * 子类实现Activity时，进行布局的注解并自动调用该方法
     */
    public static void injectViews(Activity activity) {
        Class<? extends Activity> aClass = activity.getClass();
        // The annotation is looked up on the runtime class, so it is the concrete subclass's
        // annotation that counts; getAnnotation returns null unless LayoutRes is retained at
        // runtime.
        LayoutRes layoutAnnotate = aClass.getAnnotation(LayoutRes.class);
        if (layoutAnnotate != null) {
            int viewId = layoutAnnotate.resId();
            // A resId of -1 means "no layout declared", so setContentView is skipped and only a
            // non-empty title is applied.
            if (viewId != -1) {
                activity.setContentView(viewId);
            }
            String title = layoutAnnotate.title();
            if (!TextUtils.isEmpty(title)) {
                activity.setTitle(title);
            }
        }
    }


    /**
     * 子类实现fragment时，进行布局的注解并自动调用该方法
     */
    public static void injectViews(BaseFragment fragment) {
        Class<? extends Fragment> aClass = fragment.getClass();
        LayoutRes layoutAnnotate = aClass.getAnnotation(LayoutRes.class);
        if (layoutAnnotate != null) {
            int viewId = layoutAnnotate.resId();
            String title = layoutAnnotate.title();
            if (viewId != -1) {
                // The fragment only records the id here and does not inflate it; the same -1 and
                // empty-title rules apply as for activities.
                fragment.setLayoutResId(viewId);
            }
            if (!TextUtils.isEmpty(title)) {
                fragment.setTitle(title);
            }
        }
    }
}
