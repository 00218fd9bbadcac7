/*
 * Counts down the payment time once per second on the confirm button and tells the activity when
 * it runs out.
 */
package com.galmero.weihai.mine

import android.os.CountDownTimer
import com.galmero.commonlib.utils.AppUtils
import com.galmero.weihai.ext.translate

class NewOrderDetailOrderTimer(
    millisInFuture: Long,
    private val activity: NewOrderDetailActivity
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // For example, 125000 ms gives min = 2 and sec = 5.
        val min = millisUntilFinished / 1000 / 60
        val sec = millisUntilFinished / 1000 % 60
        val str = String.format(
            "%d${translate("分")}%d${translate("秒")}",
            min, sec
        )
        activity.mBindingView.stvConfirm.text = if (AppUtils.isZh) {
            "${str}后关闭，立即支付"
        } else {
            String.format(translate("后关闭，"), str) + " $str"
        }
    }

    override fun onFinish() {
        activity.orderPayTimeFinished()
    }
}
