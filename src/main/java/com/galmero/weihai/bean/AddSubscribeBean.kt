/*
 * Serializable subscription data whose ids default to empty and whose state defaults to 1.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class AddSubscribeBean(
    val bizId: String = "",
    val planId: String = "",
    val widgetId:String = "",
    val state:Int = 1
):Serializable
