/*
 * Four read-only certificate strings that are Java-serializable and compared by value.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class Honor(
    val certificateDate: String,
    val certificateDesc: String,
    val certificateTitle: String,
    val certificateUrl: String
) : Serializable
