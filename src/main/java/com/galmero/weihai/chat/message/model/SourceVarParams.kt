/*
 * Holds a variable's fixed default value and value, while id, pid, name and label2 can be
 * reassigned.
 */
package com.galmero.weihai.chat.message.model

data class SourceVarParams(
    val defaultValue: String,
    var id: String,
    var pid: String,
    var name: String,
    val value: String,
    var label2: String
)
