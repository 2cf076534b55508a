package com.just.agentweb;

/** Stand-in for AgentWeb's WebChromeClient: android.webkit's, unchanged. */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
