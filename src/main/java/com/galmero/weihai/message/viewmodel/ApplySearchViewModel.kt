/*
 * Loads pages of apply records for a search screen. getApplyList builds the query and sends it
 * through the base request helper, and the outcome reaches observers of the LiveData returned by
 * getListLiveData.
 */
package com.galmero.weihai.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.TimeUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ApplyListInfo
import com.galmero.weihai.utils.UserInfoUtils

class ApplySearchViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    // 申请信息列表
    private val applyList: MutableLiveData<ResultState<List<ApplyListInfo>>> by lazy { MutableLiveData() }

    /**
     * Defaults are written first and map is merged last, so any key the caller passes, such as
     * startDate or pageSize, replaces the default. With no stored user info the call does nothing,
     * and the LiveData keeps its previous value.
     */
    fun getApplyList(page: Int,map :HashMap<String, Any>){
        if (UserInfoUtils.getUserInfo() != null) {
            val apparams = HashMap<String, Any>()
            apparams["pageNo"] = page
            apparams["pageSize"] = 50
            apparams["option"] = 1
            apparams["startDate"] = TimeUtils.getCurWeek().first
            apparams["endDate"] = TimeUtils.getCurWeek().second
            apparams["systemFlagList"] = listOf<String>()
            apparams.putAll(map)
            request({ apiService.applyList(apparams) }, applyList, true)
        }
    }

    fun getListLiveData(): MutableLiveData<ResultState<List<ApplyListInfo>>> {
        return applyList
    }

}
