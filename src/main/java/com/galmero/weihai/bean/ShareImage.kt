/*
 * Immutable pair of an image URL and its sort value.
 */
package com.galmero.weihai.bean

data class ShareImage(
    val imageUrl: String,
    val sort: Int
)
