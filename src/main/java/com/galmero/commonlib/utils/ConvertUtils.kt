package com.galmero.commonlib.utils

import android.content.res.Resources

/**
 * dp / px 换算，按当前屏幕密度
 */
object ConvertUtils {

    private val density: Float
        get() = runCatching { AppUtils.getContext().resources.displayMetrics.density }
            .getOrElse { Resources.getSystem().displayMetrics.density }

    /** dp to px, rounded to the nearest pixel: 10f at density 3 gives 30. */
    @JvmStatic
    fun dp2px(dpValue: Float): Int = (dpValue * density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())

    /** px to dp, unrounded: 60f at density 3 gives 20f. */
    @JvmStatic
    fun px2dp(pxValue: Float): Float = pxValue / density

    /** px to dp, rounded to the nearest dp. */
    @JvmStatic
    fun px2dp(pxValue: Int): Int = (pxValue / density + 0.5f).toInt()
}
