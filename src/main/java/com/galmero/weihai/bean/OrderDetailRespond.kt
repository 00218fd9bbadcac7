/*
 * Holds one order's details: ids, status, payment, amounts, invoice state, tutors and enrolled
 * trainees. Only orderStatus and payType are var, so only they can be reassigned after
 * construction.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * modifyBeforeHours is the only field with a default, "0", used when a caller omits it, and a null
 * can still be passed explicitly.
 */
data class OrderDetailRespond(
    val orderId: String,
    var orderStatus: String,
    val prepayType: String,
    var payType: String,
    val persons: String?,
    val courseId: String?,
    val courseName: String,
    val courseType: Int,
    val responseDate: String?,
    val orderTime: String,
    val expireMinutes: Int,
    val payTime: String?,
    val contactMobile: String,
    val amount: String?,
    val discountAmount: String?,
    val couponAmount: String?,
    val actualAmount: String?,
    val courseCover: String?,
    val invoiceShowStatus: Int,
    val invoiceId: String?,
    val courseTutorList: MutableList<ServiceWeChatBean>?,
    val enrollList: MutableList<OrderTraineeBean>?,
    val modifyBeforeHours: String? = "0",
    val courseBeginDate: String?,
    val unInvoiceAmount: Double?,
    val invoiceFlag: Int?
) : Serializable
