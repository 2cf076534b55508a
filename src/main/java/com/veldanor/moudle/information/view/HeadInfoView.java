/*
 * Shows an article header: a title, an author-and-time line, and the HTML body rendered in a
 * WebView. The constructor inflates the layout, binds the views through ButterKnife and configures
 * the WebView, so setData can be called right after construction. setData fills the text views on
 * every call but hands the body to fontUpdate, which loads it only on its first non-empty call and
 * scales the font by the user's stored text size. A tap on view_click is forwarded to the listener
 * set through setOnCallback.
 */
package com.veldanor.moudle.information.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldanor.R;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.just.agentweb.WebChromeClient;
import com.dorberel.base.entity.info.InfoEntity;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.widget.MyWebView;

import java.io.File;

public class HeadInfoView extends LinearLayout {
    @BindView(R.id.web_view)
    MyWebView mWebView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Set once fontUpdate has loaded content, after which later calls are ignored, so a second
     * setData does not reload the body.
     */
    private boolean isFirst;

    private OnCallback onCallback;
    public HeadInfoView(Context context) {
        this(context, null);
    }

    public HeadInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.head_info_view, this);
        ButterKnife.bind(this);
        initWebView();
    }

    public void setData(InfoEntity item) {
        if(item == null || item.getDetail() == null) {
            return;
        }

        tvTitle.setText(item.getDetail().getTitle());

        // The creation time is parsed with the pattern yyyy-MM-dd HH:mm:ss and passed to
        // TimeUtils.getTimeStr together with the current time.
        tvTime.setText(item.getDetail().getAuthor_name() + " | " + TimeUtils.getTimeStr(TimeUtils.stringToLong(item.getDetail().getCreate_time(), "yyyy-MM-dd HH:mm:ss"), System.currentTimeMillis()));

        fontUpdate(item.getDetail().getContent());
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        //设置自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);
        //设置结果是 大号字体
        webSettings.setTextSize(WebSettings.TextSize.LARGER);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The app cache path is set only when the external cache directory is available, because
        // getExternalCacheDir returns null when shared storage is not mounted.
        File cacheDir = getContext().getExternalCacheDir();
        if (cacheDir != null && cacheDir.exists()) {
            webSettings.setAppCachePath(cacheDir.getAbsolutePath());
        }
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.i("加载title", title);
        }

        // Replaces the page's alert() with a non-cancelable dialog. Confirming the JsResult on OK
        // lets the page continue, and returning true tells the WebView the alert was handled.
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext()).setTitle("提示")
                    .setMessage(message)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            jsResult.confirm();
                        }
                    });
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }
    };

    @OnClick({R.id.view_click})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_click:
                if (onCallback != null) {
                    onCallback.onCallback();
                }
                break;
            default:
                break;

        }
    }

    /**
     * 按 UserMgrImpl 的字号加载正文，只加载一次
     */
    public void fontUpdate(String content) {
        if(TextUtils.isEmpty(content) || isFirst) {
            return;
        }

        isFirst = true;

        // replaceAll takes a regex, so the pattern written as four backslashes matches one literal
        // backslash, and every backslash is removed.
        if (content.contains("\\")) {
            content = content.replaceAll("\\\\", "");
        }

        float fontSize = UserMgrImpl.getInstance().getTextSize();
        // The base size of 34px is multiplied by the stored scale, e.g. a scale of 1.5 gives
        // 51.0px in the inline style.
        float size = 34 * fontSize;
        // Every img tag gets width 100% so images fit the column, and an empty base URL and
        // history URL are passed.
        mWebView.loadDataWithBaseURL("", "<div style=\"line-height: 54px;font-size:" + size + "px\">" + content.replace("<img", "<img width=\"100%\"") + " </div>", "text/html", "UTF-8", "");

    }

    public interface OnCallback {
        void onCallback();
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
