/*
 * Builds string-keyed request maps for phone login, verification codes, password checks and
 * resets, and area-code lookup, and passes each to a RequestService call through the base-class
 * request helpers. Most results go into lazily created LiveData fields that the UI reaches through
 * getter functions, so an observer should be attached before the matching method runs.
 * refreshLogin and the two-argument checkPwd deliver their results to a lambda instead. Both login
 * paths make sure a push registration ID is cached in SpUtils before building the map, and both
 * post to the same loginResult.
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
import com.galmero.weihai.bean.PhoneAreaCodeBean

class LoginViewModel : BaseViewModel() {
    /**
     * Created on first use through the base-class getService and shared by every request method
     * below.
     */
    private val apiService by lazy {
        getService(RequestService::class.java)
    }

    /**
     * login and quickLogin both write here, so one observer of getLoginLiveData sees results from
     * either path.
     */
    private val loginResult by lazy {
        MutableLiveData<ResultState<ResultImpl<LoginUserData>>>()
    }
    private val codeResult by lazy {
        MutableLiveData<ResultState<Any>>()
    }
    private val resetPwd by lazy {
        MutableLiveData<ResultState<Any>>()
    }
    private val checkCodeResult by lazy {
        MutableLiveData<ResultState<String>>()
    }
    private val checkStateResult by lazy {
        MutableLiveData<ResultState<ResultImpl<Boolean>>>()
    }
    private val checkPwdResult by lazy {
        MutableLiveData<ResultState<Int>>()
    }
    private val newPwd by lazy {
        MutableLiveData<ResultState<Any>>()
    }
    private val areaCodeResult by lazy {
        MutableLiveData<ResultState<List<PhoneAreaCodeBean>>>()
    }

    /**
     * Observe this before calling getAreaCode, which posts the area-code list here.
     */
    fun onAreaCode() = areaCodeResult

    fun getAreaCode() {
        val map = hashMapOf<String, String>(
            "companyId" to "1",
            "itemTypeList" to "SJHQZ"
        )
        request({ apiService.getPhoneAreaCode(map) }, areaCodeResult, true)
    }

    //刷新登录
    fun refreshLogin(success: (Any) -> Unit) {
        // The result goes to the success lambda rather than to a LiveData field.
        requestNoCheck({ apiService.clearRefresh() }, success)
    }

    //验证密码
    fun checkPwd(phone: String, pwd: String, success: (Any) -> Unit) {
        val map = hashMapOf<String, String>(
            "userName" to phone,
            "password" to pwd
        )
        request({ apiService.verifyPassword(map) }, success, isShowErrorToast = true)
    }

    fun checkState(phone: String) {
        val map = hashMapOf<String, String>(
            "userName" to phone,
            "systemFlag" to "ALL",
        )
        // The answer arrives as a Boolean wrapped in ResultImpl.
        requestNoCheck({ apiService.checkHasPwd(map) }, checkStateResult)
    }


    fun quickLogin(token: String) {
        // A registration ID is fetched and stored only when none is cached, so later calls reuse
        // the stored one.
        if (SpUtils.getJiPushId().isEmpty()) {
            val registrationID = JPushInterface.getRegistrationID(BaseApp.app)
            SpUtils.putValue("jipush_regid", registrationID!!)
        }
        // Sends the token as authCode with a fixed loginType and no userName or password;
        // registrationId is read back from SpUtils, not from the local value above.
        val map = hashMapOf<String, String>(
            "source" to "1",
            "systemTerminalFlag" to "app_login",
            "loginSource" to "",//登录来源
            "rememberMe" to "true",//记住我
            "systemRef" to "android",
            "registrationId" to SpUtils.getJiPushId(),//极光推送id
            "systemFlag" to "ALL",
            "appSource" to "WEIHAI",
            "loginType" to "17",
            "authCode" to token,
            "phoneModel" to Build.MODEL,
        )
        requestNoCheck({ apiService.login(map) }, loginResult, true, false)
    }

    /**
     * 登录
     * @param phone 手机号
     * @param pwd 密码或验证码
     * @param type 登录类型
     * @param companyId 公司id
     * @param areaCode 手机区号
     */
    fun login(
        phone: String,
        pwd: String = "",
        type: String,
        companyId: String = "",
        areaCode: String,
    ) {
        if (SpUtils.getJiPushId().isEmpty()) {
            val registrationID = JPushInterface.getRegistrationID(BaseApp.app)
            SpUtils.putValue("jipush_regid", registrationID!!)
        }

        // pwd carries either a password or a code, depending on type; companyId defaults to empty
        // and is still sent as corpId.
        val map = hashMapOf<String, String>(
            "loginType" to type,
            "passwordOrCode" to pwd,//密码或验证码
            "userName" to phone,
            "rememberMe" to "true",
            "needCaptcha" to "false",
            "source" to "1",
            "corpId" to companyId,
            "appSource" to "WEIHAI",
            "systemFlag" to "ALL",
            "registrationId" to SpUtils.getJiPushId(),//极光推送id
            "systemRef" to "android",
            "systemTerminalFlag" to "app_login",
            "phoneModel" to Build.MODEL,
            "mobilePrefix" to areaCode,
        )
        // Unlike quickLogin, no extra flags are passed, so the helper's defaults apply.
        requestNoCheck({ apiService.login(map) }, loginResult)
    }

    //检查密码
    fun checkPwd(pwd: String) {
        // Only the password is sent, with no user name; the reply is an Int in checkPwdResult.
        val map = hashMapOf<String, String>(
            "password" to pwd
        )
        request({ apiService.checkPwd(map) }, checkPwdResult)
    }

    //发送验证码
    fun getCode(phone: String, type: String, areaCode: String) {
        // type is sent unchanged as bizType, and areaCode as mobilePrefix.
        val map = hashMapOf<String, String>(
            "bizType" to type,
            "mobile" to phone,
            "systemFlag" to "ALL",
            "source" to "1",
            "needCaptcha" to "false",
            "mobilePrefix" to areaCode,
        )
        request({ apiService.sendVC(map) }, codeResult)
    }

    //校验验证码
    fun checkCode(phone: String, code: String) {
        // Uses a fixed bizType and sends no mobilePrefix; the reply is a String in
        // checkCodeResult.
        val map = hashMapOf<String, String>(
            "bizType" to "3",
            "mobile" to phone,
            "code" to code,
        )
        request({ apiService.checkVC(map) }, checkCodeResult, true, true)
    }

    //重置密码
    fun resetPwd(authCode: String, pwd: String) {
        // authCode is whatever the caller obtained earlier; the reply lands in the resetPwd field,
        // which shares this method's name and is read through getResetPwdLiveData.
        val map = hashMapOf<String, String>(
            "authCode" to authCode,
            "password" to pwd
        )
        request({ apiService.resetPwd(map) }, resetPwd, true, true)
    }

    fun newPwd(pwd: String) {
        // Only the new password is sent; the reply lands in the newPwd field, read through
        // getNewPwdData.
        val map = hashMapOf<String, String>(
            "password" to pwd
        )
        request({ apiService.newPwd(map) }, newPwd, true, true)
    }

    /**
     * Each getter below returns the same lazily created instance on every call.
     */
    fun getNewPwdData() = newPwd

    fun getCheckPwdData() = checkPwdResult

    fun getLoginLiveData() = loginResult

    fun getCodeLiveData() = codeResult

    fun getResetPwdLiveData() = resetPwd

    fun getCheckStateLiveData() = checkStateResult
    fun getCheckCodeLiveData() = checkCodeResult
}
