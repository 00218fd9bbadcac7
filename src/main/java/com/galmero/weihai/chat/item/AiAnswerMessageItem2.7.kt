package com.galmero.weihai.chat.item

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.reflect.TypeToken
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.model.ResultImpl
import com.galmero.weihai.chat.message.model.AiAnswerData
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.invisible
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.MarkdownParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Chat item for one AI answer. It streams parsed text and blocks into llContent, shows reasoning
 * above them, and handles the end-of-answer state.
 */
class AiAnswerMessageItem2 : BaseMessageItem() {

    lateinit var mAiMessage: AiMessage

    private var lastTextMessageView: ShapeTextView? = null

    private var llReasonStep: LinearLayout? = null
    private var tvUseOtherBot: TextView? = null

    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var sllContent: ShapeLinearLayout
    private lateinit var llContent: LinearLayout
    private lateinit var llFeedback: LinearLayout
    private lateinit var vDivider: View
    private lateinit var vLayoutAmend: View
    private lateinit var llCopy: ShapeLinearLayout

    private lateinit var llCopyWithImage: ShapeLinearLayout
    private lateinit var ivReGenerate: ImageView
    private lateinit var llDotLoadingView: FrameLayout
    private lateinit var llMessageFrom: LinearLayout
    private lateinit var tvMessageFrom: TextView
    private lateinit var stvCooperationType: TextView
    private lateinit var llSwitchPage: LinearLayout

    private lateinit var ivSwitchPre: ImageView
    private lateinit var ivSwitchNext: ImageView
    private lateinit var tvCurrentPageIndex: TextView

    private lateinit var tvUserStop: TextView
    private lateinit var sllReasoning: ShapeLinearLayout


    private lateinit var needRefreshStateView: List<View>
    private lateinit var textDataView: HashSet<ShapeTextView>
    /**
     * Counts the form, URL, chart and card blocks added so far. preParts and lastTextMessageView
     * are reset with it, so the next text starts in a new view.
     */
    private var whBlockIndex: Int
    private var preNewData: String
    private var preParts: MutableList<String>


    init {
        whBlockIndex = 0
        preNewData = ""
        preParts = mutableListOf()
    }

    /**
     * Called on the older answer when a newer one arrives. It disables its stateful views and
     * hides regenerate.
     */
    fun notifyPreItemState() {
        needRefreshStateView.forEach {
            it.isEnabled = false
        }
        ivReGenerate.gone()
    }

    /**
     * newMsg is only the newly streamed chunk. It may hold several blocks, and they are consumed
     * one by one.
     */
    fun updateContent(
        aiTextRealMessage: AiTextRealMessage,
        newMsg: String,
        allData: String
    ) {
        // Once answer text arrives, the reasoning loading and step views are hidden.
        hideReasonLoading()
        hideReasonStep()
        if (newMsg.isNotEmpty()) {
            if (llDotLoadingView.visibility == View.GONE) {
                llDotLoadingView.visible()
            }
            Log.i("updateTextViewWithMarkdown", "updateContent = $newMsg")
            var currentMsg = newMsg

            // Each pass handles one extracted block and continues with remainingData, so the loop
            // ends only when a pass leaves nothing.
            while (currentMsg.isNotEmpty()) {
                val extractMsg = MarkdownParser.extractMsg(currentMsg)
                val newData: String = extractMsg.remainingData
                Log.i("updateTextViewWithMarkdown", "updateContent2 = ${newData}")
                when (extractMsg.type) {
                    AiAnswerData.DataType.NON -> {

                    }

                    // Non-text blocks close the current text run. Text after them goes into a
                    // fresh text view, not the previous one.
                    AiAnswerData.DataType.FORM -> {
                        Log.i("updateTextViewWithMarkdown", "updateContent3 = ${extractMsg.extractData}")
                        addFormData(aiTextRealMessage, extractMsg.extractData, false)
                        whBlockIndex++
                        preParts.clear()
                        lastTextMessageView = null
                    }

                    AiAnswerData.DataType.URL -> {
                        addUrlView(aiTextRealMessage, extractMsg.extractData, false)
                        whBlockIndex++
                        preParts.clear()
                        lastTextMessageView = null
                    }

                    AiAnswerData.DataType.CHART -> {
                        throw NotImplementedError()
                    }

                    AiAnswerData.DataType.BI_CHART -> {
                        addBiChartView(extractMsg.extractData)
                        whBlockIndex++
                        preParts.clear()
                        lastTextMessageView = null
                    }

                    // Text may be split across chunks. allData is the whole answer so far.
                    AiAnswerData.DataType.TEXT -> {
                        Log.i("updateTextViewWithMarkdown", "updateContent4 = ${extractMsg.extractData}")
                        updateTextViewWithMarkdown(extractMsg.extractData, allData)
                    }

                    AiAnswerData.DataType.CARD -> {
                        addCardData(extractMsg.extractData, false)
                        whBlockIndex++
                        preParts.clear()
                        lastTextMessageView = null
                    }
                }
                currentMsg = newData
            }
        }
    }

    /** 添加或修改第一个位置的view(后续暂时再第一个位置)
     */
    fun updateReasoningContent(reasoningData: String?, isRefresh: Boolean = false) {
        // Any message that is not an AiTextRealMessage is cast to AiAnswerTextMessage.
        val reasonDatas = when (mAiMessage) {
            is AiTextRealMessage -> {
                (mAiMessage as AiTextRealMessage).reasonDatas
            }

            else -> {
                (mAiMessage as AiAnswerTextMessage).reasonDatas
            }
        }
        // A live update needs new reasoning text. A refresh redraws the stored reasonDatas, so it
        // needs at least one entry.
        if ((!isRefresh && reasoningData.isNullOrEmpty()) || (isRefresh && reasonDatas!!.isEmpty())) {
            return
        }
        if (!isRefresh && llDotLoadingView.visibility == View.GONE) {
            llDotLoadingView.visible()
        }

        // The reasoning view is created once, on first use, after llContent is cleared. Later
        // calls only update it.
        if (llReasonStep == null) {
            sllContent.visible()
            llContent.removeAllViews()
            sllReasoning.gone()
            vLayoutAmend.visible()
            addReasoningView(isRefresh)
        }
        if (isRefresh) {
            refreshReasonAll(reasonDatas!!)
        } else {
            refreshReason(reasonDatas!!)
        }
    }

    fun notifyUseOtherBot(isShow: Boolean) {
        // Visibility changes only when it differs from the requested state. Nothing happens before
        // the reasoning view exists.
        tvUseOtherBot?.let {
            if (isShow && it.visibility != View.VISIBLE) {
                it.visible()
            } else if (!isShow && it.visibility != View.GONE) {
                it.gone()
            }
        }
    }

    /** 通知跳转其他客服
     */
    fun notifyUseOtherBotStart() {
        when (mAiMessage) {
            is AiTextRealMessage -> {
                val message = mAiMessage as AiTextRealMessage
                val needOtherBot = message.isUseOtherBot
                if (needOtherBot) {
                    tvMessageFrom.text =
                        "本次回复由【${message.transfer.transferData.agentName}】提供"
                    stvCooperationType.text = "接管"

                    llMessageFrom.visible()
                } else {
                    llMessageFrom.gone()
                }
            }

            is AiAnswerTextMessage -> {
                val message = mAiMessage as AiAnswerTextMessage
                if (message.sourceAgentName.isNullOrEmpty()) {
                    llMessageFrom.gone()
                } else {
                    // sourceAgentType 1 means the answer was called by another agent, 2 means
                    // taken over. Any other value hides the source line.
                    if (message.sourceAgentType == 1) {
                        tvMessageFrom.text =
                            "本次回复由【${message.sourceAgentName}】调用完成"
                        stvCooperationType.text = "被调用"
                        llMessageFrom.visible()
                    } else if (message.sourceAgentType == 2) {
                        tvMessageFrom.text =
                            "本次回复由【${message.sourceAgentName}】提供"
                        stvCooperationType.text = "接管"
                        llMessageFrom.visible()
                    } else {
                        llMessageFrom.gone()
                    }
                }
            }
        }
    }


    fun updateEmptyContent() {
        vDivider.gone()
        // Without reasoning the whole content area is hidden. With reasoning, its view stays and
        // only the loading and step parts are hidden.
        if (llReasonStep == null) {
            vLayoutAmend.gone()
            llContent.gone()
        } else {
            hideReasonLoading()
            hideReasonStep()
        }
        llFeedback.gone()
        ivReGenerate.visibility = View.VISIBLE
    }

    /** 结束加载
     */
    fun updateState(
        state: Int,
        docNames: ArrayList<String>,
        docUrls: LinkedHashMap<String, Int>,
        extraQuestion: ArrayList<String>,
        contentList: ArrayList<ArrayList<String>>,
        reGenerateMessageSize: Int,
        isUserStop: Boolean = false
    ) {
        // State 1 is finished and 0 is stopped. Other values skip this block but still add
        // documents and fetch questions.
        when (state) {
            //结束
            1 -> {
                if (llDotLoadingView.visibility == View.VISIBLE) {
                    llDotLoadingView.gone()
                }
                // State 1 requires mAiMessage to be an AiTextRealMessage. Otherwise the cast
                // throws.
                val message = mAiMessage as AiTextRealMessage
                if (message.isMaterial) {
                    vDivider.invisible()
                } else {
                    vDivider.visibleIf(!message.content.isNullOrEmpty())
                    ivReGenerate.visibleIf(message.isEnableRegenerate)

                }
                llSwitchPage.goneIf(reGenerateMessageSize < 2)
                tvUserStop.visibleIf(isUserStop)

                // The finished answer is always the newest page. With 3 answers it shows "3/3", so
                // only "previous" is enabled.
                tvCurrentPageIndex.text = "${reGenerateMessageSize}/${reGenerateMessageSize}"
                ivSwitchPre.isEnabled = true
                ivSwitchNext.isEnabled = false
                // Flushes text still buffered from the last chunk, using the full content.
                if (preNewData.isNotEmpty()) {
                    updateTextViewWithMarkdown("", message.content, true)
                }
                preParts.clear()
                // Final backgrounds are applied once the stream ends. The set is then emptied for
                // reuse.
                textDataView.forEach {
                    setTextBg(it)
                }
                textDataView.clear()
                llFeedback.visibleIf(!message.content.isNullOrEmpty())
                llCopy.goneIf((message.isMaterial && !message.isHaveOtherEle) || message.content.isNullOrEmpty() || !isHaveCopyPerm())
                llCopyWithImage.goneIf((message.isMaterial && !message.isHaveOtherEle) || message.content.isNullOrEmpty() || !isHaveCopyWithImagePerm())
            }

            //停止
            0 -> {
                llFeedback.visibility = View.GONE
                vDivider.visibility = View.GONE
                ivReGenerate.visibility = View.GONE
            }
        }


        // Names are paired by position with docUrls entries in insertion order. A name without an
        // entry throws, and contentList needs an item per name. With 3 names the flags run
        // (false,false), (true,false), (true,true).
        if (docNames.isNotEmpty()) {
            val entries = docUrls.entries.toList()
            docNames.forEachIndexed { index, docName ->
                val entry = entries.getOrNull(index)!!
                addDocData(
                    docName,
                    entry.key,
                    index != 0,
                    index == docNames.size - 1,
                    entry.value,
                    contentList[index]
                )
            }
        }

        getRecommentQuestion()
    }

    private fun getRecommentQuestion() {
        val message = mAiMessage as AiTextRealMessage
        // Suggested questions are fetched only when request parameters were kept.
        val requestParams = message.requestParams ?: return
        val requestMap = GsonUtils.fromJson<HashMap<String, Any>>(
            requestParams.toString(),
            object : TypeToken<HashMap<String, Any>>() {}.type
        )
        Log.d("getRecommentQuestion", "requestMap ${GsonUtils.toJson(requestMap)}")
        lifecycleOwner.lifecycleScope.launch {
            try {

                // The request runs off the main thread. Failures and exceptions are only logged,
                // so no questions are shown.
                val result = withContext(Dispatchers.IO) {
                    requestRecomment(this@AiAnswerMessageItem2, requestMap)
                } as ResultImpl
                if (result.isSuccess) {
                    val type = object : TypeToken<List<String>>() {}.type

                    // The untyped result is turned back into JSON and parsed again to get a
                    // List<String>.
                    val questionList = GsonUtils.fromJson<List<String>>(
                        GsonUtils.toJson(result.result),
                        type
                    )
                    // 更新 UI（主线程）
                    withContext(Dispatchers.Main) {
                        showRecomment(this@AiAnswerMessageItem2, questionList)
                    }
                    Log.d("getRecommentQuestion", "getVersionDetailList result: ${result.result}")
                } else {
                    Log.d("getRecommentQuestion", "getVersionDetailList message: ${result.message()}")
                }
            } catch (e: Exception) {
                Log.d("getRecommentQuestion", "getVersionDetailList exception: ${e.message}")
            }
        }
    }

    fun hideReGenerate() {
        ivReGenerate.visibility = View.GONE
    }
}
