/*
 * Holds one membership level's data, including coupon lists, growth bounds, level identity and
 * integer flags, as an immutable value.
 */
package com.galmero.weihai.bean

/**
 * Only the coupon lists, currentLevel and levelName may be null, and equality, hashCode and copy
 * cover all sixteen properties.
 */
data class MemberItemBean(
    val couponDetails: List<CouponItemBean>?,
    val couponRights: List<CouponItemBean>?,
    val couponTemplates: List<CouponItemBean>?,
    val currentFlag: Int,
    val currentLevel: LevelInfoBean?,
    val enabled: Int,
    val funRights: Any,
    val growthMaxValue: Int,
    val growthMinValue: Int,
    val id: String,
    val levelCode: String,
    val levelName: String?,
    val programId: String,
    val remark: String,
    val sequence: Int,
    val upgradeType: Int
)
