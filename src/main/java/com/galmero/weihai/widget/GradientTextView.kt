package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text painted with a fixed left-to-right colour gradient (blue to pink) across the widest line.
 * The gradient is rebuilt whenever the text or the size changes.
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val colors = intArrayOf(Color.parseColor("#2E3DDB"), Color.parseColor("#22A7EA"), Color.parseColor("#FF7CCD"))

    fun setGradientText(text: CharSequence?) {
        setText(text)
        updateShader()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    private fun updateShader() {
        val lines = text?.toString()?.split("\n") ?: emptyList()
        val widest = lines.maxOfOrNull { paint.measureText(it) } ?: 0f
        val end = if (widest > 0f) widest else width.toFloat()
        paint.shader = if (end > 0f) {
            LinearGradient(0f, 0f, end, 0f, colors, null, Shader.TileMode.CLAMP)
        } else null
        invalidate()
    }
}
