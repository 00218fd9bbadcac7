/*
 * Backs an order detail screen: each fetch method wraps one RequestService call in the inherited
 * request or requestReturnAll, and results land in private lazily created LiveData that screens
 * reach through the on… accessors. Cancel and both prepay calls hand their LiveData to request,
 * which fills it with ResultState values. The detail and recommendation calls get the raw
 * ResultImpl in a success callback and post only a successful, non-null result, so on failure
 * observers keep what they last saw.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.bean.ServiceRecommend
import com.galmero.weihai.bean.WxPrepareBean
import com.galmero.weihai.utils.UserInfoUtils

class NewJmOrderDetailViewModel : BaseViewModel() {
    /**
     * 服务类
     */
    private val apiService by lazy {
        // Created on first use, so the service is only obtained once a request method runs.
        getService(RequestService::class.java)
    }

    /**
     * 取消订单
     */
    private val orderCancel by lazy {
        MutableLiveData<ResultState<Any>>()
    }

    /**
     * ali 预支付
     */
    private val aliPrepareInfo by lazy {
        MutableLiveData<ResultState<String>>()
    }

    /**
     * wx 预支付
     */
    private val wxPrepareInfo by lazy {
        MutableLiveData<ResultState<WxPrepareBean>>()
    }

    /**
     * 订单详情
     */
    private val jmOrderDetail by lazy {
        MutableLiveData<JmOderDetBean>()
    }

    /**
     * 服务推荐
     */
    private val serviceRecommendInfo by lazy {
        MutableLiveData<ServiceRecommend>()
    }

    /**
     * Ai id
     */
    private val mAiId by lazy {
        MutableLiveData<String>()
    }

    fun orderCancel(id: String) {
        val serviceParam: HashMap<String, String> = hashMapOf("id" to id)
        // orderCancel is handed to request as the target for this call's outcome, observed through
        // onOrderCanceled.
        request({ apiService.jmOrderCancel(serviceParam) }, orderCancel, true)
    }

    /**
     * 支付宝预支付
     */
    fun getAliPreparePayInfo(id: String) {
        val serviceParam: HashMap<String, String> = hashMapOf("id" to id)
        // Unlike orderCancel, this passes a second true flag to request; the wx variant below is
        // called the same way.
        request({ apiService.getAliPreparePayInfo(serviceParam) }, aliPrepareInfo, true, true)
    }
    fun getWxPreparePayInfo(id: String) {
        val serviceParam: HashMap<String, String> = hashMapOf("id" to id)
        request({ apiService.getWxPreparePayInfo(serviceParam) }, wxPrepareInfo, true, true)
    }

    /**
     * 获取服务订单详情
     */
    fun getJmOrderDet(id: String) {
        val serviceParam: HashMap<String, String> = HashMap()
        // The value goes out under orderNo, not id as in the other calls, so callers must pass the
        // order number here.
        serviceParam["orderNo"] = id
        requestReturnAll(block = { apiService.getJmOrderDet(serviceParam) }, success = { impl: ResultImpl<JmOderDetBean>? ->
            if (impl?.isSuccess()!!) {
                if(impl.isSuccess()){
                    if(impl.result!=null){
                        // postValue lets this run off the main thread; a null result posts
                        // nothing, leaving any earlier detail in place.
                        jmOrderDetail.postValue(impl.result!!)
                    }
                    // The AI id comes in the additional field, not in result, and is posted even
                    // when result is null; it is posted only when additional is a String.
                    (impl.additional as? String)?.let { mAiId.postValue(it) }
                }
            }

        }, isShowDialog = true)
    }

    /**
     * 获取服务推荐
     */
    fun getJmRecommend(id: Int) {
        val serviceParam: HashMap<String, Any> = HashMap()
        serviceParam["id"] = id
        // Requires stored user info; the !! throws when getUserInfo returns null, before any
        // request is made.
        serviceParam["tenantId"] = UserInfoUtils.getUserInfo()!!.tenantId
        // No isShowDialog argument is given, so the default of requestReturnAll applies, unlike
        // the detail call above.
        requestReturnAll(block = { apiService.getJmRecommend(serviceParam) },
            success = { impl: ResultImpl<ServiceRecommend>? ->
                if (impl?.isSuccess()!!) {
                    if (impl.isSuccess()) {
                        if(impl.result != null){
                            serviceRecommendInfo.postValue(impl.result!!)
                        }
                    }
                }
            })
    }

    /**
     * 取消订单
     */
    fun onOrderCanceled(): MutableLiveData<ResultState<Any>> {
        // Returns the mutable instance itself, so observers share it with the view model and could
        // also set values.
        return orderCancel
    }

    /**
     * ali 预支付
     */
    fun onAliPreparePayInfo(): MutableLiveData<ResultState<String>> {
        return aliPrepareInfo
    }

    /**
     * wx 预支付
     */
    fun onWxPreparePayInfo(): MutableLiveData<ResultState<WxPrepareBean>> {
        return wxPrepareInfo
    }

    /**
     * 订单详情
     */
    fun onJmOrderDetail(): MutableLiveData<JmOderDetBean> {
        return jmOrderDetail
    }

    /**
     * Ai id
     */
    fun onAiId(): MutableLiveData<String> {
        return mAiId
    }

    /**
     * 服务推荐
     */
    fun onServiceRecommendInfo(): MutableLiveData<ServiceRecommend> {
        return serviceRecommendInfo
    }

}
