/*
 * Loads an app's details by id into a LiveData and fetches connection info for an id, which goes
 * to a callback. Each call chooses the logged-in or not-logged-in endpoint. Both calls go through
 * the base class request helper with a loading dialog and an error toast.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.AppInfoBean
import com.galmero.weihai.bean.ConnectInfo
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class AppInfoViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }
    private val mAppInfoData by lazy { MutableLiveData<ResultState<AppInfoBean>>() }

    fun getAppInfo(id: String) {
        // Login state is read once, before the request starts, and the request block uses that
        // captured value.
        val isLogin = UserInfoUtils.getUserInfo() != null

        val map = HashMap<String, String>()
        map["id"] = id
        request(
            {
                if (isLogin) {
                    apiService.appInfo(map)
                } else {// 未登录
                    apiService.appInfoNotLogin(map)
                }
            }, mAppInfoData, isShowDialog = true, isShowErrorToast = true
        )
    }

    fun getConnect(id: String, onSuccess: ((ConnectInfo) -> Unit)) {

        val map = HashMap<String, Any>()
        // The id is sent under args, wrapped in a one-element array.
        map["args"] = arrayOf(id)
        map["target"] = "1"
        request(
            {
                // Unlike getAppInfo, this login check is made inside the request block itself.
                if (UserInfoUtils.isLogin()) { //已登录
                    apiService.connect(map)

                } else {// 未登录
                    apiService.connectWithNologins(map)
                }

            }, onSuccess, isShowDialog = true, isShowErrorToast = true

        )
    }

    fun getAppInfoData(): MutableLiveData<ResultState<AppInfoBean>> = mAppInfoData
}
