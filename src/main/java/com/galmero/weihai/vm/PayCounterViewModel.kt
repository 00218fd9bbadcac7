/*
 * Backs the payment counter screen with three network calls: creating an order, and fetching
 * Alipay or WeChat pay preparation data for an id. Each call method wraps one RequestService call
 * in the base class's request helper. That helper posts a ResultState into a private, lazily
 * created LiveData. The matching on-method returns that same LiveData instance so the screen can
 * observe it.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.JmOrderResultBean
import com.galmero.weihai.bean.SceneBeautyOrderCreateBean
import com.galmero.weihai.bean.WxPrepareBean

/**
 * ** 描述: 支付结算台
 */
class PayCounterViewModel : BaseViewModel() {
    /**
     * The service is resolved on first access and then reused by every request in this view model.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    /**
     *下单成功返回的信息
     */
    private val orderCreateResult: MutableLiveData<ResultState<JmOrderResultBean>> by lazy { MutableLiveData() }

    private val wxPrepareInfo: MutableLiveData<ResultState<WxPrepareBean>> by lazy { MutableLiveData() }

    private val aliPrepareInfo: MutableLiveData<ResultState<String>> by lazy { MutableLiveData() }

    /**
     * Hands out the mutable instance itself, so anything holding it can also post values.
     */
    fun onAliPreparePayInfo(): MutableLiveData<ResultState<String>> = aliPrepareInfo

    /**
     * The id is sent as the only entry of the map, under the key "id".
     */
    fun getAliPreparePayInfo(id: String) {
        val map = hashMapOf("id" to id)
        request(
            {
                apiService.getAliPreparePayInfo(map)
            },
            aliPrepareInfo, true, true
        )
    }

    fun onWxPreparePayInfo(): MutableLiveData<ResultState<WxPrepareBean>> = wxPrepareInfo

    /**
     * Uses the same single-entry "id" map as the Alipay call, but a different endpoint and result
     * type.
     */
    fun getWxPreparePayInfo(id: String) {
        val map = hashMapOf("id" to id)
        request(
            {
                apiService.getWxPreparePayInfo(map)
            },
            wxPrepareInfo, true, true
        )
    }

    fun onOrderCreateResult(): MutableLiveData<ResultState<JmOrderResultBean>> = orderCreateResult

    /**
     * The item is passed unchanged to getPrepareInfo, and the response lands in orderCreateResult.
     */
    fun orderCreate(item: SceneBeautyOrderCreateBean) {
        request({
            apiService.getPrepareInfo(
                item
            )
        }, orderCreateResult, true, true)
    }
}
