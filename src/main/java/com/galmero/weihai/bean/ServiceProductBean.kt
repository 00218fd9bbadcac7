/*
 * Holds one service product listing, where introduction is the only nullable field and minAmount
 * is kept as text.
 */
package com.galmero.weihai.bean

data class ServiceProductBean(
    val introduction: String?,
    val cover: String,
    val id: Int,
    val isAreaPrice: Int,
    val isMultiPrice: Boolean,
    val minAmount: String,
    val orderNumTotal: Int,
    val pricingType: Int,
    val serviceName: String,
    val tags: List<String>,
)
