package com.galmero.commonlib.agentweb

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * WebViewClient for AgentWeb pages: http(s) links load in the page itself; other schemes (tel:,
 * mailto:, sms:, app links) are handed to the app that handles them, and are dropped when none
 * does.
 */
open class WebViewClient : android.webkit.WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url ?: return false
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data" ||
            scheme == "javascript" || scheme == "file"
        ) {
            return false
        }
        openOutside(view, uri)
        return true
    }

    private fun openOutside(view: WebView, uri: Uri) {
        val intent = if (uri.scheme.equals("intent", true)) {
            runCatching { Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME) }.getOrNull()
                ?.apply { addCategory(Intent.CATEGORY_BROWSABLE); component = null; selector = null }
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        } ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app for this link: it is ignored.
        } catch (e: SecurityException) {
        }
    }
}
