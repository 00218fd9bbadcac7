/*
 * Mixin that gives implementers log helpers tagged "Screenshot-" plus the implementing class's
 * simple name. Each message lambda is always evaluated, whatever the log level.
 */
package com.galmero.commonlib.screenshot

import android.util.Log

interface Logger {

    fun tag():String{
        return this::class.java.simpleName
    }

    fun info(func: () -> String) = Log.i("Screenshot-${tag()}", func())
    fun debug(func: () -> String) = Log.d("Screenshot-${tag()}", func())
    fun warn(func: () -> String) = Log.w("Screenshot-${tag()}", func())
    fun error(func: () -> String) = Log.e("Screenshot-${tag()}", func())
}
