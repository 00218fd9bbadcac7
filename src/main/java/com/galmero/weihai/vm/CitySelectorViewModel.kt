/*
 * Holds the result state of the open-city list in a LiveData that is created lazily on first
 * access. getOpenCityList hands a service call, with a type parameter of 2, and that same LiveData
 * to the inherited request helper.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CityInfo

class CitySelectorViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    private val openCities: MutableLiveData<ResultState<List<CityInfo>>> by lazy { MutableLiveData<ResultState<List<CityInfo>>>() }

    /**
     * 获取开通城市返回的数据
     *
     * @return MutableLiveData<ResultState<List<CityInfo>>>
     */
    fun getOpenCityData(): MutableLiveData<ResultState<List<CityInfo>>> {
        return openCities
    }

    /**
     * 获取开通的城市列表
     */
    fun getOpenCityList() {
        // The type value 2 is the only filter sent, and every call sends the same map.
        val map: HashMap<String, Any> = hashMapOf("type" to 2)
        request({ apiService.getOpenCityList(map) }, openCities, true)
    }

}
