/*
 * Loads the user's services and splits them into added and recommended lists, which it publishes
 * through myServiceData. It also runs the app-info and expiry requests, handing their results to
 * callbacks. All calls go through BaseViewModel's request helpers using the lazily created
 * apiService.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.net.ApiException
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.AppInfoBean
import com.galmero.weihai.bean.ExpireInfo
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.utils.UserInfoUtils

class AddServiceViewModel : BaseViewModel() {

    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    /**
     * Holds a map under the keys "myService" and "recommend"; myAllService replaces the whole map
     * on each successful load.
     */
    private val mAllServiceData: MutableLiveData<HashMap<String, MutableList<WorkServiceItem>>> by lazy {
        MutableLiveData<HashMap<String, MutableList<WorkServiceItem>>>()
    }

    private val mExpList: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData<ResultState<Any>>()
    }


    fun checkMyService(id: String, onSuccess: (AppInfoBean) -> Unit) {
        val params = hashMapOf("id" to id)
        // The id goes in the body under the key "id", a dialog shows while the call runs, and the
        // AppInfoBean goes straight to onSuccess.
        request({ apiService.appInfo(params) }, onSuccess, isShowDialog = true)
    }

    /**
     * 获取我的所有服务
     */
    fun myAllService() {
        // Asks for the first page of 20 items, with client and joinZdyApp repeated inside the
        // nested queryParam map.
        val data = HashMap<String, Any>()
        data["joinZdyApp"] = "1"
        data["currentPage"] = "1"
        data["pageSize"] = "20"
        val queryParam = HashMap<String, Any>()
        queryParam["client"] = "1"
        queryParam["joinZdyApp"] = "1"
        data["queryParam"] = queryParam

        // Signed-out users call the no-login endpoint; signed-in users fall back to it when
        // getAllService returns null.
        requestReturnAll(block = {
            if (UserInfoUtils.getUserInfo() == null) {
                apiService.getAllServiceWithNologins(data)
            } else {
                apiService.getAllService(data) ?: apiService.getAllServiceWithNologins(data)

            }
        }, success = {
            if (it?.isSuccess()!!) {//已添加的服务
                // An item counts as added when its sysFlag is in additional. For result A, B, C
                // with only B's flag listed, myService is [B] and recommend is [A, C]. A null
                // additional puts every item in recommend.
                val list = it.result?.filter { item ->
                    (it.additional ?: mutableListOf()).contains(item.sysFlag)
                }?.toMutableList() ?: mutableListOf()//推荐的服务

                val list2 = it.result?.filter { item ->
                    !(it.additional ?: mutableListOf()).contains(item.sysFlag)
                }?.toMutableList() ?: mutableListOf()
                val mutableMap: HashMap<String, MutableList<WorkServiceItem>> = HashMap()
                mutableMap["myService"] = list
                mutableMap["recommend"] = list2

                // Only a successful response reaches this point, so a failed load keeps the
                // earlier map.
                mAllServiceData.value = mutableMap
            }
        }, isShowDialog = true)

    }


    fun getExpInfo(onSuccess: (List<ExpireInfo>) -> Unit, onError: (error: ApiException) -> Unit) {
        // Any ApiException from expireInfo goes to onError, and the list goes to onSuccess.
        request({ apiService.expireInfo() }, onSuccess,
            { onError(it) })

    }


    /**
     * Returns the same MutableLiveData instance, so callers can observe it and can also set its
     * value.
     */
    val myServiceData: MutableLiveData<HashMap<String, MutableList<WorkServiceItem>>>
        get() = mAllServiceData
}
