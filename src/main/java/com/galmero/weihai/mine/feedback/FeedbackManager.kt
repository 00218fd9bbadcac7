/*
 * Wraps the feedback-thread endpoints (send text or image, fetch newer or older pages, sync unread
 * state, fetch a summary, upload an image) as callback-style calls that go through the inherited
 * request helper. Every request tags itself with operateSource "2", and each fetch skips the
 * request entirely when the thread id is null or empty, so its callback never fires. Polling runs
 * as a coroutine in this singleton's Main-plus-job scope and shares the maxMessageId cursor with
 * the callbacks that advance it.
 */
package com.galmero.weihai.mine.feedback

import android.util.Log
import com.galmero.weihai.api.AvatarBean
import com.galmero.weihai.bean.FeedBackMessageBean
import com.galmero.weihai.bean.FeedbackItemBean
import com.galmero.weihai.manager.BaseManager
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object FeedbackManager : BaseManager(), CoroutineScope {
    val TAG = "FeedbackManager"
    private val job = Job()
    private var pollingJob: Job? = null
    /**
     * Polling cursor: startPolling seeds it, and each non-empty polled batch advances it. It is
     * empty until polling starts.
     */
    var maxMessageId: String = ""
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * 发送消息
     */
    fun sendMessage(
        id: String,
        url: String?,
        msgContent: String?,
        success: () -> Unit
    ) {

        // msgContent takes priority over url. For example, with msgContent null and url "a.jpg",
        // the content is "a.jpg" and the type is Image because url is non-empty.
        val content = msgContent ?: url ?: ""

        val paramsArray = hashMapOf(
            "suggestId" to id,
            "operateSource" to "2",
            "msgType" to if (url.isNullOrEmpty()) "Text" else "Image",
            "msgContent" to content
        )
        request({
            service.sendFeedbackMsg(paramsArray)
        }, {
            success()
        }, {

        }, true, true)

    }

    /**
     * 按最大id获取最新消息列表
     */
    fun getLatestMsg(
        id: String?,
        maxId: String?,
        isPolling: Boolean,
        callback: (isPolling: Boolean, data: List<FeedBackMessageBean>) -> Unit
    ) {
        if (!id.isNullOrEmpty()) {
            val paramsArray = hashMapOf(
                "suggestId" to id,
                "operateSource" to "2",
                "maxId" to if (maxId.isNullOrEmpty()) "0" else maxId,
            )
            request({
                service.getFeedbackLatestList(paramsArray)
            }, {
                callback(isPolling, it)
            }, {

            }, true, true)
        }
    }

    /**
     * 按最小id获取消息列表
     */
    fun getMessageList(
        id: String?,
        minId: String?,
        callback: (list: List<FeedBackMessageBean>?) -> Unit
    ) {
        if (!id.isNullOrEmpty()) {
            val paramsArray = hashMapOf<String, Any>(
                "suggestId" to id,
                "operateSource" to "2",
                "minId" to if (minId.isNullOrEmpty()) "0" else minId,
                "size" to 15,
            )
            request({
                service.getFeedbackMessageList(paramsArray)
            }, {
                callback(it)
            }, {
                // Errors are reported as null, so callers must treat null as failure, not as an
                // empty page.
                callback(null)
            }, true, true)
        }
    }

    /**
     * 用户主动查看消息列表后
     * 同步未读状态
     */
    fun syncUnreadState(id: String?, maxMessageId: String?) {
        if (!id.isNullOrEmpty()) {
            val params = hashMapOf(
                "suggestId" to id,
                "maxId" to (maxMessageId ?: ""),
                "operateSource" to "2"
            )
            request({
                service.syncFeedbackUnread(params)
            }, {
                Log.d(TAG, "回调 success")
            }, {
                Log.d(TAG, "回调 error")
            }, true, true)
        }
    }

    /**
     * 获取反馈件小摘要
     */
    fun getFeedbackItem(id: String?, callback: (item: FeedbackItemBean?) -> Unit) {
        if (!id.isNullOrEmpty()) {
            val paramsArray = hashMapOf(
                "id" to id
            )
            request({
                service.getFeedbackItem(paramsArray)
            }, {
                callback(it)
            }, {
                callback(null)
            }, true, true)
        }
    }

    /**
     * 上传图片
     */
    fun uploadFile(file: File, callback: (bean: AvatarBean?) -> Unit) {
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        val photoFile: MultipartBody.Part =
            MultipartBody.Part.createFormData("multipartFile", file.name, requestBody);
        request({
            service.uploadImage(photoFile)
        }, {
            callback(it)
        }, {
            callback(null)
        }, true, true)
    }

    /**
     * 启动轮询
     */
    fun startPolling(
        id: String?,
        maxId: String?,
        callback: (isPolling: Boolean, data: List<FeedBackMessageBean>) -> Unit,
    ) {
        // Cancelling any previous loop first keeps a single poller writing the shared cursor.
        stopPolling()
        maxMessageId = maxId ?: ""
        pollingJob = launch {
            while (true) {
                try {
                    // Each pass reads maxMessageId as it stands at that moment, so a pass only
                    // sees the advance if the earlier batch's callback has already run. With a
                    // null or empty id, the loop keeps ticking but sends nothing.
                    getLatestMsg(id, maxMessageId, true) { isPolling, list ->
                        callback(isPolling, list)
                        if (!list.isNullOrEmpty()) {
                            // With ids 7, 9 and 8, the cursor becomes the string form of 9. The
                            // list is non-empty here, so the result is never null.
                            val msgBean = list.maxByOrNull { item -> item.id }
                            maxMessageId = msgBean?.id.toString()
                        }
                    }


                } catch (e: Exception) {
                    Log.e(TAG, " has error -> ${e.message}")
                    e.printStackTrace()
                }
                // delay is where cancellation from stopPolling or cleanup takes effect, ending the
                // loop.
                delay(5000)  // 每隔5秒轮询一次
            }
        }
    }

    /**
     * 停止轮询
     */
    fun stopPolling() {
        pollingJob?.cancel()
        // Clearing the reference lets stopPolling be called repeatedly without effect.
        pollingJob = null
    }

    fun restartPolling(
        id: String?,
        maxId: String?,
        callback: (isPolling: Boolean, data: List<FeedBackMessageBean>) -> Unit,
    ) {
        // startPolling already stops the old loop, so this is a restart with a new cursor and
        // callback.
        stopPolling()
        startPolling(id, maxId, callback)
    }


    /**
     * 在适当的时机取消协程
     */
    fun cleanup() {
        // This does not reset pollingJob.
        job.cancel()
    }

}
