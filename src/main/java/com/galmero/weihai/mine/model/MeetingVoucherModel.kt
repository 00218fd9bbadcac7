/*
 * ViewModel that loads enrollment info for a course and order, and cancels an enrollment, through
 * RequestService. Each call sends its parameters as a map and passes its own LiveData to request;
 * screens observe these through enrollInfoInfoData and cancelEnrollData.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.EnrollInfoRespond

class MeetingVoucherModel : BaseViewModel() {

    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    private val enrollInfoInfo by lazy { MutableLiveData<ResultState<EnrollInfoRespond>>() }

    private val cancelEnroll by lazy { MutableLiveData<ResultState<Any>>() }

    fun getEnrollInfo(id: String, orderID: String) {
        val map = HashMap<String, String>()
        map["courseId"] = id
        map["orderId"] = orderID
        // enrollInfoInfo is the request target, the same instance that enrollInfoInfoData returns.
        request({ apiService.getEnrollInfo(map) }, enrollInfoInfo, true)
    }

    fun enrollInfoInfoData(): MutableLiveData<ResultState<EnrollInfoRespond>> {
        return enrollInfoInfo
    }

    fun getCancelEnroll(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        // Cancellation sends only the id, under the key "id".
        request({ apiService.cancelEnroll(map) }, cancelEnroll, true)
    }


    fun cancelEnrollData(): MutableLiveData<ResultState<Any>> {
        return cancelEnroll
    }

}
