/*
 * Keeps shadow offsets, blur radius and colour as strings, not parsed numbers.
 */
package com.galmero.weihai.chat.message.model

data class ShadowProperty(
    val xOffset: String,
    val yOffset: String,
    val blurRadius: String,
    val color: String
)
