/*
 * Holds one app entry's text, image, contact, label and status fields as a data class that
 * implements Serializable, so Java serialization can carry it whole.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Only briefIntroduction can be reassigned or null; every other field is fixed at construction,
 * and equals, hashCode and copy cover all of them.
 */
data class AppInfoBean(
    val id: Int,
    val introduction: String,
    val logo: String,
    val mobile: String,
    val mobileScreenShootList: List<String>,
    val params: String,
    val pcScreenShootList: List<String>,
    val programme: String,
    val promotionImg: String,
    val qrCode: String,
    val qwAvatar: String,//企微相关
    val qwUserId: String,//企微相关
    val qwUserJson: String,//企微相关
    val qwUserName: String,//企微相关
    val slogan: String,
    var briefIntroduction: String?,
    val sort: Int,
    val sysCode: String,
    val sysFlag: String,
    val sysLabel: String,
    val sysLabelList: List<String>,
    val sysName: String,
    val sysStatus: Int,
    val sysTimeOut: Int,
    val website: String,
    val biBizIds: ArrayList<String>


) : Serializable
