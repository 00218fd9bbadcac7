/*
 * Forwards payment requests to WxPay or AliPay, passing the caller's callback through unchanged;
 * unregister detaches WxPay from EventBus.
 */
package com.galmero.weihai.payment

import android.app.Activity

object Payment {

    val TAG = "Payment"


    fun wxPay(
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
        callback: OnPaymentResult
    ){
        WxPay.pay(partnerId, prepayId,nonceStr,timeStamp,sign,callback)

    }

    fun aliPay(context: Activity, info: String, callback: OnPaymentResult){
        AliPay.pay(context,info,callback)
    }

    fun unregister(){
        WxPay.unRegisterEventbus()
    }

    fun isAliPayExist(){

    }
}
