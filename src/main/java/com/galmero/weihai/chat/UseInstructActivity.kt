/*
 * Shows a fill-in instruction parsed from AiInstruct.commandText as a flowing list of fixed text,
 * input boxes and drop-downs, and sends the completed sentence as a RecommendQuestionClick event
 * before closing. getBundleEx reads the instruction and its ids from the intent. initView needs
 * aiInstruct already set; it parses the text, builds UseInstructAdapter and wires the buttons. The
 * send button stays disabled until every input and drop-down in the adapter's data has a value,
 * and this is rechecked on each content change. Editing opens CreateInstructActivity for a result:
 * a returned instruction reruns initView, while result code 10004 closes this page too.
 */
package com.galmero.weihai.chat

import android.content.Intent
import android.graphics.Color
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.chat.adapter.InstructContentChangerListener
import com.galmero.weihai.chat.adapter.UseInstructAdapter
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.chat.message.model.AiInstructDropDown
import com.galmero.weihai.chat.message.model.AiInstructInput
import com.galmero.weihai.chat.message.model.AiInstructItem
import com.galmero.weihai.chat.message.model.AiInstructText
import com.galmero.weihai.databinding.ActivityUseInstructBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.widget.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus

/**
 * ai-chat使用填空指令的页面
 */
class UseInstructActivity : BaseVMActivity<ActivityUseInstructBinding, CreateInstructModel>() {
    private val TAG = "UseInstructActivity"

    //是否推荐指令
    private var isRecommendInstruct = true

    //指令实体类
    private var aiInstruct: AiInstruct? = null

    //指令id
    private var mId: Long? = null

    //租户id
    private var mTenantId: Long? = null

    private var useInstructAdapter: UseInstructAdapter? = null

    override fun initView() {
        initImmersionBar()

        mBindingView.tvTitle.text = aiInstruct?.name
        if (isRecommendInstruct) {
            // Recommended instructions (intent type 0) can't be edited, so the edit icon is
            // hidden.
            mBindingView.ivEdit.gone()
        }
        mBindingView.tvSend.text = "发送".translate()

        //编辑指令
        mBindingView.ivEdit.setOnClickListener {
            val intent = Intent(this@UseInstructActivity, CreateInstructActivity::class.java)
            intent.putExtra("id", mId)
            intent.putExtra("tenantId", mTenantId)
            intent.putExtra("aiInstruct", GsonUtils.toJson(aiInstruct))
            intent.putExtra("type", 1)
            // Request code 10003 is matched in onActivityResult to reload the edited instruction
            // or to close this page.
            startActivityForResult(intent, 10003)
        }

        mBindingView.ivClose.setOnClickListener {
            this@UseInstructActivity.finish()
        }

        // 触摸事件交给列表自身处理并消费
        mBindingView.recyclerView.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            true
        }
        // The send handler reads inputText and selectedText from these items, which are the same
        // list handed to UseInstructAdapter.
        val instructText = parseInstruction(aiInstruct!!.commandText)
        mBindingView.rlSend.setOnClickListener {
            // Walks the items in order, appending fixed text and filled values. The first empty
            // input or drop-down shows its hint, or a generic prompt when it has none, and stops
            // the send.
            val textBuffer = StringBuffer()
            for (instructItem in instructText) {
                if (instructItem is AiInstructText) {
                    textBuffer.append(instructItem.text)
                } else if (instructItem is AiInstructInput) {
                    if (instructItem.inputText.isEmpty()) {
                        if (instructItem.hintText.isEmpty()) {
                            ToastUtils.showShort("请输入")
                        } else {
                            ToastUtils.showShort(instructItem.hintText)
                        }
                        return@setOnClickListener
                    } else {
                        textBuffer.append(instructItem.inputText)
                    }
                } else if (instructItem is AiInstructDropDown) {
                    if (instructItem.selectedText.isEmpty()) {
                        if (instructItem.hintText.isEmpty()) {
                            ToastUtils.showShort("请选择")
                        } else {
                            ToastUtils.showShort(instructItem.hintText)
                        }
                        return@setOnClickListener
                    } else {
                        textBuffer.append(instructItem.selectedText)
                    }
                }
            }
            // The event carries the assembled text with every newline removed, e.g. text "你好\n"
            // plus input "世界" is sent as "你好世界".
            this@UseInstructActivity.finish()
            EventBus.getDefault().post(
                RecommendQuestionClick(
                    textBuffer.toString().replace("\n", "")
                )
            )
        }

        val layoutManager = FlexboxLayoutManager(this@UseInstructActivity)
        mBindingView.recyclerView.layoutManager = layoutManager
        useInstructAdapter = UseInstructAdapter(instructText)
        mBindingView.recyclerView.adapter = useInstructAdapter
        // initView runs again after an edit returns, so the spacing decoration is added only on
        // the first pass to keep it from stacking.
        if (mBindingView.recyclerView.itemDecorationCount == 0) {
            mBindingView.recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    ConvertUtils.dp2px(5f),
                    ConvertUtils.dp2px(10f)
                )
            )
        }

        // Must come after the adapter is assigned, because getAllInstructViewState dereferences
        // useInstructAdapter with !!.
        updateButtonState(getAllInstructViewState())

        useInstructAdapter?.setInstructContentChangetListener(object : InstructContentChangerListener {
            override fun onInstructContentChange() {
                updateButtonState(getAllInstructViewState())
            }
        })
    }

    /**
     * 更新按钮样式
     *
     * @param allViewState 判断所有填写框是否填写
     */
    private fun updateButtonState(allViewState: Boolean) {
        // The enabled flag and the fill colour change together: one colour when all fields are
        // filled, a paler one when not, then applied as the background.
        val shapeDrawableBuilder = mBindingView.rlSend.shapeDrawableBuilder
        if (allViewState) {
            mBindingView.rlSend.isEnabled = true
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#3365FD"))
        } else {
            mBindingView.rlSend.isEnabled = false
            shapeDrawableBuilder.setSolidColor(Color.parseColor("#B3C9EF"))
        }
        shapeDrawableBuilder.intoBackground()
    }


    private fun getAllInstructViewState(): Boolean {
        var state = true
        // Starts true and turns false on any null or empty input text or drop-down selection;
        // fixed text items are ignored.
        useInstructAdapter!!.getData().forEachIndexed { index, item ->
            if (item is AiInstructInput) {
                if (item.inputText == null || item.inputText.isEmpty()) {
                    state = false
                    return@forEachIndexed
                }
            } else if (item is AiInstructDropDown) {
                if (item.selectedText == null || item.selectedText.isEmpty()) {
                    state = false
                    return@forEachIndexed
                }
            }
        }
        return state
    }

    override fun initData() {

    }

    override fun getBundleEx() {
        // Missing ids default to 0L. A type of 0, or no type, marks a recommended instruction; any
        // other value marks an editable one.
        mId = intent.getLongExtra("id", 0L)
        mTenantId = intent.getLongExtra("tenantId", 0L)
        isRecommendInstruct = intent.getIntExtra("type", 0) == 0
        val aiInstructJson = intent.getStringExtra("aiInstruct")
        // aiInstruct is set only from a non-empty extra, and initView requires it.
        if (aiInstructJson != null && aiInstructJson.isNotEmpty()) {
            aiInstruct = GsonUtils.fromJson(aiInstructJson, AiInstruct::class.java)
        }
    }

    override fun initObserver() {

    }

    override fun isRegisterEvent(): Boolean {
        return false
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true)
            .navigationBarColor("#F5F6F9")
            .statusBarColor("#F5F6F9")
            .keyboardEnable(true)
            .init()
    }

    // 解析指令文本（使用原始顺序）
    private fun parseInstruction(input: String): ArrayList<AiInstructItem> {
        // Full-width braces become ASCII braces, so both forms select the drop-down branch and are
        // found by indexOf('{') and indexOf('}').
        val normalized = input
            .replace('｛', '{')
            .replace('｝', '}')
        val result = ArrayList<AiInstructItem>()
        var lastIndex = 0

        // 匹配【】括号
        val pattern = "【([^】]*)】".toPattern()
        val matcher = pattern.matcher(normalized)
        // Each match is one blank. Text between blanks becomes text items, and lastIndex tracks
        // where the previous blank ended.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val content = matcher.group(1)!!.trim()

            // 处理普通文本
            if (start > lastIndex) {
                val commonText = normalized.substring(lastIndex, start)
                if (commonText.isNotEmpty()) {
                    // 按换行符分割并生成AiInstructText列表
                    val textParts = commonText.split("\n")
                    val textElements = textParts.mapIndexed { index, part ->
                        val trimmed = part.trim()
                        // Each line is trimmed, and every line but the last gets its newline back,
                        // e.g. "你好\n 世界" gives "你好\n" and "世界".
                        val newText = trimmed + if (index < textParts.size - 1) "\n" else ""
                        AiInstructText().apply { text = newText }
                    }
                    result.addAll(textElements)
                }
            }

            // 处理括号内容
            when {
                // Any opening paren or brace, ASCII or full-width, or a nested 【, makes the blank
                // a drop-down. Anything else becomes a free input with the whole content as its
                // hint.
                content.contains("(") || content.contains("（") ||
                        content.contains("{") || content.contains("【") -> {
                    // Each index prefers the ASCII mark and falls back to the full-width one. 】
                    // cannot occur in content because the pattern excludes it, so endBrace depends
                    // on }.
                    val startParen = content.indexOf('(')
                        .takeIf { it != -1 } ?: content.indexOf('（')
                    val endParen = content.indexOf(')')
                        .takeIf { it != -1 } ?: content.indexOf('）')
                    val startBrace = content.indexOf('{')
                        .takeIf { it != -1 } ?: content.indexOf('【')
                    val endBrace = content.indexOf('}')
                        .takeIf { it != -1 } ?: content.indexOf('】')

                    var optionsContent = ""
                    val hint = if (startParen == -1 && startBrace == -1) {
                        content.trim()
                    } else {
                        val firstStart = minOfNotNull(startParen, startBrace)
                        // Options span from the first opening mark to the last closing mark, or to
                        // the end when no closing mark follows, e.g.
                        // "风格{A,B}" gives "A,B" and the hint "风格".
                        val lastEnd = maxOfNotNull(endParen, endBrace).takeIf { it > firstStart } ?: content.length
                        optionsContent = content.substring(firstStart + 1, lastEnd)
                        content.substring(0, firstStart).trim()
                    }

                    // Options are split on ASCII or full-width commas and trimmed. "主题()" gives
                    // optionsContent "" and so one empty option, while "语气（正式，活泼" gives the hint
                    // "语气" with the options 正式 and 活泼.
                    val options = ArrayList<String?>()
                    options.addAll(optionsContent.split(Regex("[,，]")).map { it.trim() })
                    val dropDown = AiInstructDropDown().apply {
                        this.options = options
                        this.hintText = hint
                    }
                    result.add(dropDown)
                }

                else -> {
                    val inputText = AiInstructInput().apply {
                        // For example 【 主题 】 becomes an input whose hint is "主题", because content
                        // was already trimmed.
                        hintText = content
                    }
                    result.add(inputText)
                }
            }

            lastIndex = end
        }

        // 处理剩余文本
        if (lastIndex < normalized.length) {
            // Trailing text is trimmed as a whole and kept as one item, so unlike text between
            // blanks its inner newlines are not split.
            val commonText = normalized.substring(lastIndex).trim()
            if (commonText.isNotEmpty()) {
                val textElement = AiInstructText().apply { text = commonText }
                result.add(textElement)
            }
        }

        return result
    }

    private fun minOfNotNull(vararg indices: Int): Int {
        // Ignores -1 (not found) and returns Int.MAX_VALUE when every index is -1.
        return indices.filter { it != -1 }.minOrNull() ?: Int.MAX_VALUE
    }

    private fun maxOfNotNull(vararg indices: Int): Int {
        // Returns -1 when every index is -1, which the caller's takeIf turns into running to the
        // end of content.
        return indices.filter { it != -1 }.maxOrNull() ?: -1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            val aiInstructJson = data?.getStringExtra("aiInstruct")
            if (aiInstructJson != null && aiInstructJson.isNotEmpty()) {
                aiInstruct = GsonUtils.fromJson(aiInstructJson, AiInstruct::class.java)
                // Rerunning initView parses the new command text and builds a fresh adapter, so
                // values entered before editing are not kept.
                initView()
            }
        }
        //编辑页返回10004时关闭当前页
        else if (requestCode == 10003 && resultCode == 10004) {
            // RESULT_OK is passed on, so this page's own caller also sees success.
            setResult(RESULT_OK)
            finish()
        }
    }
}
