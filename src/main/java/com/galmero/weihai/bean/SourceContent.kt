/*
 * Immutable record of a document's name, URL, page, content strings and recall_mode.
 */
package com.galmero.weihai.bean

data class SourceContent(
    val doc_name: String,
    val content: List<String>,
    val doc_url: String,
    val page: Int,
    val recall_mode: Int
)
