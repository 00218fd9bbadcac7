package com.galmero.weihai.chat.item

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.R
import com.galmero.weihai.api.AiUrlClick
import com.galmero.weihai.api.DocSegmentPreviewClick
import com.galmero.weihai.api.RecommendQuestionClick
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.chat.message.model.TextData
import com.galmero.weihai.chat.message.model.WorkOrderResponse
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.translate
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.FileTypeUtils
import com.galmero.weihai.utils.MarkdownParser
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class AiAnswerMessageItem2 : BaseMessageItem() {
    private val inflater: LayoutInflater
    private val llContent: LinearLayout
    private val llDoc: LinearLayout
    private val llFileContent: LinearLayout
    private val llExtra: LinearLayout
    private val tvContinueAsk: TextView
    private val iconResIds: List<Int>
    private val usedResIds: ArrayList<Int>
    internal lateinit var mAiMessage: AiMessage

    // 表单提交：输入内容不为空时禁用表单并发送
    private fun onFormSubmitClick(
        message: AiAnswerTextMessage, submitView: TextView, inputViews: ArrayList<View>
    ) {
        llContent.clearFocus()
        val inputData = getInputDataString()
        // Empty input does nothing, so the form stays enabled and can be submitted again.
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
        // isEnable makes this one-shot. The first pick disables the whole message, so later taps
        // on any option do nothing.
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
        // Only these two message types can block toggling. For any other AiMessage the option
        // always toggles.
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

        // The row and its text both post the original question, not the formula-converted text
        // shown on screen.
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

    private var docUrl: String
    private fun addDocData(docData: String, isHideTitle: Boolean, isShowFooter: Boolean) {
        val jsonObject = JSONObject(docData)
        // Data without "doc_name" is skipped. If it is present, "doc_url" and "content" are
        // required, and getString/getJSONArray throw JSONException when either is missing.
        if (!jsonObject.has("doc_name")) {
            return
        }
        val docName = jsonObject.getString("doc_name")
        // This local shadows the docUrl field. The click handler uses this local value, not the
        // field.
        val docUrl = jsonObject.getString("doc_url")
        this.docUrl = docUrl
        // When "recall_mode" is absent, it defaults to 1, which opens the URL.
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
        val fileIcon = FileTypeUtils.getFileIcon(docName)
        // A return value of -1 from getFileIcon means there is no icon for the name, so the image
        // view is hidden.
        if (fileIcon == -1) {
            iv_doc.gone()
        } else {
            iv_doc.visible()
            iv_doc.setImageResource(fileIcon)
        }
        tvDoc.setText(docName)

        tvDoc.setOnClickListener {
            // Mode 3 ignores the click, mode 1 posts the URL, and every other value previews the
            // content segments.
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

    private fun addDocData(
        docName: String, docUrl: String, isHideTitle: Boolean, isShowFooter: Boolean,
        recallMode: Int, contentList: ArrayList<String>
    ) {
        val line = LayoutInflater.from(llDoc.context).inflate(R.layout.msg_doc, llDoc, false)
        val tvDoc = line.findViewById<TextView>(R.id.tv_doc)
        val iv_doc = line.findViewById<ImageView>(R.id.iv_doc)
        // Unlike the JSON overload, this one never sets the title text. A shown title keeps
        // whatever the layout provides.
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

    private var copyContent: CopyContent? = null
    private fun addTextData(message: AiAnswerTextMessage, extractData: String, isParse: Boolean) {
        if (isParse) {
            val parseLines = extractData.split("\n").toMutableList()
            // Every line except the last gets its "\n" back, so the pieces join back to the
            // original text. For example, "a\nb" becomes ["a\n", "b"].
            val parseLineSize = parseLines.size - 1
            for (index in 0..<parseLineSize) {
                parseLines[index] = "${parseLines[index]}\n"
            }
            for (line in parseLines) {
                val trimLine = line.trim()
                // Only indented image lines are handled. Their indentation width is recorded
                // before the later pass strips it.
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
        val lines = MarkdownParser.removeNewlinesInLatexFormula(extractData)
            .replace("- ![", "![")
            .split("\n").toMutableList()
        // The last line is not passed through convertToMarkwonSupportedFormula and gets no "\n".
        val lineSize = lines.size - 1
        for (index in 0..<lineSize) {
            lines[index] = "${MarkdownParser.convertToMarkwonSupportedFormula(lines[index])}\n"
        }
        var hasImage = false
        var hasTable = false
        val newTableImageLines = ArrayList<String>()

        var tableLines = mutableListOf<String>()
        var isMarkdownTable = false
        for (line in lines) {
            val trimLine = line.trim()
            // A line starting with "|" opens a table. Every following line, including ones without
            // "|", belongs to it until a blank line.
            if (trimLine.startsWith("|")) {
                //markdown表格
                isMarkdownTable = true
                hasTable = true
                tableLines.add(line)
                continue
            }
            if (isMarkdownTable && trimLine.isEmpty()) {
                isMarkdownTable = false
                // The rows already end in "\n", so they are joined with no separator. The blank
                // line that closed the table is kept as its own entry after it.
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

            if (trimLine.startsWith("![") && !line.startsWith("![")) {
                hasImage = true
                val cutStart = line.length
                // Only spaces count as indentation here. Any other character, a tab included,
                // stops the scan.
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

        // A table that runs to the end of the text never meets a blank line, so it is flushed
        // here.
        if (isMarkdownTable) {//追加剩余的markdown表格
            val newMarkdownTable = tableLines.joinToString("")
            newTableImageLines.add(newMarkdownTable)
            tableLines.clear()
        }
        val newTextList = MarkdownParser.processStringCollection(newTableImageLines)
        for (text in newTextList) {
            addTextData(text, true)
        }
        // Once an image or table makes the copy content type 2, it stays type 2. Plain-text
        // content is replaced by each later call.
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
}
