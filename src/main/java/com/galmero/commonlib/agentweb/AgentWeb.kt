package com.galmero.commonlib.agentweb

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galmero.commonlib.R

/**
 * 网页容器：puts a WebView (with an optional progress line on top) into a parent view and loads
 * a page in it. Built step by step:
 * `AgentWeb.with(activity or fragment).setAgentWebParent(parent, layoutParams)
 *   .useDefaultIndicator(color, heightDp).setWebChromeClient(..).setWebViewClient(..)
 *   .createAgentWeb().ready().go(url)`.
 * The chrome client given is wrapped so the progress line follows the page's progress; the
 * WebViewClient given (or a plain agentweb.WebViewClient) is set as it is.
 */
class AgentWeb private constructor(
    private val context: Context,
    private val parent: ViewGroup,
    layoutParams: ViewGroup.LayoutParams,
    indicatorColor: Int,
    indicatorHeightDp: Int,
    chromeClient: android.webkit.WebChromeClient?,
    viewClient: android.webkit.WebViewClient?
) {

    private val container = FrameLayout(context).apply { id = R.id.web_parent_layout_id }

    private val webView: WebView = WebView(context).apply { id = R.id.agentweb_webview_id }

    val agentWebSettings = AgentWebSettings(webView)

    private val indicator: ProgressLine? =
        if (indicatorHeightDp > 0) ProgressLine(context, indicatorColor) else null

    init {
        container.addView(webView, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        ))
        indicator?.let {
            val height = (indicatorHeightDp * context.resources.displayMetrics.density + 0.5f).toInt()
            container.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height))
        }
        parent.addView(container, layoutParams)
        webView.webViewClient = viewClient ?: WebViewClient()
        webView.webChromeClient = ProgressChromeClient(chromeClient, indicator)
    }

    /** Loads url; null or empty loads nothing. */
    internal fun load(url: String?) {
        if (url.isNullOrEmpty()) return
        webView.loadUrl(url)
    }

    /**
     * Back key: goes back in the page history when there is one and reports whether it did.
     */
    fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /** Stops the page, takes the WebView out of its parent and releases it. */
    fun destroy() {
        webView.stopLoading()
        webView.webChromeClient = null
        parent.removeView(container)
        container.removeAllViews()
        webView.destroy()
    }

    /** Settings of the page's WebView. */
    class AgentWebSettings internal constructor(private val webView: WebView) {
        val webSettings: WebSettings
            get() = webView.settings

        /** The defaults AgentWeb pages get: scripts, DOM storage, wide viewport, zoom without controls. */
        @SuppressLint("SetJavaScriptEnabled")
        internal fun applyDefaults() {
            webSettings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                cacheMode = WebSettings.LOAD_DEFAULT
                defaultTextEncodingName = "utf-8"
            }
        }
    }

    /** First step: where the page is shown. */
    class AgentBuilder internal constructor(private val context: Context) {
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams): IndicatorBuilder =
            IndicatorBuilder(context, parent, layoutParams)
    }

    /** Second step: the progress line. */
    class IndicatorBuilder internal constructor(
        private val context: Context,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        /** A progress line of this colour, heightDp high, along the top of the page. */
        fun useDefaultIndicator(color: Int, heightDp: Int): CommonBuilder =
            CommonBuilder(context, parent, layoutParams, color, heightDp)
    }

    /** Last step: clients, then createAgentWeb(). */
    class CommonBuilder internal constructor(
        private val context: Context,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams,
        private val indicatorColor: Int,
        private val indicatorHeightDp: Int
    ) {
        private var chromeClient: android.webkit.WebChromeClient? = null
        private var viewClient: android.webkit.WebViewClient? = null

        fun setWebChromeClient(client: android.webkit.WebChromeClient?): CommonBuilder = apply { chromeClient = client }

        fun setWebViewClient(client: android.webkit.WebViewClient?): CommonBuilder = apply { viewClient = client }

        fun createAgentWeb(): PreAgentWeb = PreAgentWeb(
            AgentWeb(context, parent, layoutParams, indicatorColor, indicatorHeightDp, chromeClient, viewClient)
        )
    }

    /** A created AgentWeb that has not loaded anything yet. */
    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        private var ready = false

        /** Applies the default WebSettings. */
        fun ready(): PreAgentWeb {
            if (!ready) {
                agentWeb.agentWebSettings.applyDefaults()
                ready = true
            }
            return this
        }

        /** Loads url (after ready(), which it calls when that was skipped) and returns the AgentWeb. */
        fun go(url: String?): AgentWeb {
            ready()
            agentWeb.load(url)
            return agentWeb
        }
    }

    /** Thin line along the top showing the load progress; hidden at 100%. */
    private class ProgressLine(context: Context, color: Int) : View(context) {
        private val paint = Paint().apply { this.color = color }
        private var progress = 0

        fun setProgress(value: Int) {
            progress = value.coerceIn(0, 100)
            visibility = if (progress in 1..99) VISIBLE else GONE
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
        }
    }

    /** Drives the progress line and hands every callback on to the caller's client. */
    private class ProgressChromeClient(
        private val delegate: android.webkit.WebChromeClient?,
        private val indicator: ProgressLine?
    ) : android.webkit.WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            indicator?.setProgress(newProgress)
            delegate?.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            delegate?.onReceivedTitle(view, title)
        }

        override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
            delegate?.onReceivedIcon(view, icon)
        }

        override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean =
            delegate?.onJsAlert(view, url, message, result) ?: super.onJsAlert(view, url, message, result)

        override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean =
            delegate?.onJsConfirm(view, url, message, result) ?: super.onJsConfirm(view, url, message, result)

        override fun onJsPrompt(
            view: WebView, url: String?, message: String?, defaultValue: String?, result: JsPromptResult
        ): Boolean = delegate?.onJsPrompt(view, url, message, defaultValue, result)
            ?: super.onJsPrompt(view, url, message, defaultValue, result)

        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean =
            delegate?.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                ?: super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)

        override fun onShowFileChooser(
            webView: WebView, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?
        ): Boolean = delegate?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            ?: super.onShowFileChooser(webView, filePathCallback, fileChooserParams)

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            if (delegate != null) delegate.onGeolocationPermissionsShowPrompt(origin, callback)
            else super.onGeolocationPermissionsShowPrompt(origin, callback)
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            if (delegate != null) delegate.onPermissionRequest(request) else super.onPermissionRequest(request)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
            delegate?.onConsoleMessage(consoleMessage) ?: super.onConsoleMessage(consoleMessage)

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            if (delegate != null) delegate.onShowCustomView(view, callback) else super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            if (delegate != null) delegate.onHideCustomView() else super.onHideCustomView()
        }

        override fun onCloseWindow(window: WebView?) {
            if (delegate != null) delegate.onCloseWindow(window) else super.onCloseWindow(window)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): AgentBuilder = AgentBuilder(activity)

        @JvmStatic
        fun with(fragment: Fragment): AgentBuilder = AgentBuilder(fragment.requireActivity())
    }
}
