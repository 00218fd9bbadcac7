/*
 * Wraps three web-login requests for a scanned token. Each request sends a map with a single
 * "token" entry and reports the outcome as a Boolean through a callback. All three use
 * requestNoCheck with a loading dialog and without error toasts, and they report true only when
 * the response code equals "0".
 */
package com.galmero.weihai.scan

import com.galmero.weihai.manager.BaseManager

object ScanLoginManager : BaseManager() {

    /**
     * Web端请求扫码登录
     *
     */
    fun scanWebLogin(token: String, result: (Boolean) -> Unit) {
        // result is invoked only from the success callback, so a caller gets no answer when that
        // callback does not run.
        requestNoCheck(block = {
            service.qrWebScan(hashMapOf("token" to token))
        }, success = {
            result.invoke(it.code() == "0")
        }, isShowDialog = true, isShowErrorToast = false)
    }

    /**
     * 确认登录
     */
    fun confirmWebLogin(token: String, result: (Boolean) -> Unit) {
        requestNoCheck(block = {
            service.qrWebConfirm(hashMapOf("token" to token))
        }, success = {
            result.invoke(it.code() == "0")
        }, isShowDialog = true, isShowErrorToast = false)
    }

    /**
     * 取消登录
     */
    fun cancelWebLogin(token: String, result: (Boolean) -> Unit) {
        requestNoCheck(block = {
            service.qrWebCancel(hashMapOf("token" to token))
        }, success = {
            result.invoke(it.code() == "0")
        }, isShowDialog = true, isShowErrorToast = false)
    }

}
