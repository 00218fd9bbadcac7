package com.galmero.weihai.bean

/**
 *@description 充值数据
 * */

data class WalletChargeItemBean(
    val description: String,
    val invoiceId: String,
    val invoiceShowStatus: String,
    /** 订单金额 */
    val orderAmount: String,
    val orderCreateTime: String,
    val orderId: String,
    val orderSource: Int,
    val orderType: String?,
    val payChannel: Int?,
    val payTime: String?,
    val paymentStatus: Int,
    val remark: String?,
    val payeeCompanyName: String?,
    val payerAccountId: String?,
    val payerUserName: String?,
    val payerUserPhone: String?,
) : WalletListBean()
