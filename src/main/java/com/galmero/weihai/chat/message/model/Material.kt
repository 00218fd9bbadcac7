/*
 * Pairs an untyped apiResult with a Long materialResult, so equality also relies on apiResult's
 * own equals.
 */
package com.galmero.weihai.chat.message.model

data class Material(
    val apiResult: Any,
    val materialResult: Long,
)
