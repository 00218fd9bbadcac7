/*
 * Grows parentView to fit the measured linearLayout, then passes the correction up the tree. In a
 * horizontal arrangement it adjusts the width, and in a vertical one the height. The new size is a
 * base size plus the measured size, minus the configured size in baseConf. The base comes either
 * from the element's own configured size or from the parent's current params, chosen by
 * helper.listRelationship. After the params are applied and the listener is removed,
 * helper.syncParentLayoutWh is called with element.pid, so each ancestor gets the same treatment
 * in turn.
 */
package com.galmero.weihai.chat.message

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.chat.message.model.PropBaseConf
import com.galmero.weihai.chat.message.model.PropSeniorConf

internal class ParentLayoutWhCorrectionListener(
    private val linearLayout: ShapeLinearLayout,
    private val helper: MaterialCenterParseHelper,
    private val parentView: View,
    private val element: Element, // 子元素数据
    private val baseConf: PropBaseConf, // 当前元素基础数据
    private val seniorConf: PropSeniorConf,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 首先同步先获取子元素的宽高
        // 获取测量后的实际高度
        val height = linearLayout.height
        val width = linearLayout.width
        // Until the layout has a measured size, the callback returns early and stays registered,
        // so a later layout pass retries.
        if (height == 0 && width == 0) return
        Log.d(helper.TAG, "syncParentLayoutWh: height = $height width = $width")
        Log.d(helper.TAG, "syncParentLayoutWh:parent  height = ${parentView.height} width = ${parentView.width}")
        // 获取元素实际高度
        Log.d(helper.TAG, "syncParentLayoutWh:element height = ${ConvertUtils.dp2px(element.porps.baseConf.height.toFloat())} width = ${ConvertUtils.dp2px(element.porps.baseConf.width.toFloat())}")
        Log.d(helper.TAG, "syncParentLayoutWh:baseConf height = ${ConvertUtils.dp2px(baseConf.height.toFloat())} width = ${ConvertUtils.dp2px(baseConf.width.toFloat())}")

        val layoutParams = parentView.layoutParams; // 获取父布局的布局参数
        Log.d(helper.TAG, "syncParentLayoutWh:layoutParams height = ${layoutParams.height} width = ${layoutParams.width}")

        // The !! throws if isForDirection was never set; true means children are laid out
        // horizontally.
        if (seniorConf.isForDirection!!) {// 横向摆放
            if (helper.listRelationship == 0) {
                // 判断子元素的宽度、判断已有分组是否需要重新赋宽度
                val newCorrectionWith = (ConvertUtils.dp2px(element.porps.baseConf.width.toFloat()) + width) - ConvertUtils.dp2px(baseConf.width.toFloat()) // 新width与列表中width比较，大则赋值
                // A correctionWidth of 0.0 counts as unset, so the new width is taken as is;
                // otherwise the width is applied only when it exceeds correctionWidth, which this
                // code reads but does not write.
                if (element.porps.baseConf.correctionWidth == 0.0) {// 赋默认值
                    layoutParams.width = newCorrectionWith
                } else {
                    if (element.porps.baseConf.correctionWidth < newCorrectionWith) {
                        layoutParams.width = newCorrectionWith
                    }
                }
            } else {
                // A negative width is MATCH_PARENT or WRAP_CONTENT, which has no pixel value, so
                // the element's configured width is used. Otherwise the delta is added on top of
                // the width already in the params.
                val correctionWidth = if (layoutParams.width < 0) ConvertUtils.dp2px(element.porps.baseConf.width.toFloat()) else layoutParams.width // 布局参数未确定宽度时使用元素的基础宽度
                val newCorrectionWith = (correctionWidth + width) - ConvertUtils.dp2px(baseConf.width.toFloat())
                Log.d(helper.TAG, "syncParentLayoutWh:newCorrectionWith width = $newCorrectionWith")
                layoutParams.width = newCorrectionWith
            }
        } else {
            // The listRelationship test is inverted relative to the horizontal branch: a nonzero
            // value compares against correctionHeight here, while zero accumulates onto the params
            // height.
            if (helper.listRelationship != 0) {
                // 判断子元素的高度、判断已有分组是否需要重新赋高度
                val newCorrectionHeight = (ConvertUtils.dp2px(element.porps.baseConf.height.toFloat()) + height) - ConvertUtils.dp2px(baseConf.height.toFloat()) // 新height与列表中height比较，大则赋值
                // Same rule as correctionWidth: 0.0 means unset, so the new height is applied
                // directly; otherwise it is applied only when larger.
                if (element.porps.baseConf.correctionHeight == 0.0) {// 赋默认值
                    layoutParams.height = newCorrectionHeight
                } else {
                    if (element.porps.baseConf.correctionHeight < newCorrectionHeight) {
                        layoutParams.height = newCorrectionHeight
                    }
                }
            } else {
                // A negative height, meaning MATCH_PARENT or WRAP_CONTENT, falls back to the
                // element's configured height in pixels.
                val correctionHeight = if (layoutParams.height < 0) ConvertUtils.dp2px(element.porps.baseConf.height.toFloat()) else layoutParams.height // 布局参数未确定高度时使用元素的基础高度
                val newCorrectionHeight = (correctionHeight + height) - ConvertUtils.dp2px(baseConf.height.toFloat())
                Log.d(helper.TAG, "syncParentLayoutWh:newCorrectionHeight height = $newCorrectionHeight")
                layoutParams.height = newCorrectionHeight
            }
        }

        // 将新布局参数更新到视图
        Log.d(helper.TAG, "syncParentLayoutWh:layoutParams height = ${layoutParams.height} width = ${layoutParams.width}")

        // The params are reassigned even when no branch changed them.
        parentView.layoutParams = layoutParams

        // Removal happens before the upward call, so the relayout caused by the new params does
        // not run this correction a second time.
        linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // 同步父级调节
        helper.syncParentLayoutWh(linearLayout, element.pid, baseConf, seniorConf)
    }

}
