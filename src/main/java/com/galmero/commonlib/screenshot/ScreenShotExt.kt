package com.galmero.commonlib.screenshot

import com.galmero.commonlib.utils.AppUtils

/**
 * This value in dp converted to px: 10.getDpFloat() is 30f at density 3.
 */
fun Int.getDpFloat(): Float = this * AppUtils.getContext().resources.displayMetrics.density
