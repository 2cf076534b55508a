package com.just.agentweb;

import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.ResourceRequest;

/**
 * Stand-in for AgentWeb's DefaultDownloadImpl: a download the page starts becomes a request of
 * com.download.library (createResourceRequest), which is then queued (taskEnqueue).
 */
public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;

    /**
     * The webView and permissionInterceptor arguments are ignored here, whereas AgentWeb's own
     * class keeps them to ask storage permission before a download starts.
     */
    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        taskEnqueue(createResourceRequest(url));
    }

    protected ResourceRequest createResourceRequest(String url) {
        // The request is queued with no notification or permission step.
        return DownloadImpl.getInstance().with(activity.getApplicationContext()).url(url);
    }

    protected void taskEnqueue(ResourceRequest resourceRequest) {
        resourceRequest.enqueue(new DownloadListenerAdapter());
    }
}
