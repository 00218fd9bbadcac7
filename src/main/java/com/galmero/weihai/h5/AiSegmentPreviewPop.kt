/*
 * Shows a list of content strings as pages in a bottom popup. A horizontal row of tabs labeled
 * "#1", "#2" and so on selects which page fills the content area. onCreate parses every string
 * once into a list of ParsedItem, shows page 0, and rebuilds the content area whenever a different
 * tab is tapped. Parsing has two stages: extractTableAndHtml splits each string into table HTML
 * and plain text, then parseContent turns each text line starting with "![" into an image and
 * every other line into text. addParsedItem maps each item to a WebView, TextView or ImageView.
 */
package com.galmero.weihai.h5

import android.graphics.Color
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.galmero.commonlib.widget.CommonDecoration
import com.galmero.weihai.R

class AiSegmentPreviewPop(private val ctx: FragmentActivity, var contentList: List<String>) : BottomPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_ai_segment_preview
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val sllContent = findViewById<LinearLayout>(R.id.sll_content)
        // Every page is parsed here, before any tab is tapped. contentList must be non-empty,
        // because page 0 is shown right away.
        val parseContent = parseContent(contentList)
        addParsedItem(sllContent, parseContent[0])
        val adapter = SegmentPreviewPageAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_page)
        val manager = LinearLayoutManager(ctx)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            CommonDecoration(
                5,
                0,
                false
            )
        )
        // The adapter holds the raw strings, but convert only uses each item's position to build
        // its label.
        adapter.setNewInstance(contentList)
        adapter.setOnItemClickListener { _, _, position ->
            val selectedPosition = adapter.selectedPosition
            // Tapping the tab that is already selected does nothing, which avoids rebuilding
            // identical views.
            if (selectedPosition == position) {
                return@setOnItemClickListener
            } else {
                adapter.selectedPosition = position
                // A full refresh rebinds every tab so the old and the new selection are both
                // restyled.
                adapter.notifyDataSetChanged()
                addParsedItem(sllContent, parseContent[position])
            }
        }
    }

    private fun addParsedItem(sllContent: LinearLayout, parsedItems: List<ParsedItem>) {
        // Views from the previous page are removed first; each call builds a fresh set of views.
        sllContent.removeAllViews()
        parsedItems.forEach {
            // parseContent only produces the types "html", "text" and "image"; any other type
            // would be skipped here.
            when (it.type) {
                "html" -> {
                    // HTML 表格用 WebView 渲染
                    val webView = WebView(ctx)
                    val webSettings = webView.settings
                    webSettings.apply {
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        setSupportZoom(true)
                        builtInZoomControls = true
                        displayZoomControls = false
                    }
                    // The table markup is loaded as UTF-8 text/html with no base URL and no
                    // history URL.
                    webView.loadDataWithBaseURL(
                        null,
                        it.content,
                        "text/html",
                        "UTF-8",
                        null
                    )
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    webView.layoutParams = layoutParams
                    // Wide tables can scroll sideways; vertical scrolling is left to the
                    // surrounding layout.
                    webView.isHorizontalScrollBarEnabled = true
                    webView.isVerticalScrollBarEnabled = false
                    sllContent.addView(webView)

                }

                "text" -> {
                    // 只显示纯文本
                    val textView = TextView(ctx)
                    textView.text = it.content
                    textView.textSize = 14f
                    textView.setTextColor(Color.BLACK)
                    textView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    sllContent.addView(textView)
                }

                "image" -> {
                    // 展示图片
                    val imageView = ImageView(ctx)
                    // The content is treated as an image URL; Glide loads it in the background and
                    // fills the view when it is ready.
                    Glide.with(ctx).load(it.content).into(imageView)
                    imageView.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    sllContent.addView(imageView)
                }
            }
        }
    }

    private fun parseContent(text: List<String>): List<List<ParsedItem>> {
        val resultList: MutableList<List<ParsedItem>> = mutableListOf<List<ParsedItem>>()

        text.forEach {
            val result = mutableListOf<ParsedItem>()

            // 拆分出表格（<table>...</table>）和普通文本，文本中以 "![" 开头的行作为图片
            val segments = extractTableAndHtml(it)
            segments.forEach {
                if (it.isHtmlTag) {
                    result.add(ParsedItem("html", "${it.content}"))
                } else {
                    // 按行拆分处理
                    val lines = it.content.split("\n")
                    lines.forEach { line ->
                        when {
                            line.startsWith("![") -> {
                                // The lazy group takes the text in the first pair of parentheses:
                                // "![pic](img.png)" gives "img.png". A "![" line with no
                                // parentheses is shown as plain text.
                                val imageUrlMatch = Regex("""\((.*?)\)""").find(line)
                                val imageUrl = imageUrlMatch?.groups?.get(1)?.value
                                if (imageUrl != null) {
                                    result.add(ParsedItem("image", imageUrl))
                                } else {
                                    result.add(ParsedItem("text", line))
                                }
                            }

                            else -> {
                                result.add(ParsedItem("text", line))
                            }
                        }
                    }
                }
            }
            resultList.add(result)
        }
        return resultList
    }


    /**
     * isHtmlTag marks a whole <table>...</table> chunk; when it is false, the content is a run of
     * text without '<'.
     */
    data class TextOrHtml(val isHtmlTag: Boolean, val content: String)

    private fun extractTableAndHtml(input: String): List<TextOrHtml> {
        val result = mutableListOf<TextOrHtml>()
        /**
         * The first alternative matches one table element, lazily so that it ends at the first
         * closing tag, and DOT_MATCHES_ALL lets it span lines. The second matches a run of
         * characters that are not '<'. A '<' that does not open a table matches neither, so it is
         * skipped: "a<b>c" gives text "a" and "b>c".
         */
        val pattern = Regex("""<table[^>]*>.*?</table>|[^<]+""", RegexOption.DOT_MATCHES_ALL)

        val matches = pattern.findAll(input)
        for (match in matches) {
            val value = match.value
            // Only a table match can start with '<', so this prefix test is enough to tell the two
            // alternatives apart.
            if (value.startsWith("<table"))
                result.add(TextOrHtml(true, value))
            else
                result.add(TextOrHtml(false, value))
        }

        return result
    }

    /**
     * type is "html", "text" or "image"; content holds the markup, the line or the image URL.
     */
    inner class ParsedItem(val type: String, val content: String)


    inner class SegmentPreviewPageAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ai_segment_preview_title) {

        /**
         * Starts at 0 to match the page that onCreate shows first.
         */
        var selectedPosition: Int = 0
        override fun convert(holder: BaseViewHolder, item: String) {
            val position = holder.bindingAdapterPosition
            val pageIndex = holder.getView<ShapeTextView>(R.id.tv_pageIndex)
            // The label is 1-based, so position 0 shows "#1".
            pageIndex.text = "#${position + 1}"

            val shapeDrawableBuilder = pageIndex.shapeDrawableBuilder
            // Both branches set the text color, size, fill and stroke, because recycled holders
            // keep the styling of their previous binding. The selected tab is black on white at
            // 16sp; the others are white on light blue at 14sp.
            if (position == selectedPosition) {
                pageIndex.setTextColor(Color.BLACK)
                pageIndex.textSize = 16f
                shapeDrawableBuilder.setSolidColor(Color.WHITE)
                shapeDrawableBuilder.setStrokeSize(0)
                shapeDrawableBuilder.setStrokeColor(Color.WHITE)
                shapeDrawableBuilder.intoBackground()

            } else {
                pageIndex.setTextColor(Color.WHITE)
                pageIndex.textSize = 14f
                shapeDrawableBuilder.setSolidColor(Color.parseColor("#9ECAF3"))
                shapeDrawableBuilder.setStrokeSize(0)
                shapeDrawableBuilder.setStrokeColor(Color.parseColor("#9ECAF3"))
                shapeDrawableBuilder.intoBackground()
            }

        }

    }
}
