/*
 * Serializable pairing of a selected variety code with its purchase amount as text.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class ProductServiceOrderMixSaleBo(
    val configCode: String,                 //选择的品种标识
    val purchaseAmount: String              //购买的数量
):Serializable
