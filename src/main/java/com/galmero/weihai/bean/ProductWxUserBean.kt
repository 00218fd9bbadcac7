/*
 * Plain holder of a user's name, position, avatars and QR code.
 */
package com.galmero.weihai.bean

data class ProductWxUserBean(
    val avatar: String,
    val name: String,
    val position: String,
    val qrCode: String,
    val thumbAvatar: String
)
