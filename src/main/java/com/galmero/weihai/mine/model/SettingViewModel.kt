/*
 * Settings-screen view model that sends logout, account-status, about-info and version-check
 * requests through a lazily obtained RequestService and the inherited request helper. The
 * LiveData-style calls pass their results as ResultState to a private MutableLiveData, which the
 * screen reads through the matching getter. The two callback variants give an UpgradeInfo to the
 * caller's function instead.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.AboutInfo
import com.galmero.weihai.bean.UpgradeInfo
import com.galmero.weihai.utils.UserInfoUtils

class SettingViewModel : BaseViewModel() {

    /**
     * Created on first use, so getService runs once, when the first request or getter touches it.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    /**
     * Each holder is created lazily on first access, so a screen that observes through a getter
     * before calling a request gets the same instance that the request later posts to.
     */
    private val logoutResult: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData<ResultState<Any>>() }
    private val checkAppResult: MutableLiveData<ResultState<UpgradeInfo>> by lazy { MutableLiveData<ResultState<UpgradeInfo>>() }
    private val checkAppLatestResult: MutableLiveData<ResultState<UpgradeInfo>> by lazy { MutableLiveData<ResultState<UpgradeInfo>>() }
    private val aboutResult: MutableLiveData<ResultState<AboutInfo>> by lazy { MutableLiveData<ResultState<AboutInfo>>() }

    /**
     * 账号注销
     */
    private val cancellation: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData<ResultState<Any>>() }


    fun logout() {
        request({ apiService.logout() }, logoutResult, true, false)
    }

    /**
     * 注销账号
     */
    fun accountCancellation(userInfoId: String) {
        // Sends the given id under "ids" together with a fixed userStatus string to
        // updateUserStatus.
        val params = HashMap<String, Any>()
        params["userStatus"] = "5"
        params["ids"] = userInfoId
        request({ apiService.updateUserStatus(params) },cancellation,true, false)
    }

    /**
     * Returns the MutableLiveData itself, not a read-only view, so callers can also set values on
     * it.
     */
    fun accountCancellationLiveData() = cancellation

    /**
     * Uses the logged-in endpoint when a user is present, otherwise (or on a null result) the no-login one.
     */
    fun aboutUs() {
        request(
            {
                // The user check runs inside the lambda, so it is made when request invokes it,
                // not when aboutUs is called.
                UserInfoUtils.getUserInfo()?.run {
                    apiService.aboutUs()
                } ?: apiService.aboutUsWithNologins()
            }, aboutResult, true, false
        )
    }

    fun checkApp(version: String) {
        val params = hashMapOf(
            "appName" to "WEIHAI",
            "platform" to "1",
            "version" to version
        )
        request({ apiService.checkUpdate(params)}, checkAppResult, true, false)
    }

    /**
     * Builds the same parameters as checkApp, but the result goes only to onSuccess and
     * checkAppResult is left untouched.
     */
    fun checkUpdate(version: String, onSuccess: (UpgradeInfo) -> Unit) {
        val params = hashMapOf(
            "appName" to "WEIHAI",
            "platform" to "1",
            "version" to version
        )
        request({ apiService.checkUpdate(params) } , onSuccess)
    }

    /**
     * Differs from checkApp only in calling the checkUpdateLatest endpoint and posting to
     * checkAppLatestResult.
     */
    fun checkAppLatest(version: String) {
        val params = hashMapOf(
            "appName" to "WEIHAI",
            "platform" to "1",
            "version" to version
        )
        request({ apiService.checkUpdateLatest(params)}, checkAppLatestResult, true, false)
    }

    fun checkUpdateLatest(version: String, onSuccess: (UpgradeInfo) -> Unit) {
        val params = hashMapOf(
            "appName" to "WEIHAI",
            "platform" to "1",
            "version" to version
        )
        request({ apiService.checkUpdateLatest(params) } , onSuccess)
    }

    fun getAppUpgradeLiveData() = checkAppResult
    fun getAppUpgradeLatestLiveData() = checkAppLatestResult

    fun getLogoutLiveData() = logoutResult

    fun getAboutLiveData() = aboutResult

}
