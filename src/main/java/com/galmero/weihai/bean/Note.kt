package com.galmero.weihai.bean

/**
 * Elements of next_chat_plan are untyped; readers must cast each item.
 */
data class Note(
    val name: String,
    val content: String,
    val role: String,
    val next_chat_plan: List<Any>
)
