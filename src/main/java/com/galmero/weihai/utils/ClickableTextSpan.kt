/*
 * Span that hands clicks on its text range to the supplied listener and paints that range in a
 * fixed color with no underline.
 */
package com.galmero.weihai.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableTextSpan(
    private val onClickListener: View.OnClickListener,
    private val textColor: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        onClickListener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        // 设置链接颜色
        ds.color = textColor
        // 去除下划线（如果需要）
        ds.isUnderlineText = false
    }
}
