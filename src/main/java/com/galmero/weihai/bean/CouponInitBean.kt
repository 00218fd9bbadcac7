/*
 * Holds coupon pricing results; coupon amount and number may be null.
 */
package com.galmero.weihai.bean

data class CouponInitBean(
    val actualAmount: Double,
    val couponAmount: Double?,
    val couponNo: String?,
    val couponType: Int,
    val orderPrice: String
)
