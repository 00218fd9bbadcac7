/*
 * Data class bundling an AiMessage with feedbackState, position and messagePageIndex, compared by
 * value.
 */
package com.galmero.weihai.api

import com.galmero.weihai.chat.message.model.AiMessage

data class FeedBackRequest(
    val aiMessage: AiMessage,
    val feedbackState: Int,
    val position: Int,
    val messagePageIndex: Int)
