package com.galmero.weihai.coupon

/*优惠券类型
 *待领取
 *已领取：（分享给好友）*/
const val COUPON_AWAIT = "11"

/*已使用*/
const val COUPON_USED = "12"

/*已过期*/
const val COUPON_OVERDUE = "13"

/*已失效*/
const val COUPON_INVALID = "22"

/*已领取（未分享）*/
const val COUPON_NOT_SHARED = "20"

/**
 * Rows here with couponStatus 2 or 3 get itemType 2.
 */
const val COUPON_PICKED = "21"

/*获取的*/
const val COUPON_ACQUIRE = "32"

/*可用的*/
const val COUPON_AVAILABLE = "31"

/*优惠券类型end*/
