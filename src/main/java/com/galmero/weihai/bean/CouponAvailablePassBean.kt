/*
 * Serializable holder for coupon-availability inputs: target ids, type, amount, already selected
 * coupons, purchase count and mixed-sale order items.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class CouponAvailablePassBean(
    var mId: String? = null, var mProductId: String? = null, var mType: String? = null,//服务-输入服务, 课程哪个课程,教练哪个教练
    var mAmount: String? = null, var mSelectedList: List<CouponItemBean>? = null,
    var persons: Int = 1,   //单位是多少  :: buyNum

    var llmParams: List<ProductServiceOrderMixSaleBo>? = null
) : Serializable
