/*
 * Provides an abstract fragment base that shows a paged RecyclerView list with pull-to-refresh and
 * an optional title bar. onCreateView inflates the layout, and initView wraps it under a title bar
 * when getTitle returns non-null. The first onSupportVisible for each view then sets the layout
 * manager, takes the subclass adapter, wires load-more and pull-to-refresh to the abstract
 * onLoadMore and onPullToRefresh, and calls initData after a short delay. Subclasses keep mPage
 * themselves and report each page through loadMoreSuccess or loadMoreFail, which choose between
 * replacing and appending rows and end the refresh header.
 */
package com.dorberel.base.frag;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberel.base.R;
import com.dorberel.base.alibaba.VideoThumbLoader;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.entity.login.biz.UserStateChange;
import com.dorberel.base.entity.login.biz.UserStateManage;
import com.dorberel.base.refresh.PtrClassicFrameLayout;
import com.dorberel.base.utils.task.TaskHelper;
import com.dorberel.base.view.CmTitleBar;
import com.dorberel.base.view.CmToast;
import com.dorberel.base.view.EmptyViewCompt;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * T is the row type of mAdapter; the title-bar, permission and login-state callbacks have default
 * bodies that are empty or that pop or finish, so a subclass overrides only the ones it needs.
 */
public abstract class BaseRVFragment<T> extends SwipeBackFragment implements CmTitleBar.OnBackClickListener, CmTitleBar.OnRightTextClickListener, CmTitleBar.OnRightIconClickListener, CmTitleBar.OnCloseClickListener, EasyPermissions.PermissionCallbacks, UserStateChange {
    /**
     * 默认第一页页码
     */
    public static final int DEFAULT_PAGE_START = 1;
    /**
     * 默认每页加载个数
     */
    public static final int DEFAULT_PAGE_SIZE = 20;
    /**
     * Stays null when getTitle returned null, and then every title setter and click handler below
     * throws IllegalArgumentException.
     */
    private CmTitleBar titleBar;
    private View titleLine;

    /**
     * Returns the hosting activity held by the fragmentation base, so views and toasts built here
     * use the activity as their context.
     */
    @Override
    public Context getContext() {
        return _mActivity;
    }


    /**
     * 当前页码
     */
    protected int mPage = DEFAULT_PAGE_START;
    protected PtrClassicFrameLayout mPtrLayout;
    protected RecyclerView mRecyclerView;
    protected LinearLayoutManager mLayoutManager;
    /**
     * Null until the first onSupportVisible of a view assigns it from getAdapter.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter = null;
    /**
     * Created lazily by addSubscription or getCompositeSubscription.
     */
    private CompositeDisposable mCompositeSubscription;
    /**
     * After initView this holds the title-bar wrapper instead of the inflated layout when a title
     * is set.
     */
    private View mRootView = null;

    // 父布局
    protected LinearLayout llRvParent;
    // 头部 中部 底部
    protected LinearLayout llTop;
    protected LinearLayout llBottom;
    protected LinearLayout llSuspensionTop;
    protected LinearLayout llSuspensionBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.frag_base_recyclerview, container, false);
        // A container disposed with an earlier view is replaced, so this view's requests run.
        if (mCompositeSubscription != null && mCompositeSubscription.isDisposed()) {
            mCompositeSubscription = null;
        }

        // initView may reassign mRootView to the wrapper, so the read on the next line returns the
        // outermost view.
        initView(mRootView);

        return attachToSwipeBack(mRootView);
    }



    /**
     * When this returns null, the list gets no adapter and load-more is not wired.
     */
    protected abstract BaseQuickAdapter getAdapter();

    protected abstract String getTitle();

    protected abstract void initData();

    protected abstract void onLoadMore();

    protected abstract void onPullToRefresh();

    public void autoRefresh(){
        // Starts a refresh at once, which calls onPullToRefresh through the handler set in
        // onSupportVisible, so it only works after that first setup.
        mPtrLayout.autoRefresh(true, 500);
    }

    /**
     * Set back to true in onDestroyView so a recreated view is set up again.
     */
    private boolean isFirst = true;
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs once per created view, the first time it becomes visible, not on every return to
        // it. The layout manager and adapter are set before the listeners that use them.
        if (isFirst) {
            mRecyclerView.setLayoutManager(mLayoutManager = new LinearLayoutManager(getContext()));
            mAdapter = getAdapter();
            mRecyclerView.setAdapter(mAdapter);

            // initData runs 300 ms later, and only if the fragment still has an activity, so a
            // fragment that was detached in the meantime loads nothing.
            TaskHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        initData();
                }
            }, 300L);

            // Subclasses return false from isLoadingMore to turn paging off; onLoadMore is then
            // never called by the adapter.
            if (mAdapter != null && isLoadingMore()) {
                //加载更多
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        onLoadMore();
                    }
                }, mRecyclerView);
            }

            mPtrLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                    RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        //判断是否滚动到顶部
                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // Refresh is allowed only when row 0 is visible and its top edge sits
                        // exactly at the list top; scrolled even one pixel down, or with no
                        // visible row (position -1), the pull goes to the list instead.
                        if (firstVisibleItemPosition == 0 && (mRecyclerView.getChildAt(0).getTop() == 0)) {
                            return true;
                        }
                        return false;
                    } else {
                        // Layout managers other than LinearLayoutManager use the library's default
                        // check.
                        return super.checkCanDoRefresh(frame, content, header);
                    }
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    onPullToRefresh();
                }
            });

            mPtrLayout.addPtrUIHandler(new PtrUIHandler() {
                @Override
                public void onUIReset(PtrFrameLayout frame) {
                    // Nudges the list by one pixel each time the header returns to its reset
                    // state.
                    mRecyclerView.scrollBy(0, 1);
                }

                @Override
                public void onUIRefreshPrepare(PtrFrameLayout frame) {

                }

                @Override
                public void onUIRefreshBegin(PtrFrameLayout frame) {

                }

                @Override
                public void onUIRefreshComplete(PtrFrameLayout frame) {

                }

                @Override
                public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

                }
            });
            isFirst = false;

            // The same one-pixel nudge is made right after setup.
            mRecyclerView.scrollBy(0, 1);
        }
    }

    private void initView(View view) {
        // Swipe-back is off for every subclass; nothing in this base class turns it on again.
        setSwipeBackEnable(false);
        String title = getTitle();
        // A null title means no title bar and no divider; the inflated layout is used as it is.
        if (title != null) {
            titleBar = new CmTitleBar(_mActivity);
            titleBar.setTitle(title);
            titleBar.setOnBackClickListener(this);
            titleBar.setOnRightTextListener(this);
            titleBar.setOnRightIconListener(this);
            titleBar.setOnCloseClickListener(this);
            LinearLayout ll = new LinearLayout(_mActivity);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setBackgroundColor(getResources().getColor(R.color.line_f1f1f1));
            ll.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            titleLine = new View(_mActivity);
            titleLine.setBackgroundColor(getResources().getColor(R.color.line_f1f1f1));
            // The divider is one pixel high and has the same colour as the wrapper background.
            ll.addView(titleLine, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            ll.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            mRootView = ll;
        }
        // The lookups run on the inflated layout, which works whether or not it was wrapped.
        llRvParent = view.findViewById(R.id.ll_rv_parent);
        llTop = view.findViewById(R.id.ll_top);
        llBottom = view.findViewById(R.id.ll_bottom);

        llSuspensionTop = view.findViewById(R.id.ll_suspension_top);
        llSuspensionBottom = view.findViewById(R.id.ll_suspension_bottom);

        mPtrLayout = view.findViewById(R.id.ptr_layout);
        mRecyclerView = view.findViewById(R.id.rv_base);

        // Registration happens for each created view and is undone in onDestroyView, so login
        // events reach only a live view.
        UserStateManage.getInstance().addUserStateChange(this);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    public void setTitleLineVisible(boolean isVisible) {
    }

    /**
     * Assumes every row has the height of the first visible one. Example: first visible position
     * 3, height 100, top -40 gives 3*100 - (-40) = 340.
     */
    public int getScrollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    public boolean getCustomStatusBarUtil() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 是否有加载更多
     *
     * @return
     */
    protected boolean isLoadingMore() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Adding to a disposed CompositeDisposable disposes the new item at once. The field is not
        // cleared here, so subscriptions added before onCreateView makes a new view do not run.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
        // Allows onSupportVisible to rebuild the adapter and handlers for the next view.
        isFirst = true;
        UserStateManage.getInstance().removeUserStateChange(this);
        // Resets the window to pan for the soft keyboard and hides it before the view goes away.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        hideSoftInput();
        // Pending video thumbnail tasks are cancelled along with the view.
        VideoThumbLoader.getInstance().cancelAllTasks();
        super.onDestroyView();
    }


    protected void registerEventBus() {
        // Checked first because EventBus rejects registering the same subscriber twice; subclasses
        // call this themselves, while onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }


    /**
     * 空数据展示
     *
     * @param emptyIcon
     * @param content
     */
    protected void setEmptyView(int emptyIcon, String content) {
        // With no context the empty view is not set and nothing is shown.
        if (getContext() != null) {
            mAdapter.setEmptyView(EmptyViewCompt
                    .create(getContext())
                    .setEmptyIcon(emptyIcon)
                    .setEmptyContent(content)
                    .center());
        }
    }

    protected void setEmptyView(int emptyIcon, String content, boolean isHead) {
        // The header flag is passed to the adapter before the empty view is built, so the adapter
        // knows whether to show its header together with the empty view.
        mAdapter.setHeaderAndEmpty(isHead);
        setEmptyView(emptyIcon, content);
    }

    protected void setCanPullToRefresh(boolean isPull) {
        // Disabling the pull layout stops pull-to-refresh; autoRefresh is a separate call.
        mPtrLayout.setEnabled(isPull);
    }

    public void setCmTitle(int resId) {
        // Each title-bar method needs getTitle to have returned non-null before the view was
        // created.
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setTitle(resId);
    }

    public void needTitleBarBackIcon(boolean isNeed) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.needBackIcon(isNeed);
    }

    public void setCmTitleColor(int color) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setTitleColor(color);
    }

    public void setTitleBarBackground(int res) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setBackgroundResource(res);
    }

    public void setTitleBarBackIcon(int res) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setImgBackIcon(res);
    }

    public void setCmTitle(String title) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setTitle(title);
    }

    public CmTitleBar getTitleBar() {
        return titleBar;
    }

    public void setCmTitleRightText(int resId) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setRightText(resId);
    }

    public void setCmTitleRightText(int resId, int color) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setRightText(resId, color);
    }

    public void setCmTitleRightText(String rightText) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setRightText(rightText);
    }

    public void setCmTitleRightIcon(int resId) {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setRightIcon(resId);
    }

    /**
     * 设置标题栏白色主题
     */
    public void setWhiteTheme() {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        titleBar.setWhiteTheme();
    }

    public void refreshComplete() {
        // Ends the refresh header animation; loadMoreSuccess calls it for first-page results and
        // loadMoreFail calls it on every failure.
        mPtrLayout.refreshComplete();
    }

    /**
     * 是否是第一页
     *
     * @return
     */
    protected boolean isFirstPage() {
        // Only mPage is compared, so subclasses must set mPage back to DEFAULT_PAGE_START before a
        // pull-to-refresh load.
        return mPage == DEFAULT_PAGE_START;
    }


    /**
     * 加载更多成功
     *
     * @param data
     */
    protected void loadMoreSuccess(List data) {

        if (mAdapter == null) {
            return;
        }

        if (data == null) {
            data = new ArrayList();
        }

        // A short page ends paging. Example: 20 rows calls loadMoreComplete and leaves load-more
        // on; 7 rows, or null taken as 0, calls loadMoreEnd.
        if (data.size() < DEFAULT_PAGE_SIZE) {
            //已加载完成
            mAdapter.loadMoreEnd();
        } else {
            //加载完成
            mAdapter.loadMoreComplete();
        }


        // The first page replaces all rows, so an empty first page clears the list; later pages
        // are appended. mPage is not changed here.
        if (isFirstPage()) {
            mAdapter.setNewData(data);
            refreshComplete();
        } else {
            mAdapter.addData(data);
        }
    }


    /**
     * 加载更多失败
     */
    protected void loadMoreFail() {
        refreshComplete();
        mAdapter.loadMoreFail();
        // Undoes the page step a subclass made before loading. Example: a failed page 3 sets mPage
        // to 2, so the next load-more asks for page 3 again; page 1 stays 1.
        if (mPage > DEFAULT_PAGE_START) {
            mPage--;
        }
    }


    /**
     * 加载更多完成
     */
    protected void loadMoreFinish() {
        mAdapter.loadMoreComplete();
    }


    /**
     * 添加头部view page 不自增
     *
     * @param view
     */
    protected void addHeaderView(View view) {
        // These containers sit outside the adapter, so views added here are not list rows and do
        // not change mPage; each container becomes visible on its first add.
        llTop.setVisibility(View.VISIBLE);
        llTop.addView(view);
    }

    /**
     * 添加尾部part page 不自增
     *
     * @param view
     */
    protected void addFooterView(View view) {
        llBottom.setVisibility(View.VISIBLE);
        llBottom.addView(view);
    }

    /**
     * 添加吸顶TOP part page 不自增
     *
     * @param view
     */
    protected void addSuspensionTopView(View view) {
        llSuspensionTop.setVisibility(View.VISIBLE);
        llSuspensionTop.addView(view);
    }

    /**
     * 添加吸底底部part page 不自增
     *
     * @param view
     */
    protected void addSuspensionBottomView(View view) {
        llSuspensionBottom.setVisibility(View.VISIBLE);
        llSuspensionBottom.addView(view);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //用户授权成功
        CmToast.show(getContext(), "用户授权成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //用户授权失败
        CmToast.show(getContext(), "用户授权失败");
        // The settings dialog appears only when a permission was denied permanently; otherwise
        // only the toast is shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("如果没有请求的权限，此应用程序可能无法正常工作。打开app设置界面修改app权限。")
                    .setTitle("请求授权")
                    .build()
                    .show();
        }
    }

    /**
     * Subclasses return true to keep onBackClick from finishing the activity.
     */
    protected boolean onBackClickHandled() {
        return false;
    }

    @Override
    public void onLogin(UserEntity userEntity) {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void onUpdate(UserEntity userEntity) {

    }

    /**
     * 结束当前界面
     */
    public void onTitleCloseIconClick() {
        // Close pops only this fragment, while the back icon finishes the whole activity.
        pop();
    }

    @Override
    public void onCloseClick() {
        onTitleCloseIconClick();
    }

    @Override
    public void onRightTextClick() {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        onTitleRightTextClick();
    }

    public void onTitleRightTextClick() {
    }

    @Override
    public void onRightIconClick() {
        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        onTitleRightIconClick();
    }

    public void onTitleRightIconClick() {
    }

    @Override
    public void onBackClick() {

        if (titleBar == null) {
            throw new IllegalArgumentException("the fragment getTitle value must't null");
        }
        if (!onBackClickHandled()) {
            // Finishes the host activity, not just this fragment.
            getActivity().finish();
        }
    }

    public void addSubscription(Disposable subscription) {
        // Subscriptions added after onDestroyView go into the container already disposed there and
        // are disposed at once, until onCreateView replaces it.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        mCompositeSubscription.add(subscription);
    }

    public CompositeDisposable getCompositeSubscription() {
        // Same lazy creation as addSubscription, so callers always get a non-null container.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeDisposable();
        }
        return mCompositeSubscription;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public static void setStatusTextColor(boolean dark, Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();

        int vis = decorView.getSystemUiVisibility();
        // Below Android 6.0 (API 23) nothing changes. When dark is true, the light-status-bar flag
        // is set so the status bar draws dark icons; when false it is cleared, and other
        // visibility bits are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }
}
