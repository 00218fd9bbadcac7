/*
 * Holds one user's identity, company, token and client fields as a single Serializable value, and
 * as a data class it gets field-wise equals, hashCode, copy and componentN functions.
 */
package com.galmero.weihai.api

import java.io.Serializable

/**
 * Only headUrl can be reassigned and only hro_BExtCompanyId accepts null. Java serialization of an
 * instance throws NotSerializableException if ipAddress, openId, platformId or unionId holds a
 * non-Serializable object.
 */
data class LoginUserData(
    val userName: String,
    val loginSource: String,
    val realName: String,
    val nickName: String,
    val token: String,
    val userId: String,
    val passFalg: Boolean,
    val loginCorpId: String,
    val loginType: Int,
    val source: Int,
    val userSource: Int,
    val userSourceId: String,
    val companyName: String,
    val companyId: String,
    val loginAuthInfo: String,
    val userInfoId: Int,
    val originalUserInfoId: String,
    val hai_TANExtCompanyId: String,
    val hai_TANExtUserId: String,
    val qiao_CAIExtUserId: String,
    val qiao_CAIExtCompanyId: String,
    val id: String,
    val hro_PExtUserId: String,
    val hro_BExtCompanyId: String?,
    val hro_BExtUserId: String,
    val xc_RPO_PExtUserId: String,
    val hro_SExtUserId: String,
    val mobile: String,
    val accType: Int,
    val tenantId: String,
    val rememberMe: Boolean,
    val needPopup: Boolean,
    val needVerify: Boolean,
    val userAgent: String,
    val applicationType: Int,
    val btnCode: String,
    val mobilePrefix: String,
    var headUrl: String,
    val ipAddress: Any,
    val loginIp: String,
    val openId: Any,
    val platformId: Any,
    val unionId: Any
) : Serializable
