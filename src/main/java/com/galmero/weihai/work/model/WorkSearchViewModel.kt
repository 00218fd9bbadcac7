/*
 * Fetches search tabs, runs keyword searches, resolves jump info for a search source, and reads,
 * saves and deletes search history, each through the shared apiService. Each request goes through
 * the base class's request or requestReturnAll helpers. Tabs and history arrive as ResultState in
 * LiveData, search hits are posted bare or as null, and jump, save and delete results go to
 * caller-supplied callbacks. The endpoint is picked per call from the current user: one family for
 * ordinary logged-in users and the no-login family otherwise. History calls also choose which
 * userId, if any, goes into the parameter map.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.AppUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.BaseApp
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.Additional
import com.galmero.weihai.bean.JumpInfo
import com.galmero.weihai.bean.SearchTabItem
import com.galmero.weihai.bean.Source
import com.galmero.weihai.bean.WorkSearchResult
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.GsonUtils
import com.galmero.weihai.utils.UserInfoUtils

class WorkSearchViewModel : BaseViewModel() {

    /**
     * Created on first use and shared by every request below.
     */
    internal val apiService by lazy { getService(RequestService::class.java) }


    /**
     * Tab and history holders receive a ResultState from request, while the search holder carries
     * the plain payload, or null after a failed search.
     */
    private val mTabs by lazy { MutableLiveData<ResultState<List<SearchTabItem>>>() }
    private val mSearchResult by lazy { MutableLiveData<WorkSearchResult?>() }
    private val mHistory by lazy { MutableLiveData<ResultState<List<String>>>() }

    fun getTabs() {

        // The tab endpoints are called with an empty parameter map.
        val map = HashMap<String, Any>()
        request(
                block = {
                    // Tenant 10689 and anonymous users go through the no-login endpoints
                    UserInfoUtils.getUserInfo()?.let {
                        (if (it.tenantId != "10689") apiService.searchTab(map)
                        else apiService.searchTabWithNologins(map)
                                )
                    } ?: apiService.searchTabWithNologins(map)
                },
                resultState = mTabs
        )

    }

    fun search(keyword: String, tabList: SearchTabItem) {
        val map = HashMap<String, Any>()
        // The selected tab's search value is sent as sns, so results are scoped to that tab.
        map["sns"] = tabList.search
        map["keywords"] = keyword

        // requestReturnAll hands success the whole response wrapper, which is what makes
        // additional readable here.
        requestReturnAll(
                block = {
                    UserInfoUtils.getUserInfo()?.let {
                        (if (it.tenantId != "10689") apiService.search(map)
                        else apiService.searchWithNologins(map)
                                )
                    } ?: apiService.searchWithNologins(map)
                },
                success = {
                    if (it?.isSuccess()!! && it.isSuccess() && it.result != null) {
                        val searchResult = it.result as WorkSearchResult
                        if (it.additional != null) {
                            // Serializing and re-parsing turns the untyped additional payload into
                            // an Additional, so its responseDate can be copied onto each hit.
                            val additional = GsonUtils.fromJson(GsonUtils.toJson(it.additional), Additional::class.java)
                            searchResult.hits.forEach { result ->
                                result.responseDate = additional.responseDate
                            }
                        } else {
                            // Without server metadata, every hit is stamped with the same device
                            // time taken at this point.
                            searchResult.hits.forEach { result ->
                                result.responseDate = DateUtil.getNowDateTime()
                            }
                        }
                        // Posted only for a successful response with a result, so other successful
                        // responses leave resultData unchanged, while errors post null.
                        mSearchResult.postValue(searchResult)
                    }
                },
                error = {
                    mSearchResult.postValue(null)
                },
                isShowDialog = true
        )
    }

    /**
     * Nothing is stored; the JumpInfo goes straight to onSuccess, with a progress dialog shown.
     */
    fun getJumpInfo(source: Source, onSuccess: (JumpInfo) -> Unit) {
        request(
                block = { apiService.getJumpInfo(source) },
                success = onSuccess,
                isShowDialog = true
        )
    }


    /**
     * Anonymous users send the device's Android ID, tenant 10689 users send their own userId, and
     * other logged-in users send no userId at all.
     */
    fun getSearchHistory(code: String) {
        val userInfo = UserInfoUtils.getUserInfo()
        val map = HashMap<String, Any>()
        map["module"] = getModule(code)
        if (userInfo == null)
            map["userId"] = AppUtils.getAndroidId(BaseApp.getApp())
        request(
                block = {
                    userInfo?.let {
                        (if (it.tenantId != "10689") apiService.getSearchHistory(map)
                        else {
                            // Filled inside block, so only the no-login request for that tenant
                            // carries the account's userId.
                            map["userId"] = it.userId
                            apiService.getSearchHistoryWithNologins(map)
                        })
                    } ?: apiService.getSearchHistoryWithNologins(map)
                },
                resultState = mHistory
        )
    }

    fun saveHistory(keyword: String, code: String, onSuccess: (Any) -> Unit) {
        val userInfo = UserInfoUtils.getUserInfo()
        val map = HashMap<String, Any>()
        map["searchTerm"] = keyword
        // actionType is sent as the integer 0 while searchType is the string "0"; the types are
        // passed exactly as written.
        map["actionType"] = 0
        map["module"] = getModule(code)
        map["searchType"] = "0"
        map["searchCode"] = "superAppGlobalSearch"
        if (userInfo == null)
            map["userId"] = AppUtils.getAndroidId(BaseApp.getApp())
        // The outcome goes to onSuccess only and is not reflected in historyData, so callers must
        // refetch the list themselves.
        request(
                block = {
                    userInfo?.let {
                        (if (it.tenantId != "10689") apiService.saveHistory(map)
                        else {
                            map["userId"] = it.userId
                            apiService.saveHistoryWithNologins(map)
                        })
                    } ?: apiService.saveHistoryWithNologins(map)
                },
                success = onSuccess
        )
    }


    fun delHistory(keyword: String? = "", code: String, onSuccess: (Any) -> Unit) {
        val userInfo = UserInfoUtils.getUserInfo()
        val map = HashMap<String, Any>()
        // An empty or null keyword (delete all) sends no searchTerm at all, not an empty string.
        if (!keyword.isNullOrEmpty())
            map["searchTerm"] = keyword
        map["module"] = getModule(code)

        // Same userId rules as getSearchHistory.
        if (userInfo == null)
            map["userId"] = AppUtils.getAndroidId(BaseApp.getApp())
        request(
                block = {
                    userInfo?.let {
                        (if (it.tenantId != "10689") apiService.removeHistory(map)
                        else {
                            map["userId"] = it.userId
                            apiService.removeHistoryWithNologins(map)
                        })
                    } ?: apiService.removeHistoryWithNologins(map)
                },
                success = onSuccess,
                isShowDialog = true
        )
    }


    /**
     * Maps a module code to its numeric id, e.g. "WEIHAI" gives 2; any unlisted code, including
     * the empty string, gives 0.
     */
    private fun getModule(code: String): Int = if (code == "XLC") 1
    else if (code == "WEIHAI") 2
    else if (code == "FUNCTION") 3
    else if (code == "BI_ZHI_SHU") 4
    else if (code == "QIAOCAI") 5
    else 0

    /**
     * These getters return the mutable holders themselves, so callers can both observe and post to
     * them.
     */
    val tabsData: MutableLiveData<ResultState<List<SearchTabItem>>> get() = mTabs
    val historyData: MutableLiveData<ResultState<List<String>>> get() = mHistory
    val resultData: MutableLiveData<WorkSearchResult?> get() = mSearchResult
}
