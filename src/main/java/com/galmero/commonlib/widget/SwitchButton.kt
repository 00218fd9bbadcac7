package com.galmero.commonlib.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.core.graphics.ColorUtils
import com.galmero.commonlib.R

/**
 * 开关：a rounded track with a round thumb that slides to the right when on. The track takes the
 * theme colour when on and light grey when off. A tap toggles it; every change made through
 * isChecked / toggle (tap included) reaches the OnCheckedChangeListener, setChecked(checked,
 * false) changes it silently. Reads android:checked and android:enabled.
 */
class SwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Checkable {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(view: SwitchButton, isChecked: Boolean)
    }

    private var checked = false
    private var listener: OnCheckedChangeListener? = null
    private var themeColor = DEFAULT_THEME_COLOR
    private val offColor = Color.parseColor("#E5E6EB")
    private val thumbColor = Color.WHITE

    /** 0 = thumb on the left (off), 1 = on the right (on). */
    private var progress = 0f
    private var animator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = thumbColor
        setShadowLayer(dp(1f), 0f, dp(0.5f), Color.argb(0x33, 0, 0, 0))
    }
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, defStyleAttr, 0)
        checked = a.getBoolean(R.styleable.SwitchButton_android_checked, false)
        isEnabled = a.getBoolean(R.styleable.SwitchButton_android_enabled, true)
        a.recycle()
        progress = if (checked) 1f else 0f
        isClickable = true
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setOnClickListener { if (isEnabled) toggle() }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** Colour of the track when on. */
    fun setThemeColor(color: Int) {
        themeColor = color
        invalidate()
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) = setChecked(checked, true)

    /**
     * Sets the state; with notify the change is animated and reported to the listener, without it
     * the thumb jumps there and nobody is told.
     */
    fun setChecked(checked: Boolean, notify: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        animator?.cancel()
        val end = if (checked) 1f else 0f
        if (notify && isAttachedToWindow) {
            animator = ValueAnimator.ofFloat(progress, end).apply {
                duration = ANIMATION_MS
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = end
            invalidate()
        }
        if (notify) listener?.onCheckedChanged(this, checked)
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize(dp(DEFAULT_WIDTH_DP).toInt() + paddingLeft + paddingRight, widthMeasureSpec)
        val h = resolveSize(dp(DEFAULT_HEIGHT_DP).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val trackHeight = bottom - top
        if (right <= left || trackHeight <= 0f) return
        val radius = trackHeight / 2f
        trackPaint.color = ColorUtils.blendARGB(offColor, themeColor, progress)
        if (!isEnabled) trackPaint.alpha = 0x80
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        val inset = dp(2f)
        val thumbRadius = radius - inset
        val startX = left + radius
        val endX = right - radius
        val cx = startX + (endX - startX) * progress
        canvas.drawCircle(cx, top + radius, thumbRadius, thumbPaint)
    }

    private fun dp(value: Float): Float = value * resources.displayMetrics.density

    private companion object {
        const val DEFAULT_WIDTH_DP = 44f
        const val DEFAULT_HEIGHT_DP = 24f
        const val ANIMATION_MS = 200L
        val DEFAULT_THEME_COLOR = Color.parseColor("#1F5EE4")
    }
}
