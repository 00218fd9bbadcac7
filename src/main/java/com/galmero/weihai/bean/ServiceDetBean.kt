/*
 * Holds the detail fields of one service as a read-only value, with three of them allowed to be
 * null.
 */
package com.galmero.weihai.bean

/**
 * Two instances are equal only when every constructor property matches, lists compared element by
 * element.
 */
data class ServiceDetBean(
    val guideWords: String,
    val helpTeacherNames: String,
    val helpTeacherStatus: Int,
    val helpWechatIds: String,
    val helpWechatList: List<ServiceWeChatBean>?,
    val helpWechatNames: String,
    val helpWechatStatus: String?,
    val id: Int,
    val productId: Int,
    val logoThumbnailUrl: String,
    val logoUrl: String,
    val miniProgramAppId: String,
    val miniProgramSkipUrl: String,
    val miniProgramType: Int,
    val modifiedTime: String,
    val modifier: String,
    val modifierId: Int,
    val pictureUrl: String,
    val promoImage: String,
    val push: Int,
    val serviceDescribe: String,
    val serviceInfo: String?,
    val serviceName: String,
    val serviceShort: Int,
    val showType: String,
    val showTypeList: List<Any>,
    val status: Int
)
