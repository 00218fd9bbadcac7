/*
 * Groups one month's spending items with an optional total; the item list is reassignable.
 */
package com.galmero.weihai.bean

data class WalletSpendBean(
    val currentYearMonth: String,
    var list: List<WalletSpendItemBean>,
    val totalAmount: Float?
)
