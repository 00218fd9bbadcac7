/*
 * Resizes a ShapeRelativeLayout parent so it fits the measured linearLayout. In a horizontal
 * arrangement it adjusts the width, and in a vertical one the height. The running result for each
 * parent is kept in helper.listParentWh as a (width, height) pair, so when several child layouts
 * report into the same parent, a smaller later result does not shrink it. Unlike the correction
 * listener, it does not pass anything further up the tree.
 */
package com.galmero.weihai.chat.message

import android.util.Log
import android.view.ViewTreeObserver
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.chat.message.model.PropBaseConf
import com.galmero.weihai.chat.message.model.PropSeniorConf

internal class ParentLayoutWidthHeightListener(
    private val linearLayout: ShapeLinearLayout,
    private val parentLayout: ShapeRelativeLayout,
    private val helper: MaterialCenterParseHelper,
    private val seniorConf: PropSeniorConf,
    private val baseConf: PropBaseConf,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

        // 首先同步先获取子元素的宽高
        // 获取测量后的实际高度
        val height = linearLayout.height
        val width = linearLayout.width
        // If nothing is measured yet, the callback returns early and stays registered for the next
        // pass.
        if (height == 0 && width == 0) return
        // 子布局可能不止一个。所以都取最大值，父级布局高度取最大值
        val layoutParams = parentLayout.layoutParams;
        // These are raw params values and may be negative when the parent uses MATCH_PARENT or
        // WRAP_CONTENT; they enter the sums below as is.
        val parentHeight = layoutParams.height
        val parentWidth = layoutParams.width
        Log.d(helper.TAG, "syncParentLayoutWh2: height = $height width = $width")
        Log.d(helper.TAG, "syncParentLayoutWh2:parent  height = $parentHeight width = $parentWidth")

        // A null entry means this is the first child to report for this parent.
        val tmpRes = helper.listParentWh[parentLayout]
        // For example, a measured width of 300, a parent width of 400 and a baseConf width of
        // 100dp at 200px give 300 + 400 - 200 = 500.
        if (seniorConf.isForDirection!!) {
            // 横向摆放
            val tmpWidth = width + parentWidth - ConvertUtils.dp2px(baseConf.width.toFloat())
            if (tmpRes == null) { // 第一次赋值
                layoutParams.width = tmpWidth
                helper.listParentWh[parentLayout] = Pair(tmpWidth, parentHeight)
            } else {
                // The width is applied only when it beats the stored width, and the stored height
                // is kept.
                if (tmpRes.first < tmpWidth) {
                    layoutParams.width = tmpWidth
                    helper.listParentWh[parentLayout] = Pair(tmpWidth, tmpRes.second)
                }
            }
        } else {
            val tmpHeight = height + parentHeight - ConvertUtils.dp2px(baseConf.height.toFloat())
            if (tmpRes == null) { // 第一次赋值
                layoutParams.height = tmpHeight
                helper.listParentWh[parentLayout] = Pair(parentWidth, tmpHeight)
            } else {
                // This branch compares against the parent's current params height rather than the
                // stored pair's height.
                if (parentHeight < tmpHeight) {
                    layoutParams.height = tmpHeight
                    helper.listParentWh[parentLayout] = Pair(tmpRes.first, tmpHeight)
                }
            }
        }
        Log.d(helper.TAG, "syncParentLayoutWh:layoutParams height = ${layoutParams.height} width = ${layoutParams.width}")

        parentLayout.layoutParams = layoutParams

        // The listener is removed only after a measured pass, so each child contributes once.
        linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
