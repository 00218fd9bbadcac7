/*
 * Holds the details of one order as a record. orderStatus is the only property declared var, so it
 * is the only one that can change after construction. Properties typed with ? may be null, and all
 * others must be given non-null values.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use every constructor property. Changing orderStatus
 * therefore changes hashCode, which matters while an instance sits in a hash-based collection.
 * Every property is a String, Int or Double, so Serializable needs nothing more.
 */
data class NewOrderListRespondDetail(
    val id: String,
    val orderTitle: String,
    val orderTargetId: Int,
    val orderTargetCover: String,
    val orderId: String,
    //服务内容ID
    val orderServiceId: Int,
    val userId: String?,
    val nickName: String?,
    val realName: String?,
    val mobile: String?,
    val orderNo: String,
    //订单状态
    var orderStatus: Int,
    val orderStatusStr: String,
    //预付款类型
    val prepayType: Int?,
    val prepayTypeStr: String?,
    val createdTime: String,
    val orderTime: String,
    //支付方式
    val payType: Int,
    val payTime: String?,
    val merchantName: String?,
    val inviteUserId: String?,
    val inviteName: String?,
    val inviteMobile: String?,
    val serviceId: Int,
    val serviceName: String,
    val serviceNo: String?,
    val productType: String?,
    val productTypeStr: String?,
    val serviceContent: String,
    val pricingType: Int?,
    val pricingTypeStr: String?,
    val price: Double,
    val quantity: Int,
    val area: String?,
    //订单总价
    val amount: Double,
    //实际金额
    val actualAmount: Double,
    val userAddressId: Int,
    val userName: String?,
    val userMobile: String?,
    val needServiceNumber: Int,
    val alreadyServiceNumber: Int,
    val firstVisitTime: String,
    //完工状态
    val finishStatus: Int,
    val finishStatusStr: String,
    val address: String?,
    val remark: String?,
    val cover: String?,
    val productServiceName: String?,
    val jmServiceCover: String?,
    val discountAmount: Double?,
    val invoiceShowStatus: Int,
    val invoiceId: String?
) : Serializable
