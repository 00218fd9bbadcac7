package com.galmero.weihai.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import com.galmero.weihai.BaseApp
import kotlin.math.roundToInt

/**
 * dp/sp/px conversions for code that sizes views at run time.
 */
object DisplayUtil {

/*
            dpToPx
    -------------------------------------------------------------------
    Global: Convert dp value to pixels (px) based on screen density
 */
fun dpToPx(dpValue: Float): Float {
    val displayMetrics = BaseApp.app.resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue,
        displayMetrics
    )
}

/**
 * The result is truncated toward zero. For example, 3dp at density 1.5 is 4.5, which becomes 4.
 */
fun dpToPx(dpValue: Int): Int {
    val displayMetrics = BaseApp.app.resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpValue.toFloat(),
        displayMetrics
    ).toInt()
}

/**
 * Uses the given context's metrics, not BaseApp's.
 */
fun dpToPx(context: Context, dp: Int):Float{
    return  TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),context.resources.displayMetrics
    )
}

fun spToPx(spValue: Float): Float {
    val displayMetrics = BaseApp.app.resources.displayMetrics
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        spValue,
        displayMetrics
    )
}

/**
 * Uses system display metrics and rounds to the nearest value. For example, 3px at density 2 gives
 * 2.
 */
fun pxToDp(px: Float): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (px / displayMetrics.density).roundToInt()
}

/**
 * Rounds to the nearest whole number, so float noise such as 1999.9999 gives 2000.
 */
fun floatToInt(value: Float): Int = value.roundToInt()
}
