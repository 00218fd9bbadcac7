/*
 * Loads the message centre's per-portal notification rows one page at a time and publishes each
 * result through sysMsgLiveData for the screen to observe. The endpoint is chosen by the login
 * state at the moment the request block runs.
 */
package com.galmero.weihai.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.SystemMsgItem
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

/**
 * 消息中心--通知：每个业务系统一行，带最新一条通知和未读数
 */
class NotifyViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    val sysMsgLiveData: MutableLiveData<ResultState<List<SystemMsgItem>>> by lazy { MutableLiveData() }

    /**
     * 系统消息列表. Logged out, the nologins endpoint answers the same list without unread counts.
     */
    fun getSysMsgList(page: Int) {
        val map = HashMap<String, Any>()
        map["currentPage"] = page
        // Pages hold up to 50 rows; the page number is passed through from the caller unchanged.
        map["pageSize"] = 50
        map["queryParam"] = hashMapOf<String, Any>("client" to 2)
        request(
            {
                if (UserInfoUtils.isLogin()) apiService.sysMsgList(map)
                else apiService.sysMsgListWithNologins(map)
            },
            sysMsgLiveData
        )
    }
}
