package com.galmero.weihai.bi

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galmero.commonlib.utils.SpUtils
import com.galmero.weihai.h5.SaasWebActivity

class OpenDocWebViewClient(private val fragment: BoardFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        // The suffix check is case-sensitive, so ".PDF" or a URL ending in a query string goes to
        // SaasWebActivity when it is on the BI site's host. Other sites open outside the app, not in
        // the JS-bridge container.
        if (url.endsWith("docx") ||
            url.endsWith("doc") ||
            url.endsWith("pdf") ||
            Uri.parse(url).host != Uri.parse(SpUtils.getString("bi_url") ?: "").host
        ) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                fragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app for this link: it is ignored.
            }
        } else {
            SaasWebActivity.start(fragment.mContext, url, "")
        }
        // Always true, so this WebView never navigates itself.
        return true
    }
}
