/*
 * Holds a bill calculation result in which every field may be null.
 */
package com.galmero.weihai.bean

data class BillCalculateResultBean(
    val couponAmount: Double?,
    val couponTypes: List<String>?,
    val orderAmount: Double?,
    val orderPrice: Double?,
    val originAmount: Double?
)
