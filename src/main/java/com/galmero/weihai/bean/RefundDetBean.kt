/*
 * Holds one refund record: applicant, course, order, payment, bank and approval fields, with each
 * numeric status code paired with a display-name string. Most fields are mutable with defaults, so
 * a caller can build an instance and fill it in afterwards.
 */
package com.galmero.weihai.bean

/**
 * Only traineeList and modifiedTime lack defaults, so every constructor call must pass them. These
 * two and refundFlag are read-only. Null is allowed only in traineeList, refundFlag, refundAmount
 * and refundReason.
 */
data class RefundDetBean(
    var account: String = "",
    var accountNo: String = "",
    var applyMobile: String = "",
    var applyName: String = "",
    var approvalStatus: Int = 0,
    var approvalStatusName: String = "",
    var approve: String = "",
    var approveUser: String = "",
    var bankName: String = "",
    var courseAdvisor: String = "",
    var courseCover: String = "",
    var courseId: Int = 0,
    var courseName: String = "",
    var courseTeachers: String = "",
    var failReason: String = "",
    var id: Int = 0,
    var merchantName: String = "",
    var merchantNo: String = "",
    var orderCreateTime: String = "",
    var orderId: String = "",
    var payChannel: Int = 0,
    var payChannelName: String = "",
    var paymentTransactionId: String = "",
    var processStatus: Int = 0,
    var processStatusName: String = "",
    var refundAmount: String? = "",
    var refundFinishTime: String = "",
    var refundReason: String? = "",
    var refundReasonType: Int = 0,
    var refundReasonTypeName: String = "",
    var refundStatus: Int = 0,
    var refundStatusName: String = "",
    var refundTime: String = "",
    var studyStatus: Int = 0,
    var studyStatusName: String = "",
    var subBankName: String = "",
    val refundFlag: Int? = 0,
    val traineeList: List<RefundStudentInfo>?,
    val modifiedTime: String
)
