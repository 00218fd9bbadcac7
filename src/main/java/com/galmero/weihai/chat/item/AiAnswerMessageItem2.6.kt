package com.galmero.weihai.chat.item

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.model.AiAnswerData
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.BiChartData
import com.galmero.weihai.chat.message.model.BiData
import com.galmero.weihai.chat.message.model.CardData
import com.galmero.weihai.chat.message.model.TextData
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.invisibleIf
import com.galmero.weihai.ext.visible
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.MarkdownParser
import com.galmero.weihai.widget.LoadingDotsView

class AiAnswerMessageItem2(context: Context) : BaseMessageItem() {
    private var llReasonStep: LinearLayout? = null

    private val sllContent: ShapeLinearLayout
    private val llContent: LinearLayout
    private val llFeedback: LinearLayout
    private val vSpace: View
    private val vDivider: View
    private val vLayoutAmend: View
    private val ivPraise: ImageView
    private val ivDislike: ImageView

    private val llCopy: ShapeLinearLayout
    private val llCopyWithImage: ShapeLinearLayout

    private val llDoc: LinearLayout
    private val ivReGenerate: ImageView

    private val llDotLoadingView: FrameLayout
    private val llMessageFrom: LinearLayout

    private val llSwitchPage: LinearLayout
    private val ivSwitchPre: ImageView
    private val ivSwitchNext: ImageView
    private val tvCurrentPageIndex: TextView

    private val llExtra: LinearLayout
    private val tvContinueAsk: TextView

    private val tvUserStop: TextView

    private var tvUseOtherBot: TextView? = null

    private val sllReasoning: ShapeLinearLayout

    private val inflater: LayoutInflater
    private val textDataView = HashSet<ShapeTextView>()
    private var copyContent: CopyContent? = null
    private var lastTextMessageView: ShapeTextView? = null
    private var isLast = false

    private val plainTextViews = LinkedHashSet<ShapeTextView>()
    private var whBlockIndex = 0

    private var preParts = mutableListOf<String>()

    private val isReasoner: Boolean = false

    private fun setContent(message: AiTextRealMessage) {
        // Starts at -1 so the first non-text block rendered in this pass gets index 0; each URL,
        // work-sheet, card or NL2SQL block adds one.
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


        // Copy actions need text content, a non-material message and the matching permission.
        llCopy.goneIf(
            message.isMaterial || (message.content.isNullOrEmpty() || !isHaveCopyPerm())
        )
        llCopyWithImage.goneIf(
            message.isMaterial || (message.content.isNullOrEmpty() || !isHaveCopyWithImagePerm())
        )
        vSpace.goneIf(
            message.isMaterial || message.content.isNullOrEmpty()
        )
        // A material answer keeps the divider's space but hides it; with no content the divider
        // takes no space.
        if (!message.content.isNullOrEmpty()) {
            vDivider.invisibleIf(message.isMaterial)
        } else {
            vDivider.gone()
        }
        ivReGenerate.goneIf(
            message.isMaterial || message.content.isNullOrEmpty()
        )

        // The pager needs at least two pages; at 1/3 only next is enabled, at 2/3 both, at 3/3
        // only previous.
        llSwitchPage.goneIf(message.totalMessagePageIndex < 2)
        tvCurrentPageIndex.text = "${message.messagePageIndex}/${message.totalMessagePageIndex}"
        ivSwitchPre.isEnabled = message.messagePageIndex > 1
        ivSwitchNext.isEnabled = message.messagePageIndex < message.totalMessagePageIndex

        // A material-only answer is drawn without the white card and horizontal padding so the
        // material stands alone.
        if (message.isMaterial && !message.isHaveOtherEle) {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.TRANSPARENT).intoBackground()
            llContent.setBackgroundColor(Color.TRANSPARENT)
            llContent.setPadding(0, 0, 0, 0)
        } else {
            sllContent.shapeDrawableBuilder.setSolidColor(Color.WHITE).intoBackground()
            llContent.setBackgroundColor(Color.WHITE)
            llContent.setPadding(ConvertUtils.dp2px(12F), 0, ConvertUtils.dp2px(12F), 0)
        }
        if (!message.content.isNullOrEmpty() || !message.reasoningContent.isNullOrEmpty()) {
            if (message.type != "error") {
                sllContent.visible()
                notifyUseOtherBotStart()
                if (!message.reasonDatas.isNullOrEmpty()) {
                    updateReasoningContent(message.reasoningContent, true)
                } else {
                    vLayoutAmend.gone()
                }

                // Once parsed, the stored answerParsedDatas are replayed in order instead of
                // running the markdown extraction again.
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
                    var updateContent: String = message.content
                    Log.i("updateTextViewWithMarkdown", "updateContent5 = ${updateContent}")
                    // Each pass renders the leading block and continues on remainingData, so the
                    // loop ends only once extractMsg has consumed the whole string.
                    while (updateContent.isNotEmpty()) {
                        val data = MarkdownParser.extractMsg(updateContent)
                        updateContent = data.remainingData
                        Log.i("updateTextViewWithMarkdown", "updateContent6 = ${updateContent}")

                        if (data.type != AiAnswerData.DataType.NON) {
                            when (data.type) {
                                AiAnswerData.DataType.URL_DATA -> {
                                    // The last flag is true only while the feedback row is
                                    // visible; in addTextData that flag records the segment into
                                    // answerParsedDatas for later replay.
                                    if (llFeedback.visibility == View.GONE) {
                                        addUrlView(message, data.extractData, false)
                                    } else {
                                        addUrlView(message, data.extractData, true)
                                    }
                                    // Clearing lastTextMessageView keeps text that follows a block
                                    // off the text view that came before it; TEXT segments leave
                                    // it set.
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                AiAnswerData.DataType.WORK_SHEET -> {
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

                                AiAnswerData.DataType.CARD_CONTENT -> {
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

                                AiAnswerData.DataType.NL2SQL -> {
                                    addBiChartView(data.extractData)
                                    whBlockIndex++
                                    lastTextMessageView = null
                                }

                                AiAnswerData.DataType.WORKFLOW_THOUGHT -> TODO()

                                AiAnswerData.DataType.DOC_DATA -> TODO()

                                else -> {
                                }
                            }
                        }
                    }


                    // The answer is marked parsed only while the feedback row is visible, so
                    // content shown without it is extracted again on the next bind.
                    if (llFeedback.visibility == View.VISIBLE) {
                        message.isParsed = true
                    }
                }
                textDataView.forEach { view ->
                    setTextBg(view)
                }
                textDataView.clear()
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

                if (message.extraQuestion.isNotEmpty()) {
                    message.extraQuestion.forEach {
                        addQuestionData(it)
                    }
                } else {
                    tvContinueAsk.gone()
                }

                // Earlier messages always show feedback; the last one shows it in state 0 only for
                // a "jPush" result, and in state 1 always, with regenerate depending on
                // isEnableRegenerate.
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
                    // 1 selects praise, 0 selects dislike, and any other value clears both.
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
                // Loading dots stay only while the answer has no feedback row and was not stopped
                // by the user.
                llDotLoadingView.goneIf(llFeedback.visibility == View.VISIBLE || message.isUserStop)
                tvUserStop.visibleIf(message.isUserStop)
                // Returning here skips the error and loading branch below, which is reached only
                // for error messages or when both content and reasoning are empty.
                return
            }
        }

        if (message.type == "error") {
            addTextData(message, message.content, false)
            ivReGenerate.visibility = View.VISIBLE
        } else if (!message.isUserStop) {
            // The loading placeholder also provides tvUseOtherBot, so that reference is replaced
            // on every bind that shows it.
            val view = inflater.inflate(R.layout.msg_loading, llContent, false)
            tvUseOtherBot = view.findViewById(R.id.tv_useOtherBot)
            val loadingView = view.findViewById<LoadingDotsView>(R.id.loadingView)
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

    private fun addTextData(message: AiTextRealMessage, extractData: String, isParse: Boolean) {
        // Records the leading-space width of each indented image line, keyed by the trimmed line;
        // "   ![a](u)" gives 3. Only ' ' counts as indent.
        if (isParse) {
            val split = extractData.split("\n").toMutableList()
            // Splitting drops the "\n"; it is restored on every line but the last so joined lines
            // match the source.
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
            // The raw segment is stored, not the split lines, so replay goes through the same
            // processing.
            message.addAnswerParsedData(TextData(extractData))
        }
        // LaTeX newlines are removed before splitting so a formula stays on one line; "- ![" loses
        // its list marker so the line is read as an image.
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
        split.forEach { it ->
            val itemData = it
            var data = itemData
            data = data.trim()

            // A line starting with "|" opens or extends a table; while a table is open, any
            // non-blank line joins it even without a "|".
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
        // Flushes a table that runs to the end of the segment with no blank line after it.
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
        if (_copyContent != null && _copyContent.type != 0) {
            return
        }
        // Type 2 with empty text stands for content holding an image or table; type 0 carries the
        // trimmed plain text and is replaced by each later plain segment.
        if (isExistImg || isExistTable) {
            copyContent = CopyContent(2, "")
        } else {
            copyContent = CopyContent(0, extractData.trim())
        }
    }

    /**
     * Draws at the view's current size, so the view must already be laid out; Bitmap.createBitmap
     * throws for a width or height of 0.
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
}
