/*
 * Hosts a web page in an AgentWeb view and connects it to native screens, sharing, analytics and
 * external app links. newInstance stores the URL in the arguments. init reads it back and stops
 * early unless the Patterns web-URL regex or URLUtil accepts it. Otherwise init registers with
 * EventBus, builds the AgentWeb with the custom settings and both clients, applies WebView
 * settings and cookies in loadwebview, and exposes a JavaScript bridge named "android". syncCookie
 * rewrites the token cookie, and the page reloads after a login or an H5FlushEvent. A main-frame
 * load error swaps the web container for an empty view, and clicking that view reloads the page.
 */
package com.veldanor.moudle.main.frag;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.veldanor.R;
import com.veldanor.base.BaseShareFragment;
import com.veldanor.moudle.information.act.InformationDetailActivity;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.moudle.main.act.H5Activity;
import com.veldanor.moudle.main.utils.JSJavaSprict;
import com.veldanor.moudle.main.utils.JsInterface;
import com.veldanor.moudle.main.utils.UrlConstant;
import com.veldanor.moudle.mine.act.MoneyExchangeActivity;
import com.veldanor.moudle.mine.act.TaskActivity;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dorberel.base.entity.even.H5FlushEvent;
import com.dorberel.base.entity.login.UserEntity;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.view.EmptyViewCompt;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The root layout must contain the mywebView, partent and view_empty ids that init and ButterKnife
 * look up.
 */
@LayoutRes(resId = R.layout.frag_h5)
public class H5Frag extends BaseShareFragment {

    /**
     * Page address from the "url" argument; it also supplies the cookie host and is the page
     * reloaded after login.
     */
    private String url;

    private WebSettings webSetting;

    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Static, so one flag is shared by every instance of this fragment; mHandler resets it on any
     * message.
     */
    private static boolean isExit = false;

    private Map<String, String> map = new HashMap<>();

    private String msdisgest;

    private String mImageURL;

    private String mdownLoadUrl;

    private String mshareUrl;

    private String mtitle;

    private LinearLayout partent;
    /**
     * Stays null when init returns early on a rejected URL, which is why onClick,
     * onBackPressedSupport and onLogin check it first.
     */
    private AgentWeb mAgentWeb;

    private String downurl;

    private LinearLayout linearLayout;

    private Map<String, String> resultMap;

    private SHARE_MEDIA loginType;

    private ClipboardManager cm;

    /**
     * Bound by ButterKnife; shown in place of the web container after a main-frame load error, and
     * a click on it retries the page.
     */
    @BindView(R.id.view_empty)
    EmptyViewCompt viewEmpty;

    /**
     * The URL travels in the arguments Bundle so it survives fragment recreation; init reads it
     * back under the same "url" key.
     */
    public static H5Frag newInstance(String url) {

        Bundle args = new Bundle();
        H5Frag fragment = new H5Frag();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void init(View rootView) {


        if (getArguments() != null) {
            if (getArguments().containsKey("url")) {
                url = getArguments().getString("url");
            }
        }

        // Setup is skipped only when both checks reject the string; in that case mAgentWeb stays
        // null and the fragment is never registered with EventBus.
        if (!Patterns.WEB_URL.matcher(url).matches() && !URLUtil.isValidUrl(url)) {
            return;
        }

        // The guard keeps a repeated init from registering twice, because EventBus throws when a
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        linearLayout = rootView.findViewById(R.id.mywebView);
        viewEmpty.setEmptyIcon(R.mipmap.ic_empty_account);
        viewEmpty.setEmptyContent("系统维护，技术人员正在努力中...");

        // The WebView is built inside linearLayout at match-parent size (-1 is MATCH_PARENT). The
        // download hook comes from getSettings, and go starts loading url at once.
        mAgentWeb = AgentWeb.with(_mActivity)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.fc_1C98FF))
                .setAgentWebWebSettings(getSettings())
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(new MyWebViewClient())
                .createAgentWeb()
                .ready()
                .go(url);

        // Runtime permission requests exist only from API 23; on older releases the storage
        // permission is granted at install time.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            applyPermission();
        }

        // This step needs the WebView that createAgentWeb just made, so it has to follow the
        // builder chain.
        loadwebview();

        cm = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);


        // Page scripts reach these callbacks as window.android through the JSJavaSprict wrapper.
        // back posts its work to the UI thread because WebView navigation calls must run there.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new JSJavaSprict(new JsInterface() {
            @Override
            public void back(String abc) {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Page history is walked back first; the host activity is closed only when
                        // the WebView has nothing left to go back to.
                        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                            mAgentWeb.getWebCreator().getWebView().goBack();
                        } else {
                            _mActivity.finish();
                        }
                    }
                });

            }

            @Override
            public void goLogin(String abc) {
                if (!UserMgrImpl.getInstance().isLogin()) {

                }
            }

            @Override
            public void goWeb(String url) {
                // Opens a new H5Activity only for a logged-in user. A URL that does not contain
                // "http" is treated as relative and prefixed, so "a/b.html" becomes
                // UrlConstant.PHTH + "a/b.html".
                if (UserMgrImpl.getInstance().isLogin()) {
                    _mActivity.startActivity(new Intent(_mActivity, H5Activity.class).putExtra("url", url.contains("http") ? url : UrlConstant.PHTH + url));
                }
            }

            @Override
            public void shareurl(String info, String logo, String title, String url) {
                shareUrl(info, logo, title, url);
            }

            @Override
            public void shareRank(String info, String logo, String title, String url) {
                // Same inputs as shareurl, but this one calls the five-argument shareUrl overload
                // with 15.
                shareUrl(info, logo, title, url, 15);
            }

            @Override
            public void gopage(String code) {
                // Only code "1" (task screen) and code "2" (exchange screen) start anything; an
                // empty code or any other code is ignored.
                if (TextUtils.isEmpty(code))
                    return;
                switch (code) {
                    case "1":
                        startActivity(new Intent(getContext(), TaskActivity.class));
                        break;
                    case "2":
                        startActivity(new Intent(getContext(), MoneyExchangeActivity.class));
                        break;
                }
            }

            @Override
            public void goinfo(String infos_id) {
                // Empty IDs are dropped; otherwise the ID goes under extra_infos_id, the same key
                // IndexChildFrag uses to open the detail screen.
                if (TextUtils.isEmpty(infos_id))
                    return;
                startActivity(new Intent(getContext(), InformationDetailActivity.class)
                        .putExtra("extra_infos_id", infos_id));
            }

            @Override
            public void oneventss(String info) {
                // The string supplied by the page is used directly as the analytics event ID.
                MobclickAgent.onEvent(mContext, info);
            }

        }), "android");

        partent = rootView.findViewById(R.id.partent);
    }

    @OnClick({R.id.view_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_empty:
                // Reloads the URL the WebView currently reports, which can differ from the initial
                // url after in-page navigation, then shows the web container again.
                if (mAgentWeb != null) {
                    mAgentWeb.getUrlLoader().loadUrl(mAgentWeb.getWebCreator().getWebView().getUrl());
                    linearLayout.setVisibility(View.VISIBLE);
                    viewEmpty.setVisibility(View.GONE);
                }

                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        Log.e("aaaaaaaaaaaaaaaaaa", "----------");
        // The back press is always reported as handled. The real action, going back in history or
        // finishing the activity, is posted to the UI thread and runs afterwards.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAgentWeb != null && mAgentWeb.getWebCreator().getWebView().canGoBack()) {
                    mAgentWeb.getWebCreator().getWebView().goBack();
                } else {
                    _mActivity.finish();
                }
            }
        });
        return true;
    }

    /**
     * Resets the static isExit flag on whatever message it receives.
     */
    Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Only requests WRITE_EXTERNAL_STORAGE when it is not already granted. Both branches make the
     * same request with code 1; the rationale check changes only the log line.
     */
    private void applyPermission() {
        final int REQUEST_CODE_FOR_LOCATION_PERMISSION = 1;

        int checkCallPhonePermission = ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Log.i("ContentValues", "onViewClicked: 该权限请求已经被 Denied(拒绝)过。");
                ActivityCompat.requestPermissions(_mActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_FOR_LOCATION_PERMISSION);

            } else {
                Log.i("ContentValues", "onViewClicked: 该权限申请未被denied过");
                //申请权限
                ActivityCompat.requestPermissions(_mActivity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_CODE_FOR_LOCATION_PERMISSION);

            }
        }
    }

    private void loadwebview() {

        WebSettings webSetting = mAgentWeb.getWebCreator().getWebView().getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(false);

        webSetting.setBuiltInZoomControls(false);

        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);

        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // The suffix is appended straight onto the stock user agent string, with no separator in
        // between.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "ayqy");
        webSetting.setGeolocationEnabled(true);
        // getDir with mode 0 (MODE_PRIVATE) creates app-private directories for the app cache,
        // databases and geolocation data.
        webSetting.setAppCachePath(_mActivity.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(_mActivity.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(_mActivity.getDir("geolocation", 0)
                .getPath());
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setDatabaseEnabled(true);

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);


        // The login token becomes a cookie for the host of url. getHost yields an empty string for
        // a non-http url.
        String cookie = "token=" + UserMgrImpl.getInstance().getToken();
        AgentWebConfig.syncCookie(getHost(url), cookie);

        // createInstance has to run before getInstance can return the sync manager.
        CookieSyncManager.createInstance(_mActivity);
        CookieSyncManager.getInstance().sync();

        // syncCookie starts with removeAllCookie and then writes its own cookies, so the cookies
        // left after this method are the ones syncCookie sets.
        syncCookie();

    }

    /**
     * Decides how every navigation is handled and turns main-frame load failures into the empty
     * view.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Fills the indicator when the page finishes, since mWebChromeClient's
            // onProgressChanged neither updates it nor calls super.
            mAgentWeb.getIndicatorController().setProgress(100);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This prefix is loaded by hand so that an explicit Referer header can be attached to
            // the request.
            if (url.startsWith("https://wx.tenpay.com")) {  //微信H5支付接入
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("Referer", "https://referer.example");
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.startsWith("weixin://wap/pay?")) {  //微信h5支付前的跳转
                // A WebView cannot load this scheme, so it is handed to whichever app handles
                // ACTION_VIEW. startActivity throws ActivityNotFoundException when no app does.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                return true;
            } else if (parseScheme(url)) {
                try {
                    // Parses an intent-style URI. Adding CATEGORY_BROWSABLE and clearing the
                    // component limit the launch to browsable activities rather than a component
                    // named in the link. Parse or launch failures are only logged, and the URL
                    // still counts as handled.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (url.startsWith("http://") || url.startsWith("https://")) {

                view.loadUrl(url);
                return true;
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (viewEmpty != null && linearLayout != null) {
                // Only a main-frame failure shows the empty view; a failing image or script leaves
                // the page visible.
                if (request.isForMainFrame()) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    linearLayout.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // From API 23 the request-based overload runs instead, and its super call forwards
            // main-frame errors here. Returning early therefore stops them being handled twice.
            // Older releases call only this overload, which has no main-frame check.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (viewEmpty != null && linearLayout != null) {

                viewEmpty.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);

            }
        }

    }

    /**
     * A true result makes shouldOverrideUrlLoading launch the URL as an intent instead of loading
     * it. Every URL that reaches the later branches returns false; those branches differ only in
     * their log text.
     */
    public boolean parseScheme(String url) {
        Log.i("链接", url);
        if (url.startsWith("alipays://platformapi/startApp")) {
            return true;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && url.startsWith("alipays://platformapi")
                && url.startsWith("alipays://startApp")) {
            return true;
        } else if (url.contains("web-other")) {
            Log.i("web-other", "进来http://");
            return false;
        } else {
            Log.i("什么都不是", "进来http://");
            return false;
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //处理权限回调
        Log.i("ContentValues", "onRequestPermissionsResult: requestCode=" + requestCode);

        switch (requestCode) {

            case 1:  //第一个申请的权限

                //如果第一个权限被拒绝了
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(_mActivity, "you denied the permission", Toast.LENGTH_SHORT).show();
                    Log.i("ContentValues", "onRequestPermissionsResult: you denied the permission");
                }

                break;

        }
    }


    /**
     * Assigned when the fragment is constructed, so it already exists when init passes it to the
     * AgentWeb builder.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("加载title", title);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, final JsResult jsResult) {
            AlertDialog.Builder b2 = new AlertDialog.Builder(_mActivity).setTitle("提示").setMessage(s1)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            jsResult.confirm();
                        }
                    });
            b2.setCancelable(false);
            b2.create();
            b2.show();

            return true;
        }
    };

    //登录回调，这里只处理成功的情况
    @Override
    public void onLogin(UserEntity userEntity) {
        // After a login the cookie is rewritten with the new token and the original url is
        // reloaded. A fragment whose init returned early has no AgentWeb and skips this.
        super.onLogin(userEntity);
        if (mAgentWeb != null) {
            syncCookie();
            mAgentWeb.getUrlLoader().loadUrl(url);
        }
    }

    /**
     * 根据url获取host
     */
    public static String getHost(String url) {
        String host = "";
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                try {
                    host = Uri.parse(url).getHost();
                } catch (Exception e) {

                }
            }
        }
        return host;
    }

    public void syncCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears every cookie in the WebView cookie store, not only this page's, before the
        // cookies below are written.
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(getHost(url), "token=" + UserMgrImpl.getInstance().getToken());


        cookieManager.setCookie("api.live.example", "Path=/");
        cookieManager.setCookie("api.live.example", "Domain=api.live.example");


        // The keys are read exactly as written here, including the trailing space, so they must
        // match whatever stored the values.
        String gameDomain = (String) SharePreferenceUtil.getPreference(getContext(), "domain ", "");
        String gameAccess = (String) SharePreferenceUtil.getPreference(getContext(), "access ", "");
        String gameToken = (String) SharePreferenceUtil.getPreference(getContext(), "token ", "");

        // The access and token cookies are written only when a domain was saved; either value may
        // still be an empty string.
        if (!TextUtils.isEmpty(gameDomain)) {
            cookieManager.setCookie(gameDomain, "access=" + gameAccess);
            cookieManager.setCookie(gameDomain, "token=" + gameToken);
        }

        // flush, available from API 21, writes the in-memory cookie store to persistent storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        }
    }

    @Subscribe
    public void onSubscribe(H5FlushEvent event) {
        mAgentWeb.getUrlLoader().reload();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    /**
     * Builds AgentWeb settings whose only change is the downloader: page downloads go through a
     * DownloadImpl request built here.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            // This field shadows the fragment's mAgentWeb. It is filled by bindAgentWebSupport,
            // which AgentWeb must call before setDownloader reads its permission interceptor.
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                return super.setDownloader(webView,
                        new DefaultDownloadImpl((Activity) webView.getContext(), webView, mAgentWeb.getPermissionInterceptor()) {
                            @Override
                            protected ResourceRequest createResourceRequest(String url) {
                                // Each download uses the application context and shows an
                                // indicator. It opens the file automatically without an MD5 check,
                                // calls setRetry(5) and sets setBlockMaxTime(100000).
                                return DownloadImpl.getInstance()
                                        .with(_mActivity.getApplicationContext()
                                        )
                                        .url(url)
                                        .quickProgress()
                                        .addHeader("", "")
                                        .setEnableIndicator(true)
                                        .autoOpenIgnoreMD5()
                                        .setRetry(5)
                                        .setBlockMaxTime(100000);
                            }

                            @Override
                            protected void taskEnqueue(ResourceRequest resourceRequest) {
                                // Each override just calls super, so start, progress and result
                                // handling stay as DownloadListenerAdapter defines them.
                                resourceRequest.enqueue(new DownloadListenerAdapter() {


                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                                    }

                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String url, long downloaded, long length, long usedTime) {
                                        super.onProgress(url, downloaded, length, usedTime);
                                    }

                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                        return super.onResult(throwable, path, url, extra);
                                    }
                                });
                            }
                        });
            }
        };
    }

}
