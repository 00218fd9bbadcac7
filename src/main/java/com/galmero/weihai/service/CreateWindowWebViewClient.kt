package com.galmero.weihai.service

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 课件新窗口 : 页面要开的新窗口在课件页面里打开
 */
internal class CreateWindowWebViewClient(val activity: CourseWareWebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        activity.mBindingView.webView.loadUrl(url)
        return true
    }
}
