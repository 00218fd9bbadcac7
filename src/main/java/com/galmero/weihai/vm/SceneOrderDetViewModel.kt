/*
 * Holds the screen state for an order or service detail page: the service detail, the order
 * detail, the customer-service QR code, the Alipay and WeChat prepay data and order cancellation.
 * Each fetch method builds a small parameter map and passes an API lambda and its LiveData to the
 * inherited request helper. The matching accessor returns that same LiveData for the UI to
 * observe.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.bean.SceneBeautyDetBean
import com.galmero.weihai.bean.WechatQrCodeRespond
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class SceneOrderDetViewModel : BaseViewModel() {

    /**
     * Created on first use through the base class's getService, so no service exists until a fetch
     * method runs.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    /**
     * Each holder is created once and shared by its fetch method and its accessor. A repeated
     * request replaces the previous value instead of adding a new stream.
     */
    private val orderDet: MutableLiveData<ResultState<JmOderDetBean>> by lazy {
        MutableLiveData()
    }

    private val customerServiceInfo: MutableLiveData<ResultState<WechatQrCodeRespond>> by lazy {
        MutableLiveData()
    }

    private val wxPrepareInfo: MutableLiveData<ResultState<WxPrepareBean>> by lazy {
        MutableLiveData()
    }

    private val aliPrepareInfo: MutableLiveData<ResultState<String>> by lazy {
        MutableLiveData()
    }

    private val orderCancel: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData()
    }


    private val detResult: MutableLiveData<ResultState<SceneBeautyDetBean>> by lazy {
        MutableLiveData()
    }

    fun onServiceDet(): MutableLiveData<ResultState<SceneBeautyDetBean>> = detResult

    fun getServiceDet(id: String) {
        val map = hashMapOf("id" to id)
        // The login check runs inside the lambda, so it is re-evaluated on every call. Logged-in
        // users hit getSceneBeautyDet; others hit the not-login endpoint with the same map.
        request({ if (UserInfoUtils.isLogin()) apiService.getSceneBeautyDet(map) else apiService.getSceneBeautyDetNotLogin(map) },
            detResult)
    }


    fun wechatQrCodeData(): MutableLiveData<ResultState<WechatQrCodeRespond>> {
        return customerServiceInfo
    }

    fun getOrderWechatQrCode(id: String) {
        val map: HashMap<String, String> = HashMap()
        map["id"] = id
        request({ apiService.getWechatQrCode(map) }, customerServiceInfo, true)
    }

    fun onOrderDet(): MutableLiveData<ResultState<JmOderDetBean>> = orderDet


    /**
     * 根据id获取订单详情
     */
    fun getOrderDetInfo(id: String) {
        // The caller's id is sent under the key "orderNo", unlike the other calls, which send
        // "id".
        val map = hashMapOf("orderNo" to id)
        request({ apiService.getJmOrderDet(map) }, orderDet)
    }

    fun onAliPreparePayInfo(): MutableLiveData<ResultState<String>> = aliPrepareInfo

    fun onWxPreparePayInfo(): MutableLiveData<ResultState<WxPrepareBean>> = wxPrepareInfo

    /**
     * 获取阿里支付信息
     */
    fun getAliPreparePayInfo(id: String) {
        val map = hashMapOf("id" to id)
        request({ apiService.getAliPreparePayInfo(map) }, aliPrepareInfo,
            true, true)
    }

    /**
     * 获取微信支付信息
     */
    fun getWxPreparePayInfo(id: String) {
        val map = hashMapOf("id" to id)
        request({ apiService.getWxPreparePayInfo(map) }, wxPrepareInfo,
            true, true)
    }

    fun onOrderCancel(): MutableLiveData<ResultState<Any>> = orderCancel

    /**
     * 取消订单
     */
    fun orderCancel(id: String) {
        val map = hashMapOf("id" to id)
        // The result type is Any, so observers can react to the request's state but get no typed
        // response body.
        request({ apiService.jmOrderCancel(map) }, orderCancel, true)
    }


}
