/*
 * Connects a product purchase screen to RequestService. Each request method builds a string-keyed
 * parameter map and passes a service-call lambda to BaseViewModel.request together with one of the
 * lazily created MutableLiveData holders. The screen observes that holder through the matching on…
 * getter. These holders are the only state the view model keeps, and the code itself enforces no
 * order between calculating, creating, paying and cancelling.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.CouponInitBean
import com.galmero.weihai.bean.ProductOrderCreateBean
import com.galmero.weihai.bean.ProductServiceOrderMixSaleBo
import com.galmero.weihai.bean.WxPrepareBean

class ProductPurchaseViewModel: BaseViewModel() {
    /**
     * The service is obtained from BaseViewModel on first use, so a view model that never sends a
     * request never creates it.
     */
    private val apiService by lazy { getService(RequestService::class.java) }
    private val billCreateResult by lazy { MutableLiveData<ResultState<ProductOrderCreateBean>>() }
    private val aliPrepareInfo by lazy { MutableLiveData<ResultState<String>>() }
    private val cancelResult by lazy { MutableLiveData<ResultState<Any>>() }
    private val orderCalculateResult by lazy { MutableLiveData<ResultState<BillCalculateResultBean>>() }

    private val initCoupons by lazy { MutableLiveData<ResultState<CouponInitBean>>() }

    private val wxPrepareInfo by lazy { MutableLiveData<ResultState<WxPrepareBean>>() }

    fun onOrderCalculateResult(): MutableLiveData<ResultState<BillCalculateResultBean>> =
        orderCalculateResult

    /**
     * 订单计算
     */
    fun calculateOrder(
        counts: String?,
        id: String?,
        coupons: List<String> ,
        llmParams: List<ProductServiceOrderMixSaleBo>? = null,
    ) {
        // A null count or id returns without any request, so observers of orderCalculateResult get
        // no new state in that case.
        if (counts == null || id == null) {
            return
        }
        // The same id is sent under both targetId and productServiceId, and scene is fixed to "4".
        val map = hashMapOf<String, Any>(
            "scene" to "4",
            "targetId" to id,
            "productServiceId" to id,
            "quantity" to counts,
            "couponNos" to coupons,
        )
        // saleDetails is added only when the list is non-null, so an empty list is still sent
        // while null omits the key.
        if (llmParams != null) {
            map["saleDetails"] = llmParams
        }
        request({ apiService.productOrderCalculate(map) }, orderCalculateResult, isShowDialog = true, isShowErrorToast = true)
    }

    fun onInitCoupons(): MutableLiveData<ResultState<CouponInitBean>> = initCoupons

    /**
     * 获取服务的初始优惠券
     */
    fun getInitCoupons(
        productServiceId: String?,
        counts: String,
        llmParams: List<ProductServiceOrderMixSaleBo>? = null,

    ) {
        // Unlike calculateOrder, an empty id is also rejected here, while counts cannot be null.
        if (productServiceId == null || productServiceId.isEmpty()) {
            return
        }
        // No couponNos key is sent here, unlike calculateOrder and createBill.
        val map = hashMapOf<String, Any>(
            "scene" to "4",
            "targetId" to productServiceId,
            "productServiceId" to productServiceId,
            "quantity" to counts
        )
        if (llmParams != null) {
            map["saleDetails"] = llmParams
        }
        request({ apiService.productInitCoupon(map) }, initCoupons, isShowDialog = true, isShowErrorToast = true)

    }

    fun cancelOrder(id: String) {
        val map = hashMapOf("id" to id)
        // No dialog or error-toast flags are passed, so request's defaults decide both.
        request({ apiService.productOrderCancel(map) }, cancelResult)
    }

    fun getAliPreparePayInfo(id: String) {
        val map = hashMapOf("id" to id)
        request(
            { apiService.getAliPreparePayInfo(map) },
            aliPrepareInfo,
            isShowDialog = true,
            isShowErrorToast = true
        )
    }

    fun onWxPreparePayInfo(): MutableLiveData<ResultState<WxPrepareBean>> {
        return wxPrepareInfo
    }

    fun getWxPreparePayInfo(id: String) {
        val map = hashMapOf("id" to id)
        request(
            { apiService.getWxPreparePayInfo(map) },
            wxPrepareInfo,
            isShowDialog = true,
            isShowErrorToast = true
        )
    }


    fun onBillCreateResult(): MutableLiveData<ResultState<ProductOrderCreateBean>> {
        return billCreateResult
    }

    /**
     * 创建订单
     */
    fun createBill(
        id: String,
        count: String?,
        payType: String,
        nos: List<String>,
        shareCode: String,
        llmParams: List<ProductServiceOrderMixSaleBo>? = null
    ) {
        // A null count is sent as "1", and this map has no scene or targetId keys.
        val map = hashMapOf<String, Any>(
            "productServiceId" to id,
            "quantity" to (count ?: "1"),
            "payType" to payType,
            "couponNos" to nos,
            "shareCode" to shareCode,
        )
        if (llmParams != null) {
            map["saleDetails"]  = llmParams
        }
        request(
            { apiService.productOrderCreate(map) },
            billCreateResult,
            isShowDialog = true,
            isShowErrorToast = true
        )
    }
    /**
     * The inferred type is MutableLiveData<ResultState<Any>>, the same holder that cancelOrder
     * fills.
     */
    fun onOrderCanceled() = cancelResult

    fun onAliPreparePayInfo(): MutableLiveData<ResultState<String>> {
        return aliPrepareInfo
    }

    fun calculateLLMOptionsCount(id: String, amount: String, callback: (String) -> Unit) {
        val map = hashMapOf("id" to id, "purchaseAmount" to amount)
        // This call bypasses the LiveData holders and hands the result straight to the callback,
        // passing an empty string when result is null.
        requestNoCheck({ apiService.eProductLLMOptionCalculate(map) }, {
            callback.invoke(it.result ?: "")
        })
    }
}
