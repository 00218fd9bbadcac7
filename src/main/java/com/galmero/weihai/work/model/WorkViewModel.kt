/*
 * Loads the data behind a work/home screen: message lists and counts, courses, services, tools,
 * tenant and about-us info, AI workbench and agent lists, annual-report checks, and BI boards.
 * Each fetch method builds a parameter map and, in most cases, picks a logged-in or no-login
 * endpoint from the user state in UserInfoUtils. It then runs the call through the base class's
 * request, requestReturnAll or requestNoCheck helpers. Results go either to lazily created
 * MutableLiveData fields, which the screen observes through the matching accessor methods, or
 * straight to a caller-supplied callback. The three BI methods near the end are the exception:
 * they create a new LiveData on each call and return it.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.Config
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultWithAdditional
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.LoginUserData
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.AboutInfo
import com.galmero.weihai.bean.AppInfoBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.CourseBean
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.bean.MsgDetailBean
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.bean.ReportListBean
import com.galmero.weihai.bean.TenantInfo
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.bean.YearReport
import com.galmero.weihai.chat.AiChatApi
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.WorkBench
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.UserInfoUtils

class WorkViewModel : BaseViewModel() {
    /**
     * Created on first access and shared by every fetch method below that talks to the main
     * backend.
     */
    internal val apiService by lazy { getService(RequestService::class.java) }
    /**
     * Built by aiApiServiceFactory on first access; used only by the annual report, workbench and
     * AI agent calls.
     */
    internal val aiApiService: AiChatApi by lazy { aiApiServiceFactory() }
    private val commonTools by lazy { MutableLiveData<List<CommonToolItem>>() }
    private val coursesData by lazy { MutableLiveData<ResultState<CourseBean>>() }
    private val workMessage by lazy { MutableLiveData<ResultState<ResultImpl<List<MessageItem>>>>() }
    private val serviceData by lazy { MutableLiveData<HashMap<String, List<WorkServiceItem>>>() }
    private val msgCount by lazy { MutableLiveData<ResultState<Int>>() }
    private val sysMessageSync by lazy { MutableLiveData<ResultState<Any>>() }
    private val serviceOrderSync by lazy { MutableLiveData<ResultState<Any>>() }
    private val msgMessage by lazy { MutableLiveData<ResultState<MsgDetailBean>>() }
    private val aboutResult by lazy { MutableLiveData<ResultState<AboutInfo>>() }
    /**
     * Internal so that code elsewhere in the module can observe it; getAnnualReport posts null
     * into it both on failure and when the result is null.
     */
    internal val annualReportResult by lazy { MutableLiveData<String>() }
    private val workBenchResult by lazy { MutableLiveData<List<WorkBench>>() }
    private val mPreviewEncryptResult by lazy { MutableLiveData<String>() }
    /**
     * Filled by hasYearReport; it receives null on failure as well as on a success with no result.
     */
    internal val hasYearReportResult by lazy { MutableLiveData<YearReport>() }
    private val workBenchList by lazy { MutableLiveData<ResultState<WorkBeanResultBean>>() }
    /**
     * Returns the same LiveData that getWorkbenchList fills, so one observer sees every refresh.
     */
    fun onWorkBenchListResult()= workBenchList

    /**
     * 获取业务工作台
     */
    fun getWorkbenchList(){
        // The fixed authCode is the only parameter, and the same map goes to both the logged-in
        // and the no-login endpoint.
        val hashMapOf = hashMapOf<String, String>(Pair("authCode", "app_1594"))
        request(
            {
                // The login check sits inside the request block, so it is evaluated when the block
                // runs rather than earlier.
                if (UserInfoUtils.isLogin())
                    return@request apiService.getWorkbenchData(hashMapOf)
                else
                    apiService.getWorkbenchDataNotLogin(hashMapOf)
            },
            workBenchList
        )

    }

    /**
     * 公告详情 处理未读
     */
    fun checkMsgState(id: String, callback: (Boolean) -> Unit) {
        // Paging values use mixed types: currentPage is an Int while pageSize is the string "3".
        // The nested queryParam map carries client 2, which is the same shape that getNewMessage
        // sends.
        val map = HashMap<String, Any>()
        map["currentPage"] = 1
        map["pageSize"] = "3"
        val ex = HashMap<String, Any>()
        ex["client"] = 2
        map["queryParam"] = ex
        request(
            {
                if (UserInfoUtils.isLogin())
                    return@request apiService.messageList(map)
                else
                    return@request apiService.messageListNotLogin(map)
            },
            // Only the first page of at most 3 messages is fetched, and its first message decides:
            // the callback gets whether that one is revoked. An empty or null list never calls
            // back.
            CheckMsgStateCallback(callback)
        )
    }

    internal val mTenantInfo by lazy { MutableLiveData<TenantInfo>() }

    fun onAboutUsResult()=aboutResult

    /**
     * 关于我们
     */
    fun getAboutUsInfo(callback: ((AboutInfo) -> Unit)? = null) {
        request(
            {
                // When user info exists, the logged-in endpoint is tried first. A null response
                // falls back to the no-login endpoint, which always answers.
                var resp: ResultImpl<AboutInfo>? = null
                if (UserInfoUtils.getUserInfo() != null)
                    apiService.aboutUs()?.let { resp = it }
                resp ?: kotlin.run {
                    apiService.aboutUsWithNologins()?.let { resp = it}
                }
                // If both endpoints yield null, this !! throws inside the request block instead of
                // returning a value.
                resp!!
            },
            {
                // The result goes only to the optional callback; aboutResult is not set by this
                // method, so onAboutUsResult observers see nothing from it.
                it?.let { info -> callback?.invoke(info) }
            },
            isShowDialog = false
        )
    }

    fun onTenantInfo()= mTenantInfo


    /**
     * 根据企业ID获取企业基本信息
     */
    fun getTenantById(tenantId: String,callback: ((TenantInfo?) -> Unit)? = null) {
        // The only request parameter is the tenant id, sent under the key tenantId.
        val map = HashMap<String, String>()
        map["tenantId"] = tenantId
        requestReturnAll(
            {
                apiService.getTenantById(map)
            },
            // The callback gets the result first (null when there is none); only a non-null result
            // is posted to mTenantInfo.
            GetTenantByIdCallback(callback, this)
        )
    }
    /**
     * 消息详情
     */
    fun getMsgDetail(id: String) {
        // The message id is the only parameter; login state picks the endpoint just as
        // getWorkbenchList does.
        val map = HashMap<String, Any>()
        map["id"] = id
        request(
            {
                if (UserInfoUtils.isLogin())
                    return@request apiService.getMsgDetail(map)
                else
                    return@request apiService.getMsgDetailNotLogin(map)
            },
            msgMessage,
            true
        )
    }

    fun onMsgDetailData()= msgMessage

    fun onSyncServiceOrder()= serviceOrderSync
    /**
     * 同步订单到掌服务
     */
    fun syncServiceOrder(target: List<WorkServiceItem>) {
        /**
         * {"target":"PORTAL_SYSTEM","targetIds":["292"]}
         */
        val map = hashMapOf<String, Any>()
        // The target is fixed. For example, items with ids 292 and 301 give targetIds [292, 301]
        // in list order, and an empty input list sends an empty targetIds.
        map.put("target", "PORTAL_SYSTEM")
        val ids = target.map { it.id }
        map.put("targetIds", ids)
        request(
            {
                apiService.syncServiceOrder(map)
            },
            serviceOrderSync
        )
    }


    /**
     * 获取企业应用下已经添加的应用
     */
    fun getCommonTools() {
        // Without a login, observers get an empty list at once and no request is made.
        if (!UserInfoUtils.isLogin()){
            commonTools.value = ArrayList()
            return
        }
        val map = HashMap<String, String>()
        request(
            { apiService.getCommonTool(map) },
            {
                // The response is copied into a mutable list so that a trailing entry can be
                // appended. Login is checked again here, at response time.
                val tools = it?.toMutableList()
                if (UserInfoUtils.isLogin()&&tools!=null)
                    // Appends an entry whose only set field is the translated label, with every
                    // other field null. A server list of 4 tools therefore yields 5 items, with
                    // this one last.
                    tools.add(CommonToolItem(null,null,null,null,null,null, "更多".translate(),null,null,null,null,null,null,null,null,null,null,null,null,null,))
                // A null response becomes an empty list, so observers always receive a non-null
                // list.
                commonTools.value = tools?:ArrayList()
            }
        )
    }

    /**
     * 校验应用授权信息
     */
    fun checkTools(portalSystemFlag: String, functionCode: String, onSuccess: (Boolean) -> Unit) {
        val map =
            hashMapOf("portalSystemFlag" to portalSystemFlag, "functionCode" to functionCode)
        // Success and failure are both routed to the same onSuccess function, each through its own
        // wrapper.
        requestNoCheck(
            { apiService.checkItemTool(map) },
            CheckToolsSuccessCallback(onSuccess),
            CheckToolsFailureCallback(onSuccess),
            isShowErrorToast = true,
            isShowDialog = true
        )
    }

    fun onCourseList()=  coursesData

    /**
     * 获取课程列表
     */
    fun getCoursesList() {
        // Fetches only the first page, capped at 50 courses.
        val map = hashMapOf<String, String>(
            "currentPage" to "1",
            "pageSize" to "50"
        )
        request({
            var resp: ResultImpl<CourseBean>? = null
            if (UserInfoUtils.getUserInfo() != null)
                apiService.homeCourse(map)?.let { resp = it }
            resp ?: kotlin.run {
                apiService.homeCourseWithNologins(map)?.let { resp = it }
            }
            // Uses the same fallback as getAboutUsInfo: the logged-in endpoint is tried when user
            // info exists, and the no-login one otherwise or on a null response. If both are null,
            // the !! throws.
            resp!!
        }, coursesData)
    }


    /**
     * 获取消息新消息数
     */
    fun getNewCount() {
        // Without user info nothing is requested, so msgCount keeps whatever value it held before.
        // The query asks for messages with readStatus "0" on client 2.
        if (UserInfoUtils.getUserInfo() != null) {
            val countMap = HashMap<String, Any>()
            countMap["readStatus"] = "0"
            countMap["client"] = 2
            request({ apiService.newCount(countMap) }, msgCount,)
        }
    }

    /**
     * 获取新消息
     */
    fun getNewMessage() {
        // Uses the same page-1, three-item query as checkMsgState, but the result goes to
        // workMessage through requestNoCheck.
        val map = HashMap<String, Any>()
        map["currentPage"] = 1
        map["pageSize"] = "3"
        val ex = HashMap<String, Any>()
        ex["client"] = 2
        map["queryParam"] = ex
        requestNoCheck(
            {
                if (UserInfoUtils.isLogin())
                    return@requestNoCheck apiService.messageList(map)
                else
                    apiService.messageListNotLogin(map)
            },
            workMessage,
        )
    }

    /**
     * 应用列表
     */
    fun getAllService() {
        // Asks for page 1 with 20 items. Here the queryParam values are strings, client "1" and
        // joinZdyApp "1", unlike the Int client used by the message calls.
        val map = HashMap<String, Any>()
        map["currentPage"] = "1"
        map["pageSize"] = "20"
        val map2 = HashMap<String, Any>()
        map2["client"] = "1"
        map2["joinZdyApp"] = "1"
        map["queryParam"] = map2

        requestReturnAll(
            {
                var resp: ResultWithAdditional<List<WorkServiceItem>?, List<String>?>? = null
                if (UserInfoUtils.getUserInfo() != null)
                    apiService.getAllService(map)?.let { resp = it }
                resp ?: kotlin.run {
                    apiService.getAllServiceWithNologins(map)?.let { resp = it}
                }
                resp!!
            },
            {
                // When the response is not successful, nothing is posted and serviceData keeps its
                // previous map.
                if (it?.isSuccess()!!) {
                    val allHistoryResult =
                        it.result?.filter { item -> (it.additional ?: emptyList()).contains(item.sysFlag) } ?: emptyList()
                    val allService =
                        it.result?.filter { item -> item.auth == true } ?: ArrayList()
                    val hashMap = HashMap<String, List<WorkServiceItem>>()
                    // The stored bi_url is that item's targetUrl, or an empty string when it is
                    // absent. Every successful load overwrites the earlier value.
                    val item = allHistoryResult.find { item -> item.sysFlag == "BI_ZHI_SHU" }
                    item?.let { re ->
                        SpUtils.putValue("bi_url", re.targetUrl ?: "")
                    } ?: kotlin.run {
                        SpUtils.putValue("bi_url", "")
                    }

                    // The map holds only the allService key, which maps to the full, unfiltered
                    // result list, or an empty list when the result is null.
                    hashMap["allService"] = it.result ?: ArrayList()
                    serviceData.value = hashMap
                }
            }
        )
    }

    /**
     * 校验应用授权
     */
    fun checkMyService(id: String, onSuccess: (AppInfoBean) -> Unit) {
        val map =
            hashMapOf("id" to id)
        // Login state is captured here, before the request runs, and passed on together with this
        // view model and the map.
        val hasUserInfo = UserInfoUtils.getUserInfo() != null
        request(
            { checkMyService(hasUserInfo, this, map) },
            onSuccess,
            isShowErrorToast = true,
            isShowDialog = true
        )
    }

    /**
     * 关于我们模块授权校验
     */
    fun checkAbout(onSuccess: (Boolean) -> Unit) {
        val map = HashMap<String, String>()
        requestNoCheck(
            {
                // With user info, the logged-in check is tried first. A null response falls
                // through to the no-login endpoint.
                if (UserInfoUtils.getUserInfo() != null) {
                    apiService.checkAboutUs(map)?.let { return@requestNoCheck it }
                }
                return@requestNoCheck apiService.checkAboutUsWithNologins(map)
            },
            { onSuccess(true) }
        )
    }

    /**
     * 消息状态已读
     */
    fun updateMsgStatus(id: String, success: () -> Unit) {
        // Without a login the call returns at once: no request is made and success is not called.
        if (!UserInfoUtils.isLogin())
            return
        val map = HashMap<String, Any>()
        map["messageId"] = id
        map["readStatus"] = "1"
        map["client"] = 2
        request(
            { apiService.updateMsgStatus(map) },
            { success() }
        )
    }

    /**
     * 年度报告
     */
    fun getAnnualReport(callback: ((String) -> Unit)? = null) {
        requestReturnAll(
            {
                aiApiService.getAnnualReport()
            },
            {
                // The result is posted even when it is null, but the callback runs only for a
                // non-null URL. Failures post null and show no error toast.
                annualReportResult.postValue(it?.result)
                it?.result?.let { url -> callback?.invoke(url) }
            },
            { annualReportResult.postValue(null) }, isShowErrorToast = false
        )
    }

    /**
     * 获取 AI 聊天综合服务
     */
    fun getWorkBenchItem(workFlowId: String?, tenantId: String,result: ((List<WorkBench>?) -> Unit)) {
        // A null, empty or "0" workflow id answers null right away, without a network call.
        if (workFlowId.isNullOrEmpty() || workFlowId == "0") {
            result(null)
            return
        }
        val map = HashMap<String, String>()
        map["workFlowId"] = workFlowId
        map["tenantId"] = tenantId
        // Both failure and a success without a result reach the caller as null.
        requestReturnAll(
            { aiApiService.getWorkBench(map) },
            { result(it?.result) },
            { result(null) }
        )
    }

    fun getWorkBench(workFlowId: String,tenantId: String) {

        val map = HashMap<String, String>()
        map["workFlowId"] = workFlowId
        map["tenantId"] = tenantId
        requestReturnAll(
            { aiApiService.getWorkBench(map) },
            {
                // Observers always receive a list: the result when the response succeeds and is
                // non-null, and an empty list otherwise or on failure.
                if (it?.isSuccess()!! && it.result != null) {
                    workBenchResult.postValue(it.result as MutableList<WorkBench>)
                }else {
                    workBenchResult.postValue(ArrayList())
                }
            },
            {
                workBenchResult.postValue(ArrayList())
            },
            isShowErrorToast = false
        )
    }

    /**
     * 获取 AI 角色列表
     */
    fun getAiAgentList(result: (List<AiAgentBean>) -> Unit) {
        val map = HashMap<String, String>()
        // The tenantId is added only when user info exists. The same snapshot later picks the
        // logged-in or no-login endpoint.
        val userInfo: LoginUserData? = UserInfoUtils.getUserInfo()
        userInfo?.let {
            map["tenantId"] = it.tenantId
        }
        requestReturnAll(
            {
                if (userInfo != null) aiApiService.listAgentByUserId(map)
                else aiApiService.listAgentByUserIdWithNologins(map)
            },
            { result(it?.result ?: ArrayList()) }
        )
    }


    /**
     * 获取 AI 角色列表：多租户版专用
     */
    fun getAiAgentList4MAT(result: (List<AiAgentBean>) -> Unit) {
        val map = HashMap<String, String>()
        // Uses the same tenantId rule as getAiAgentList but calls a single endpoint whatever the
        // login state.
        UserInfoUtils.getUserInfo()?.let {
            map["tenantId"] = it.tenantId
        }
        requestReturnAll(
            { aiApiService.listAgentByUserId4MAT(map) },
            { result(it?.result ?: ArrayList()) }
        )
    }

    /**
     * 返回文件系统路径
     */
    fun onPreviewEncryptResult()= mPreviewEncryptResult

    fun previewEncrypt(fileUrl: String) {
        val map = HashMap<String, String>()
        // The file URL goes under key f, together with tp "1".
        map["f"] = fileUrl
        map["tp"] = "1"
        requestReturnAll(
            {
                apiService.previewEncrypt(map)
            },
            {
                // Only a successful, non-null result is posted; otherwise mPreviewEncryptResult
                // keeps its previous value.
                if (it?.isSuccess()!! && it.result != null) {
                    mPreviewEncryptResult.postValue(it.result)
                }
            }
        )
    }

    /**
     * 查询当年年报是否存在
     */
    fun onHasYearReportResult()=hasYearReportResult

    fun hasYearReport(brandId: String, callback: ((YearReport) -> Unit)? = null) {
        requestReturnAll(
            {
                // The full URL is Config.ANNUAL_REPORT_CHECK_URL plus this path, with brandId
                // inserted as given into the query string.
                val urlType = "hrob/nologins/hrob/hasYearReport?brandId=$brandId"
                apiService.hasYearReport(Config.ANNUAL_REPORT_CHECK_URL + urlType)
            },
            {
                // Posts the result, null included, and calls back only for a non-null report.
                // Failure posts null.
                hasYearReportResult.postValue(it?.result)
                it?.result?.let { report -> callback?.invoke(report) }
            },{ hasYearReportResult.postValue(null) }
        )

    }

    fun getBiAuthority(onSuccess: (String) -> Unit) {
        requestNoCheck(
            {
                // Sends an empty map. Success passes the returned targetUrl, or an empty string
                // when it is missing, and failure also passes an empty string.
                apiService.getBiAuthority(HashMap<String, Any>())
            },
            { onSuccess(it?.result?.targetUrl ?: "") },
            { onSuccess("") }
        )
    }

    /**
     * @description:获取订阅列表
     * @return MutableLiveData<ResultState<List<BoardItemBean>>>
     */
    fun getSubsribeListData(): MutableLiveData<ResultState<List<BoardItemBean>>> {
        // A new LiveData is created on every call and returned, so separate calls never share
        // results. It is set only from the success handler.
        val  mSubsribeListData by lazy { MutableLiveData<ResultState<List<BoardItemBean>>>() }
        request (
            { apiService.getSubsribeList() },
            { mSubsribeListData.value = ResultState.onAppSuccess(it) },
            isShowErrorToast = false
        )
        return mSubsribeListData
    }

    /**
     * @description:获取维海自己的BI的分类数据
     */
    fun getBITypeData(type:Int): MutableLiveData<ResultState<List<BoardItemBean>>> {
        // Like getSubsribeListData, each call gets its own LiveData, filled only on success with
        // no error toast.
        val  mBITypeData by lazy { MutableLiveData<ResultState<List<BoardItemBean>>>() }
        request (
            { apiService.getTypeConfig(type) },
            { mBITypeData.value = ResultState.onAppSuccess(it) },
            isShowErrorToast = false
        )
        return mBITypeData
    }

    /**
     * @description: 获取维海自己的BI数据
     */
    fun getBIData(params:HashMap<String,Any>): MutableLiveData<ResultState<ChartBean>> {
        // Each call again gets a fresh LiveData, which is handed directly to request to fill.
        val mBIData by lazy { MutableLiveData<ResultState<ChartBean>>() }
        request (
            { apiService.getAIBIData(params) },
            mBIData,false
        )
        return mBIData
    }

    /**
     * These accessors expose the mutable LiveData fields that getCommonTools, getNewCount,
     * getNewMessage and getAllService fill.
     */
    fun getCommonLiveData() = commonTools
    fun getMsgCountLiveData() = msgCount
    fun getMsgLiveData() = workMessage
    fun getAllServiceData() = serviceData

    /**
     * 获取线上一级课程列表
     */
    private val courseDataListResult by lazy { MutableLiveData<ResultState<MutableList<OnlineCourseItem>>>() }

    fun onCourseListResult()= courseDataListResult

    fun onWorkBenchResult()=workBenchResult
    fun onAnnualReportResult()=annualReportResult
    fun getCourseDataList(pageNo: Int = 1) {
        // Pages are 10 items, pageNo defaults to 1, and queryParam is sent empty.
        val param = hashMapOf<String, Any>("currentPage" to pageNo, "pageSize" to 10, "queryParam" to HashMap<String, Any>())
        request({
            if (UserInfoUtils.isLogin()) apiService.getOnlineCourseList(param)
            else apiService.getOnlineCourseListNotLogin(param)
        }, courseDataListResult, true)
    }
    /**
     * 获取线上二级课程列表
     */
    private val serviceDataListResult by lazy { MutableLiveData<ResultState<List<LocalServiceItem>>>() }

    fun onServiceDataListResult()=serviceDataListResult

    fun getServiceDataList(pageNo: Int = 1) {
        // Uses the same paging as getCourseDataList, with login state choosing the endpoint.
        val param = hashMapOf<String, Any>("currentPage" to pageNo, "pageSize" to 10, "queryParam" to HashMap<String, Any>())
        request({
            if (UserInfoUtils.isLogin()) apiService.getLandService(param)
            else apiService.getLandServiceNotLogin(param)
        }, serviceDataListResult, true)
    }
    /**
     * 获取线下课堂
     */
    private val offlineListResult by lazy { MutableLiveData<ResultState<MutableList<OnlineCourseItem>>>() }
    fun onOfflineListResult()= offlineListResult

    fun getOfflineCourseList(pageNo: Int = 1) {
        // Sends fixed filter values in queryParam along with 10-item pages.
        val param = hashMapOf<String, Any>(
            "currentPage" to pageNo,
            "pageSize" to 10,
            "queryParam" to hashMapOf("channel" to "3", "courseStatus" to "2", "courseType" to "2")
        )
        request({
            if (UserInfoUtils.isLogin()) apiService.getOfflineCourseList(param)
            else apiService.getOfflineCourseListNotLogin(param)
        }, offlineListResult, true)
    }


    private val mReportList by lazy { MutableLiveData<ResultState<HashMap<String, ReportListBean>>>() }
    fun getMyReport(){
        val param = HashMap<String, Any>()
        // The only parameter is dataset true. The result fills mReportList, which
        // getReportListData exposes.
        param["dataset"] = true
        request({ apiService.getNewReport(param) }, mReportList, false)
    }
    fun getReportListData()=mReportList
}
