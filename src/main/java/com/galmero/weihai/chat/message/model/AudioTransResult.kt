/*
 * Holds a single text result, empty by default.
 */
package com.galmero.weihai.chat.message.model

data class AudioTransResult(
    val result: String = ""
)
