package com.galmero.weihai.bean

/**电话区号数据*/
data class PhoneAreaCodeBean(
    val belongto: Int,
    val companyId: String,
    val disabled: Int,
    val id: Int,
    val isEdit: Int,
    val itemDesc: String,
    val itemType: String,
    val itemTypeDesc: String,
    val itemValue: String?,
    val itemValueOuter: String,
    val itemValueStr: String?,
    val showName: String?,
    val sort: Int,
    val sortStr: String,
    val status: Int
)
