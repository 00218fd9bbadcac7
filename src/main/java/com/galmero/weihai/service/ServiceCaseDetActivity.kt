/*
 * Shows the detail of one service case. The screen is opened with an id extra, and initData asks
 * the view model for that case. When the view model's result emits Success, initContent renders
 * it. A redirection value of 0 shows a title, time, author and inline HTML, 1 loads the case's
 * link in the WebView, and any other value closes the screen.
 */
package com.galmero.weihai.service

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.ServiceCaseDetBean
import com.galmero.weihai.databinding.ActivityServiceCaseDetBinding
import com.galmero.weihai.decoration.manager.DecorationManager
import com.galmero.weihai.ext.set
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.vm.ServiceCaseDetViewModel

class ServiceCaseDetActivity : BaseVMActivity<ActivityServiceCaseDetBinding, ServiceCaseDetViewModel>() {

    var mId: String? = null

    companion object {

        /**
         * Does nothing if context is null; the id is stored under the "id" key that initData reads
         * back.
         */
        @JvmStatic
        fun startActivity(context: Context?, id: String) {
            val mIntent = Intent(context, ServiceCaseDetActivity::class.java)
            mIntent.putExtra("id", id)
            context?.startActivity(mIntent)
        }
    }

    override fun initView() {
        DecorationManager.initBackground(mContext, mBindingView.root)
        initWebView()

        mBindingView.ivBack.setOnClickListener {
            finish()
        }

        initTranslate()
    }

    private fun initTranslate() {
        mBindingView.tvTitle.text = translate("服务案例")
    }

    override fun initObserver() {
        // Only Success results are acted on; every other state is ignored, so the screen keeps
        // whatever it showed before.
        mViewModel.onResult().observe(this) {
            when (it) {
                is ResultState.Success -> {
                    initContent(it.data)
                }

                else -> {}
            }
        }
    }

    private fun initContent(data: ServiceCaseDetBean?) {
        data?.let {

            // The three header views are visible only for redirection 0 and are hidden for 1 or
            // any other value.
            mBindingView.title.visibleIf(it.redirection == 0)
            mBindingView.time.visibleIf(it.redirection == 0)
            mBindingView.creator.visibleIf(it.redirection == 0)

            when (it.redirection) {
                0 -> {
                    mBindingView.title.text = it.contentTitle
                    mBindingView.time.text = it.createdTime ?: ""
                    mBindingView.creator.text = String.format("作者：%s", it.authorName ?: "")
                    // With a null base URL, relative links in the HTML have no base to resolve
                    // against.
                    mBindingView.webView.loadDataWithBaseURL(null, data.contentDetails, "text/html", "UTF-8", null)
                }

                1 -> {
                    mBindingView.webView.loadUrl(data.link)
                }

                else -> {
                    finish()
                }
            }
        }
    }

    private fun initWebView() {
        mBindingView.webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        mBindingView.webView.settings.set()
        mBindingView.webView.settings.defaultFontSize = DisplayUtil.dpToPx(14)
    }

    override fun initData() {
        // A missing extra leaves mId null, so no request is made and no content arrives.
        intent.getStringExtra("id").let {
            mId = it
        }
        mId?.let {
            mViewModel.getCaseDet(it)
        }
    }

}
