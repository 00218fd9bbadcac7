package com.galmero.weihai.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

/**
 * A toast in the middle of the screen: white text on a dark rounded panel. A new toast replaces the
 * one still showing, so quick repeats do not queue up.
 */
object CustomToast {

    private var current: Toast? = null

    fun showToast(context: Context, message: String?, duration: Int) {
        val panel = toastPanel(context)
        panel.addView(toastText(context, message))
        show(context, panel, duration)
    }

    internal fun toastPanel(context: Context): LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        val pad = DisplayUtil.dpToPx(context, 16).toInt()
        setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = DisplayUtil.dpToPx(context, 8)
        }
    }

    internal fun toastText(context: Context, message: String?): TextView = TextView(context).apply {
        text = message ?: ""
        setTextColor(Color.WHITE)
        textSize = 14f
        gravity = Gravity.CENTER
    }

    /**
     * Cancels the previous toast and shows panel centred with the given Toast duration.
     */
    internal fun show(context: Context, panel: LinearLayout, duration: Int) {
        current?.cancel()
        @Suppress("DEPRECATION")
        current = Toast(context.applicationContext ?: context).apply {
            view = panel
            this.duration = duration
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
