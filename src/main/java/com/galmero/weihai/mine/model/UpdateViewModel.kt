/*
 * Fetches the tenant's app list and the published update list through RequestService, and exposes
 * each result as LiveData for a screen to observe. Each fetch method builds a string map of query
 * parameters. It then hands the call and its target LiveData to the base class's request helper,
 * so results land in that LiveData and are not returned.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.FilterAppInfo
import com.galmero.weihai.bean.UpdateInfo

class UpdateViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    private val allSystem: MutableLiveData<ResultState<List<FilterAppInfo>>> by lazy { MutableLiveData<ResultState<List<FilterAppInfo>>>() }
    private val updateList: MutableLiveData<ResultState<List<UpdateInfo>>> by lazy { MutableLiveData<ResultState<List<UpdateInfo>>>() }

    fun getTenantSystem() {
        val params = hashMapOf<String, String>(
            Pair("joinAudit", "")
        )
        request({ apiService.myAppInfo(params) }, allSystem)
    }

    fun getUpdateList(flag: String) {
        val params =
            hashMapOf<String, String>(
                Pair("systemFlag", flag),
                Pair("specificTimeFlag", "false"),
                Pair("isOnlyPublish", "1")
            )
        // Only this request passes the extra true flag to request; the base class decides what it
        // changes.
        request({ apiService.getUpdateList(params) }, updateList, true)
    }

    fun getAllSystemLiveData(): MutableLiveData<ResultState<List<FilterAppInfo>>> {
        return allSystem
    }

    fun getUpdateListLiveData(): MutableLiveData<ResultState<List<UpdateInfo>>> {
        return updateList
    }
}
