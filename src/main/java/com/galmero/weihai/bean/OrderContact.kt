/*
 * Serializable order contact details; firstVisitTime defaults to null when omitted.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class OrderContact(
    val address: String,
    val remark: String,
    val userAddressId: String?,
    val firstVisitTime: String? = null
) : Serializable
