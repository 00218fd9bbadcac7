/*
 * Sends network requests for an appointment flow and publishes each reply, wrapped in ResultState,
 * to its own lazily created MutableLiveData. Each action method builds a parameter map and passes
 * a lambda calling the API service to the inherited request helper, together with the target
 * holder. Screens then observe that holder through the matching accessor. Repeated calls of one
 * kind feed the same holder, and no other state links the calls.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.DicBean
import com.galmero.weihai.bean.IndustryBean
import com.galmero.weihai.bean.ServiceAppointBean

class AppointViewModel : BaseViewModel() {
    /**
     * Obtained on first access through the inherited getService, so it is only fetched when the
     * first request runs.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }
    /**
     * Filled by checkAppointInfo and kept apart from appointResult, although both carry
     * ServiceAppointBean, so a record lookup and a submission are observed separately.
     */
    private val appointInfo: MutableLiveData<ResultState<ServiceAppointBean>> by lazy {
        MutableLiveData<ResultState<ServiceAppointBean>>()
    }

    private val appointResult: MutableLiveData<ResultState<ServiceAppointBean>> by lazy {
        MutableLiveData<ResultState<ServiceAppointBean>>()
    }

    private val industryList: MutableLiveData<ResultState<List<IndustryBean>>> by lazy {
        MutableLiveData<ResultState<List<IndustryBean>>>()
    }

    private val storeCountList: MutableLiveData<ResultState<List<DicBean>>> by lazy {
        MutableLiveData<ResultState<List<DicBean>>>()
    }

    private val areasList: MutableLiveData<ResultState<List<AreasBean>>> by lazy {
        MutableLiveData<ResultState<List<AreasBean>>>()
    }

    private val detInfo: MutableLiveData<ResultState<ServiceAppointBean>> by lazy {
        MutableLiveData<ResultState<ServiceAppointBean>>()
    }
    /**
     * Typed as ResultState<Any>, so the cancel reply body is not tied to a bean type here.
     */
    private val cancelResult: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData<ResultState<Any>>()
    }

    private val brandList: MutableLiveData<ResultState<List<BrandMatchBean>>> by lazy {
        MutableLiveData<ResultState<List<BrandMatchBean>>>()
    }

    fun getDetInfo(id: String) {
        val map = hashMapOf("id" to id)
        request(
            { apiService.getAppointDet(map) },
            detInfo, true,
            true
        )
    }

    fun addAppointInfo(bean: ServiceAppointBean) {
        request(
            { apiService.addAppoint(bean) },
            appointResult, true,
            true
        )
    }

    fun cancelAppoint(id: String) {
        val map = hashMapOf("id" to id)
        request(
            { apiService.cancelAppoint(map) },
            cancelResult, true,
            true
        )
    }

    fun checkAppointInfo(id: String, brandName: String, companyName: String) {
        // The explicit <String, Any> type is given here, and categoryRootId takes the id
        // parameter.
        val map = hashMapOf<String, Any>(
            "brandName" to brandName,
            "companyName" to companyName,
            "categoryRootId" to id
        )
        request(
            { apiService.getAppointRecord(map) },
            appointInfo,
            true,
            true
        )
    }

    fun getIndustryCategoryList() {
        request(
            { apiService.getIndustryList() },
            industryList,
            true,
            true
        )
    }

    fun getAreasList(pid: Int) {
        // pid is sent as text; for example, 0 becomes "0".
        val map = hashMapOf("pid" to pid.toString())
        request(
            { apiService.getAreas(map) },
            areasList, true,
            true
        )
    }

    fun getUnivDic() {
        // The fixed dicType value selects which dictionary fills storeCountList.
        val map = hashMapOf("dicType" to "门店数量")
        request(
            { apiService.getUnivDic(map) },
            storeCountList, true,
            true
        )
    }

    fun onBrandList(): MutableLiveData<ResultState<List<BrandMatchBean>>> {
        return brandList
    }

    fun getBrandList(keywords: String) {
        // The keywords go under "name", and "count" is always the string "100".
        val map = hashMapOf("name" to keywords, "count" to "100")
        // This is the only request here whose third argument is false; every other call passes
        // true.
        request(
            { apiService.searchBrand(map) },
            brandList,
            false,
            true
        )
    }

    /**
     * Exposes the results of checkAppointInfo.
     */
    fun getAppointLiveData(): MutableLiveData<ResultState<ServiceAppointBean>> = appointInfo

    fun onAppointResult(): MutableLiveData<ResultState<ServiceAppointBean>> {
        return appointResult
    }

    fun onIndustryList(): MutableLiveData<ResultState<List<IndustryBean>>> {
        return industryList
    }

    fun onAreasList(): MutableLiveData<ResultState<List<AreasBean>>> {
        return areasList
    }

    fun onStoreCount(): MutableLiveData<ResultState<List<DicBean>>> {
        return storeCountList
    }

    fun onDetInfo(): MutableLiveData<ResultState<ServiceAppointBean>> {
        return detInfo
    }

    /**
     * Exposes the results of cancelAppoint.
     */
    fun onCancel(): MutableLiveData<ResultState<Any>> {
        return cancelResult
    }
}
