/*
 * Handles navigation requests from a web page: a link on the same host as Config.FTC_BASE_URL
 * reloads in the activity's own web view, and any other link is offered to an outside app through
 * ACTION_VIEW.
 */
package com.galmero.weihai.service

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galmero.commonlib.Config

/**
 * 课件新窗口 : 课件站点的新窗口在课件页面里打开；其它站点的在应用外打开，不进带JS桥的页面
 */
internal class CreateWindowWebViewClient(val activity: CourseWareWebActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        if (Uri.parse(url).host == Uri.parse(Config.FTC_BASE_URL).host) {
            activity.mBindingView.webView.loadUrl(url)
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No app for this link: it is ignored.
            }
        }
        // Returning true in both branches stops the calling WebView from loading the URL itself.
        return true
    }
}
