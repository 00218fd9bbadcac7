/*
 * Holds a recommended service; unlike ServiceProductBean, minAmount is a nullable Double, and
 * orderNumTotal and pricingType are nullable Strings.
 */
package com.galmero.weihai.bean

data class ServiceRecommend(
    val id: Int,
    val cover: String,
    val serviceName: String?,
    val tags: List<String>,
    val orderNumTotal: String?,
    val isAreaPrice: Int,
    val minAmount: Double?,
    val pricingType: String?,
    val isMultiPrice: Boolean,
)
