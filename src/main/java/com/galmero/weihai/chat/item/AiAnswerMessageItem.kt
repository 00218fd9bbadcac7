/*
 * Renders one AI answer bubble in a chat RecyclerView, for both stored answers
 * (AiAnswerTextMessage) and streamed answers (AiTextRealMessage). onBindView keeps the message in
 * mAiMessage and calls the matching setContent overload. That overload splits the text with
 * MarkdownParser.extractMsg into text, chart, form and card blocks and adds one view per block to
 * llContent; document links go to llDoc and follow-up questions to llExtra. While an answer
 * streams, the public update methods feed chunks into updateTextViewWithMarkdown, which re-splits
 * the whole text and re-renders only the changed parts, using preParts, lastTextMessageView and
 * whBlockIndex as shared state. Parsed blocks are cached on the message through
 * addAnswerParsedData and isParsed, so a later bind replays them, and user actions leave as
 * EventBus events.
 */
package com.galmero.weihai.chat.item

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.AiUrlClickForDialog
import com.galmero.weihai.api.DocSegmentPreviewClick
import com.galmero.weihai.api.EditTextStatusChange
import com.galmero.weihai.api.EvaluateClick
import com.galmero.weihai.api.FeedBackRequest
import com.galmero.weihai.api.ReGenerateChat
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.api.SwitchMessagePage
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.DownImageDialog
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.MaterialCenterParseHelper
import com.galmero.weihai.chat.message.MaterialCenterParseHelperOldVersion
import com.galmero.weihai.chat.message.model.AiAnswerData
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.BiData
import com.galmero.weihai.chat.message.model.CardData
import com.galmero.weihai.chat.message.model.MaterialData
import com.galmero.weihai.chat.message.model.TextData
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.invisible
import com.galmero.weihai.ext.invisibleIf
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.ClipboardUtils
import com.galmero.weihai.utils.CustomToast
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.MarkdownParser
import com.galmero.weihai.utils.UserInfoUtils
import io.noties.markwon.ext.latex.JLatexDrawableScheduler
import kotlin.NotImplementedError
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.regex.Pattern

/**
 * One holder is reused for many messages, so every setContent path first clears the view groups it
 * fills and resets its per-message state. aiApiService is used only to fetch material details for
 * cards. recyclerView is read only when the reasoning section is expanded or collapsed.
 * lifecycleOwner's scope runs that fetch and is also handed to the new-version material parse
 * helper.
 */
class AiAnswerMessageItem(itemView: View, val aiApiService: AiChatApi, val recyclerView: RecyclerView?, val lifecycleOwner: LifecycleOwner) : BaseMessageItem(itemView) {

    /**
     * Adapter position, set through setPosition. It is sent with the feedback, regenerate,
     * page-switch and dropdown events, and it is used to find this item's root view when the
     * reasoning section toggles. It stays -1 until setPosition is called.
     */
    private var position: Int = -1
    /**
     * Overwritten by every JSON document entry in addDocData. Each click handler captures its own
     * local copy, so a later entry does not change where an earlier link opens.
     */
    private var docUrl = ""

    /**
     * Bubble background. Its solid colour is switched to transparent for material cards and to
     * white for everything else, together with llContent's background and its 12dp side padding.
     */
    private val sllContent = itemView.findViewById<ShapeLinearLayout>(R.id.sll_content)
    private val llContent = itemView.findViewById<LinearLayout>(R.id.ll_content)
    private val llFeedback = itemView.findViewById<LinearLayout>(R.id.ll_feedback)
    private val vSpace = itemView.findViewById<View>(R.id.v_space)
    private val vDivider = itemView.findViewById<View>(R.id.v_divider)
    /**
     * Shown only while reasoning text exists. updateReasoningContent makes it visible the first
     * time it inflates the reasoning view.
     */
    private val vLayoutAmend = itemView.findViewById<View>(R.id.v_layoutAmend)
    private val ivPraise = itemView.findViewById<ImageView>(R.id.iv_praise)
    private val ivDislike = itemView.findViewById<ImageView>(R.id.iv_dislike)
    private val llCopy = itemView.findViewById<ShapeLinearLayout>(R.id.ll_copy)
    private val llDoc = itemView.findViewById<LinearLayout>(R.id.ll_doc)
    private val ivReGenerate = itemView.findViewById<ImageView>(R.id.iv_regenerate)
    /**
     * Dot loading indicator. updateContent shows it whenever a non-empty chunk arrives. It is
     * hidden once the feedback row becomes visible, either at the end of setContent or through
     * updateState(1).
     */
    private val llDotLoadingView = itemView.findViewById<FrameLayout>(R.id.fl_dotLoadingView)
    private val llMessageFrom = itemView.findViewById<LinearLayout>(R.id.ll_messageFrom)
    private val tvMessageFrom = itemView.findViewById<TextView>(R.id.tv_messageFrom)
    private val stvCooperationType = itemView.findViewById<TextView>(R.id.stv_cooperationType)
    private val llSwitchPage = itemView.findViewById<LinearLayout>(R.id.ll_switchPage)
    private val ivSwitchPre = itemView.findViewById<ImageView>(R.id.iv_switchPre)
    private val ivSwitchNext = itemView.findViewById<ImageView>(R.id.iv_switchNext)
    /**
     * Shows "current/total". The page-switch buttons read their target page back from the number
     * before the slash, so this text is the only record of the page that is on screen.
     */
    private val tvCurrentPageIndex = itemView.findViewById<TextView>(R.id.tv_contentPageIndex)
    private val llExtra = itemView.findViewById<LinearLayout>(R.id.ll_extra)

    // region 物料中心
    private val materialCenterParseHelpers: MutableList<MaterialCenterParseHelper> = mutableListOf()

    /**
     * 物料中心 老版本解析
     */
    private val materialCenterParseHelpersOldVersions: MutableList<MaterialCenterParseHelperOldVersion> = mutableListOf()

    /**
     * 停止物料中心解析过程
     */
    fun stopMaterialCenterParseHelperParseProcess() {
        // Stops the new-version helpers first and then the old-version ones. Any exception thrown
        // while stopping is swallowed, so the caller is never interrupted.
        try {
            materialCenterParseHelpers.forEach {
                it.stopParseProcess()
            }
            materialCenterParseHelpersOldVersions.forEach {
                it.stopParseProcess()
            }
        } catch (e: Exception) {
        }
    }
    // endregion

    override fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * The reasoning body TextView. Null means no reasoning view has been inflated for the current
     * bind. updateReasoningContent uses this to decide whether to clear llContent and inflate the
     * view. Each setContent overload resets it to null.
     */
    private var tvReasoning: TextView? = null

    /**
     * 复制的内容
     */
    private var copyContent: CopyContent? = null

    /**
     * 图片占位视图
     */
    private var imagePlaceholderView: View? = null

    /**
     * 是否表格状态中
     */
    private var lastPartIsTable = false

    /**
     * 是否公式状态中
     */
    private var lastPartIsMath = false

    /**
     * 上次部分的内容 比较是否符合增量
     */
    private var preParts: MutableList<String> = mutableListOf()

    /**
     * TextView of the most recently added text chunk. Incremental renders rewrite this view in
     * place. It is nulled after a chart, form or card block, so that the text following that block
     * gets new views.
     */
    private var lastTextMessageView: TextView? = null

    private var lastScheduler: JLatexDrawableScheduler? = null

    /**
     * 上次处理表格字符串的时间
     */
    private var preHandleTableStringTime = 0L

    /**
     * 上一次的数据
     */
    private var preNewData: String = ""

    /**
     * Set at the start of onBindView. setInputData, getInputDataString, addCardData and
     * notifyUseOtherBotStart all read it, so calling them before the first bind throws.
     */
    private lateinit var mAiMessage: AiMessage

    /**
     * Number of chart, form or card blocks seen in the current stream, minus one; -1 means none.
     * MarkdownParser.removeBeforeLastBackticks uses it to keep only the text that follows the
     * latest block.
     */
    private var whBlockIndex = -1

    private var isLast: Boolean = false

    /**
     * Only set when the loading view is inflated for an empty, non-error streamed message.
     * Otherwise notifyUseOtherBot does nothing.
     */
    private var tvUseOtherBot: TextView? = null

    override fun setLast(isLast: Boolean) {
        this.isLast = isLast
    }

    private val inflater = LayoutInflater.from(llContent.context)

    /**
     * Binds a message. It stores the message, drops the previous copy state and shows the bubble
     * before any content is added. Unparsed messages have their cached parsed blocks cleared
     * first, so the parse that follows does not append duplicates.
     */
    override fun onBindView(message: AiMessage) {
        mAiMessage = message
        copyContent = null
        sllContent.isVisible = true
        if (message is AiAnswerTextMessage) {
            if (!message.isParsed) {
                message.clearAnswerParsedData()
            }
            setContent(message)
        } else if (message is AiTextRealMessage) {
            if (!message.isParsed) {
                message.clearAnswerParsedData()
            }
            setContent(message)
        }

        // Feedback value 1 means praise and 0 means dislike. These are the same values the
        // feedback branches in setContent and updateFeedBackState map to the selected icon.
        ivPraise.setOnClickListener {
            EventBus.getDefault().post(FeedBackRequest(message, 1, position, message.messagePageIndex))
        }
        ivDislike.setOnClickListener {
            EventBus.getDefault().post(FeedBackRequest(message, 0, position, message.messagePageIndex))
        }
        llCopy.setOnClickListener {
            if (copyContent != null) {
                if (copyContent!!.type == 0) {
                    // containsImage needs image markdown that points to an http or https URL.
                    // "![a](local.png)" therefore still copies as text, while an https image link
                    // switches the button to saving a bitmap.
                    if (containsImage(copyContent!!.content!!)) {
                        // 图片时 生成bitmap
                        val rootView = convertViewToBitmap(llContent)
                        DownImageDialog(llContent.context, rootView, null).show()
                    } else {
                        ClipboardUtils.copyText(copyContent!!.content)
                        CustomToast.showToast(llCopy.context, "复制成功", 0)
                    }
                } else if (copyContent!!.type == 2) {
                    // 图片时 生成bitmap
                    val rootView = convertViewToBitmap(llContent)
                    DownImageDialog(llContent.context, rootView, null).show()
                }
            }
        }

        ivReGenerate.setOnClickListener {
            EventBus.getDefault().post(ReGenerateChat(message, position))
        }

        ivSwitchPre.setOnClickListener {
            if (message is AiAnswerTextMessage) {
                // The target page is the number before the slash, plus or minus one. For example,
                // "2/3" gives 1 for the previous button and 3 for the next button. setContent
                // disables the previous button on page 1 and the next button on the last page.
                EventBus.getDefault().post(SwitchMessagePage(message.data.requestId, tvCurrentPageIndex.text.toString().split("/")[0].toInt() - 1, position))
            } else if (message is AiTextRealMessage) {
                EventBus.getDefault().post(SwitchMessagePage(message.requestId, tvCurrentPageIndex.text.toString().split("/")[0].toInt() - 1, position))
            }
        }

        ivSwitchNext.setOnClickListener {
            if (message is AiAnswerTextMessage) {
                EventBus.getDefault().post(SwitchMessagePage(message.data.requestId, tvCurrentPageIndex.text.toString().split("/")[0].toInt() + 1, position))
            } else if (message is AiTextRealMessage) {
                EventBus.getDefault().post(SwitchMessagePage(message.requestId, tvCurrentPageIndex.text.toString().split("/")[0].toInt() + 1, position))
            }
        }
    }

    /**
     * Lays out a stored answer. It clears the views from the previous bind, styles the bubble
     * according to isMaterial, then either replays cached blocks or parses data.text once and
     * caches the result. After that it adds document links and sets the feedback row and the
     * praise or dislike state.
     */
    private fun setContent(data: AiAnswerTextMessage) {

        llContent.removeAllViews()
        llDoc.removeAllViews()

        tvReasoning = null

        // 物料中心 isMaterial = true
        llCopy.goneIf(data.isMaterial)
        // For material answers, the copy button and spacer are removed and the divider is made
        // invisible, which keeps its space. The regenerate button is always hidden for stored
        // answers.
        vSpace.goneIf(data.isMaterial)
        vDivider.invisibleIf(data.isMaterial)
        ivReGenerate.gone()

        // The page switcher is hidden unless there are at least two pages. For example, page 1 of
        // 3 shows "1/3", disables the previous button and enables the next button.
        llSwitchPage.goneIf(data.totalMessagePageIndex < 2)
        tvCurrentPageIndex.text = "${data.messagePageIndex}/${data.totalMessagePageIndex}"
        ivSwitchPre.isEnabled = data.messagePageIndex > 1
        ivSwitchNext.isEnabled = data.messagePageIndex < data.totalMessagePageIndex

        notifyUseOtherBotStart()
        if (data.isMaterial) {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        } else {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
            llContent.setBackgroundColor(Color.WHITE)
            llContent.setPadding(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0)
        }
        if (data.reasoningText.isNullOrEmpty()) {
            vLayoutAmend.gone()
        } else {
            // This must run before the blocks below. The first call clears llContent and adds the
            // reasoning view, so any block added earlier would be wiped out.
            updateReasoningContent(data.reasoningText)
        }

        data.let { aiAnswerTextMessage ->
            if (aiAnswerTextMessage.isParsed) {
                // Replays cached blocks in their stored order. The text entries pass isParse =
                // false, so they are not cached a second time. A cached card uses the material
                // data stored on the message and fetches it again only when that list is empty.
                aiAnswerTextMessage.answerParsedDatas.forEach {
                    when (it) {
                        is BiData -> {
                            addUrlView(it)
                        }

                        is WorkOrderResponse -> {
                            addFormData(it)
                        }

                        is TextData -> {
                            addTextData(data, it.text, false)
                        }

                        is CardData -> {
                            addCardData(it.text, data.materialDatas, true)
                        }
                    }
                }
            } else {
                var content = data.text

                // extractMsg returns one block plus the unparsed rest, and the loop runs until the
                // rest is empty. Blocks of type NON are skipped. Each text, chart and form block
                // is cached on the message as it is rendered.
                while (content.isNotEmpty()) {
                    val aiAnswerData = MarkdownParser.extractMsg(content)
                    content = aiAnswerData.remainingData

                    if (aiAnswerData.type != AiAnswerData.DataType.NON) {
                        when (aiAnswerData.type) {
                            AiAnswerData.DataType.TEXT -> {
                                addTextData(data, aiAnswerData.extractData, true)
                            }

                            AiAnswerData.DataType.WH_BI -> {
                                throw NotImplementedError()
                            }

                            AiAnswerData.DataType.WH_CHART -> {
                                addUrlView(data, aiAnswerData.extractData)
                            }

                            AiAnswerData.DataType.WH_FORM -> {
                                addFormData(data, aiAnswerData.extractData)
                            }

                            AiAnswerData.DataType.TABLE -> {
                                throw NotImplementedError()
                            }

                            AiAnswerData.DataType.WH_CARD -> {
                                addCardData(aiAnswerData.extractData, false)
                            }

                            else -> {

                            }
                        }
                    }
                }
                // Marked as parsed, so the next bind goes through the replay branch instead of
                // parsing again.
                data.isParsed = true
            }
        }
        // 文档
        val sources = data.data.content?.sourceContent
        // Each source is a JSON string. The title is shown only on the first entry, and the footer
        // spacer only on the last. For example, with three sources, entry 0 shows the title, entry
        // 2 shows the footer, and entry 1 shows neither. A single source shows both.
        if (!sources.isNullOrEmpty()) {
            data.data.content!!.sourceContent?.forEachIndexed { index, source ->
                this.addDocData(source, index != 0, index == data.data.content!!.sourceContent.size - 1)
            }
        }

        // A digest of exactly "empty" hides the divider and the whole feedback row. Any other
        // value restores them, and for material answers the divider stays invisible.
        if (data.responseDigest == "empty") {
            vDivider.isGone = true
            llFeedback.isGone = true
        } else {
            vDivider.invisibleIf(data.isMaterial)
            llFeedback.isGone = false
        }

        // 回复有用，点赞状态
        when (data.data.feedback) {
            1 -> {
                ivPraise.isSelected = true
                ivDislike.isSelected = false
            }

            0 -> {
                ivPraise.isSelected = false
                ivDislike.isSelected = true
            }

            else -> {
                ivPraise.isSelected = false
                ivDislike.isSelected = false
            }
        }
    }

    /**
     * Parses the chart JSON, always caches it on the stored answer, and then renders it. The
     * overload below caches only when isParse is true.
     */
    private fun addUrlView(data: AiAnswerTextMessage, extractData: String) {

        val biData = GsonUtils.fromJson(extractData, BiData::class.java)
            data.addAnswerParsedData(biData)
            addUrlView(biData)
    }

    /**
     * 添加报表视图
     */
    private fun addUrlView(data: AiTextRealMessage, extractData: String, isParse: Boolean) {

        val biData = GsonUtils.fromJson(extractData, BiData::class.java)
        if (isParse) {
            data.addAnswerParsedData(biData)
        }
        addUrlView(biData)
    }

    /**
     * Adds a WebView row for a chart. A null parse result adds nothing. The copy button switches
     * to bitmap mode because web content cannot be copied as text.
     */
    private fun addUrlView(biData: BiData?) {
        biData ?: return
        copyContent = CopyContent(2, "")
        val webView = inflater.inflate(R.layout.item_ai_bi_web, llContent, false)

        val webview = webView.findViewById<WebView>(R.id.webview)
        val tvDetail = webView.findViewById<TextView>(R.id.tv_detail)
        val url = biData.url

        val webSettings = webview.settings
        // JavaScript and DOM storage are enabled. File and content access are off, and mixed
        // content is never loaded. Pinch zoom works without on-screen controls. Text zoom is
        // pinned at 100 with a default font size of 10.
        webSettings.javaScriptEnabled = true
        //不允许读取本地文件
        webSettings.allowFileAccess = false
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowContentAccess = false
        //是否使用”概览”模式加载页面
        webSettings.loadWithOverviewMode = true
        webSettings.defaultFontSize = 10
        webSettings.textZoom = 100
        //设置是否支持缩放
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.savePassword = false

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.setGeolocationEnabled(true)
        webSettings.setSupportMultipleWindows(true)

        webview.setScrollbarFadingEnabled(true)
        //WebView内容的滚动条风格
        webview.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app.
        webview.webViewClient = object : WebViewClient() {
        }

        // A chart without a url throws here. The detail link posts the same url through
        // AiUrlClick.
        webview.loadUrl(url!!)
        tvDetail.setOnClickListener {
            EventBus.getDefault().post(AiUrlClick(url))
        }
        llContent.addView(webView)
    }

    /**
     * 添加表单数据
     */
    private fun addFormData(data: AiAnswerTextMessage, extractData: String) {
        // 反馈有用
        if (!extractData.contains("wh-from-text")) {
            // Payloads that contain "wh-from-text" are skipped entirely: they get no view and no
            // cache entry. Anything else must parse to a WorkOrderResponse, because a null result
            // throws at the !!.
            val workOrderResponse = GsonUtils.fromJson(extractData, WorkOrderResponse::class.java)
            data.addAnswerParsedData(workOrderResponse)
            addFormData(data, workOrderResponse!!)
        }
    }

    /**
     * Builds the form views for a stored answer, based on workOrderResponse.type. Each branch
     * inflates one row per entry into llContent. Interactive rows read and write isEnable and
     * inputData on the message, so a submitted or tapped state survives a rebind.
     */
    private fun addFormData(data: AiAnswerTextMessage, workOrderResponse: WorkOrderResponse) {
        copyContent = CopyContent(2, "")
        when (workOrderResponse.type) {
            "wh-form" -> { //形式表单
                workOrderResponse.data.forEach { workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_wh_form, llContent, false)
                    val imageView = formView.findViewById<ImageView>(R.id.imageView)
                    // The user's token is appended as an extra "&token=" parameter. getUserInfo()
                    // must return a value here, or the !! throws.
                    val url = workOrder.url + "&token=" + UserInfoUtils.getUserInfo()!!.token
                    val imageUrl = workOrder.imageUrl
                    Glide.with(imageView.context).load(imageUrl).into(imageView)
                    imageView.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClickForDialog(url))
                    }
                    llContent.addView(formView)
                }
            }

            "wh-form-customForm" -> { // 需跳定制表单
                workOrderResponse.data.forEachIndexed { index, workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_custom, llContent, false)
                    val tvName = formView.findViewById<TextView>(R.id.tv_name)
                    if (workOrder.brand_name.isNullOrEmpty()) {
                        // Numbering starts at 1. For example, index 0 with name "A" and brand "B"
                        // shows "1.A(B)". With no brand it shows "1.A".
                        tvName.text = "${index + 1}.${workOrder.name}"
                    } else {
                        tvName.text = "${index + 1}.${workOrder.name}" + "(${workOrder.brand_name})"
                    }

                    formView.setOnClickListener {
                        EventBus.getDefault().post(RecommendQuestionClick(workOrder.query_content))
                    }
                    llContent.addView(formView)
                }
            }

            "wh-from-list" -> {
                workOrderResponse.data.forEachIndexed { index, workOrder ->
                    if (workOrder.send_msg_content.isNotEmpty()) {
                        // Entries with an empty send_msg_content get no row. Each row sends its
                        // content as a question exactly once.
                        val formView = inflater.inflate(R.layout.msg_form_list, llContent, false)
                        formView.findViewById<TextView>(R.id.tv).text = workOrder.show_content

                        formView.setOnClickListener {
                            // isEnable is shared by the whole message. The first tap on any list
                            // row disables every row, and it also disables the complex-input form
                            // in the same message.
                            if (!data.isEnable) {
                                return@setOnClickListener
                            }
                            data.isEnable = false
                            EventBus.getDefault().post(RecommendQuestionClick(workOrder.send_msg_content))
                        }
                        llContent.addView(formView)

                    }
                }
            }

            "wh-form-status" -> { // 查询状态
                workOrderResponse.data.forEach { workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_status, llContent, false)
                    val tvName = formView.findViewById<TextView>(R.id.tv_status)
                    val tvEvaluate = formView.findViewById<TextView>(R.id.tv_evaluate)
                    val evaluateUrl = workOrder.url + "&token=" + UserInfoUtils.getUserInfo()!!.token
                    val appendStatus = workOrder.status

                    if (workOrder.status.contains("已解决")) {
                        tvEvaluate.visibility = View.VISIBLE
                        tvEvaluate.setOnClickListener {
                            EventBus.getDefault().post(AiUrlClickForDialog(evaluateUrl))
                        }
                    }

                    // The scheduler is created once per message, keyed by msgId, and stored on the
                    // message. Later status rows of that message reuse it. prepare runs on the
                    // spannable before it is set, and schedule runs on the TextView after.
                    var scheduler = data.latexScheduler
                    if (scheduler == null) {
                        scheduler = JLatexDrawableScheduler(data.msgId)
                    }
                    data.latexScheduler = scheduler
                    val markdown = AiMarkwon.commonInstance().toMarkdown(appendStatus) as SpannableStringBuilder
                    scheduler.prepare(markdown)
                    AiMarkwon.commonInstance().setParsedMarkdown(tvName, markdown)
                    scheduler.schedule(tvName)

                    llContent.addView(formView)
                }
            }

            "wh-form-complex-input" -> { // 投诉建议输入框
                // Collects every input in the form, so that a successful submit can disable them
                // all together.
                val views = ArrayList<View>()
                workOrderResponse.data.forEach { workOrder ->
                    if (workOrder.type == "remote_dropdown") {
                        // A remote dropdown shows the brand name already stored in inputData. A
                        // tap only posts EditTextStatusChange with this position, the remote_url
                        // and the TextView itself. remote_url must be non-null by tap time.
                        val formView = inflater.inflate(R.layout.msg_form_tv, llContent, false)
                        val tvName = formView.findViewById<TextView>(R.id.tv_et)
                        tvName.hint = workOrder.default ?: ""
                        tvName.tag = workOrder.remote_url
                        if (data.inputData["brandName"] != null) {
                            tvName.text = data.inputData["brandName"]
                        }
                        tvName.isEnabled = data.isEnable
                        tvName.setOnClickListener {
                            EventBus.getDefault().post(EditTextStatusChange(position, workOrder.remote_url!!, tvName))
                        }
                        views.add(tvName)
                        llContent.addView(formView)
                    } else {
                        val formView = inflater.inflate(R.layout.msg_form_input, llContent, false)
                        val etContent = formView.findViewById<EditText>(R.id.tv_et)
                        val llRootView = formView.findViewById<LinearLayout>(R.id.ll_rootView)
                        etContent.hint = workOrder.default ?: ""
                        etContent.tag = workOrder.remote_url
                        // The value is restored from the key 请输入公司名称, but afterTextChanged stores
                        // it under workOrder.default. The restore therefore finds the value only
                        // when the hint text equals that key.
                        if (data.inputData["请输入公司名称"] != null) {
                            etContent.setText(data.inputData["请输入公司名称"])
                        }

                        etContent.isEnabled = data.isEnable
                        etContent.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                // Every edit writes through to the bound message's inputData. A
                                // null default throws here on the first keystroke.
                                setInputData(workOrder.default!!, s.toString())
                            }
                        })
                        // Swaps the field's rounded background between the focused and unfocused
                        // shapes.
                        etContent.setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                llRootView.setBackgroundResource(R.drawable.shape_1f5ee4_r12)
                            } else {
                                llRootView.setBackgroundResource(R.drawable.shape_f6f8fb_r12)
                            }
                        }
                        views.add(etContent)
                        llContent.addView(formView)
                    }
                }
                // Confirm runs getInputDataString. An empty result means validation failed and a
                // toast has already been shown, so nothing is disabled. Otherwise the message, the
                // button and every collected input are disabled before the text is sent as a
                // question.
                val formView = inflater.inflate(R.layout.msg_form_confirm, llContent, false)
                val tvConfirm = formView.findViewById<TextView>(R.id.tv_confirm)

                tvConfirm.isEnabled = data.isEnable
                tvConfirm.setOnClickListener {
                    llContent.clearFocus()
                    val content = getInputDataString()
                    if (content.isNotEmpty()) {
                        data.isEnable = false
                        tvConfirm.isEnabled = false
                        views.forEach {
                            it.isEnabled = false
                        }
                        EventBus.getDefault().post(RecommendQuestionClick(content))
                    }
                }

                llContent.addView(formView)
            }

            "wh-form-order" -> { // 工单列表
                // Only the first 20 work orders are shown. The order of the data is kept.
                workOrderResponse.data.take(20).forEach { workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_order, llContent, false)
                    val tvTitle = formView.findViewById<TextView>(R.id.tv_name)
                    val tvDeal = formView.findViewById<TextView>(R.id.tv_workOrderStatusName_wait)
                    val tvTime = formView.findViewById<TextView>(R.id.tv_time)
                    val tvEvaluate = formView.findViewById<TextView>(R.id.tv_evaluate)
                    val tvResolved = formView.findViewById<TextView>(R.id.tv_resolved)
                    val tvProcessing = formView.findViewById<TextView>(R.id.tv_processing)
                    tvTitle.text = workOrder.name
                    tvTime.text = "提单时间：${workOrder.createdTime}"
                    formView.setOnClickListener {
                        EventBus.getDefault().post(EvaluateClick(workOrder.id))
                    }
                    // At most one badge group is shown. 待审批 shows the pending badge; 已解决 and 已处理
                    // show the resolved badge and the evaluate link; 处理中 shows the processing
                    // badge. Any other status shows none. The pending badge's text is always set
                    // to the status, but it is visible only in the first case.
                    when (workOrder.workOrderStatusName) {
                        "待审批" -> {
                            tvDeal.visibility = View.VISIBLE
                        }

                        "已解决", "已处理" -> {
                            tvResolved.visibility = View.VISIBLE
                            tvEvaluate.visibility = View.VISIBLE
                        }

                        "处理中" -> {
                            tvProcessing.visibility = View.VISIBLE
                        }
                    }

                    tvDeal.text = workOrder.workOrderStatusName
                    llContent.addView(formView)
                }
            }

            "wh-file-display" -> { // 系统升级
                // This list is also capped at 20 rows. A row without a url throws when tapped.
                workOrderResponse.data.take(20).forEach { workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_file_display, llContent, false)
                    val tvTitle = formView.findViewById<TextView>(R.id.tv_name)
                    val tvTime = formView.findViewById<TextView>(R.id.tv_time)
                    tvTitle.text = workOrder.name
                    tvTime.text = "创建时间：${workOrder.createdTime}"
                    val url = workOrder.url
                    formView.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClick(url!!))
                    }
                    llContent.addView(formView)
                }
            }
        }
    }

    /**
     * Stores a form value on the bound message, whichever of the two answer types it is. Other
     * message types are ignored.
     */
    private fun setInputData(key: String, content: String) {
        if (mAiMessage is AiAnswerTextMessage) {
            (mAiMessage as AiAnswerTextMessage).inputData[key] = content
        } else if (mAiMessage is AiTextRealMessage) {
            (mAiMessage as AiTextRealMessage).inputData[key] = content
        }
    }

    /**
     * Builds the submit text from inputData. It returns "" after a toast when brandName or the
     * 请输入公司名称 key is missing. Otherwise it joins the brand ID (left out when it is "-1"), the
     * brand name and the company with full-width commas. For example, brandId "7", brand "X" and
     * company "Y" give "品牌ID：7，品牌名称：X，公司名称：Y".
     */
    private fun getInputDataString(): String {
        val builder = StringBuilder()
        if (mAiMessage is AiAnswerTextMessage) {
            if (!(mAiMessage as AiAnswerTextMessage).inputData.containsKey("brandName")) {
                ToastUtils.showShort("请选择品牌")
                return ""
            } else if (!(mAiMessage as AiAnswerTextMessage).inputData.containsKey("请输入公司名称")) {
                ToastUtils.showShort("请输入公司名称")
                return ""
            }

            if ((mAiMessage as AiAnswerTextMessage).inputData["brandId"] != "-1") {
                builder.append("品牌ID：" + (mAiMessage as AiAnswerTextMessage).inputData["brandId"].toString() + "，")
            }

            builder.append("品牌名称：" + (mAiMessage as AiAnswerTextMessage).inputData["brandName"].toString() + "，")

            builder.append("公司名称：" + (mAiMessage as AiAnswerTextMessage).inputData["请输入公司名称"].toString())
        } else if (mAiMessage is AiTextRealMessage) {
            if (!(mAiMessage as AiTextRealMessage).inputData.containsKey("brandName")) {
                ToastUtils.showShort("请选择品牌")
                return ""
            } else if (!(mAiMessage as AiTextRealMessage).inputData.containsKey("请输入公司名称")) {
                ToastUtils.showShort("请输入公司名称")
                return ""
            }
            if ((mAiMessage as AiTextRealMessage).inputData["brandId"] != "-1") {
                builder.append("品牌ID：" + (mAiMessage as AiTextRealMessage).inputData["brandId"].toString() + "，")
            }

            builder.append("品牌名称：" + (mAiMessage as AiTextRealMessage).inputData["brandName"].toString() + "，")

            builder.append("公司名称：" + (mAiMessage as AiTextRealMessage).inputData["请输入公司名称"].toString())
        }
        return builder.toString()
    }

    /**
     * The form builder used for replays and for streamed answers. It takes its enable state and
     * input values from mAiMessage rather than from a parameter. Compared with the stored-answer
     * overload, it builds status rows with a fresh scheduler each time and does not change the
     * input background on focus.
     */
    private fun addFormData(workOrderResponse: WorkOrderResponse) {
        copyContent = CopyContent(2, "")
        when (workOrderResponse.type) {
            "wh-form" -> { //形式表单
                workOrderResponse.data.forEach { workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_wh_form, llContent, false)
                    val imageView = formView.findViewById<ImageView>(R.id.imageView)
                    val url = workOrder.url + "&token=" + UserInfoUtils.getUserInfo()!!.token
                    val imageUrl = workOrder.imageUrl
                    Glide.with(imageView.context).load(imageUrl).into(imageView)
                    imageView.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClickForDialog(url))
                    }
                    llContent.addView(formView)
                }
            }

            "wh-form-customForm" -> {
                workOrderResponse.data.forEachIndexed { index, workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_custom, llContent, false)
                    val tvName = formView.findViewById<TextView>(R.id.tv_name)
                    if (workOrder.brand_name.isNullOrEmpty()) {
                        tvName.text = "${index + 1}.${workOrder.name}"
                    } else {
                        tvName.text = "${index + 1}.${workOrder.name}" + "(${workOrder.brand_name})"
                    }

                    formView.setOnClickListener {
                        EventBus.getDefault().post(RecommendQuestionClick(workOrder.query_content))
                    }
                    llContent.addView(formView)
                }
            }

            "wh-from-list" -> {
                workOrderResponse.data.forEachIndexed { index, workOrder ->
                    if (workOrder.send_msg_content.isNotEmpty()) {
                        val formView = inflater.inflate(R.layout.msg_form_list, llContent, false)
                        formView.findViewById<TextView>(R.id.tv).text = workOrder.show_content

                        formView.setOnClickListener {
                            // This is the same one-shot tap as above, applied to whichever message
                            // type is bound.
                            if (mAiMessage is AiTextRealMessage) {
                                if (!(mAiMessage as AiTextRealMessage).isEnable) {
                                    return@setOnClickListener
                                } else {
                                    (mAiMessage as AiTextRealMessage).isEnable = false
                                }
                            } else if (mAiMessage is AiAnswerTextMessage) {
                                if (!(mAiMessage as AiAnswerTextMessage).isEnable) {
                                    return@setOnClickListener
                                } else {
                                    (mAiMessage as AiAnswerTextMessage).isEnable = false
                                }
                            }
                            EventBus.getDefault().post(RecommendQuestionClick(workOrder.send_msg_content))
                        }
                        llContent.addView(formView)
                    }
                }
            }

            "wh-form-status" -> { // 查询状态
                workOrderResponse.data.forEach { workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_status, llContent, false)
                    val tvName = formView.findViewById<TextView>(R.id.tv_status)
                    val tvEvaluate = formView.findViewById<TextView>(R.id.tv_evaluate)
                    val evaluateUrl = workOrder.url + "&token=" + UserInfoUtils.getUserInfo()!!.token
                    val appendStatus = workOrder.status

                    if (workOrder.status.contains("已解决")) {
                        tvEvaluate.visibility = View.VISIBLE
                        tvEvaluate.setOnClickListener {
                            EventBus.getDefault().post(AiUrlClickForDialog(evaluateUrl))
                        }
                    }

                    // Each status row gets its own scheduler with an empty id, instead of the
                    // per-message scheduler that the stored-answer overload keeps.
                    val scheduler = JLatexDrawableScheduler("")
                    val markdown = AiMarkwon.commonInstance().toMarkdown(appendStatus) as SpannableStringBuilder
                    scheduler.prepare(markdown)
                    AiMarkwon.commonInstance().setParsedMarkdown(tvName, markdown)
                    scheduler.schedule(tvName)

                    llContent.addView(formView)
                }
            }

            "wh-form-order" -> {
                workOrderResponse.data.take(20).forEach { workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_order, llContent, false)
                    val tvTitle = formView.findViewById<TextView>(R.id.tv_name)
                    val tvDeal = formView.findViewById<TextView>(R.id.tv_workOrderStatusName_wait)
                    val tvTime = formView.findViewById<TextView>(R.id.tv_time)
                    val tvEvaluate = formView.findViewById<TextView>(R.id.tv_evaluate)
                    val tvResolved = formView.findViewById<TextView>(R.id.tv_resolved)
                    val tvProcessing = formView.findViewById<TextView>(R.id.tv_processing)
                    tvTitle.text = workOrder.name
                    tvTime.text = "提单时间：${workOrder.createdTime}"
                    formView.setOnClickListener {
                        EventBus.getDefault().post(EvaluateClick(workOrder.id))
                    }
                    when (workOrder.workOrderStatusName) {
                        "待审批" -> {
                            tvDeal.visibility = View.VISIBLE
                        }

                        "已解决", "已处理" -> {
                            tvResolved.visibility = View.VISIBLE
                            tvEvaluate.visibility = View.VISIBLE
                        }

                        "处理中" -> {
                            tvProcessing.visibility = View.VISIBLE
                        }
                    }

                    tvDeal.text = workOrder.workOrderStatusName
                    llContent.addView(formView)
                }
            }

            "wh-file-display" -> { // 系统升级
                workOrderResponse.data.take(20).forEach { workOrder ->
                    val formView = inflater.inflate(R.layout.msg_form_file_display, llContent, false)
                    val tvTitle = formView.findViewById<TextView>(R.id.tv_name)
                    val tvTime = formView.findViewById<TextView>(R.id.tv_time)
                    tvTitle.text = workOrder.name
                    tvTime.text = "创建时间：${workOrder.createdTime}"
                    val url = workOrder.url
                    formView.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClick(url!!))
                    }
                    llContent.addView(formView)
                }
            }

            "wh-form-complex-input" -> { // 投诉建议输入框
                val views = ArrayList<View>()

                workOrderResponse.data.forEach { workOrder ->
                    if (workOrder.type == "remote_dropdown") {
                        val formView = inflater.inflate(R.layout.msg_form_tv, llContent, false)
                        val tvName = formView.findViewById<TextView>(R.id.tv_et)
                        tvName.hint = workOrder.default ?: ""
                        tvName.tag = workOrder.remote_url
                        if (mAiMessage is AiTextRealMessage) {
                            if ((mAiMessage as AiTextRealMessage).inputData["brandName"] != null) {
                                tvName.text = (mAiMessage as AiTextRealMessage).inputData["brandName"]
                            }
                            tvName.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            if ((mAiMessage as AiAnswerTextMessage).inputData["brandName"] != null) {
                                tvName.text = (mAiMessage as AiAnswerTextMessage).inputData["brandName"]
                            }
                            tvName.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                        }

                        tvName.setOnClickListener {
                            EventBus.getDefault().post(EditTextStatusChange(position, workOrder.remote_url!!, tvName))
                        }
                        views.add(tvName)
                        llContent.addView(formView)

                    } else {
                        val formView = inflater.inflate(R.layout.msg_form_input, llContent, false)
                        val etContent = formView.findViewById<EditText>(R.id.tv_et)
                        etContent.hint = workOrder.default ?: ""
                        etContent.tag = workOrder.remote_url
                        if (mAiMessage is AiTextRealMessage) {
                            if ((mAiMessage as AiTextRealMessage).inputData["请输入公司名称"] != null) {
                                etContent.setText((mAiMessage as AiTextRealMessage).inputData["请输入公司名称"])
                            }
                            etContent.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            if ((mAiMessage as AiAnswerTextMessage).inputData["请输入公司名称"] != null) {
                                etContent.setText((mAiMessage as AiAnswerTextMessage).inputData["请输入公司名称"])
                            }

                            etContent.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                        }
                        etContent.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                            }

                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                setInputData(workOrder.default!!, s.toString())
                            }
                        })
                        views.add(etContent)
                        llContent.addView(formView)
                    }
                }
                val formView = inflater.inflate(R.layout.msg_form_confirm, llContent, false)
                val tvConfirm = formView.findViewById<TextView>(R.id.tv_confirm)
                if (mAiMessage is AiTextRealMessage) {
                    tvConfirm.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                } else if (mAiMessage is AiAnswerTextMessage) {
                    tvConfirm.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                }
                tvConfirm.setOnClickListener {
                    llContent.clearFocus()
                    val content = getInputDataString()
                    if (content.isNotEmpty()) {
                        if (mAiMessage is AiTextRealMessage) {
                            (mAiMessage as AiTextRealMessage).isEnable = false
                            tvConfirm.isEnabled = false
                            views.forEach {
                                it.isEnabled = false
                            }
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            (mAiMessage as AiAnswerTextMessage).isEnable = false
                            tvConfirm.isEnabled = false
                            views.forEach {
                                it.isEnabled = false
                            }
                        }
                        EventBus.getDefault().post(RecommendQuestionClick(content))
                    }
                }
                llContent.addView(formView)
            }
        }
    }

    /**
     * Renders one text block of a stored answer. With isParse, it first records the leading spaces
     * in front of each indented image line in AiMarkwon, then caches the raw block. Rendering
     * groups lines into table and non-table parts and hands each resulting chunk to
     * addTextData(String).
     */
    private fun addTextData(data: AiAnswerTextMessage, extractData: String, isParse: Boolean) {
        if (isParse) {
            // 记录图片前的空格数
            val lines = extractData.split("\n").toMutableList()
            // Puts the newline back on every line except the last. For example, "a\n  ![i](u)"
            // becomes ["a\n", "  ![i](u)"], and the second line records 2 leading spaces.
            for (i in 0 until lines.size - 1) {
                lines[i] += "\n"
            }
            lines.forEach { line ->
                val trimLine = line.trim()
                if (trimLine.startsWith("![") && !line.startsWith("![")) {
                    var frontSpaceCount = 0
                    for (i in line.indices) {
                        if (line[i] != ' ') {
                            break; // 如果遇到非空格字符，则结束循环
                        }
                        frontSpaceCount++
                    }
                    AiMarkwon.addImageSpaceNum(trimLine, frontSpaceCount)
                }

            }
            data.addAnswerParsedData(TextData(extractData))
        }

        // 公式缺少换行符，添加换行符
        val lines = MarkdownParser.removeNewlinesInLatexFormula(extractData).split("\n").toMutableList()
        // Every line except the last has its formula converted and its newline restored, so
        // joining the parts rebuilds the text.
        for (i in 0 until lines.size - 1) {
            lines[i] = MarkdownParser.convertToMarkwonSupportedFormula(lines[i]) + "\n"
        }
        // 是否图片
        var isImage = false
        // 是否表格中
        var isTable = false
        // 是否出现过表格
        var hasTable = false
        val mdDataParts: MutableList<String> = mutableListOf<String>()
        val stringList = mutableListOf<String>()
        // Lines that start with "|" begin a table, and the table ends only at the first blank
        // line. Non-pipe lines inside a table stay with it. Outside a table, an indented image
        // line loses its leading spaces. For example, ["x\n", "|a|\n", "|-|\n", "\n", "y"] gives
        // the parts ["x\n", "|a|\n|-|\n", "\n", "y"].
        lines.forEachIndexed { _, line ->
            val trimLine = line.trim()
            if (trimLine.startsWith("|")) {
                stringList.add(line)
                isTable = true
                hasTable = true
            } else {
                if (isTable && trimLine.isEmpty()) {
                    val tableText = stringList.joinToString("")
                    mdDataParts.add(tableText)
                    mdDataParts.add(line)
                    isTable = false
                    stringList.clear()
                } else {
                    if (isTable) {
                        stringList.add(line)
                    } else {
                        if (trimLine.startsWith("![") && !line.startsWith("![")) {
                            var leadingSpacesCount = 0
                            for (i in line.indices) {
                                if (line[i] == ' ') {
                                    leadingSpacesCount++
                                } else {
                                    break
                                }
                            }
                            val substring = line.substring(leadingSpacesCount)
                            mdDataParts.add(substring)
                            isImage = true
                        } else {
                            mdDataParts.add(line)
                        }
                    }
                }
            }
        }
        // 内容结束  有剩余表格内容
        if (isTable) {
            val tableText = stringList.joinToString("")
            mdDataParts.add(tableText)
            stringList.clear()
        }
        // A table still open at the end has been flushed as the last part above.
        // processStringCollection then regroups the parts into render chunks, and each chunk gets
        // its own text row.
        val processStringCollection = MarkdownParser.processStringCollection(mdDataParts)
        for (process in processStringCollection) {
            addTextData(process)
        }
        // An image or a table anywhere in the block switches copying to bitmap. Otherwise the
        // whole trimmed block replaces the per-chunk text that addTextData(String) set. A type
        // already set to 2 by an earlier block is kept.
        if (copyContent == null || copyContent!!.type == 0) {
            copyContent = if (isImage || hasTable) CopyContent(2, "") else CopyContent(0, extractData.trim())
        }
    }

    /**
     * 添加文档数据
     */
    private fun addDocData(docData: String, isHideTitle: Boolean, isShowFooter: Boolean) {
        // Reads a JSON document entry. Entries without doc_name add nothing. doc_url and content
        // are required, and getString or getJSONArray throws when either is missing. recall_mode
        // defaults to 1.
        val jsonObject = JSONObject(docData)

        if (jsonObject.has("doc_name")) {
            val docName = jsonObject.getString("doc_name")

            docUrl = jsonObject.getString("doc_url")
            val itemDocUrl = docUrl
            var recallMode = 1
            if (jsonObject.has("recall_mode")) {
                recallMode = jsonObject.getInt("recall_mode")
            }
            val contentArray = jsonObject.getJSONArray("content")
            val contentList = ArrayList<String>()
            for (i in 0 until contentArray.length()) {
                val item = contentArray.getString(i)
                contentList.add(item)
            }

            val docView = LayoutInflater.from(llDoc.context).inflate(R.layout.msg_doc, llDoc, false)

            val tvDocName = docView.findViewById<TextView>(R.id.tv_doc)
            if (isHideTitle) {
                val textView = docView.findViewById<TextView>(R.id.doc_title)
                textView.visibility = View.GONE
            }
            if (isShowFooter) {
                val view = docView.findViewById<View>(R.id.v_space)
                view.visibility = View.VISIBLE
            }

            tvDocName.text = docName
            // Recall mode 3 ignores taps, mode 1 opens the document URL, and any other mode
            // previews the content segments.
            tvDocName.setOnClickListener {
                if (recallMode == 3) {
                    // 召回模式3不响应点击
                } else if (recallMode == 1) {
                    EventBus.getDefault().post(AiUrlClick(itemDocUrl))
                } else {
                    EventBus.getDefault().post(DocSegmentPreviewClick(contentList))
                }
            }
            llDoc.addView(docView)
        }
    }

    /**
     * The same row as above, built from values that are already split out. Streamed answers use
     * it, with the URL and the recall mode taken from one docUrls entry.
     */
    private fun addDocData(
        docName: String,
        docUrl: String,
        isHideTitle: Boolean,
        isShowFooter: Boolean,
        recallMode: Int,
        contentList: ArrayList<String>,
    ) {

        val docView = LayoutInflater.from(llDoc.context).inflate(R.layout.msg_doc, llDoc, false)

        val tvDocName = docView.findViewById<TextView>(R.id.tv_doc)
        if (isHideTitle) {
            val textView = docView.findViewById<TextView>(R.id.doc_title)
            textView.visibility = View.GONE
        }
        if (isShowFooter) {
            val view = docView.findViewById<View>(R.id.v_space)
            view.visibility = View.VISIBLE
        }

        tvDocName.text = docName
        tvDocName.setOnClickListener {
            if (recallMode == 3) {
                // 召回模式3不响应点击
            } else if (recallMode == 1) {
                EventBus.getDefault().post(AiUrlClick(docUrl))
            } else {
                EventBus.getDefault().post(DocSegmentPreviewClick(contentList))
            }
        }
        llDoc.addView(docView)

    }

    // 扩展相关问题
    private fun addQuestionData(question: String) {
        // The question is shown as rendered markdown with its formula fixed, but both tap targets
        // send the raw question text.
        val questionMarkdown = MarkdownParser.convertToMarkwonSupportedFormula(MarkdownParser.removeNewlinesInLatexFormula(question))
        val extraQuestionView = LayoutInflater.from(llExtra.context).inflate(R.layout.msg_question, llExtra, false)
        val ivQuestion = extraQuestionView.findViewById<ImageView>(R.id.iv_question)
        val tvQuestion = extraQuestionView.findViewById<TextView>(R.id.tv_question)
        ivQuestion.setImageResource(getRandomIconResId())
        val markwon = AiMarkwon.commonInstance()
        val markdownStr = markwon.toMarkdown(questionMarkdown)
        markwon.setParsedMarkdown(tvQuestion, markdownStr)

        extraQuestionView.setOnClickListener {
            EventBus.getDefault().post(RecommendQuestionClick(question))
        }
        tvQuestion.setOnClickListener {
            EventBus.getDefault().post(RecommendQuestionClick(question))
        }

        llExtra.addView(extraQuestionView)
    }

    /**
     * Holds indices into iconResIds that this holder has already handed out. It is not cleared in
     * either setContent.
     */
    private val usedResIds = ArrayList<Int>()

    private val iconResIds = listOf(
        R.mipmap.recommend_question_1,
        R.mipmap.recommend_question_2,
        R.mipmap.recommend_question_3,
        R.mipmap.recommend_question_4,
        R.mipmap.recommend_question_5,
        R.mipmap.recommend_question_6,
        R.mipmap.recommend_question_7,
        R.mipmap.recommend_question_8,
        R.mipmap.recommend_question_9,
        R.mipmap.recommend_question_10
    )


    /**
     * Picks a random index out of 10. If that index is used, it tries the next index; if that one
     * is used too, it takes the one after, wrapping at 10. For example, random 9 with 9 and 0 both
     * used returns icon 1 and records index 1.
     */
    private fun getRandomIconResId(): Int {
        val random = Random
        val index = random.nextInt(iconResIds.size)

        if (usedResIds.contains(index)) {
            val rebuildIndex = (index + 1) % iconResIds.size
            if (usedResIds.contains(rebuildIndex)) {
                val rebuildIndex2 = (rebuildIndex + 1) % iconResIds.size
                usedResIds.add(rebuildIndex2)
                return iconResIds[rebuildIndex2]
            } else {
                usedResIds.add(rebuildIndex)
                return iconResIds[rebuildIndex]
            }
        } else {
            usedResIds.add(index)
            return iconResIds[index]
        }
    }

    /**
     * Lays out a streamed answer, covering three states: still empty (loading or error), normal,
     * and error with text. It resets the streaming state so that later updateContent calls start
     * from a full render.
     */
    private fun setContent(data: AiTextRealMessage) {
        whBlockIndex = -1
        llContent.removeAllViews()
        llDoc.removeAllViews()
        llExtra.removeAllViews()

        tvReasoning = null

        preParts.clear()

        llCopy.goneIf(data.isMaterial)
        vSpace.goneIf(data.isMaterial)
        // The divider is also hidden while there is no content yet, so a loading bubble shows no
        // divider.
        vDivider.invisibleIf(data.isMaterial || data.content.isNullOrEmpty())
        if (data.isMaterial) ivReGenerate.gone()

        llSwitchPage.goneIf(data.totalMessagePageIndex < 2)
        tvCurrentPageIndex.text = "${data.messagePageIndex}/${data.totalMessagePageIndex}"
        ivSwitchPre.isEnabled = data.messagePageIndex > 1
        ivSwitchNext.isEnabled = data.messagePageIndex < data.totalMessagePageIndex

        if (data.isMaterial) {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        } else {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
            llContent.setBackgroundColor(Color.WHITE)
            llContent.setPadding(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0)
        }

        if (data.content.isNullOrEmpty() && data.reasoningContent.isNullOrEmpty()) {
            // No content and no reasoning: an error shows its empty text and the regenerate
            // button, while anything else shows the loading view and hides regenerate. In both
            // cases the source label, feedback row and divider are hidden.
            if (data.type == "error") {
                addTextData(data, data.content, false)
                ivReGenerate.isVisible = true
            } else {
                val loadingView = inflater.inflate(R.layout.msg_loading, llContent, false)
                tvUseOtherBot = loadingView.findViewById<TextView>(R.id.tv_useOtherBot)
                llContent.addView(loadingView)
                ivReGenerate.isVisible = false
            }
            llMessageFrom.gone()
            llFeedback.isVisible = false
            vDivider.isVisible = false
        } else if (data.type != "error") {
            notifyUseOtherBotStart()

            if (data.reasoningContent.isNullOrEmpty()) {
                vLayoutAmend.gone()
            } else {
                updateReasoningContent(data.reasoningContent)
            }
            if (data.isParsed) {
                data.answerParsedDatas.forEach {
                    when (it) {
                        is BiData -> {
                            addUrlView(it)
                        }

                        is WorkOrderResponse -> {
                            addFormData(it)
                        }

                        is TextData -> {
                            addTextData(data, it.text, false)
                        }

                        is CardData -> {
                            addCardData(it.text, data.materialDatas, true)
                        }
                    }
                }
            } else {
                if (!data.content.isNullOrEmpty()) {
                    var content = data.content
                    Log.i("updateTextViewWithMarkdown", "updateContent5 = $content")
                    while (content.isNotEmpty()) {
                        val aiAnswerData = MarkdownParser.extractMsg(content)
                        content = aiAnswerData.remainingData

                        Log.i("updateTextViewWithMarkdown", "updateContent6 = $content")
                        if (aiAnswerData.type != AiAnswerData.DataType.NON) {
                            when (aiAnswerData.type) {
                                AiAnswerData.DataType.TEXT -> {
                                    Log.i("updateTextViewWithMarkdown", "updateContent8 = ${aiAnswerData.extractData}")
                                    // The feedback row's current visibility, carried over from
                                    // earlier calls on this holder, decides caching. While it is
                                    // hidden the answer is taken as unfinished, so blocks render
                                    // without being cached and isParsed stays false.
                                    if (llFeedback.visibility == View.GONE) {
                                        addTextData(data, aiAnswerData.extractData, false)
                                    } else {
                                        addTextData(data, aiAnswerData.extractData, true)
                                    }
                                }

                                AiAnswerData.DataType.WH_BI -> {
                                    throw NotImplementedError()
                                }

                                AiAnswerData.DataType.WH_CHART -> {
                                    if (llFeedback.visibility == View.GONE) {
                                        addUrlView(data, aiAnswerData.extractData, false)
                                    } else {
                                        addUrlView(data, aiAnswerData.extractData, true)
                                    }
                                    // Each chart, form or card block moves whBlockIndex forward
                                    // and drops the tracked text view, so the text that follows
                                    // starts new rows after the block.
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                AiAnswerData.DataType.WH_FORM -> {
                                    Log.i("updateTextViewWithMarkdown", "updateContent7 = ${aiAnswerData.extractData}")
                                    if (llFeedback.visibility == View.GONE) {
                                        addFormData(data, aiAnswerData.extractData, false)
                                    } else {
                                        addFormData(data, aiAnswerData.extractData, true)
                                    }
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                AiAnswerData.DataType.TABLE -> {
                                    throw NotImplementedError()
                                }

                                AiAnswerData.DataType.WH_CARD -> {
                                    addCardData(aiAnswerData.extractData, false)
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                else -> {
                                }
                            }
                        }
                    }
                    // 反馈区可见时才标记为已解析
                    if (llFeedback.isVisible) {
                        data.isParsed = true
                    }
                }
            }
            // 文档
            if (data.docNames.isNotEmpty()) {
                // The docUrls entries are paired with docNames by index: the key is the URL and
                // the value is the recall mode. A missing entry at some index throws at entry!!.
                // contentList must hold at least as many lists as there are names.
                val list = data.docUrls.entries.toList()
                data.docNames.forEachIndexed { index, docName ->
                    val entry = list.getOrNull(index)
                    this.addDocData(docName, entry!!.key, index != 0, index == data.docNames.size - 1,
                        entry.value, data.contentList[index])
                }
            }
            // 扩展相关问题
            if (data.extraQuestion.isNotEmpty()) {
                data.extraQuestion.forEach {
                    addQuestionData(it)
                }
            }

            // An item that is not last always shows feedback. The last item in state 0 shows
            // feedback only when processResult is "jPush". State 1 shows feedback, plus the
            // divider and an optional regenerate button for non-material answers.
            if (!data.content.isNullOrEmpty()) {
                if (!isLast) {
                    llFeedback.isVisible = true
                    vDivider.invisibleIf(data.isMaterial)
                    ivReGenerate.isGone = true
                } else if (data.state == 0) {
                    if (data.processResult.isNotEmpty() && data.processResult == "jPush") {
                        ivReGenerate.isGone = true
                        llFeedback.isVisible = true
                        vDivider.invisibleIf(data.isMaterial)
                    } else {
                        llFeedback.isGone = true
                        vDivider.isGone = true
                        ivReGenerate.isGone = true
                    }
                } else if (data.state == 1) {
                    llFeedback.isVisible = true
                    if (!data.isMaterial) {
                        vDivider.isVisible = true
                        ivReGenerate.visibleIf(data.isEnableRegenerate)
                    }
                }

                // 回复有用，点赞状态
                when (data.feedback) {
                    1 -> {
                        ivPraise.isSelected = true
                        ivDislike.isSelected = false
                    }

                    0 -> {
                        ivPraise.isSelected = false
                        ivDislike.isSelected = true
                    }

                    else -> {
                        ivPraise.isSelected = false
                        ivDislike.isSelected = false
                    }
                }
            }

            // The dot loader is hidden exactly when the feedback row ended up visible, because a
            // visible feedback row means the answer is complete.
            llDotLoadingView.goneIf(llFeedback.isVisible)
        } else {
            // An error that has text shows that text with regenerate and hides the source label,
            // feedback row and divider.
            addTextData(data, data.content, false)
            ivReGenerate.isVisible = true
            llMessageFrom.gone()
            llFeedback.isVisible = false
            vDivider.isVisible = false
        }
    }

    /**
     * The streamed-answer copy of the stored-answer addTextData above: it caches on the
     * AiTextRealMessage and uses the same line grouping, chunking and copy rule.
     */
    private fun addTextData(data: AiTextRealMessage, extractData: String, isParse: Boolean) {
        if (isParse) {
            // 记录图片前的空格数
            val lines = extractData.split("\n").toMutableList()
            for (i in 0 until lines.size - 1) {
                lines[i] += "\n"
            }
            lines.forEach { line ->
                val trimLine = line.trim()
                if (trimLine.startsWith("![") && !line.startsWith("![")) {
                    var frontSpaceCount = 0
                    for (i in line.indices) {
                        if (line[i] != ' ') {
                            break; // 如果遇到非空格字符，则结束循环
                        }
                        frontSpaceCount++
                    }
                    AiMarkwon.addImageSpaceNum(trimLine, frontSpaceCount)
                }

            }
            data.addAnswerParsedData(TextData(extractData))
        }

        // 公式缺少换行符，添加换行符
        val lines = MarkdownParser.removeNewlinesInLatexFormula(extractData).split("\n").toMutableList()
        for (i in 0 until lines.size - 1) {
            lines[i] = MarkdownParser.convertToMarkwonSupportedFormula(lines[i]) + "\n"
        }
        // 是否图片
        var isImage = false
        // 是否表格中
        var isTable = false
        // 是否出现过表格
        var hasTable = false
        val mdDataParts: MutableList<String> = mutableListOf<String>()
        val stringList = mutableListOf<String>()
        lines.forEachIndexed { _, line ->
            val trimLine = line.trim()
            if (trimLine.startsWith("|")) {
                stringList.add(line)
                isTable = true
                hasTable = true
            } else {
                if (isTable && trimLine.isEmpty()) {
                    val tableText = stringList.joinToString("")
                    mdDataParts.add(tableText)
                    mdDataParts.add(line)
                    isTable = false
                    stringList.clear()
                } else {
                    if (isTable) {
                        stringList.add(line)
                    } else {
                        if (trimLine.startsWith("![") && !line.startsWith("![")) {
                            var leadingSpacesCount = 0
                            for (i in line.indices) {
                                if (line[i] == ' ') {
                                    leadingSpacesCount++
                                } else {
                                    break
                                }
                            }
                            val substring = line.substring(leadingSpacesCount)
                            mdDataParts.add(substring)
                            isImage = true
                        } else {
                            mdDataParts.add(line)
                        }
                    }
                }
            }
        }
        // 内容结束  有剩余表格内容
        if (isTable) {
            val tableText = stringList.joinToString("")
            mdDataParts.add(tableText)
            stringList.clear()
        }
        val processStringCollection = MarkdownParser.processStringCollection(mdDataParts)
        for (process in processStringCollection) {
            addTextData(process)
        }
        if (copyContent == null || copyContent!!.type == 0) {
            copyContent = if (isImage || hasTable) CopyContent(2, "") else CopyContent(0, extractData.trim())
        }
    }

    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap.
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Handles one streamed chunk. newMsg is the new piece and allData is the whole answer so far.
     * Text is re-rendered from allData. Each chart, form or card block is added without caching
     * and advances whBlockIndex, and it clears preParts and lastTextMessageView so that the next
     * text starts a fresh render.
     */
    fun updateContent(aiTextRealMessage: AiTextRealMessage, newMsg: String, allData: String) {
        var newData = newMsg
        if (newData.isNotEmpty()) {
            if (llDotLoadingView.visibility == View.GONE) {
                llDotLoadingView.visible()
            }
            Log.i("updateTextViewWithMarkdown", "updateContent = $newData")
            while (newData.isNotEmpty()) {
                val aiAnswerData = MarkdownParser.extractMsg(newData)
                newData = aiAnswerData.remainingData
                Log.i("updateTextViewWithMarkdown", "updateContent2 = $newData")
                if (aiAnswerData.type != AiAnswerData.DataType.NON) {
                    when (aiAnswerData.type) {
                        AiAnswerData.DataType.TEXT -> {
                            Log.i("updateTextViewWithMarkdown", "updateContent4 = ${aiAnswerData.extractData}")
                            updateTextViewWithMarkdown(aiAnswerData.extractData, allData)
                        }

                        AiAnswerData.DataType.WH_BI -> {
                            throw NotImplementedError()
                        }

                        AiAnswerData.DataType.WH_CHART -> {
                            addUrlView(aiTextRealMessage, aiAnswerData.extractData, false)
                            whBlockIndex++
                            preParts.clear()
                            lastTextMessageView = null
                        }

                        AiAnswerData.DataType.WH_FORM -> {
                            Log.i("updateTextViewWithMarkdown", "updateContent3 = ${aiAnswerData.extractData}")
                            addFormData(aiTextRealMessage, aiAnswerData.extractData, false)
                            whBlockIndex++
                            preParts.clear()
                            lastTextMessageView = null
                        }

                        AiAnswerData.DataType.TABLE -> {
                            throw NotImplementedError()
                        }

                        AiAnswerData.DataType.WH_CARD -> {
                            addCardData(aiAnswerData.extractData, false)
                            whBlockIndex++
                            preParts.clear()
                            lastTextMessageView = null
                        }

                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * The first non-empty call clears llContent and adds the reasoning view, so the reasoning view
     * is always the first child. Later calls replace its whole text with the new full reasoning
     * string. Empty input is ignored.
     */
    fun updateReasoningContent(reasoningData: String?) {
        if (!reasoningData.isNullOrEmpty()) {
            if (tvReasoning == null) {
                llContent.removeAllViews()
                vLayoutAmend.visible()
                addReasoningView()
            }

            val reasoningMarkdown = MarkdownParser.convertToMarkwonSupportedFormula(MarkdownParser.removeNewlinesInLatexFormula(reasoningData))
            val markwon = AiMarkwon.commonInstance()
            val markdownStr = markwon.toMarkdown(reasoningMarkdown)
            markwon.setParsedMarkdown(tvReasoning!!, markdownStr)
        }
    }

    fun notifyUseOtherBot(isShow: Boolean) {
        tvUseOtherBot?.let {
            // Only changes visibility when it differs, and does nothing if no loading view was
            // inflated for this bind.
            if (isShow && !it.isVisible) {
                tvUseOtherBot?.visible()
            } else if (!isShow && !it.isGone) {
                tvUseOtherBot?.gone()
            }
        }
    }

    /**
     * Streamed answers show the source label only when isUseOtherBot is set, using the transfer
     * agent's name. Stored answers use sourceAgentType: 1 means the agent was called, 2 means it
     * took over, and any other value, or an empty name, hides the label.
     */
    fun notifyUseOtherBotStart() {
        if (mAiMessage is AiTextRealMessage) {
            val message = mAiMessage as AiTextRealMessage
            if (message.isUseOtherBot) {
                tvMessageFrom.text = "本次回复由【${message.transfer.transferData.agentName}】提供"
                stvCooperationType.text = "接管"
                llMessageFrom.visible()
            } else {
                llMessageFrom.gone()
            }
        } else if (mAiMessage is AiAnswerTextMessage) {
            val message = mAiMessage as AiAnswerTextMessage
            if (message.sourceAgentName.isNullOrEmpty()) {
                llMessageFrom.gone()
            } else {
                if (message.sourceAgentType == 1) {
                    tvMessageFrom.text = "本次回复由【${message.sourceAgentName}】调用完成"
                    stvCooperationType.text = "被调用"
                    llMessageFrom.visible()
                } else if (message.sourceAgentType == 2) {
                    tvMessageFrom.text = "本次回复由【${message.sourceAgentName}】提供"
                    stvCooperationType.text = "接管"
                    llMessageFrom.visible()
                } else {
                    llMessageFrom.gone()
                }
            }
        }
    }

    /**
     * Hides the whole bubble but leaves regenerate visible, so an empty reply can still be
     * retried.
     */
    fun updateEmptyContent() {
        sllContent.isVisible = false
        ivReGenerate.isVisible = true
    }

    /**
     * Applies the end state of a stream. State 0 hides feedback, divider and regenerate. State 1
     * hides the dot loader, shows feedback, moves the page index to the newest page, and forces
     * one last render when chunks were held back by the throttle. Document links and follow-up
     * questions are appended whatever the state.
     */
    fun updateState(state: Int, docNames: ArrayList<String>, docUrls: LinkedHashMap<String, Int>, extraQuestion: ArrayList<String>, contentList: ArrayList<java.util.ArrayList<String>>, reGenerateMessageSize: Int) {
        when (state) {
            0 -> {
                llFeedback.isGone = true
                vDivider.isGone = true
                ivReGenerate.isGone = true
            }

            1 -> {
                if (llDotLoadingView.visibility == View.VISIBLE) {
                    llDotLoadingView.gone()
                }
                llFeedback.isVisible = true
                if (mAiMessage is AiTextRealMessage) {
                    if (!(mAiMessage as AiTextRealMessage).isMaterial) {
                        vDivider.visible()
                        ivReGenerate.visibleIf((mAiMessage as AiTextRealMessage).isEnableRegenerate)
                    } else {
                        vDivider.invisible()
                    }
                } else {
                    vDivider.invisible()
                }

                llSwitchPage.goneIf(reGenerateMessageSize < 2)
                // The newest page is always shown. For example, reGenerateMessageSize 3 gives
                // "3/3" with previous enabled and next disabled. The switcher row stays hidden
                // below two pages.
                tvCurrentPageIndex.text = "${reGenerateMessageSize}/${reGenerateMessageSize}"
                ivSwitchPre.isEnabled = true
                ivSwitchNext.isEnabled = false

                // 正常结束就一定匹配完整的数据
                if (preNewData.isNotEmpty()) {
                    // Only streamed messages reach this point with preNewData set, because only
                    // the streaming path fills it. The cast assumes that.
                    val message = mAiMessage as AiTextRealMessage
                    updateTextViewWithMarkdown("", message.content, isForceUpdate = true)
                }
                preParts.clear()
            }
        }

        if (docNames.isNotEmpty()) {
            val list = docUrls.entries.toList()
            docNames.forEachIndexed { index, docName ->
                val entry = list.getOrNull(index)
                // Each name is paired with the docUrls entry at the same index, so docUrls must
                // have at least as many entries as docNames.
                this.addDocData(docName, entry!!.key, index != 0, index == docNames.size - 1, entry.value, contentList[index])
            }
        }
        if (extraQuestion.isNotEmpty()) {
            extraQuestion.forEach {
                addQuestionData(it)
            }
        }
    }

    fun hideReGenerate() {
        ivReGenerate.isVisible = false
    }

    /**
     * Uses the same mapping as the bind: 1 selects praise, 0 selects dislike, and anything else
     * clears both.
     */
    fun updateFeedBackState(feedackState: Int) {
        when (feedackState) {
            1 -> {
                ivPraise.isSelected = true
                ivDislike.isSelected = false
            }

            0 -> {
                ivPraise.isSelected = false
                ivDislike.isSelected = true
            }

            else -> {
                ivPraise.isSelected = false
                ivDislike.isSelected = false
            }
        }
    }


    /**
     * 添加表单数据
     */
    private fun addFormData(data: AiTextRealMessage, extractData: String, isParse: Boolean) {
        // 反馈有用
        if (!extractData.contains("wh-from-text")) {
            // Skips "wh-from-text" payloads just as the stored-answer version does. It caches only
            // when isParse is true and always renders through the message-independent builder.
            val workOrderResponse = GsonUtils.fromJson(extractData, WorkOrderResponse::class.java)
            if (isParse) {
                data.addAnswerParsedData(workOrderResponse)
            }
            addFormData(workOrderResponse!!)
        }
    }

    /**
     * Renders a material card when the material details are not known yet. Without
     * isModifyBackground, the bubble turns transparent and loses copy and regenerate. On API 26
     * and above, the card is cached once per distinct text, the message is marked as material, and
     * its details are fetched. Below API 26 nothing more happens.
     */
    private fun addCardData(extractData: String, isModifyBackground: Boolean) {
        if (!isModifyBackground) {
            llCopy.gone()
            vSpace.gone()
            ivReGenerate.gone()

            sllContent.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            copyContent = CopyContent(2, "")
            if (mAiMessage is AiAnswerTextMessage) {
                if ((mAiMessage as AiAnswerTextMessage).answerParsedDatas.none { it is CardData && it.text == extractData })
                    (mAiMessage as AiAnswerTextMessage).addAnswerParsedData(CardData(extractData))
                (mAiMessage as AiAnswerTextMessage).isMaterial = true
            } else if (mAiMessage is AiTextRealMessage) {
                if ((mAiMessage as AiTextRealMessage).answerParsedDatas.none { it is CardData && it.text == extractData })
                    (mAiMessage as AiTextRealMessage).addAnswerParsedData(CardData(extractData))
                (mAiMessage as AiTextRealMessage).isMaterial = true
            }
            // 获取所有的materialId
            val materialIds = GsonUtils.fromJson(extractData, JsonObject::class.java)["materialResult"].asString.split(",").toMutableList()
            // materialResult is a comma-separated id list; for example, "a,b" becomes ["a", "b"].
            // The message is captured so the result is stored on the message that asked for it,
            // even if the holder has been rebound by then.
            val cardMessage = mAiMessage
            getVersionDetailList(materialIds) { materialDatas: List<MaterialData> ->
                if (cardMessage is AiAnswerTextMessage) {
                    cardMessage.materialDatas = java.util.ArrayList(materialDatas)
                } else if (cardMessage is AiTextRealMessage) {
                    cardMessage.materialDatas = java.util.ArrayList(materialDatas)
                }
                // A holder rebound to another message before the fetch returns no longer shows this card.
                if (mAiMessage !== cardMessage) return@getVersionDetailList
                // 内容包含isforEach时使用新版解析，否则使用老版本解析
                if (materialDatas[0].materialContent.contains("isforEach")) { // 新接口
                    // Which parser handles the card depends on the first material's content. Each
                    // started helper is recorded so it can be stopped later.
                    val materialCenterParseHelper = MaterialCenterParseHelper(llContent.context, "AiChat", llContent, extractData, materialDatas, null, lifecycleOwner)
                    materialCenterParseHelpers.add(materialCenterParseHelper)
                    materialCenterParseHelper.startParseProcess()
                } else {
                    val materialCenterParseHelperOldVersion = MaterialCenterParseHelperOldVersion(llContent.context, llContent, extractData, materialDatas)
                    materialCenterParseHelpersOldVersions.add(materialCenterParseHelperOldVersion)
                    materialCenterParseHelperOldVersion.startParseProcess()
                }
            }
        }
    }

    /**
     * Replays a cached card. An empty material list falls back to fetching the details. Otherwise,
     * on API 26 and above, the card is parsed directly from the stored list, without fetching
     * again.
     */
    private fun addCardData(extractData: String, materialDatas: List<MaterialData>, isModifyBackground: Boolean) {
        if (!isModifyBackground) {
            llCopy.gone()
            vSpace.gone()
            ivReGenerate.gone()

            sllContent.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        }

        if (materialDatas.isEmpty()) {
            addCardData(extractData, isModifyBackground)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                copyContent = CopyContent(2, "")
                // 内容包含isforEach时使用新版解析，否则使用老版本解析
                if (materialDatas[0].materialContent.contains("isforEach")) { // 新接口
                    val materialCenterParseHelper = MaterialCenterParseHelper(llContent.context, "AiChat", llContent, extractData, materialDatas, null, lifecycleOwner)
                    materialCenterParseHelpers.add(materialCenterParseHelper)
                    materialCenterParseHelper.startParseProcess()
                } else {
                    val materialCenterParseHelperOldVersion = MaterialCenterParseHelperOldVersion(llContent.context, llContent, extractData, materialDatas)
                    materialCenterParseHelpersOldVersions.add(materialCenterParseHelperOldVersion)
                    materialCenterParseHelperOldVersion.startParseProcess()
                }
            }
        }
    }

    /**
     * Fetches material details on the IO dispatcher within lifecycleOwner's scope. It
     * re-serialises the result and parses it into List<MaterialData>, then calls onSuccess on
     * Main. An unsuccessful response or any exception is only logged, and onSuccess is never
     * called in those cases.
     */
    private fun getVersionDetailList(ids: List<String>, onSuccess: (List<MaterialData>) -> Unit) {
        val params = HashMap<String, Any>()
        params["ids"] = ids
        lifecycleOwner.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    aiApiService.getVersionDetailList(params)
                }
                if (!response.isSuccess()) {
                    Log.d("MaterialCenterParseHelper", "getVersionDetailList message: ${response.message()}")
                    return@launch
                }
                val type: Type = object : TypeToken<List<MaterialData>>() {}.type
                val result: List<MaterialData> = GsonUtils.fromJson(GsonUtils.toJson(response.result), type)
                withContext(Dispatchers.Main) {
                    onSuccess.invoke(result)
                }
                Log.d("MaterialCenterParseHelper", "getVersionDetailList result: $result")
            } catch (e: Exception) {
                Log.d("MaterialCenterParseHelper", "getVersionDetailList exception: ${e.message}")
            }

        }

    }

    /**
     * Incremental renderer for streamed text. It throttles while a table or formula is open,
     * re-splits the text after the latest block into chunks, and compares them with preParts. It
     * rewrites only the last changed chunk and appends new ones, then updates the copy state.
     */
    private fun updateTextViewWithMarkdown(newDataParam: String, allData: String, isForceUpdate: Boolean = false) {
        var newData = newDataParam
        Log.i("updateTextViewWithMarkdown", "newData $newDataParam")
        // 表格或公式未结束时，500毫秒内只累计数据，不刷新
        if (lastPartIsTable || lastPartIsMath) {
            val currentTime = System.currentTimeMillis()
            // Example: a render at t=1000 ends inside a table, so a chunk at 1300 is only
            // buffered, and a chunk at 1600 renders and stamps 1600. Nothing is lost by skipping,
            // because the render rebuilds from allData.
            if (currentTime - preHandleTableStringTime < 500 && !isForceUpdate) {
                preNewData += newDataParam
                Log.i("updateTextViewWithMarkdown", "小于500 return")
                return
            }
            preHandleTableStringTime = currentTime
            preNewData = ""
        }
        // With no previous parts but a text view still tracked, that view's row is removed, so the
        // full render below does not show the same text twice.
        if (preParts.isEmpty() && lastTextMessageView != null) {
            Log.i("updateTextViewWithMarkdown", "remove init textview")
            llContent.removeView(lastTextMessageView!!.parent as View)
        }
        Log.i("updateTextViewWithMarkdown", "whBlockIndex $whBlockIndex")
        // The text after the whBlockIndex-th block, taken from the whole answer, replaces the
        // chunk whenever it is not blank. Each render therefore covers all text since the last
        // block.
        val lastBlockData = MarkdownParser.removeBeforeLastBackticks(allData, whBlockIndex)
        Log.i("updateTextViewWithMarkdown", "removeBeforeLastBackticks $lastBlockData")
        if (lastBlockData.trim().isNotEmpty()) {
            newData = lastBlockData
        }
        // Uses the table-aware Markwon instance when an image sits inside a table. The same
        // instance is used below to rewrite the changed chunk.
        val markwon = if (MarkdownParser.containsImageInTable(newData)) {
            AiMarkwon.tableInstance()
        } else {
            AiMarkwon.commonInstance()
        }

        // 公式缺少换行符，添加换行符
        val lines = MarkdownParser.removeNewlinesInLatexFormula(newData).split("\n").toMutableList()
        Log.i("updateTextViewWithMarkdown", "split ${GsonUtils.toJson(lines)}")
        for (i in 0 until lines.size - 1) {
            lines[i] = MarkdownParser.convertToMarkwonSupportedFormula(lines[i]) + "\n"
        }
        Log.i("updateTextViewWithMarkdown", "add n ${GsonUtils.toJson(lines)}")
        // 是否表格
        var isTable = false
        val mdDataParts: MutableList<String> = mutableListOf<String>()
        val stringList = mutableListOf<String>()
        lines.forEach { line ->
            val trimLine = line.trim()
            // Same grouping as addTextData, except that a table still open at the end sets
            // lastPartIsTable, which enables the throttle for the following chunks.
            if (trimLine.startsWith("|")) {
                stringList.add(line)
                isTable = true
            } else {
                if (isTable && trimLine.isEmpty()) {
                    lastPartIsTable = false
                    val tableText = stringList.joinToString("")
                    mdDataParts.add(tableText)
                    mdDataParts.add(line)
                    stringList.clear()
                    isTable = false
                } else {
                    if (isTable) {
                        stringList.add(line)
                    } else {
                        if (trimLine.startsWith("![") && !line.startsWith("![")) {
                            var leadingSpacesCount = 0
                            for (i in line.indices) {
                                if (line[i] == ' ') {
                                    leadingSpacesCount++
                                } else {
                                    break
                                }
                            }
                            val substring = line.substring(leadingSpacesCount)
                            mdDataParts.add(substring)
                        } else {
                            mdDataParts.add(line)
                        }
                    }
                }
            }
        }
        // 内容结束  有剩余表格内容
        if (isTable) {
            lastPartIsTable = true
            val tableText = stringList.joinToString("")
            mdDataParts.add(tableText)
            stringList.clear()
        }
        Log.i("updateTextViewWithMarkdown", "mdDataParts ${GsonUtils.toJson(mdDataParts)}")
        val processStringCollection = MarkdownParser.processStringCollection(mdDataParts)
        Log.i("updateTextViewWithMarkdown", "processStringCollection ${GsonUtils.toJson(processStringCollection)}")
        // Nothing to render. preParts and the copy state are left unchanged.
        if (processStringCollection.isEmpty()) {
            return
        }
        lastPartIsMath = MarkdownParser.containsMathFormula(processStringCollection.last())
        Log.i("updateTextViewWithMarkdown", "lastPartIsMath $lastPartIsMath")
        val currentParts = processStringCollection.toMutableList()
        // With no previous parts, every chunk is added. Otherwise, the chunk at index
        // preParts.size - 1 is compared with the previous last chunk. If they are the same, the
        // first preParts.size chunks are dropped. If they differ, one fewer is dropped, and that
        // first remaining chunk is written into lastTextMessageView before the rest are added.
        if (preParts.isEmpty()) {
            Log.i("updateTextViewWithMarkdown", "全部添加")
            for (process in processStringCollection) {
                addTextData(process)
            }
        } else {
            // 与上次拆分结果比较，只刷新变化的部分
            val thisFirstPart = processStringCollection[preParts.size - 1]
            val preLastPart = preParts.last()
            val isSamePart = thisFirstPart.trimStart() == preLastPart.trimStart()
            Log.i("updateTextViewWithMarkdown", "thisFirstPart：$thisFirstPart  preLastPart：$preLastPart")
            // Example: previous ["A", "B"] with current ["A", "B+", "C"]. "B+" differs from "B",
            // so one head chunk is dropped, lastTextMessageView shows "B+", and "C" gets a new
            // row. With current ["A", "B", "C"], two are dropped and only "C" is added.
            if (isSamePart) {
                MarkdownParser.removeHeadElements(processStringCollection, preParts.size)
                Log.i("updateTextViewWithMarkdown", "removeAllElements ${GsonUtils.toJson(processStringCollection)}")
            } else {
                MarkdownParser.removeHeadElements(processStringCollection, preParts.size - 1)
                Log.i("updateTextViewWithMarkdown", "removeHeadElements ${GsonUtils.toJson(processStringCollection)}")
            }
            if (!isSamePart) {
                Log.i("updateTextViewWithMarkdown", "更新旧的")
                val markdownStr = markwon!!.toMarkdown(thisFirstPart)
                markwon.setParsedMarkdown(lastTextMessageView!!, markdownStr)
                processStringCollection.removeAt(0)
            }
            Log.i("updateTextViewWithMarkdown", "添加新的")
            for (process in processStringCollection) {
                addTextData(process)
            }
        }
        // Saves the full chunk list from before it was trimmed above, so the next comparison sees
        // every chunk.
        preParts = currentParts
        // Any "![" or "|" anywhere in the whole answer forces bitmap copying. Otherwise the last
        // text row's text is copied, unless an earlier block already set bitmap mode.
        if (!allData.contains("![") && !allData.contains("|")) {
            if (copyContent == null || copyContent!!.type == 0) {
                copyContent = CopyContent(0, lastTextMessageView!!.text.toString().trim())
            }
        } else {
            copyContent = CopyContent(2, "")
        }
    }

    /**
     * Adds one text row, renders the chunk with its own latex scheduler, and makes that row the
     * one incremental renders rewrite next. The copy text follows the newest row, unless bitmap
     * mode is already set.
     */
    private fun addTextData(extractData: String) {
        Log.i("updateTextViewWithMarkdown", "addTextData $extractData")
        val textView = inflater.inflate(R.layout.msg_text, llContent, false)
        lastTextMessageView = textView.findViewById<TextView>(R.id.tv_content)
        lastScheduler = JLatexDrawableScheduler("")
        val markwon = if (MarkdownParser.containsImageInTable(extractData)) {
            AiMarkwon.tableInstance()
        } else {
            AiMarkwon.commonInstance()
        }
        val markdownStr: Spanned = markwon!!.toMarkdown(extractData)
        lastScheduler!!.prepare(markdownStr as SpannableStringBuilder)
        markwon.setParsedMarkdown(lastTextMessageView!!, markdownStr)
        lastScheduler!!.schedule(lastTextMessageView!!)
        llContent.addView(textView)
        if (copyContent == null || copyContent!!.type == 0) {
            copyContent = CopyContent(0, lastTextMessageView!!.text.toString().trim())
        }
    }

    private fun containsImage(markdown: String): Boolean {
        return Pattern.compile("!\\[.*?\\]\\((http[s]?://[^)\\s]+)\\)", Pattern.CASE_INSENSITIVE).matcher(markdown).find()
    }

    private fun addImagePlaceHolder() {
        if (imagePlaceholderView == null) {
            imagePlaceholderView = inflater.inflate(R.layout.msg_image_placeholder, llContent, false)
            llContent.addView(imagePlaceholderView)
        }
    }

    fun notifyAddImagePlaceholder() {
        if (mAiMessage is AiTextRealMessage) {
            // 内容含表格时不添加图片占位
            if (!(mAiMessage as AiTextRealMessage).content!!.contains("|---")) {
                // Added only for streamed messages whose content has no "|---" table separator.
                // The content must be non-null here.
                addImagePlaceHolder()
            }
        }
    }

    fun notifyRemoveImagePlaceholder() {
        // Removes the single placeholder, if there is one, so that a later
        // notifyAddImagePlaceholder can add a new one.
        imagePlaceholderView?.let {
            llContent.removeView(it)
            imagePlaceholderView = null
        }
    }

    /**
     * Adds the collapsible reasoning block. The title is coloured in two spans whose lengths, 8
     * and 7, are the lengths of the two substrings they cover. Tapping the header toggles the body
     * and rotates the arrow from its current angle, to 180 when opening and 360 when closing.
     */
    fun addReasoningView() {
        val reasoningView = inflater.inflate(R.layout.msg_reasoning, llContent, false)!!
        tvReasoning = reasoningView.findViewById<TextView>(R.id.tv_reasoning)
        val tvReasoningTitle = reasoningView.findViewById<TextView>(R.id.tv_reasoningTitle)
        val title: CharSequence = "DeepSeek深度思考大模型"
        val spannableString = SpannableString(title)
        val deepSeekIndex = title.indexOf("DeepSeek")
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#315DDC")), deepSeekIndex, deepSeekIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val modelIndex = title.indexOf("深度思考大模型")
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0D0E25")), modelIndex, modelIndex + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvReasoningTitle.text = spannableString
        val ivArrow = reasoningView.findViewById<ImageView>(R.id.iv_arrow)
        reasoningView.findViewById<LinearLayout>(R.id.ll_expand).setOnClickListener {
            // 展开/收起后保持当前条目的位置
            val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
            // The item's top offset is recorded before the toggle and restored afterwards, so the
            // list does not jump when the body changes height. This needs recyclerView to have a
            // LinearLayoutManager and the item to be attached, or the casts and !! throw.
            val itemRootView = layoutManager.findViewByPosition(position)
            val top = itemRootView!!.top
            if (tvReasoning!!.visibility == View.VISIBLE) {
                val animator = ObjectAnimator.ofFloat(ivArrow, "rotation", ivArrow.rotation, 360f)
                animator.setDuration(350)
                animator.start()
                tvReasoning!!.visibility = View.GONE
            } else if (tvReasoning!!.visibility == View.GONE) {
                val animator = ObjectAnimator.ofFloat(ivArrow, "rotation", ivArrow.rotation, 180f)
                animator.setDuration(350)
                animator.start()
                tvReasoning!!.visibility = View.VISIBLE
            }
            layoutManager.scrollToPositionWithOffset(position, top)
        }
        llContent.addView(reasoningView)
    }

}
