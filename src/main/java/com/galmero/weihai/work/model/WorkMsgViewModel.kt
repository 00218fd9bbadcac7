package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.MessageItem
import com.galmero.weihai.bean.MsgDetailBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

/**
 * Backs the workbench message list: pages of messages, the unread count, read marks and the
 * detail of a message. Logged-out users read through the no-login endpoints and mark nothing.
 */
class WorkMsgViewModel : BaseViewModel() {
    private val apiService by lazy { getService(RequestService::class.java) }
    private val msgList by lazy { MutableLiveData<ResultState<List<MessageItem>>>() }
    private val msgDetail by lazy { MutableLiveData<ResultState<MsgDetailBean>>() }
    private val updateMsgStatus by lazy { MutableLiveData<ResultState<Any>>() }

    /**
     * 消息列表，每页10条
     */
    fun getMsgList(page: Int) {
        val map = hashMapOf<String, Any>(
            "currentPage" to page,
            "pageSize" to PAGE_SIZE,
            "queryParam" to hashMapOf<String, Any>("client" to 2)
        )
        request({
            if (UserInfoUtils.isLogin()) apiService.messageList(map)
            else apiService.messageListNotLogin(map)
        }, msgList)
    }

    /**
     * 消息是否已撤回：callback gets true when the message with this id is revoked.
     */
    fun checkMsgState(id: String, callback: (Boolean) -> Unit) {
        val map = hashMapOf<String, Any>(
            "currentPage" to 1,
            "pageSize" to 1,
            "queryParam" to hashMapOf<String, Any>("client" to 2, "id" to id)
        )
        request({
            if (UserInfoUtils.isLogin()) apiService.messageList(map)
            else apiService.messageListNotLogin(map)
        }, CheckMsgStateCallback(callback))
    }

    /**
     * 标记单条消息已读；未登录时不发请求
     */
    fun updateMsgStatus(messageId: String) {
        if (!UserInfoUtils.isLogin()) return
        val map = hashMapOf<String, Any>("messageId" to messageId, "readStatus" to "1", "client" to 2)
        request({ apiService.updateMsgStatus(map) }, updateMsgStatus)
    }

    /**
     * 全部标记已读: the read mark is sent without a messageId, for every message of the portal
     * (all portals when portalSystemCode is empty). success runs once the server accepts it.
     */
    fun clearAllMsgStatus(portalSystemCode: String, success: () -> Unit) {
        if (!UserInfoUtils.isLogin()) return
        val map = hashMapOf<String, Any>("readStatus" to "1", "client" to 2)
        if (portalSystemCode.isNotEmpty()) map["portalSystemCode"] = portalSystemCode
        request({ apiService.updateMsgStatus(map) }, { success() }, isShowDialog = true)
    }

    /**
     * 未读消息数；未登录时为0
     */
    fun getCount(portalSystemCode: String, callback: (Int) -> Unit) {
        if (!UserInfoUtils.isLogin()) {
            callback(0)
            return
        }
        val map = hashMapOf<String, Any>("readStatus" to "0", "client" to 2)
        if (portalSystemCode.isNotEmpty()) map["portalSystemCode"] = portalSystemCode
        request({ apiService.newCount(map) }, { callback(it) })
    }

    /**
     * 消息详情
     */
    fun getMsgDetail(id: String) {
        val map = hashMapOf<String, Any>("id" to id)
        request({
            if (UserInfoUtils.isLogin()) apiService.getMsgDetail(map)
            else apiService.getMsgDetailNotLogin(map)
        }, msgDetail, true)
    }

    fun getMsgLiveData() = msgList
    fun getMsgDetailData() = msgDetail
    fun updateMsgStatusLiveData() = updateMsgStatus

    companion object {
        private const val PAGE_SIZE = 10
    }
}
