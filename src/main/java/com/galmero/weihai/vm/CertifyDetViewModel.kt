/*
 * Fetches one certification application's detail and submits a state change for it, each through
 * BaseViewModel.request, which publishes the outcome as a ResultState on a lazily created LiveData
 * that observers read through onDetResult or onStateResult. Both calls pass the same two flags to
 * request.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CertifyApplyDetBean

/**
 * 认证审核
 */
class CertifyDetViewModel : BaseViewModel() {

    private val apiService by lazy {
        getService(RequestService::class.java)
    }
    /**
     * Created on first access, so observers and getDet share one instance.
     */
    private val detResult by lazy { MutableLiveData<ResultState<CertifyApplyDetBean>>() }
    fun onDetResult(): MutableLiveData<ResultState<CertifyApplyDetBean>> = detResult

    /**
     * 获取详情
     */
    fun getDet(id: String) {
        val map: HashMap<String, String> = hashMapOf("id" to id)
        request(
            { apiService.applyInfoDet(map) },
            detResult,
            true, true
        )
    }

    private val stateResult by lazy { MutableLiveData<ResultState<Any>>() }
    fun onStateResult(): MutableLiveData<ResultState<Any>> = stateResult

    /**
     * 状态改变提交
     */
    fun changeState(id: String, enabled: String, remark: String = "") {
        // Because remark defaults to an empty string, the map always carries all three keys.
        val map: HashMap<String, String> = hashMapOf(
            "id" to id, "enabled" to enabled,
            "remark" to remark,
        )
        if (enabled == "0") {
            map["remark"] = remark
        }
        request(
            { apiService.confirmApply(map) },
            stateResult,
            true, true
        )
    }
}
