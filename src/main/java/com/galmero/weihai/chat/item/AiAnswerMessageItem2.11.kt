package com.galmero.weihai.chat.item

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.hjq.shape.view.ShapeTextView
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.R
import com.galmero.weihai.bean.CopyContent
import com.galmero.weihai.chat.markdown.AiMarkwon
import com.galmero.weihai.chat.message.model.AiAnswerTextMessage
import com.galmero.weihai.chat.message.model.AiMessage
import com.galmero.weihai.chat.message.model.AiTextRealMessage
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.MarkdownParser
import io.noties.markwon.ext.latex.JLatexDrawableScheduler
import java.util.regex.Pattern

class AiAnswerMessageItem2 : BaseMessageItem() {

    private var preHandleTableStringTime: Long = 0L

    private lateinit var inflater: LayoutInflater
    private lateinit var llContent: LinearLayout

    private lateinit var textDataView: HashSet<ShapeTextView>
    private lateinit var plainTextViews: LinkedHashSet<ShapeTextView>
    private var lastTextMessageView: ShapeTextView? = null
    private var imagePlaceholderView: View? = null

    private var copyContent: CopyContent? = null

    private var lastScheduler: JLatexDrawableScheduler? = null

    private var lastPartIsTable = false
    private var lastPartIsMath = false
    private var preNewData = ""
    private var preParts: List<String> = emptyList()
    private var whBlockIndex = 0

    lateinit var mAiMessage: AiMessage

    private fun updateTextViewWithMarkdown(
        newDataParam: String,
        allData: String,
        isForceUpdate: Boolean = false
    ) {
        var newData = newDataParam
        Log.i("updateTextViewWithMarkdown", "newData $newData")
        // 末尾是表格或公式时，500ms 内的更新先缓存
        if (lastPartIsTable || lastPartIsMath) {
            val currentTime = System.currentTimeMillis()
            // Updates arriving under 500 ms after the last rendered one are skipped unless
            // isForceUpdate is set. The timestamp resets only when a render goes ahead, so a
            // steady stream renders about twice a second.
            if (currentTime - preHandleTableStringTime < 500 && !isForceUpdate) {
                preNewData += newData
                Log.i("updateTextViewWithMarkdown", "小于500 return")
                return
            }
            preHandleTableStringTime = currentTime
            preNewData = ""
        }
        // On the first render, the view already present is detached with its parent before parts
        // are added.
        if (preParts.isEmpty() && lastTextMessageView != null) {
            Log.i("updateTextViewWithMarkdown", "remove init textview")
            llContent.removeView((lastTextMessageView!!.parent as View))
        }
        Log.i("updateTextViewWithMarkdown", "whBlockIndex $whBlockIndex")
        val removeBeforeLastBackticks =
            MarkdownParser.removeBeforeLastBackticks(allData, whBlockIndex)
        Log.i("updateTextViewWithMarkdown", "removeBeforeLastBackticks $removeBeforeLastBackticks")
        // A blank slice leaves newData as passed in.
        if (removeBeforeLastBackticks.trim().isNotEmpty()) {
            newData = removeBeforeLastBackticks
        }
        val markwon = if (MarkdownParser.containsImageInTable(newData)) {
            AiMarkwon.tableInstance()
        } else {
            AiMarkwon.commonInstance()
        }
        val split =
            MarkdownParser.removeNewlinesInLatexFormula(newData).replace("- ![", "![").split("\n")
                .toMutableList()
        Log.i("updateTextViewWithMarkdown", "split ${GsonUtils.toJson(split)}")

        // split drops the "\n", so it is put back on every line but the last. For example, "a\nb"
        // becomes ["a\n", "b"].
        for (i in 0 until split.size - 1) {
            split[i] = MarkdownParser.convertToMarkwonSupportedFormula(split[i]) + "\n"
        }
        // 最后一行不做公式转换
        Log.i("updateTextViewWithMarkdown", "add n ${GsonUtils.toJson(split)}")
        // 这里再对split进行处理,处理连续的表格行
        val mdDataParts = mutableListOf<String>()
        val tabeStrList = mutableListOf<String>()
        var isInTable = false
        // Lines whose trimmed form starts with "|" open a table. Later non-blank lines stay in it
        // until a blank line. For example, "|a|\n", "|-|\n", "x\n", "\n" become "|a|\n|-|\nx\n"
        // and "\n".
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
        // A table still open at the end sets lastPartIsTable, so the next call is throttled.
        if (isInTable) {
            // 剩下的表格数据
            lastPartIsTable = true
            mdDataParts.add(tabeStrList.joinToString(""))
            tabeStrList.clear()
        }

        Log.i("updateTextViewWithMarkdown", "mdDataParts ${GsonUtils.toJson(mdDataParts)}")

        val processed = MarkdownParser.processStringCollection(mdDataParts)
        Log.i("updateTextViewWithMarkdown", "processStringCollection ${GsonUtils.toJson(processed)}")
        if (processed.isEmpty()) {
            return
        }
        lastPartIsMath = MarkdownParser.containsMathFormula(processed.last())
        Log.i("updateTextViewWithMarkdown", "lastPartIsMath $lastPartIsMath");
        // Copied before processed is shortened below, so the next call diffs against this full
        // list.
        val localPreParts = processed.toMutableList()
        if (preParts.isEmpty()) {
            Log.i("updateTextViewWithMarkdown", "全部添加")
            // 第一次添加全部
            processed.forEach {
                addTextData(it)
            }
        } else {
            // This compares the part at the last index of the previous render with the previous
            // last part. It assumes the new split has at least as many parts as the old one. If
            // they still match, all old parts are dropped; otherwise the changed part is
            // re-rendered in place and the rest are appended.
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
                // preParts is non-empty only after addTextData has run, so lastTextMessageView is
                // set here.
                markwon.setParsedMarkdown(lastTextMessageView!!, markdown)
                // The first remaining element is the part just redrawn into the existing view, so
                // it must not be added again.
                processed.removeAt(0)
            }
            Log.i("updateTextViewWithMarkdown", "添加新的")
            // 其他新加
            processed.forEach {
                addTextData(it)
            }
        }
        preParts = localPreParts

        // Any "![" or "|" in the whole answer switches copy content to type 2 with no text.
        // Otherwise type 0 takes the last view's text, and an existing type 2 is never reset.
        if (allData.contains("![") || allData.contains("|")) {
            copyContent = CopyContent(2, "")
        } else {
            if (copyContent == null || copyContent!!.type == 0) {
                val text = lastTextMessageView!!.text.toString().trim()
                copyContent = CopyContent(0, text)
            }
        }
    }

    /**
     * Renders every part in one pass. It does no throttling or diffing and leaves preParts,
     * lastPartIsTable and lastPartIsMath unchanged.
     */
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
     * Each part gets its own inflated msg_text view, and lastTextMessageView always points at the
     * newest one.
     */
    private fun addTextData(extractData: String, isRefresh: Boolean = false) {
        if (mAiMessage is AiAnswerTextMessage) {
            (mAiMessage as AiAnswerTextMessage).haveOtherEle = true
        } else if (mAiMessage is AiTextRealMessage) {
            (mAiMessage as AiTextRealMessage).haveOtherEle = true
        }
        Log.i("updateTextViewWithMarkdown", "addTextData $extractData")
        val textContentView: View
        textContentView = this.inflater.inflate(R.layout.msg_text, this.llContent, false)
        lastTextMessageView = textContentView.findViewById<ShapeTextView>(R.id.tv_content)
        val tv = lastTextMessageView!!
        // Table, image and math parts set copy type 2 and are kept out of textDataView. A
        // background is applied only to plain text when isRefresh is set.
        if (MarkdownParser.isTableOrImageOrMath(extractData)) {
            copyContent = CopyContent(2, "")
        } else {
            textDataView.add(tv)
            if (isRefresh) {
                setTextBg(tv)
            }
        }
        // This check ignores math, so math parts still land in plainTextViews.
        if (!MarkdownParser.isTableOrImage(extractData)) {
            // 不含表格和图片的文本
            plainTextViews.add(tv)
        }
        // Each part gets a new scheduler. prepare must run on the spans before they are set, and
        // schedule runs after, once the view holds them.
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
        // While the type stays 0, each new part overwrites the copy text. Only the last part's
        // text is kept.
        if (copyContent == null || copyContent!!.type == 0) {
            val text = tv.text.toString().trim()
            copyContent = CopyContent(0, text)
        }
    }

    private fun setTextBg(tv: ShapeTextView?) {
        if (tv != null) {
            // This also sets haveOtherEle. Padding, margins and the rounded background apply only
            // when isMaterial is true.
            val haveAttachment: Boolean = when (mAiMessage) {
                is AiAnswerTextMessage -> {
                    (mAiMessage as AiAnswerTextMessage).haveOtherEle = true
                    (mAiMessage as AiAnswerTextMessage).isMaterial
                }

                is AiTextRealMessage -> {
                    (mAiMessage as AiTextRealMessage).haveOtherEle = true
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
                // The cast throws if the view's layout params are not margin params.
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

    private fun addImagePlaceHolder() {
        // The placeholder is added at most once per item.
        if (imagePlaceholderView == null) {
            imagePlaceholderView =
                inflater.inflate(R.layout.msg_image_placeholder, llContent, false)
            llContent.addView(imagePlaceholderView)
        }
    }

    fun notifyAddImagePlaceholder() {
        if (mAiMessage is AiTextRealMessage) {
            val content = (mAiMessage as AiTextRealMessage).content
            // content!! throws when content is null. A table is recognised only by the text
            // "|---".
            if (!content!!.contains("|---")) {
                // 不含表格
                addImagePlaceHolder()
            }
        }
    }

}
