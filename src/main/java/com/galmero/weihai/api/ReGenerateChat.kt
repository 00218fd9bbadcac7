/*
 * Data class pairing an AiMessage with an Int position, compared by value.
 */
package com.galmero.weihai.api

import com.galmero.weihai.chat.message.model.AiMessage

data class ReGenerateChat(val aiMessage: AiMessage, val position: Int)
