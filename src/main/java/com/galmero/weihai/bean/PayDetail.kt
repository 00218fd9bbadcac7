/*
 * Serializable, read-only pair of non-null supplier and expense names.
 */
package com.galmero.weihai.bean

import java.io.Serializable

data class PayDetail(
    val supplierName: String,
    val expenseName: String
) : Serializable
