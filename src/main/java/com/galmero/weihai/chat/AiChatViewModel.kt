/*
 * Wraps the AI chat backend for the chat screens. Each public method builds a parameter map, hands
 * a Retrofit call to a BaseViewModel helper (requestReturnAll, request or requestNoCheck), and
 * publishes the outcome either to a private MutableLiveData, exposed through a read-only-named
 * getter, or to a caller-supplied callback. Calls to the AI service go through the Retrofit
 * instance from getService, while workbench and file-preview calls use the general RequestService.
 * Shared state is limited to the recommendation and chat-history page counters and the document
 * full-screen flag. getChatHistoryList advances the history counters, and isHaveMoreHistoryChat
 * reads them.
 */
package com.galmero.weihai.chat

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.chat.message.model.AiInstruct
import com.galmero.weihai.chat.message.model.AiMessageData
import com.galmero.weihai.chat.message.model.AiQuickCmd
import com.galmero.weihai.chat.message.model.AskMatchBean
import com.galmero.weihai.chat.message.model.ExposeAskMatchBean
import com.galmero.weihai.chat.message.model.KeyPairResult
import com.galmero.weihai.chat.message.model.RecommendData
import com.galmero.weihai.chat.message.model.StorageServiceResult
import com.galmero.weihai.chat.sse.AiRobotRequest
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class AiChatViewModel : BaseViewModel() {
    /**
     * Page sent with each recommendation request; it advances only after a successful response and
     * is never reset in this class.
     */
    private var recommendPageNumber = 1

    //消息历史记录
    var chatHistoryPageNumber = 1
        /**
         * Next history page to request: getChatHistoryList resets it to 1 on refresh and
         * increments it after a successful page when isAddPageNumber is true.
         */
        internal set
    /**
     * This class only reads this value, in isHaveMoreHistoryChat; its setter is open to the
     * module.
     */
    var chatHistoryPageCount = 1
        internal set

    //Api
    internal val aiApiService: AiChatApi by lazy { getService(AiChatApi::class.java) }
    /**
     * Built from the general Retrofit instance rather than the AI one, and used only for the
     * second-floor workbench config and file preview.
     */
    private val apiService: RequestService by lazy { requestService() }

    /**
     * Records the mode requested by the latest previewEncrypt call, so a caller can read it when
     * the preview callback fires.
     */
    var showDocIsFullScreen: Boolean = true
        private set

    /**
     * Overridden so that aiApiService, created through this method, is bound to the AI Retrofit
     * instance and its base URL.
     */
    override fun <T> getService(service: Class<T>): T {
        return RetrofitUtils.getAiInstance().create(service)
    }

    private fun <T> aiApiServiceWithoutUrl(service: Class<T>): T {
        return RetrofitUtils.getAiInstanceWithoutBaseUrl().create(service)
    }

    private fun requestService(): RequestService {
        return RetrofitUtils.getInstance().create(RequestService::class.java)
    }

    //推荐数据实时列表
    private val mRecommendList: MutableLiveData<List<RecommendData>> by lazy { MutableLiveData<List<RecommendData>>() }

    //消息历史记录
    internal val mChatHistoryList: MutableLiveData<List<AiMessageData>> by lazy { MutableLiveData<List<AiMessageData>>() }
    private val mChatMessageHistoryList: MutableLiveData<List<AiMessageData>> by lazy { MutableLiveData<List<AiMessageData>>() }

    // 语音转文字
    private val mAudioTranscribeRsult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    //对象库密钥
    private val mKeyPairResult: MutableLiveData<KeyPairResult> by lazy { MutableLiveData<KeyPairResult>() }

    //存储服务
    private val mStorageServiceRsult: MutableLiveData<StorageServiceResult> by lazy {
        MutableLiveData<StorageServiceResult>()
    }

    //点赞，点踩，
    private val mFeedbackResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    //停止回答
    private val mStopChatResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    //智能体列表
    private val mAiAgentList: MutableLiveData<ResultState<ResultImpl<List<AiAgentBean>>>> by lazy {
        MutableLiveData<ResultState<ResultImpl<List<AiAgentBean>>>>()
    }

    //是否开通租户
    private val mOpenTenant: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }


    //文件预览
    private val mPreviewEncryptResult: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    //智能体推荐指令
    private val mRecommendInstruct: MutableLiveData<List<AiInstruct>> by lazy { MutableLiveData<List<AiInstruct>>() }

    //智能体我的指令
    private val mMyInstruct: MutableLiveData<List<AiInstruct>> by lazy { MutableLiveData<List<AiInstruct>>() }

    //智能体系统级工作台菜单
    private val mSystemMenu: MutableLiveData<List<AiQuickCmd>> by lazy { MutableLiveData<List<AiQuickCmd>>() }

    //新增用户指令
    private val mCreateUserCmdResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //删除指令
    private val mDeleteUserCmdResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //更新指令
    private val mUpdateUserCmdResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //清除对话记录
    private val mCleanHistoryResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //智能体基础信息
    private val mBaseInfo: MutableLiveData<AiAgentBean?> by lazy { MutableLiveData<AiAgentBean?>() }

    //二楼配置
    private val secondFloorConfig: MutableLiveData<ResultState<WorkBeanResultBean>> by lazy {
        MutableLiveData<ResultState<WorkBeanResultBean>>()
    }

    /**
     * 推荐指令
     */
    fun getChatRecommendList(agentId: String) {
        // Query keys are strings; tenantId is left out entirely when no user info is stored.
        val map = hashMapOf<String, String>()
        val userInfo = UserInfoUtils.getUserInfo()
        userInfo?.run { map["tenantId"] = tenantId }
        map["agentId"] = agentId
        map["pageNumber"] = recommendPageNumber.toString()
        requestReturnAll(
            block = { aiApiService.chatRecommend(map) },
            success = {
                if (it.isSuccess()) {
                    // The page advances only here, so a failed request retries the same page next
                    // time. A successful response whose result is null advances the page but posts
                    // nothing.
                    recommendPageNumber++
                    it.result?.run { mRecommendList.postValue(this) }
                }
            },
            error = { mRecommendList.postValue(arrayListOf()) },
            isShowDialog = false
        )
    }

    /**
     * 曝光数据上报
     * @param exposeData List<ExposeAskMatchBean> 曝光数据
     */
    fun dataTracking(exposeData: List<ExposeAskMatchBean>) {
        // Fire-and-forget exposure report: success is only logged, and no LiveData or callback is
        // updated.
        requestReturnAll(
            block = { aiApiService.dataTracking(exposeData) },
            success = { if (it.isSuccess() && it.result != null) Log.i(TAG, "曝光成功") }
        )
    }

    /**
     * 推荐指令
     */
    fun getAgentCmdList(id: Long, tenantId: Long) {
        // Publishes the agent's recommended commands. An unsuccessful response or a null result
        // leaves mRecommendInstruct untouched.
        val map = hashMapOf<String, Long>()
        map["id"] = id
        map["tenantId"] = tenantId
        requestReturnAll(
            block = { aiApiService.getAgentCmdList(map) },
            success = {
                if (it.isSuccess() && it.result != null) {
                    mRecommendInstruct.postValue(it.result!!)
                }
            }
        )
    }

    /**
     * 我的指令
     */
    fun getUserCmdList(tenantId: Long) {
        // Same pattern as getAgentCmdList, but it queries only by tenant and feeds mMyInstruct.
        val map = hashMapOf<String, Long>()
        map["tenantId"] = tenantId
        requestReturnAll(
            block = { aiApiService.getUserCmdList(map) },
            success = {
                if (it.isSuccess() && it.result != null) {
                    mMyInstruct.postValue(it.result!!)
                }
            }
        )
    }

    /**
     * 系统级工作台菜单
     */
    fun getAuthSystemMenuByAgentId(agentId: Long, tenantId: Long) {
        val map = hashMapOf<String, Long>()
        map["id"] = agentId //智能体ID
        map["point"] = 2 //智能体内部使用传2，自用传1.
        map["tenantId"] = tenantId
        requestReturnAll(
            block = { aiApiService.getAuthSystemMenuByAgentId(map) },
            success = {
                if (it.isSuccess() && it.result != null) {
                    mSystemMenu.postValue(it.result!!)
                }
            }
        )
    }

    /**
     * 新增用户指令
     */
    fun createUserCmd(name: String, id: Long, commandText: String, tenantId: Long) {
        // Posts true on a successful response and false otherwise. No error lambda is passed, so
        // this method posts nothing when the request fails without a response.
        val map = hashMapOf<String, Any>()
        map["commandText"] = commandText
        map["id"] = id
        map["name"] = name
        map["tenantId"] = tenantId
        requestReturnAll(
            block = { aiApiService.createUserCmd(map) },
            success = {
                if (it.isSuccess()) {
                    // isSuccess() is already true in this branch, so this posts true.
                    mCreateUserCmdResult.postValue(it.isSuccess())
                } else {
                    mCreateUserCmdResult.postValue(false)
                }
            }
        )
    }

    /**
     * 修改用户指令
     */
    fun updateUserCmd(name: String, id: Long, commandText: String, tenantId: Long) {
        // Same payload shape and result handling as createUserCmd, reported through
        // mUpdateUserCmdResult.
        val map = hashMapOf<String, Any>()
        map["commandText"] = commandText
        map["id"] = id
        map["name"] = name
        map["tenantId"] = tenantId
        requestReturnAll(
            block = { aiApiService.updateUserCmd(map) },
            success = {
                if (it.isSuccess()) {
                    mUpdateUserCmdResult.postValue(it.isSuccess())
                } else {
                    mUpdateUserCmdResult.postValue(false)
                }
            }
        )
    }

    /**
     * 删除用户指令
     */
    fun deleteUserCmd(id: Long, tenantId: Long) {
        // Deletion needs only id and tenantId; the result handling matches createUserCmd.
        val map = hashMapOf<String, Long>()
        map["id"] = id
        map["tenantId"] = tenantId
        requestReturnAll(
            block = { aiApiService.deleteUserCmd(map) },
            success = {
                if (it.isSuccess()) {
                    mDeleteUserCmdResult.postValue(it.isSuccess())
                } else {
                    mDeleteUserCmdResult.postValue(false)
                }
            }
        )
    }

    /**
     * Every path posts to mBaseInfo: the result on success, and null for an unsuccessful response,
     * a null result or an error. An observer therefore always receives an answer it can check for
     * null.
     */
    fun getBaseInfo(id: String, tenantId: String) {
        val map = hashMapOf<String, String>()
        map["id"] = id
        map["tenantId"] = tenantId
        requestReturnAll(
            block = { aiApiService.getBaseInfo(map) },
            success = {
                if (it.isSuccess()) {
                    val result = it.result
                    if (result != null) {
                        mBaseInfo.postValue(result)
                    } else {
                        mBaseInfo.postValue(null)
                    }
                } else {
                    mBaseInfo.postValue(null)
                }
            },
            error = {
                mBaseInfo.postValue(null)
            }
        )
    }

    /**
     * Exposes the ResultState LiveData that request fills in for getSecondFloorConfig.
     */
    fun onSecondFloorConfig(): MutableLiveData<ResultState<WorkBeanResultBean>> = secondFloorConfig

    /**
     * 获取二楼配置，登录与未登录走不同接口
     */
    fun getSecondFloorConfig() {
        // Fixed authCode and cardName values select the card. The same map is sent to both
        // endpoints.
        val params = hashMapOf("authCode" to "app_1594", "cardName" to "SECOND_FLOOR_PAGE")
        request(
            block = {
                if (UserInfoUtils.isLogin()) {
                    apiService.getWorkbenchData(params)
                } else {
                    apiService.getWorkbenchDataNotLogin(params)
                }
            },
            resultState = secondFloorConfig
        )
    }

    /**
     * 发送文本消息
     * agentId:传空时为免费+智能体
     */
    fun sendTextMessage(
        askText: String,
        agentId: String?,
        isRetry: Int,
        requestId: String = "",
        icAgentId: String = "",
    ): String {
        // Delegates to the AiRobotRequest singleton and returns whatever sendRequest returns.
        // agentId must be non-null and a user with a tenantId must be stored; otherwise the !!
        // operators throw NullPointerException. An empty agentId passes through unchanged.
        return AiRobotRequest.get().sendRequest(
            askText, agentId!!,
            UserInfoUtils.getUserInfo()?.tenantId!!, isRetry, requestId, icAgentId
        )
    }

    /**
     * 发送语音消息
     */
    fun sendVoiceMessage() {
    }

    /**
     * 获取聊天记录
     * @param agentId String
     * @param refresh Boolean
     * @param chatId String
     * @param isAddPageNumber Boolean
     * @param endDate String
     */
    fun getChatHistoryList(
        agentId: String,
        refresh: Boolean = false,
        chatId: String = "",
        isAddPageNumber: Boolean = true,
        endDate: String = ""
    ) {
        // The reset happens before the page is copied into params, so a refresh always requests
        // page 1.
        if (refresh) chatHistoryPageNumber = 1
        // params carries paging and tenant; map is nested under queryParam and carries the
        // filters.
        val params = HashMap<String, Any>()
        val map = hashMapOf<String, Any>()
        UserInfoUtils.getUserInfo()?.run {
            params["tenantId"] = tenantId
            map["tenantId"] = tenantId
        }
        params["currentPage"] = chatHistoryPageNumber
        // Fixed page size of 10 records per request.
        params["pageSize"] = 10
        map["endDate"] = endDate
        map["agentId"] = agentId
        map["isSelf"] = 1
        // When a chatId is given, that chat is sent in excludeIds so it is left out of the page.
        if (chatId.isNotEmpty()) map["excludeIds"] = mutableListOf(chatId)
        params["queryParam"] = map
        requestReturnAll(
            block = { aiApiService.chatHistoryList(params) },
            success = {
                if (it.isSuccess()) {
                    // With isAddPageNumber false the counter stays put, so the same page can be
                    // fetched again. Otherwise a successful page 1 moves the counter to 2.
                    if (isAddPageNumber) chatHistoryPageNumber++
                    it.result?.run { mChatHistoryList.postValue(this) }
                }
            },
            isShowDialog = false
        )
    }

    /**
     * 获取对话记录
     * @param chatId String
     */
    fun getChatMessageHistoryList(agentId: String, chatId: String) {
        // Uses the same chatHistoryList endpoint but always asks for page 1 and filters to the
        // single chatId through ids. It publishes to a separate LiveData, so it never mixes with
        // the paged history or touches the page counters.
        val params = hashMapOf<String, Any>()
        val map = hashMapOf<String, Any>()

        UserInfoUtils.getUserInfo()?.run {
            params["tenantId"] = tenantId
            map["tenantId"] = tenantId  // 添加到 queryParam 中
        }

        params["currentPage"] = 1
        params["pageSize"] = 10
        map["agentId"] = agentId
        map["isSelf"] = 1  // 是否是自己的数据
        map["ids"] = mutableListOf(chatId)
        params["queryParam"] = map


        requestReturnAll(
            block = { aiApiService.chatHistoryList(params) },
            success = {
                if (it.isSuccess() && it.result != null) {
                    mChatMessageHistoryList.postValue(it.result!!)
                }
            },
            isShowDialog = false
        )
    }


    /**
     * 音频转文字
     * @param audio 音频内容
     */
    fun audioTranscribe(audio: String) {
        // The audio is sent as a single string field; the transcribed text is posted only when the
        // response succeeds with a non-null result.
        val params = HashMap<String, Any>()
        params["audio"] = audio
        requestReturnAll(
            block = { aiApiService.audioTranscribe(params) },
            success = {
                if (it.isSuccess() && it.result != null) {
                    mAudioTranscribeRsult.postValue(it.result!!)
                }
            },
            isShowDialog = false
        )
    }

    /**
     * 存储服务
     */
    fun storageService() {
        // Posts the storage configuration only on a successful, non-null result; otherwise the
        // LiveData keeps its previous value.
        requestReturnAll(
            block = { aiApiService.storageService() },
            success = { if (it.isSuccess() && it.result != null) mStorageServiceRsult.postValue(it.result) },
            isShowDialog = false
        )

    }

    /**
     * 获取对象库密钥
     */
    fun keyPair() {
        // Same handling as storageService, for the key-pair result.
        requestReturnAll(
            block = { aiApiService.keyPair() },
            success = { if (it.isSuccess() && it.result != null) mKeyPairResult.postValue(it.result) },
            isShowDialog = false
        )
    }

    /**
     * 点赞，点踩
     * @param feedbackState Int 0 点踩；1点赞
     * @param feedbackInfo String 点踩原因：1.内容不准确；2.答非所问；3.陈旧或错误；4.意图没有理解准确
     * @param requestId String
     * @param tenantId Int
     */
    fun feedback(
        feedbackState: Int,
        feedbackInfo: String = "",
        requestId: String,
        tenantId: Int,
        position: Int,
        agentId: String? = "",
        messagePageIndex: Int,
    ) {
        // messagePageIndex is sent as regenerateNum; the position argument is not sent and is used
        // only to label the posted result.
        val map = hashMapOf<String, Any>()
        map["feedback"] = feedbackState
        map["feedbackInfo"] = feedbackInfo
        map["requestId"] = requestId
        map["tenantId"] = tenantId
        map["regenerateNum"] = messagePageIndex
        // agentId is added only when it is neither null nor empty, so the map can be sent without
        // that key.
        if (agentId.isNullOrEmpty()) {
        } else {
            map["agentId"] = agentId
        }

        requestReturnAll(
            block = { aiApiService.feedback(map) },
            success = {
                if (it.isSuccess() && it.msg != null) {
                    // Position and state come first so the observer can tell which message and
                    // vote the reply belongs to; for example, position 3, state 1 and msg "ok"
                    // give "3_1_ok". Nothing is posted when msg is null.
                    mFeedbackResult.postValue("${position}_${feedbackState}_${it.msg}")
                }
            },
            isShowDialog = false
        )
    }

    /**
     * 停止回答
     */
    fun stopChat(requestId: String, tenantId: Int, agentId: String? = "") {
        // Same optional-agentId rule as feedback.
        val map = hashMapOf<String, Any>()
        map["requestId"] = requestId
        map["tenantId"] = tenantId
        if (agentId.isNullOrEmpty()) {
        } else {
            map["agentId"] = agentId
        }
        // A successful stop posts the constant "-1" as its marker. Failures post nothing.
        requestReturnAll(
            block = { aiApiService.stopChat(map) },
            success = { if (it.isSuccess()) mStopChatResult.postValue("-1") },
            isShowDialog = false
        )
    }

    /**
     * 清空历史记录
     * @param agentIds 智能体ID集合（主端会话传空集合）
     * @param tenantId 当前租户ID
     * @param tenantIds 租户ID集合
     */
    fun cleanFormalHistoryChat(agentIds: List<Long>, tenantId: Long, tenantIds: List<Long>) {
        // All three values are sent as given; per the doc comment, agentIds may be empty for the
        // main-side session.
        val map = hashMapOf<String, Any>()
        map["agentIds"] = agentIds
        map["tenantId"] = tenantId
        map["tenantIds"] = tenantIds
        // The empty error lambda means a failed clean posts nothing, so observers only ever see
        // true.
        requestReturnAll(
            block = { aiApiService.cleanFormalHistoryChat(map) },
            success = { if (it.isSuccess()) mCleanHistoryResult.postValue(it.isSuccess()) },
            error = { },
            isShowDialog = false
        )
    }

    /**
     * 查询智能体列表
     */
    fun getAiAgentList() {
        // tenantId is added only when user info exists, but userInfo, possibly null, is still
        // passed to the fetcher.
        val userInfo = UserInfoUtils.getUserInfo()
        val params = HashMap<String, String>()
        userInfo?.let { params["tenantId"] = it.tenantId }
        // The fetcher is invoked inside the block and its result forced non-null, so a null result
        // throws there. requestNoCheck then reports the outcome through mAiAgentList as a
        // ResultState.
        requestNoCheck(
            block = { AiAgentListFetcher(userInfo, this, params)()!! },
            resultState = mAiAgentList,
            isShowDialog = false
        )
    }


    /**
     * 是否开通租户
     */
    fun isOpenTenant() {
        // The result is converted with toInt() before posting; a successful response with a null
        // result posts nothing.
        requestReturnAll(
            block = { aiApiService.isOpenTenant() },
            success = { if (it.isSuccess()) it.result?.let { mOpenTenant.postValue(it.toInt()) } }
        )
    }


    /**
     * 文件预览
     * tp 1 预览
     * f 浏览文件路径
     */
    fun previewEncrypt(fileUrl: String, fullScreen: Boolean, resultCallback: (String) -> Unit) {
        // The result is handed straight to resultCallback rather than to a LiveData, and the
        // callback runs only on success with a non-null result.
        val params = HashMap<String, String>()
        params["f"] = fileUrl
        params["tp"] = "1"
        // Set before the request starts, so the flag reflects this call even if the request fails.
        showDocIsFullScreen = fullScreen
        requestReturnAll(
            block = { apiService.previewEncrypt(params) },
            success = { if (it.isSuccess() && it.result != null) resultCallback(it.result!!) }
        )
    }

    /**
     * These getters return the same private instances, so an observer attached here sees every
     * value the methods post.
     */
    val authSystemMenuByAgentId: MutableLiveData<List<AiQuickCmd>> get() = mSystemMenu
    val aiAgentListLiveData: MutableLiveData<ResultState<ResultImpl<List<AiAgentBean>>>> get() =
        mAiAgentList

    val openTenantLiveData: MutableLiveData<Int> get() = mOpenTenant
    val recommendList: MutableLiveData<List<RecommendData>> get() = mRecommendList
    val chatHistoryList: MutableLiveData<List<AiMessageData>> get() = mChatHistoryList
    val chatMessageHistoryList: MutableLiveData<List<AiMessageData>> get() = mChatMessageHistoryList

    val feedbackResult: MutableLiveData<String> get() = mFeedbackResult
    val stopChatResult: MutableLiveData<String> get() = mStopChatResult
    val storageServiceRsult: MutableLiveData<StorageServiceResult> get() = mStorageServiceRsult
    val keyPair: MutableLiveData<KeyPairResult> get() = mKeyPairResult
    val audioTranscribeResult: MutableLiveData<String> get() = mAudioTranscribeRsult
    val previewEncryptResult: MutableLiveData<String> get() = mPreviewEncryptResult
    val recommendInstruct: MutableLiveData<List<AiInstruct>> get() = mRecommendInstruct
    val myInstruct: MutableLiveData<List<AiInstruct>> get() = mMyInstruct
    val createUserCmdRsult: MutableLiveData<Boolean> get() = mCreateUserCmdResult
    val deleteUserCmdRsult: MutableLiveData<Boolean> get() = mDeleteUserCmdResult
    val updateUserCmdRsult: MutableLiveData<Boolean> get() = mUpdateUserCmdResult
    val cleanHistoryResult: MutableLiveData<Boolean> get() = mCleanHistoryResult
    fun isHaveMoreHistoryChat(): Boolean {
        // Example: with count 3, page 3 gives true and page 4 gives false; with count 1, page 1
        // gives true and page 2 gives false.
        return chatHistoryPageCount >= chatHistoryPageNumber || (chatHistoryPageNumber == 1 && chatHistoryPageCount == 1)
    }

    /**
     * Returns mBaseInfo, which getBaseInfo always updates, with null for any failure.
     */
    fun onBaseInfo() = mBaseInfo

    /**
     * Builds a single-turn query in which requestId is empty and isRetry is 0. The same agentId
     * and tenantId !! preconditions as sendTextMessage apply.
     */
    fun getAskMatch(askText: String, agentId: String?, resultCallback: (List<AskMatchBean>) -> Unit) {
        val params = hashMapOf<String, Any>()
        params["agentId"] = agentId!!
        params["tenantId"] = UserInfoUtils.getUserInfo()?.tenantId!!
        params["requestId"] = ""
        params["isRetry"] = 0  // 是否重答 0 否 1 是
        val chatContent = hashMapOf<String, Any>().apply {
            this["chatType"] = 1  // 问答类型 问题 1 答案 2
            this["content"] = askText
        }
        // chatContents is a list holding just the current question, with chatType 1.
        val chatContents = ArrayList<HashMap<String, Any>>().apply { add(chatContent) }
        params["chatContents"] = chatContents

        requestReturnAll(
            block = { aiApiService.recommendationQuery(params) },
            success = { if (it.isSuccess()) it.result?.let { result -> resultCallback(result) } }
        )
    }
}
