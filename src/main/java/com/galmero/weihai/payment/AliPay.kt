/*
 * Runs an Alipay payment through PayTask on a background thread and reports the outcome to one
 * stored callback. pay first checks that the Alipay app package is installed; if it is not, pay
 * answers at once. Otherwise the SDK result map is posted to mHandler, which wraps it in a
 * PaymentResultBean, calls the callback and clears it. A second pay call made before the first
 * result arrives replaces the first callback.
 */
package com.galmero.weihai.payment

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.PayTask

object AliPay {

    private const val TAG = "AliPay"

    private const val SDK_PAY_FLAG = 1

    private const val SDK_AUTH_FLAG = 2

    /**
     * Holds the callback of the payment in flight; it is cleared after each delivery, so it fires
     * at most once.
     */
    private var mCallback: OnPaymentResult? = null

    /**
     * The no-argument Handler uses the looper of the thread that first initialises AliPay, so
     * results are handled on that thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {

                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    val resultInfo: String = payResult.result
                    val resultStatus: String = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }

                    // Forwards the raw status with type 1, so PaymentResultBean.isSuccess is true
                    // only for "9000".
                    mCallback?.onResult(PaymentResultBean(SDK_PAY_FLAG, resultStatus))
                    mCallback = null
                }

                SDK_AUTH_FLAG -> {
                    @Suppress("unchecked_cast")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.resultStatus
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                            authResult.resultCode,
                            "200"
                        )
                    ) {

                    } else {

                    }
                }

                else -> {}
            }
        }
    }

    fun pay(context: Activity, orderInfo: String, callback: OnPaymentResult) {
        mCallback = callback
        // Type 1 with code "-101" reports a missing Alipay app; isSuccess returns false for it.
        if(!checkInstallState(context)){
            Log.e(TAG, "un install")
            // uninstall
            mCallback?.onResult(PaymentResultBean(1,"-101"))
            mCallback = null
            return
        }
        val payRunnable = Runnable {
            val alipay = PayTask(context)
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            Log.e(TAG, " ali pay result => $result")

            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    private fun checkInstallState(mContext: Context): Boolean {
        return try {
            val packageManager = mContext.packageManager
            packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
