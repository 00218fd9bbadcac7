package com.galmero.weihai.chat.item

import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.BiData
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import com.galmero.weihai.utils.GsonUtils
import org.greenrobot.eventbus.EventBus

class AiAnswerMessageItem2 : BaseMessageItem() {

    private lateinit var inflater: LayoutInflater
    private lateinit var llContent: LinearLayout
    private var copyContent: CopyContent? = null
    private lateinit var mAiMessage: AiMessage

    private fun addUrlView(biData: BiData?) {
        if (biData == null) {
            return
        }
        val aiMessage = mAiMessage
        // Marks the message as holding an element besides text.
        if(aiMessage is AiAnswerTextMessage){
            aiMessage.setHaveOtherEle(true)
        }else if(aiMessage is AiTextRealMessage){
            aiMessage.setHaveOtherEle(true)
        }
        copyContent = CopyContent(2,"")
        // Inflating against llContent without attaching gives LinearLayout.LayoutParams, which the
        // cast below relies on.
        val biBinding = inflater.inflate(R.layout.item_ai_bi_web, llContent, false)
        val webview = biBinding.findViewById<WebView>(R.id.webview)
        val tvDetail = biBinding.findViewById<TextView>(R.id.tv_detail)
        // 根据原图宽/高计算在屏幕宽度下等比例高度（像素），作为初始高度
        val orgW = biData.w ?: 0f
        val orgH = biData.h ?: 0f
        val pcW = biData.pcW?.toFloat() ?: 0f
        val pcH = biData.pcH ?: 0f
        val availableWidth = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(50f)
        val dp6 = ConvertUtils.dp2px(8f)
        val dp10 = ConvertUtils.dp2px(20f)
        val initialHeight = when {
            // orgH is used as a row count: each row takes 20dp, with 8dp between rows; e.g. orgH =
            // 3 gives 3 × 20dp + 2 × 8dp = 76dp.
            orgW > 0f && orgH > 0f -> orgH * dp10 +  if(orgH > 1 ) (dp6 * (orgH - 1)) else 0f
            pcW > 0f && pcH > 0f -> pcH * dp10 +  if(pcH > 1 ) (dp6 * (pcH - 1)) else 0f
            orgW > 0f -> (orgH / orgW) * availableWidth
            else -> 0f
        }
        // A zero or negative result keeps the height from the inflated layout.
        if (initialHeight > 0f) {
            webview.layoutParams = (webview.layoutParams as LinearLayout.LayoutParams).apply {
                height = initialHeight.toInt()
            }
        }
        val url = biData.url
        webview.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = false
            domStorageEnabled = true
            useWideViewPort = true
            allowContentAccess = false
            loadWithOverviewMode = true
            // 设置默认字体大小
            defaultFontSize = 10
            textZoom = 100 // 确保不使用文本缩放
            // 设置缩放控制
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false // 隐藏+/-按钮
            
            // 安全设置
            savePassword = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            
            setGeolocationEnabled(true)
            webview.setScrollbarFadingEnabled(true)
            
            setSupportMultipleWindows(true)
        }
        
        webview.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY)
        // With a WebViewClient set, links open inside this WebView instead of being handed to
        // another app.
        webview.webViewClient = object : WebViewClient() {}
        // Throws if the data carries no url.
        webview.loadUrl(url!!)
        tvDetail.setOnClickListener {
            EventBus.getDefault().post(AiUrlClick(url))
        }
        llContent.addView(biBinding)
    }

    private fun addFormData(textMessage: AiAnswerTextMessage, text: String) {
        // Text containing this marker is not parsed as a work-order response.
        if(text.contains("wh-from-text")) return
        val parsedData = GsonUtils.fromJson(text, WorkOrderResponse::class.java)
        textMessage.addAnswerParsedData(parsedData)
        // Throws if parsing yielded null; the parsed data is already stored on the message at that
        // point.
        addFormData(textMessage, parsedData!!)
    }
}
