/*
 * Holds one user's corp and user IDs, name, mobile, avatar and QR code; serializable.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class WechatQrCodeRespond(
    val corpId: String,
    val userId: String,
    val userName: String,
    val mobile: String,
    val avatar: String,
    val qrCode: String,
    val isUseTutor: Int
):Serializable
