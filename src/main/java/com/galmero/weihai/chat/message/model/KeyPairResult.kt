/*
 * Single-field data class wrapping the string abc, so equality compares only that string.
 */
package com.galmero.weihai.chat.message.model

data class KeyPairResult(
    val abc: String
)
