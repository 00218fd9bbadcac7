package com.galmero.weihai.h5

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.galmero.commonlib.agentweb.AgentWeb
import com.galmero.commonlib.agentweb.WebChromeClient
import com.galmero.commonlib.base.BaseActivity
import com.galmero.weihai.R
import com.galmero.weihai.databinding.ActivityCommonWebBinding
import com.galmero.weihai.ext.translate

/**
 * 类描述：web页面
 */
class CommonWebActivity : BaseActivity<ActivityCommonWebBinding>() {
    companion object {

        fun start(
            context: Context,
            url: String,
            title: String
        ) {
            context.startActivity(Intent(context, CommonWebActivity::class.java).apply {
                putExtra("url", url)
                putExtra("title", title)
            })
        }
    }

    /**
     * Assigned only in initView, so onKeyDown and onDestroy depend on initView having run before
     * them.
     */
    private lateinit var mAgentWeb: AgentWeb
    private var url = ""
    private var title = ""

    override fun getBundleEx() {
        // A missing url becomes an empty string. A missing title falls back to a translated
        // loading placeholder until the page reports its own title.
        url = intent.getStringExtra("url") ?: ""
        title = intent.getStringExtra("title") ?: "正在加载...".translate()
    }

    override fun initData() {
    }

    override fun initView() {
        mBindingView.ivBack.setOnClickListener {
            finish()
        }
        mBindingView.tvTitle.text = title
        //创建AgentWeb
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(mBindingView.llRoot, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.main_color), 1)
            .setWebChromeClient(genWebChromeClient())
            .createAgentWeb()
            .ready()
            .go(url)
        //启用js交互
        mAgentWeb.agentWebSettings.webSettings.apply {
            setJavaScriptEnabled(true)
        }
    }

    override fun initObserver() {
    }

    private fun genWebChromeClient() =object  : WebChromeClient(){
        // The title text is set through runOnUiThread so the TextView is only touched on the main
        // thread, whichever thread delivers the callback.
        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            runOnUiThread {
                mBindingView.tvTitle.text = title
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When AgentWeb consumes the key it returns true and the activity's default handling is
        // skipped. Otherwise the key falls through to super.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.destroy()
    }
}
