/*
 * Shifts a child element to the right once the measured linearLayout turns out wider than the
 * parent element's configured width. It is the horizontal counterpart of the bottom listener. It
 * computes a new left in dp from the child's originLeft, stores it in baseConf.left if it is
 * larger, and rewrites the matching view's left margin. The listener then unregisters itself.
 */
package com.galmero.weihai.chat.message

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.chat.message.model.Element

internal class RightChildLocationListener(
    private val linearLayout: ShapeLinearLayout,
    private val helper: MaterialCenterParseHelper,
    private val childElement: Element,
    private val parentElement: Element,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val width =
            linearLayout.width // 获取实际宽度
        helper.viewData[childElement.id]?.let { element ->
            val right = element.porps.baseConf.originLeft + ConvertUtils.px2dp(width) - parentElement.porps.baseConf.width // 新位移距离
            // Left only ever increases, so a current left of 60 becomes 90, while a left of 120
            // stays put.
            if (element.porps.baseConf.left < right) {
                element.porps.baseConf.left = right
                // 重置布局
                helper.views[childElement.id]?.let { v ->
                    val params = v.layoutParams
                    // Only the left margin is replaced; other params types are reassigned
                    // untouched.
                    when (params) {
                        is LinearLayout.LayoutParams -> {
                            params.setMargins(ConvertUtils.dp2px(right.toFloat()), params.topMargin, params.rightMargin, params.bottomMargin)
                        }
                        is RelativeLayout.LayoutParams -> {
                            params.setMargins(ConvertUtils.dp2px(right.toFloat()), params.topMargin, params.rightMargin, params.bottomMargin)
                        }
                        is FrameLayout.LayoutParams -> {
                            params.setMargins(ConvertUtils.dp2px(right.toFloat()), params.topMargin, params.rightMargin, params.bottomMargin)
                        }
                    }
                    // Reassigning the params makes the view lay out again at the new offset.
                    v.layoutParams = params
                }
            }
        }

        // Removal on the first callback means the shift is computed from the first measured width
        // only.
        linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
