package com.galmero.commonlib.utils

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * 富文本拼接：with(textView) 后依次 append，setClickSpan 作用于最后一段，create() 写回 TextView
 */
class SpanUtils private constructor(private val textView: TextView?) {

    private val builder = SpannableStringBuilder()
    private var lastStart = 0
    private var hasClick = false

    /**
     * Appends text; a null text appends nothing but still starts a new (empty) segment.
     */
    fun append(text: CharSequence?): SpanUtils {
        lastStart = builder.length
        if (text != null) builder.append(text)
        return this
    }

    /**
     * Makes the last appended segment clickable, drawn in color, underlined or not.
     */
    fun setClickSpan(color: Int, underline: Boolean, listener: (View) -> Unit): SpanUtils {
        val end = builder.length
        if (end > lastStart) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }, lastStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            hasClick = true
        }
        return this
    }

    /**
     * Sets the built text on the TextView (with link handling when a segment is clickable) and
     * returns it.
     */
    fun create(): SpannableStringBuilder {
        textView?.let {
            if (hasClick) {
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
            it.text = builder
        }
        return builder
    }

    companion object {
        @JvmStatic
        fun with(textView: TextView?): SpanUtils = SpanUtils(textView)

        /**
         * Colours text[start, end) with color. The range is clamped to the text, so a keyword
         * that runs past the end colours up to the end; an empty range colours nothing.
         */
        @JvmStatic
        fun setStrCorlor(text: String?, color: Int, start: Int, end: Int): SpannableStringBuilder {
            val sb = SpannableStringBuilder(text ?: "")
            val s = start.coerceIn(0, sb.length)
            val e = end.coerceIn(s, sb.length)
            if (e > s) {
                sb.setSpan(ForegroundColorSpan(color), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return sb
        }
    }
}
