/*
 * Answer content with a regenerate flag, source strings, notes and an untyped extra.
 */
package com.galmero.weihai.bean

data class AnswerData(
    val content: String,
    val enable_regenerate: Boolean,
    val sourceContent: List<String>,
    val extra: Any,
    val note: List<Note>
)
