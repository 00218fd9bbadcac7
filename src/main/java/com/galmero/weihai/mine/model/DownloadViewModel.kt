/*
 * Asks the server whether an upgrade exists for the given app version and publishes the answer as
 * observable state. checkApp hands its query and checkAppResult to the base class's request, and
 * getAppUpgradeLiveData returns that same lazily created instance.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.UpgradeInfo

class DownloadViewModel : BaseViewModel() {
    private val apiService by lazy { getService(RequestService::class.java) }

    private val checkAppResult by lazy { MutableLiveData<ResultState<UpgradeInfo>>() }

    /**
     * Only the version changes between calls; the app name and platform entries are fixed.
     */
    fun checkApp(version: String) {
        val params = HashMap<String, String>()
        params["appName"] = "WEIHAI"
        params["platform"] = "1"
        params["version"] = version
        request(
            block = { apiService.checkUpdate(params) }, resultState = checkAppResult
        )
    }

    fun getAppUpgradeLiveData(): MutableLiveData<ResultState<UpgradeInfo>> {
        return checkAppResult
    }
}
