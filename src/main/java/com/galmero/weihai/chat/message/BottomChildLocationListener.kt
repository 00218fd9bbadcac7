/*
 * Pushes a child element down once the measured linearLayout turns out taller than the parent
 * element's configured height. On the first global layout it looks up the child's record in
 * helper.viewData and works out a new top in dp. If that top is lower than the current one, it
 * stores it in the record's baseConf.top and rewrites the top margin of the matching view in
 * helper.views. The listener then unregisters itself, whatever the outcome.
 */
package com.galmero.weihai.chat.message

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.weihai.chat.message.model.Element

internal class BottomChildLocationListener(
    private val linearLayout: ShapeLinearLayout,
    private val helper: MaterialCenterParseHelper,
    private val childElement: Element,
    private val parentElement: Element,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val height =
            linearLayout.height // 获取实际高度

        // If the child id has no entry in viewData, nothing moves, but the listener is still
        // removed below.
        helper.viewData[childElement.id]?.let { element ->
            // 原始上边距加上实际高度与配置高度之差
            val bottom = element.porps.baseConf.originTop + ConvertUtils.px2dp(height) - parentElement.porps.baseConf.height
            // The top only ever grows, so a smaller result never pulls the child back up.
            if (element.porps.baseConf.top < bottom) {
                element.porps.baseConf.top = bottom

                helper.views[childElement.id]?.let { v ->
                    val params = v.layoutParams
                    // Only the top margin changes, and only for these three params types; any
                    // other type is reassigned unchanged.
                    when (params) {
                        is LinearLayout.LayoutParams -> {
                            params.setMargins(params.leftMargin, ConvertUtils.dp2px(bottom.toFloat()), params.rightMargin, params.bottomMargin)
                        }
                        is RelativeLayout.LayoutParams -> {
                            params.setMargins(params.leftMargin, ConvertUtils.dp2px(bottom.toFloat()), params.rightMargin, params.bottomMargin)
                        }
                        is FrameLayout.LayoutParams -> {
                            params.setMargins(params.leftMargin, ConvertUtils.dp2px(bottom.toFloat()), params.rightMargin, params.bottomMargin)
                        }
                    }
                    // Assigning layoutParams again makes the view lay out with the new margin.
                    v.layoutParams = params
                }
            }
        }


        // Removing the listener on the first callback makes this correction run at most once per
        // registration.
        linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
