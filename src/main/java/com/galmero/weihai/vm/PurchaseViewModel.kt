/*
 * Runs a purchase flow by sending bill, coupon, payment-preparation and cancel calls through
 * RequestService and publishing each outcome as a ResultState on its own LiveData. Each action
 * method builds its request body and hands request a lambda calling the service, together with the
 * matching LiveData. Screens observe that LiveData through the paired on… accessor.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.CouponInitBean
import com.galmero.weihai.bean.WxPrepareBean

class PurchaseViewModel : BaseViewModel() {

    /**
     * Lazy, so getService is not called until the first request method runs.
     */
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    /**
     * Lazy, so each accessor returns the same holder on every call and observers never need to
     * re-subscribe.
     */
    private val billCreateResult by lazy { MutableLiveData<ResultState<BillCreateBean>>() }

    fun onBillCreateResult(): MutableLiveData<ResultState<BillCreateBean>> {
        return billCreateResult
    }

    private val wxPrepareInfo by lazy { MutableLiveData<ResultState<WxPrepareBean>>() }

    fun onWxPreparePayInfo(): MutableLiveData<ResultState<WxPrepareBean>> {
        return wxPrepareInfo
    }

    private val aliPrepareInfo by lazy { MutableLiveData<ResultState<String>>() }

    fun onAliPreparePayInfo(): MutableLiveData<ResultState<String>> {
        return aliPrepareInfo
    }

    private val cancelResult by lazy { MutableLiveData<ResultState<Any>>() }

    fun onOrderCanceled(): MutableLiveData<ResultState<Any>> {
        return cancelResult
    }

    private val orderCalculateResult by lazy { MutableLiveData<ResultState<BillCalculateResultBean>>() }

    fun onOrderCalculateResult(): MutableLiveData<ResultState<BillCalculateResultBean>> {
        return orderCalculateResult
    }

    fun calculateOrder(item: BillCreateBean?) {
        // A null item ends the call with no request, so observers of orderCalculateResult get no
        // update.
        if (item == null) return
        request({ apiService.orderCalculate(item) }, orderCalculateResult, true, true)
    }

    private val initCoupons by lazy { MutableLiveData<ResultState<CouponInitBean>>() }

    fun onInitCoupons(): MutableLiveData<ResultState<CouponInitBean>> {
        return initCoupons
    }

    fun getInitCoupons(courseId: String?) {
        // Null or empty courseId sends nothing. Otherwise "c1" yields the body {courseId=c1,
        // persons=1}, with persons fixed at one.
        if (courseId.isNullOrEmpty()) return
        val data = hashMapOf<String, Any>("courseId" to courseId, "persons" to 1)
        request({ apiService.getInitCoupons(data) }, initCoupons, true, true)
    }

    fun cancelOrder(id: String) {
        val data = hashMapOf("id" to id)
        // Passes no flags, so request's default arguments apply here, unlike the other calls.
        request({ apiService.cancelOrder(data) }, cancelResult)
    }

    fun getAliPreparePayInfo(id: String) {
        val data = hashMapOf("id" to id)
        request({ apiService.getAliPreparePayInfo(data) }, aliPrepareInfo, true, true)
    }

    fun getWxPreparePayInfo(id: String) {
        val data = hashMapOf("id" to id)
        request({ apiService.getWxPreparePayInfo(data) }, wxPrepareInfo, true, true)
    }

    fun createBill(item: BillCreateBean) {
        // Passes only the first flag; the second falls back to request's default.
        request({ apiService.billCreate(item) }, billCreateResult, true)
    }
}
