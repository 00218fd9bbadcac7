/*
 * Holds one product order's amounts, payer and payee details, payment state and optional detail
 * records; only orderStatus and payType can be reassigned after construction.
 */
package com.galmero.weihai.bean

/**
 * As a data class, equals, hashCode, copy and toString use every constructor property, so copies
 * with equal values compare equal; fields typed with ? may be null, while the rest cannot.
 */
data class ProductOrderBean(
    val actualAmount: Double,
    val amount: Double,
    val couponAmount: Double?,
    val description: String,
    val expireMinutes: Int,
    val id: String,
    val invoiceId: String,
    val invoiceShowStatus: Int,
    val orderAmount: Double,
    val orderCreateTime: String,
    val orderId: String,
    val orderPrice: Double,
    val orderSource: Int,
    var orderStatus: String?,
    val orderType: String,
    val outerOrderId: String,
    val payChannel: Int,
    val payMsg: String?,
    val payTime: String,
    var payType: Int,
    val payeeCompanyName: String,
    val payerAccountId: String,
    val payerUserInfoId: String,
    val payerUserName: String,
    val payerUserPhone: String,
    val paymentStatus: Int,
    val productServiceCount: Int?,
    val productServiceCover: String,
    val productServiceName: String,
    val relationSystemName: String,
    val remark: String,
    val targetProductId: String,
    val priceUnit: String?,
    val unInvoiceAmount:Double?,
    val invoiceFlag:Int?,
    val mixOrder:Int?,
    val orderDetails:MutableList<LLMPayeeOrderDetailVO>?,
)
