/*
 * Draws a pill-shaped text button whose blue fill shows download progress: setProgress clamps the
 * value to 0..100 and redraws, and onDraw lightens the unfinished part with a translucent white
 * cover.
 */
package com.galmero.weihai.down

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class ProgressedTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) :
    AppCompatTextView(context, attributeSet, defaultStyle) {
    private val mPath: Path = Path()
    private val mRemainPath: Path = Path()
    /**
     * Starts at 100, so the cover has zero width until setProgress is called.
     */
    private var mProgress: Int = 100
    private val mMax: Int = 100
    private val mCoverColor: Int = Color.parseColor("#7effffff")
    private val mProgressColor: Int = Color.parseColor("#1F5EE4")

    fun setProgress(progress: Int) {
        mProgress = when {
            progress < 0 -> {
                0
            }
            progress > 100 -> {
                100
            }
            else -> {
                progress
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mPath.reset()
        // The corner radius is half the height, which rounds both ends into semicircles.
        mPath.addRoundRect(0F, 0F, width.toFloat(), height.toFloat(), height * 1.0F / 2, height * 1.0F / 2, Path.Direction.CCW)
        canvas.save()
        canvas.clipPath(mPath)
        canvas.drawColor(mProgressColor)
        // This is the x where the cover begins. For example, 40 of 100 on a 200 px wide view gives
        // 80.
        val left: Float = mProgress * 1.0F / mMax * width
        // The text is drawn after the blue fill and before the cover, so the unfinished part of
        // the text is washed out too.
        super.onDraw(canvas)
        mRemainPath.reset()
        mRemainPath.addRect(left, 0F, width.toFloat(), height.toFloat(), Path.Direction.CCW)
        canvas.clipPath(mRemainPath)
        canvas.drawColor(mCoverColor)
        canvas.restore()
    }
}
