package com.galmero.weihai.bean

import java.io.Serializable

/**
 * @param configCode 模块编码
 * @param configName  模块名称
 * @param configPrice  单价
 * @param configMinAmount  最小数
 */
data class ValueAddOptionSelectItemBean(
    val id: String,
    val configCode: String,
    val configName: String,
    val configPrice: String?,
    val configMinAmount: String?,
    var isSelected:Boolean = false,
    var purchaseAmount:String = ""
) : Serializable {
    /**
     * 商品数量
     */
    fun getAmount() =if(purchaseAmount.isNotEmpty()) purchaseAmount else "$configMinAmount"
}
