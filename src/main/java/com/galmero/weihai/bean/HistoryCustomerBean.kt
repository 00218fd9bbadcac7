/*
 * Immutable pair of brand name and brand logo, compared by value.
 */
package com.galmero.weihai.bean

data class HistoryCustomerBean(
    val brandName: String,
    val brandLogo: String
)
