/*
 * Binds the opening guide message in the chat list. It shows a greeting, a prompt reduced from
 * HTML, up to three recommended questions paged three at a time, and cards built from remote
 * workflow results. onBindView drives everything: it rebuilds the question rows from changRound,
 * rewires the change button to advance the round and rebind, and on the first qualifying bind
 * starts runWorkflow. runWorkflow fetches all workflows in parallel, adds one row per result to
 * llCard for MaterialCenterParseHelper to fill, then swaps the loading placeholder for the cards.
 * Question taps are posted on the default EventBus rather than handled here.
 */
package com.galmero.weihai.chat.item

import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.MaterialCenterParseHelper
import com.galmero.weihai.chat.message.model.AiGuideMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.MaterialCenterData
import com.galmero.weihai.chat.message.model.RecommendData
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.MarkdownParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

/**
 * 导览消息
 */
class AiGuidMessageItem3(
    itemView: View, private val openingCopyReplace: String, val name: String,
    val openingFlowIdMb: List<Long>?,
    val lifecycleOwner: LifecycleOwner
) : BaseMessageItem(itemView) {
    // 轮询推荐问题
    private var changRound = 0

    /**
     * Set on every bind and read by notifyRecommendList, so that method must come after the first
     * onBindView or the lateinit access throws.
     */
    private lateinit var mAiGuideMessage: AiGuideMessage
    /**
     * Cleared by the first bind that starts the workflow, so later rebinds from the change button
     * or notifyRecommendList never request or add cards again, even if this holder is later bound
     * to another message.
     */
    private var isNeedRequestMaterial = true

    /**
     * Built on first use, which happens only inside runWorkflow, so holders without workflow ids
     * never create it.
     */
    private val aiApiService: AiChatApi by lazy {
        RetrofitUtils.getAiInstance().create(AiChatApi::class.java)
    }

    /**
     * 跟踪已使用的资源ID
     */
    private val usedResIds = ArrayList<Int>()

    /**
     * 所有可用的资源ID列表
     */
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
     * The layout given as itemView must contain these ids; fields declared with an explicit
     * non-null type fail at construction if a view is missing.
     */
    private val tvGreeting: TextView = itemView.findViewById(R.id.tv_greeting)
    private val tvPrompt: TextView = itemView.findViewById(R.id.tv_prompt)
    private val llCard = itemView.findViewById<LinearLayout>(R.id.ll_card)
    private val rlMaterialPlaceHolder = itemView.findViewById<RelativeLayout>(R.id.rl_materialPlaceHolder)
    private val tvLoadingText = itemView.findViewById<TextView>(R.id.tv_loadingText)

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
    private val tvChange = itemView.findViewById<TextView>(R.id.tv_change)

    override fun onBindView(message: AiMessage) {
        mAiGuideMessage = message as AiGuideMessage
        // Reset here so the three icons picked during one bind differ from each other; they are
        // not compared with the previous bind's icons.
        usedResIds.clear()
        tvGreeting.text = "${translate("你好，我是")}${name}"
        tvChange.text = translate("换一换")
        // The copy may contain the two characters backslash and n; they become CRLF line breaks
        // before processString reduces the HTML to text.
        tvPrompt.text = processString(openingCopyReplace.trimEnd().replace("\\n", "\r\n"))
        // 获取推荐问题列表
        val questions = mAiGuideMessage.questions
        val size = questions.size
        // 每轮取3个
        val questionsToDisplay = questions.subList((changRound * 3), (changRound * 3 + 3).coerceAtMost(size)).map {
            it.question
        }
        updateQuestionView(questionsToDisplay)
        // With three or fewer questions there is nothing to page, so the button is hidden and no
        // listener is attached in this bind.
        llRecommendChange.visibility = if (size > 3) View.VISIBLE else View.GONE
        if (llRecommendChange.visibility == View.VISIBLE) {
            llRecommendChange.setOnClickListener {
                // Wraps to round 0 when the shown page was short or the next page would start at
                // the end: size 7 goes 0, 1, 2 (one question), then 0; size 6 goes 0, 1, then 0
                // because (1+1)*3 equals 6.
                if (questionsToDisplay.size < 3 || ((changRound + 1) * 3) == size) {
                    changRound = 0
                } else {
                    changRound++
                }
                // Rebinding with the same message redraws the rows and attaches a new listener,
                // whose captured questionsToDisplay belongs to the bind that created it.
                onBindView(message)
            }
        }

        // Needs a non-null, non-empty id list and runs at most once per holder because of the
        // flag.
        if (isNeedRequestMaterial && openingFlowIdMb != null && openingFlowIdMb!!.size > 0) {
            isNeedRequestMaterial = false
            tvLoadingText.text = "   ${translate("正在加载...")}"
            rlMaterialPlaceHolder.visible() // 显示占位
            runWorkflow(openingFlowIdMb!!)
        }
    }

    /**
     * Appends rather than replaces, then rebinds at the current changRound, so the change button
     * appears once the total exceeds three.
     */
    fun notifyRecommendList(questions: List<RecommendData>) {
        // 将 questions 集合的所有元素添加到 mAiGuideMessage.questions 中
        mAiGuideMessage.questions.addAll(questions)
        onBindView(mAiGuideMessage)
    }


    /**
     * Each row is wrap_content with a 10dp left margin; the other margins are read from the fresh
     * params, which start at zero.
     */
    private fun createLinearLayout(): ShapeLinearLayout {
        val linearLayout = ShapeLinearLayout(itemView.context).apply {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(ConvertUtils.dp2px(10f), rightMargin, rightMargin, bottomMargin)
            }
            layoutParams = params
            orientation = LinearLayout.HORIZONTAL
        }
        return linearLayout
    }

    private fun runWorkflow(workbenchArr: List<Long>) {
        val logTag = "MaterialCenterParseHelper"
        Log.d(logTag, "runWorkflow")

        // lifecycleScope ties the job to the owner, so it is cancelled when the owner is
        // destroyed; the block runs on the main thread, which the direct view calls below rely on.
        lifecycleOwner.lifecycleScope.launch {
            // 添加错误捕获
            try {
                // 1. 并行请求所有工作流数据
                val responses = workbenchArr.map { workBenchId ->
                    async(Dispatchers.IO) {
                        val requestParams = hashMapOf(
                            "workFlowId" to workBenchId.toString()
                        )
                        aiApiService.getWorkBench(requestParams)
                    }
                }.awaitAll()
                // 2. 处理响应结果
                var hasSuccessfulResponse = false
                var hasAnimationCompleted = false
                responses.forEach { response ->
                    if (response.isSuccess()) {
                        hasSuccessfulResponse = true

                        // 处理工作流数据
                        response.result?.forEach { workBench ->
                            // 为每个结果创建新视图
                            val linearLayout = createLinearLayout()
                            // Rows are attached before parsing so the helper fills a view that is
                            // already in the hierarchy.
                            withContext(Dispatchers.Main) {
                                llCard.addView(linearLayout)
                            }
                            // The two non-null assertions turn a failed Gson conversion into an
                            // exception caught below; the placeholder is hidden, and rows added
                            // earlier in this loop stay.
                            val helper = MaterialCenterParseHelper(
                                ctx = linearLayout.context,
                                loadTag = "AiChat",
                                rootView = linearLayout,
                                originData = GsonUtils.toJson(workBench.apiResult)!!,
                                materialData = null,
                                materialCenterData = mutableListOf(
                                    GsonUtils.fromJson(
                                        workBench.materialResult,
                                        MaterialCenterData::class.java
                                    )!!
                                ),
                                lifecycleOwner = lifecycleOwner
                            )
                            // 解析流程只在API 26+可用
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                helper.startParseProcess()
                            }
                        }
                        // 只在第一个成功响应时执行一次动画
                        if (!hasAnimationCompleted) {
                            hasAnimationCompleted = true
                            // 500 ms later the placeholder fades out over 200 ms and is hidden,
                            // then llCard is made visible at alpha 0 and fades in over 300 ms,
                            // about one second in total.
                            rlMaterialPlaceHolder.postDelayed({
                                // 淡出占位视图
                                rlMaterialPlaceHolder.animate()
                                    .alpha(0f)
                                    .setDuration(200)
                                    .withEndAction {
                                        rlMaterialPlaceHolder.gone()
                                        // 淡入实际内容
                                        llCard.alpha = 0f
                                        llCard.visible()
                                        llCard.animate()
                                            .alpha(1f)
                                            .setDuration(300)
                                    }
                            }, 500) // 短暂延迟后移除占位视图
                        }
                    }
                }
                // 如果没有成功响应，确保移除占位视图
                if (!hasSuccessfulResponse) {
                    rlMaterialPlaceHolder.gone()
                }
            } catch (e: Exception) {
                Log.d(logTag, "runWorkflow exception: ${e.message}")
                rlMaterialPlaceHolder.gone()
            }
        }
    }

    /**
     * 更新推荐问题view
     * */
    private fun updateQuestionView(questionsToDisplay: List<String>) {
        Log.i("questionsToDisplay", "questionsToDisplay:${questionsToDisplay.size}")
        // Each of the three slots is shown only when the list has an item at its index, so a
        // two-item list hides row 3; the three blocks repeat the same steps for indexes 0, 1 and
        // 2.
        if (questionsToDisplay.size > 0) {
            llQuestion1.visibility = View.VISIBLE
            // Newlines inside LaTeX formulas are removed first, then formulas are converted into
            // the form AiMarkwon renders.
            val questionMarkdown = MarkdownParser.convertToMarkwonSupportedFormula(
                MarkdownParser.removeNewlinesInLatexFormula(
                    questionsToDisplay[0]
                )
            )
            AiMarkwon.commonInstance().let {
                val parsedMarkdown = it.toMarkdown(questionMarkdown)
                it.setParsedMarkdown(tvQuestion1, parsedMarkdown)
            }
            ivQuestion1.setImageResource(getRandomIconResId())
            llQuestion1.setOnClickListener {
                // The event carries the text shown in tvQuestion1 after markdown rendering, not
                // the raw question string.
                EventBus.getDefault().post(RecommendQuestionClick(tvQuestion1.text.toString()))
            }
            tvQuestion1.setOnClickListener {
                EventBus.getDefault().post(RecommendQuestionClick(tvQuestion1.text.toString()))
            }
        } else {
            llQuestion1.visibility = View.GONE
        }

        if (questionsToDisplay.size > 1) {
            llQuestion2.visibility = View.VISIBLE
            val questionMarkdown = MarkdownParser.convertToMarkwonSupportedFormula(
                MarkdownParser.removeNewlinesInLatexFormula(
                    questionsToDisplay[1]
                )
            )

            AiMarkwon.commonInstance().let {
                val parsedMarkdown = it.toMarkdown(questionMarkdown)
                it.setParsedMarkdown(tvQuestion2, parsedMarkdown)
            }
            ivQuestion2.setImageResource(getRandomIconResId())
            llQuestion2.setOnClickListener {
                EventBus.getDefault().post(RecommendQuestionClick(tvQuestion2.text.toString()))
            }
            tvQuestion2.setOnClickListener {
                EventBus.getDefault().post(RecommendQuestionClick(tvQuestion2.text.toString()))
            }
        } else {
            llQuestion2.visibility = View.GONE
        }


        if (questionsToDisplay.size > 2) {
            llQuestion3.visibility = View.VISIBLE
            val questionMarkdown = MarkdownParser.convertToMarkwonSupportedFormula(
                MarkdownParser.removeNewlinesInLatexFormula(
                    questionsToDisplay[2]
                )
            )
            AiMarkwon.commonInstance().let {
                val parsedMarkdown = it.toMarkdown(questionMarkdown)
                it.setParsedMarkdown(tvQuestion3, parsedMarkdown)
            }
            ivQuestion3.setImageResource(getRandomIconResId())
            llQuestion3.setOnClickListener {
                EventBus.getDefault().post(RecommendQuestionClick(tvQuestion3.text.toString()))
            }
            tvQuestion3.setOnClickListener {
                EventBus.getDefault().post(RecommendQuestionClick(tvQuestion3.text.toString()))
            }
        } else {
            llQuestion3.visibility = View.GONE
        }
    }

    /**
     * 随机获取资源ID，尽量避开已使用的
     */
    private fun getRandomIconResId(): Int {
        // usedResIds stores indexes, not resource ids. With at most two earlier picks in one bind,
        // two steps always reach a free index: if r and r+1 are used, r+2 is not. Steps wrap, so
        // index 9 moves to 0.
        var index = Random.nextInt(iconResIds.size)

        // 如果资源已被使用，顺延到下一个，最多顺延两次
        if (usedResIds.contains(index)) {
            index = (index + 1) % iconResIds.size
            if (usedResIds.contains(index)) {
                index = (index + 1) % iconResIds.size
            }
        }

        usedResIds.add(index)
        return iconResIds[index]
    }

    /**
     * Text outside the paragraph tags is dropped whenever one exists: "A<p> B </p><p><b>C</b></p>"
     * gives "B\nC", while "<b>Hi</b>" with no paragraph gives "Hi".
     */
    private fun processString(input: String): String {
        // 使用正则表达式提取所有 <p> 标签的内容
        val pTagPattern = "<p>(.*?)</p>".toRegex(RegexOption.DOT_MATCHES_ALL)
        val matches = pTagPattern.findAll(input)
        // 如果找到 <p> 标签，提取其内容并拼接；否则，去除所有其他 HTML 标签
        return if (matches.none()) {
            stripHtmlTags(input)
        } else {
            matches.joinToString("\n") { it.groupValues[1].trim() }
                .let { stripHtmlTags(it) }
        }
    }

    // 辅助函数：去除所有 HTML 标签
    private fun stripHtmlTags(html: String): String {
        // Removes every tag and keeps the text between them. Entities such as &amp; stay as
        // written.
        return html.replace("<[^>]*>".toRegex(), "")
    }
}
