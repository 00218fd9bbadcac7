package com.galmero.weihai.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.galmero.weihai.R
import kotlin.math.ceil

/**
 * A row of five stars showing a score in half steps (3.5 = three full, one half, one empty star).
 * With ratingStatus ENABLE the user sets the score by tapping or dragging over the stars (the left
 * half of a star gives .5) and the listener hears every change; with DISABLE it only shows.
 */
class NiceRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnRatingChangedListener {
        fun onRatingChanged(rating: Float)
    }

    private val stars = ArrayList<ImageView>(STAR_COUNT)
    private var listener: OnRatingChangedListener? = null

    /** The score now shown, 0..5 in steps of 0.5. */
    var rate = 0f
        private set

    /** Sets the score, clamped to 0..5 and rounded to the nearest half. */
    var rating: Float
        get() = rate
        set(value) {
            rate = (Math.round(value.coerceIn(0f, STAR_COUNT.toFloat()) * 2) / 2f)
            updateStars()
        }

    /** ENABLE: the user can rate; DISABLE: display only. */
    var ratingStatus = DISABLE

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (18 * resources.displayMetrics.density).toInt()
        val gap = (4 * resources.displayMetrics.density).toInt()
        repeat(STAR_COUNT) { index ->
            val star = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            addView(star, LayoutParams(size, size).apply { if (index > 0) marginStart = gap })
            stars.add(star)
        }
        updateStars()
    }

    fun setOnRatingChangedListener(onRatingChangedListener: OnRatingChangedListener?) {
        listener = onRatingChangedListener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (ratingStatus != ENABLE) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
                val touched = ratingAt(event.x)
                if (touched != rate) {
                    rating = touched
                    listener?.onRatingChanged(rate)
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The score for a touch at x: half a star per half star width reached, at least 0.5.
     */
    private fun ratingAt(x: Float): Float {
        for (index in stars.indices.reversed()) {
            val star = stars[index]
            if (x >= star.left) {
                val within = ((x - star.left) / star.width.coerceAtLeast(1)).coerceIn(0f, 1f)
                return (index + ceil(within * 2).coerceAtLeast(1f) / 2f).coerceAtMost(STAR_COUNT.toFloat())
            }
        }
        return 0.5f
    }

    private fun updateStars() {
        stars.forEachIndexed { index, star ->
            val fill = rate - index
            star.setImageResource(
                when {
                    fill >= 1f -> R.mipmap.icon_star_full
                    fill >= 0.5f -> R.mipmap.icon_star_harlf
                    else -> R.mipmap.icon_star_empty
                }
            )
        }
    }

    private companion object {
        const val STAR_COUNT = 5
    }
}
