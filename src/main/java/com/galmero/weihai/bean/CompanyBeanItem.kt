package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 多租户
 */
data class CompanyBeanItem(
    val belongtoTenantId: String,
    val belongtoTenantIdList: Any,
    val code: String,
    val companyId: String,
    val companyName: String,
    val companyShortName: String,
    val currentFlag: String,
    val isReleased: String,
    val logoUrl: String,
    val originalTenantId: String,
    val systemFlag: String,
    val systemFlagList: List<String>,
    val expireStrList: List<String>,
    val targetCompanyName: String,
    val tenantStatus: String,
    val tenantTargetId: String,
    val userId: String,
    val userName: String
) : Serializable
