package com.galmero.weihai.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.bean.MsgDetailBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

/**
 * 某个业务系统的通知列表：分页、未读数、已读、撤回检查、推送开关
 */
class NotifyListViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    /** One page of the portal's messages; the screen decides from its page number to replace or append. */
    val msgLiveData: MutableLiveData<ResultState<List<MessageItem>>> by lazy { MutableLiveData() }

    /** Push switch of each portal, keyed by portal code (0 on, 1 off). */
    val notifyStatusLiveData: MutableLiveData<ResultState<HashMap<String, Int>>> by lazy { MutableLiveData() }

    /** Result of marking one message read. */
    val msgStatusData: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData() }

    private val updateNotifyStatus: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData() }

    fun updateNotifyStatusData() = updateNotifyStatus

    fun getMsgList(page: Int, portalSystemCode: String) {
        val map = HashMap<String, Any>()
        map["currentPage"] = page
        map["pageSize"] = 10
        map["queryParam"] = hashMapOf<String, Any>("client" to 2, "portalSystemCode" to portalSystemCode)
        request(
            {
                if (UserInfoUtils.isLogin()) apiService.messageList(map)
                else apiService.messageListNotLogin(map)
            },
            msgLiveData
        )
    }

    /**
     * 未读数. Logged out nothing is asked and callback is not called.
     */
    fun getCount(portalSystemCode: String, callback: (Int) -> Unit) {
        if (!UserInfoUtils.isLogin()) return
        val map = HashMap<String, Any>()
        map["readStatus"] = "0"
        map["client"] = 2
        map["portalSystemCode"] = portalSystemCode
        request({ apiService.newCount(map) }, { count: Int? -> callback(count ?: 0) })
    }

    /**
     * 撤回检查: callback(true) when the message was revoked ("Y"). An unknown id calls nothing.
     */
    fun checkMsgState(id: String, callback: (Boolean) -> Unit) {
        val map = HashMap<String, Any>()
        map["currentPage"] = 1
        map["pageSize"] = 1
        map["queryParam"] = hashMapOf<String, Any>("client" to 2, "id" to id)
        request(
            {
                if (UserInfoUtils.isLogin()) apiService.messageList(map)
                else apiService.messageListNotLogin(map)
            },
            { list: List<MessageItem>? -> list?.firstOrNull()?.let { callback(it.isRevoke == "Y") } }
        )
    }

    /** 单条已读. Logged out there is no read state to change. */
    fun updateMsgStatus(messageId: String) {
        if (!UserInfoUtils.isLogin()) return
        val map = HashMap<String, Any>()
        map["messageId"] = messageId
        map["readStatus"] = "1"
        map["client"] = 2
        request({ apiService.updateMsgStatus(map) }, msgStatusData)
    }

    /** 全部已读: every message of the portal; success runs the callback. */
    fun clearAllMsgStatus(portalSystemCode: String, success: () -> Unit) {
        if (!UserInfoUtils.isLogin()) return
        val map = HashMap<String, Any>()
        map["portalSystemCode"] = portalSystemCode
        map["readStatus"] = "1"
        map["client"] = 2
        request({ apiService.updateMsgStatus(map) }, { success() }, isShowDialog = true)
    }

    /** 消息详情; callback gets null when the detail is empty. */
    fun getMessageDetail(id: String, callback: (MsgDetailBean?) -> Unit) {
        val map = HashMap<String, Any>()
        map["id"] = id
        request(
            {
                if (UserInfoUtils.isLogin()) apiService.getMsgDetail(map)
                else apiService.getMsgDetailNotLogin(map)
            },
            { detail: MsgDetailBean? -> callback(detail) },
            isShowDialog = true
        )
    }

    fun getNotifyStatus(portalSystemCode: String) {
        val map = HashMap<String, String>()
        map["registrationId"] = SpUtils.getJiPushId()
        map["portalSystemCode"] = portalSystemCode
        request({ apiService.getNotifyStatus(map) }, notifyStatusLiveData, isShowDialog = true)
    }

    /** status 0 turns the portal's push on, 1 off. */
    fun updateNotifyStatus(status: Int, portalSystemCode: String) {
        val map = HashMap<String, Any>()
        map["registrationId"] = SpUtils.getJiPushId()
        map["portalSystemCode"] = portalSystemCode
        map["status"] = status
        request({ apiService.updateNotifyStatus(map) }, updateNotifyStatus, isShowDialog = true)
    }
}
