package com.galmero.weihai.chat.message

import android.content.Context
import android.util.Log
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.hjq.shape.layout.ShapeLinearLayout
import com.galmero.commonlib.utils.ConvertUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.chat.message.model.Element
import com.galmero.weihai.chat.message.model.PropBaseConf
import com.galmero.weihai.chat.message.model.PropSeniorConf

class MaterialCenterParseHelper(var ctx: Context, private val loadTag: String) {
    val TAG = "MaterialCenterParseHelper"
    var rootViewWidth = 0;

    /**
     * 同步外级linearlayout 与下方相邻元素布局大小
     */
    private fun syncBottomChildLocation(
        element: ArrayList<Element>, ele: Element, linearLayout: ShapeLinearLayout
    ) {
        // Sets up one global-layout listener for each element that lies below this one and
        // overlaps its horizontal span. Edges that only touch count as overlapping.
        val left = ele.porps.baseConf.left;
        val top = ele.porps.baseConf.top;
        val right = ele.porps.baseConf.left + ele.porps.baseConf.width;
        for (ele2 in element) {
            if (ele2.id != ele.id) {
                val left1 = ele2.porps.baseConf.left;
                val top1 = ele2.porps.baseConf.top;
                val right1 = ele2.porps.baseConf.left + ele2.porps.baseConf.width;
                if (top1 > top) { //下方元素
                    // This is true when [left1, right1] and [left, right] share at least one
                    // point. If right1 equals left, the element still counts as adjacent.
                    if (!(right1 < left || left1 > right)) {//是否与线性布局相邻
                        linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
                            SyncBottomChildLocationListener(
                                linearLayout, this, ele2, ele
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * 同步外级linearlayout 与右方（右外左内）相邻元素布局大小
     */
    private fun syncRightChildLocation(
        element: ArrayList<Element>, ele: Element, linearLayout: ShapeLinearLayout
    ) {
        val top = ele.porps.baseConf.top;
        val right = ele.porps.baseConf.left + ele.porps.baseConf.width;
        val bottom = ele.porps.baseConf.top + ele.porps.baseConf.height;
        for (ele2 in element) {
            if (ele2.id != ele.id) {
                val left1 = ele2.porps.baseConf.left;
                val top1 = ele2.porps.baseConf.top;
                val bottom1 = ele2.porps.baseConf.top + ele2.porps.baseConf.height;
                // The test is strict, so an element whose left equals this element's right edge is
                // not treated as lying to the right.
                if (left1 > right) { //右方元素
                    // As with the bottom check, vertical spans that only touch at an edge still
                    // count as adjacent.
                    if (!(top1 > bottom || bottom1 < top))  //是否与线性布局相邻
                        linearLayout.viewTreeObserver.addOnGlobalLayoutListener(
                            SyncRightChildLocationListener(
                                linearLayout, this, ele2, ele
                            )
                        )
                }
            }
        }
    }

    /**
     * Uses the same right-side and vertical-overlap test as syncRightChildLocation, but only
     * reports whether a match exists. An empty list gives false.
     */
    private fun isHaveRightElement(element: ArrayList<Element>, ele: Element): Boolean {
        val top = ele.porps.baseConf.top;
        val right = ele.porps.baseConf.left + ele.porps.baseConf.width;
        val bottom = ele.porps.baseConf.top + ele.porps.baseConf.height;
        for (ele2 in element) {
            if (ele2.id != ele.id) {
                val left1 = ele2.porps.baseConf.left;
                val top1 = ele2.porps.baseConf.top;
                val bottom1 = ele2.porps.baseConf.top + ele2.porps.baseConf.height;
                if (left1 > right) { //右方元素
                    if (!(top1 > bottom || bottom1 < top))  //是否与线性布局相邻
                        return true;
                }
            }
        }
        return false;
    }

    private fun isHaveLeftElement(element: ArrayList<Element>, ele: Element): Boolean {
        val top = ele.porps.baseConf.top;
        val left = ele.porps.baseConf.left;
        val bottom = ele.porps.baseConf.top + ele.porps.baseConf.height;
        for (ele2 in element) {
            if (ele2.id != ele.id) {
                val right1 = ele2.porps.baseConf.left + ele2.porps.baseConf.width
                val top1 = ele2.porps.baseConf.top
                val bottom1 = ele2.porps.baseConf.top + ele2.porps.baseConf.height
                // The test is strict, so an element ending exactly at this element's left edge is
                // not counted.
                if (right1 < left) { //左方元素
                    if (!(top1 > bottom || bottom1 < top))  //是否与线性布局相邻
                        return true
                }
            }
        }
        return false
    }

    /**
     * 构建线性布局，用于容纳子元素或者做容器作用
     */
    private fun createLinearLayout(
        baseConf: PropBaseConf, seniorConf: PropSeniorConf
    ): ShapeLinearLayout {
        var layout = ShapeLinearLayout(ctx);
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only the left and top offsets become margins, converted from dp to px. Width and height
        // are left to WRAP_CONTENT.
        layoutParams.setMargins(
            ConvertUtils.dp2px(baseConf.left.toFloat()),
            ConvertUtils.dp2px(baseConf.top.toFloat()), 0, 0
        )
        Log.d(TAG, "createLinearLayout")
        layout.layoutParams = layoutParams;
        // The `!!` throws if isForDirection is null. A value of true means horizontal.
        if (seniorConf.isForDirection!!) {
            layout.orientation = LinearLayout.HORIZONTAL;
        } else {
            layout.orientation = LinearLayout.VERTICAL;
        }
        return layout;
    }

    /**
     * 构建线性布局，用于容纳子元素或者做容器作用
     */
    private fun createLinearLayout(): ShapeLinearLayout {
        var layout = ShapeLinearLayout(ctx);
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        Log.d(TAG, "createLinearLayout")
        layout.layoutParams = layoutParams;
        layout.orientation = LinearLayout.HORIZONTAL;
        return layout;
    }

    /**
     * 构建水平滚动条 用于容纳子元素或者做容器作用
     */
    private fun createHorizontalScrollView(
        baseConf: PropBaseConf,
        haveLeftElement: Boolean,
    ): HorizontalScrollView {
        var width = 0
        // The root width is computed once, on first use, and then reused by later calls.
        if (rootViewWidth == 0) {
            val margingleftRightDef: Int = ConvertUtils.dp2px(11f)
            rootViewWidth = ScreenUtil.getScreenWidth() - margingleftRightDef * 2
        }
        // For example, on a 1080px screen at 3x density the root width is 1080 - 66 = 1014. With
        // left = 20dp, this gives 1014 - 60 - 30 = 924 when an element lies to the left, otherwise
        // 1014 - 60 - 60 = 894.
        if (haveLeftElement) {
            //减去当前元素的左边距 及 预留10dp
            width = rootViewWidth - ConvertUtils.dp2px(baseConf.left.toFloat()) - ConvertUtils.dp2px(
                10f
            )
        } else {
            //左右两侧各减去左边距
            width =
                rootViewWidth - ConvertUtils.dp2px(baseConf.left.toFloat()) - ConvertUtils.dp2px(
                    baseConf.left.toFloat()
                )
        }
        val horizontalScrollView = HorizontalScrollView(ctx);
        var layoutParams = LinearLayout.LayoutParams(
            width, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            ConvertUtils.dp2px(baseConf.left.toFloat()),
            ConvertUtils.dp2px(baseConf.top.toFloat()), 0, 0
        )
        Log.d(TAG, "createHorizontalScrollView")
        horizontalScrollView.layoutParams = layoutParams;
        // The scrollbar stays visible only when loadTag is "AiChat".
        if (loadTag != "AiChat") {
            horizontalScrollView.isHorizontalScrollBarEnabled = false
        }
        return horizontalScrollView;
    }

}
