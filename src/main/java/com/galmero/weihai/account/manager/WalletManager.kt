/*
 * Wraps account-service requests for wallet features and passes each outcome to a caller's
 * callback. Permission checks fetch the account's authorization list with an empty parameter map
 * and test it for membership, while walletPay uses requestNoCheck so it can read the response code
 * and message itself.
 */
package com.galmero.weihai.account.manager

import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.WalletBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.manager.BaseManager

object WalletManager : BaseManager(){
    fun getChargePaymentAuth(callback: (payments : Boolean, freePayment : Boolean) -> Unit) {
        request({
            val map = HashMap<String, String>()
            service.getAccountAuth(map)
        }, {
            // Wallet permission codes granted to the account
            callback(it?.contains("rms_appqianbao_137451") == true, it?.contains("rms_appqianbao_137455") == true)
        })
    }

    fun getAuth(type : String?, callback: (Boolean) -> Unit) {
        request({
            val map = HashMap<String, String>()
            service.getAccountAuth(map)
        }, {
            // A null response list yields false, so callers get false rather than null.
            callback(it?.contains(type) == true)
        })
    }

    fun getWalletDet(callback: (WalletBean?) -> Unit) {
        request({
            service.getWalletDet()
        }, {
            callback(it)
        })
    }

    fun walletPay(id: String, callback: (code: Int) -> Unit) {
        val map = hashMapOf(
            "id" to id
        )
        requestNoCheck({
            service.walletPay(map)
        }, {
            // Code "0" shows a toast and calls back 0, and a message containing the second
            // translated text calls back 1 without a toast; any other failure only shows the
            // server message, and the callback is not invoked.
            when {
                it.code() == "0" -> {
                    ToastUtils.showShort(translate("支付成功"))
                    callback(0)
                }
                it.msg?.contains(translate("余额不足")) == true -> callback(1)
                else -> it.msg?.let { it1 -> ToastUtils.showShort(it1) }
            }
        })

    }
}
