/*
 * Immutable record whose minH and minW default to 2, and moved and static to false, when omitted.
 */
package com.galmero.weihai.chat.message.model

data class Position(
    val h: Int,
    val i: String,
    val w: Int,
    val x: Int,
    val y: Int,
    val minH: Int = 2,
    val minW: Int = 2,
    val moved: Boolean = false,
    val static: Boolean = false
)
