package com.galmero.weihai.chat.item

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.ResetAiChatStackFromEnd
import com.galmero.weihai.chat.ReasonType
import com.galmero.weihai.chat.adapter.AiKeywordsAdapter
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiMessageRealData
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.MarkdownParser
import com.galmero.weihai.widget.GradientHorizontalTextView3
import com.galmero.weihai.widget.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus

class AiAnswerMessageItem2(
    context: Context,
    private val recyclerView: RecyclerView?,
    private var position: Int
) : BaseMessageItem() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val llContent: LinearLayout = itemView.findViewById(R.id.ll_content)
    lateinit var mAiMessage: AiMessage
    private var tvReasoningTitle: GradientHorizontalTextView3? = null
    private var tvReasoningTitleDone: TextView? = null
    private var ivReasoning: ImageView? = null
    private var llReasonLoading: LinearLayout? = null
    private var ivReasonLoading: ImageView? = null
    private var llReasonStep: LinearLayout? = null
    private var llExpand: LinearLayout? = null
    private var tvReasoning: TextView? = null
    private var imagePlaceholderView: View? = null
    override val layoutResId: Int
        get() = R.layout.msg_ai_answer2

    fun notifyRemoveImagePlaceholder() {
        // Clearing the reference makes repeated calls do nothing.
        imagePlaceholderView?.let {
            llContent.removeView(it)
            imagePlaceholderView = null
        }
    }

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
        // A refresh rebuilds a finished answer, so the loading state is skipped and the saved
        // collapse state is applied.
        if (isRefresh) {
            hideReasonLoading()
            // The panel is visible as inflated, so this only collapses it when the message says it
            // was hidden.
            if (hideReasonStep && llReasonStep!!.visibility == View.VISIBLE) {
                llReasonStep?.gone()
                // 360 degrees is the collapsed arrow and 180 the expanded one, matching the click
                // toggle below.
                ivArrow.rotation = 360f
                EventBus.getDefault().post(ResetAiChatStackFromEnd(true))
            }
        } else {
            ivReasoning?.setImageResource(R.drawable.icon_reasoning2)
            tvReasoningTitleDone?.gone()
            tvReasoningTitle?.visible()
            // Spins once per second until the loading row is hidden.
            ObjectAnimator.ofFloat(ivReasonLoading!!, "rotation", 0f, 360f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                start()
            }
        }
        llExpand?.setOnClickListener {
            // Requires a LinearLayoutManager. findViewByPosition returns null when this row is not
            // laid out, and the !! then throws.
            val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
            val messageItemView = layoutManager.findViewByPosition(position)
            // The top is read before the toggle so the scroll below can restore the same offset.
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
            // Saving the state on the message lets a rebind with isRefresh restore the collapsed
            // panel.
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

    private fun refreshReason(reasonDatas: ArrayList<AiMessageRealData>) {
        // Only the newest entry is rendered per call; earlier entries are assumed to be shown
        // already. Throws on an empty list.
        val data = reasonDatas.last()
        // A non-empty event other than agent reasoning marks a separate step. A null or empty
        // event, or agent reasoning, counts as plain reasoning text.
        val isOPenAi = data.event?.isNotEmpty() == true && data.event != ReasonType.AGENT_REASONING.reasonType
        // Steps with their own event each get a new view; plain reasoning reuses one view
        if (isOPenAi) {
            // Clearing the shared view forces a new step view now. It also makes the next plain
            // chunk start its own view instead of appending above this step.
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
            // Newlines inside formulas are removed before conversion, and the conversion reads the
            // cleaned text.
            val markdownWithStyles = MarkdownParser.removeNewlinesInLatexFormula(data.content)
            val markdown = MarkdownParser.convertToMarkwonSupportedFormula(markdownWithStyles)
            val markwon = AiMarkwon.commonInstance()
            val spanned = markwon.toMarkdown(markdown)
            // Plain reasoning rewrites the whole reused view each call, so data.content must hold
            // the full text so far.
            markwon.setParsedMarkdown(tvReasoning!!, spanned)
        } else {
            // stepTextView is non-null here because tvReasoning was cleared above, so the inflate
            // branch always ran.
            setFormattedText(stepTextView!!, data.content)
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

    fun refreshReasonForNoStep(reasoningText: String) {
        // One view is reused across calls, so each call replaces the text rather than adding a
        // step.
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

    private fun refreshReasonAll(reasonDatas: ArrayList<AiMessageRealData>) {
        // Rebuilds every step from scratch, one view each, and leaves the shared tvReasoning
        // untouched. Calling it twice duplicates the views.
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

    private fun setFormattedText(textView: TextView, input: String) {
        // Non-greedy match finds each font tag in order. Example: "a<font color=#FF0000>b</font>c"
        // gives "a" and "c" in the default grey and "b" in red. The dot does not match line
        // breaks, so a tag whose text spans lines stays as literal text.
        val pattern = "<font color=#([A-Fa-f0-9]{6})>(.*?)</font>".toRegex()
        val spannableString = SpannableStringBuilder()
        var lastEnd = 0

        // 先处理默认
        pattern.findAll(input).forEach { matchResult ->
            val end = matchResult.range.last + 1
            // Text between the previous tag and this one. It is empty when two tags are adjacent.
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

            // lastEnd is one past the closing tag, so the next gap and the tail start right after
            // it.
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
     * Switches the header from the spinning "thinking" state to the done title and icon.
     */
    private fun hideReasonLoading() {
        tvReasoningTitle?.gone()
        ivReasoning?.setImageResource(R.drawable.svg_reasoning)
        tvReasoningTitleDone?.visible()
        ivReasonLoading?.animate()?.cancel()
        llReasonLoading?.gone()
    }

    fun hideReasonStep() {
        if (llReasonStep?.visibility == View.VISIBLE) {
            // Goes through the click handler so the arrow, saved state, scroll offset and event
            // stay consistent.
            llExpand?.performClick()
        }
    }
}
