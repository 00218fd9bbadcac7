/*
 * Private predicate that matches only clean-history messages among chat messages.
 */
package com.galmero.weihai.chat

import com.galmero.weihai.chat.message.model.AiCleanHistoryMessage
import com.galmero.weihai.chat.message.model.AiMessage

private val ActivityCleanHistoryFilter: (AiMessage) -> Boolean = { msg ->
    msg is AiCleanHistoryMessage
}
