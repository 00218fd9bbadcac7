/*
 * Holds the details of one service order as a single record: amounts, address, visit and pay
 * times, served and needed counts, and invoice fields, several paired with a ready-made display
 * string such as finishStatusStr. Because it is Serializable, an instance can go through Java
 * serialization only while its Any-typed fields hold serializable values.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy come from all constructor properties; orderStatus and
 * payType are the only var properties, so changing either on a shared instance also changes its
 * equality and hash.
 */
data class JmOderDetBean(
    val actualAmount: Double,
    val address: String,
    val alreadyServiceNumber: Int,
    val amount: Double,
    val area: Double?,
    val finishStatus: Int,
    val finishStatusStr: String,
    val firstVisitTime: String,
    val firstVisitTimeStr: String,
    val id: String,
    val inviteMobile: Any?,
    val inviteName: Any?,
    val inviteUserId: Any?,
    val merchantName: Any,
    val mobile: String,
    val needServiceNumber: Int,
    val nickName: String,
    val orderNo: String,
    val orderServiceId: Int,
    var orderStatus: String,
    val orderStatusStr: String,
    val orderTime: String,
    val expireMinutes: Int,
    //接单时间
    val responseDate: String?,
    val payTime: String?,
    val prepayType: Any?,
    val prepayTypeStr: String,
    val price: Double,
    val pricingType: Int,
    val pricingTypeStr: String,
    val productServiceName: String?,
    val productType: Any?,
    val productTypeStr: String,
    val quantity: Int?,
    val realName: String,
    val remark: String?,
    val jmServiceCover: String?,
    val serviceContent: String,
    val serviceId: String,
    val serviceName: String,
    val serviceNo: String,
    val serviceUsers: Any?,
    val userAddressId: Int,
    val userId: Any?,
    val userMobile: String,
    val userName: String,
    val invoiceShowStatus: Int?,
    val invoiceId: String?,
    var payType: String,
    val unInvoiceAmount: Double?,
    val invoiceFlag: Int?
):Serializable,OrderBaseBean
