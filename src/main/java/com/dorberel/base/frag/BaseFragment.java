/*
 * Provides a base for swipe-back fragments that wraps a subclass layout in a generated container
 * with an optional title bar, divider line and loading view, then runs the subclass init once per
 * view. Init runs 500 ms after view creation or when the enter animation ends, whichever comes
 * first; both paths share hasInit, which onDestroyView resets so a recreated view initialises
 * again. Each view creation registers the fragment with UserStateManage for login changes, and
 * view destruction removes it. RxJava disposables collected through addSubscription are disposed
 * in onDestroyView and onDestroy. Runtime permission results are forwarded to EasyPermissions, and
 * title bar clicks are routed to overridable hooks.
 */
package com.dorberel.base.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorberel.base.R;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.login.biz.UserStateChange;
import com.dorberel.base.entity.login.biz.UserStateManage;
import com.dorberel.base.utils.AnnotateUtils;
import com.dorberel.base.utils.task.TaskHelper;
import com.dorberel.base.view.CmTitleBar;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.LoadingView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * T is the type subclasses expect the host activity to have; onAttach stores the activity as T for
 * getActivityCallback.
 */
public abstract class BaseFragment<T> extends SwipeBackFragment implements EasyPermissions.PermissionCallbacks, CmTitleBar.OnBackClickListener, CmTitleBar.OnRightTextClickListener, CmTitleBar.OnRightIconClickListener, CmTitleBar.OnCloseClickListener, UserStateChange {
    protected Context mContext = null;
    /**
     * Holds the host activity viewed as T. Because T is erased, the cast in onAttach checks
     * nothing, so any type check happens where a subclass uses the value as its real type.
     */
    protected T mActivityCallBack = null;
    protected View rootView = null;
    protected View contentView = null;
    /**
     * True only between onAttach and onDetach. The delayed init reads it so that init is skipped
     * once the fragment has detached.
     */
    boolean hasAttach = false;
    private Unbinder unbind;
    private boolean isNeedEventBus = false;
    protected BaseFragment mFragment = null;

    protected CmTitleBar titleBar;
    private View titleLine;
    /**
     * Layout resource for the content. A value set through setLayoutResId before view creation
     * wins over getLayoutRes, which is consulted only while this is still 0.
     */
    private int resId;
    /**
     * Guards init so that only the first of the delayed task and onEnterAnimationEnd runs it for
     * the current view.
     */
    boolean hasInit = false;
    /**
     * Only created when isShowLoadingView returns true; otherwise it stays null and
     * setLoadingViewGone skips it.
     */
    private LoadingView loadingView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hasAttach = true;
        this.mContext = activity;
        try {
            this.mActivityCallBack = (T) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getContext() {
        // Prefers the activity stored by the swipe-back superclass and falls back to the framework
        // context when it is not set.
        if (_mActivity != null)
            return _mActivity;
        return super.getContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected boolean isAttach() {
        return hasAttach;
    }

    protected FragmentActivity getBaseActivity() {
        return _mActivity;
    }

    protected BaseFragment getBaseFragment() {
        return mFragment;
    }

    @Override
    public void onDetach() {
        // Clearing the context and attach flag here makes a pending delayed init skip init.
        mContext = null;
        hasAttach = false;
        super.onDetach();
    }

    public boolean getCustomStatusBarUtil() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A container disposed with an earlier view is replaced, so this view's requests run.
        if (mCompositeSubscription != null && mCompositeSubscription.isDisposed()) {
            mCompositeSubscription = null;
        }
        // Set to this fragment on every view creation, so getBaseFragment returns null before the
        // first onCreateView.
        mFragment = this;
        AnnotateUtils.injectViews(this);
        //注册用户登录状态监听
        UserStateManage.getInstance().addUserStateChange(this);
        if (resId == 0) {
            resId = getLayoutRes();
        }
        // Inflated without attaching, so the container only supplies layout parameters; the
        // wrapper built below becomes the real root.
        if (resId != 0)
            rootView = inflater.inflate(resId, container, false);
        // Created before the title branch because both layouts below may add it.
        if (isShowLoadingView()) {
            loadingView = LoadingView.create(getContext());
        }
        String title = getTitle();
        //Title优先级大于布局
        if (title != null) {
            // A non-null title wins over the layout: the result is a vertical column of title bar,
            // optional divider and a content area.
            titleBar = new CmTitleBar(_mActivity);
            titleBar.setTitle(title);
            //处理Title相关事件 默认添加一个返回键的响应
            titleBar.setOnBackClickListener(this);
            titleBar.setOnRightTextListener(this);
            titleBar.setOnRightIconListener(this);
            titleBar.setOnCloseClickListener(this);
            //子View
            LinearLayout llSubj = new LinearLayout(_mActivity);
            llSubj.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            llSubj.addView(titleBar, params_1);

            if (isShowLine()) {
                titleLine = new View(_mActivity);
                titleLine.setBackgroundColor(getResources().getColor(R.color.line_f1f1f1));
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                llSubj.addView(titleLine, parms);
            }

            RelativeLayout rl = new RelativeLayout(_mActivity);
            // Only this branch records contentView, so only here can setLoadingViewGone reveal the
            // content.
            contentView = rootView;
            rl.addView(contentView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (isShowLoadingView()) {
                // The content stays invisible but keeps its layout until setLoadingViewGone; the
                // loading view is added after it, so it is drawn on top of the same area.
                contentView.setVisibility(View.INVISIBLE);
                rl.addView(loadingView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            LinearLayout.LayoutParams params_2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            llSubj.addView(rl, params_2);
            rootView = llSubj;
        } else {
            // Without a title, the loading view and content are stacked vertically and the content
            // is not hidden; contentView is not set here, so setLoadingViewGone only hides the
            // loading view.
            LinearLayout ll = new LinearLayout(_mActivity);
            ll.setOrientation(LinearLayout.VERTICAL);
            if (isShowLoadingView()) {
                ll.addView(loadingView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            ll.addView(rootView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rootView = ll;
        }
        // Binding against the final wrapper lets ButterKnife find views from the inflated layout
        // in either branch; the binding is released in onDestroyView.
        unbind = ButterKnife.bind(this, rootView);

        //延迟500毫秒再执行初始化，避免与进入动画同时进行
        TaskHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                // hasInit becomes true even when init was skipped because the fragment had
                // detached, which also stops onEnterAnimationEnd from running init for this view.
                if (!hasInit && isAttach())
                    init(rootView, savedInstanceState);
                hasInit = true;
            }
        }, 500);

        // Swipe-back is off by default; the returned view is the library's swipe wrapper around
        // rootView, not rootView itself.
        setSwipeBackEnable(false);
        return attachToSwipeBack(rootView);
    }

    public void setTitleLineVisible(boolean isVisible) {
    }

    public boolean isShowLine() {
        return true;
    }

    /**
     * Stops the loading animation, removes the loading view from layout, and shows contentView
     * when the title branch recorded it.
     */
    protected void setLoadingViewGone() {
        if (loadingView != null) {
            loadingView.stop();
            loadingView.setVisibility(View.GONE);
        }

        if (contentView != null)
            contentView.setVisibility(View.VISIBLE);
    }

    public CmTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * 进入动画结束后设置软键盘模式，并在尚未初始化时执行初始化
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // The window resizes for the soft keyboard while this fragment is shown; onDestroyView
        // switches it back to ADJUST_PAN.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Covers the case where the animation ends before the 500 ms delayed task has run.
        if (!hasInit) {
            init(rootView, savedInstanceState);
            hasInit = true;
        }

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    protected boolean isNeedEventBus() {
        return false;
    }

    /**
     * Returning null means no title bar is built, and every setCmTitle-style method below then
     * throws IllegalArgumentException.
     */
    protected abstract String getTitle();

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called once per created view from the delayed task or onEnterAnimationEnd, with the rootView
     * wrapper and the saved state of that creation.
     */
    protected abstract void init(View rootView, Bundle savedInstanceState);

    protected void requestData() {

    }

    @Override
    public void onDestroyView() {
        // dispose() is final for a CompositeDisposable. Anything passed to addSubscription after
        // this is disposed at once, until onCreateView makes a new view.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
        // Lets the next onCreateView run init again for its new view.
        hasInit = false;
        // onCreateView registers again with the next view.
        UserStateManage.getInstance().removeUserStateChange(this);
        // Restores ADJUST_PAN, which is set before the keyboard is hidden and the views are
        // unbound.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        hideSoftInput();
        if (unbind != null)
            unbind.unbind();
        super.onDestroyView();
    }

    private CompositeDisposable mCompositeSubscription;

    /**
     * Created lazily. Between onDestroyView and the next onCreateView this returns the already
     * disposed container.
     */
    public CompositeDisposable getCompositeSubscription() {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeDisposable();
        }

        return this.mCompositeSubscription;
    }

    /**
     * Creates the container on first use, so subclasses can add disposables before calling
     * getCompositeSubscription.
     */
    public void addSubscription(Disposable s) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeDisposable();
        }

        this.mCompositeSubscription.add(s);
    }

    protected void registerEventBus() {
        // EventBus throws if an object registers twice, so registration is skipped when it is
        // already in place.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    protected void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroy() {
        // Disposing an already disposed composite has no effect, so repeating it after
        // onDestroyView is harmless. The EventBus check unregisters subscribers that never called
        // unRegisterEventBus.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        // Failures while starting the activity, such as no matching activity, are printed instead
        // of crashing the fragment.
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected boolean checkPermission(Context context, String[] perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    protected void requestPermission(String rationale, int requestCode, String[] perms) {
        EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        CmToast.show(getContext(), "用户授权成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        CmToast.show(getContext(), "用户授权失败");
        // The settings dialog is offered only when at least one denied permission can no longer be
        // requested in-app; otherwise only the failure toast shows.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("如果没有请求的权限，此应用程序可能无法正常工作。打开app设置界面修改app权限。")
                    .setTitle("请求授权")
                    .build()
                    .show();
        }
    }

    public T getActivityCallback() {
        return mActivityCallBack;
    }

    protected int getLayoutRes() {
        return 0;
    }

    protected boolean isShowLoadingView() {
        return false;
    }

    /**
     * Takes effect only when called before onCreateView, because resId is read there.
     */
    public void setLayoutResId(int layoutId) {
        resId = layoutId;
    }

    public void setTitle(String title) {

    }

    /**
     * Like the other title setters below, this requires the title bar built when getTitle returned
     * a non-null value.
     */
    public void setCmTitle(int resid) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setTitle(resid);
    }

    public void setCmTitle(String title) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setTitle(title);
    }

    public void setCmTitleRightText(int resid) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setRightText(resid);
    }

    public void setCmTitleRightText(int resid, int color) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setRightText(resid, color);
    }

    public void setCmTitleRightText(String text) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setRightText(text);
    }

    public void needTitleBarBackIcon(boolean need) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.needBackIcon(need);
    }

    public void setCmTitleRightIcon(int resid) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setRightIcon(resid);
    }

    public void setCmTitleColor(int color) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setTitleColor(color);
    }

    public void setTitleBarBackground(int color) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        // The value is passed as a background resource id, not as a color value.
        titleBar.setBackgroundResource(color);
    }

    public void setTitleBarBackIcon(int resource) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setImgBackIcon(resource);
    }

    public void setLeftText(String txt) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setLeftText(txt);
    }

    /**
     * 设置Titlebar 白色主题
     */
    public void setWhiteTheme() {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setWhiteTheme();
    }


    /**
     * 是否自己处理返回的逻辑
     */
    protected boolean onBackClickHandled() {
        return false;
    }

    /**
     * 处理右边文字
     */
    public void onTitleRightTextClick() {

    }

    /**
     * 处理右边Icon
     */
    public void onTitleRightIconClick() {

    }

    /**
     * 处理关闭按钮
     */
    public void onTitleCloseIconClick() {

    }


    @Override
    public void onCloseClick() {
        // Unlike the right-side handlers, this does not require a title bar and calls the hook
        // directly.
        onTitleCloseIconClick();
    }

    @Override
    public void onRightTextClick() {
        // The title bar exists whenever it delivers this click, so the check only fails when the
        // method is called directly.
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        onTitleRightTextClick();
    }

    @Override
    public void onRightIconClick() {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        onTitleRightIconClick();
    }

    @Override
    public void onBackClick() {
        if (!onBackClickHandled()) {
            // Without handling, back finishes the whole host activity rather than popping only
            // this fragment.
            getActivity().finish();
        }
    }

    /**
     * Empty UserStateChange hooks for subclasses; the fragment is registered only between
     * onCreateView and onDestroyView.
     */
    @Override
    public void onLogin(UserEntity user) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onUpdate(UserEntity user) {

    }

    /**
     * 设置状态栏字体颜色
     *
     * @param dark     黑字是否
     * @param activity activity
     */
    public static void setStatusTextColor(boolean dark, Activity activity) {
        // Static so any activity can use it; it changes only the current decor view flags, keeping
        // all others.
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int ui = decorView.getSystemUiVisibility();
        // The light status bar flag exists from API 23 onward; on older versions nothing is
        // changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                // Setting the flag gives dark status bar text, and clearing it gives light text.
                ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(ui);
        }
    }

}
