/*
 * Fetches an order's details and WeChat QR code, cancels it, and prepares Alipay or WeChat
 * payment, each from one order id. Every fetch method wraps a RequestService call in a lambda and
 * passes it to the inherited request helper, along with the LiveData that receives its
 * ResultState. The paired accessor methods return those same LiveData objects for observing. The
 * calls share no state, so they can run in any order.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.OrderDetailRespond
import com.galmero.weihai.bean.WechatQrCodeRespond
import com.galmero.weihai.bean.WxPrepareBean

class OrderDetailModel : BaseViewModel() {

    /**
     * Created on first use through the inherited getService, so no service exists until a request
     * runs.
     */
    private val apiService by lazy {
        getService(RequestService::class.java)
    }
    private val info by lazy {
        MutableLiveData<ResultState<OrderDetailRespond>>()
    }
    private val wxPrepareInfo by lazy {
        MutableLiveData<ResultState<WxPrepareBean>>()
    }

    private val aliPrepareInfo by lazy {
        MutableLiveData<ResultState<String>>()
    }

    private val cancelResult by lazy {
        MutableLiveData<ResultState<Any>>()
    }

    private val customerServiceInfo by lazy {
        MutableLiveData<ResultState<WechatQrCodeRespond>>()
    }

    fun getOrderWechatQrCode(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        // Unlike the other requests, only one flag follows the LiveData here.
        request({ apiService.getWechatQrCode(map) }, customerServiceInfo, true)
    }

    fun wechatQrCodeData() = customerServiceInfo

    fun getOrderDetail(id: String) {
        // The value type is Any here, unlike the String-typed maps of the other requests.
        val map = HashMap<String, Any>()
        map["id"] = id
        request({ apiService.getOrderDetail(map) }, info, true, true)
    }

    fun cancelOrder(id: String) {
        val map = hashMapOf("id" to id)
        request({ apiService.cancelOrder(map) }, cancelResult, true, true)
    }

    fun getAliPreparePayInfo(id: String) {
        val map = hashMapOf("id" to id)
        request({ apiService.getAliPreparePayInfo(map) }, aliPrepareInfo, true, true)
    }

    fun getWxPreparePayInfo(id: String) {
        val map = hashMapOf("id" to id)
        request({ apiService.getWxPreparePayInfo(map) }, wxPrepareInfo, true, true)
    }


    fun onOrderCanceled() = cancelResult

    fun onAliPreparePayInfo() = aliPrepareInfo

    fun onWxPreparePayInfo() = wxPrepareInfo

    fun orderDetailData() = info
}
