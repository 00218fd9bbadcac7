package com.galmero.weihai.work.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * Tab indicator that draws [indicatorDrawable] under the selected title and moves it to the next
 * title while the pages scroll. The left edge follows [startInterpolator] and the right edge
 * [endInterpolator], so with an accelerating start and a decelerating end the mark stretches and
 * then shrinks on the way. Without a drawable nothing is drawn.
 *
 * [mode]: [MODE_MATCH_EDGE] spans the whole title, [MODE_WRAP_CONTENT] its text and
 * [MODE_EXACTLY] [drawableWidth] pixels centred on the title. The mark is [drawableHeight] pixels
 * high (the view's height when 0) and sits [yOffset] pixels above the bottom edge.
 */
class CommonPagerIndicator(context: Context) : View(context), IPagerIndicator {

    var indicatorDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    var mode: Int = MODE_MATCH_EDGE
        set(value) {
            require(value in MODE_MATCH_EDGE..MODE_EXACTLY) { "mode $value not supported." }
            field = value
            invalidate()
        }
    var drawableHeight: Float = 0f
    var drawableWidth: Float = 0f
    var yOffset: Float = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    private var positions: List<PositionData> = emptyList()
    private var currentPosition = 0
    private var currentOffset = 0f
    private var scrollState = ViewPager.SCROLL_STATE_IDLE

    override fun onDraw(canvas: Canvas) {
        val drawable = indicatorDrawable ?: return
        if (positions.isEmpty()) return
        val last = positions.size - 1
        val current = positions[currentPosition.coerceIn(0, last)]
        val next = positions[(currentPosition + 1).coerceIn(0, last)]
        val from = edges(current)
        val to = edges(next)
        val left = from.first + (to.first - from.first) * startInterpolator.getInterpolation(currentOffset)
        val right = from.second + (to.second - from.second) * endInterpolator.getInterpolation(currentOffset)
        val bottom = height - yOffset
        val top = if (drawableHeight > 0f) bottom - drawableHeight else 0f
        drawable.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        drawable.draw(canvas)
    }

    private fun edges(data: PositionData): Pair<Float, Float> = when (mode) {
        MODE_WRAP_CONTENT -> data.mContentLeft.toFloat() to data.mContentRight.toFloat()
        MODE_EXACTLY -> {
            val center = data.mLeft + data.width() / 2f
            center - drawableWidth / 2f to center + drawableWidth / 2f
        }
        else -> data.mLeft.toFloat() to data.mRight.toFloat()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPosition = position
        currentOffset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        // While the pager is settling, onPageScrolled moves the mark; only an idle pager jumps.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPosition = position
            currentOffset = 0f
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        scrollState = state
    }

    override fun onPositionDataProvide(dataList: List<PositionData>?) {
        positions = dataList ?: emptyList()
        invalidate()
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
