/*
 * Serializable record holding an exposure time, id, click flag, position and the q string.
 */
package com.galmero.weihai.chat.message.model

import java.io.Serializable

data class ExposeAskMatchBean(
    val expose_time: Long,
    val id: String,
    val is_click: Boolean,
    val position: Int,
    val q: String
) : Serializable
