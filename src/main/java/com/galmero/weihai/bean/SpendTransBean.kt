/*
 * Holds one spending transaction record, with every field, amounts and times included, kept as a
 * nullable String that may be absent.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Implementing Serializable lets instances pass through Java serialization, which works because
 * every field is a String.
 */
data class SpendTransBean(
    val description: String?,
    val id: String?,
    val invoiceId: String?,
    val invoiceShowStatus: String?,
    val orderAmount: String?,
    val orderCreateTime: String?,
    val orderDetail: String?,
    val orderId: String?,
    val orderSource: String?,
    val orderType: String?,
    val outerOrderId: String?,
    val payChannel: String?,
    val payTime: String?,
    val payeeCompanyName: String?,
    val payerAccountId: String?,
    val payerUserInfoId: String?,
    val payerUserName: String?,
    val payerUserPhone: String?,
    val paymentStatus: String?,
    val remark: String?
) : Serializable
