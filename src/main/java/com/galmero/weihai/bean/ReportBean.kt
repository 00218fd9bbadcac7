/*
 * Serializable record of one report entry, carrying owner details and the published, star and
 * share flags.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * widgetSubStatus is nullable but defaults to an empty string when omitted.
 */
data class ReportBean(
    val authType: String,
    val bizId: String,
    val creator: String,
    val id: String,
    val name: String,
    val nickName: String,
    val phone: String,
    val published: Boolean,
    val star: Boolean,
    val viewId: String,
    val companyId: String,
    val widgetSubStatus: String? = "",
    val share: Boolean

):Serializable
