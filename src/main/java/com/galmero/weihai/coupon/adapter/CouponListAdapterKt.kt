@file:JvmName("CouponListAdapterKt")

package com.galmero.weihai.coupon.adapter

/**
 * These values are the keys passed to addItemType, so they must match the itemType the beans
 * return.
 */
const val TYPE_TITLE = 0

const val TYPE_NOT_USE = 1

const val TYPE_USED = 2
