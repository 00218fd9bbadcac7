/*
 * Groups an applicant's name, mobile, company, tin and remark with an integer audit status and
 * optional material.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class WalletAuthBean(
    val applicantName: String,
    val applicantMobile: String,
    val companyName: String,
    val tin: String,
    val remark: String,
    val auditStatus: Int,
    val material: WalletAuthMaterialBean?,
) : Serializable
