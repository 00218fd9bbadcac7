/*
 * Holds one tenant's wallet account data; the amounts are nullable strings, and the id is typed
 * Any.
 */
package com.galmero.weihai.bean

/**
 * This bean does not implement Serializable, unlike the others here, so Java serialization rejects
 * it.
 */
data class WalletBean(
    val accountBalance: String?,
    val auditStatus: Int,
    val availableBalance: String?,
    val bankAccount: String,
    val cooperationProduct: String,
    val created: Boolean,
    val creditCode: String,
    val crmCompanyBodyName: String,
    val frozenAmount: String?,
    val id: Any,
    val tenantAbbreviation: String,
    val tenantId: String,
    val tenantName: String,
    val addAmountMax: String?,
)
