package com.galmero.weihai.chat.message.model

/**
 * 回答中的一段 markdown 文本。
 */
data class TextData(val text: String) : AnswerParsedData()
