/*
 * Builds random strings by drawing each character independently from a fixed set of ASCII letters
 * and digits.
 */
package com.galmero.weihai.utils

import kotlin.random.Random

object RandomUtil {
    fun generateRandomString(length: Int = 8): String {
        val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        // A zero or negative length gives an empty range, so the result is an empty string.
        return (1..length)
            .map { allowedChars.random(Random) }
            .joinToString("")
    }
}
