/*
 * ViewModel for an order screen that loads an order's details, cancels it, and fetches Ali or
 * WeChat prepay data for it. Every call sends a one-entry map of "id" to the order id through the
 * lazily created RequestService. Cancel and both prepay requests post their outcome into private
 * LiveData, which the screen observes through the matching on… getters. Order details instead go
 * straight to a caller-supplied callback.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ProductOrderBean
import com.galmero.weihai.bean.WxPrepareBean

class ProductOrderViewModel : BaseViewModel() {

    //接口服务
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    //订单详情结果
    private val detResult: MutableLiveData<ResultState<ProductOrderBean>> by lazy {
        MutableLiveData<ResultState<ProductOrderBean>>()
    }

    //订单取消结果
    private val cancelResult: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData<ResultState<Any>>()
    }

    //阿里预支付信息
    private val aliPrepareInfo: MutableLiveData<ResultState<String>> by lazy {
        MutableLiveData<ResultState<String>>()
    }

    //微信预支付信息
    private val wxPrepareInfo: MutableLiveData<ResultState<WxPrepareBean>> by lazy {
        MutableLiveData<ResultState<WxPrepareBean>>()
    }

    fun onOrderDetResult() = detResult

    //获取订单详情
    fun getOrderDet(id: String, callback: (bean: ProductOrderBean, status: String) -> Unit) {
        val map = hashMapOf<String, String>()
        map["id"] = id
        requestNoCheck({ apiService.productOrderDet(map) }, {
            // A null result throws here. A null additional arrives as the string "null".
            callback(it.result!!, it.additional.toString())
        }, isShowDialog = true, isShowErrorToast = true)
    }

    fun onOrderCancel() = cancelResult

    //取消订单
    fun orderCancel(id: String) {
        val map = hashMapOf<String, String>()
        map["id"] = id
        // The outcome is posted to cancelResult, which is exposed by onOrderCancel.
        request({ apiService.productOrderCancel(map) }, cancelResult, true, true)
    }

    fun onAliPreparePayInfo() = aliPrepareInfo

    //获取阿里预支付信息
    fun getAliPreparePayInfo(id: String) {
        val map = hashMapOf<String, String>().apply {
            put("id", id)
        }
        request({ apiService.getAliPreparePayInfo(map) }, aliPrepareInfo, true, true)
    }

    fun onWxPreparePayInfo() = wxPrepareInfo

    //获取微信预支付信息
    fun getWxPreparePayInfo(id: String) {
        val map = hashMapOf<String, String>().apply {
            put("id", id)
        }
        request({ apiService.getWxPreparePayInfo(map) }, wxPrepareInfo, true, true)
    }
}
