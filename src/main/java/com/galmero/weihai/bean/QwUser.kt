/*
 * Holds one user's ids, name, position, avatar and QR code fields, and is Serializable so it can
 * be passed whole.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class QwUser(
        val avatar: String,
        val id: String,
        val name: String,
        val position: String,
        val qrCode: String,
        val thumbAvatar: String,
        val userId: String
) : Serializable
