/*
 * Renders one AI answer in a RecyclerView chat list. The answer is either a finished
 * AiAnswerTextMessage rebuilt on each bind, or an AiTextRealMessage that grows while the answer
 * streams in. MarkdownParser.extractMsg cuts raw answer text into typed blocks (text, chart links,
 * forms, material cards, BI charts), and each block becomes views appended to llContent in order.
 * Blocks parsed from raw text are also stored on the message, so a later bind with isParsed set
 * replays them instead of parsing again. While streaming, updateContent and
 * updateTextViewWithMarkdown keep preParts, lastTextMessageView, whBlockIndex and the table/math
 * throttle fields across calls, so only the changed trailing text part is redrawn and new parts
 * are appended; updateState then closes the answer with feedback controls, reference documents and
 * suggested questions. User actions such as feedback, regenerate, page switching, form submission
 * and link taps are posted as EventBus events.
 */
package com.galmero.weihai.chat.item

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.DocSegmentPreviewClick
import com.galmero.weihai.api.EditTextStatusChange
import com.galmero.weihai.api.EvaluateClick
import com.galmero.weihai.api.FeedBackRequest
import com.galmero.weihai.api.ReGenerateChat
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.api.ResetAiChatStackFromEnd
import com.galmero.weihai.api.SwitchMessagePage
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.bean.Pos
import com.galmero.weihai.bi.view.AIBIViewBox
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.ReasonType
import com.galmero.weihai.chat.adapter.AiKeywordsAdapter
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.MaterialCenterParseHelper
import com.galmero.weihai.chat.message.MaterialCenterParseHelperOldVersion
import com.galmero.weihai.chat.message.model.AiAnswerData
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiMessageRealData
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.BiChartData
import com.galmero.weihai.chat.message.model.BiData
import com.galmero.weihai.chat.message.model.CardData
import com.galmero.weihai.chat.message.model.MaterialData
import com.galmero.weihai.chat.message.model.TextData
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.invisible
import com.galmero.weihai.ext.invisibleIf
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.h5.AiCopyImagePop
import com.galmero.weihai.utils.ClipboardUtils
import com.galmero.weihai.utils.CustomToast
import com.galmero.weihai.utils.FileTypeUtils
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.MarkdownParser
import com.galmero.weihai.utils.UserInfoUtils
import com.galmero.weihai.widget.GradientHorizontalTextView
import com.galmero.weihai.widget.GradientHorizontalTextView3
import com.galmero.weihai.widget.LoadingDotsView
import com.galmero.weihai.widget.SpacingItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.XPopup
import io.noties.markwon.ext.latex.JLatexDrawableScheduler
import java.util.ArrayList
import java.util.HashSet
import java.util.regex.Pattern
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Every field below describes whichever message was bound last. The setContent overloads empty the
 * view containers and reset most per-bind state, but lastPartIsTable, lastPartIsMath, preNewData,
 * preHandleTableStringTime and lastTextMessageView are not reset there. contentPerm holds
 * permission codes compared as strings. recyclerView is read only when the reasoning panel is
 * toggled, to keep this item at the same screen offset. isReasoner decides whether the waiting
 * state shows the thinking placeholder or the loading dots.
 */
class AiAnswerMessageItem2(
    itemView: View,
    val aiApiService: AiChatApi,
    val recyclerView: RecyclerView?,
    val isReasoner: Boolean,
    val lifecycleOwner: LifecycleOwner,
    val contentPerm: List<String>,
) : BaseMessageItem(itemView) {
    /**
     * Copy classification of the rendered answer. Type 0 carries trimmed plain text. Type 2, with
     * empty text, marks that a chart, form, card, image, table or formula was rendered. Plain-text
     * writers only replace it while it is null or type 0, so once a part sets type 2, later plain
     * text never turns it back to type 0. onBindView resets it to null for each bind.
     */
    private var copyContent: CopyContent? = null
    /**
     * Non-null once a placeholder has been added. addImagePlaceHolder adds one only while this is
     * null, and notifyRemoveImagePlaceholder removes the view and sets the field back to null.
     */
    private var imagePlaceholderView: View? = null
    private var ivReasonLoading: ImageView? = null
    /**
     * Endless rotation of ivReasonLoading while reasoning streams. Any running animator is
     * cancelled before a new one starts, and hideReasonLoading cancels it and sets this to null.
     */
    private var reasonLoadingAnimator: ObjectAnimator? = null
    private var ivReasoning: ImageView? = null
    /**
     * Set after each streaming render from whether the last processed part contains a formula.
     * Together with lastPartIsTable, it switches on the 500 ms throttle in
     * updateTextViewWithMarkdown.
     */
    private var lastPartIsMath: Boolean = false
    /**
     * True when the previous streaming render ended inside a table that no blank line had closed
     * yet. It becomes false as soon as a blank line closes a table.
     */
    private var lastPartIsTable: Boolean = false
    /**
     * LaTeX scheduler created for the most recent part drawn by the single-part addTextData. A new
     * scheduler is made for every part.
     */
    private var lastScheduler: JLatexDrawableScheduler? = null
    /**
     * Text view of the newest text part. Streaming redraws the changed trailing part into this
     * view. It is set to null whenever a non-text block is appended, so that the next text starts
     * in a new view instead of overwriting text that precedes the block.
     */
    private var lastTextMessageView: ShapeTextView? = null
    /**
     * Header of the reasoning panel that expands and collapses the steps. hideReasonStep clicks it
     * from code.
     */
    private var llExpand: LinearLayout? = null
    private var llReasonLoading: LinearLayout? = null
    /**
     * Steps container of the reasoning panel. Null means no reasoning panel has been added for the
     * current bind; updateReasoningContent and updateEmptyContent both test this. Both setContent
     * overloads reset it to null because they empty llContent.
     */
    private var llReasonStep: LinearLayout? = null
    /**
     * Time in ms of the last render that got past the table/math throttle.
     */
    private var preHandleTableStringTime: Long = 0
    /**
     * Shared view for plain reasoning text that refreshReason and refreshReasonForNoStep write
     * into. It is set to null when a step carrying its own event arrives, so the next plain step
     * starts a new view below it.
     */
    private var tvReasoning: TextView? = null
    private var tvReasoningTitle: GradientHorizontalTextView3? = null
    private var tvReasoningTitleDone: TextView? = null
    /**
     * Hint inside the loading row. It is assigned only when setContent shows the waiting state, so
     * it stays null for a bind that had content from the start.
     */
    private var tvUseOtherBot: TextView? = null
    private var mAiMessage: AiMessage? = null
    /**
     * Adapter position from setPosition. It is sent with feedback, regenerate, page-switch and
     * dropdown events, and used to find this item's view when the reasoning panel toggles.
     */
    private var position: Int = -1
    /**
     * Marks the newest message in the list. setContent(AiTextRealMessage) uses it to decide
     * whether feedback shows right away or waits for the stream state.
     */
    private var isLast: Boolean = false
    /**
     * Overwritten by each JSON reference document that addDocData reads, so it holds the URL of
     * the last document drawn.
     */
    private var docUrl: String = ""
    private val sllContent: ShapeLinearLayout = itemView.findViewById(R.id.sll_content)
    private val llContent: LinearLayout = itemView.findViewById(R.id.ll_content)
    private val llFileContent: LinearLayout = itemView.findViewById(R.id.ll_fileContent)
    private val llFeedback: LinearLayout = itemView.findViewById(R.id.ll_feedback)
    private val vSpace: View = itemView.findViewById(R.id.v_space)
    private val vDivider: View = itemView.findViewById(R.id.v_divider)
    private val vLayoutAmend: View = itemView.findViewById(R.id.v_layoutAmend)
    private val ivPraise: ImageView = itemView.findViewById(R.id.iv_praise)
    private val ivDislike: ImageView = itemView.findViewById(R.id.iv_dislike)
    private val llCopy: ShapeLinearLayout = itemView.findViewById(R.id.ll_copy)
    private val llCopyWithImage: ShapeLinearLayout = itemView.findViewById(R.id.ll_copyWithImage)
    private val llDoc: LinearLayout = itemView.findViewById(R.id.ll_doc)
    private val ivReGenerate: ImageView = itemView.findViewById(R.id.iv_regenerate)
    private val llDotLoadingView: FrameLayout = itemView.findViewById(R.id.fl_dotLoadingView)
    private val llMessageFrom: LinearLayout = itemView.findViewById(R.id.ll_messageFrom)
    private val tvMessageFrom: TextView = itemView.findViewById(R.id.tv_messageFrom)
    private val stvCooperationType: TextView = itemView.findViewById(R.id.stv_cooperationType)
    private val llSwitchPage: LinearLayout = itemView.findViewById(R.id.ll_switchPage)
    private val ivSwitchPre: ImageView = itemView.findViewById(R.id.iv_switchPre)
    private val ivSwitchNext: ImageView = itemView.findViewById(R.id.iv_switchNext)
    private val tvCurrentPageIndex: TextView = itemView.findViewById(R.id.tv_contentPageIndex)
    private val llExtra: LinearLayout = itemView.findViewById(R.id.ll_extra)
    private val tvContinueAsk: TextView = itemView.findViewById(R.id.tv_continueAsk)
    private val tvUserStop: TextView = itemView.findViewById(R.id.tv_userStop)
    private val sllReasoning: ShapeLinearLayout = itemView.findViewById(R.id.sll_reasoning)
    private val ghtvThinking: GradientHorizontalTextView = itemView.findViewById(R.id.ghtv_thinking)
    /**
     * Material card renderers started by this item. They are kept so that
     * stopMaterialCenterParseHelperParseProcess can stop every one, new and old kind, and drop
     * them.
     */
    private var materialCenterParseHelpers: MutableList<MaterialCenterParseHelper> = ArrayList()
    private var materialCenterParseHelpersOldVersions: MutableList<MaterialCenterParseHelperOldVersion> = ArrayList()
    private val inflater: LayoutInflater = LayoutInflater.from(llContent.context)
    /**
     * Remote-dropdown views created by complex-input forms. notifyPreItemState disables each of
     * them once a newer message takes over.
     */
    private val needRefreshStateView: MutableList<View> = mutableListOf() // 需要刷新状态的view
    /**
     * Plain text views still waiting for setTextBg. addTextData adds each part that is not a
     * table, image or formula, and setContent and updateState style and then empty the set after
     * all blocks are drawn.
     */
    private val textDataView: HashSet<ShapeTextView> = HashSet()
    /**
     * Insertion order is kept so the copy action returns text in the order the views were added. A
     * view added twice appears once. A view that draws a table maps to the table's markdown (its
     * text holds none of the drawn cells); any other view maps to null and gives its text.
     */
    private val plainTextViews: LinkedHashMap<ShapeTextView, String?> = LinkedHashMap()
    /**
     * Indexes into iconResIds already handed out by getRandomIconResId. It holds list positions,
     * not resource ids.
     */
    private val usedResIds: ArrayList<Int> = ArrayList()
    /**
     * Ten icons for suggested-question rows, picked at random per row.
     */
    private val iconResIds: List<Int> = listOf(
        R.mipmap.recommend_question_1,
        R.mipmap.recommend_question_2,
        R.mipmap.recommend_question_3,
        R.mipmap.recommend_question_4,
        R.mipmap.recommend_question_5,
        R.mipmap.recommend_question_6,
        R.mipmap.recommend_question_7,
        R.mipmap.recommend_question_8,
        R.mipmap.recommend_question_9,
        R.mipmap.recommend_question_10,
    )
    /**
     * Number of non-text blocks (form, chart link, card, BI chart) seen while streaming, starting
     * at -1 for each bind. It is passed to MarkdownParser.removeBeforeLastBackticks to pick the
     * text that follows those blocks out of the full answer.
     */
    private var whBlockIndex: Int = -1
    /**
     * Streaming text held back by the throttle. updateState forces one final render when this is
     * not empty, so the last held-back chunk still reaches the screen.
     */
    private var preNewData: String = ""
    /**
     * Processed text parts from the previous streaming render, compared with the new parts to find
     * the one that changed. Empty means the next render adds every part as new. It is cleared on
     * bind, after every non-text block and by updateState.
     */
    private var preParts: MutableList<String> = ArrayList()

    /**
     * Stops every running material helper of both kinds and then empties both lists. Any exception
     * from a helper is swallowed, and in that case the clearing below is skipped too.
     */
    fun stopMaterialCenterParseHelperParseProcess() {
        try {
            for (materialCenterParseHelper in materialCenterParseHelpers) {
                materialCenterParseHelper.stopParseProcess()
            }
            for (materialCenterParseHelperOldVersion in materialCenterParseHelpersOldVersions) {
                materialCenterParseHelperOldVersion.stopParseProcess()
            }
            materialCenterParseHelpers.clear()
            materialCenterParseHelpersOldVersions.clear()
        } catch (e: Exception) {

        }
    }

    override fun setPosition(position: Int) {
        this.position = position
    }

    override fun setLast(isLast: Boolean) {
        this.isLast = isLast
    }

    /**
     * Stores the message, resets copy state and labels, draws the content, and then sets click
     * handlers that capture this message. A message not yet parsed has its stored parsed data
     * cleared first, so that setContent rebuilds it from raw text without duplicating entries
     * already stored by an earlier, partial bind.
     */
    override fun onBindView(message: AiMessage) {
        mAiMessage = message
        copyContent = null
        sllContent.visibility = View.VISIBLE
        tvUserStop.text = "用户停止".translate()
        ghtvThinking.text = "｜" + "正在思考".translate() + "..."
        if (message is AiAnswerTextMessage) {
            if (!message.isParsed) message.clearAnswerParsedData()
            setContent(message)
        } else if (message is AiTextRealMessage) {

            if (!message.isParsed) message.clearAnswerParsedData()

            setContent(message)
        }

        // Feedback code 1 is a like and 0 a dislike. setContent and updateFeedBackState read back
        // the same codes to select the matching icon.
        ivPraise.setOnClickListener {
            // 点赞
            EventBus.getDefault().post(FeedBackRequest(message, 1, position, message.messagePageIndex))
        }
        ivDislike.setOnClickListener {
            // 点踩
            EventBus.getDefault().post(FeedBackRequest(message, 0, position, message.messagePageIndex))
        }

        // Builds the copied text from plainTextViews in the order the views were added, one line
        // per view. Table views give their markdown and the others give their shown text. For
        // example, a text view "Intro" and a table view give "Intro\n| a | b |\n|---|---|". Text
        // that is only whitespace is not copied.
        llCopy.setOnClickListener {
            val text = plainTextViews.entries
                .joinToString(separator = "\n") { (tv, table) -> table ?: tv.text.toString() }
            if (text.trim().isNotEmpty()) {
                ClipboardUtils.copyText(text)
                CustomToast.showToast(llCopy.context, "复制成功", 0)
            }
            else {
                ToastUtils.showShort("")
            }
        }

        // Snapshot of llContent at its current size, shown in a popup. The content must already be
        // laid out with a non-zero size, because the bitmap is created from the view's width and
        // height.
        llCopyWithImage.setOnClickListener {
            val bitmap: Bitmap = convertViewToBitmap(llContent)
            XPopup.Builder(llContent.context).enableDrag(false).dismissOnTouchOutside(true).dismissOnBackPressed(true)
                .asCustom(AiCopyImagePop(llContent.context, bitmap)).show()
        }

        ivReGenerate.setOnClickListener {
            // 重新生成
            EventBus.getDefault().post(ReGenerateChat(message, position))
        }

        // The current page is read back from the "index/total" label. With "2/3", previous asks
        // for page 1 and next (below) asks for page 3. The buttons are enabled only while the
        // target stays inside 1..total, as set by setContent or updateState.
        ivSwitchPre.setOnClickListener {
            if (message is AiAnswerTextMessage) {
                EventBus.getDefault().post(
                    SwitchMessagePage(
                        message.data.requestId,
                        tvCurrentPageIndex.text.toString().split("/")[0].toInt() - 1,
                        position,
                    )
                )
            } else if (message is AiTextRealMessage) {
                EventBus.getDefault().post(
                    SwitchMessagePage(
                        message.requestId,
                        tvCurrentPageIndex.text.toString().split("/")[0].toInt() - 1,
                        position,
                    )
                )
            }
        }
        ivSwitchNext.setOnClickListener {
            if (message is AiAnswerTextMessage) {
                EventBus.getDefault().post(
                    SwitchMessagePage(
                        message.data.requestId,
                        tvCurrentPageIndex.text.toString().split("/")[0].toInt() + 1,
                        position,
                    )
                )
            } else if (message is AiTextRealMessage) {
                EventBus.getDefault().post(
                    SwitchMessagePage(
                        message.requestId,
                        tvCurrentPageIndex.text.toString().split("/")[0].toInt() + 1,
                        position,
                    )
                )
            }
        }
    }

    /**
     * Permission codes in contentPerm are compared as plain strings: "1" allows copying text and
     * "2" allows copying the answer as an image.
     */
    private fun isHaveCopyPerm() = contentPerm.contains("1")

    private fun isHaveCopyWithImagePerm() = contentPerm.contains("2")

    private fun isHaveDownloadImagePerm() = contentPerm.contains("3")


    /**
     * Rebuilds a finished answer from scratch, in order: footer controls, bubble style, optional
     * reasoning panel, body blocks, text backgrounds, reference documents, then feedback state.
     * When isParsed is set, the body comes from answerParsedDatas. Otherwise raw text is parsed
     * block by block, and each block is also stored on the message before isParsed is set.
     */
    private fun setContent(aiAnswerTextMessage: AiAnswerTextMessage) {
        llContent.removeAllViews()
        llDoc.removeAllViews()
        plainTextViews.clear()
        // The previous bind's reasoning panel was just removed with llContent, so the panel must
        // be created again if this message has reasoning.
        llReasonStep = null
        llCopy.goneIf(aiAnswerTextMessage.isMaterial || !isHaveCopyPerm())
        llCopyWithImage.goneIf(aiAnswerTextMessage.isMaterial || !isHaveCopyWithImagePerm())
        vSpace.goneIf(aiAnswerTextMessage.isMaterial)
        vDivider.invisibleIf(aiAnswerTextMessage.isMaterial)
        ivReGenerate.gone()
        // The page switcher shows only when at least two versions exist. For index 1 of 3,
        // previous is disabled and next is enabled; for 3 of 3, the reverse.
        llSwitchPage.goneIf(aiAnswerTextMessage.totalMessagePageIndex < 2)
        tvCurrentPageIndex.text =
            "${aiAnswerTextMessage.messagePageIndex}/${aiAnswerTextMessage.totalMessagePageIndex}"
        ivSwitchPre.isEnabled = aiAnswerTextMessage.messagePageIndex > 1
        ivSwitchNext.isEnabled =
            aiAnswerTextMessage.messagePageIndex < aiAnswerTextMessage.totalMessagePageIndex
        notifyUseOtherBotStart()

        // A pure material answer has no bubble: transparent background and no padding. An answer
        // that also has other elements keeps the white bubble with 12dp side padding.
        if (aiAnswerTextMessage.isMaterial && !aiAnswerTextMessage.isHaveOtherEle) {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        } else {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
            llContent.setBackgroundColor(Color.WHITE)
            llContent.setPadding(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0)
        }
        // 思考
        val reasonDatas = aiAnswerTextMessage.reasonDatas
        if (reasonDatas.isNullOrEmpty()) {
            vLayoutAmend.gone()
        } else {
            // Refresh mode redraws every stored reasoning step at once rather than only the
            // newest.
            updateReasoningContent(aiAnswerTextMessage.reasoningText, true)
        }
        //以下是内容
        if (aiAnswerTextMessage.isParsed) {
            val answerParsedDatas = aiAnswerTextMessage.answerParsedDatas
            // Replays stored blocks in their original order. These overloads do not append to
            // answerParsedDatas again; the card fallback only appends a CardData that is not
            // already present.
            answerParsedDatas.forEach {
                when (it) {
                    is BiData -> {
                        addUrlView(it)
                    }

                    is WorkOrderResponse -> {
                        addFormData(it)
                    }

                    is TextData -> {
                        addTextData(aiAnswerTextMessage, it.text, false)
                    }

                    is CardData -> {
                        // The card keeps the bubble style chosen above. Cached material data draws
                        // the card at once, and an empty list falls back to fetching it.
                        addCardData(it.text, aiAnswerTextMessage.materialDatas, true)
                    }

                    is BiChartData -> {
                        addBiChartView(it)
                    }
                }
            }
        } else {
            var msg = aiAnswerTextMessage.text
            // Each extractMsg call returns one leading block and the remaining text, and the loop
            // runs until nothing remains. A NON block adds nothing.
            while (msg.isNotEmpty()) {
                val brandData = MarkdownParser.extractMsg(msg)
                msg = brandData.remainingData
                when (brandData.type) {
                    AiAnswerData.DataType.NON -> {

                    }

                    AiAnswerData.DataType.WH_CHART -> {
                        addUrlView(aiAnswerTextMessage, brandData.extractData)
                    }

                    AiAnswerData.DataType.WH_FORM -> {
                        addFormData(aiAnswerTextMessage, brandData.extractData)
                    }

                    AiAnswerData.DataType.WH_CARD -> {
                        addCardData(brandData.extractData, false)
                    }

                    AiAnswerData.DataType.TEXT -> {
                        addTextData(aiAnswerTextMessage, brandData.extractData, true)
                    }

                    AiAnswerData.DataType.WH_BI -> {
                        addBiChartView(brandData.extractData)
                    }

                    AiAnswerData.DataType.TABLE -> {
                        throw NotImplementedError()
                    }
                }
            }
            // From now on, binds of this message replay answerParsedDatas instead of parsing the
            // text.
            aiAnswerTextMessage.isParsed = true
        }

        // Text backgrounds are applied only after every block is drawn, because setTextBg reads
        // isMaterial, which a card block later in the answer may have set.
        textDataView.forEach {
            setTextBg(it)
        }
        textDataView.clear()
        //以下代码是参考文档
        aiAnswerTextMessage.data.content?.let {
            it.sourceContent?.forEachIndexed { index, text ->
                addDocData(
                    text,
                    index != 0,
                    index == it.sourceContent.size - 1
                )
            }
        }
        // 最后几个固定的内容
        if (aiAnswerTextMessage.responseDigest == "empty") {
            vDivider.visibility = View.GONE
            llFeedback.visibility = View.GONE
        } else {
            vDivider.invisibleIf(aiAnswerTextMessage.isMaterial)
            llFeedback.visibility = View.VISIBLE
        }


        // Feedback 1 selects like, 0 selects dislike, and any other value, including none, clears
        // both.
        when (aiAnswerTextMessage.feedback) {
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

        // The stopped-by-user label follows the stored flag, so it survives rebinds.
        tvUserStop.visibleIf(aiAnswerTextMessage.isUserStop)
    }


    /**
     * Parses a chart-link block, stores it on the message so later binds replay it, and then draws
     * it.
     */
    private fun addUrlView(aiAnswerTextMessage: AiAnswerTextMessage, extractData: String) {
        val biData = GsonUtils.fromJson(extractData, BiData::class.java)
        aiAnswerTextMessage.addAnswerParsedData(biData)
        addUrlView(biData)
    }

    /**
     * Streaming variant: the parsed block is stored only when isParse is true, and is drawn either
     * way.
     */
    private fun addUrlView(aiTextRealMessage: AiTextRealMessage, extractData: String, isParse: Boolean) {
        val biData = GsonUtils.fromJson(extractData, BiData::class.java)
        if (isParse) aiTextRealMessage.addAnswerParsedData(biData)
        addUrlView(biData)
    }

    /**
     * Draws a stored BI chart. getBiData is looked up with the chart's JSON. When it returns a
     * pair, the AIBIViewBox gets those axis results; otherwise both are null. The box is added to
     * its container only inside setData's callback, so the container stays empty until that
     * callback runs.
     */
    private fun addBiChartView(biChartData: BiChartData) {
        val xAxisData: ResultState<List<BoardItemBean>>?
        val yAxisData: ResultState<ChartBean>?
        when (val message = mAiMessage) {
            is AiAnswerTextMessage -> {
                //答案有其他元素了
                message.isHaveOtherEle = true
                val pair = message.getBiData(GsonUtils.toJson(biChartData))
                xAxisData = pair?.first
                yAxisData = pair?.second
            }

            is AiTextRealMessage -> {
                //答案有其他元素了
                message.isHaveOtherEle = true
                val pair = message.getBiData(GsonUtils.toJson(biChartData))
                xAxisData = pair?.first
                yAxisData = pair?.second
            }

            else -> {
                xAxisData = null
                yAxisData = null
            }
        }
        // Any chart makes the answer non-plain-text for copy classification.
        copyContent = CopyContent(2, "")
        val biChartView = inflater.inflate(R.layout.item_ai_bi_chart, llContent, false)
        val llBiChartContainer = biChartView.findViewById<LinearLayout>(R.id.ll_biChartContainer)
        llBiChartContainer.removeAllViews()
        llContent.addView(biChartView)
        val box = AIBIViewBox(llContent.context)
        box.setData(
            biChartData.chartTypeId,
            biChartData.bizId,
            biChartData.viewId,
            biChartData.viewType,
            biChartData.pageSize,
            biChartData.sql,
            Pos(
                biChartData.mPos.h,
                biChartData.mPos.i,
                biChartData.mPos.w,
                biChartData.mPos.x,
                biChartData.mPos.y
            ),
            xAxisData,
            yAxisData,
            biChartData.select.toMutableList(),
            { _, _ ->
                llBiChartContainer.addView(box)
            },
        )
    }

    /**
     * Parses a BI chart block from text, stores it on the message and draws it. isAdd records
     * whether getBiData returned cached data: in that case the container is cleared now; otherwise
     * it is cleared inside the callback, right before the box is added. A parse error is logged
     * and the block is dropped, without adding any view.
     */
    private fun addBiChartView(extractData: String) {
        try {
            val biChartData = GsonUtils.fromJson(extractData, BiChartData::class.java)
            var isAdd = false
            val xAxisData: ResultState<List<BoardItemBean>>?
            val yAxisData: ResultState<ChartBean>?
            when (val message = mAiMessage) {
                is AiAnswerTextMessage -> {
                    //答案有其他元素了
                    message.isHaveOtherEle = true
                    //保存起来
                    message.addAnswerParsedData(biChartData)
                    val pair = message.getBiData(GsonUtils.toJson(biChartData))
                    xAxisData = pair?.first
                    yAxisData = pair?.second
                    isAdd = pair != null
                }

                is AiTextRealMessage -> {
                    //答案有其他元素了
                    message.isHaveOtherEle = true
                    //保存起来
                    message.addAnswerParsedData(biChartData)
                    val pair = message.getBiData(GsonUtils.toJson(biChartData))
                    xAxisData = pair?.first
                    yAxisData = pair?.second
                    isAdd = pair != null
                }

                else -> {
                    xAxisData = null
                    yAxisData = null
                }
            }
            copyContent = CopyContent(2, "")
            val biChartView = inflater.inflate(R.layout.item_ai_bi_chart, llContent, false)
            val llBiChartContainer = biChartView.findViewById<LinearLayout>(R.id.ll_biChartContainer)
            if (isAdd) {
                llBiChartContainer.removeAllViews()
            }
            llContent.addView(biChartView)
            val box = AIBIViewBox(llContent.context)
            box.setData(
                biChartData.chartTypeId,
                biChartData.bizId,
                biChartData.viewId,
                biChartData.viewType,
                biChartData.pageSize,
                biChartData.sql,
                Pos(
                    biChartData.mPos.h,
                    biChartData.mPos.i,
                    biChartData.mPos.w,
                    biChartData.mPos.x,
                    biChartData.mPos.y
                ),
                xAxisData,
                yAxisData,
                biChartData.select.toMutableList(),
                { _, _ ->
                    if (!isAdd) {
                        llBiChartContainer.removeAllViews()
                    }
                    llBiChartContainer.addView(box)
                },
            )
        } catch (e: Exception) {
            e.message?.apply {
                Log.e("addBiChartView", "parse BiChartData error = $this")
            }

        }
    }


    /**
     * Draws a chart link as a WebView, sized before loading. Null data adds nothing. Drawing it
     * marks the message as having other elements, which keeps the bubble style for mixed answers.
     */
    private fun addUrlView(biData: BiData?) {
        if (biData == null) {
            return
        }
        val aiMessage = mAiMessage
        if(aiMessage is AiAnswerTextMessage){
            aiMessage.setHaveOtherEle(true)
        }else if(aiMessage is AiTextRealMessage){
            aiMessage.setHaveOtherEle(true)
        }
        copyContent = CopyContent(2,"")
        val biBinding = inflater.inflate(R.layout.item_ai_bi_web, llContent, false)
        val webview = biBinding.findViewById<WebView>(R.id.webview)
        val tvDetail = biBinding.findViewById<TextView>(R.id.tv_detail)
        // 根据原图宽/高计算在屏幕宽度下等比例高度（像素），作为初始高度
        val orgW = biData.w ?: 0f
        val orgH = biData.h ?: 0f
        val pcW = biData.pcW?.toFloat() ?: 0f
        val pcH = biData.pcH ?: 0f
        val availableWidth = ScreenUtil.getScreenWidth() - ConvertUtils.dp2px(50f)
        val dp8 = ConvertUtils.dp2px(8f)
        val dp20 = ConvertUtils.dp2px(20f)
        val initialHeight = when {
            orgW > 0f && orgH > 0f -> orgH * dp20 +  if(orgH > 1 ) (dp8 * (orgH - 1)) else 0f
            pcW > 0f && pcH > 0f -> pcH * dp20 +  if(pcH > 1 ) (dp8 * (pcH - 1)) else 0f
            orgW > 0f -> (orgH / orgW) * availableWidth
            else -> 0f
        }
        if (initialHeight > 0f) {
            webview.layoutParams = (webview.layoutParams as LinearLayout.LayoutParams).apply {
                height = initialHeight.toInt()
            }
        }
        val url = biData.url
        // JavaScript and DOM storage are on, file and content access are off, and mixed content is
        // never allowed. The page can zoom without on-screen buttons, and text zoom is fixed at
        // 100% so page text keeps its size.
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
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            
            setGeolocationEnabled(true)
            webview.setScrollbarFadingEnabled(true)
            
            setSupportMultipleWindows(true)
        }
        
        webview.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY)
        // An empty WebViewClient keeps link navigation inside this WebView instead of handing
        // links to another app.
        webview.webViewClient = object : WebViewClient() {}
        webview.loadUrl(url!!)
        // The detail link posts the same URL the WebView shows.
        tvDetail.setOnClickListener {
            EventBus.getDefault().post(AiUrlClick(url))
        }
        llContent.addView(biBinding)
    }

    /**
     * Form block for a finished message. A block containing "wh-from-text" is dropped entirely;
     * any other block is parsed, stored on the message and drawn.
     */
    private fun addFormData(textMessage: AiAnswerTextMessage, text: String) {
        if(text.contains("wh-from-text")) return
        val parsedData = GsonUtils.fromJson(text, WorkOrderResponse::class.java)
        textMessage.addAnswerParsedData(parsedData)
        addFormData(textMessage, parsedData!!)
    }


    /**
     * 设置工单样式元素
     */
    private fun addFormData(message: AiAnswerTextMessage, workOrderResponse: WorkOrderResponse) {
        // Draws one form block by its type. List selections, field values and the one-time
        // isEnable flag live on the bound message (workOrderSelectedIndexes, inputData, isEnable),
        // so a rebind restores selections and keeps a submitted form disabled.
        if (mAiMessage is AiAnswerTextMessage) {
            (mAiMessage as AiAnswerTextMessage).isHaveOtherEle = true
        } else if (mAiMessage is AiTextRealMessage) {
            (mAiMessage as AiTextRealMessage).isHaveOtherEle = true
        }
        // Forms make the answer non-plain-text for copy classification.
        copyContent = CopyContent(2, "")
        when (workOrderResponse.type) {
            // {"type":"wh-form-order","data":[{"id":3664,"name":"打印测试工单","workOrderStatusName":"待审批",
            // "createdTime":"28/06/2024, 01:45:24"}]}

            // {"type":"wh-from-list","data":[{"show_content":"晚上不开灯","send_msg_content":"晚上不开灯"},
            // {"show_content":"晚上不开","send_msg_content":"晚上不开"}]}

            // {"type":"wh-select-multiple","data":[{"show_content":"晚上不开灯","send_msg_content":"晚上不开灯"},
            // {"show_content":"晚上不开","send_msg_content":"晚上不开"}]}
            "wh-form-order" -> {
                // At most 20 orders are shown. The status name picks one badge: the first name
                // compared shows the waiting badge, the next two show the resolved badge plus the
                // evaluate label, and the last shows the in-progress badge. Tapping the row posts
                // the order id.
                workOrderResponse.data.take(20).forEach {
                    //工单表单信息结构
                    val workOrderView =
                        this.inflater.inflate(R.layout.msg_form_order, this.llContent, false)
                    val tvName = workOrderView.findViewById<TextView>(R.id.tv_name)
                    val tvWaitApprove = workOrderView.findViewById<TextView>(R.id.tv_workOrderStatusName_wait)
                    val tvTime = workOrderView.findViewById<TextView>(R.id.tv_time)
                    val tvEvaluate = workOrderView.findViewById<TextView>(R.id.tv_evaluate)
                    val tvResolved = workOrderView.findViewById<TextView>(R.id.tv_resolved)
                    val tvProcessing = workOrderView.findViewById<TextView>(R.id.tv_processing)
                    tvName.text = it.name
                    tvTime.text = "提单时间：${it.createdTime}"
                    val id = it.id
                    workOrderView.setOnClickListener { _ ->
                        EventBus.getDefault().post(EvaluateClick(id))
                    }
                    if (it.workOrderStatusName == "待审批") {
                        tvWaitApprove.visibility = View.VISIBLE
                    } else if (it.workOrderStatusName == "已解决" || it.workOrderStatusName == "已处理") {
                        tvResolved.visibility = View.VISIBLE
                        tvEvaluate.visibility = View.VISIBLE
                    } else if (it.workOrderStatusName == "处理中") {
                        tvProcessing.visibility = View.VISIBLE
                    }

                    tvWaitApprove.text = it.workOrderStatusName
                    this.llContent.addView(workOrderView)
                }
            }
            "wh-form-status" -> {
                workOrderResponse.data.forEach {
                    //工单状态信息结构
                    val workOrderView =
                        this.inflater.inflate(R.layout.msg_form_status, this.llContent, false)

                    val tvStatus = workOrderView.findViewById<TextView>(R.id.tv_status)
                    val tvEvaluate = workOrderView.findViewById<TextView>(R.id.tv_evaluate)

                    // The user token is appended with "&", so url is expected to carry a query
                    // string already. getUserInfo must not return null here. The evaluate button
                    // appears only when the status text contains the resolved marker.
                    var url = "${it.url}&token=${UserInfoUtils.getUserInfo()!!.token}"
                    if (it.status.contains("已解决")) {
                        tvEvaluate.visibility = View.VISIBLE
                        tvEvaluate.setOnClickListener { _ ->
                            EventBus.getDefault().post(AiUrlClick(url, false))
                        }
                    }
                    // 判断当前是否有Latex代码在渲染
                    val latexScheduler = message.latexScheduler ?: JLatexDrawableScheduler(message.msgId)
                    message.latexScheduler = latexScheduler
                    val markdownWithLatex = AiMarkwon.commonInstance().toMarkdown(it.status)
                    latexScheduler.prepare(markdownWithLatex as SpannableStringBuilder)
                    AiMarkwon.commonInstance().setParsedMarkdown(tvStatus, markdownWithLatex)
                    latexScheduler.schedule(tvStatus)

                    this.llContent.addView(workOrderView)
                }
            }
            "wh-form-customForm" -> {
                // Entries are numbered from 1 and show the brand in parentheses when present. For
                // example, index 0 with name X and brand B gives "1.X(B)". Tapping sends
                // query_content as a question.
                workOrderResponse.data.forEachIndexed { index, it ->
                    //工单自定义表单结构 // 显示品牌信息
                    val workOrderView = this.inflater.inflate(
                        R.layout.msg_form_custom, this.llContent,
                        false
                    )
                    val tvName = workOrderView.findViewById<TextView>(R.id.tv_name)

                    val brandName = it.brand_name
                    if (brandName.isNullOrEmpty()) {
                        tvName.text = "${index + 1}.${it.name}"
                    } else {
                        tvName.text = "${index + 1}.${it.name}(${it.brand_name})"
                    }
                    workOrderView.setOnClickListener { _ ->
                        EventBus.getDefault()
                            .post(
                                RecommendQuestionClick(
                                    it.query_content
                                )
                            )
                    }

                    this.llContent.addView(workOrderView)
                }
            }
            "wh-form" -> {
                workOrderResponse.data.forEach {
                    //工单确认表单结构
                    val workOrderView = this.inflater.inflate(R.layout.msg_form_wh_form, this.llContent, false)
                    val imageView: ImageView = workOrderView.findViewById(R.id.imageView)

                    val url = "${it.url}&token=${UserInfoUtils.getUserInfo()!!.token}"
                    val imageUrl = it.imageUrl
                    Glide.with(imageView.context)
                        .load(imageUrl)
                        .into(imageView)

                    imageView.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClick(url, false))
                    }

                    this.llContent.addView(workOrderView)
                }
            }
            "wh-from-list" -> {
                // Toggle list. Entries with empty send_msg_content are skipped but keep their
                // index, so selection indexes match data positions. Each tap flips the index in
                // workOrderSelectedIndexes, recolors the row, writes isSelected on the entry and
                // posts an empty RecommendQuestionClick.
                workOrderResponse.data.forEachIndexed { index, it ->
                    if (it.send_msg_content.isNotEmpty()) {
                        val workOrderView =
                            this.inflater.inflate(R.layout.msg_form_list, this.llContent, false)
                        val tvName = workOrderView.findViewById<TextView>(R.id.tv)
                        val srlContainer = workOrderView.findViewById<ShapeRelativeLayout>(R.id.srl_container)
                        tvName.text = it.show_content

                        val selectedIndexes = message.workOrderSelectedIndexes
                        srlContainer.shapeDrawableBuilder.apply {
                            if (selectedIndexes.contains(index)) {
                                solidColor = Color.parseColor("#B4D2FF")
                            } else {
                                solidColor = Color.parseColor("#F6F8FB")
                            }
                            intoBackground()
                        }

                        workOrderView.setOnClickListener { _ ->
                            if (selectedIndexes.contains(index)) {
                                selectedIndexes.remove(index)
                            } else {
                                selectedIndexes.add(index)
                            }

                            srlContainer.shapeDrawableBuilder.apply {
                                if (selectedIndexes.contains(index)) {
                                    solidColor = Color.parseColor("#B4D2FF")
                                } else {
                                    solidColor = Color.parseColor("#F6F8FB")
                                }
                                intoBackground()
                            }

                            message.workOrderSelectedIndexes = selectedIndexes

                            // 拼接数字在发消息时
                            val workOrder = it
                            workOrder.isSelected = selectedIndexes.contains(index)
                            EventBus.getDefault()
                                .post(
                                    RecommendQuestionClick(
                                    ""
                                    )
                                )
                        }

                        this.llContent.addView(workOrderView)
                    }
                }
            }
            // {"type":"wh-select-multiple","data":[{"show_content":"晚上不开灯","send_msg_content":"晚上不开灯"},
            // {"show_content":"晚上不开","send_msg_content":"晚上不开"}]}
            "wh-select-multiple" -> {
                // Multi-select with one confirm button. The confirm listener is assigned again for
                // each shown item; every assignment carries the same code, so the last one stands
                // in for all.
                val workOrderView =
                    this.inflater.inflate(R.layout.msg_form_list_multiple, this.llContent, false)
                val llContainer = workOrderView.findViewById<LinearLayout>(R.id.ll_container)
                val tvSelectOk = workOrderView.findViewById<TextView>(R.id.tv_selectOk)
                tvSelectOk.text = translate("我选好了")
                workOrderResponse.data.forEachIndexed { index, it ->
                    if (it.send_msg_content.isNotEmpty()) {
                        val workOrderMultipleItemView =
                            this.inflater.inflate(
                                R.layout.msg_form_list_multiple_item,
                                llContainer,
                                false
                            )
                        val srlContainer = workOrderMultipleItemView.findViewById<ShapeRelativeLayout>(R.id.srl_container)
                        workOrderMultipleItemView.findViewById<TextView>(R.id.tv).text =
                            it.show_content

                        val selectedIndexes = message.workOrderSelectedIndexes
                        srlContainer.shapeDrawableBuilder.apply {
                            if (selectedIndexes.contains(index)) {
                                solidColor = Color.parseColor("#B4D2FF")
                            } else {
                                solidColor = Color.parseColor("#F6F8FB")
                            }
                            intoBackground()
                        }

                        // Toggling does not check isEnable here, so rows can still be flipped
                        // after the confirm was used.
                        workOrderMultipleItemView.setOnClickListener { _ ->
                            if (selectedIndexes.contains(index)) {
                                selectedIndexes.remove(index)
                            } else {
                                selectedIndexes.add(index)
                            }

                            srlContainer.shapeDrawableBuilder.apply {
                                if (selectedIndexes.contains(index)) {
                                    solidColor = Color.parseColor("#B4D2FF")
                                } else {
                                    solidColor = Color.parseColor("#F6F8FB")
                                }
                                intoBackground()
                            }

                            message.workOrderSelectedIndexes = selectedIndexes

                            val workOrder = it
                            workOrder.isSelected = selectedIndexes.contains(index)
                        }

                        // Confirm works once per message: isEnable is switched off on the first
                        // tap, and later taps return. Selected send_msg_content values are joined
                        // in data order with no separator; selecting "A" and "C" sends "AC".
                        tvSelectOk.setOnClickListener { _ ->
                            // 提交
                            when (mAiMessage) {
                                is AiTextRealMessage -> {
                                    if ((mAiMessage as AiTextRealMessage).isEnable) (mAiMessage as AiTextRealMessage).isEnable = false else return@setOnClickListener
                                }
                                is AiAnswerTextMessage -> {
                                    if ((mAiMessage as AiAnswerTextMessage).isEnable) (mAiMessage as AiAnswerTextMessage).isEnable = false else return@setOnClickListener
                                }
                            }
                            var params = ""
                            workOrderResponse.data.forEach { selectedData ->
                                if (selectedData.isSelected) {
                                    params += selectedData.send_msg_content
                                }
                            }
                            EventBus.getDefault()
                                .post(
                                    RecommendQuestionClick(
                                    params
                                    )
                                )
                        }

                        llContainer.addView(workOrderMultipleItemView)
                    }
                }

                this.llContent.addView(workOrderView)
            }

            // {"type":"wh-file-display","data":[{"name":"vl805_usb30_fw.pdf","label":"","size":"1268836","fileId":"38157968",
            // "type":"file","createdTime":"28/06/2024, 02:09:10","imageUrl":""}]}
            "wh-file-display" -> {
                // At most 20 files are shown. Tapping a row posts the file url, which must not be
                // null.
                workOrderResponse.data.take(20).forEach {
                    //工单文件信息结构
                    val workOrderView =
                        this.inflater.inflate(R.layout.msg_form_file_display, this.llContent, false)
                    val tvName = workOrderView.findViewById<TextView>(R.id.tv_name)
                    val tvTime = workOrderView.findViewById<TextView>(R.id.tv_time)
                    tvName.text = it.name
                    tvTime.text = "创建时间：${it.createdTime}"
                    val url = it.url
                    workOrderView.setOnClickListener { _ ->
                        EventBus.getDefault().post(AiUrlClick(url!!))
                    }

                    this.llContent.addView(workOrderView)
                }
            }

            // {"type":"wh-form-complex-input","data":[{"label":"请选择类目","default":"如果未选择类目，默认为all","remote_url":"http://local:8000/",
            // "type":"remote_dropdown"},{"label":"请选择品牌","default":"","type":"string"},
            // {"label":"IMEI","default":"","type":"string"}]}
            "wh-form-complex-input" -> {
                // Complex input form. A remote_dropdown field becomes a tappable TextView that
                // posts EditTextStatusChange with its remote_url and the view, so the chooser can
                // fill it in. Every other field is an EditText whose text is written into
                // inputData on each change, under the field's default value as key.
                val inputViews = arrayListOf<View>()
                workOrderResponse.data.forEachIndexed { _, it ->
                    val formItemView: View
                    if (it.type == "remote_dropdown") {
                        //remote_dropdown
                        formItemView = this.inflater.inflate(R.layout.msg_form_tv, this.llContent, false)
                        val etBrand = formItemView.findViewById<TextView>(R.id.tv_et)
                        etBrand.hint = it.default ?: ""
                        etBrand.tag = it.remote_url
                        // A brand chosen earlier is restored from inputData on rebind.
                        if (message.inputData["brandName"] != null) {
                            etBrand.text = message.inputData["brandName"]
                        }
                        // Fields follow the message's isEnable, so a submitted form shows disabled
                        // after a rebind.
                        etBrand.isEnabled = message.isEnable
                        etBrand.setOnClickListener { _ ->
                            EventBus.getDefault().post(
                                EditTextStatusChange(
                                    position,
                                    it.remote_url!!,
                                    etBrand
                                )
                            )
                        }
                        inputViews.add(etBrand)
                        needRefreshStateView.add(etBrand)
                    } else {
                        formItemView = this.inflater.inflate(R.layout.msg_form_input, this.llContent, false)
                        val etInput = formItemView.findViewById<EditText>(R.id.tv_et)
                        etInput.hint = it.default ?: ""
                        etInput.tag = it.remote_url
                        val llRootView = formItemView.findViewById<LinearLayout>(R.id.ll_rootView)
                        // Text is restored only from this fixed key, while typing stores under the
                        // field's default. Only a field whose default equals this key gets its
                        // text back on rebind.
                        if (message.inputData["请输入公司名称"] != null) {
                            etInput.setText(message.inputData["请输入公司名称"])
                        }
                        etInput.isEnabled = message.isEnable
                        etInput.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int
                            ) {
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int
                            ) {
                            }

                            override fun afterTextChanged(s: Editable?) {
                                setInputData(it.default!!, s.toString())
                            }
                        })
                        etInput.setOnFocusChangeListener { _, hasFocus ->
                            if (hasFocus) {
                                llRootView.setBackgroundResource(R.drawable.shape_1f5ee4_r12)
                            } else {
                                llRootView.setBackgroundResource(R.drawable.shape_f6f8fb_r12)
                            }
                        }
                        inputViews.add(etInput)
                    }
                    this.llContent.addView(formItemView)
                }

                val formConfirmView = this.inflater.inflate(R.layout.msg_form_confirm, this.llContent, false)
                val tvConfirm = formConfirmView.findViewById<TextView>(R.id.tv_confirm)
                // The confirm button starts disabled when the message was already submitted.
                tvConfirm.isEnabled = message.isEnable
                // Confirm runs once per message through isEnable. It then sends the inputData
                // map's toString text as the question.
                tvConfirm.setOnClickListener {
                    when (mAiMessage) {
                        is AiTextRealMessage -> {
                            if ((mAiMessage as AiTextRealMessage).isEnable) (mAiMessage as AiTextRealMessage).isEnable = false else return@setOnClickListener
                        }
                        is AiAnswerTextMessage -> {
                            if ((mAiMessage as AiAnswerTextMessage).isEnable) (mAiMessage as AiAnswerTextMessage).isEnable = false else return@setOnClickListener
                        }
                    }
                    EventBus.getDefault().post(
                        RecommendQuestionClick(
                            message.inputData.toString()
                        )
                    )
                }
                this.llContent.addView(formConfirmView)
            }
        }
    }


    // 表单提交：输入内容不为空时禁用表单并发送
    private fun onFormSubmitClick(
        message: AiAnswerTextMessage, submitView: TextView, inputViews: ArrayList<View>
    ) {
        llContent.clearFocus()
        val inputData = getInputDataString()
        if (inputData.isNotEmpty()) {
            message.isEnable = false
            submitView.isEnabled = false
            for (inputView in inputViews) {
                inputView.isEnabled = false
            }
            EventBus.getDefault().post(RecommendQuestionClick(inputData))
        }
    }

    // 工单选项只能点击一次
    private fun onWorkOrderClick(
        message: AiAnswerTextMessage, selectedSet: HashSet<Int>, index: Int,
        layout: ShapeRelativeLayout, workOrder: WorkOrderResponse.WorkOrder
    ) {
        if (!message.isEnable) {
            return
        }
        message.isEnable = false
        selectedSet.add(index)
        val shapeDrawableBuilder = layout.shapeDrawableBuilder
        shapeDrawableBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
        shapeDrawableBuilder.intoBackground()
        EventBus.getDefault().post(RecommendQuestionClick(workOrder.send_msg_content))
    }

    // 切换选项的选中状态，消息不可用时不响应
    private fun onFormOptionToggle(layout: ShapeRelativeLayout, selectedSet: HashSet<Int>, index: Int) {
        if (mAiMessage is AiTextRealMessage) {
            if (!(mAiMessage as AiTextRealMessage).isEnable) {
                return
            }
        } else if (mAiMessage is AiAnswerTextMessage) {
            if (!(mAiMessage as AiAnswerTextMessage).isEnable) {
                return
            }
        }
        val shapeDrawableBuilder = layout.shapeDrawableBuilder
        if (selectedSet.contains(index)) {
            selectedSet.remove(index)
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#F6F8FB"))
        } else {
            selectedSet.add(index)
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
        }
        shapeDrawableBuilder.intoBackground()
    }

    private fun addPdf() {
        val line = inflater.inflate(R.layout.msg_file_pdf, llFileContent, false)
        val tv_fileName = line.findViewById<TextView>(R.id.tv_fileName)
        val tv_fileSize = line.findViewById<TextView>(R.id.tv_fileSize)
        line.setOnClickListener {
            ToastUtils.showShort("打开pdf")
        }
        llFileContent.addView(line)
    }

    /**
     * Adds one suggested question below the answer with a random icon. The text is converted for
     * LaTeX and rendered as markdown, but tapping the row or its text sends the original,
     * unconverted question. The continue-asking hint is hidden as soon as any question is added.
     */
    internal fun addQuestionData(question: String) {
        tvContinueAsk.gone()
        val content = MarkdownParser.removeNewlinesInLatexFormula(question)

        val newContentStr = MarkdownParser.convertToMarkwonSupportedFormula(content)

        val line =
            LayoutInflater.from(llExtra.context).inflate(R.layout.msg_question, llExtra, false)
        val iv_question = line.findViewById<ImageView>(R.id.iv_question)
        val tv_question = line.findViewById<TextView>(R.id.tv_question)

        iv_question.setImageResource(getRandomIconResId())

        val markwon = AiMarkwon.commonInstance()
        val markdown = markwon.toMarkdown(newContentStr)
        markwon.setParsedMarkdown(
            tv_question, markdown
        )

        line.setOnClickListener {
            EventBus.getDefault().post(
                RecommendQuestionClick(question)
            )
        }
        tv_question.setOnClickListener {
            EventBus.getDefault().post(
                RecommendQuestionClick(question)
            )
        }
        llExtra.addView(line)
    }

    /**
     * Reads one reference document from JSON. doc_name is required, otherwise nothing is added.
     * doc_url is also read, recall_mode is optional with default 1, and content gives the segment
     * list. On tap, recall mode 3 does nothing, 1 opens doc_url, and any other value opens the
     * segment preview.
     */
    private fun addDocData(docData: String, isHideTitle: Boolean, isShowFooter: Boolean) {
        val jsonObject = JSONObject(docData)
        if (!jsonObject.has("doc_name")) {
            return
        }
        val docName = jsonObject.getString("doc_name")
        val docUrl = jsonObject.getString("doc_url")
        this.docUrl = docUrl
        var recallMode = 1
        if (jsonObject.has("recall_mode")) {
            recallMode = jsonObject.getInt("recall_mode")
        }
        val segments = jsonObject.getJSONArray("content")
        val contentList = ArrayList<String>()
        for (i in 0..<segments.length()) {
            val segmentContent = segments.getString(i)
            contentList.add(segmentContent)
        }
        val line = LayoutInflater.from(llDoc.context).inflate(R.layout.msg_doc, llDoc, false)
        val tvDoc = line.findViewById<TextView>(R.id.tv_doc)
        val iv_doc = line.findViewById<ImageView>(R.id.iv_doc)
        if (isHideTitle) {
            line.findViewById<TextView>(R.id.doc_title).visibility = View.GONE
        } else {
            line.findViewById<TextView>(R.id.doc_title).text = translate("知识库匹配结果")
        }
        if (isShowFooter) {
            line.findViewById<View>(R.id.v_space).visibility = View.VISIBLE
        }
        // A file icon of -1 means the name's type has no icon, so the icon view is hidden.
        val fileIcon = FileTypeUtils.getFileIcon(docName)
        if (fileIcon == -1) {
            iv_doc.gone()
        } else {
            iv_doc.visible()
            iv_doc.setImageResource(fileIcon)
        }
        tvDoc.setText(docName)

        tvDoc.setOnClickListener {
            when (recallMode) {
                3 -> {
                    // 不进行任何操作
                }

                1 -> {
                    EventBus.getDefault().post(AiUrlClick(docUrl))
                }

                else -> {
                    EventBus.getDefault().post(DocSegmentPreviewClick(contentList))
                }
            }
        }

        llDoc.addView(line)
    }

    /**
     * Same document row built from values the streaming path has already split out. Unlike the
     * JSON form, the title keeps the layout's text when it is shown.
     */
    private fun addDocData(
        docName: String, docUrl: String, isHideTitle: Boolean, isShowFooter: Boolean,
        recallMode: Int, contentList: ArrayList<String>
    ) {
        val line = LayoutInflater.from(llDoc.context).inflate(R.layout.msg_doc, llDoc, false)
        val tvDoc = line.findViewById<TextView>(R.id.tv_doc)
        val iv_doc = line.findViewById<ImageView>(R.id.iv_doc)
        if (isHideTitle) {
            line.findViewById<TextView>(R.id.doc_title).visibility = View.GONE
        }
        if (isShowFooter) {
            line.findViewById<View>(R.id.v_space).visibility = View.VISIBLE
        }
        val fileIcon = FileTypeUtils.getFileIcon(docName)
        if (fileIcon == -1) {
            iv_doc.gone()
        } else {
            iv_doc.visible()
            iv_doc.setImageResource(fileIcon)
        }
        tvDoc.setText(docName)

        tvDoc.setOnClickListener {
            when (recallMode) {
                3 -> {
                    // 不进行任何操作
                }

                1 -> {
                    EventBus.getDefault().post(AiUrlClick(docUrl))
                }

                else -> {
                    EventBus.getDefault().post(DocSegmentPreviewClick(contentList))
                }
            }
        }

        llDoc.addView(line)
    }

    /**
     * Draws a text block of a finished message and sets its copy classification. With isParse,
     * indented image lines are first recorded and the raw block is stored as TextData. The block
     * is then split into parts, where a table becomes one part and an indented image loses its
     * indent, and each part is drawn as its own view.
     */
    private fun addTextData(message: AiAnswerTextMessage, extractData: String, isParse: Boolean) {
        if (isParse) {
            // Every line except the last gets its newline back, so that the leading-space count is
            // measured on the original lines. For example, "  ![a](u)" records 2 spaces for that
            // image with AiMarkwon.
            val parseLines = extractData.split("\n").toMutableList()
            val parseLineSize = parseLines.size - 1
            for (index in 0..<parseLineSize) {
                parseLines[index] = "${parseLines[index]}\n"
            }
            for (line in parseLines) {
                val trimLine = line.trim()
                if (trimLine.startsWith("![") && !line.startsWith("![")) {
                    // 记录图片行前的缩进空格数
                    var leadingSpaces = line
                    for (index in 0..<line.length) {
                        if (line[index] != ' ') {
                            leadingSpaces = line.substring(0, index)
                            break
                        }
                    }
                    AiMarkwon.addImageSpaceNum(trimLine, leadingSpaces.length)
                }
            }
            message.addAnswerParsedData(TextData(extractData))
        }
        // LaTeX line breaks are removed and list-marked images ("- ![") become plain images. Every
        // line but the last is converted to the supported formula syntax and gets its newline
        // back.
        val lines = MarkdownParser.removeNewlinesInLatexFormula(extractData)
            .replace("- ![", "![")
            .split("\n").toMutableList()
        val lineSize = lines.size - 1
        for (index in 0..<lineSize) {
            lines[index] = "${MarkdownParser.convertToMarkwonSupportedFormula(lines[index])}\n"
        }
        var hasImage = false
        var hasTable = false
        val newTableImageLines = ArrayList<String>()

        var tableLines = mutableListOf<String>()
        var isMarkdownTable = false
        // Groups lines into parts. A line starting with "|" opens a table, and later non-blank
        // lines join it until a blank line closes it; the blank line is kept as its own part. For
        // example, "a", "| x |", "|---|", "", "b" gives the parts "a\n", "| x |\n|---|\n", "\n"
        // and "b".
        for (line in lines) {
            val trimLine = line.trim()
            if (trimLine.startsWith("|")) {
                //markdown表格
                isMarkdownTable = true
                hasTable = true
                tableLines.add(line)
                continue
            }
            if (isMarkdownTable && trimLine.isEmpty()) {
                isMarkdownTable = false
                val newMarkdownTable = tableLines.joinToString("")
                newTableImageLines.add(newMarkdownTable)
                newTableImageLines.add(line)
                tableLines.clear()
                continue
            }

            if (isMarkdownTable) {
                tableLines.add(line)
                continue
            }

            // An indented image line loses its indent and marks the block as containing an image,
            // which makes it non-plain-text for copying.
            if (trimLine.startsWith("![") && !line.startsWith("![")) {
                hasImage = true
                val cutStart = line.length
                val firstNonSpaceIndex = line.indexOfFirst { it != ' ' }
                val cutString = if (firstNonSpaceIndex != -1) line.substring(
                    firstNonSpaceIndex, cutStart
                ) else ""
                newTableImageLines.add(cutString)
                continue
            }

            //普通文本
            newTableImageLines.add(line)
        }

        // A table still open at the end of the block becomes the last part.
        if (isMarkdownTable) {//追加剩余的markdown表格
            val newMarkdownTable = tableLines.joinToString("")
            newTableImageLines.add(newMarkdownTable)
            tableLines.clear()
        }
        // processStringCollection produces the final parts, and each one gets its own text view
        // styled right away.
        val newTextList = MarkdownParser.processStringCollection(newTableImageLines)
        for (text in newTextList) {
            addTextData(text, true)
        }
        // Set only while null or type 0: type 2 if an image or table was seen, else the trimmed
        // raw block.
        if (copyContent == null || copyContent?.type == 0) {
            copyContent = if (hasImage || hasTable) {
                CopyContent(2, "")
            } else {
                CopyContent(
                    0, extractData.trim()
                )
            }
        }
    }

    /**
     * Picks a random index. If that index was used, it tries at most the next two, wrapping
     * around: with 10 icons, a used 9 moves to 0 and then to 1. A third clash keeps the used
     * index. The chosen index is always recorded.
     */
    private fun getRandomIconResId(): Int {

        // 随机选择一个索引
        var index = Random.nextInt(iconResIds.size)

        // 若索引已使用过，则最多向后顺延两次
        if (usedResIds.contains(index)) {
            index = (index + 1) % iconResIds.size
            if (usedResIds.contains(index)) {
                index = (index + 1) % iconResIds.size
            }
        }

        // 将索引标记为已使用
        usedResIds.add(index)

        // 返回对应的资源 ID
        return iconResIds[index]
    }


    /**
     * Draws a streamed message in its current state. With content or reasoning (and not an error),
     * it draws the answer, documents, questions and footer, then returns. Otherwise it shows the
     * error text, a loading row, or nothing for a stopped empty message. Feedback starts hidden
     * and the footer rules at the end decide whether it shows.
     */
    private fun setContent(message: AiTextRealMessage) {
        // Streaming state starts over for this message. The throttle fields and
        // lastTextMessageView are not reset here.
        whBlockIndex = -1
        llContent.removeAllViews()
        sllReasoning.gone()
        llDotLoadingView.gone()
        llDoc.removeAllViews()
        llExtra.removeAllViews()
        llReasonStep = null

        preParts.clear()
        plainTextViews.clear()

        llMessageFrom.gone()
        llFeedback.visibility = View.GONE
        tvUserStop.visibleIf(message.isUserStop)


        // Copy and copy-as-image need non-empty content, a non-material answer and the matching
        // permission.
        llCopy.goneIf(
            message.isMaterial || (message.content.isNullOrEmpty() || !isHaveCopyPerm())
        )
        llCopyWithImage.goneIf(
            message.isMaterial || (message.content.isNullOrEmpty() || !isHaveCopyWithImagePerm())
        )
        vSpace.goneIf(
            message.isMaterial || message.content.isNullOrEmpty()
        )
        // The divider is hidden completely without content; with content it is only made invisible
        // for material answers, so the space stays.
        if (!message.content.isNullOrEmpty()) {
            vDivider.invisibleIf(message.isMaterial)
        } else {
            vDivider.gone()
        }
        // Regenerate starts hidden for material or empty answers; the footer rules below decide
        // the final state.
        ivReGenerate.goneIf(
            message.isMaterial || message.content.isNullOrEmpty()
        )

        llSwitchPage.goneIf(message.totalMessagePageIndex < 2)
        tvCurrentPageIndex.text = "${message.messagePageIndex}/${message.totalMessagePageIndex}"
        ivSwitchPre.isEnabled = message.messagePageIndex > 1
        ivSwitchNext.isEnabled = message.messagePageIndex < message.totalMessagePageIndex

        // Same bubble rule as for finished messages: a pure material answer is transparent and has
        // no padding.
        if (message.isMaterial && !message.isHaveOtherEle) {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        } else {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
            llContent.setBackgroundColor(Color.WHITE)
            llContent.setPadding(ConvertUtils.dp2px(12F), 0, ConvertUtils.dp2px(12F), 0)
        }
        // Content or reasoning exists and the message is not an error: draw everything and return.
        // Otherwise fall through to the error or waiting state below.
        if (!message.content.isNullOrEmpty() || !message.reasoningContent.isNullOrEmpty()) {
            if (message.type != "error") {
                sllContent.visible()
                notifyUseOtherBotStart()
                // The reasoning panel is redrawn in refresh mode when steps are stored; otherwise
                // the reasoning area stays hidden.
                if (!message.reasonDatas.isNullOrEmpty()) {
                    updateReasoningContent(message.reasoningContent, true)
                } else {
                    vLayoutAmend.gone()
                }

                // Replays stored blocks without storing them again.
                if (message.isParsed) {
                    message.answerParsedDatas.forEach {
                        if (it is BiData) {
                            addUrlView(it)
                        } else if (it is WorkOrderResponse) {
                            addFormData(it)
                        } else if (it is TextData) {
                            addTextData(message, it.text, false)
                        } else if (it is CardData) {
                            addCardData(it.text, message.materialDatas, true)
                        } else if (it is BiChartData) {
                            addBiChartView(it)
                        }
                    }
                } else if (!message.content.isNullOrEmpty()) {
                    // Same block loop as streaming. Each non-text block advances whBlockIndex and
                    // drops lastTextMessageView, so that a later streaming update picks the text
                    // after the right block and draws into a new view.
                    var updateContent: String = message.content
                    Log.i("updateTextViewWithMarkdown", "updateContent5 = ${updateContent}")
                    while (updateContent.isNotEmpty()) {
                        val data = MarkdownParser.extractMsg(updateContent)
                        updateContent = data.remainingData
                        Log.i("updateTextViewWithMarkdown", "updateContent6 = ${updateContent}")

                        if (data.type != AiAnswerData.DataType.NON) {
                            when (data.type) {
                                AiAnswerData.DataType.WH_CHART -> {
                                    if (llFeedback.visibility == View.GONE) {
                                        addUrlView(message, data.extractData, false)
                                    } else {
                                        addUrlView(message, data.extractData, true)
                                    }
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                AiAnswerData.DataType.WH_FORM -> {
                                    Log.i(
                                        "updateTextViewWithMarkdown",
                                        "updateContent7 = ${data.extractData}"
                                    )
                                    if (llFeedback.visibility == View.GONE) {
                                        addFormData(message, data.extractData, false)
                                    } else {
                                        addFormData(message, data.extractData, true)
                                    }
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                AiAnswerData.DataType.WH_CARD -> {
                                    addCardData(data.extractData, false)
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                AiAnswerData.DataType.TEXT -> {
                                    Log.i(
                                        "updateTextViewWithMarkdown",
                                        "updateContent8 = ${data.extractData}"
                                    )
                                    if (llFeedback.visibility == View.GONE) {
                                        addTextData(message, data.extractData, false)
                                    } else {
                                        addTextData(message, data.extractData, true)
                                    }
                                }

                                AiAnswerData.DataType.WH_BI -> {
                                    addBiChartView(data.extractData)
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                else -> {
                                }
                            }
                        }
                    }


                    if (llFeedback.visibility == View.VISIBLE) {
                        message.isParsed = true
                    }
                }
                // Text backgrounds are applied only after every block, since a card block may have
                // set isMaterial.
                textDataView.forEach { view ->
                    setTextBg(view)
                }
                textDataView.clear()
                // docNames and docUrls are paired by position. Entry i of the map, in insertion
                // order, gives the URL as key and the recall mode as value, and contentList[i]
                // gives the segments. Each name needs a matching map entry.
                if (message.docNames.isNotEmpty()) {
                    val listItem = message.docUrls.entries.toList()
                    message.docNames.forEachIndexed { i, docName ->
                        val item = listItem.getOrNull(i)!!
                        val url = item.key
                        addDocData(
                            docName,
                            url,
                            i != 0,
                            i == message.docNames.size - 1,
                            item.value,
                            message.contentList[i]
                        )
                    }
                }

                // Stored follow-up questions are added; with none, the continue-asking hint is
                // hidden.
                if (message.extraQuestion.isNotEmpty()) {
                    message.extraQuestion.forEach {
                        addQuestionData(it)
                    }
                } else {
                    tvContinueAsk.gone()
                }

                // Footer rules. An older message always shows feedback without regenerate. For the
                // newest message, state 0 shows feedback only for the processResult value checked
                // here and hides everything otherwise, and state 1 shows feedback plus, for
                // non-material answers, the divider and regenerate when regenerating is enabled.
                if (!message.content.isNullOrEmpty()) {
                    if (!isLast) {
                        llFeedback.visibility = View.VISIBLE
                        vDivider.invisibleIf(message.isMaterial)
                        ivReGenerate.visibility = View.GONE
                    } else {
                        if (message.state == 0) {
                            if (message.processResult.isNotEmpty() && message.processResult == "jPush") {
                                ivReGenerate.visibility = View.GONE
                                llFeedback.visibility = View.VISIBLE
                                vDivider.invisibleIf(message.isMaterial)
                            } else {
                                llFeedback.visibility = View.GONE
                                vDivider.visibility = View.GONE
                                ivReGenerate.visibility = View.GONE
                            }
                        } else if (message.state == 1) {
                            llFeedback.visibility = View.VISIBLE
                            if (!message.isMaterial) {
                                vDivider.visibility = View.VISIBLE
                                ivReGenerate.visibleIf(message.isEnableRegenerate)
                            }
                        }
                    }
                    when (message.feedback) {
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
                // Loading dots stay only while the answer is unfinished: they are hidden once
                // feedback shows or the user stopped.
                llDotLoadingView.goneIf(llFeedback.visibility == View.VISIBLE || message.isUserStop)
                tvUserStop.visibleIf(message.isUserStop)
                return
            }
        }

        // An error message shows its content as text and offers regenerate. A message not stopped
        // by the user with nothing yet shows the loading row. A stopped empty message shows
        // nothing more.
        if (message.type == "error") {
            addTextData(message, message.content, false)
            ivReGenerate.visibility = View.VISIBLE
        } else if (!message.isUserStop) {
            val view = inflater.inflate(R.layout.msg_loading, llContent, false)
            tvUseOtherBot = view.findViewById(R.id.tv_useOtherBot)
            val loadingView = view.findViewById<LoadingDotsView>(R.id.loadingView)
            // Reasoner mode hides the bubble and its dots and shows the thinking placeholder
            // instead, until reasoning or answer text arrives.
            if (isReasoner) {
                sllContent.gone()
                loadingView.gone()
                sllReasoning.visible()
            } else {
                sllContent.visible()
                loadingView.visible()
                sllContent.visible()
            }
            llContent.addView(view)
            ivReGenerate.visibility = View.GONE
        }
    }

    /**
     * Streaming counterpart of the finished-message text parser, with the same indentation
     * recording, line grouping, image de-indenting and per-part drawing. The copy classification
     * at the end keeps an existing non-zero type.
     */
    private fun addTextData(message: AiTextRealMessage, extractData: String, isParse: Boolean) {
        // With isParse, the leading-space count of each indented image line is recorded and the
        // raw block is stored as TextData.
        if (isParse) {
            val split = extractData.split("\n").toMutableList()
            for (i in 0 until split.size - 1) {
                split[i] = "${split[i]}\n"
            }
            split.forEach { it ->
                val itemData = it
                var data = itemData
                data = data.trim()
                if (data.startsWith("![")) {
                    if (!itemData.startsWith("![")) {
                        var indent = itemData
                        for (index in itemData.indices) {
                            if (itemData[index] != ' ') {
                                indent = itemData.substring(0, index)
                                break
                            }
                        }
                        AiMarkwon.addImageSpaceNum(data, indent.length)
                    }
                }
            }
            message.addAnswerParsedData(TextData(extractData))
        }
        val split = MarkdownParser.removeNewlinesInLatexFormula(extractData)
            .replace("- ![", "![")
            .split("\n").toMutableList()
        for (i in 0 until split.size - 1) {
            split[i] = "${MarkdownParser.convertToMarkwonSupportedFormula(split[i])}\n"
        }

        val detailDataList = mutableListOf<String>()
        var isExistTable = false
        var cacheTable = mutableListOf<String>()
        var isAddTable = false
        var isExistImg = false
        // Line grouping: a line starting with "|" opens or continues a table, a blank line closes
        // it and is kept as its own part, other lines inside an open table join it, and an
        // indented image loses its indent.
        split.forEach { it ->
            val itemData = it
            var data = itemData
            data = data.trim()

            if (data.startsWith("|")) {
                cacheTable.add(it)
                isAddTable = true
                isExistTable = true
            } else {
                if (isAddTable && data.isEmpty()) {
                    //表格后出现空行时，结束当前表格
                    detailDataList.add(cacheTable.joinToString(""))
                    detailDataList.add(it)
                    cacheTable.clear()
                    isAddTable = false
                } else if (isAddTable) {
                    cacheTable.add(it)
                } else if (data.startsWith("![")) {
                    if (!itemData.startsWith("![")) {
                        for (index in itemData.indices) {
                            if (itemData[index] != ' ') {
                                data = itemData.substring(index)
                                break
                            }
                        }
                        detailDataList.add(data)
                        isExistImg = true
                    } else {
                        detailDataList.add(it)
                    }
                } else {
                    detailDataList.add(it)
                }

            }
        }
        // A table still open at the end becomes the last part.
        if (isAddTable) {
            detailDataList.add(cacheTable.joinToString(""))
            cacheTable.clear()
        }
        MarkdownParser.processStringCollection(
            detailDataList
        ).forEach {
            addTextData(it, true)
        }
        // 已标记为含图片或表格的内容时不再覆盖
        val _copyContent = copyContent
        // A type set earlier by a non-text element is kept.
        if (_copyContent != null && _copyContent.type != 0) {
            return
        }
        if (isExistImg || isExistTable) {
            copyContent = CopyContent(2, "")
        } else {
            copyContent = CopyContent(0, extractData.trim())
        }
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap. Bitmap.createBitmap throws for
     * a zero width or height, so the view must already be laid out.
     */
    private fun convertViewToBitmap(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


    /**
     * Used when a newer message takes over: disables every dropdown recorded by complex-input
     * forms on this item and hides regenerate.
     */
    fun notifyPreItemState() {
        needRefreshStateView.forEach {
            it.isEnabled = false
        }
        ivReGenerate.gone()
    }

    /**
     * Adds one streamed chunk. newMsg is the new text and allData is the whole answer so far.
     * Every call first ends the reasoning loading state and collapses the step panel. Each
     * non-text block advances whBlockIndex and clears preParts and lastTextMessageView, so later
     * text starts fresh after it. Text goes to updateTextViewWithMarkdown, which rebuilds from
     * allData instead of appending only the chunk.
     */
    fun updateContent(
        aiTextRealMessage: AiTextRealMessage,
        newMsg: String,
        allData: String
    ) {
        hideReasonLoading()
        hideReasonStep()
        // An empty chunk changes nothing beyond the reasoning panel.
        if (newMsg.isNotEmpty()) {
            // The dots come back for as long as chunks keep arriving.
            if (llDotLoadingView.visibility == View.GONE) {
                llDotLoadingView.visible()
            }
            Log.i("updateTextViewWithMarkdown", "updateContent = $newMsg")
            var currentMsg = newMsg

            while (currentMsg.isNotEmpty()) {
                val extractMsg = MarkdownParser.extractMsg(currentMsg)
                val newData: String = extractMsg.remainingData
                Log.i("updateTextViewWithMarkdown", "updateContent2 = ${newData}")
                when (extractMsg.type) {
                    AiAnswerData.DataType.NON -> {

                    }

                    AiAnswerData.DataType.WH_FORM -> {
                        Log.i("updateTextViewWithMarkdown", "updateContent3 = ${extractMsg.extractData}")
                        addFormData(aiTextRealMessage, extractMsg.extractData, false)
                        whBlockIndex++
                        preParts.clear()
                        lastTextMessageView = null
                    }

                    AiAnswerData.DataType.WH_CHART -> {
                        addUrlView(aiTextRealMessage, extractMsg.extractData, false)
                        whBlockIndex++
                        preParts.clear()
                        lastTextMessageView = null
                    }

                    AiAnswerData.DataType.TABLE -> {
                        throw NotImplementedError()
                    }

                    AiAnswerData.DataType.WH_BI -> {
                        addBiChartView(extractMsg.extractData)
                        whBlockIndex++
                        preParts.clear()
                        lastTextMessageView = null
                    }

                    AiAnswerData.DataType.TEXT -> {
                        Log.i("updateTextViewWithMarkdown", "updateContent4 = ${extractMsg.extractData}")
                        updateTextViewWithMarkdown(extractMsg.extractData, allData)
                    }

                    AiAnswerData.DataType.WH_CARD -> {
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
        // Streaming (isRefresh false) draws the newest step and needs non-empty reasoningData.
        // Refresh redraws every step and needs a non-empty reasonDatas. The panel is created once
        // per bind, while llReasonStep is null; that step also clears llContent, so the panel is
        // always the first child.
        val reasonDatas = when (mAiMessage) {
            is AiTextRealMessage -> {
                (mAiMessage as AiTextRealMessage).reasonDatas
            }

            else -> {
                (mAiMessage as AiAnswerTextMessage).reasonDatas
            }
        }
        if ((!isRefresh && reasoningData.isNullOrEmpty()) || (isRefresh && reasonDatas!!.isEmpty())) {
            return
        }
        // Streamed reasoning also brings back the loading dots.
        if (!isRefresh && llDotLoadingView.visibility == View.GONE) {
            llDotLoadingView.visible()
        }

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

    /**
     * Shows or hides the hint inside the loading row, changing visibility only when it differs.
     * Nothing happens before a loading row exists.
     */
    fun notifyUseOtherBot(isShow: Boolean) {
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
        // For a streamed message, the banner names the agent from the transfer data when
        // isUseOtherBot is set. For a finished message, sourceAgentType 1 and 2 pick two different
        // label texts. An empty agent name or any other type hides the banner.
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


    /**
     * Ends an answer that produced no text. Without a reasoning panel, the body is hidden. With
     * one, the panel stops loading and collapses. In both cases feedback hides and regenerate
     * shows.
     */
    fun updateEmptyContent() {
        vDivider.gone()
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
        // State 1 finishes the answer and state 0 marks a stop. Reference documents, extra
        // questions and the suggestion request follow in both cases. Both branches assume the
        // bound message is a streamed one.
        when (state) {
            //结束
            1 -> {
                // The dots are hidden only if they are still showing.
                if (llDotLoadingView.visibility == View.VISIBLE) {
                    llDotLoadingView.gone()
                }
                val message = mAiMessage as AiTextRealMessage
                if (message.isMaterial) {
                    vDivider.invisible()
                } else {
                    vDivider.visibleIf(!message.content.isNullOrEmpty())
                    ivReGenerate.visibleIf(message.isEnableRegenerate)

                }
                // The finished answer is the newest version, so the label reads n/n (for example
                // 3/3), with previous enabled and next disabled. The switcher appears only when n
                // is at least 2.
                llSwitchPage.goneIf(reGenerateMessageSize < 2)
                tvUserStop.visibleIf(isUserStop)

                tvCurrentPageIndex.text = "${reGenerateMessageSize}/${reGenerateMessageSize}"
                ivSwitchPre.isEnabled = true
                ivSwitchNext.isEnabled = false
                // Flushes text the throttle held back. An empty forced chunk skips the 500 ms wait
                // and rebuilds from the full content.
                if (preNewData.isNotEmpty()) {
                    updateTextViewWithMarkdown("", message.content, true)
                }
                // Cleared so that a later bind or chunk starts comparing from scratch.
                preParts.clear()
                textDataView.forEach {
                    setTextBg(it)
                }
                textDataView.clear()
                llFeedback.visibleIf(!message.content.isNullOrEmpty())
                // Copy buttons need content and permission; material counts against them only when
                // the answer has no other element.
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


        // Same position-based pairing of names, map entries and segment lists as in setContent.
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
        // The follow-up questions the answer ended with ([DONE]'s extra), then the suggested ones.
        extraQuestion.forEach { addQuestionData(it) }

        // Suggested questions are fetched after the extra questions, so they are appended below
        // them.
        getRecommentQuestion()
    }

    /**
     * Needs the bound message to be streamed and to carry requestParams; without requestParams
     * nothing is requested. The params' string form is parsed back into a map and sent on the IO
     * dispatcher. Returned questions are appended on the main thread, and failures and exceptions
     * are only logged.
     */
    private fun getRecommentQuestion() {
        val message = mAiMessage as AiTextRealMessage
        val requestParams = message.requestParams ?: return
        val requestMap = GsonUtils.fromJson<HashMap<String, Any>>(
            requestParams.toString(),
            object : TypeToken<HashMap<String, Any>>() {}.type
        )
        Log.d("getRecommentQuestion", "requestMap ${GsonUtils.toJson(requestMap)}")
        lifecycleOwner.lifecycleScope.launch {
            try {

                val result = withContext(Dispatchers.IO) {
                    aiApiService.getRecommend(requestMap)
                }
                if (result.isSuccess()) {
                    val type = object : TypeToken<List<String>>() {}.type

                    val questionList = GsonUtils.fromJson<List<String>>(
                        GsonUtils.toJson(result.result),
                        type
                    )
                    // 更新 UI（主线程）
                    withContext(Dispatchers.Main) {
                        questionList.forEach { addQuestionData(it) }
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


    /**
     * 更新反馈状态
     */
    fun updateFeedBackState(feedackState: Int) {
        // Same codes as onBindView: 1 like, 0 dislike, anything else clears both.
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
    /*-------------------------[FORM DATA]-------------------------*/
    private fun addFormData(message: AiTextRealMessage, extractData: String, isParse: Boolean) {
        // Same "wh-from-text" exclusion as for finished messages. The parsed form is stored only
        // when isParse is true.
        if (!extractData.contains("wh-from-text")) {
            val workOrderResponse =
                GsonUtils.fromJson(extractData, WorkOrderResponse::class.java)
            if (isParse)
                message.addAnswerParsedData(workOrderResponse)
            addFormData(workOrderResponse!!)
        }
    }
    /**
     * 添加卡片数据
     */
    private fun addCardData(
        extractData: String,
        isModifyBackground: Boolean,
    ) {
        // Draws a material card whose data must be fetched. Ids come from materialResult as
        // comma-separated text, so "12,34" gives two ids. The card is drawn only after the fetch
        // succeeds.
        val isHaveOtherELe = when (mAiMessage) {
            is AiAnswerTextMessage -> {
                (mAiMessage as AiAnswerTextMessage).isHaveOtherEle
            }

            is AiTextRealMessage -> {
                (mAiMessage as AiTextRealMessage).isHaveOtherEle
            }

            else -> {
                false
            }
        }
        // A card with no earlier element makes the bubble transparent and hides copy,
        // copy-as-image, spacing and regenerate.
        if (!isModifyBackground && !isHaveOtherELe) {
            llCopy.gone()
            llCopyWithImage.gone()
            vSpace.gone()
            ivReGenerate.gone()
            sllContent.shapeDrawableBuilder
                .setSolidColor(
                    Color.TRANSPARENT
                )
                .intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        }
        val materialContainerView =
            inflater.inflate(
                R.layout.msg_material_container,
                llContent,
                false
            )
        val container =
            materialContainerView.findViewById<LinearLayout>(R.id.ll_container)

        // The container is added before the fetch, so the card keeps its place among blocks
        // appended while the request runs.
        llContent.addView(container)
        // Below API 26 the container stays empty, and copy classification is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        copyContent = CopyContent(2, "")

        try {
            val jsonObject = GsonUtils.fromJson(extractData, JsonObject::class.java)
            val materialResult = jsonObject.get("materialResult").asString
            // 按逗号分割成列表
            val versionCodes = materialResult.split(",").toMutableList()
            when (mAiMessage) {
                is AiAnswerTextMessage -> {
                    val message = mAiMessage as AiAnswerTextMessage
                    // The CardData is added only when the list does not already hold it, so
                    // repeated binding does not accumulate entries.
                    if (message.answerParsedDatas.none { it is CardData && it.text == extractData }) {
                        message.addAnswerParsedData(CardData(extractData))
                    }
                    // Marks the answer as material, which setTextBg and the bubble rule read.
                    message.isMaterial = true
                }

                is AiTextRealMessage -> {
                    val message = mAiMessage as AiTextRealMessage
                    if (message.answerParsedDatas.none { it is CardData && it.text == extractData }) {
                        message.addAnswerParsedData(CardData(extractData))
                    }
                    message.isMaterial = true
                }

                else -> {}
            }

            // 获取版本详情列表
            val cardMessage = mAiMessage
            // The result is stored on the message captured before the request, so it is not
            // applied to a message bound later.
            getVersionDetailList(versionCodes) { materialDataList ->
                when (cardMessage) {
                    is AiAnswerTextMessage -> {
                        val message = cardMessage
                        message.setMaterialDatas(ArrayList(materialDataList))
                    }

                    is AiTextRealMessage -> {
                        val message = cardMessage
                        message.setMaterialDatas(ArrayList(materialDataList))
                    }

                    else -> {}
                }
                // A holder rebound before the fetch returns no longer shows this container.
                if (container.parent !== llContent) return@getVersionDetailList

                // materialContent是否包含：isforEach
                val materialContent = materialDataList[0].materialContent
                if (materialContent.contains("isforEach")) {
                    // 使用容器内的新 ParseHelper
                    val helper = MaterialCenterParseHelper(
                        ctx = container.context,
                        loadTag = "AiChat",
                        rootView = container,
                        originData = extractData,
                        materialData = materialDataList,
                        lifecycleOwner = lifecycleOwner  // 传递生命周期所有者
                    )
                    materialCenterParseHelpers.add(helper)
                    helper.startParseProcess()
                } else {
                    val helperOldVersion = MaterialCenterParseHelperOldVersion(
                        ctx = container.context,
                        rootView = container,
                        originDate = extractData,
                        materialData = materialDataList
                    )
                    materialCenterParseHelpersOldVersions.add(helperOldVersion)
                    helperOldVersion.startParseProcess()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 添加物料卡片数据
     * @param extractData 内容
     * @param materialDatas 物料数据列表
     * @param isModifyBackground 是否修改背景
     */
    private fun addCardData(
        extractData: String,
        materialDatas: List<MaterialData>,
        isModifyBackground: Boolean
    ) {
        // Draws a card from cached material data. An empty list hands over to the fetching
        // overload.
        val isHaveOtherEle = when (mAiMessage) {
            is AiAnswerTextMessage -> {
                (mAiMessage as AiAnswerTextMessage).isHaveOtherEle
            }

            is AiTextRealMessage -> {
                (mAiMessage as AiTextRealMessage).isHaveOtherEle
            }

            else -> {
                false
            }
        }
        // Same transparency rule as the fetching overload.
        if (!isModifyBackground && !isHaveOtherEle) {
            llCopy.gone()
            llCopyWithImage.gone()
            vSpace.gone()
            ivReGenerate.gone()
            sllContent.shapeDrawableBuilder
                .setSolidColor(
                    Color.TRANSPARENT
                )
                .intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        }
        val materialContainerView =
            inflater.inflate(
                R.layout.msg_material_container,
                llContent,
                false
            )
        val container =
            materialContainerView.findViewById<LinearLayout>(R.id.ll_container)

        llContent.addView(container)
        if (materialDatas.isEmpty()) {
            addCardData(extractData, isModifyBackground)
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        copyContent = CopyContent(2, "")
        val materialContent = materialDatas[0].materialContent
        // Same helper choice by the "isforEach" marker as after a fetch.
        if (materialContent.contains("isforEach")) {
            // 使用容器内的新 ParseHelper
            val helper = MaterialCenterParseHelper(
                ctx = container.context,
                loadTag = "AiChat",
                rootView = container,
                originData = extractData,
                materialData = materialDatas,
                lifecycleOwner = lifecycleOwner  // 传递生命周期所有者
            )
            materialCenterParseHelpers.add(helper)
            helper.startParseProcess()
        } else {
            val helperOldVersion = MaterialCenterParseHelperOldVersion(
                ctx = container.context,
                rootView = container,
                originDate = extractData,
                materialData = materialDatas
            )
            materialCenterParseHelpersOldVersions.add(helperOldVersion)
            helperOldVersion.startParseProcess()
        }
    }

    /**
     * 批量获取版本详情数据
     */
    private fun getVersionDetailList(
        versionCodes: List<String>,
        onSuccess: (List<MaterialData>) -> Unit,
    ) {
        // Sends the ids on the IO dispatcher. onSuccess runs on the main thread only for a
        // successful result. Failures, parse errors and exceptions thrown inside onSuccess all end
        // in the log.
        val jsonMap = HashMap<String, Any>()
        jsonMap["ids"] = versionCodes
        lifecycleOwner.lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    aiApiService.getVersionDetailList(jsonMap)
                }
                if (!result.isSuccess()) {
                    Log.d(
                        "MaterialCenterParseHelper",
                        "getVersionDetailList message: ${result.message()}"
                    )
                    return@launch
                }
                val type = object : TypeToken<List<MaterialData>>() {}.type
                val materialDataList: List<MaterialData> =
                    GsonUtils.fromJson(GsonUtils.toJson(result.result), type)

                withContext(Dispatchers.Main) {
                    onSuccess(materialDataList)
                }

                Log.d(
                    "MaterialCenterParseHelper",
                    "getVersionDetailList result: $materialDataList"
                )
            } catch (e: Exception) {
                Log.d(
                    "MaterialCenterParseHelper",
                    "getVersionDetailList exception: ${e.message}"
                )
            }
        }
    }


    // 根据工单数据的类型，在消息中生成对应的表单视图
    private fun addFormData(workOrderResponse: WorkOrderResponse) {

        // Draws a form block without storing it. It is used for streamed blocks and for replays of
        // both message types, and it reads per-message state from whichever type is bound.
        if (mAiMessage is AiAnswerTextMessage) {
            (mAiMessage as AiAnswerTextMessage).isHaveOtherEle = true
        } else if (mAiMessage is AiTextRealMessage) {
            (mAiMessage as AiTextRealMessage).isHaveOtherEle = true

        }

        copyContent = CopyContent(2, "")


        when (workOrderResponse.type) {
            // 文件清单
            "wh-file-display" -> {
                // At most 20 files are shown. Tapping posts the file url, which must not be null.
                workOrderResponse.data.take(20).forEach { wh: WorkOrderResponse.WorkOrder ->
                    val msg_form_file_display =
                        inflater.inflate(R.layout.msg_form_file_display, llContent, false)
                    val tvFile = msg_form_file_display.findViewById<TextView>(R.id.tv_name)
                    val tvTime = msg_form_file_display.findViewById<TextView>(R.id.tv_time)
                    tvFile.text = wh.name
                    tvTime.text = "创建时间：${wh.createdTime}"
                    val url = wh.url
                    msg_form_file_display.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClick(url!!))
                    }
                    llContent.addView(msg_form_file_display)
                }


            }
            // 工单表单，咨询工单
            "wh-form-customForm" -> {
                // Numbered from 1 with the brand in parentheses when present. Tapping sends
                // query_content.
                workOrderResponse.data.forEachIndexed { index, wh ->
                    val msg_form_file_custom =
                        inflater.inflate(R.layout.msg_form_custom, llContent, false)
                    val tvName = msg_form_file_custom.findViewById<TextView>(R.id.tv_name)
                    if (!wh.brand_name.isNullOrEmpty()) {
                        tvName.text = "${index + 1}." + wh.name + "(" + wh.brand_name + ")"
                    } else {
                        tvName.text = "${index + 1}." + wh.name
                    }

                    msg_form_file_custom.setOnClickListener {
                        EventBus.getDefault()
                            .post(RecommendQuestionClick(wh.query_content))
                    }
                    llContent.addView(msg_form_file_custom)
                }

            }
            // 进度查询，服务报告获取，仅展示
            "wh-form-status" -> {
                workOrderResponse.data.forEach { wh ->
                    val msg_form_file_status =
                        inflater.inflate(R.layout.msg_form_status, llContent, false)
                    val tvStatus = msg_form_file_status.findViewById<TextView>(R.id.tv_status)
                    val tvEavluate = msg_form_file_status.findViewById<TextView>(R.id.tv_evaluate)
                    val url = wh.url
                    // The token is appended with "&" as in the other status form; getUserInfo must
                    // not return null.
                    val s = "$url&token=${UserInfoUtils.getUserInfo()!!.token}"
                    if (wh.status.contains("已解决")) {
                        tvEavluate.visibility = View.VISIBLE
                        tvEavluate.setOnClickListener {
                            EventBus.getDefault().post(AiUrlClick(s,false))
                        }
                    }

                    // Unlike the finished-message variant, each status line gets a fresh
                    // scheduler.
                    val state = JLatexDrawableScheduler("")
                    val markdown =
                        AiMarkwon.commonInstance().toMarkdown(wh.status) as SpannableStringBuilder
                    state.prepare(markdown)

                    AiMarkwon.commonInstance().setParsedMarkdown(tvStatus, markdown)
                    state.schedule(tvStatus)
                    llContent.addView(msg_form_file_status)
                }


            }
            // 服务报告，订单，服务报告 入口和 订单 入口 一样 wh-form-order
            "wh-form-order" -> {
                // At most 20 orders are shown, with the same badge rule as the finished-message
                // form. Tapping posts the order id.
                workOrderResponse.data.take(20).forEach { wh ->
                    val msg_form_file_order =
                        inflater.inflate(R.layout.msg_form_order, llContent, false)
                    val tvName = msg_form_file_order.findViewById<TextView>(R.id.tv_name)
                    val tvWaitCheck =
                        msg_form_file_order.findViewById<TextView>(R.id.tv_workOrderStatusName_wait)
                    val tvTime = msg_form_file_order.findViewById<TextView>(R.id.tv_time)
                    val tvEavluate = msg_form_file_order.findViewById<TextView>(R.id.tv_evaluate)
                    val tvResolve = msg_form_file_order.findViewById<TextView>(R.id.tv_resolved)
                    val tvProcessing =
                        msg_form_file_order.findViewById<TextView>(R.id.tv_processing)
                    tvName.text = wh.name
                    tvTime.text = "提单时间：${wh.createdTime}"
                    val id = wh.id
                    msg_form_file_order.setOnClickListener {
                        EventBus.getDefault().post(EvaluateClick(id))
                    }
                    if (wh.workOrderStatusName == "待审批") {
                        tvWaitCheck.visibility = View.VISIBLE
                    } else if (wh.workOrderStatusName == "已解决" || wh.workOrderStatusName == "已处理") {
                        tvResolve.visibility = View.VISIBLE
                        tvEavluate.visibility = View.VISIBLE
                    } else if (wh.workOrderStatusName == "处理中") {
                        tvProcessing.visibility = View.VISIBLE
                    }
                    tvWaitCheck.text = wh.workOrderStatusName
                    llContent.addView(msg_form_file_order)
                }

            }
            // 普通列表
            "wh-from-list" -> {

                // Single choice. The first tap on any entry disables the message, marks that index
                // and sends its send_msg_content; later taps return. Empty entries are skipped but
                // keep their index.
                workOrderResponse.data.forEachIndexed { index, wh ->
                    if (wh.send_msg_content.length > 0) {
                        val msg_form_file_list =
                            inflater.inflate(R.layout.msg_form_list, llContent, false)
                        val srlContainer =
                            msg_form_file_list.findViewById<ShapeRelativeLayout>(R.id.srl_container)
                        val tvMsg = msg_form_file_list.findViewById<TextView>(R.id.tv)
                        tvMsg.text = wh.show_content
                        val workOrderSelectedIndexes = if (mAiMessage is AiTextRealMessage) {
                            (mAiMessage as AiTextRealMessage).workOrderSelectedIndexes
                        } else {
                            (mAiMessage as AiAnswerTextMessage).workOrderSelectedIndexes
                        }
                        val builder = srlContainer.shapeDrawableBuilder
                        // Restores the highlight of a choice made before a rebind.
                        if (workOrderSelectedIndexes.contains(index)) {
                            builder.setSolidColor(Color.parseColor("#B4D2FF"))
                        } else {
                            builder.setSolidColor(Color.parseColor("#F6F8FB"))
                        }
                        builder.intoBackground()


                        // 单选：选中后发送该项内容
                        msg_form_file_list.setOnClickListener {
                            if (mAiMessage is AiTextRealMessage) {
                                if ((mAiMessage as AiTextRealMessage).isEnable) {
                                    (mAiMessage as AiTextRealMessage).isEnable = false
                                } else {
                                    return@setOnClickListener
                                }
                            } else if (mAiMessage is AiAnswerTextMessage) {
                                if ((mAiMessage as AiAnswerTextMessage).isEnable) {
                                    (mAiMessage as AiAnswerTextMessage).isEnable = false
                                } else {
                                    return@setOnClickListener
                                }
                            }
                            workOrderSelectedIndexes.add(index)
                            val selectedBuilder = srlContainer.shapeDrawableBuilder
                            selectedBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
                            selectedBuilder.intoBackground()
                            EventBus.getDefault()
                                .post(RecommendQuestionClick(wh.send_msg_content))
                        }


                        llContent.addView(msg_form_file_list)
                    }


                }
            }
            // 输入框
            "wh-form-complex-input" -> {
                // Complex input form, as in the finished-message variant. A remote_dropdown field
                // restores brandName and posts EditTextStatusChange on tap, and an editable field
                // stores its text under its default value.
                val editTextList = ArrayList<View>()
                workOrderResponse.data.forEachIndexed { index, wh ->
                    val msg_form_file_input: View

                    if (wh.type == "remote_dropdown") {
                        msg_form_file_input =
                            inflater.inflate(R.layout.msg_form_tv, llContent, false)
                        val et = msg_form_file_input.findViewById<TextView>(R.id.tv_et)
                        et.hint = wh.default ?: ""
                        et.tag = wh.remote_url

                        if (mAiMessage is AiTextRealMessage) {
                            if ((mAiMessage as AiTextRealMessage).inputData["brandName"] != null) {
                                et.text =
                                    (mAiMessage as AiTextRealMessage).inputData["brandName"]
                            }
                            et.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            if ((mAiMessage as AiAnswerTextMessage).inputData["brandName"] != null) {
                                et.text =
                                    (mAiMessage as AiAnswerTextMessage).inputData["brandName"]
                            }
                            et.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                        }

                        et.setOnClickListener {
                            EventBus.getDefault()
                                .post(EditTextStatusChange(position, wh.remote_url!!, et))
                        }
                        editTextList.add(et)
                        needRefreshStateView.add(et)
                    } else {
                        msg_form_file_input =
                            inflater.inflate(R.layout.msg_form_input, llContent, false)
                        val et = msg_form_file_input.findViewById<EditText>(R.id.tv_et)
                        et.hint = wh.default ?: ""
                        et.tag = wh.remote_url
                        if (mAiMessage is AiTextRealMessage) {
                            if ((mAiMessage as AiTextRealMessage).inputData["请输入公司名称"] != null) {
                                et.setText((mAiMessage as AiTextRealMessage).inputData["请输入公司名称"])
                            }
                            et.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            if ((mAiMessage as AiAnswerTextMessage).inputData["请输入公司名称"] != null) {
                                et.setText((mAiMessage as AiAnswerTextMessage).inputData["请输入公司名称"])
                            }
                            et.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                        }
                        et.addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {

                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {

                            }

                            override fun afterTextChanged(s: Editable?) {
                                setInputData(wh.default!!, s.toString())
                            }
                        })
                        editTextList.add(et)
                    }
                    llContent.addView(msg_form_file_input)

                }
                val msg_form_confirm_button =
                    inflater.inflate(R.layout.msg_form_confirm, llContent, false)
                msg_form_confirm_button.findViewById<TextView>(R.id.tv_confirm)
                    .let {
                        if (mAiMessage is AiTextRealMessage) {
                            it.isEnabled = (mAiMessage as AiTextRealMessage).isEnable
                        } else if (mAiMessage is AiAnswerTextMessage) {
                            it.isEnabled = (mAiMessage as AiAnswerTextMessage).isEnable
                        }
                        it.setOnClickListener {
                            // Confirm walks the fields in order and posts one
                            // RecommendQuestionClick (with false) per filled field, disabling that
                            // field. A dropdown text must contain "(": the text between the first
                            // "(" and the last character is appended to the tag, so tag "q:" and
                            // "Acme(42)" send "q:42". An editable field sends tag plus text. Empty
                            // fields show a toast, and exceptions are swallowed per field.
                            editTextList.forEach { et ->
                                try {
                                    if (et !is EditText) {
                                        et as TextView
                                        val s = et.text.toString().trim()
                                        if (!s.isNullOrEmpty()) {
                                            val position = s.indexOf("(")
                                            // 取括号中的编号
                                            if (position != -1) {
                                                val s1 = s.substring(
                                                    position + 1,
                                                    s.length - 1
                                                )
                                                val s2 = "${et.tag}$s1"
                                                val blankIndex = editTextList.indexOf(et)
                                                editTextList[blankIndex].isEnabled =
                                                    false

                                                EventBus.getDefault()
                                                    .post(
                                                        RecommendQuestionClick(
                                                            s2,
                                                            false
                                                        )
                                                    )
                                            } else {
                                                ToastUtils.showShort(itemView.context.getString(R.string.company_not_null))
                                            }
                                        } else {
                                            ToastUtils.showShort(itemView.context.getString(R.string.company_filter_no_input))
                                        }
                                    } else {
                                        val s = et.text.toString().trim()
                                        if (!s.isNullOrEmpty()) {
                                            val s2 = "${et.tag}$s"
                                            val blankIndex = editTextList.indexOf(et)
                                            editTextList[blankIndex].isEnabled =
                                                false
                                            EventBus.getDefault()
                                                .post(
                                                    RecommendQuestionClick(
                                                        s2,
                                                        false
                                                    )
                                                )
                                        } else {
                                            ToastUtils.showShort(itemView.context.getString(R.string.company_filter_no_input))
                                        }
                                    }

                                } catch (e: Exception) {
                                }
                            }
                        }
                    }

                llContent.addView(msg_form_confirm_button)

            }
            "wh-form" -> {
                workOrderResponse.data.forEach { wh ->
                    val msg_form_wh =
                        inflater.inflate(R.layout.msg_form_wh_form, llContent, false)
                    val imageView = msg_form_wh.findViewById<ImageView>(R.id.imageView)
                    val url = wh.url
                    val s = "$url&token=${UserInfoUtils.getUserInfo()!!.token}"
                    val imageUrl = wh.imageUrl
                    // The form image is loaded with Glide; tapping it opens the URL with the token
                    // appended.
                    Glide.with(imageView.context).load(imageUrl).into(imageView)
                    imageView.setOnClickListener {
                        EventBus.getDefault().post(AiUrlClick(s,false))
                    }
                    llContent.addView(msg_form_wh)
                }

            }
            "wh-select-multiple" -> {
                val msg_form_list_multiple =
                    inflater.inflate(R.layout.msg_form_list_multiple, llContent, false)
                val llMultipleContainer =
                    msg_form_list_multiple.findViewById<LinearLayout>(R.id.ll_container)
                val tvSelectedOk =
                    msg_form_list_multiple.findViewById<TextView>(R.id.tv_selectOk)
                // The confirm label is translated.
                tvSelectedOk.text = translate("我选好了")

                workOrderResponse.data.forEachIndexed { index, wh ->
                    if (wh.send_msg_content.length > 0) {
                        val msg_form_list_multiple_item =
                            inflater.inflate(
                                R.layout.msg_form_list_multiple_item,
                                llMultipleContainer,
                                false
                            )
                        val srlContainer =
                            msg_form_list_multiple_item.findViewById<ShapeRelativeLayout>(R.id.srl_container)
                        val tvMsg = msg_form_list_multiple_item.findViewById<TextView>(R.id.tv)
                        tvMsg.text = wh.show_content
                        val workOrderSelectedIndexes = if (mAiMessage is AiTextRealMessage) {
                            (mAiMessage as AiTextRealMessage).workOrderSelectedIndexes
                        } else {
                            (mAiMessage as AiAnswerTextMessage).workOrderSelectedIndexes

                        }
                        val builder = srlContainer.shapeDrawableBuilder
                        if (workOrderSelectedIndexes.contains(index)) {
                            builder.setSolidColor(Color.parseColor("#B4D2FF"))
                        } else {
                            builder.setSolidColor(Color.parseColor("#F6F8FB"))
                        }
                        builder.intoBackground()

                        // Toggling is ignored once the message is disabled; otherwise it flips the
                        // index, recolors the row and writes isSelected.
                        msg_form_list_multiple_item.setOnClickListener {
                            if (mAiMessage is AiTextRealMessage) {
                                if (!(mAiMessage as AiTextRealMessage).isEnable) {
                                    return@setOnClickListener
                                }
                            } else if (mAiMessage is AiAnswerTextMessage) {
                                if (!(mAiMessage as AiAnswerTextMessage).isEnable) {
                                    return@setOnClickListener
                                }
                            }
                            if (workOrderSelectedIndexes.contains(index)) {
                                workOrderSelectedIndexes.remove(index)
                            } else {
                                workOrderSelectedIndexes.add(index)
                            }
                            val itemBuilder = srlContainer.shapeDrawableBuilder
                            if (workOrderSelectedIndexes.contains(index)) {
                                itemBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
                            } else {
                                itemBuilder.setSolidColor(Color.parseColor("#F6F8FB"))
                            }
                            itemBuilder.intoBackground()
                            wh.isSelected = workOrderSelectedIndexes.contains(index)
                        }

                        // Confirm works once per message. Selected send_msg_content values are
                        // joined in data order with no separator.
                        tvSelectedOk.setOnClickListener {
                            if (mAiMessage is AiTextRealMessage) {
                                if ((mAiMessage as AiTextRealMessage).isEnable) {
                                    (mAiMessage as AiTextRealMessage).isEnable = false
                                } else {
                                    return@setOnClickListener
                                }
                            } else if (mAiMessage is AiAnswerTextMessage) {
                                if ((mAiMessage as AiAnswerTextMessage).isEnable) {
                                    (mAiMessage as AiAnswerTextMessage).isEnable = false
                                } else {
                                    return@setOnClickListener
                                }
                            }
                            var content = ""
                            workOrderResponse.data.forEach {
                                if (it.isSelected) {
                                    content += it.send_msg_content
                                }
                            }
                            EventBus.getDefault()
                                .post(RecommendQuestionClick(content))
                        }

                        llMultipleContainer.addView(msg_form_list_multiple_item)

                    }

                }


                llContent.addView(msg_form_list_multiple)

            }

        }

    }


    // Builds the form text to send; shows a toast and returns "" when a required field is missing.
    private fun getInputDataString(): String {
        val builder = StringBuilder()
        val mAiMessage = mAiMessage
        if (mAiMessage is AiAnswerTextMessage){
            if (!mAiMessage.inputData.containsKey("brandName")){
                ToastUtils.showShort("请选择品牌")
                return ""
            }
            if (!mAiMessage.inputData.containsKey("请输入公司名称")){
                ToastUtils.showShort("请输入公司名称")
                return ""
            }
            if (mAiMessage.inputData["brandId"]!="-1"){
                builder.append("品牌ID："+mAiMessage.inputData["brandId"]+"，")
            }
            builder.append("品牌名称："+mAiMessage.inputData["brandName"]+"，")
            builder.append("公司名称："+mAiMessage.inputData["请输入公司名称"])
        }else if (mAiMessage is AiTextRealMessage){
            if (!mAiMessage.inputData.containsKey("brandName")){
                ToastUtils.showShort("请选择品牌")
                return ""
            }
            if (!mAiMessage.inputData.containsKey("请输入公司名称")){
                ToastUtils.showShort("请输入公司名称")
                return ""
            }
            if (mAiMessage.inputData["brandId"]!="-1"){
                builder.append("品牌ID："+mAiMessage.inputData["brandId"]+"，")
            }
            builder.append("品牌名称："+mAiMessage.inputData["brandName"]+"，")
            builder.append("公司名称："+mAiMessage.inputData["请输入公司名称"])
        }

        return builder.toString()
    }

    /**
     * Writes a field value into inputData of whichever message type is bound. Any other type is
     * ignored.
     */
    private fun setInputData(key:String, content:String){
        val mAiMessage = mAiMessage
        if (mAiMessage is AiAnswerTextMessage){
            mAiMessage.inputData[key] = content
        }else if (mAiMessage is AiTextRealMessage){
            mAiMessage.inputData[key] = content
        }
    }

    companion object {
        // Submits the form once, then disables the message and its input views.
        @JvmStatic
        private fun submitFormClick(item:AiAnswerMessageItem2,
                                    tvSubmitData:TextView,
                                    children: ArrayList<View>,
                                    view: View){

            item.llContent.clearFocus()
            val inputData = item.getInputDataString()
            if (inputData.isNotEmpty()){
                val mAiMessage = item.mAiMessage
                if (mAiMessage is AiTextRealMessage){
                    mAiMessage.isEnable = false
                    tvSubmitData.isEnabled = false
                    for (child in children){
                        child.isEnabled = false
                    }
                }else if(mAiMessage is AiAnswerTextMessage){
                    mAiMessage.isEnable = false
                    tvSubmitData.isEnabled = false
                    for (child in children){
                        child.isEnabled = false
                    }
                }
                EventBus.getDefault().post(
                    RecommendQuestionClick(
                        inputData))
            }
        }

        // Toggles the selection of a work order while the message is still enabled.
        @JvmStatic
        private fun workOrderSelectClick(item:AiAnswerMessageItem2,
                                         layout: ShapeRelativeLayout,
                                         selectedIndex: HashSet<Int>,
                                         index: Int
        ){
            val mAiMessage = item.mAiMessage
            if (mAiMessage is AiTextRealMessage){
               if (!mAiMessage.isEnable){
                   return
               }
            }else if(mAiMessage is AiAnswerTextMessage){
               if (!mAiMessage.isEnable){
                   return
               }
            }
            val shapeDrawableBuilder = layout.shapeDrawableBuilder
            if (selectedIndex.contains(index)){
                selectedIndex.remove(index)
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#F6F8FB"))
            }else{
                selectedIndex.add(index)
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
            }
            shapeDrawableBuilder.intoBackground()
        }

        // Selects a single work order, disables the message and sends the work order's message.
        @JvmStatic
        private fun workOrderItemClick(item:AiAnswerMessageItem2,
                                       selectedIndices: HashSet<Int>,
                                       index: Int,
                                       shapeRelativeLayout: ShapeRelativeLayout,
                                       workOrder: WorkOrderResponse.WorkOrder
        ){
            val mAiMessage = item.mAiMessage
            if (mAiMessage is AiTextRealMessage){
               if (!mAiMessage.isEnable){
                   return
               }
                mAiMessage.isEnable = false
            }else if(mAiMessage is AiAnswerTextMessage){
               if (!mAiMessage.isEnable){
                  return
               }
                mAiMessage.isEnable = false
            }
            selectedIndices.add(index)
            val shapeDrawableBuilder = shapeRelativeLayout.shapeDrawableBuilder
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#B4D2FF"))
            shapeDrawableBuilder.intoBackground()

            EventBus.getDefault().post(
                RecommendQuestionClick(
                    workOrder.send_msg_content))
        }
    }


    private fun updateTextViewWithMarkdown(
        newDataParam: String,
        allData: String,
        isForceUpdate: Boolean = false
    ) {
        // Redraws the streaming text that follows the last non-text block, changing only what
        // differs from the previous render. It splits the text into parts, compares them with
        // preParts, redraws the changed trailing part in lastTextMessageView and appends the rest.
        // preParts is then replaced with the full part list for the next comparison.
        var newData = newDataParam
        Log.i("updateTextViewWithMarkdown", "newData $newData")
        // 末尾是表格或公式时，500ms 内的更新先缓存
        if (lastPartIsTable || lastPartIsMath) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - preHandleTableStringTime < 500 && !isForceUpdate) {
                preNewData += newData
                Log.i("updateTextViewWithMarkdown", "小于500 return")
                return
            }
            preHandleTableStringTime = currentTime
            preNewData = ""
        }
        // A text view left from the bind, or from before a block, is removed with its wrapper,
        // since the whole trailing text is drawn again below.
        if (preParts.isEmpty() && lastTextMessageView != null) {
            Log.i("updateTextViewWithMarkdown", "remove init textview")
            llContent.removeView((lastTextMessageView!!.parent as View))
            // The removed view no longer shows the answer, so it leaves the copy and background sets.
            plainTextViews.remove(lastTextMessageView!!)
            textDataView.remove(lastTextMessageView!!)
        }
        Log.i("updateTextViewWithMarkdown", "whBlockIndex $whBlockIndex")
        // The text after the whBlockIndex-th block is taken from allData, so chunks dropped by the
        // throttle come back.
        val removeBeforeLastBackticks =
            MarkdownParser.removeBeforeLastBackticks(allData, whBlockIndex)
        Log.i("updateTextViewWithMarkdown", "removeBeforeLastBackticks $removeBeforeLastBackticks")
        if (removeBeforeLastBackticks.trim().isNotEmpty()) {
            newData = removeBeforeLastBackticks
        }
        // Tables that hold images need the table instance of AiMarkwon.
        val markwon = if (MarkdownParser.containsImageInTable(newData)) {
            AiMarkwon.tableInstance()
        } else {
            AiMarkwon.commonInstance()
        }
        val split =
            MarkdownParser.removeNewlinesInLatexFormula(newData).replace("- ![", "![").split("\n")
                .toMutableList()
        Log.i("updateTextViewWithMarkdown", "split ${GsonUtils.toJson(split)}")

        // Every line but the last gets formula conversion and its newline; the last, possibly
        // incomplete, line is left as it is.
        for (i in 0 until split.size - 1) {
            split[i] = MarkdownParser.convertToMarkwonSupportedFormula(split[i]) + "\n"
        }
        // 最后一行不做公式转换
        Log.i("updateTextViewWithMarkdown", "add n ${GsonUtils.toJson(split)}")
        // 这里再对split进行处理,处理连续的表格行
        val mdDataParts = mutableListOf<String>()
        val tabeStrList = mutableListOf<String>()
        var isInTable = false
        // Same table grouping as addTextData. Closing a table clears lastPartIsTable, and a table
        // left open at the end sets it.
        for (strPart in split) {
            val trimPart = strPart.trim()
            if (trimPart.startsWith("|")) {
                // 这个是表格
                tabeStrList.add(strPart)
                isInTable = true
                continue
            }
            if (isInTable && (trimPart.isEmpty())) {
                // 结束
                lastPartIsTable = false
                mdDataParts.add(tabeStrList.joinToString(""))
                // 这个地方最后要添加一个空
                mdDataParts.add(strPart)
                tabeStrList.clear()
                isInTable = false
                continue
            }
            if (isInTable) {
                tabeStrList.add(strPart)
            } else {
                // 处理图片行首的空格
                if (trimPart.startsWith("![") && !strPart.startsWith("![")) {
                    val firstNonSpaceIndex = strPart.indexOfFirst { it != ' ' }
                    mdDataParts.add(if (firstNonSpaceIndex < 0) "" else strPart.substring(firstNonSpaceIndex))
                } else {
                    mdDataParts.add(strPart)
                }
            }
        }
        if (isInTable) {
            // 剩下的表格数据
            lastPartIsTable = true
            mdDataParts.add(tabeStrList.joinToString(""))
            tabeStrList.clear()
        }

        Log.i("updateTextViewWithMarkdown", "mdDataParts ${GsonUtils.toJson(mdDataParts)}")

        val processed = MarkdownParser.processStringCollection(mdDataParts)
        Log.i("updateTextViewWithMarkdown", "processStringCollection ${GsonUtils.toJson(processed)}")
        // With no parts, nothing is drawn and preParts stays as it was.
        if (processed.isEmpty()) {
            return
        }
        lastPartIsMath = MarkdownParser.containsMathFormula(processed.last())
        Log.i("updateTextViewWithMarkdown", "lastPartIsMath $lastPartIsMath");
        val localPreParts = processed.toMutableList()
        // The first render after a reset adds every part.
        if (preParts.isEmpty()) {
            Log.i("updateTextViewWithMarkdown", "全部添加")
            // 第一次添加全部
            processed.forEach {
                addTextData(it)
            }
        } else {
            // Compares part preParts.size - 1 of the new list with the previous last part.
            // Example: preParts ["a\n", "b"] and new parts ["a\n", "bc", "d"] compare "bc" with
            // "b". Because they differ, "bc" is redrawn into lastTextMessageView and "d" is added
            // as a new view. When they are equal, only the parts after it are added.
            val thisFirstPart = processed[preParts.size - 1]
            val preLastPart = preParts.last()
            val haveDataChanged = thisFirstPart.trimStart() != preLastPart.trimStart()
            Log.i("updateTextViewWithMarkdown", "thisFirstPart：$thisFirstPart  preLastPart：$preLastPart")
            if (haveDataChanged) {
                MarkdownParser.removeHeadElements(processed, preParts.size - 1)
                Log.i("updateTextViewWithMarkdown", "removeHeadElements ${GsonUtils.toJson(processed)}")
            } else {
                MarkdownParser.removeHeadElements(processed, preParts.size)
                Log.i("updateTextViewWithMarkdown", "removeAllElements ${GsonUtils.toJson(processed)}")
            }

            if (haveDataChanged) {
                Log.i("updateTextViewWithMarkdown", "更新旧的")
                val markdown = markwon.toMarkdown(thisFirstPart.trimStart().replace("- ![", "!["))
                // 上一次是图片
                if (thisFirstPart.trimStart().startsWith("- ![")) {
                    if (lastTextMessageView != null) {
                        textDataView.remove(lastTextMessageView!!)
                        plainTextViews.remove(lastTextMessageView!!)
                    }
                }
                // The changed part is redrawn in place, and a table view's stored copy markdown is
                // replaced with the new table text.
                markwon.setParsedMarkdown(lastTextMessageView!!, markdown)
                if (plainTextViews.containsKey(lastTextMessageView!!)) {
                    plainTextViews[lastTextMessageView!!] = tableMarkdown(thisFirstPart)
                }
                processed.removeAt(0)
            }
            Log.i("updateTextViewWithMarkdown", "添加新的")
            // 其他新加
            processed.forEach {
                addTextData(it)
            }
        }
        // Keeps the whole processed list, not the trimmed remainder, for the next comparison.
        preParts = localPreParts

        // Any "![" or "|" anywhere in the answer so far marks it as non-plain-text. Otherwise a
        // type 0 or unset classification takes the newest view's text.
        if (allData.contains("![") || allData.contains("|")) {
            copyContent = CopyContent(2, "")
        } else {
            if (copyContent == null || copyContent!!.type == 0) {
                val text = lastTextMessageView!!.text.toString().trim()
                copyContent = CopyContent(0, text)
            }
        }
    }

    private fun updateTextViewWithMarkdown(allData: String) {
        Log.i("updateTextViewWithMarkdown2", "allData $allData")

        val split = MarkdownParser.removeNewlinesInLatexFormula(allData).replace("- ![", "![").split("\n").toMutableList()
        Log.i("updateTextViewWithMarkdown2", "split ${GsonUtils.toJson(split)}")

        for (i in 0 until split.size - 1) {
            split[i] = MarkdownParser.convertToMarkwonSupportedFormula(split[i]) + "\n"
        }
        // 最后一行不做公式转换
        Log.i("updateTextViewWithMarkdown2", "add n ${GsonUtils.toJson(split)}")
        // 这里再对split进行处理,处理连续的表格行
        val mdDataParts = mutableListOf<String>()
        val tabeStrList = mutableListOf<String>()
        var isInTable = false
        for (strPart in split) {
            val trimPart = strPart.trim()
            if (trimPart.startsWith("|")) {
                // 这个是表格
                tabeStrList.add(strPart)
                isInTable = true
                continue
            }
            if (isInTable && (trimPart.isEmpty())) {
                // 结束
                mdDataParts.add(tabeStrList.joinToString(""))
                // 这个地方最后要添加一个空
                mdDataParts.add(strPart)
                tabeStrList.clear()
                isInTable = false
                continue
            }
            if (isInTable) {
                tabeStrList.add(strPart)
            } else {
                // 处理图片行首的空格
                if (trimPart.startsWith("![") && !strPart.startsWith("![")) {
                    val firstNonSpaceIndex = strPart.indexOfFirst { it != ' ' }
                    mdDataParts.add(if (firstNonSpaceIndex < 0) "" else strPart.substring(firstNonSpaceIndex))
                } else {
                    mdDataParts.add(strPart)
                }
            }
        }
        if (isInTable) {
            // 剩下的表格数据
            mdDataParts.add(tabeStrList.joinToString(""))
            tabeStrList.clear()
        }

        Log.i("updateTextViewWithMarkdown2", "mdDataParts ${GsonUtils.toJson(mdDataParts)}")

        val processed = MarkdownParser.processStringCollection(mdDataParts)
        Log.i("updateTextViewWithMarkdown2", "processStringCollection ${GsonUtils.toJson(processed)}")
        if (processed.isEmpty()) {
            return
        }
        Log.i("updateTextViewWithMarkdown2", "全部添加")
        // 添加全部
        processed.forEach {
            addTextData(it)
        }
    }

    /**
     * Appends one text part as its own view and makes it lastTextMessageView. Table, image or
     * formula parts mark copy type 2 and get no text background. Other parts join textDataView,
     * and isRefresh styles them immediately. The scheduler is prepared on the spanned text before
     * it is set on the view, and scheduled after.
     */
    private fun addTextData(extractData: String, isRefresh: Boolean = false) {
        // Text counts as another element, which keeps the bubble for answers that also contain
        // cards.
        if (mAiMessage is AiAnswerTextMessage) {
            (mAiMessage as AiAnswerTextMessage).isHaveOtherEle = true
        } else if (mAiMessage is AiTextRealMessage) {
            (mAiMessage as AiTextRealMessage).isHaveOtherEle = true
        }
        Log.i("updateTextViewWithMarkdown", "addTextData $extractData")
        val textContentView: View
        textContentView = this.inflater.inflate(R.layout.msg_text, this.llContent, false)
        lastTextMessageView = textContentView.findViewById<ShapeTextView>(R.id.tv_content)
        val tv = lastTextMessageView!!
        if (MarkdownParser.isTableOrImageOrMath(extractData)) {
            copyContent = CopyContent(2, "")
        } else {
            textDataView.add(tv)
            if (isRefresh) {
                setTextBg(tv)
            }
        }
        // Every part but an image is copied: text and math as shown, a table as its markdown.
        if (!extractData.trimStart().startsWith("![")) {
            // 不含图片的文本
            plainTextViews[tv] = tableMarkdown(extractData)
        }
        lastScheduler = JLatexDrawableScheduler("")
        val markwon = if (MarkdownParser.containsImageInTable(extractData)) {
            AiMarkwon.tableInstance()
        } else {
            AiMarkwon.commonInstance()
        }
        val markdown = markwon.toMarkdown(extractData)
        lastScheduler!!.prepare(markdown as SpannableStringBuilder)
        markwon.setParsedMarkdown(tv, markdown)
        lastScheduler!!.schedule(tv)
        llContent.addView(textContentView)
        // Plain parts keep the classification at type 0 with the newest view's text.
        if (copyContent == null || copyContent!!.type == 0) {
            val text = tv.text.toString().trim()
            copyContent = CopyContent(0, text)
        }
    }

    /** The markdown of a table part, null for any other part. */
    private fun tableMarkdown(part: String): String? = part.trim().takeIf { it.startsWith("|") }

    /**
     * Marks the message as having other elements. Then, only for a material answer, it gives the
     * text its own grey rounded box with 15/10dp padding and 5dp vertical margins. For other
     * answers the view is left as inflated.
     */
    private fun setTextBg(tv: ShapeTextView?) {
        if (tv != null) {
            val haveAttachment: Boolean = when (mAiMessage) {
                is AiAnswerTextMessage -> {
                    (mAiMessage as AiAnswerTextMessage).isHaveOtherEle = true
                    (mAiMessage as AiAnswerTextMessage).isMaterial
                }

                is AiTextRealMessage -> {
                    (mAiMessage as AiTextRealMessage).isHaveOtherEle = true
                    (mAiMessage as AiTextRealMessage).isMaterial
                }

                else -> {
                    false
                }
            }
            if (haveAttachment) {
                tv.setPadding(
                    ConvertUtils.dp2px(15f),
                    ConvertUtils.dp2px(10f),
                    ConvertUtils.dp2px(15f),
                    ConvertUtils.dp2px(10f)
                )
                val params = tv.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(
                    0,
                    ConvertUtils.dp2px(5f),
                    0,
                    ConvertUtils.dp2px(5f)
                )
                tv.layoutParams = params
                val shapeDrawableBuilder = tv.shapeDrawableBuilder
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#F6F8FB"))
                shapeDrawableBuilder.setRadius(ConvertUtils.dp2px(8f))
                shapeDrawableBuilder.intoBackground()
            }
        }
    }

    private fun containsImage(markdown: String): Boolean {
        val imageRegex = Pattern.compile(
            "!\\[.*?\\]\\((http[s]?://[^)\\s]+)\\)",
            Pattern.CASE_INSENSITIVE
        )
        val matcher = imageRegex.matcher(markdown)
        return matcher.find()
    }

    /**
     * Adds at most one placeholder, at the current end of llContent.
     */
    private fun addImagePlaceHolder() {
        if (imagePlaceholderView == null) {
            imagePlaceholderView =
                inflater.inflate(R.layout.msg_image_placeholder, llContent, false)
            llContent.addView(imagePlaceholderView)
        }
    }

    /**
     * Only for streamed messages whose content has no "|---" table separator; content must not be
     * null.
     */
    fun notifyAddImagePlaceholder() {
        if (mAiMessage is AiTextRealMessage) {
            val content = (mAiMessage as AiTextRealMessage).content
            if (!content!!.contains("|---")) {
                // 不含表格
                addImagePlaceHolder()
            }
        }
    }


    /**
     * Removes the placeholder, if any, and allows a later one to be added again.
     */
    fun notifyRemoveImagePlaceholder() {
        imagePlaceholderView?.let {
            llContent.removeView(it)
            imagePlaceholderView = null
        }
    }

    /**
     * Creates the reasoning panel and records its views in the fields. Refresh mode shows the
     * finished header and restores the collapsed state the user chose. Streaming mode shows the
     * running header with an endless 1 s rotation. The header click toggles the steps, rotates the
     * arrow to 180 when open and 360 when closed, stores the choice, keeps the item at the same
     * offset and posts ResetAiChatStackFromEnd.
     */
    private fun addReasoningView(isRefresh: Boolean) {
        var hideReasonStep = false
        if (mAiMessage is AiAnswerTextMessage) {
            (mAiMessage as AiAnswerTextMessage).setHaveOtherEle(true)
            hideReasonStep = (mAiMessage as AiAnswerTextMessage).isHideReasonStep
        } else if (mAiMessage is AiTextRealMessage) {
            (mAiMessage as AiTextRealMessage).setHaveOtherEle(true)
            hideReasonStep = (mAiMessage as AiTextRealMessage).isHideReasonStep
        }
        val reasoningView =
            inflater.inflate(R.layout.msg_reasoning, llContent, false)
        llReasonStep = reasoningView.findViewById(R.id.ll_reasonStep)
        llReasonLoading = reasoningView.findViewById(R.id.ll_reasonLoading)
        ivReasonLoading = reasoningView.findViewById(R.id.iv_reasonLoading)
        tvReasoningTitle = reasoningView.findViewById(R.id.tv_reasoningTitle)
        tvReasoningTitleDone = reasoningView.findViewById(R.id.tv_reasoningTitleDone)
        ivReasoning = reasoningView.findViewById(R.id.iv_reasoning)
        tvReasoningTitle!!.text = "正在思考...".translate()
        tvReasoningTitleDone!!.text = "思考完成".translate()
        val ivArrow = reasoningView.findViewById<ImageView>(R.id.iv_arrow)
        llExpand = reasoningView.findViewById(R.id.ll_expand)
        if (isRefresh) {
            hideReasonLoading()
            // A user's earlier collapse is restored on rebind, and the list is told to change its
            // stack-from-end behavior.
            if (hideReasonStep && llReasonStep!!.visibility == View.VISIBLE) {
                llReasonStep?.gone()
                ivArrow.rotation = 360f
                EventBus.getDefault().post(ResetAiChatStackFromEnd(true))
            }
        } else {
            ivReasoning?.setImageResource(R.drawable.icon_reasoning2)
            tvReasoningTitleDone?.gone()
            tvReasoningTitle?.visible()
            reasonLoadingAnimator?.cancel()
            reasonLoadingAnimator = ObjectAnimator.ofFloat(ivReasonLoading!!, "rotation", 0f, 360f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                start()
            }
        }
        llExpand?.setOnClickListener {
            val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
            val messageItemView = layoutManager.findViewByPosition(position)
            // The item must be on screen: its top is read so that scrollToPositionWithOffset can
            // keep it in the same place after the height changes.
            val scrollOffset = messageItemView!!.top
            if (llReasonStep!!.visibility == View.VISIBLE) {
                ObjectAnimator.ofFloat(ivArrow, "rotation", ivArrow.rotation, 360f).apply {
                    duration = 350L
                    start()
                }
                llReasonStep?.gone()
            } else if (llReasonStep!!.visibility == View.GONE) {
                ObjectAnimator.ofFloat(ivArrow, "rotation", ivArrow.rotation, 180f).apply {
                    duration = 350L
                    start()
                }
                llReasonStep?.visible()
            }
            // Stores the choice on the message, so a rebind restores it.
            if (mAiMessage is AiAnswerTextMessage) {
                (mAiMessage as AiAnswerTextMessage).isHideReasonStep =
                    llReasonStep!!.visibility == View.GONE
            } else if (mAiMessage is AiTextRealMessage) {
                (mAiMessage as AiTextRealMessage).isHideReasonStep =
                    llReasonStep!!.visibility == View.GONE
            }

            // Keep the message at the same on-screen offset after the step panel toggles
            layoutManager.scrollToPositionWithOffset(position, scrollOffset)
            EventBus.getDefault()
                .post(ResetAiChatStackFromEnd(llReasonStep!!.visibility == View.GONE))
        }
        llContent.addView(reasoningView)
    }

    /**
     * Draws the newest reasoning entry. An entry with a non-empty event other than AGENT_REASONING
     * gets its own step view with colored text and optional keyword chips. Plain reasoning writes
     * into the shared tvReasoning and replaces its text with the entry's content.
     */
    private fun refreshReason(reasonDatas: ArrayList<AiMessageRealData>) {
        val data = reasonDatas.last()
        val isOPenAi = data.event?.isNotEmpty() == true && data.event != ReasonType.AGENT_REASONING.reasonType
        // Steps with their own event each get a new view; plain reasoning reuses one view
        if (isOPenAi) {
            tvReasoning = null
        }
        var stepTextView: TextView? = null
        var rvSearchKeywords: RecyclerView? = null
        if (tvReasoning == null) {
            val view = inflater.inflate(
                R.layout.item_reason_step,
                llReasonStep,
                false
            )
            stepTextView = view.findViewById<TextView>(R.id.tv_reasoning)
            if (!isOPenAi) {
                tvReasoning = stepTextView
            }
            rvSearchKeywords = view.findViewById<RecyclerView>(R.id.rv_keywords)
            llReasonStep?.addView(view)
        }
        if (!isOPenAi) {
            // LaTeX line breaks are removed and formulas converted before rendering.
            val markdownWithStyles = MarkdownParser.removeNewlinesInLatexFormula(data.content)
            val markdown = MarkdownParser.convertToMarkwonSupportedFormula(markdownWithStyles)
            val markwon = AiMarkwon.commonInstance()
            val spanned = markwon.toMarkdown(markdown)
            markwon.setParsedMarkdown(tvReasoning!!, spanned)
        } else {
            setFormattedText(stepTextView!!, data.content)
            // Keywords are laid out as wrapping chips with 10dp spacing; the list stays hidden
            // when there are none.
            if (data.search_keywords.isNotEmpty()) {
                rvSearchKeywords?.visible()
                rvSearchKeywords?.layoutManager =
                    FlexboxLayoutManager(llContent.context)
                val adapter = AiKeywordsAdapter(data.search_keywords)
                rvSearchKeywords?.adapter = adapter
                rvSearchKeywords?.addItemDecoration(
                    SpacingItemDecoration(
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(10f)
                    )
                )
            }
        }
    }

    /**
     * Writes reasoning text that has no step entries into the shared view, creating the view on
     * first use.
     */
    fun refreshReasonForNoStep(reasoningText: String) {
        if (tvReasoning == null) {
            val view = inflater.inflate(
                R.layout.item_reason_step,
                llReasonStep,
                false
            )
            tvReasoning = view.findViewById<TextView>(R.id.tv_reasoning)
            llReasonStep?.addView(view)
        }
        val markdownWithStyles =
            MarkdownParser.removeNewlinesInLatexFormula(reasoningText)
        val markdown = MarkdownParser.convertToMarkwonSupportedFormula(markdownWithStyles)
        val markwon = AiMarkwon.commonInstance()
        val spanned = markwon.toMarkdown(markdown)
        markwon.setParsedMarkdown(tvReasoning!!, spanned)
    }

    /**
     * One new step view per stored entry, with the same rendering rules as refreshReason. Nothing
     * is reused between entries.
     */
    private fun refreshReasonAll(reasonDatas: ArrayList<AiMessageRealData>) {
        for (reasonData in reasonDatas) {
            val isOPenAi =
                reasonData.event?.isNotEmpty() == true && reasonData.event != ReasonType.AGENT_REASONING.reasonType
            val view = inflater.inflate(
                R.layout.item_reason_step,
                llReasonStep,
                false
            )
            val tvReasoning = view.findViewById<TextView>(R.id.tv_reasoning)
            val rvSearchKeywords = view.findViewById<RecyclerView>(R.id.rv_keywords)
            llReasonStep?.addView(view)
            if (!isOPenAi) {
                val markdownWithStyles =
                    MarkdownParser.removeNewlinesInLatexFormula(reasonData.content)
                val markdown =
                    MarkdownParser.convertToMarkwonSupportedFormula(markdownWithStyles)
                val markwon = AiMarkwon.commonInstance()
                val spanned = markwon.toMarkdown(markdown)
                markwon.setParsedMarkdown(tvReasoning, spanned)
            } else {
                setFormattedText(tvReasoning, reasonData.content)
                if (reasonData.search_keywords.isNotEmpty()) {
                    rvSearchKeywords?.visible()
                    rvSearchKeywords.layoutManager =
                        FlexboxLayoutManager(llContent.context)
                    rvSearchKeywords.adapter =
                        AiKeywordsAdapter(reasonData.search_keywords)
                    rvSearchKeywords.addItemDecoration(
                        SpacingItemDecoration(
                            ConvertUtils.dp2px(10f),
                            ConvertUtils.dp2px(10f)
                        )
                    )
                }
            }
        }
    }

    private fun refreshReasonAllForNoStep(reasoningText: String) {
        val view = inflater.inflate(
            R.layout.item_reason_step,
            llReasonStep,
            false
        )
        val tvReasoning = view.findViewById<TextView>(R.id.tv_reasoning)
        llReasonStep?.addView(view)

        val markdownWithStyles =
            MarkdownParser.removeNewlinesInLatexFormula(reasoningText)
        val markdown =
            MarkdownParser.convertToMarkwonSupportedFormula(markdownWithStyles)
        val markwon = AiMarkwon.commonInstance()
        val spanned = markwon.toMarkdown(markdown)
        markwon.setParsedMarkdown(tvReasoning, spanned)
    }

    /**
     * Colors text by "<font color=#RRGGBB>…</font>" tags. Tag content gets its own color, and all
     * other text gets the muted default #8C18133B (ARGB). Example: "<font color=#FF0000>hot</font>
     * day" shows "hot" in #FF0000 and " day" in the default.
     */
    private fun setFormattedText(textView: TextView, input: String) {
        val pattern = "<font color=#([A-Fa-f0-9]{6})>(.*?)</font>".toRegex()
        val spannableString = SpannableStringBuilder()
        var lastEnd = 0

        // 先处理默认
        pattern.findAll(input).forEach { matchResult ->
            val end = matchResult.range.last + 1
            // The text between the previous tag and this one gets the default color.
            val beForTxt = input.substring(lastEnd, end - matchResult.value.length)
            // 添加非字体内容（保持默认样式）
            spannableString.append(beForTxt)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#8C18133B")),
                spannableString.length - beForTxt.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 处理字体内容
            val colorHex = matchResult.groupValues[1]
            val fontContent = matchResult.groupValues[2]
            val spanStart = spannableString.length
            spannableString.append(fontContent)
            val spanEnd = spannableString.length

            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#$colorHex")),
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            lastEnd = end
        }
        // 处理字体之外的内容
        if (lastEnd < input.length) {
            val afterTail = input.substring(lastEnd)
            spannableString.append(afterTail)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#8C18133B")),
                spannableString.length - afterTail.length,
                spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }

    /**
     * Switches the panel to its finished look and stops the rotation. Each view is touched only if
     * it exists, so it does nothing before a panel is created.
     */
    private fun hideReasonLoading() {
        tvReasoningTitle?.gone()
        ivReasoning?.setImageResource(R.drawable.svg_reasoning)
        tvReasoningTitleDone?.visible()
        ivReasonLoading?.animate()?.cancel()
        reasonLoadingAnimator?.cancel()
        reasonLoadingAnimator = null
        llReasonLoading?.gone()
    }

    /**
     * Collapses through the header click, so the arrow, the stored flag, the scroll offset and the
     * ResetAiChatStackFromEnd event all match a user collapse.
     */
    fun hideReasonStep() {
        if (llReasonStep?.visibility == View.VISIBLE) {
            llExpand?.performClick()
        }
    }

    // Throws the given throwable unchanged, without wrapping it in an unchecked exception.
    private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
        throw (thrown as T)
    }
}
