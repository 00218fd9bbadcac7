/*
 * Immutable order-result holder in which the amounts, dates and statuses are all non-null Strings;
 * it does not implement Serializable.
 */
package com.galmero.weihai.bean

data class JmOrderResultBean (
    val actualAmount: String,
    val amount: String,
    val bookChannel: String,
    val orderDate: String,
    val orderNo: String,
    val orderStatus: String,
    val orderTime: String,
    val payType: String,
    val processStatus:String,
    val userId: String,
) {

}
