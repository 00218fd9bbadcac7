/*
 * Draws a circular countdown: a full background ring, a progress arc over it and the remaining
 * time as centered text. Callers set the seconds left and the total seconds, then call
 * startCountDown. That call seeds the progress and starts one-second ticks, and each tick stores
 * the remaining milliseconds, recomputes the elapsed fraction of the total and invalidates so
 * onDraw repaints. onLayout builds the ring rectangle that onDraw relies on. On finish the arc is
 * cleared, the listener is told and the view is clickable again.
 */
package com.galmero.weihai.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import com.bin.david.form.utils.DensityUtils
import com.galmero.weihai.R
import com.galmero.weihai.utils.CommonUtils

class CountDownView : View {

    /**
     * Kept so stopCountDown can cancel the most recently started timer.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Ring bounds inset by half the stroke width, built in onLayout.
     */
    private var mRectF: RectF? = null
    private val mRingColor: Int
    private val mRingNormalColor: Int
    private val mProgessTextColor: Int
    private val mRingProgessTextSize: Int
    private val mPaint: Paint
    private val paintNormal: Paint

    /**
     * Stroke width in pixels, read as a plain float from ringWidth (default 10) rather than as a
     * dimension.
     */
    private val mRingWidth: Float
    private var mWidth = 0
    private var mHeight = 0

    //正在读秒
    private var mMillisUntilFinished: Long = 0
    /**
     * Elapsed fraction of the total, from 0 to 1; the arc sweeps 360 times this.
     */
    private var mCurrentProgress = 0f

    //倒计时时间
    private var mCountdownTime: Long = 15 * 60

    /**
     * Total seconds the full ring stands for. With mCountdownTime (seconds left) it fixes where
     * the arc starts.
     */
    private var allCountdownTime: Long = 15 * 60

    constructor(context: Context) : this(context, null, 0){

    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0){

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownView)
        mRingColor =
            typedArray.getColor(R.styleable.CountDownView_ringColor, context.resources.getColor(R.color.white))
        mRingWidth = typedArray.getFloat(R.styleable.CountDownView_ringWidth, 10F)
        mRingProgessTextSize = typedArray.getDimensionPixelSize(
            R.styleable.CountDownView_progressTextSize, DensityUtils.sp2px(
                context, 12f
            )
        )
        mProgessTextColor = typedArray.getColor(
            R.styleable.CountDownView_progressTextColor,
                context.resources.getColor(R.color.purple_200)
        )
        // The background ring color always comes from this resource; no attribute overrides it.
        mRingNormalColor = context.resources.getColor(R.color.purple_200)
        typedArray.recycle()
        paintNormal = Paint(Paint.ANTI_ALIAS_FLAG)
        paintNormal.isAntiAlias = true
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.isAntiAlias = true
        setWillNotDraw(false)
    }


    /**
     * Seconds left, used by the next startCountDown; a running timer is not affected.
     */
    fun setCountdownTime(mCountdownTime: Long) {
        this.mCountdownTime = mCountdownTime
    }

    fun setAllCountdownTime(allCountdownTime: Long) {
        this.allCountdownTime = allCountdownTime
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mWidth = measuredWidth
        mHeight = measuredHeight

        // Insetting by half the stroke keeps the stroked ring inside the view, e.g. 200×200 with
        // width 10 spans 5 to 195.
        mRectF = RectF(
            0 + mRingWidth / 2,
            0 + mRingWidth / 2,
            mWidth - mRingWidth / 2,
            mHeight - mRingWidth / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        /**
         * 设置画笔相关属性
         */
        mPaint.color = mRingColor
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.style = Paint.Style.STROKE //设置空心
        mPaint.strokeWidth = mRingWidth //设置圆环的宽度

        paintNormal.color = mRingNormalColor
        paintNormal.style = Paint.Style.STROKE
        paintNormal.strokeWidth = mRingWidth

        // Truncates to whole seconds, so 59999 ms shows as 59.
        val time = (mMillisUntilFinished / 1000).toInt()
        // A sweep of 360 draws the complete background ring.
        canvas.drawArc(mRectF!!, 360f, 360f, false, paintNormal)
        // Starts at -90 degrees (the top) and sweeps clockwise by the elapsed fraction.
        canvas.drawArc(mRectF!!, -90f, 360 * mCurrentProgress, false, mPaint)
        val paint = Paint()
        paint.isAntiAlias = true
        //设置文字居中
        paint.textAlign = Paint.Align.CENTER
        val timeStr =
            CommonUtils.secToTime(time) //  秒转换为时间格式
        paint.textSize = mRingProgessTextSize.toFloat()
        paint.color = mProgessTextColor
        val fontMetrics = paint.fontMetricsInt
        // fontMetrics top is negative and bottom positive, so this baseline puts the middle of the
        // glyph box on the middle of the rectangle.
        val baseline = ((mRectF!!.top + mRectF!!.bottom - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
        canvas.drawText(timeStr, mRectF!!.centerX(), baseline.toFloat(), paint)
    }

    //开始倒计时
    fun startCountDown() {
        // Stays unclickable while counting; only onFinish makes it clickable again.
        isClickable = false
        // E.g. 900 total and 300 left gives 600/900 ≈ 0.67 before the first tick.
        mCurrentProgress = (allCountdownTime-mCountdownTime) / allCountdownTime.toFloat()
        mMillisUntilFinished = mCountdownTime * 1000
        invalidate()
        countDownTimer = object : CountDownTimer(mCountdownTime * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mMillisUntilFinished = millisUntilFinished
                // Same fraction as in startCountDown, but in milliseconds.
                mCurrentProgress = (allCountdownTime*1000).toFloat() - millisUntilFinished.toFloat()
                mCurrentProgress /= allCountdownTime*1000
                invalidate()
            }

            override fun onFinish() {
                // Zero progress empties the arc at the end rather than leaving a full ring.
                mCurrentProgress = 0f
                invalidate()
                if (mListener != null) {
                    mListener!!.countDownFinished()
                }
                isClickable = true
            }
        }.start()
    }

    //停止倒计时
    fun stopCountDown() {
        if (countDownTimer != null) {
            // Cancelling does not run onFinish, so the listener is not called and isClickable
            // stays false.
            countDownTimer!!.cancel()
        }
    }

    private var mListener: OnCountDownFinishListener? = null
    fun setAddCountDownListener(listener: OnCountDownFinishListener?) {
        mListener = listener
    }

    interface OnCountDownFinishListener {
        fun countDownFinished()
    }


}
