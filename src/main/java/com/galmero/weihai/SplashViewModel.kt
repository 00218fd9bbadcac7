/*
 * Supplies splash data by requesting app info through a lazily created RequestService.
 */
package com.galmero.weihai

import androidx.lifecycle.MutableLiveData

import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.FilterAppInfo

class SplashViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    //系统参数标识
    private val sysFlag: MutableLiveData<ResultState<List<FilterAppInfo>>> by lazy { MutableLiveData() }
    /**
     * 获取系统参数
     */
    fun getSystemFlag(onSuccess: (data: List<FilterAppInfo>) -> Unit) {
        // Always sends joinAudit=1. The list goes to onSuccess and is not stored in sysFlag.
        val map = hashMapOf("joinAudit" to "1")
        request({ apiService.myAppInfo(map) }, onSuccess)
    }
}
