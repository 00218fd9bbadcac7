/*
 * Backs a service-address screen. Each action method builds its request parameters, passes the API
 * call to the inherited request helper, and the outcome is published to that action's own
 * LiveData, which the matching on… accessor returns for observing. Area and county lookups call
 * the same getAreas endpoint but publish to separate holders, so one picker's result never
 * replaces the other's.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.AreasBean
import com.galmero.weihai.bean.ServiceAddressBean
import com.galmero.weihai.utils.UserInfoUtils

class ServiceAddressViewModel: BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    /**
     * Each holder is created lazily on first use and then kept, so repeated accessor calls return
     * the same instance to observe.
     */
    private val deleteResult by lazy { MutableLiveData<ResultState<Any>>() }
    private val modifyResult by lazy { MutableLiveData<ResultState<Any>>() }
    private val defaultResult by lazy { MutableLiveData<ResultState<Any>>() }
    private val addressList by lazy { MutableLiveData<ResultState<List<ServiceAddressBean>>>() }
    private val areasList by lazy { MutableLiveData<ResultState<List<AreasBean>>>() }
    private val countyList by lazy { MutableLiveData<ResultState<List<AreasBean>>>() }

    /**
     * 获取县级列表
     */
    fun getCountyList(id: Int) {
        // The id goes out as the "pid" string, the same key getAreasList uses; only the target
        // LiveData differs.
        val map = hashMapOf("pid" to id.toString())
        request({ apiService.getAreas(map) }, countyList, true, true)
    }

    fun onCountyList(): MutableLiveData<ResultState<List<AreasBean>>> {
        return countyList
    }

    /**
     * 获取区域列表
     */
    fun getAreasList(pid: Int) {
        val map = hashMapOf("pid" to pid.toString())
        request({ apiService.getAreas(map) }, areasList, true, true)
    }

    fun onAreasList(): MutableLiveData<ResultState<List<AreasBean>>> {
        return areasList
    }

    /**
     * 获取地址列表
     */
    fun getAddressList() {
        // Takes no parameters.
        request({ apiService.getAddressList() }, addressList, true)
    }

    fun onAddressList(): MutableLiveData<ResultState<List<ServiceAddressBean>>> {
        return addressList
    }

    /**
     * 删除地址
     */
    fun deleteAddress(id: String) {
        // Without a logged-in user, an empty userId is sent rather than skipping the call.
        val userId = UserInfoUtils.userInfo?.userId ?: ""
        val map = hashMapOf("addressId" to id, "userId" to userId)
        request({ apiService.deleteAddress(map) }, deleteResult)
    }

    fun onDeleteResult(): MutableLiveData<ResultState<Any>> {
        return deleteResult
    }

    /**
     * 修改地址
     */
    fun modifyAddress(param: ServiceAddressBean) {
        // The whole bean is sent as the request body.
        request({ apiService.addressModify(param) }, modifyResult, true, true)
    }

    fun onModify(): MutableLiveData<ResultState<Any>> {
        return modifyResult
    }

    /**
     * 设置默认地址
     */
    fun setDefaultAddress(id: String) {
        // Same parameter shape as deleteAddress: addressId plus current userId.
        val userId = UserInfoUtils.userInfo?.userId ?: ""
        val map = hashMapOf("addressId" to id, "userId" to userId)
        request({ apiService.updateDefaultAddress(map) }, defaultResult)
    }

    fun onDefaultResult(): MutableLiveData<ResultState<Any>> {
        return defaultResult
    }
}
