package com.galmero.weihai.bean

/**
 *@description 收款方信息
 * */

data class WalletPayeeInfoBean(
    val accountName: String?,
    val subBankAccount: String?,
    val bankBranch: String?,
    val bankName: String?,
    val fundAppAccountWalletId: String?,
    val tenantId: String?,
)
