/*
 * Holds a price with a nullable price type and a nullable list of conditions.
 */
package com.galmero.weihai.bean

data class ProductDiscountConfigDetail(
    val conditions: List<ProductConditionBean>?,
    val price: Double,
    val priceType: Int?
)
