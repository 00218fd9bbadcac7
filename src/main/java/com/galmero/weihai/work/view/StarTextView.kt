/*
 * Text view that prepends a red asterisk to any text set while starPrefix is true. getContentText
 * strips that asterisk off again. The flag is read from XML before the initial text is applied.
 */
package com.galmero.weihai.work.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.galmero.weihai.R

class StarTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val TAG = "StarTextView"
    private var starPrefix = true
    private var mText: String? = null

    init {
        val t = context.obtainStyledAttributes(attrs, R.styleable.StarTextView)
        starPrefix = t.getBoolean(R.styleable.StarTextView_showStar, true)
        mText = t.getString(R.styleable.StarTextView_text)
        t.recycle()
        if (!mText.isNullOrEmpty()) {
            setText(mText, BufferType.NORMAL)
        }
    }

    /**
     * Only stores the flag and does not redraw the current text, so it must be called before
     * setText to take effect.
     */
    fun isStarPrefix(starPrefix: Boolean) {
        this.starPrefix = starPrefix
    }

    override fun setText(text: CharSequence?, type: BufferType) {
        if (starPrefix) {
            // A null text turns into "*null" because the string template converts null to text.
            val spannableStr = SpannableString("*$text")
            spannableStr.setSpan(ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            super.setText(spannableStr, type)
        } else {
            super.setText(text, type)
        }
    }

    fun getContentText(): String {
        val content = text!!
        // Only one leading asterisk is removed, so "*abc" returns "abc". Text that began with "*"
        // while no prefix was added loses that character too.
        return if (content.startsWith("*")) {
            content.drop(1).toString()
        } else {
            content.toString()
        }
    }
}
