/*
 * Shows one web page inside a fragment, loaded through AgentWeb into llRoot with a thin progress
 * bar in the main colour. newInstance stores the address in the arguments, fetchIntents reads it
 * back into url, and initView loads it. Each finished page load asks the host to start its
 * agree-button countdown, but only if the host is PriacyWebActivity. On an SSL error it blocks
 * mixed content and cancels the load.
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
import com.galmero.weihai.R
import com.galmero.weihai.databinding.FragmentPriacyBinding

class PrivacyFragment : BaseFragment<FragmentPriacyBinding>() {
    /**
     * Stays null until fetchIntents reads the argument, and go receives it as is.
     */
    private var url: String? = null
    private lateinit var mAgentWeb:AgentWeb

    companion object {
        @JvmStatic
        fun newInstance(url: String) =
                PrivacyFragment().apply {
                    arguments = Bundle().apply {
                        // Keeping the address in arguments lets it survive when the system
                        // re-creates the fragment.
                        putString("url", url)
                    }
                }
    }

    override fun fetchIntents() {
        arguments?.let {
            url = it.getString("url")
        }
    }

    override fun initView() {
        // The progress indicator is 1 high.
        mAgentWeb = AgentWeb.with(this)//传入Fragment
                .setAgentWebParent(mBindingView.llRoot, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ContextCompat.getColor(mContext,R.color.main_color),1)//使用默认进度条
                .setWebViewClient(genWebClient())
                .createAgentWeb() //创建AgentWeb
                .ready()
                .go(url)
    }

    private fun genWebClient(): WebViewClient {

        return object : com.galmero.commonlib.agentweb.WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished load, and the activity's own guard limits this to one
                // countdown.
                initCountdownStart()
            }
          override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling the handler stops the page from loading over the failed certificate,
                // and the mixed-content setting applies to later loads in this WebView.
                mAgentWeb.agentWebSettings.webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW //https的网页里不加载http的图片、js等混合内容
                handler?.cancel()
            }
        }
    }


    private  fun initCountdownStart(){
        try {
            // Does nothing for other hosts; requireActivity throws when the fragment is detached,
            // and that case is caught and logged below.
            if (requireActivity() is PriacyWebActivity){
                (requireActivity() as PriacyWebActivity).initCountdown()
            }
        }catch (e :Exception){
            Log.e("fragment ","error -> ${e.message}")
    }
    }




    override fun initData() {

    }

    override fun initObserver() {
    }

}
