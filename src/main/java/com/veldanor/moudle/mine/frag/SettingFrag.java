/*
 * Settings screen: init fills in the cache size, the installed version name, the youth-mode state
 * text, and the logout button's visibility, which depends on the guest check, and one click
 * handler sends each row to its action. The version check asks the repository for version data,
 * stores the audit flag and app URL, and offers an update dialog; accepting it queues a
 * DownloadManager request into the public Downloads folder and registers a receiver. When the
 * download-complete broadcast arrives, the stored request id is queried and, on success, the
 * installer is started on a path rebuilt from the stored version name. Bindings live from
 * onCreateView to onDestroyView; the receiver is unregistered in onDestroy.
 */
package com.veldanor.moudle.mine.frag;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veldanor.R;
import com.veldanor.app.LotteryApplition;
import com.veldanor.dialog.CmDialogFragment;
import com.veldanor.moudle.login.act.ForgetPwdActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.act.MainActivity;
import com.veldanor.moudle.main.frag.MainFragment;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.mine.act.YouthModelActivity;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.orhanobut.logger.Logger;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.VersionEntity;
import com.dorberel.base.entity.login.biz.UserStateManage;
import com.dorberel.base.event.MainToIndexEvent;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.ActivityManager;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.cache.ByDealCacheManager;
import com.dorberel.base.utils.update.UpdateDialogFragment;
import com.dorberel.base.utils.update.UpdateManager;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
@LayoutRes(resId = R.layout.frag_setting)
public class SettingFrag extends BaseFragment {
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_setting_pwd)
    LinearLayout llSettingPwd;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_youth)
    TextView tvYouth;

    Unbinder unbinder;

    /**
     * Created once and reused across downloads; registered against the hosting activity, not the
     * fragment.
     */
    private DownloadReceiver mReceiver;
    /**
     * Guards both directions: registerReceiver is skipped when already registered, and
     * unRegisterReceiver only calls unregisterReceiver while this is true.
     */
    private boolean mIsRegistered = false;
    /**
     * Id returned by enqueue; only the latest download is tracked, so a second download overwrites
     * it and queryDownload looks up only that one.
     */
    private long mDownloadRequestId;
    /**
     * Set before enqueueing so queryDownload can rebuild the same file name that getApkName
     * produced for the download destination.
     */
    private String mVersionName;

    @Override
    protected String getTitle() {
        return "设置";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        // getAllCache supplies the displayed size text; clearCache recomputes it the same way
        // after cleaning.
        tvNumber.setText(ByDealCacheManager.getInstance(getContext()).getAllCache());

        try {
            // If the package lookup fails, the stack trace is printed and the layout's default
            // text stays.
            tvVersion.setText(getContext().getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // Logout is only reachable through btnSure, so guests get no logout option.
        btnSure.setVisibility(UserMgrImpl.getInstance().isGuest() ? View.GONE : View.VISIBLE);

        tvYouth.setText(UserMgrImpl.getInstance().isOpenYouthModel() ? "已开启" : "已关闭");
    }

    /**
     * One handler serves all seven clickable ids; the default branch ignores anything else.
     */
    @OnClick({R.id.ll_clear, R.id.ll_setting_pwd, R.id.ll_version, R.id.btn_sure,R.id.ll_xy,R.id.ll_ys,R.id.ll_youth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                dialogCache();
                break;
            case R.id.ll_setting_pwd:
                // Opens the password screen with extra_update_pwd set to true rather than opening
                // a separate screen.
                startActivity(new Intent(getContext(), ForgetPwdActivity.class).
                        putExtra("extra_update_pwd", true));
                break;
            case R.id.ll_version:
                getVersionData();
                break;
            case R.id.btn_sure:
                dialogExit();
                break;
            case R.id.ll_xy:
               startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.XY));
                break;
            case R.id.ll_ys:
                startActivity(new Intent(getContext(), H5Activity.class).putExtra("url", UrlConstant.YS));
                break;
            case R.id.ll_youth:
                startActivity(new Intent(getContext(), YouthModelActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 删除缓存弹窗
     */
    private void dialogCache() {
        // Cache is cleared only when the primary button is pressed; dismissing the dialog changes
        // nothing.
        CmDialogFragment.getInstance("确定要清除所有缓存数据吗？")
                .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                    @Override
                    public void onPrimaryClick() {
                        clearCache();
                    }
                })
                .show(getChildFragmentManager(), null);
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        ByDealCacheManager.getInstance(getContext()).cleanAllCache();
        CmToast.show(getContext(), "清除缓存成功");
        // Re-reads the size after cleaning so the label reflects what remains.
        tvNumber.setText(ByDealCacheManager.getInstance(getContext()).getAllCache());
    }

    /**
     * 提示是否退出
     */
    private void dialogExit() {
        CmDialogFragment.getInstance("确定退出当前账号？", null, "取消", "退出")
                .setOnPrimaryListener(new CmDialogFragment.OnPrimaryClickListener() {
                    @Override
                    public void onPrimaryClick() {
                        // Local user data and login state are cleared first, then the main screen
                        // is switched to its index tab and the stack is unwound to MainActivity,
                        // and finally WebView cookies are removed as well.
                        UserMgrImpl.getInstance().clear();
                        UserStateManage.getInstance().logout();
                        EventBus.getDefault().post(new MainToIndexEvent(MainFragment.INDEX_INDEX));
                        ActivityManager.getInstance().backToActivity(MainActivity.class);

                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.removeAllCookie();
                    }
                })
                .show(getChildFragmentManager(), null);
    }

    /**
     * 获取新版本
     */
    private void getVersionData() {
        // Each tap issues a fresh request; there is no guard against repeated taps.
        ZMRepo.getInstance().getMineRepo()
                .init(1,LotteryApplition.getInstance().getChannelName(_mActivity))
                .subscribe(new RxSubscribe<ResultObjectEntity<VersionEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base fragment's addSubscription.
                        SettingFrag.this.addSubscription(d);
                    }

                    @Override
                    protected void _onNext(ResultObjectEntity<VersionEntity> getVersionDTO) {
                        // Missing data at any level ends the handler silently, with no toast.
                        if (getVersionDTO == null || getVersionDTO.getData() == null|| getVersionDTO.getData().getVersion() == null){
                            return;
                        }
                        // Audit status is true only when is_check is exactly "1"; a null is_check
                        // gives false instead of throwing.
                        UserMgrImpl.getInstance().saveAuditStatues("1".equals(getVersionDTO.getData().getVersion().getIs_check()));
                        UserMgrImpl.getInstance().saveAppUrl(getVersionDTO.getData().getVersion().getUrl());
                        // hasNewVersion decides between showing the update dialog and the
                        // up-to-date toast.
                        UpdateManager updateManager = UpdateManager.getInstance(getContext(),getVersionDTO.getData().getVersion());
                        if (updateManager.hasNewVersion()) {
                            UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.newInstance(getVersionDTO.getData().getVersion(), getVersionDTO.getData().getVersion().getIsForce());
                            updateDialogFragment.setOnUpdateClickListener(new UpdateDialogFragment.OnUpdateClickListener() {
                                @Override
                                public void onUpdateClick(VersionEntity.VersionBean dto) {
                                    if (dto != null) {
                                        // The ver_code value becomes the version used in the APK
                                        // file name.
                                        downloadApkNewestVersion(dto.getUrl(), dto.getVer_code());
                                    }
                                }
                            });
                            updateDialogFragment.show(getChildFragmentManager(), "UpdateDialogFragment");
                        } else {
                            CmToast.show(getContext(), "当前已经是最新版本");
                        }
                    }

                    @Override
                    protected void _onError(String retCode, String retMsg) {
                        // Falls back to a generic failure message when the server message is empty
                        // or null.
                        CmToast.show(getContext(), TextUtils.isEmpty(retMsg) ? "检查更新失败" : retMsg);
                    }

                    @Override
                    protected void _onComplete() {

                    }
                });

    }

    private void registerReceiver() {
        if (mReceiver == null) {
            mReceiver = new DownloadReceiver();
        }
        // Both the notification-clicked and download-complete actions are subscribed, but
        // DownloadReceiver only acts on download-complete.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        _mActivity.registerReceiver(mReceiver, intentFilter);
        mIsRegistered = true;
    }

    private void unRegisterReceiver() {
        // Skips the call when nothing is registered; unregistering an unregistered receiver throws
        // IllegalArgumentException.
        if (null != mReceiver && mIsRegistered) {
            _mActivity.unregisterReceiver(mReceiver);
            mIsRegistered = false;
        }
    }

    /**
     * 下载apk最新版本
     */
    public void downloadApkNewestVersion(String url, String versionName) {
        this.mVersionName = versionName;
        Uri uri = Uri.parse(url);
        DownloadManager dm = (DownloadManager) _mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without a DownloadManager service nothing is queued and the user gets no feedback.
        if (null != dm) {
            File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Any earlier file at the path that queryDownload later rebuilds is removed first; a
            // failed delete is ignored.
            File oldApkFile = new File(downloadFolder.getAbsolutePath() + File.separator + getApkName(mVersionName));
            if (oldApkFile.isFile() && oldApkFile.exists()) {
                try {
                    oldApkFile.delete();
                } catch (Exception e) {
                }
            }
            DownloadManager.Request request = new DownloadManager.Request(uri);
            //允许wifi与移动数据下载
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                    //是否允许漫游
                    .setAllowedOverRoaming(true)
                    //在通知栏中显示，默认就是显示的
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    //在系统下载管理界面中显示
                    .setVisibleInDownloadsUi(true)
                    //设置下载后文件存放的位置
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getApkName(versionName));
            //将下载请求放入队列
            mDownloadRequestId = dm.enqueue(request);
            Logger.d("mDownloadRequestId = " + mDownloadRequestId);
            //注册接收广播
            if (!mIsRegistered) {
                // Only the first download registers; later downloads reuse the same registration.
                registerReceiver();
            }
        }
    }

    /**
     * For an app label of Foo and version 2.1 the name is Foo_v2.1.apk; with an empty or null
     * version it becomes lottery_newest_v plus that value, for example lottery_newest_vnull.apk.
     */
    private String getApkName(String versionName) {
        String appName;
        // The same name must come out of the enqueue and install paths, so both pass the same
        // stored version.
        if (_mActivity.getApplicationInfo() != null && !TextUtils.isEmpty(versionName)) {
            final int labelRes = _mActivity.getApplicationInfo().labelRes;
            final String appId = getString(labelRes);
            appName = appId + "_v" + versionName + ".apk";
        } else {
            appName = "lottery_newest_v" + versionName + ".apk";
        }
        return appName;
    }

    private void queryDownload() {
        //查询下载
        DownloadManager downloadManager = (DownloadManager) _mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (null != downloadManager) {
            // Looks up only the stored request id, not the id carried in the broadcast.
            Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(mDownloadRequestId));
            if (null != c) {
                try {
                    // Install starts only when the status is STATUS_SUCCESSFUL; failed, paused or
                    // pending downloads are ignored without a message.
                    if (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        //安装APK
                        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        installApk(_mActivity, downloadFolder.getAbsolutePath() + File.separator + getApkName(mVersionName));
                    }
                } finally {
                    // The finally block closes the cursor even if reading its columns throws.
                    c.close();
                }
            }
        }
    }

    /**
     * Inner class so it can reach queryDownload and the fragment's stored id and version.
     */
    private class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Notification-click broadcasts reach here too but fall through, as does any other
            // action.
            if (null != intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    queryDownload();
                }
            }
        }
    }

    /**
     * 安装apk
     */
    public void installApk(Context context, String apkPath) {
        //获取到apk文件的uri
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //通过FileProvider获取uri
            Uri contentUri = FileProvider.getUriForFile(context, "com.suokadianjingsjxm.provider", new File(apkPath));
            // setFlags replaces the read-permission flag set just above, so the next line adds it
            // back alongside FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            //7.0之前
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkPath), "application/vnd.android.package-archive");
        }
        // FLAG_ACTIVITY_NEW_TASK is set in both branches, so the passed context does not have to
        // be an activity.
        context.startActivity(intent);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The receiver is removed in onDestroy, not onDestroyView, so it stays registered while
        // only the view is torn down.
        unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }
}
