/*
 * Fetches company lists and performs password login, token login and company switching through
 * RequestService, publishing the results on two LiveData holders. getCompanys and getLoginCompanys
 * both write to companyResult, so one observer of getCompanysLiveData sees either list. login,
 * quickLogin and switchCompany all go through requestNoCheck into loginResult, so a single login
 * observer handles all three. refreshLogin and checkAbout hand their result to a caller-supplied
 * callback instead.
 */
package com.galmero.weihai.mine.model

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
import com.galmero.weihai.bean.CompanyBeanItem
import com.galmero.weihai.utils.UserInfoUtils

class CompanyViewModel : BaseViewModel() {
    /**
     * Created on first use, then reused by every request in this view model.
     */
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    /**
     * Shared by the logged-out and logged-in company list calls; the latest response wins.
     */
    private val companyResult  : MutableLiveData<ResultState<List<CompanyBeanItem>>> by lazy{ MutableLiveData<ResultState<List<CompanyBeanItem>>>() }
    /**
     * Shared by login, quickLogin and switchCompany, so observers cannot tell which call produced
     * a value.
     */
    private val loginResult : MutableLiveData<ResultState<ResultImpl<LoginUserData>>> by lazy{ MutableLiveData<ResultState<ResultImpl<LoginUserData>>>() }


    //获取未登录的企业列表
    fun getCompanys (phone:String, showLoading :Boolean  = false) {
        // The phone number is sent as loginId, alongside fixed loginType and channel values.
        val loginInfo = hashMapOf("loginId" to phone, "loginType" to "3","channel" to "WH")
        request(
            { apiService.getCompanys(loginInfo) },
            companyResult,showLoading
        )
    }

    fun refreshLogin (success: (result: Any) -> Unit ) {
        request({ apiService.clearRefresh() }, success)
    }

    //获取已登录的企业列表
    fun getLoginCompanys () {
        request({ apiService.getLoginTenants(hashMapOf("channel" to "WH")) }, companyResult, isShowDialog = true)
    }

    /**
     * When pwd and companyId are omitted, passwordOrCode and corpId are sent as empty strings.
     */
    fun login (phone: String, pwd : String = "", type: String, companyId: String = "") {
        val loginInfo = hashMapOf(
            "loginType" to type,
            "passwordOrCode" to pwd,
            "userName" to phone,
            "rememberMe" to "true",
            "source" to "1",
            "corpId" to companyId,
            "appSource" to "WEIHAI",
            "systemFlag" to "ALL",
            "needCaptcha" to "false",
            "registrationId" to SpUtils.getJiPushId(),
            "systemRef" to "android",
            "systemTerminalFlag" to "app_login",
            "phoneModel" to Build.MODEL
        )

        // Unlike quickLogin, this reads the stored JPush ID as is, without filling it in first.
        requestNoCheck({ apiService.login(loginInfo) }, loginResult, true, false)
    }

    /**
     * Sends the token as authCode with loginType "17" instead of a password.
     */
    fun quickLogin(phone: String, token: String, companyId: String) {
        // Fill in the JPush registration ID when none is stored, before the map below reads
        // SpUtils.getJiPushId() as registrationId.
        if (SpUtils.getJiPushId().isEmpty()) {
            SpUtils.putValue("jipush_regid", JPushInterface.getRegistrationID(BaseApp.app))
        }
        val pwdLogin = hashMapOf(
            "source" to "1",
            "userName" to phone,
            "systemTerminalFlag" to "app_login",
            "loginSource" to "",
            "rememberMe" to "true",
            "corpId" to companyId,
            "systemRef" to "android",
            "registrationId" to SpUtils.getJiPushId(),
            "systemFlag" to "ALL",
            "appSource" to "WEIHAI",
            "loginType" to "17",
            "authCode" to token,
            "phoneModel" to Build.MODEL
        )

        requestNoCheck({ apiService.login(pwdLogin) }, loginResult, true, false)
    }

    fun checkAbout(onSuccess: (result: Any) -> Unit ) {
        // The same empty map is passed to whichever endpoint runs.
        val map = hashMapOf<String, String>()
        // Logged-in users try checkAboutUs first; otherwise (or on a null result) fall back to the no-login endpoint
        request({
            (if (UserInfoUtils.getUserInfo() != null ) apiService.checkAboutUs(map) else null) ?: apiService.checkAboutUsWithNologins(map)
        }, onSuccess, isShowDialog = true)
    }

    fun switchCompany (tenantId : String) {
        val map = hashMapOf(
            "tenantId" to tenantId,
            "appSource" to "WEIHAI",
            "systemFlag" to "ALL",
            "registrationId" to SpUtils.getJiPushId()
        )

        // A successful switch arrives on loginResult exactly like a fresh login.
        requestNoCheck({ apiService.switchCompany(map) }, loginResult, true, false)
    }

    /**
     * Returns the MutableLiveData itself, so callers can also post to it.
     */
    fun getCompanysLiveData()  = companyResult

    fun getLoginLiveData()  = loginResult
}
