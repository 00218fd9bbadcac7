package com.galmero.weihai.bean

/**
 * describe：租户信息
 */
data class TenantInfo(
    val id: String,
    val originalTenantId: String,
    val code: String,
    val ghId: String,
    val fullName: String,   //租户全称
    val shortName: String?,  //租户简称
    val creditCode: String,  //社会信用代码
    val tenantType: String,
    val logoUrl: String?,
    val isReleased: Int,
    val delFlag: Int,
    val updateTime: Long,
    val updateUid: String,
    val createUid: String,
    val createTime: Long,
    val remark: Any?,
    val keyword: Any?,
    val cType: Any?,
    val relationId: Any?,
    val tenantStatus: Any?,
    val disabledStatus: Any?,
    val belongtoTenantId: String?,
    val pwdDefaultScore: Int,
    val useMode: Int,
    val targetId: Any?,
    val expireDate: Any?,
    val systemFlag: Any?,
    val brandId: String,
    val slogan: String?,
    val systemFlagDesc: Any?,
    val isAboutDisplay: String? = "0"  //是否显示我的租户

)
