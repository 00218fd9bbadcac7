/*
 * Serializable record of an image's id, image URL, transparent URL and isSystem integer.
 */
package com.galmero.weihai.chat.message.model

import java.io.Serializable

data class MatImageVO(
    val id: String,
    val imageUrl: String,
    val isSystem: Int,
    val transparentUrl: String
): Serializable
