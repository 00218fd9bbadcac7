/*
 * Holds one certified company record with no nullable fields.
 */
package com.galmero.weihai.bean

/**
 * flagList and flagDescList are independent lists of any length.
 */
data class CertifyCompanyBean(
    val brandId: String,
    val companyId: String,
    val creditCode: String,
    val flagDescList: List<String>,
    val flagList: List<String>,
    val fullName: String,
    val id: String
)
