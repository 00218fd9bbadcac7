/*
 * Shows one message's detail: title, time and author as text, with the cover image and body
 * rendered in a WebView. initData reads a MsgDetailBean under "item" and a screen title under
 * "name" from the launching intent. It then builds an HTML fragment with createImageAndTextDiv and
 * loads it without a base URL. The WebView's client comes from getWebViewClient, which reacts to
 * SSL errors on the same settings object it was given.
 */
package com.galmero.weihai.message

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.bean.MsgDetailBean
import com.galmero.weihai.databinding.ActivityNotifyH5Binding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.forHtml2
import com.galmero.weihai.ext.set
import com.galmero.weihai.utils.DisplayUtil

class NotifyH5Activity : BaseActivity<ActivityNotifyH5Binding>() {
    private var mMsgDetailBean: MsgDetailBean? = null

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
    }

    override fun initObserver() {
    }

    override fun initData() {
        mMsgDetailBean = intent.extras?.getSerializable("item") as MsgDetailBean
        val name = intent.extras?.getString("name")
        mBindingView.tvTitle.text = name
        mBindingView.ivBack.setOnClickListener { finish() }
        mBindingView.title.text = mMsgDetailBean?.contentTitle
        mBindingView.time.text = mMsgDetailBean?.createdTime
        mBindingView.creator.text = "作者:${mMsgDetailBean?.creator}"
        // The text fields above are set in every case; only the WebView setup and loading depend
        // on the bean being present.
        if (mMsgDetailBean != null) {
            mBindingView.tvNotifyBody.webViewClient =
                getWebViewClient(mBindingView.tvNotifyBody.settings)
            mBindingView.tvNotifyBody.settings.loadsImagesAutomatically = true
            mBindingView.tvNotifyBody.settings.set()
            // dpToPx(14) converts 14 dp to pixels before the value becomes the WebView's default
            // font size.
            mBindingView.tvNotifyBody.settings.defaultFontSize = DisplayUtil.dpToPx(14)
            // With a null base URL, relative addresses in the content have no page address to
            // resolve against. A missing cover URL or body falls back to an empty string.
            mBindingView.tvNotifyBody.loadDataWithBaseURL(
                null,
                    createImageAndTextDiv(
                        mMsgDetailBean?.contentCoverUrl ?: "",
                        mMsgDetailBean?.contentDetails ?: ""
                    ).forHtml2(), "text/html","UTF-8", null
            )

        }
    }

    /**
     * The URL and text are placed into the markup as they are, without escaping, so any HTML
     * inside the text is rendered as markup.
     */
    private fun createImageAndTextDiv(imageUrl: String, text: String): String {
        return """
        <div>
            <img src="$imageUrl" " />
        </div>
        <div>
        <p>$text</p>
        </div>
    """.trimIndent()
    }
}

/**
 * The function is top-level and private to this file, and the returned client keeps a reference to
 * the settings passed in.
 */
private fun getWebViewClient(settings: WebSettings) = object : WebViewClient() {
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        //https的网页里不加载http的图片、js等混合内容
        settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Cancelling aborts the load that hit the SSL error; the mixed-content change above only
        // applies to what the WebView loads afterwards.
        handler?.cancel()
    }
}
