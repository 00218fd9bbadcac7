/*
 * Holds one order-list row; isResult defaults to false, and only orderNo and isResult can be
 * reassigned.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class OrderListRespond(
    var orderNo: String,
    val courseName: String,
    val amount: String,
    val orderStatus: String,
    val orderDate: String,
    var isResult: Boolean = false
) : Serializable, OrderBaseBean
