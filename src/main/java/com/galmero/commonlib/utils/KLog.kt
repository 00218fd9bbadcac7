/*
 * Forwards error, debug and info messages to android.util.Log, replacing a null tag with
 * DEFAULT_TAG and logging the message's toString, so any object can be passed.
 */
package com.galmero.commonlib.utils

import android.util.Log

/**
 * 日志工具：tag 可省略（默认 "KLog"），消息可以是任意对象，null 记为 "null"
 */
object KLog {

    private const val DEFAULT_TAG = "KLog"

    @JvmStatic
    fun e(msg: Any?) = e(DEFAULT_TAG, msg)

    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        Log.e(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun d(msg: Any?) = d(DEFAULT_TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: Any?) {
        Log.d(tag ?: DEFAULT_TAG, msg.toString())
    }

    @JvmStatic
    fun i(tag: String?, msg: Any?) {
        Log.i(tag ?: DEFAULT_TAG, msg.toString())
    }
}
