/*
 * Serializable open base for wallet bill entries; WalletChargeItemBean extends it and inherits id.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 *@description 账单列表bean.
 * */

open class WalletListBean : Serializable {

    val id = ""
}
