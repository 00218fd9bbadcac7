/*
 * Carries the optional H5JumpAppData for a coupon check event.
 */
package com.galmero.weihai.event

import com.galmero.weihai.bean.H5JumpAppData

data class CouponCheckEvent(var data: H5JumpAppData?)
