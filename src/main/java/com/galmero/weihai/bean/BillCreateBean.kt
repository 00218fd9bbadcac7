package com.galmero.weihai.bean

import java.io.Serializable

/**
 * 下单参数
 */
data class BillCreateBean(
    var amount: String? = "",//订单总金额
    var price: String? = "",//课程价格(单价)
    val bookChannel: Int = 3,//报课来源
    val chargeType: String? = "",//计费类型
    var contactMobile: String? = "",//联系手机号
    val courseId: String? = "",//课程id
    val courseName: String? = "",//课程名称
    val courseType: Int = 1,//报名类型
    var payType: String? = "",//支付方式
    var shareCode: String? = "",//分享码
    var orderId: String = "",//订单id
    var orderStatus: Int = 0,//订单状态
    val persons: Int? = 0,//报名人数
    var enroll: List<OrderTraineeBean>? = null,
    var enrollList: List<OrderTraineeBean>? = null,
    var couponNos: List<String>? = null,//优惠码
    var isFree: Boolean = false,//是否免费
    // 服务产品下单 (PurchaseActivity)
    var productFee: String? = null,//产品费用
    var linkPhone: String? = null,//联系电话
    var productServiceId: String? = null,//产品服务id
    var productServiceName: String? = null,//产品服务名称
    var sourcePromoterCode: String? = null,//推广码
    var productServiceKey: Int? = null,//产品服务类型
    // 线下课下单 (OfflineCoursePurchaseActivity)
    var originPrice: String? = null,//原价
    var paymentType: String? = null,//计费类型
    var customerMobile: String? = null,//联系手机号
    var course_type: Int? = null,//课程类型
    var amountType: String? = null,//支付方式
    var trainees: List<OrderTraineeBean>? = null,//学员
    var quantity: Int? = null,//数量
    // 优惠券试算 (CouponAvailableListActivity)
    var spacesNumber: Int? = null,//数量
    var storeId: String? = null,//门店/目标id
) : Serializable
