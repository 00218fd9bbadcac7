/*
 * Runs the offline-purchase network calls and hands their results to observers. Each action method
 * builds a request body or parameter map, passes a RequestService call to the inherited request
 * helper, and that helper's result goes to a private LiveData. Observers reach each LiveData
 * through the matching on… accessor. The service and every LiveData are created lazily on first
 * access. Brand search also has an overload that hands the list to a callback instead.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.CouponInitBean
import com.galmero.weihai.bean.WxPrepareBean

class OfflinePurchaseViewModel : BaseViewModel() {

    /**
     * Lazy, so getService runs once, on the first request made through this view model.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }
    private val createResult: MutableLiveData<ResultState<BillCreateBean>> by lazy {
        MutableLiveData()
    }

    fun onCreateResult(): MutableLiveData<ResultState<BillCreateBean>> {
        return createResult
    }

    fun createBill(item: BillCreateBean?) {
        // A null bill sends nothing, so createResult keeps its previous value and observers get no
        // new state.
        if (item == null) return
        request(
            { apiService.billCreate(item) },
            createResult,
            true,
            true
        )
    }

    private val aliPrepareInfo: MutableLiveData<ResultState<String>> by lazy {
        MutableLiveData()
    }

    fun getAliPreparePayInfo(id: String)
    {
        // The server gets the bill id under the key "id"; the WeChat prepay call below sends the
        // same map shape.
        val map= hashMapOf<String,String>().apply {
            put("id",id)
        }
        request(
            { apiService.getAliPreparePayInfo(map) },
            aliPrepareInfo,
            true,
            true
        )
    }

    fun onAliPreparePayInfo():MutableLiveData<ResultState<String>>
    {
        return aliPrepareInfo
    }

    private val wxPrepareInfo: MutableLiveData<ResultState<WxPrepareBean>> by lazy {
        MutableLiveData()
    }

    fun getWxPreparePayInfo(id: String)
    {
        val map= hashMapOf<String,String>().apply {
            put("id",id)
        }
        request(
            { apiService.getWxPreparePayInfo(map) },
            wxPrepareInfo,
            true,
            true
        )
    }

    fun onWxPreparePayInfo():MutableLiveData<ResultState<WxPrepareBean>>
    {
        return wxPrepareInfo
    }

    private val brandList: MutableLiveData<ResultState<List<BrandMatchBean>>> by lazy {
        MutableLiveData()
    }

    fun onBrandList(): MutableLiveData<ResultState<List<BrandMatchBean>>> {
        return brandList
    }

    fun getBrandList(keywords: String) {
        val map = hashMapOf<String, String>().apply {
            put("name", keywords)
            // Every search sends a fixed count of "100" alongside the keywords.
            put("count", "100")
        }
        request(
            { apiService.searchBrand(map) },
            brandList,
            isShowErrorToast = true
        )
    }

    /**
     * Sends the same query as the LiveData overload, but the list goes only to callback and
     * brandList is left unchanged.
     */
    fun getBrandList(keywords: String, callback: (List<BrandMatchBean>) -> Unit) {
        val map = hashMapOf<String, String>().apply {
            put("name", keywords)
            put("count", "100")
        }
        request(
            { apiService.searchBrand(map) },
            { callback(it) },
            isShowErrorToast = true
        )
    }

    private val initCoupons: MutableLiveData<ResultState<CouponInitBean>> by lazy {
        MutableLiveData()
    }

    fun onInitCoupons(): MutableLiveData<ResultState<CouponInitBean>> {
        return initCoupons
    }

    fun getInitCoupons(courseId: String?, persons: String = "1") {
        // A null or empty courseId sends no request, so initCoupons keeps its last value.
        if (!courseId.isNullOrEmpty()) {
            var dataMap = hashMapOf<String, Any>().apply {
                // The `!!` cannot throw here, because the isNullOrEmpty check above has already
                // excluded null.
                put("courseId", courseId!!)
                put("persons", persons)
            }
            request(
                { apiService.getInitCoupons(dataMap) },
                initCoupons,
                isShowErrorToast = true
            )
        }

    }

}
