/*
 * Pairs a question string with a chunk sentence id string.
 */
package com.galmero.weihai.chat.message.model

data class RecommendData(
    val chunk_sentence_id: String,
    val question: String
)
