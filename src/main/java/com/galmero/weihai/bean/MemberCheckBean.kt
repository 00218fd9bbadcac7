/*
 * Holds one record of plain values and has no logic of its own; Kotlin generates equals, hashCode,
 * toString, copy and componentN from these constructor properties.
 */
package com.galmero.weihai.bean

/**
 * Fields typed Any take a value of any non-null type, so callers must check or cast it before use.
 */
data class MemberCheckBean(
    val createdTime: Any,
    val creator: Any,
    val creatorId: Any,
    val functionCode: String,
    val functionDescription: String,
    val functionEnable: Any,
    val functionIcon: String,
    val functionName: String,
    val functionPath: String,
    val functionRemarks: Any,
    val functionSort: Double,
    val id: String,
    val isMyUsed: Any,
    val miniProgramAppId: Any,
    val miniProgramType: Int,
    val mobileWebsite: String,
    val modifiedTime: Any,
    val modifier: Any,
    val modifierId: Any,
    val portalSystemCode: String,
    val portalSystemFlag: String,
    val portalSystemId: Int,
    val portalSystemName: String,
    val targetAppType: Int
)
