/*
 * Checks with the server whether cancelling an order needs a warning. If it does, a confirm dialog
 * shows the returned message; otherwise cancelling goes ahead at once.
 */
package com.galmero.weihai.mine.manager

import android.content.Context
import com.lxj.xpopup.XPopup
import com.galmero.weihai.manager.BaseManager

object OrderManager : BaseManager() {

    fun cancelCheckNotice(context: Context, orderId: String, callback: (Boolean) -> Unit) {
        cancelCheck(orderId) { show, msg ->
            if (show) {
                // Confirming reports true, dismissing via cancel reports false.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .asConfirm("提示", msg, "取消", "确定", { callback(true) }, { callback(false) }, false)
                    .show()
            } else {
             callback(true)
            }
        }
    }

    fun cancelCheck(orderId: String, callback: (Boolean, String) -> Unit) {
        val params = hashMapOf<String, String>(
            "id" to orderId
        )
        requestNoCheck({
            service.cancelCheck(params)
        }, {
            // additional counts only when it is exactly true, so null means no warning; a null msg
            // becomes "".
            callback(it.additional == true, it.msg ?: "")
        })
    }
}
