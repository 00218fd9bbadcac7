/*
 * Sends a carrier one-click login token to the server and publishes the outcome through LiveData.
 * login builds a fixed parameter map with the token, push registration id and device model, then
 * requestNoCheck writes the result into loginResult, which the UI reads from getLoginLiveData.
 */
package com.galmero.weihai.login.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import cn.jpush.android.api.JPushInterface
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.BaseApp
import com.galmero.weihai.api.LoginUserData
import com.galmero.weihai.api.RequestService

class QuickLoginViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }
    private val loginResult by lazy { MutableLiveData<ResultState<ResultImpl<LoginUserData>>>() }

    /**
     * 登录
     * @param token 一键登录成功后返回的token
     */
    fun login(token: String) {
        // When no registration id is stored, fetch one from JPush and save it under "jipush_regid"
        // before the map reads it.
        if (SpUtils.getJiPushId().isEmpty()) SpUtils.putValue("jipush_regid", JPushInterface.getRegistrationID(BaseApp.app)!!)
        val queryMap = hashMapOf(
            "source" to "1",
            "systemTerminalFlag" to "app_login",
            "loginSource" to "",
            "rememberMe" to "true",
            "systemRef" to "android",
            "registrationId" to SpUtils.getJiPushId(),
            "systemFlag" to "ALL",
            "appSource" to "WEIHAI",
            "loginType" to "17", //登录类型 登录方式 17:运营商一键登录
            "authCode" to token,
            "phoneModel" to Build.MODEL
        )
        // Runs without a loading dialog.
        requestNoCheck({ apiService.login(queryMap) }, loginResult, isShowDialog = false)
    }

    /**
     * 清空登录信息
     */
    fun refreshLogin(success: (Any?) -> Unit) {
        // success receives the response of the clear-refresh call.
        request({ apiService.clearRefresh() }, success)
    }

    /**
     * Returns the same lazily created instance on every call.
     */
    fun getLoginLiveData() = loginResult
}
