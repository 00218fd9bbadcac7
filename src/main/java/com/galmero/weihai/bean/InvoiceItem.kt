/*
 * Immutable invoice line-item record with its tax rate; only unit and invoicingUser may be null.
 */
package com.galmero.weihai.bean

data class InvoiceItem(
    val id: Int,
    val companyFullName: String,
    val invoiceItem: String,
    val invoiceItemCode: String,
    val taxRate: Double,
    val unit: String?,
    val businessType: String,
    val businessTypeCode: String,
    val invoicingUser: String?
)
