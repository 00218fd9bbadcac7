package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 价格实体类
 */
data class PriceConfigBean(
    val id: String,
    val categoryId: String,
    val minNumber: String?,
    val pricingType: String?,
    val areaPriceRuleList: List<AreaPriceRuleBean?>,
    val categoryName: String,
    val serviceContent: String,
    val serviceCount: Int,
    val servicePrice: String?
) : Serializable
