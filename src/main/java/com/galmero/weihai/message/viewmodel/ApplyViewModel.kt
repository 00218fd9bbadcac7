/*
 * Loads pages of apply records filtered by status. getApplyList sends the query through the base
 * request helper, and results reach observers of the LiveData from getListLiveData.
 */
package com.galmero.weihai.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ApplyListInfo
import com.galmero.weihai.utils.UserInfoUtils

class ApplyViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    // 申请信息列表
    private val applyList: MutableLiveData<ResultState<List<ApplyListInfo>>> by lazy { MutableLiveData() }

    /**
     * Pages hold 10 records. Entries in map are merged after pageNo, pageSize and status, so they
     * override those values. Nothing is sent when no user info is stored.
     */
    fun getApplyList(page: Int,status :String,map :HashMap<String, Any>){
        if (UserInfoUtils.getUserInfo() != null) {
            val apparams = HashMap<String, Any>()
            apparams["pageNo"] = page
            apparams["pageSize"] = 10
            apparams["status"] = status
            apparams.putAll(map)
            request({ apiService.applyList(apparams) }, applyList, true)
        }
    }

    fun getListLiveData(): MutableLiveData<ResultState<List<ApplyListInfo>>> {
        return applyList
    }

}
