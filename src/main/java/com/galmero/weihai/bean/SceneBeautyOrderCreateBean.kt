/*
 * Carries an order-creation request: amount, contact, detail lines, and optional payment and
 * sharing fields.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Only payType and shareCode can be reassigned after construction.
 */
data class SceneBeautyOrderCreateBean(
    val amount: String,
    val bookChannel: String? = null,
    val orderContact: OrderContact,
    val orderDetailList: List<OrderDetail>,
    var payType:String?,
    val shareUserId: String? = null,
    val userId: String? = null,
    var shareCode:String? = null
    ):Serializable
