/*
 * Shows a small wrap-content popup whose only content is a tip text from the popup_tip layout.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.galmero.weihai.R

class TipPopWindow(context: Context) : PopupWindow(context) {
    private var contentView: View

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT

        isOutsideTouchable = true
        // Together with the transparent background set below, these flags let a touch outside the
        // popup dismiss it.
        isFocusable = true

        // 设置背景
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        contentView = LayoutInflater.from(context).inflate(R.layout.popup_tip, null, false)

        setContentView(contentView)
    }

    /**
     * Writes into tv_tips of the inflated layout, and a null remark leaves the text empty.
     */
    fun setText(remark: String?) {
        contentView.apply {
            findViewById<TextView>(R.id.tv_tips).text = remark
        }
    }
}
