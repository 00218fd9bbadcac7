/*
 * Holds one service line of an order, with amount, price and quantity kept as strings rather than
 * numbers.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Serializable allows Java serialization; only serviceMid may be omitted, defaulting to 0.
 */
data class OrderDetail(
    val amount: String,
    val area: String,
    val price: String,
    val pricingType: String,
    val productType: String,
    val quantity: String,
    val serviceConfigId: String,
    val serviceContent: String,
    val serviceId: String,
    val serviceMid: Int = 0,
    val serviceName: String,
    val serviceNo: String
) : Serializable
