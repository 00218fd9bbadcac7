/*
 * Sends subscription list changes to the server through RequestService. Each call builds a fresh
 * SingleLiveEvent, passes it to the base request helper together with the API call, and returns it
 * for the caller to observe.
 */
package com.galmero.weihai.bi.view

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.AddSubscribeBean

class BITitleViewModel:BaseViewModel() {
    private val apiService by lazy { getService(RequestService::class.java) }

    //保存订阅
    fun saveSubsribeData(params: MutableList<AddSubscribeBean>) :MutableLiveData<ResultState<Any>>  {
        // The lazy value is read right below, so a new event exists for every call and separate
        // callers never share results.
        val mMapRuleData = lazy {  SingleLiveEvent<ResultState<Any>>() }
        request({ apiService.saveSubsribeItem(params)}
            ,mMapRuleData.value,false)
        return  mMapRuleData.value
    }

    //取消订阅
    fun cancleSubsribeData(params: MutableList<AddSubscribeBean>) :MutableLiveData<ResultState<Any>>  {
        val mMapRuleData = lazy {  SingleLiveEvent<ResultState<Any>>() }
        request({ apiService.cancelSubsribeItem(params)}
            ,mMapRuleData.value,false)
        return  mMapRuleData.value
    }
}
