/*
 * A WebViewClient that, once a page finishes loading, tags the given DWebView with newUrl followed
 * by the adapter's mPos.
 */
package com.galmero.weihai.work.adapter

import android.webkit.WebView
import android.webkit.WebViewClient
import com.galmero.commonlib.DSBridge.DWebView

class SearchBiAdapterWebViewClient(
    private val dWebView: DWebView,
    private val  newUrl: String,
    val adapter: WorkSearchAdapter.SearchBiAdapter,
    ) : WebViewClient() {

    /**
     * The view and url arguments are ignored; the tag comes only from the constructor values.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // 页面加载完成后，设置一个tag
        dWebView.setTag("$newUrl${adapter.mPos}")
    }
}
