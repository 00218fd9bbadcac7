/*
 * Hosts a business system's mobile web page inside a home tab. newInstance packs the url, the
 * title and the two flags into arguments, and fetchIntents reads them back into fields. initView
 * sets up the WebView, its JsApi bridge and both error views. initData then picks what to show:
 * offline it shows the network error page instead of the WebView; online, a tab without an auth
 * flag loads at once, and one with a flag waits for the view model's checkTools answer. onPause
 * and onDestroyView touch the page only once the view exists.
 */
package com.galmero.weihai.h5

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.utils.BaseUtils
import com.galmero.commonlib.utils.KLog
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.databinding.FragmentSassWebBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.createHighlightedMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.work.model.WebFragmentViewModel

/**
 * A home tab that is a business system's mobile site. The page talks to the app through JsApi;
 * a tab with an auth flag opens only when the user holds that function.
 */
class SassWebFragment : BaseVMFragment<FragmentSassWebBinding, WebFragmentViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(url: String, title: String?, systemFlag: String, authFlag: String) =
            SassWebFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                    // A null title is stored as empty, and an empty title is what later lets the
                    // page's own title fill the header.
                    putString("title", title ?: "")
                    putString("systemFlag", systemFlag)
                    putString("authFlag", authFlag)
                }
            }
    }

    private var mUrl = ""
    private var mTitle = ""
    private var mSystemFlag = ""
    private var mAuthFlag = ""
    private var mJsApi: JsApi? = null

    /** Set by the page (wcAllowScreenshots / wcAllowScreenRecording). */
    private var mAntiScreenshot = false

    fun isAntiScreenshot(): Boolean = mAntiScreenshot

    override fun fetchIntents() {
        // Missing arguments leave all four fields empty; an empty mAuthFlag makes initData skip
        // the permission check.
        arguments?.let {
            mUrl = it.getString("url") ?: ""
            mTitle = it.getString("title") ?: ""
            mSystemFlag = it.getString("systemFlag") ?: ""
            mAuthFlag = it.getString("authFlag") ?: ""
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        mBindingView.tvTitle.text = mTitle
        // The bridge is kept in mJsApi so onPause can reach it, and its window callback is the
        // only writer of mAntiScreenshot.
        mJsApi = JsApi(requireActivity(), arrayListOf()).apply {
            // An activity can only register for results before it is started.
            if (!requireActivity().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                registerActivityResultLauncher()
            }
            setOnWindowListener { mAntiScreenshot = it }
        }
        mBindingView.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            useWideViewPort = true
            textZoom = 100
            // Mixed content is refused, so an https page cannot pull in http resources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            setGeolocationEnabled(true)
        }
        mBindingView.webView.addJavascriptObject(mJsApi, null)
        mBindingView.webView.webViewClient = object : WebViewClient() {
            // tel: links go to the dialer and are consumed. Every other URL returns false, so the
            // WebView loads it itself.
            override fun shouldOverrideUrlLoading(view: WebView, loadUrl: String): Boolean {
                if (loadUrl.startsWith("tel:")) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(loadUrl)))
                    return true
                }
                return false
            }

            override fun onReceivedError(view: WebView, code: Int, description: String?, errUrl: String) {
                // The error layout replaces the page only when the main page URL fails; a failing
                // image or script on a page that loaded keeps the page visible.
                if (view.url == errUrl) {
                    mBindingView.webView.visibility = View.INVISIBLE
                    mBindingView.layoutError.rootError.visibility = View.VISIBLE
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler stops the load on any certificate error.
                handler?.cancel()
            }
        }
        mBindingView.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (mTitle.isEmpty() && view.url?.contains(title) == false && !title.contains("http")) {
                    mBindingView.tvTitle.text = title
                }
            }
        }
        // Tapping the error text shows the WebView again and reloads the same page rather than
        // calling initData, so the network and permission checks are not repeated.
        mBindingView.layoutError.tvError.setOnClickListener {
            mBindingView.webView.visibility = View.VISIBLE
            mBindingView.layoutError.rootError.visibility = View.INVISIBLE
            mBindingView.webView.reload()
        }
        initNetErrorPage()
    }

    private fun initNetErrorPage() {
        // The theme colour tints both the settings link and the retry button's background.
        val themeColor = DecorationManager.getCurrentWithDef()
        mBindingView.netErrorPage.hintTv.apply {
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = createHighlightedMessage(
                translate("无法连接到网络，请检查网络设置").replace("\\n", "\n"),
                translate("网络设置").trimIndent(),
                themeColor
            ) {
                startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
            }
        }
        mBindingView.netErrorPage.retryTv.apply {
            text = translate("重新加载")
            shapeDrawableBuilder.setSolidColor(themeColor).intoBackground()
            setOnClickListener {
                // The toast only informs. initData runs either way and, if still offline, shows
                // this same page again.
                if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
                    showToast(translate("网络未连接，请检查后重试"))
                }
                initData()
            }
        }
    }

    override fun initObserver() {}

    override fun initData() {
        if (!BaseUtils.isNetWorkAvailable(AppUtils.getContext())) {
            mBindingView.webView.gone()
            mBindingView.netErrorPage.root.visible()
            return
        }
        mBindingView.netErrorPage.root.gone()
        mBindingView.webView.visible()
        if (mAuthFlag.isEmpty()) {
            load()
            return
        }
        // Without permission nothing is loaded and only a toast tells the user.
        mViewModel.checkTools(mSystemFlag, mAuthFlag) { allowed ->
            if (allowed) load() else ToastUtils.showShort(translate("您暂无权限"))
        }
    }

    private fun load() {
        KLog.e("SassWebFragment", mUrl)
        mBindingView.webView.loadUrl(mUrl)
    }

    /** Steps back in the page's history; false when there is nothing to go back to. */
    fun goBack(): Boolean {
        if (mIsCreated && mBindingView.webView.canGoBack()) {
            mBindingView.webView.goBack()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // mIsCreated keeps the pause from reaching into the binding and bridge before the view
        // exists.
        if (mIsCreated) {
            // Calls the page's closeMusic handler with no arguments and no reply callback.
            mBindingView.webView.callHandler("closeMusic", null, null)
            mJsApi?.onActivityPause()
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the base class releases the view.
        mBindingView.webView.destroy()
        super.onDestroyView()
    }
}
