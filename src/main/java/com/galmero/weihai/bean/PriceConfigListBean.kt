package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 价格实体类分装上层
 */
data class PriceConfigListBean(
    val categoryName: String,
    val priceConfig: List<PriceConfigBean>?,
    val sort: Int
) : Serializable
