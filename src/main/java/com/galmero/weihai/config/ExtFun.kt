/*
 * Extensions on TextView that set span-styled text: one colors every occurrence of given keywords
 * in a string, the other appends a CNY suffix to an amount and sizes the amount and the suffix
 * separately.
 */
package com.galmero.weihai.config

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView

import com.galmero.weihai.decoration.manager.DecorationManager

fun TextView.showHighText(
    contentText: String?,
    keywords: List<String>?,
    color: Int = DecorationManager.getCurrentWithDef()
) {
    // When either argument is null or empty, no span is built and the method returns early.
    if (contentText.isNullOrEmpty() || keywords.isNullOrEmpty()) {
        this.text = contentText.toString()
        return
    }

    val spannableText = SpannableStringBuilder(contentText)

    for (keyword in keywords!!) {
        // Each keyword is searched in the original string, so spans of different keywords may
        // overlap, while one keyword's search resumes at the end of its last match; for example
        // "aa" in "aaaa" gives spans 0–2 and 2–4.
        var startIndex = contentText.indexOf(keyword)
        while (startIndex != -1) {
            val endIndex = startIndex + keyword.length
            spannableText.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            startIndex = contentText.indexOf(keyword, endIndex)
        }
    }

    text = spannableText
}


fun TextView.setTwoTexts(amount: String?) {
    if (amount.isNullOrEmpty()) {
        this.text = ""
        return
    }
    // For example "25.00" becomes "25.00 CNY": characters 0–5 get the first size and 5–9, the
    // space and CNY, get the second.
    val text = "${amount} CNY"
    val spannableString = SpannableString(text)

    // 设置金额部分的字体大小为16dp
    val smallTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        16f,
        context.resources.displayMetrics
    ).toInt()
    // applyDimension returns float pixels that toInt truncates, and the one-argument
    // AbsoluteSizeSpan reads its value as pixels.
    spannableString.setSpan(
        AbsoluteSizeSpan(smallTextSize),
        0,
        amount.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 设置后续字符的字体大小为12sp
    val largeTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        12f,
        context.resources.displayMetrics
    ).toInt()
    spannableString.setSpan(
        AbsoluteSizeSpan(largeTextSize),
        amount.length,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // 设置 TextView 的文本
    this.text = spannableString
}
