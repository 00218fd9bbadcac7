package com.galmero.weihai.bean

import java.io.Serializable

/**
 * orderDetail must also be Serializable, or Java serialization of this class fails at runtime.
 * isSelected is mutable and defaults to false, so selection can be toggled without copying.
 */
data class NewOrderListRespond (
    val id:String,
    val orderId:String,
    val courseId:String,
    var isSelected:Boolean=false,
    val orderType:Int,
    val orderSource:Int,
    val payChannel:Int,
    val orderAmount:Double,
    val paymentStatus:Int,
    val orderCreateTime:String,
    val payTime:String?,
    val remark:String?,
    val orderDetail: NewOrderListRespondDetail,
    val invoiceShowStatus:Int, //  0可开票  1 部分可开票 2 不可开票
    val invoiceId:Int?,  //开票id
    val actualAmount:Double?,//订单实际支付金额
    val productServiceName:String?,
    val amount:Double?,//申请开具金额
    val orderRefundStatus:Int?,//订单退款状态
    val refundFlag:Int?,//退款标识 0-不可退款 1-可退款
    val invoiceFlag:Int?,     //开票标识 0-不可开票 1-可开票 2-部分可开票
    var processStatusName: String? = "",
    var processStatus: Int? = 0,//退款状态(0-默认待处理 1-待审核 2-审核驳回 3-待验收 4-验收退款失败 5-退款处理中 6-已退款)
    val  refundAmount:String? = "",
    val courseCover:String? = "",
    val courseName:String? = "",
    val unInvoiceAmount:Double?,// 可开票金额
) : Serializable
