/*
 * Applies a fixed WebView settings profile in place and returns the same object for chaining;
 * set(settings) is the plain-call form.
 */
package com.galmero.weihai.ext

import android.webkit.WebSettings

fun WebSettings.set():WebSettings{
    this.apply {
        useWideViewPort = true //适配手机屏幕宽度的代码
        loadWithOverviewMode = true //webview加载时加载自适应
        domStorageEnabled = true
        // Blocks HTTP content inside HTTPS pages, and the lines below stop file URLs from reading
        // other files or any origin.
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        javaScriptCanOpenWindowsAutomatically = true
        useWideViewPort = true
        loadWithOverviewMode = true
        blockNetworkImage = false
        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
        setSupportZoom(false)
    }
    return this
}

/** Call form set(settings) of WebSettings.set(). */
@JvmName("setOf") fun set(settings: WebSettings) = settings.set()
