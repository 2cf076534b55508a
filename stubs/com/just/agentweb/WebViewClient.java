package com.just.agentweb;

/** Stand-in for AgentWeb's WebViewClient: android.webkit's, unchanged. */
public class WebViewClient extends android.webkit.WebViewClient {
}
