package com.galmero.weihai.utils

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The feedback toast of the AI chat: the message, with an icon above it when iconRes is given.
 * iconScaleY draws the icon flipped when negative (-1 shows it upside down, e.g. a thumb turned
 * down for a dislike).
 */
object CustomToastForDislike {

    fun showToast(context: Context, message: String?, duration: Int, iconRes: Int = 0, iconScaleY: Float = 1f) {
        val panel = CustomToast.toastPanel(context)
        if (iconRes != 0) {
            val size = DisplayUtil.dpToPx(context, 28).toInt()
            panel.addView(ImageView(context).apply {
                setImageResource(iconRes)
                scaleY = iconScaleY
            }, LinearLayout.LayoutParams(size, size).apply {
                bottomMargin = DisplayUtil.dpToPx(context, 6).toInt()
            })
        }
        panel.addView(CustomToast.toastText(context, message))
        CustomToast.show(context, panel, duration)
    }
}
