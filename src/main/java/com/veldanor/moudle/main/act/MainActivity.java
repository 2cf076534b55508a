/*
 * Hosts the main fragment and checks the app version against the server at start. init gives
 * UserMgrImpl this activity as context, then after the storage permission is granted, or at once
 * below Android M, fetches version data, saves guest, shop and audit flags and the share URL, and
 * may show an update dialog. Choosing to update queues the APK with the system DownloadManager
 * into the public Downloads folder; a registered receiver reacts to download completion by looking
 * up that request id and opening the package installer. The receiver is unregistered in onDestroy.
 */
package com.veldanor.moudle.main.act;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import com.veldanor.R;
import com.veldanor.app.LotteryApplition;
import com.veldanor.base.FragmentBaseActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.frag.MainFragment;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.dorberel.base.entity.ResultObjectEntity;
import com.dorberel.base.entity.VersionEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.MathUtils;
import com.dorberel.base.utils.update.UpdateDialogFragment;
import com.dorberel.base.utils.update.UpdateManager;

import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * @Description: 主容器页
 */
public class MainActivity extends FragmentBaseActivity {

    /**
     * Copied from the launch intent into the fragment's arguments, with 0 when absent.
     */
    public static final String EXTRA_IS_GO_TYPE = "extra_is_go_type";

    /**
     * Only storage write access is requested, matching the APK download into the public Downloads
     * folder.
     */
    String[] mPermissionList = new String[]{ android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MainFragment mainFragment;

    @Override
    public BaseFragment getAttachFragment() {
        // The reference is kept so the version callback can call updateYidaoYe on it.
        mainFragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_IS_GO_TYPE, getIntent().getIntExtra(EXTRA_IS_GO_TYPE, 0));
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    public void init() {
        //首页浏览
        MobclickAgent.onEvent(this, getResources().getString(R.string.Home_view));
        // UserMgrImpl must be initialised before anything calls saveUser, getUser or clear; here
        // it receives the activity itself as context.
        UserMgrImpl.getInstance().init(this);
        setSwipeEnabled(false);

        checksdk();
    }

    private void checksdk() {
        // From M on, the version fetch and receiver registration wait for
        // onRequestPermissionsResult with code 123; below M, permissions are granted at install,
        // so they run immediately.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(mPermissionList, 123);
        }else {
            getVersionData();   //获得版本信息
            registerReceiver();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) {
            // Only the first result is checked, matching the single permission requested; on
            // denial neither the version check nor the receiver runs.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getVersionData();   //获得版本信息
                registerReceiver();
            } else {
                Toast.makeText(this, "您拒绝授权,会导致应用无法正常更新，可以在系统设置中重新开启权限", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the application's share API.
        LotteryApplition.getInstance().getShareAPI().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 初始化版本信息
     */
    private void getVersionData() {
        //默认为关闭状态
        UserMgrImpl.getInstance().saveAuditStatues(false);
        // Audit status was just forced to false, so it stays false if the request fails or returns
        // no version; the request sends 1 and the channel name.
        ZMRepo.getInstance().getMineRepo().init(1, LotteryApplition.getInstance().getChannelName(this)).subscribe(new RxSubscribe<ResultObjectEntity<VersionEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Handed to the base activity through addSubscription.
                addSubscription(d);
            }

            @Override
            protected void _onNext(ResultObjectEntity<VersionEntity> getVersionDTO) {
                if (getVersionDTO == null) return;

                //是否游客
                UserMgrImpl.getInstance().saveGuess(getVersionDTO.isGuess());
                //是否开启商城功能
                UserMgrImpl.getInstance().saveShop(getVersionDTO.isShop());

                // Guest and shop flags are saved even when version data is missing; everything
                // after this needs a version.
                if (getVersionDTO.getData() == null || getVersionDTO.getData().getVersion() == null) {
                    return;
                } else {
                    //审核状态：本地版本高于线上版本时视为审核中
                    UserMgrImpl.getInstance().saveAuditStatues(MathUtils.getStringToInt(getNumStr(getVersionName()))
                            > MathUtils.getStringToInt(getNumStr(getVersionDTO.getData().getVersion().getVer_code())));
                    // The audit check above strips dots from both versions, e.g. local 1.2.3
                    // becomes 123 and server 1.2.2 becomes 122, then compares them as integers, so
                    // 123 > 122 sets audit on; status 2 is always reset to false here.
                    UserMgrImpl.getInstance().saveAuditStatues2(false);
                    if (mainFragment != null) mainFragment.updateYidaoYe();
                    //保存app下载链接(用于分享)
                    UserMgrImpl.getInstance().saveAppUrl(getVersionDTO.getData().getVersion().getUrl());
                    // UpdateManager decides from this version whether an update exists, and the
                    // dialog takes its force flag from the same version.
                    UpdateManager manager = UpdateManager.getInstance(MainActivity.this, getVersionDTO.getData().getVersion());
                    if (manager.hasNewVersion()) {  //是否能版本更新
                        UpdateDialogFragment fragment = UpdateDialogFragment.newInstance(getVersionDTO.getData().getVersion(), getVersionDTO.getData().getVersion().getIsForce());
                        fragment.setOnUpdateClickListener(new UpdateDialogFragment.OnUpdateClickListener() {
                            @Override
                            public void onUpdateClick(VersionEntity.VersionBean dto) {
                                // ver_code serves as the version name, which ends up in the APK
                                // file name.
                                if (dto != null) downloadApkNewestVersion(dto.getUrl(), dto.getVer_code());
                            }
                        });
                        fragment.show(getSupportFragmentManager(), "UpdateDialogFragment");
                    }
                }
            }

            @Override
            protected void _onError(String retCode, String retMsg) {

            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    ///////////////
    // START 系统下载app更新
    //////////////

    private DownloadReceiver mReceiver;
    /**
     * Id from the latest enqueue; each new download overwrites it, and queryDownload filters by
     * it.
     */
    private long mDownloadRequestId;
    /**
     * Lets unRegisterReceiver skip a receiver that is not registered, since unregistering one
     * throws.
     */
    private boolean mIsRegistered = false;
    /**
     * Kept so queryDownload can rebuild the same file name when the broadcast arrives.
     */
    private String mVersionName;

    @Override
    protected void onDestroy() {
        //注销广播
        unRegisterReceiver();
        super.onDestroy();
    }

    private void registerReceiver() {
        if (mReceiver == null) {
            mReceiver =  new DownloadReceiver();
        }
        //注册广播 用于下载完成后获取完成状态
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);  //点击通知栏响应事件
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);     //获取下载完成状态
        // Notification clicks pass the filter, but onReceive acts only on completion.
        registerReceiver(mReceiver, filter);
        mIsRegistered = true;
    }

    private void unRegisterReceiver() {
        if (mReceiver != null && mIsRegistered) {
            unregisterReceiver(mReceiver);
            mIsRegistered = false;
        }
    }

    /**
     * 下载完成广播接收
     */
    private class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    // Any completion broadcast triggers the query, which still looks only at
                    // mDownloadRequestId.
                    queryDownload();  //下载完成后安装
                }

            }
        }
    }

    /**
     * 系统下载app更新
     * 下载到公共下载目录，完成后由广播触发安装
     *
     * @param url 下载地址
     */
    public void downloadApkNewestVersion(String url, String versionName) {

        mVersionName = versionName;  //用于下完之后的安装

        Uri downloadUri = Uri.parse(url);
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            File downloadFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // A leftover file with the same name is deleted first; queryDownload later opens the
            // file by this rebuilt path, not by a path the manager reports.
            File file = new File(downloadFileDir.getAbsolutePath() + File.separator + getApkName(mVersionName));
            if (file.isFile() && file.exists()) {
                try {
                    file.delete();
                } catch (Exception e) {
                }
            }

            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            //设置网络类型
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                    .setAllowedOverRoaming(true)                                                                         //漫游网路是否可以下载
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)                                  //设置显示此下载的系统通知
                    .setVisibleInDownloadsUi(true)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getApkName(versionName));             //下载文件保存到公共下载目录

            // enqueue returns the id that completion is later matched against.
            mDownloadRequestId = downloadManager.enqueue(request);
            Logger.d( "mDownloadRequestId = " + mDownloadRequestId);

            // Registers the receiver here when the permission path has not already done so.
            if (!mIsRegistered) {
                registerReceiver();
            }

        }


    }

    private String getApkName(String versionName) {
        // The name is the app label plus _v, the version and .apk, e.g. version 2.1 gives
        // <label>_v2.1.apk; an empty version uses the fixed fallback prefix.
        if (getApplicationInfo() != null && !TextUtils.isEmpty(versionName)) {
            int labelRes = getApplicationInfo().labelRes;
            return getString(labelRes) + "_v" + versionName + ".apk";
        } else {
            return  "lottery_newest" + "_v" + versionName + ".apk";

        }

    }

    private void queryDownload() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        if (downloadManager != null) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(mDownloadRequestId);
            Cursor cursor = downloadManager.query(query);

            if (cursor != null) {
                try {
                    // Installs only when the first row reports STATUS_SUCCESSFUL; failed or
                    // missing downloads do nothing.
                    if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        String downloadFileLocalUri = null;
                        File downloadFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // The path is rebuilt from mVersionName rather than read from the cursor.
                        downloadFileLocalUri = downloadFileDir.getAbsolutePath() + File.separator + getApkName(mVersionName);
                        installApk(this, downloadFileLocalUri);
                    }
                } finally {
                    // Closed in finally, so the cursor is released even if the install throws.
                    cursor.close();
                }
            }
        }
    }

    public void installApk(Context context, String apkPetch) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From N, file URIs cannot be passed to other apps, so a FileProvider content URI with a
        // read grant is used.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.suokadianjingsjxm.provider", new File(apkPetch));
            // setFlags replaces the flags set earlier, which is why the read grant is added again
            // on the next line.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Before N a plain file URI is handed to the installer.
            intent.setDataAndType(Uri.parse("file://" + apkPetch),"application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    ///////////////
    // END 系统下载app更新
    //////////////

    /**
     * 获取数字字符串
     *
     * @param str
     * @return String
     */
    private String getNumStr(String str) {
        // Removes dots only, e.g. 2.0.1 becomes 201; an empty or null input gives an empty string.
        return !TextUtils.isEmpty(str) ? str.replace(".", "") : "";
    }

    /**
     * 获取app的版本信息
     *
     * @return String
     */
    private String getVersionName() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            // Flag 0 asks for basic package info, which includes versionName.
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info.versionName;
    }
}
