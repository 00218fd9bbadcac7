/*
 * Holds mutable counters and amount strings; isShowShare defaults to false when omitted.
 */
package com.galmero.weihai.bean

data class MineInfoBean(
    var appointment: Int,
    var courses: Int,
    var unpay: Int,
    var toUseAmount: String,
    var usedAmount: String,
    var toShareAmount: String,
    var sharedAmount: String,
    var isShowShare: Boolean = false
)
