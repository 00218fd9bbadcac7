/*
 * Immutable record of a name and a type_ string, plus a time that may be null.
 */
package com.galmero.weihai.chat.message.model

data class ProcessResult(
    val name: String,
    val type_: String,
    val time: String?
)
