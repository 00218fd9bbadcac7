package com.galmero.weihai.bi

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galmero.weihai.h5.SaasWebActivity

class OpenDocWebViewClient(private val fragment: BoardFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // The suffix check is case-sensitive, so ".PDF" or a URL ending in a query string goes to
        // SaasWebActivity.
        if (url.endsWith("docx") ||
            url.endsWith("doc") ||
            url.endsWith("pdf")
        ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            fragment.startActivity(intent)
        } else {
            SaasWebActivity.start(fragment.mContext, url, "")
        }
        // Always true, so this WebView never navigates itself.
        return true
    }
}
