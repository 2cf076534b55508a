package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for AgentWeb's settings hook: applies its settings to the WebView AgentWeb made. */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);
}
