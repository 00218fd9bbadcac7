/*
 * Loads workbench data for a screen: the tab cards, the second-floor page config and its guide
 * flag, tool checks, custom tabs, tenant info and the AI agent list. Some results go back through
 * one-shot callbacks. Others are posted to lazily created MutableLiveData fields, which the
 * getters at the end of the class expose. For tab cards and the second-floor config, the login
 * state is read on every call to choose between the logged-in and logged-out endpoints.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.bean.TenantInfo
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class WorkParentViewModel : BaseViewModel() {
    private val apiService by lazy { getService(RequestService::class.java) }

    private val aiApiService by lazy { getService(AiChatApi::class.java) }
    private val mReportList by lazy { MutableLiveData<ResultState<MutableList<ReportBean>>>() }


    private val mTenantInfo by lazy { MutableLiveData<TenantInfo>() }


    /**
     * The callback receives the response on success and null on failure, so callers must handle
     * null as the error case.
     */
    fun getTabList(tabName: String = "COMPANY_INFO", callback: (WorkBeanResultBean?) -> Unit) {
        val p = hashMapOf("cardName" to tabName)
        request({
            if (isLogin(UserInfoUtils))
                apiService.getWorkbenchData(p)
            else apiService.getWorkbenchDataNotLogin(p)
        }, {
            callback(it)
        }, { callback(null) })
    }

    private val secondFloorConfig by lazy { MutableLiveData<ResultState<WorkBeanResultBean>>() }
    fun onSecondFloorConfig() = secondFloorConfig

    /**
     * 二楼配置
     */
    fun getSecondFloorConfig() {
        // The auth code and card name are fixed. The result goes to secondFloorConfig, which
        // observers reach through onSecondFloorConfig.
        val p = hashMapOf("authCode" to "app_1594", "cardName" to "SECOND_FLOOR_PAGE")
        request({
            if (isLogin(UserInfoUtils))
                apiService.getWorkbenchData(p)
            else apiService.getWorkbenchDataNotLogin(p)
        }, secondFloorConfig)
    }

    /**
     * 二楼引导状态
     */

    fun getGuideState(block: (Boolean?) -> Unit) {
        // These are the same version and checkKey values that syncGuideState sends, so both calls
        // refer to the same guide flag. The block may receive null when the response has no
        // result.
        val p = hashMapOf("version" to "1.5.1", "checkKey" to "secondFloor")
        requestNoCheck({ apiService.getGuideState(p) }, {
            block(it.result)
        })
    }


    /**
     * 同步 引导状态
     */
    fun syncGuideState(block: (Boolean?) -> Unit) {
        val p = hashMapOf("version" to "1.5.1", "checkKey" to "secondFloor")
        requestNoCheck({ apiService.syncGuideState(p) }, { block(it.result) })
    }


    /**
     * 校验工具项
     */
    fun checkTools(portalSystemFlag: String, functionCode: String, onSuccess: (Boolean?) -> Unit) {
        // Failures show an error toast, and onSuccess only runs with the response's result, which
        // may be null.
        val p = hashMapOf("portalSystemFlag" to portalSystemFlag, "functionCode" to functionCode)
        requestNoCheck({ apiService.checkItemTool(p) }, {
            onSuccess(it.result)
        }, isShowErrorToast = true)

    }

    /**
     * 获取工作台页面 自定义tab
     */
    fun getMyTabs() {
        val p = HashMap<String, Any>()
        // The result is posted to mReportList and read through listLiveData.
        p["cockpit"] = 1
        request({ apiService.getHomeTab(p) }, mReportList, false)
    }


    fun getTenantById(tenantId: String) {
        val p = HashMap<String, String>()
        p["tenantId"] = tenantId
        requestReturnAll({ apiService.getTenantById(p) }, {
            // Tenant info is posted only for a successful response with a non-null result.
            // Otherwise mTenantInfo keeps its previous value.
            if (it?.isSuccess()!! && it.isSuccess()) {
                it.result?.let {
                    mTenantInfo.postValue(it)
                }
            }
        })
    }


    /**
     * 获取AI 工作列表
     */
    fun getAiAgentList() {
        val p = HashMap<String, String>()
        // When no user is stored, the map stays empty and the request goes directly to the
        // logged-out endpoint.
        val user = UserInfoUtils.getUserInfo()
        user?.let {
            p["tenantId"] = user.tenantId
        }
        requestNoCheck({
            // 已登录时优先按用户查询，无结果或未登录时走免登录接口
            (if (user != null) aiApiService.listAgentByUserId(p) else null) ?: aiApiService.listAgentByUserIdWithNologins(p)

        }, mAiAgentList, false)
    }


    /**
     * Results from getAiAgentList land here, and aiAgentListLiveData returns this same mutable
     * instance.
     */
    private val mAiAgentList by lazy { MutableLiveData<ResultState<ResultImpl<List<AiAgentBean>>>>() }
    val aiAgentListLiveData get() = mAiAgentList

    val listLiveData get() = mReportList
    fun getTenantInfoLiveData() = mTenantInfo
}
