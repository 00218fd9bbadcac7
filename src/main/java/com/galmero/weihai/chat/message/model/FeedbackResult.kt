/*
 * Immutable result holding a code, message, total, page count and success flag.
 */
package com.galmero.weihai.chat.message.model

data class FeedbackResult(
    val code: Int,
    val msg: String,
    val total: Int,
    val totalPage: Int,
    val success: Boolean
)
