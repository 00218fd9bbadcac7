/*
 * Immutable request data for creating a product order, where quantity defaults to "1" and pay
 * type, order id and status are optional.
 */
package com.galmero.weihai.bean

data class ProductOrderCreateBean(
    val productServiceId: String?,                  // 项目-套餐ID
    val quantity: String="1",                       // 默认值：1
    val payType: String?=null,                      // 默认值：null
    val couponNos: List<String>,
    val orderId: String = "",                       // 默认值：""
    val orderStatus: Int = 0                        // 默认值：0
)
