/*
 * Groups a chat id, screenshot and return URLs, and integer width and height.
 */
package com.galmero.weihai.chat.message.model

data class Screenshot(
    val chatId: String,
    val height: Int,
    val returnUrl: String,
    val screenshotUrl: String,
    val width: Int
)
