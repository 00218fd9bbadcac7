/*
 * Sends bill creation, Alipay and WeChat prepay lookups by id, and brand search through
 * RequestService. Each call passes an API lambda and its own lazily created LiveData to the
 * inherited request helper. Views read the results through the matching on… accessor, which
 * returns that same LiveData.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.WxPrepareBean

class OfflineCourseApplyViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    /**
     * Because of lazy, the holder is created on first access from either createBill or
     * onCreateResult, and both then share that one instance.
     */
    private val createResult by lazy { MutableLiveData<ResultState<BillCreateBean>>() }
    fun createBill(item: BillCreateBean) =
            request({ apiService.billCreate(item) }, createResult, true)

    fun onCreateResult() = createResult

    private val aliPrepareInfo by lazy { MutableLiveData<ResultState<String>>() }
    fun getAliPreparePayInfo(id: String) {
        val map = hashMapOf<String, String>()
        map["id"] = id
        // Alipay returns a raw String, while WeChat returns a WxPrepareBean. Both send the id as
        // the map's only entry, "id".
        request({ apiService.getAliPreparePayInfo(map) }, aliPrepareInfo, true, true)
    }

    fun onAliPreparePayInfo() = aliPrepareInfo

    private val wxPrepareInfo by lazy { MutableLiveData<ResultState<WxPrepareBean>>() }
    fun getWxPreparePayInfo(id: String) {
        val map = hashMapOf<String, String>()
        map["id"] = id
        request({ apiService.getWxPreparePayInfo(map) }, wxPrepareInfo, true, true)
    }

    fun onWxPreparePayInfo() = wxPrepareInfo


    private val brandList by lazy { MutableLiveData<ResultState<List<BrandMatchBean>>>() }
    fun onBrandList() = brandList


    fun getBrandList(keywords: String) {
        var map = hashMapOf<String, String>()
        map["name"] = keywords
        // The map holds only Strings, so count goes as "100", and the keyword is sent unchanged,
        // even when empty.
        map["count"] = "100"
        // third flag keeps its default; only the fourth is set
        request({ apiService.searchBrand(map) }, brandList, isShowErrorToast = true)
    }

}
