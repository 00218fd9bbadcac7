// Stand-in for the Chat UIKit's switch row widget (com.hyphenate.easeui), which no registry serves: a switch row built in code.
package com.hyphenate.easeui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** Settings row: the text set on it at the start and an on/off switch at the end. */
class ChatUIKitSwitchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwitchCompat(context, attrs) {

    init {
        val density = resources.displayMetrics.density
        minHeight = (52 * density).toInt()
        val h = (16 * density).toInt()
        setPadding(h, paddingTop, h, paddingBottom)
    }
}
