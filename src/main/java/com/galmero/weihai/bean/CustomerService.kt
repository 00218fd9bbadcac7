/*
 * Immutable record of one user's name, mobile, position, avatars, QR code and sort value.
 */
package com.galmero.weihai.bean

data class CustomerService(
    val avatar: String,
    val position: String,
    val qrCode: String,
    val sort: Int,
    val thumbAvatar: String,
    val userId: String,
    val userMobile: String,
    val userName: String
)
