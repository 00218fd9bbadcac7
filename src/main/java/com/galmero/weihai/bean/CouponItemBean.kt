/*
 * Holds one coupon record for a multi-type list: identity, template, discount, validity and
 * ownership values from the data source, plus mutable flags such as selection, expand state and
 * selectability that screens can change after construction. The class can be passed as
 * Serializable.
 */
package com.galmero.weihai.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * itemType is the only parameter without a default, so every construction must pass it; it fulfils
 * MultiItemEntity so the adapter can pick a layout per row. Data-class equals and hashCode cover
 * every constructor property, including the var flags, so toggling isSelected changes both.
 */
data class CouponItemBean(
    override var itemType: Int,
    val assignTenantId: Long = 0L,
    val assignUserInfoId: Long = 0L,
    val channel: Int = 0,
    val consumeSource: Int = 0,
    val consumeTime: String = "",
    val costCenterId: String = "",
    val couponName: String = "",
    val couponNo: String? = "",
    val couponStatus: Int = 0,
    val couponType: Int = 0,
    val courses: String = "",
    val description: String = "",
    val discount: String? = null,
    val discountAmount: String? = null,
    val discountType: Int = 0,
    val distributeDetailId: Long = 0L,
    val effectiveBegin: String = "",
    val effectiveEnd: String? = "",
    val effectiveType: Int = 0,
    val employeeAcquire: Int = 0,
    val id: Long = 0L,
    val mutexConfig: Int = 0,
    val orderId: String = "",
    var ownedStatus: Int?=0,
    var ownedUserName: String?="",
    val ownedTenantBrand: String = "",
    val ownedTenantId: Long = 0L,
    val ownedUserInfoId: Long = 0L,
    val productServiceIds: List<Int> = listOf(),
    val receiveTime: String = "",
    val sendTime: String = "",
    val templateId: Long = 0L,
    val templateVersion: Int = 0,
    val thresholdAmount: String? = null,
    val type: Int = 0,
    val consumeTenantLogo: String = "",
    val consumeTenantName: String = "",
    val consumeUserName: String = "",
    var isSelected: Boolean = false,
    var assignedUserName: String?="",
    var selectable: Int=0,
    var reason: String="",
    var expireToday: Boolean = false,
    var shareStatus: Int? = 0,
    var isShowRuler: Boolean = false,
    var isShowMore: Boolean = false

) : MultiItemEntity, Serializable
