/*
 * Holds one certification application record as immutable data, with equality and copy generated
 * over all twenty fields.
 */
package com.galmero.weihai.bean

/**
 * Fields typed Any take any non-null value, and only the five String? fields may be null.
 */
data class CertifyApplyDetBean(
    val avatar: String,
    val companyName: String?,
    val confirmId: String,
    val confirmStatus: String,
    val confirmName: String?,
    val confirmTime: String,
    val creditCode: String?,
    val deptId: Any,
    val enable: Int,
    val enableName: Any,
    val id: String,
    val mobile: String,
    val mobilePrefix: String,
    val name: String?,
    val remark: String?,
    val shortName: String,
    val tenantId: String,
    val userId: Any,
    val userType: Int,
    val workMobile: Any
)
