package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb (com.just.agentweb): an android.webkit.WebView put into the given parent,
 * with an optional thin progress bar on top, the caller's clients and settings, a URL loader and
 * access to the WebView (for going back and adding JavaScript interfaces).
 */
public class AgentWeb {

    /** Hands out the WebView. */
    public interface WebCreator {
        WebView getWebView();
    }

    /** Loads pages into the WebView. */
    public interface IUrlLoader {
        void loadUrl(String url);

        void reload();
    }

    /** The progress bar; 100 hides it. */
    public interface IndicatorController {
        void setProgress(int newProgress);
    }

    private final WebView webView;
    private final ProgressBar indicator;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private IAgentWebSettings settings;
        private android.webkit.WebChromeClient chromeClient;
        private android.webkit.WebViewClient viewClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            viewClient = client;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }

    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        FrameLayout frame = new FrameLayout(b.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (b.indicatorColor != null) {
            indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                    b.activity.getResources().getDisplayMetrics());
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            indicator = null;
        }
        if (b.parent != null) {
            b.parent.addView(frame, b.layoutParams);
        }
        if (b.settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) b.settings).bindAgentWebSupport(this);
        }
        if (b.settings != null) {
            b.settings.toSetting(webView);
        }
        if (b.settings instanceof WebListenerManager) {
            ((WebListenerManager) b.settings).setDownloader(webView,
                    new DefaultDownloadImpl(b.activity, webView, getPermissionInterceptor()));
        }
        if (b.chromeClient != null) {
            webView.setWebChromeClient(b.chromeClient);
        }
        if (b.viewClient != null) {
            webView.setWebViewClient(b.viewClient);
        }
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        getUrlLoader().loadUrl(url);
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }
        };
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                // Only a caller's setProgress calls move the bar after it is reset to 0 here,
                // because no chrome client of the stub feeds page-load progress to it; AgentWeb
                // updates its indicator from the page's progress by itself.
                getIndicatorController().setProgress(0);
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                getIndicatorController().setProgress(0);
                webView.reload();
            }
        };
    }

    public IndicatorController getIndicatorController() {
        return new IndicatorController() {
            @Override
            public void setProgress(int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        };
    }

    /** No interceptor is set in this stand-in. */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }
}
