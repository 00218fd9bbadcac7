/*
 * Immutable record of a document's name, content list, URL, page number, similarity score and
 * recall_mode value.
 */
package com.galmero.weihai.chat.message.model

data class Document(
    val doc_name: String,
    val content: List<String>,
    val doc_url: String,
    val page: Int,
    val text_sim_score: Double,
    val recall_mode: Int
)
