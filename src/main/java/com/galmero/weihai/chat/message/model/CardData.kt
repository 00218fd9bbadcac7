package com.galmero.weihai.chat.message.model

/**
 * 回答中的物料卡片块（```wh-card），text 为块内 JSON 原文。
 */
data class CardData(val text: String) : AnswerParsedData()
