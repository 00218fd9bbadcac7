/*
 * Builds string-keyed parameter maps for home-screen requests and passes them to the BaseViewModel
 * helpers request or requestReturnAll. Results land either in LiveData holders, which screens read
 * through getter methods, or in caller-supplied lambdas. Workbench and coupon calls check
 * UserInfoUtils.isLogin() when the request runs and pick the logged-in or not-logged-in endpoint
 * accordingly. Two service proxies are created lazily, so none is built until a method first needs
 * it.
 */
package com.galmero.weihai

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CouponItemBean
import com.galmero.weihai.bean.FilterAppInfo
import com.galmero.weihai.bean.UpgradeInfo
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class HomeViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    /**
     * Agent calls go through the separate RetrofitUtils.getAiInstance() client rather than
     * getService.
     */
    private val aiApiService: AiChatApi by lazy {
        RetrofitUtils.getAiInstance().create(AiChatApi::class.java)
    }


    private val sysFlag by lazy { MutableLiveData<ResultState<List<FilterAppInfo>>>() }

    private val reLogin by lazy { MutableLiveData<ResultState<Any>>() }

    /**
     * Exposed as MutableLiveData by getAppUpgradeLiveData, so SingleLiveEvent must be a
     * MutableLiveData subtype.
     */
    private val checkAppResult by lazy { SingleLiveEvent<ResultState<UpgradeInfo>>() }
    //工作台list
    private val workBenchList by lazy { MutableLiveData<ResultState<WorkBeanResultBean>>() }

    private val mPreviewEncryptResult by lazy { MutableLiveData<String>() }

    /**
     * Holds only successful previewEncrypt results; failures post nothing here.
     */
    fun onPreviewEncryptResult(): MutableLiveData<String> {
        return mPreviewEncryptResult
    }

    /**
     * 文件加密地址
     */
    fun previewEncrypt(fileUrl: String) {
        val params = HashMap<String, String>()
        params["f"] = fileUrl
        params["tp"] = "1"
        requestReturnAll(
            { apiService.previewEncrypt(params) }, {
                // Only a response that reports success and has a non-null result is posted;
                // postValue lets this be set from a background thread.
                if (it?.isSuccess()!! && it.isSuccess()) {
                    it.result?.let { it1 -> mPreviewEncryptResult.postValue(it1)}
                }
            }
        )
    }

    /**
     * 获取智能体列表（MAT 接口）
     */
    fun getAiAgentList4MAT(result: (List<AiAgentBean>?) -> Unit) {
        val params = HashMap<String, String>()
        // tenantId is added only when user info exists; otherwise an empty map is sent.
        UserInfoUtils.getUserInfo()?.let { params["tenantId"] = it.tenantId }
        requestReturnAll({ aiApiService.listAgentByUserId4MAT(params) }, {
            // The callback gets null when the response or its result is null, so callers must
            // handle null.
            result(it?.result)
        })
    }

    fun onTabList() = workBenchList

    /**
     * 工作台列表
     */
    fun getTabList() {
        val params = HashMap<String, String>()
        params["cardName"] = "SYSTEM_MENU"
        params["authCode"] = "app_1594"
        request(
            {
                // The login check runs inside the lambda, so it reflects login state at request
                // time, not at getTabList call time.
                if (UserInfoUtils.isLogin()) apiService.getWorkbenchData(params) else apiService.getWorkbenchDataNotLogin(
                    params
                )
            }, workBenchList
        )
    }

    /**
     * 查询卡券详情
     */
    fun checkCoupon(couponNo: String, block: (CouponItemBean) -> Unit) {
        val params = HashMap<String, String>()
        params["id"] = couponNo
        request({
            if (UserInfoUtils.isLogin()) apiService.getCouponDet(params) else apiService.getCouponDetNotLogin(
                params
            )
        }, {
            // Null coupon data skips block entirely, so the caller gets no callback in that case.
            if (it != null) block(it)
        }, isShowDialog = true, isShowErrorToast = false)
    }

    /**
     * 获取相关系统参数
     */
    fun getSystemFlag() {
        val params = HashMap<String, String>()
        params["joinAudit"] = "1"
        request({ apiService.myAppInfo(params) }, sysFlag)
    }

    /**
     * 未登录用户自动登录
     */
    fun reLogin(shareCode: String, type: Int) {
        val params = HashMap<String, String>()
        params["shareCode"] = shareCode
        // The int is sent as its decimal text, e.g. type 2 becomes "2".
        params["type"] = type.toString()
        request({ apiService.reLogin(params) }, reLogin)
    }


    fun checkApp(version: String) {
        val params = HashMap<String, String>()
        params["appName"] = "WEIHAI"
        params["platform"] = "1"
        params["version"] = version
        request({
            apiService.checkUpdate(
                params
            )
        }, checkAppResult, isShowDialog = true, isShowErrorToast = false)
    }


    fun getAppUpgradeLiveData(): MutableLiveData<ResultState<UpgradeInfo>> = checkAppResult

    fun getAllFlagLiveData() = sysFlag
}
