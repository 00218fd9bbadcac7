package com.galmero.weihai.bean

//交易记录 消费Item
data class WalletSpendItemBean(
    val amount: String,
    val description: String,
    val datetime: String,
    val direction: String,
    val partyName: String,

    val type: Int,
    val transType: String,
    val transactionNumber: String?,
    val creator: String?,
    val creatorPhone: String?,
    val creatorId: String,
    val createdTime: String?,
    val productService: String?,
    //交易流水详情
    var orderVO: SpendTransBean?,
    var payerAccountId: String?,
    var orderCreateTime: String?,
    var orderSource: String?
) : WalletListBean()
