/*
 * Serializable pair of question text and its AI answer id.
 */
package com.galmero.weihai.chat.message.model

import java.io.Serializable

data class AskMatchBean(
    val q: String, // 问题内容
    val id: String  // ai问答id
) : Serializable
