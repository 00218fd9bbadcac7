/*
 * Handles a payment result code: 0 shows a success toast and notifies the activity, 1 opens the
 * charge tip popup, and any other code is ignored.
 */
package com.galmero.weihai.mine

import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.ext.translate

class NewOrderDetailPaymentResultAction(
    private val activity: NewOrderDetailActivity
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        when (type) {
            0 -> {
                ToastUtils.showLong(translate("支付成功"))
                activity.onPaymentSuccess()
            }
            1 -> activity.showChargeTipPop()
        }
    }
}
