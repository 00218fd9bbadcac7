/*
 * Draws a quadratic arc as three vertically offset gradient polylines, places three to five
 * coloured, labelled balls along it, and lets a horizontal drag change the ball count.
 * onSizeChanged builds the path, the three stroke paints and the ball x positions, and onDraw
 * relies on those paints already existing. Ball y, colour and label angle are all derived from x
 * by normalizing it against the same 50 px insets the path uses. A drag moves a snapshot of the
 * positions live. On release it either rebuilds the layout for a new count and reports a running
 * index to the listener, or restores the snapshot.
 */
package com.galmero.weihai.widget

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.galmero.weihai.coupon.OnChangeListener

import kotlin.math.abs

class ArcPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * One stroke paint per drawn line, indexed 0 to 2; empty until the first onSizeChanged.
     */
    private val curvePaints = mutableListOf<Paint>()  // 存储圆之间虚线的画笔
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = 40f
        isAntiAlias = true
    }

    private val path = Path()

    private val ballPaint = Paint().apply {
        color = Color.RED
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val ballRadius = 20f
    private var ballCount = 3
    /**
     * X coordinates of the balls; each y is computed from x at draw time.
     */
    private var ballPositions = mutableListOf<Float>()
    /**
     * Gap between the first two balls, used as the release distance that changes the count; 0 when
     * fewer than two balls exist.
     */
    private var ballSpacing = 0f

    private var initY = 0f
    private var initialX = 0f
    /**
     * Copy of ballPositions taken on ACTION_DOWN, so each move offsets from the start rather than
     * accumulating, and a short drag or cancel can restore it.
     */
    private var initialBallPositions = mutableListOf<Float>()

    /**
     * While true, labels are drawn without rotation.
     */
    private var isDragging = false

    init {
        path.moveTo(50f, initY)
        path.quadTo(width / 2f, height * 0.5f, (width - 50f), initY)
    }

    fun setOnChangeListener(listener: OnChangeListener) {
        this.onChangeCallback = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 更新 path，根据新尺寸计算
        path.reset()
        // Endpoints sit 50 px in from each side at a third of the height, with the control point
        // centred at 60% height; getYForX, getColor and getAngleForX assume these exact constants.
        path.moveTo(50f, h / 3f)  // 起点适当向右偏移，避免贴边
        path.quadTo(w / 2f, h * 0.6f, w - 50f, h / 3f)  // 适当缩小控制点的偏移量

        // 重新计算球的位置
        updateBallPositions()

        // 定义渐变颜色的颜色值列表，第i条线依次取三个列表的第i个颜色
        val colors1 = listOf(
            Color.RED,
            Color.parseColor("#ECF3FF"),
            Color.parseColor("#ECF3FF")
        )

        val colors2 = listOf(
            Color.YELLOW,
            Color.parseColor("#66B8D3FF"),
            Color.parseColor("#B8D3FF")
        )

        val colors3 = listOf(
            Color.BLUE,
            Color.parseColor("#ECF3FF"),
            Color.parseColor("#ECF3FF")
        )

        // Cleared so a resize replaces the three paints instead of appending after the ones onDraw
        // reads.
        curvePaints.clear() // 清除之前的画笔对象
        // Line i takes the i-th colour of each list as the left, centre and right stops of a
        // horizontal gradient across the full width; CLAMP holds the end colours beyond it.
        for (i in 0 until 3) {
            // 为每条虚线设置不同的渐变效果
            val shader = LinearGradient(
                0f, 0f,
                w.toFloat(), 0f,
                intArrayOf(
                    colors1[i],
                    colors2[i],
                    colors3[i]
                ),
                null,
                Shader.TileMode.CLAMP
            )

            val paint = Paint().apply {
                style = Paint.Style.STROKE // 设置画笔为描边样式
                strokeWidth = 5f           // 设置虚线的宽度
                isAntiAlias = true         // 抗锯齿
                this.shader = shader       // 为画笔添加不同的渐变效果
            }
            curvePaints.add(paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        // 绘制三条虚线
        for (i in 0 until 3) {
            // The copies sit 0, 50 and 100 px below the arc.
            val offsetY = i * 50f  // 每条虚线间隔50像素
            drawDashedCurve(canvas, offsetY, curvePaints[i])
            // The unshifted arc is also stroked once per paint, so it is drawn three times, with
            // the last paint on top.
            canvas.drawPath(path, curvePaints[i])
        }

        // 绘制球
        ballPositions.forEach { x ->
            val y = getYForX(x)
            val angle = getAngleForX(x)

            ballPaint.color = getColor(x)
            // The ball is drawn 100 px below its arc point, and its label's baseline 170 px below
            // the arc point and 20 px left of the ball's x.
            canvas.drawCircle(x, y + 100, ballRadius, ballPaint)

            // 绘制文字
            canvas.save()

            // 移动到文字位置并应用旋转
            canvas.translate(x - ballRadius.toInt(), y + 2 * 70 + ballRadius + 10)
            // 拖动过程中文字不旋转
            if (!isDragging) {
                // Rotation pivots on the translated origin, which is the start of the label's
                // baseline.
                canvas.rotate(angle)
            }
            // 绘制文字
            canvas.drawText("小球", 0f, 0f, textPaint)
            // 恢复画布的状态（取消旋转）
            canvas.restore()
        }

    }

    /**
     * Blends in two halves: fraction 0 to 0.5 goes from start to middle, and 0.5 to 1 from middle
     * to end. With width 1100, a ball at x=800 gives fraction 0.75, so its colour is halfway from
     * the middle colour to the end colour.
     */
    private fun getColor(x: Float): Int {
        // 计算每个位置的颜色，从起始色渐变到中间色再到结束色
        val fraction = (x - 50f) / (width - 100f)  // 计算当前球在路径上的相对位置（0到1之间）
        val colorStart = Color.parseColor("#ECFCFF")  // 起始颜色
        val colorMiddle = Color.parseColor("#B8D3FF")  // 中间颜色
        val colorEnd = Color.parseColor("#ECF3FF")  // 结束颜色

        return if (fraction <= 0.5) {
            // 渐变到中间色
            ArgbEvaluator().evaluate(fraction * 2, colorStart, colorMiddle) as Int
        } else {
            // 从中间色渐变到终点色
            ArgbEvaluator().evaluate(((fraction - 0.5) * 2).toFloat(), colorMiddle, colorEnd) as Int
        }
    }

    /**
     * Samples the path every 10 px of length with PathMeasure, shifts each sample down by offsetY
     * and joins the samples with straight segments. The polyline stops at the last sample before
     * the path's end.
     */
    private fun drawDashedCurve(canvas: Canvas, offsetY: Float, paint: Paint) {
        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length
        val stepSize = 10f  // 每10个像素提取一个点
        val pointList = mutableListOf<PointF>()

        // 手动生成虚线点
        var distance = 0f
        while (distance < pathLength) {
            val pos = FloatArray(2)  // 存储当前点的坐标
            pathMeasure.getPosTan(distance, pos, null)
            pointList.add(PointF(pos[0], pos[1] + offsetY))  // 添加偏移量
            distance += stepSize
        }

        // 根据提取的点生成新的路径
        val dashedPath = Path()
        pointList.forEachIndexed { index, point ->
            if (index == 0) {
                dashedPath.moveTo(point.x, point.y)
            } else {
                dashedPath.lineTo(point.x, point.y)
            }
        }

        // 绘制虚线路径
        canvas.drawPath(dashedPath, paint)
    }

    /**
     * Because the control point's x is midway between the endpoints, x grows linearly with the
     * Bezier parameter, so normalizing x gives t exactly.
     */
    private fun getYForX(x: Float): Float {
        // 根据X坐标计算贝塞尔曲线上的Y坐标（使用二次贝塞尔公式）
        val t = (x - 50f) / (width - 100f)  // 将X归一化到路径的参数范围 [0, 1]
        val p0y = height / 3f  // 起点Y
        val p1y = height * 0.6f  // 控制点Y
        val p2y = height / 3f  // 终点Y

        // 二次贝塞尔曲线公式计算
        // Example: width 1100 and x 550 give t = 0.5 and y = 0.25·h/3 + 0.5·0.6h + 0.25·h/3 ≈
        // 0.467h, the lowest point of the arc.
        return (1 - t) * (1 - t) * p0y + 2 * t * (1 - t) * p1y + t * t * p2y
    }

    // 更新球的位置
    private fun updateBallPositions() {
        // Positions are fractions of the span between the 50 px insets. With width 1100 the span
        // is 1000: three balls land at 550, 800 and 1050, four add 300 in front, and five add 50
        // as well. Spacing is 250 in each case, and any other count leaves the list empty. The
        // current width is read here, so onSizeChanged recomputes after layout.
        ballPositions.clear()
        val segmentWidth = width - 100f
        when (ballCount) {
            3 -> {
                // 当球数量是3时，放在后半段
                ballPositions.add(50f + segmentWidth * 0.5f)
                ballPositions.add(50f + segmentWidth * 0.75f)
                ballPositions.add(50f + segmentWidth * 1f)

            }

            4 -> {
                // 当球数量是4时，按四等分线段位置添加
                ballPositions.add(50f + segmentWidth * 0.25f)
                ballPositions.add(50f + segmentWidth * 0.5f)
                ballPositions.add(50f + segmentWidth * 0.75f)
                ballPositions.add(50f + segmentWidth * 1f)
            }

            5 -> {
                // 当球数量是5时，按四等分点（含起点）添加
                ballPositions.add(50f + segmentWidth * 0f)
                ballPositions.add(50f + segmentWidth * 0.25f)
                ballPositions.add(50f + segmentWidth * 0.5f)
                ballPositions.add(50f + segmentWidth * 0.75f)
                ballPositions.add(50f + segmentWidth * 1f)
            }
        }

        // 计算球之间的间隔
        ballSpacing = if (ballPositions.size > 1) {
            ballPositions[1] - ballPositions[0]  // 计算间隔
        } else {
            0f
        }
    }

    // 提供一个公共方法来动态设置球的数量
    fun setBallCount(count: Int) {
        // No clamping happens here, so a count outside 3..5 leaves no balls.
        ballCount = count
        updateBallPositions()
        invalidate()
    }

    /**
     * Running index passed to the listener; each qualifying drag moves it by one with no bounds.
     */
    private var mCurrent: Int = 0
    private var onChangeCallback: OnChangeListener? = null  // 存储回调接口

    /**
     * Label tilt from normalized position: t=0 gives -22.5 degrees, t=0.5 gives 0, t=0.75 gives
     * -11.25 and t=1 gives 0.
     */
    private fun getAngleForX(x: Float): Float {
        // 根据 X 坐标计算该点对应的旋转角度
        val t = (x - 50f) / (width - 100f)  // 将 X 坐标归一化到路径的参数范围 [0, 1]
        val angle = if (t <= 0.5) {
            // 左半段
            (t - 0.5) * 45f
        } else {
            // 右半段
            -45f * (1 - t)
        }
        return angle.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Start point and positions are snapshotted; every later move is computed from
                // this snapshot.
                initialX = event.x
                initialBallPositions = ballPositions.toMutableList()
                isDragging = true
                parent.requestDisallowInterceptTouchEvent(true) // 通知父视图不要拦截触摸事件
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // Total displacement since the down event, so a 40 px move puts every ball 40
                    // px right of where it started.
                    val deltaX = event.x - initialX
                    ballPositions =
                        initialBallPositions.map { it + deltaX }.toMutableList() // Update ball positions based on drag

                    invalidate()  // 重新绘制
                    parent.requestDisallowInterceptTouchEvent(true) // 再次通知父视图不要拦截
                }
            }

            MotionEvent.ACTION_UP -> {
                if (isDragging) {

                    val deltaX = event.x - initialX
                    // With 250 px spacing, releasing after 260 px changes the count, while 200 px
                    // snaps the balls back.
                    val threshold = ballSpacing  // Check if drag distance exceeds one ball spacing


                    if (abs(deltaX) >= threshold) {
                        // Dragging right lowers the count and index; dragging left raises them.
                        // The listener fires before clamping, so at 3 or 5 balls mCurrent still
                        // changes while ballCount is clamped back.
                        if (deltaX > 0) {
                            // Dragging to the right (previous ball)
                            ballCount--
                            mCurrent--
                            onChangeCallback?.onCountChange(mCurrent)
                        } else {
                            // Dragging to the left (next ball)
                            ballCount++
                            mCurrent++
                            onChangeCallback?.onCountChange(mCurrent)
                        }
                        // Keeps the count inside the 3..5 range that updateBallPositions lays out.
                        ballCount = ballCount.coerceIn(3, 5)
                        updateBallPositions()
                    } else {
                        ballPositions = initialBallPositions.toMutableList()
                    }
                    invalidate()
                    isDragging = false
                    parent.requestDisallowInterceptTouchEvent(false) // 不再拦截触摸事件
                }
            }

            // Cancel restores the snapshot without changing the count or notifying the listener.
            MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    ballPositions = initialBallPositions.toMutableList()
                    isDragging = false
                    invalidate()
                }
                parent.requestDisallowInterceptTouchEvent(false) // 确保其他视图恢复触摸事件响应
            }
        }
        // Consumes every event so that later events of a gesture this view started keep arriving
        // here.
        return true
    }

    // 找到离当前触摸点最近的那个球
    private fun findNearestBall(x: Float): Float {
        // Linear scan for the position closest to x; on ties the earlier ball wins, and first()
        // throws on an empty list.
        var nearestBall = ballPositions.first()
        var minDistance = Float.MAX_VALUE

        for (ballPosition in ballPositions) {
            val distance = abs(ballPosition - x)
            if (distance < minDistance) {
                minDistance = distance
                nearestBall = ballPosition
            }
        }

        return nearestBall
    }
}
