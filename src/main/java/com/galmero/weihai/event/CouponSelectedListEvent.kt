/*
 * Carries the mutable list of selected coupons as an event.
 */
package com.galmero.weihai.event

import com.galmero.weihai.bean.CouponItemBean

data class CouponSelectedListEvent(var list: MutableList<CouponItemBean>)
