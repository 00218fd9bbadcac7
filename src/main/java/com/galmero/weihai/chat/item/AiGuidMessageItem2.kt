/*
 * Binds a chat guide message: an opening prompt taken from HTML-like text passed in at
 * construction, and up to three recommended questions at a time from the message's list, each
 * rendered as Markdown with a randomly chosen icon. A change row pages through the questions three
 * at a time, and notifyRecommendList appends more questions and rebinds. Tapping a question posts
 * its displayed text as a RecommendQuestionClick on the default EventBus. The bound message, the
 * current page index and the icon indices used in the current bind are kept between calls, and
 * onBindView resets only the icon indices.
 */
package com.galmero.weihai.chat.item

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.weihai.R
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.model.AiGuideMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.RecommendData
import com.galmero.weihai.utils.MarkdownParser
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random
import kotlin.text.RegexOption

/**
 * openingCopyReplace is the prompt source; literal two-character \n sequences in it become CRLF
 * before processString extracts the <p> contents.
 */
class AiGuidMessageItem2(itemView: View, private val openingCopyReplace: String) :
    BaseMessageItem(itemView) {

    private val tvGreeting: TextView = itemView.findViewById(R.id.tv_greeting)
    private val tvPrompt: TextView = itemView.findViewById(R.id.tv_prompt)
    private val llQuestion1: ShapeLinearLayout = itemView.findViewById(R.id.ll_question1)
    private val llQuestion2: ShapeLinearLayout = itemView.findViewById(R.id.ll_question2)
    private val llQuestion3: ShapeLinearLayout = itemView.findViewById(R.id.ll_question3)
    private val tvQuestion1: TextView = itemView.findViewById(R.id.tv_question1)
    private val tvQuestion2: TextView = itemView.findViewById(R.id.tv_question2)
    private val tvQuestion3: TextView = itemView.findViewById(R.id.tv_question3)
    private val ivQuestion1: ImageView = itemView.findViewById(R.id.iv_question1)
    private val ivQuestion2: ImageView = itemView.findViewById(R.id.iv_question2)
    private val ivQuestion3: ImageView = itemView.findViewById(R.id.iv_question3)
    private val llRecommendChange: LinearLayout = itemView.findViewById(R.id.ll_recommendChange)
    /**
     * Set by onBindView; notifyRecommendList appends to its questions list, so it must not run
     * before the first bind.
     */
    private lateinit var mAiGuideMessage: AiGuideMessage
    /**
     * Zero-based page index into the questions, three per page; it is stored on the holder and
     * survives rebinds, including those from notifyRecommendList.
     */
    private var changRound: Int = 0

    // 定义图标的资源ID列表
    private val iconResIds = listOf(
        R.mipmap.recommend_question_1, R.mipmap.recommend_question_2, R.mipmap.recommend_question_3,
        R.mipmap.recommend_question_4, R.mipmap.recommend_question_5, R.mipmap.recommend_question_6,
        R.mipmap.recommend_question_7, R.mipmap.recommend_question_8, R.mipmap.recommend_question_9,
        R.mipmap.recommend_question_10
    )

    // 用于记录已使用的图标索引
    private val usedResIds = mutableListOf<Int>()

    override fun onBindView(message: AiMessage) {
        // The cast throws if a message of another type is passed. The icon indices are cleared so
        // that each bind picks from all ten icons again.
        mAiGuideMessage = message as AiGuideMessage
        usedResIds.clear()
        tvPrompt.text = processString(openingCopyReplace.replace("\\n", "\r\n"))
        val totalSize = mAiGuideMessage.questions.size
        // Example with 7 questions: page 0 shows indices 0-2, page 1 shows 3-5, and page 2 shows
        // only index 6 because end is clamped to 7, so the other two slots are hidden.
        val start = changRound * 3
        val end = minOf(start + 3, totalSize)
        val pageSlice = mAiGuideMessage.questions.subList(start, end)
        val questionsToDisplay = ArrayList<String>().apply { addAll(pageSlice.map { it.question }) }

        updateQuestionView(questionsToDisplay)
        // The change row appears only when there is more than one page.
        llRecommendChange.visibility = if (totalSize > 3) View.VISIBLE else View.GONE
        if (llRecommendChange.visibility == View.VISIBLE) {
            llRecommendChange.setOnClickListener {
                // Advances while more questions follow this page. The last page wraps back to the
                // first page.
                if (end >= totalSize) {
                    changRound = 0
                } else {
                    changRound++
                }
                // Rebinding renders the new page and installs this listener again with the new
                // end.
                onBindView(message)
            }
        }

    }


    /**
     * 更新列表
     */
    fun notifyRecommendList(questions: List<RecommendData>) {
        // Appends in place, so the message's list must be mutable; the current page is kept, and
        // the change row appears once the total passes three.
        mAiGuideMessage.questions.addAll(questions)
        onBindView(mAiGuideMessage)
    }

    private fun updateQuestionView(questionsToDisplay: List<String>) {
        Log.i("questionsToDisplay", "questionsToDisplay:" + questionsToDisplay.size)
        // Each of the three slots is shown only if the page has that many questions; slots 2 and 3
        // repeat the same steps.
        if (questionsToDisplay.size > 0) {
            llQuestion1.visibility = View.VISIBLE
            var content = questionsToDisplay.get(0)
            content = MarkdownParser.removeNewlinesInLatexFormula(content)
            content = MarkdownParser.convertToMarkwonSupportedFormula(content)
            val instance = AiMarkwon.commonInstance()
            val parsed = instance.toMarkdown(content)
            instance.setParsedMarkdown(tvQuestion1, parsed)
            ivQuestion1.setImageResource(getRandomIconResId())
            // Both the row and its text view post the text view's current text, which is the
            // rendered Markdown output rather than the raw question string.
            llQuestion1.setOnClickListener {
                EventBus.getDefault().post(
                    RecommendQuestionClick(tvQuestion1.text.toString())
                )
            }
            tvQuestion1.setOnClickListener {
                EventBus.getDefault().post(
                    RecommendQuestionClick(tvQuestion1.text.toString())
                )
            }
        } else {
            llQuestion1.visibility = View.GONE
        }

        if (questionsToDisplay.size > 1) {
            llQuestion2.visibility = View.VISIBLE
            var content = questionsToDisplay.get(1)
            content = MarkdownParser.removeNewlinesInLatexFormula(content)
            content = MarkdownParser.convertToMarkwonSupportedFormula(content)
            val instance = AiMarkwon.commonInstance()
            val parsed = instance.toMarkdown(content)
            instance.setParsedMarkdown(tvQuestion2, parsed)
            ivQuestion2.setImageResource(getRandomIconResId())
            llQuestion2.setOnClickListener {
                EventBus.getDefault().post(
                    RecommendQuestionClick(tvQuestion2.text.toString())
                )
            }
            tvQuestion2.setOnClickListener {
                EventBus.getDefault().post(
                    RecommendQuestionClick(tvQuestion2.text.toString())
                )
            }
        } else {
            llQuestion2.visibility = View.GONE
        }

        if (questionsToDisplay.size > 2) {
            llQuestion3.visibility = View.VISIBLE
            var content = questionsToDisplay.get(2)
            content = MarkdownParser.removeNewlinesInLatexFormula(content)
            content = MarkdownParser.convertToMarkwonSupportedFormula(content)
            val instance = AiMarkwon.commonInstance()
            val parsed = instance.toMarkdown(content)
            instance.setParsedMarkdown(tvQuestion3, parsed)
            ivQuestion3.setImageResource(getRandomIconResId())
            llQuestion3.setOnClickListener {
                EventBus.getDefault().post(
                    RecommendQuestionClick(tvQuestion3.text.toString())
                )
            }
            tvQuestion3.setOnClickListener {
                EventBus.getDefault().post(
                    RecommendQuestionClick(tvQuestion3.text.toString())
                )
            }
        } else {
            llQuestion3.visibility = View.GONE
        }
    }

    /**
     * usedResIds holds indices into iconResIds, not resource IDs. A bind makes at most three
     * picks, so one or two shifts always reach a free index and the icons on a page differ.
     * Example: used {4, 5}, random 4 shifts to 5, then to 6.
     */
    private fun getRandomIconResId(): Int {
        // 随机取一个索引，若已被使用则顺延到下一个（最多顺延两次）
        var randomIndex = Random.nextInt(iconResIds.size)
        if (usedResIds.contains(randomIndex)) {
            randomIndex = (randomIndex + 1) % iconResIds.size
            if (usedResIds.contains(randomIndex)) {
                randomIndex = (randomIndex + 1) % iconResIds.size
            }
        }

        // 记录已使用的图标索引
        usedResIds.add(randomIndex)

        return iconResIds[randomIndex]
    }


    private fun processString(input: String): String {
        // 使用正则表达式匹配所有<p>标签内的内容
        val pattern = "<p>(.*?)</p>".toRegex(RegexOption.DOT_MATCHES_ALL)
        val matches = pattern.findAll(input)

        // Example: "<p>Hi</p>\n<p><b>Ask</b> me</p>" gives "Hi\nAsk me"; when any <p> pair exists,
        // text outside the pairs is dropped.
        return if (matches.none()) {
            // 如果没有<p>标签，删除所有HTML标签
            stripHtmlTags(input)
        } else {
            // 提取所有<p>标签的内容并用换行符连接
            val result = matches.map { it.groupValues[1].trim() }.joinToString("\n")
            // 删除可能残留的其他HTML标签
            stripHtmlTags(result)
        }
    }

    private fun stripHtmlTags(html: String): String {
        // Removes anything shaped like <...>. Entities such as &amp; are left as they are.
        return html.replace("<[^>]*>".toRegex(), "")
    }
}
