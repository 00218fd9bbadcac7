/*
 * Sends a WeChat Pay request through the WeChat open SDK and waits for a PaymentResultBean posted
 * on EventBus. pay keeps the callback and answers type 0 code "-101" at once when WeChat is
 * missing. Otherwise it sends a signed PayReq, and onPaymentResult later hands the posted event to
 * the stored callback on the main thread.
 */
package com.galmero.weihai.payment

import android.util.Log
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.galmero.weihai.BaseApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WxPay {

    private var mCallback : OnPaymentResult?=null
    fun pay(
        partnerId: String,
        prepayId: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
        callback: OnPaymentResult
    ){
        // Skips registration when a PaymentResultBean subscriber already exists, because EventBus
        // throws if the same object registers twice.
        if(!EventBus.getDefault().hasSubscriberForEvent(PaymentResultBean::class.java)){
            EventBus.getDefault().register(this)
        }

        mCallback = callback
        var api : IWXAPI = WXAPIFactory.createWXAPI(BaseApp.getBaseApp(),"YOUR_WECHAT_APP_ID",false)
        if(!api.isWXAppInstalled){
            // uninstall
            mCallback = null
            callback.onResult(PaymentResultBean(0, "-101"))
            return
        }


        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        api.sendReq(req)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaymentResult(event: PaymentResultBean){
        Log.e(Payment.TAG,"on result $event")
        // Copying and then clearing mCallback before the call keeps a repeated event from reaching
        // the same callback twice.
        val callback = mCallback
        mCallback = null
        callback?.onResult(event)
    }

    fun unRegisterEventbus(){
        EventBus.getDefault().unregister(this)
    }
}
