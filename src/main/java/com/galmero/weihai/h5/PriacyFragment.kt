/*
 * Shows a web page through AgentWeb inside the fragment's root layout, loading the URL kept in the
 * fragment arguments. When a page finishes loading, it asks the hosting activity to start its
 * countdown, but only if that host is a PriacyWebActivity. On an SSL error, the client forbids
 * mixed content and cancels the request instead of proceeding. initView has to run before any
 * client callback, because the callbacks read mAgentWeb.
 */
package com.galmero.weihai.h5

import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galmero.commonlib.agentweb.AgentWeb
import com.galmero.commonlib.agentweb.WebViewClient
import com.galmero.commonlib.base.BaseFragment
import com.galmero.weihai.databinding.FragmentPriacyBinding

class PriacyFragment() : BaseFragment<FragmentPriacyBinding>() {
    // Kept in arguments, so a fragment the system recreates still has it.
    val url: String get() = arguments?.getString("url") ?: ""
    /**
     * Replaces any arguments already set with a Bundle that holds only the url.
     */
    constructor(url: String) : this() { arguments = Bundle().apply { putString("url", url) } }
    /**
     * Assigned only in initView, so reading it before then throws.
     */
    private lateinit var mAgentWeb: AgentWeb

    override fun initView() {
        //网页展示
        mAgentWeb = AgentWeb.with(this) //传入Activity or Fragment
            .setAgentWebParent(
                mBindingView.llRoot,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            ) // 传入AgentWeb 的父控件
            .useDefaultIndicator(
                ContextCompat.getColor(
                    mContext,
                    com.galmero.weihai.R.color.main_color
                ), 1
            )
            .setWebViewClient(genWebClient())
            .createAgentWeb() // 创建AgentWeb
            .ready() // 设置 WebSettings
            .go(url)
    }

    private fun genWebClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs on every finished load, so initCountdown may be asked for more than once.
                initCountdownStart()
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Disallows mixed content for later loads on this WebView; cancel then stops the
                // current request.
                mAgentWeb.agentWebSettings.webSettings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_NEVER_ALLOW;
                handler?.cancel()
            }


        }
    }

    override fun initData() {
        //数据初始化
    }

    override fun initObserver() {
        //控件监听
    }

    override fun fetchIntents() {
        //获取intent内容
    }

    private fun initCountdownStart() {
        try {
            // requireActivity throws when the fragment is detached; the catch below logs that
            // instead of crashing.
            if(requireActivity() is PriacyWebActivity)
                (requireActivity() as PriacyWebActivity).initCountdown()
        } catch (e: Exception) {
            Log.e("fragment ", "error -> ${e.message}")
        }

    }
}
