package com.galmero.weihai.chat.markdown

import android.content.Context
import android.graphics.Rect
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.galmero.commonlib.net.OkHttpUtils
import com.galmero.commonlib.utils.AppUtils
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableRowSpan
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImageSizeResolverDef
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.network.OkHttpNetworkSchemeHandler
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import org.commonmark.node.Image

/**
 * 智能体回答的 markdown 渲染。
 *
 * Two shared Markwon instances render answer text: [commonInstance] for ordinary text and
 * [tableInstance] for parts that hold images inside a table, where each image is kept to a third of
 * the line width. Both render tables, inline and block LaTeX ($...$, $$...$$), load images over the
 * app's OkHttp client, and make every image clickable: a tap opens the image preview, which offers
 * the download only when the agent grants it ([setIsHaveDownloadImagePerm]).
 *
 * Image lines that were indented in the answer lose their indent before parsing (an indented line
 * would be read as code). [addImageSpaceNum] records that indent per image line so the rendered
 * image keeps it as a leading margin; [clearImageSpaceNum] forgets them when a chat closes.
 */
object AiMarkwon {

    private const val TEXT_SIZE_SP = 15f
    private const val TABLE_IMAGE_WIDTH_RATIO = 1f / 3f

    @Volatile
    private var isHaveDownloadImagePerm = true

    /** trimmed image line -> number of leading spaces it had */
    private val imageSpaceNums = HashMap<String, Int>()

    @Volatile
    private var common: Markwon? = null

    @Volatile
    private var table: Markwon? = null

    @JvmStatic
    fun commonInstance(): Markwon {
        return common ?: synchronized(this) {
            common ?: build(AppUtils.getContext(), 1f).also { common = it }
        }
    }

    @JvmStatic
    fun tableInstance(): Markwon {
        return table ?: synchronized(this) {
            table ?: build(AppUtils.getContext(), TABLE_IMAGE_WIDTH_RATIO).also { table = it }
        }
    }

    @JvmStatic
    fun setIsHaveDownloadImagePerm(isHave: Boolean) {
        isHaveDownloadImagePerm = isHave
    }

    @JvmStatic
    fun getIsHaveDownloadImagePerm(): Boolean = isHaveDownloadImagePerm

    /**
     * Records that [imageLine] (an image line, trimmed) was indented by [spaceNum] spaces.
     */
    @JvmStatic
    fun addImageSpaceNum(imageLine: String, spaceNum: Int) {
        synchronized(imageSpaceNums) {
            imageSpaceNums[imageLine.trim()] = spaceNum
        }
    }

    @JvmStatic
    fun clearImageSpaceNum() {
        synchronized(imageSpaceNums) {
            imageSpaceNums.clear()
        }
    }

    /** The recorded indent of the image line that shows [destination], 0 when none. */
    private fun imageSpaceNum(destination: String): Int {
        synchronized(imageSpaceNums) {
            for ((line, num) in imageSpaceNums) {
                if (line.contains("($destination)") || line.contains("($destination ")) return num
            }
        }
        return 0
    }

    private fun build(context: Context, imageWidthRatio: Float): Markwon {
        val textSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, context.resources.displayMetrics
        )
        return Markwon.builder(context)
            .usePlugin(MarkwonInlineParserPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .usePlugin(FullWidthTablePlugin)
            .usePlugin(JLatexMathPlugin.create(textSizePx) { it.inlinesEnabled(true) })
            .usePlugin(ImagesPlugin.create {
                it.addSchemeHandler(OkHttpNetworkSchemeHandler.create(OkHttpUtils.getInstance()))
            })
            .usePlugin(ClickableImagePlugin(textSizePx, imageWidthRatio))
            .build()
    }

    /**
     * A table is drawn across the width of its text view, which a view wrapping its content leaves
     * at 0: such a view takes its parent's width.
     */
    private object FullWidthTablePlugin : AbstractMarkwonPlugin() {
        override fun beforeSetText(textView: TextView, markdown: Spanned) {
            val params = textView.layoutParams ?: return
            if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT &&
                markdown.getSpans(0, markdown.length, TableRowSpan::class.java).isNotEmpty()
            ) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                textView.layoutParams = params
            }
        }
    }

    /**
     * Adds to each image a link to its own address (opened by [ImageLinkResolver]) and the leading
     * margin of its recorded indent; scales images to [imageWidthRatio] of the line width.
     */
    private class ClickableImagePlugin(
        private val textSizePx: Float,
        private val imageWidthRatio: Float
    ) : AbstractMarkwonPlugin() {

        override fun configureConfiguration(builder: io.noties.markwon.MarkwonConfiguration.Builder) {
            if (imageWidthRatio < 1f) {
                builder.imageSizeResolver(object : ImageSizeResolverDef() {
                    override fun resolveImageSize(drawable: AsyncDrawable): Rect {
                        val rect = super.resolveImageSize(drawable)
                        val maxWidth = (drawable.lastKnownCanvasWidth * imageWidthRatio).toInt()
                        if (maxWidth <= 0 || rect.width() <= maxWidth) return rect
                        val height = rect.height() * maxWidth / rect.width().coerceAtLeast(1)
                        return Rect(0, 0, maxWidth, height)
                    }
                })
            }
        }

        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            builder.appendFactory(Image::class.java) { configuration, props ->
                val destination = ImageProps.DESTINATION.require(props)
                val link = LinkSpan(
                    configuration.theme(), destination,
                    ImageLinkResolver(configuration.linkResolver())
                )
                val spaceNum = imageSpaceNum(destination)
                if (spaceNum > 0) {
                    // a space is about half the text size wide
                    val margin = (spaceNum * textSizePx / 2).toInt()
                    arrayOf(link, LeadingMarginSpan.Standard(margin))
                } else {
                    link
                }
            }
        }
    }
}
