/*
 * Bottom-sheet dialog that turns an AiInstruct's command text into a flowing row of fixed text,
 * input fields and drop-downs, then builds a question from them. onViewCreated parses commandText
 * once with parseInstruction and hands the resulting list to UseInstructAdapter in a flexbox
 * layout. The send button walks that same list, stops with a toast at the first unfilled field,
 * and otherwise posts the joined text over EventBus. The edit button posts EditInstruct instead,
 * and both paths dismiss the sheet.
 */
package com.galmero.weihai.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.EditInstruct
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.chat.adapter.UseInstructAdapter
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.chat.message.model.AiInstructDropDown
import com.galmero.weihai.chat.message.model.AiInstructInput
import com.galmero.weihai.chat.message.model.AiInstructItem
import com.galmero.weihai.chat.message.model.AiInstructText
import com.galmero.weihai.utils.GsonUtils

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

class UseInstructFragment() : BottomSheetDialogFragment() {

    // The values are kept in arguments, so the sheet the system re-creates has them too.
    constructor(aiInstruct: AiInstruct, isRecommendInstruct: Boolean) : this() {
        arguments = Bundle().apply { putString("aiInstruct", GsonUtils.toJson(aiInstruct)); putBoolean("isRecommendInstruct", isRecommendInstruct) }
    }
    /**
     * Decoded from the JSON argument on first use. requireArguments throws if no arguments were
     * set.
     */
    private val aiInstruct: AiInstruct by lazy { GsonUtils.fromJson(requireArguments().getString("aiInstruct"), AiInstruct::class.java) }
    /**
     * When true, onViewCreated hides the edit icon.
     */
    val isRecommendInstruct get() = requireArguments().getBoolean("isRecommendInstruct")

    private lateinit var recyclerView: RecyclerView

    private var useInstructAdapter: UseInstructAdapter?= null

    private val TAG="UseInstructFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置自定义样式
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_use_instruct, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because a BottomSheetDialogFragment creates a BottomSheetDialog.
        val mDialog = (dialog as BottomSheetDialog)
        /**
         * 禁止拖拽
         */
        mDialog.behavior.isDraggable = false
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivEdit = view.findViewById<ImageView>(R.id.iv_edit)
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val rlSend = view.findViewById<RelativeLayout>(R.id.rl_send)
        if (isRecommendInstruct){
            ivEdit.visibility=View.GONE
        }



        // Lets the list handle the touch itself, then always reports the touch as consumed.
        recyclerView.setOnTouchListener { v, event ->
            v.onTouchEvent(event)
            true
        }
        tvTitle.text = aiInstruct.name
        ivClose.setOnClickListener {
            dismiss()
        }
        ivEdit.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(EditInstruct(aiInstruct))
        }

        // Parsed once. The click handler and the adapter share this list, so the send button reads
        // whatever values the items hold at click time.
        val mutableList = parseInstruction(aiInstruct.commandText)


        rlSend.setOnClickListener {
            val stringBuilder = StringBuilder()
            // Items are joined in parsed order. The first drop-down with no selection, or input
            // with no text, shows its hint (or a default prompt) and returns from the click
            // without posting or dismissing.
            mutableList.forEach {
                when(it){
                    is AiInstructText ->{
                        stringBuilder.append(it.text)
                    }
                    is AiInstructDropDown ->{
                        if (it.selectedText.isEmpty()){
                            if (it.hintText.isEmpty()){
                                ToastUtils.showShort("请选择")
                            }else ToastUtils.showShort(it.hintText)
                            return@setOnClickListener
                        }else stringBuilder.append(it.selectedText)
                    }
                    is AiInstructInput ->{
                        if (it.inputText.isEmpty()){
                            if (it.hintText.isEmpty()){
                                ToastUtils.showShort("请输入")
                            }else ToastUtils.showShort(it.hintText)
                            return@setOnClickListener
                        }else stringBuilder.append(it.inputText)
                    }
                }


            }
            // Line breaks kept from the text segments are removed, so the question is sent as one
            // line.
            EventBus.getDefault().post(RecommendQuestionClick(stringBuilder.toString().replace("\n","")))
            dismiss()
        }



        // 设置指令LayoutManager
        recyclerView.layoutManager = FlexboxLayoutManager(requireContext())
        useInstructAdapter = UseInstructAdapter(mutableList)
        recyclerView.adapter = useInstructAdapter
        val spacingInPixels = ConvertUtils.dp2px(5F)
        recyclerView.addItemDecoration(SpacingItemDecoration(spacingInPixels, 16))
    }

    /**
     * Splits the text at each 【...】 placeholder. Text between placeholders becomes AiInstructText
     * items. A placeholder holding a bracket or brace becomes an AiInstructDropDown, and any other
     * placeholder becomes an AiInstructInput with the placeholder as hint. Example:
     * "写【主题】用【风格（正式，幽默）】" gives Text "写", Input "主题", Text "用", and DropDown "风格" with options
     * [正式, 幽默].
     */
    private fun parseInstruction(inputParams: String): ArrayList<AiInstructItem> {
        // Full-width curly braces become ASCII ones, so one set of brace checks covers both.
        val normalizedInput = inputParams.replace('｛','{').replace('｝','}')
        val list = arrayListOf<AiInstructItem>()
        // The group cannot contain 】, so each placeholder ends at the first closing bracket after
        // its opening one.
        val matcher = Pattern.compile("【([^】]*)】").matcher(normalizedInput)
        var lastEnd = 0
        while (matcher.find()) {
            val start= matcher.start()
            val end= matcher.end()

            val param = matcher.group(1).trim()

            if (start>lastEnd){
                val remainingText =   normalizedInput.substring(lastEnd,start)
                if (remainingText.isNotEmpty()){

                    // Each line is trimmed and keeps its newline except the last one, so "a \n b"
                    // gives "a\n" and "b". A whitespace-only gap still yields an item with empty
                    // text.
                    val textItems = remainingText.split("\n").mapIndexed { index,line ->

                        AiInstructText().apply {
                            text = "${line.trim()}${if (index < remainingText.split("\n").size-1) "\n" else ""}" }
                    }
                    list.addAll(textItems)
                }
            }
            if (param.contains("(") || param.contains('（') || param.contains("{") || param.contains('【')) {
                val options = ArrayList<String>()

                // Each index prefers the ASCII character and falls back to the full-width or 【
                // form. A value of -1 means neither was found.
                val openParenIndex=   param.indexOf('(').takeIf { it != -1 }?: param.indexOf('（')
                val closeParenIndex=   param.indexOf(')').takeIf { it != -1 }?: param.indexOf('）')
                val openCurlyIndex=   param.indexOf('{').takeIf { it != -1 }?: param.indexOf('【')
                val closeCurlyIndex=  param.indexOf('}').takeIf { it != -1 }?: param.indexOf('】')

                val optionsString:String
                val parameterName :String
                // 括号前为参数名，括号内为选项
                if (openParenIndex==-1&&openCurlyIndex==-1){
                    optionsString = ""
                    parameterName =param.trim()
                }else{
                      val rangeEnd= minOfNotNull(openParenIndex,openCurlyIndex)
                    // 缺少右括号时取到末尾
                    val closeIndex = maxOfNotNull(closeParenIndex,closeCurlyIndex).takeIf { it >= rangeEnd+1 } ?: param.length
                    // Options start after the earliest opener and end at the latest closer, but
                    // only if that closer lies after the opener. Otherwise they run to the end:
                    // "风格(正式,幽默" has its opener at 2, no closer, and so gives substring(3, 8) =
                    // "正式,幽默".
                    optionsString = param.substring(rangeEnd+1, closeIndex)
                       parameterName = param.substring(0, rangeEnd).trim()
                }

                // Splits on ASCII or full-width commas. An empty options string yields one empty
                // option.
                options.addAll((optionsString.split("[,，]".toRegex())).map { it.trim() })
                val dropDownItem = AiInstructDropDown().apply {
                    this.options=options
                    this.hintText=parameterName
                }
                list.add(dropDownItem)
            } else {
                val inputItem= AiInstructInput().apply {
                    hintText=param
                }
                list.add(inputItem)
            }
            lastEnd=end
        }
        // Text after the last placeholder, or the whole input when there is none, is trimmed as a
        // whole and added only if something remains.
        if (lastEnd < normalizedInput.length) {
            val remainingText =   normalizedInput.substring(lastEnd)
            if (remainingText.trim().isNotEmpty()){
                list.add(AiInstructText().apply {
                    text = remainingText.trim()
                }
                )
            }
        }
        return list
    }
    /**
     * Skips -1 (not found). If no index was found it returns Int.MAX_VALUE.
     */
    private fun minOfNotNull(vararg values: Int): Int =values.filter { it != -1 }.minOrNull() ?: Int.MAX_VALUE

    /**
     * Skips -1 and returns -1 when none was found, which makes the caller's takeIf fail and fall
     * back to the parameter's full length.
     */
    private fun maxOfNotNull(vararg values: Int): Int =values.filter { it != -1 }.maxOrNull() ?: -1
}
