/*
 * Runs four coupon request flows: a paged coupon list, coupons available for a purchase, an order
 * price calculation and a product order price calculation. Each flow pairs a lazily created
 * LiveData with an on… getter and a trigger method. Each trigger checks its required inputs and
 * returns without any request when a value is null or empty. It then builds a map, or passes a
 * bean, and gives the service call plus its LiveData to the inherited request helper with two true
 * flags.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BillCalculateResultBean
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.ProductServiceOrderMixSaleBo

class CouponListViewModel : BaseViewModel() {
    val apiService: RequestService by lazy { getService(RequestService::class.java) }
    private val couponList: MutableLiveData<ResultState<List<CouponItemBean>>> by lazy { MutableLiveData<ResultState<List<CouponItemBean>>>() }
    fun onCouponLit(): MutableLiveData<ResultState<List<CouponItemBean>>> = couponList

    /**
     * 获取优惠券
     * @param type 优惠券类型, 20/21/22 查询分享的优惠券
     * @param page 页码
     */
    fun getCouponList(type: String?, page: Int) {
        if (type.isNullOrEmpty()) {
            return
        }
        // Maps the caller's type code to the server status value. For example, "21" gives 1 and
        // counts as shared, so queryParam becomes {assignStatus: 1} and is sent to the shared
        // endpoint. "12" gives 2 and is sent as couponDetailStatus to the normal list. Any other
        // code gives -1 but still sends a request.
        val couponType = when (type) {
            "11" -> 1
            "12" -> 2
            "13" -> 3
            "20" -> 0
            "21" -> 1
            "22" -> 2
            else -> -1
        }
        // This one flag picks both the query key and the endpoint, so the two cannot disagree.
        val isShare = (type == "20" || type == "21" || type == "22")
        val data = hashMapOf<String, Any>(
            "pageSize" to 10,
            "currentPage" to page,
            "queryParam" to hashMapOf(
                // 分享的优惠券按 assignStatus 查询
                (if (isShare) "assignStatus" else "couponDetailStatus") to couponType
            )
        )
        request({
            if (!isShare) apiService.getCouponList(data) else apiService.getSharedCouponList(data)
        }, couponList, true, true)
    }


    private val availableList: MutableLiveData<ResultState<List<CouponItemBean>>> by lazy { MutableLiveData<ResultState<List<CouponItemBean>>>() }
    fun onAvailableList(): MutableLiveData<ResultState<List<CouponItemBean>>> = availableList
    /**
     * A null or empty scene type skips the request. The amount string and ids are sent unchanged.
     */
    fun getAvailableCouponList(amount: String, type: String?, id: String, productServiceId: String) {
        if (type.isNullOrEmpty()) {
            return
        }
        val result = hashMapOf<String, String>(
            "currentAmount" to amount,
            "scene" to type, // 优惠券使用场景
            "targetId" to id,  // 场景对应的目标 id
            "productServiceId" to productServiceId,
        )
        request({ apiService.getProductAvailableCouponList(result) }, availableList, true, true)
    }

    private val orderCalculateResult: MutableLiveData<ResultState<BillCalculateResultBean>> by lazy { MutableLiveData<ResultState<BillCalculateResultBean>>() }
    fun onOrderCalculateResult(): MutableLiveData<ResultState<BillCalculateResultBean>> = orderCalculateResult
    /**
     * Passes the bean through as the request body, and a null bean sends nothing.
     */
    fun calculateOrder(item: BillCreateBean?) {
        if (item == null) {
            return
        }
        request({ apiService.orderCalculate(item) }, orderCalculateResult, true, true)
    }

    private val orderProductCalculateResult: MutableLiveData<ResultState<BillCalculateResultBean>> by lazy { MutableLiveData<ResultState<BillCalculateResultBean>>() }
    fun onProductOrderCalculateResult(): MutableLiveData<ResultState<BillCalculateResultBean>> = orderProductCalculateResult
    fun calculateProductOrder(
        counts: String?,
        id: String?,
        coupons: List<String>,
        llmParams: List<ProductServiceOrderMixSaleBo>? = null
    ) {
        // Both quantity and id are needed. The id fills targetId and productServiceId alike, and
        // the scene is fixed at "4".
        if (counts == null || id == null) {
            return
        }
        val result = hashMapOf<String, Any>(
            "scene" to "4", // 优惠券使用场景
            "targetId" to id,  // 场景对应的目标 id
            "productServiceId" to id,
            "quantity" to counts,
            "couponNos" to coupons
        )
        // The saleDetails key is left out of the map entirely when no mix-sale details are given.
        if (llmParams != null) {
            result["saleDetails"] = llmParams
        }
        request({ apiService.productOrderCalculate(result) }, orderProductCalculateResult, true, true)
    }
}
