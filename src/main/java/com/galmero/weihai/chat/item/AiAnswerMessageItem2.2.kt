package com.galmero.weihai.chat.item

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.bean.Pos
import com.galmero.weihai.bi.view.AIBIViewBox
import com.galmero.weihai.chat.message.model.AiAnswerData
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.BiChartData
import com.galmero.weihai.chat.message.model.BiData
import com.galmero.weihai.chat.message.model.CardData
import com.galmero.weihai.chat.message.model.TextData
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.goneIf
import com.galmero.weihai.ext.invisibleIf
import com.galmero.weihai.ext.visibleIf
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.MarkdownParser

class AiAnswerMessageItem2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseMessageItem(context, attrs, defStyle) {

    private val textDataView = hashSetOf<ShapeTextView>()
    /**
     * Must be assigned before setContent reaches a chart, because both addBiChartView variants
     * read it. An unassigned read throws UninitializedPropertyAccessException.
     */
    private lateinit var mAiMessage: AiMessage
    private var copyContent: CopyContent? = null
    private var llReasonStep: LinearLayout? = null

    private val sllContent: ShapeLinearLayout = findViewById(R.id.sll_content)
    private val llContent: LinearLayout = findViewById(R.id.ll_content)
    private val llFeedback: LinearLayout = findViewById(R.id.ll_feedback)
    private val vSpace: View = findViewById(R.id.v_space)
    private val vDivider: View = findViewById(R.id.v_divider)
    private val vLayoutAmend: View = findViewById(R.id.v_layout_amend)
    private val ivPraise: ImageView = findViewById(R.id.iv_praise)
    private val ivDislike: ImageView = findViewById(R.id.iv_dislike)
    private val llCopy: ShapeLinearLayout = findViewById(R.id.ll_copy)
    private val llCopyWithImage: ShapeLinearLayout = findViewById(R.id.ll_copy_with_image)
    private val llDoc: LinearLayout = findViewById(R.id.ll_doc)
    private val ivReGenerate: ImageView = findViewById(R.id.iv_re_generate)
    private val llSwitchPage: LinearLayout = findViewById(R.id.ll_switch_page)
    private val ivSwitchPre: ImageView = findViewById(R.id.iv_switch_pre)
    private val ivSwitchNext: ImageView = findViewById(R.id.iv_switch_next)
    private val tvCurrentPageIndex: TextView = findViewById(R.id.tv_current_page_index)
    private val tvUserStop: TextView = findViewById(R.id.tv_user_stop)
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    //内容
    private val plainTextViews = linkedSetOf<ShapeTextView>()

    private fun setContent(aiAnswerTextMessage: AiAnswerTextMessage) {
        // Each call rebuilds the item from scratch, so views and per-bind state from an earlier
        // bind are dropped before anything is added.
        llContent.removeAllViews()
        llDoc.removeAllViews()
        plainTextViews.clear()
        // Reset along with the cleared containers so a reasoning-step view from an earlier bind is
        // not reused.
        llReasonStep = null
        // The copy buttons are hidden for material answers or when the matching permission is
        // missing.
        llCopy.goneIf(aiAnswerTextMessage.isMaterial || !isHaveCopyPerm())
        llCopyWithImage.goneIf(aiAnswerTextMessage.isMaterial || !isHaveCopyWithImagePerm())
        vSpace.goneIf(aiAnswerTextMessage.isMaterial)
        vDivider.invisibleIf(aiAnswerTextMessage.isMaterial)
        ivReGenerate.gone()
        // Page indexes are 1-based: for page 1 of 3 the label reads "1/3", previous is disabled
        // and next is enabled. The switcher is hidden unless there are at least two pages.
        llSwitchPage.goneIf(aiAnswerTextMessage.totalMessagePageIndex < 2)
        tvCurrentPageIndex.text =
            "${aiAnswerTextMessage.messagePageIndex}/${aiAnswerTextMessage.totalMessagePageIndex}"
        ivSwitchPre.isEnabled = aiAnswerTextMessage.messagePageIndex > 1
        ivSwitchNext.isEnabled =
            aiAnswerTextMessage.messagePageIndex < aiAnswerTextMessage.totalMessagePageIndex
        notifyUseOtherBotStart()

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
        // The amend layout is hidden when there is no reasoning data. Otherwise
        // updateReasoningContent fills it.
        if (reasonDatas.isNullOrEmpty()) {
            vLayoutAmend.gone()
        } else {
            updateReasoningContent(aiAnswerTextMessage.reasoningText, true)
        }
        //以下是内容
        if (aiAnswerTextMessage.isParsed) {
            // Replay path: items stored by an earlier parse are drawn again without re-reading the
            // markdown text.
            val answerParsedDatas = aiAnswerTextMessage.answerParsedDatas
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
                        addCardData(it.text, aiAnswerTextMessage.materialDatas, true)
                    }

                    is BiChartData -> {
                        addBiChartView(it)
                    }
                }
            }
        } else {
            var msg = aiAnswerTextMessage.text
            // Ends only when extractMsg returns an empty remainingData. A NON chunk adds no view
            // but still consumes text.
            while (msg.isNotEmpty()) {
                val brandData = MarkdownParser.extractMsg(msg)
                msg = brandData.remainingData
                when (brandData.type) {
                    AiAnswerData.DataType.NON -> {

                    }

                    AiAnswerData.DataType.URL_DATA -> {
                        addUrlView(aiAnswerTextMessage, brandData.extractData)
                    }

                    AiAnswerData.DataType.FORM_DATA -> {
                        addFormData(aiAnswerTextMessage, brandData.extractData)
                    }

                    AiAnswerData.DataType.CARD_DATA -> {
                        addCardData(brandData.extractData, false)
                    }

                    AiAnswerData.DataType.TEXT_DATA -> {
                        addTextData(aiAnswerTextMessage, brandData.extractData, true)
                    }

                    AiAnswerData.DataType.BI_DATA -> {
                        addBiChartView(brandData.extractData)
                    }

                    AiAnswerData.DataType.PETROL_DATA -> {
                        throw NotImplementedError()
                    }

                    AiAnswerData.DataType.VIDEO_DATA -> {
                        throw NotImplementedError()
                    }
                }
            }
            // Set only after the whole text is consumed. Later binds then take the replay branch,
            // which relies on the items stored while parsing.
            aiAnswerTextMessage.isParsed = true
        }

        // Backgrounds are applied only after all content views exist. The set is then emptied so
        // the next bind does not restyle detached views.
        textDataView.forEach {
            setTextBg(it)
        }
        textDataView.clear()
        //以下代码是参考文档
        aiAnswerTextMessage.data.content?.let {
            // The second argument is true for every entry but the first, and the third is true
            // only for the last. For three entries this gives (false,false), (true,false),
            // (true,true).
            aiAnswerTextMessage.data.content.sourceContent?.forEachIndexed { index, text ->
                addDocData(
                    text as String,
                    index != 0,
                    index == aiAnswerTextMessage.data.content.sourceContent.size - 1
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


        // 1 marks praise, 0 marks dislike, and any other value leaves both unselected.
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

        tvUserStop.visibleIf(aiAnswerTextMessage.isUserStop)
    }


    private fun addUrlView(aiAnswerTextMessage: AiAnswerTextMessage, extractData: String) {
        // Parsed items are stored on the message so the replay branch of setContent can redraw
        // them.
        val biData = GsonUtils.fromJson(extractData, BiData::class.java)
        aiAnswerTextMessage.addAnswerParsedData(biData)
        addUrlView(biData)
    }

    private fun addUrlView(aiTextRealMessage: AiTextRealMessage, extractData: String, isParse: Boolean) {
        val biData = GsonUtils.fromJson(extractData, BiData::class.java)
        // Stores the parsed item only when isParse is set, so callers that already hold it do not
        // add it twice.
        if (isParse) aiTextRealMessage.addAnswerParsedData(biData)
        addUrlView(biData)
    }

    /**
     * Replay variant: the chart data is not stored again, which keeps answerParsedDatas free of
     * duplicates.
     */
    private fun addBiChartView(biChartData: BiChartData) {
        val xAxisData: ResultState?
        val yAxisData: ResultState?
        when (val message = mAiMessage) {
            is AiAnswerTextMessage -> {
                //答案有其他元素了
                message.isHaveOtherEle = true
                // Cached axis data is looked up by the chart's JSON form. When there is no entry,
                // both axes are passed as null.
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
        copyContent = CopyContent(2, "")
        val inflate = inflater.inflate(R.layout.item_ai_bi_chart, llContent, false)
        val llBiChartContainer = inflate.findViewById<LinearLayout>(R.id.ll_biChartContainer)
        llBiChartContainer.removeAllViews()
        llContent.addView(inflate)
        // The box is attached only from the setData callback, so the container stays empty until
        // that callback runs.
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
            biChartData.select,
            { _, _ ->
                llBiChartContainer.addView(box)
            },
        )
    }

    /**
     * Parse variant: the chart is stored on the message before it is drawn, so a replay finds it
     * later.
     */
    private fun addBiChartView(extractData: String) {
        try {
            val biChartData = GsonUtils.fromJson(extractData, BiChartData::class.java)
            var isAdd = false
            val xAxisData: ResultState?
            val yAxisData: ResultState?
            when (val message = mAiMessage) {
                is AiAnswerTextMessage -> {
                    //答案有其他元素了
                    message.isHaveOtherEle = true
                    //保存起来
                    message.addAnswerParsedData(biChartData)
                    val pair = message.getBiData(GsonUtils.toJson(biChartData))
                    xAxisData = pair?.first
                    yAxisData = pair?.second
                    // isAdd is true when cached axis data exists. The container is then cleared
                    // before setData rather than inside the callback.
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
            val inflate = inflater.inflate(R.layout.item_ai_bi_chart, llContent, false)
            val llBiChartContainer = inflate.findViewById<LinearLayout>(R.id.ll_biChartContainer)
            if (isAdd) {
                llBiChartContainer.removeAllViews()
            }
            llContent.addView(inflate)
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
                biChartData.select,
                { _, _ ->
                    if (!isAdd) {
                        llBiChartContainer.removeAllViews()
                    }
                    llBiChartContainer.addView(box)
                },
            )
        } catch (e: Exception) {
            // Any failure, including a JSON parse error, is only logged. No chart view is added
            // and nothing is stored, and the log line is skipped when the exception has no
            // message.
            e.message?.apply {
                Log.e("addBiChartView", "parse BiChartData error = $this")
            }

        }
    }

}
