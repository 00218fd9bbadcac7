/*
 * Writes the receiver's toString() as a debug log under the given tag.
 */
package com.galmero.weihai.ext

import android.util.Log

/**
 * Des: 打印日志
 *
 */
fun Any.log(tag: String = "DEBUG_LOG") {
    Log.d(tag, toString())
}
