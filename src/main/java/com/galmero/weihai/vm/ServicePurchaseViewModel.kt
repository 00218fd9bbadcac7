/*
 * Fetches two things for a purchase screen: the address list, and a limit config keyed by area and
 * config id. Each get method hands a RequestService call and its LiveData to the inherited request
 * helper. Screens observe through the on getter, which returns the same lazily built instance
 * every time.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.PriceConfigBean
import com.galmero.weihai.bean.ServiceAddressBean

class ServicePurchaseViewModel : BaseViewModel() {

    private val apiService by lazy {
        getService(RequestService::class.java)
    }
    //限制信息
    private val limitConfig by lazy {
        MutableLiveData<ResultState<PriceConfigBean>>()
    }
    //收货地址
    private val addressList by lazy {
        MutableLiveData<ResultState<List<ServiceAddressBean>>>()
    }

    fun onAddressList(): MutableLiveData<ResultState<List<ServiceAddressBean>>> = addressList

    fun getAddressList() {
        request(
            { apiService.getAddressList() },
            addressList
        )
    }

    fun onLimitConfig(): MutableLiveData<ResultState<PriceConfigBean>> = limitConfig

    fun getLimitConfig(area: String, id: String) {
        // The id argument is sent under the key configId, next to area.
        val map = hashMapOf(
            "area" to area,
            "configId" to id,
        )
        request(
            { apiService.getLimitConfig(map) },
            limitConfig
        )
    }
}
