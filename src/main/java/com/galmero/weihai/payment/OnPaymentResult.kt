/*
 * Callback through which both payment paths report a PaymentResultBean.
 */
package com.galmero.weihai.payment

interface OnPaymentResult {
    fun onResult(result:PaymentResultBean)
}
