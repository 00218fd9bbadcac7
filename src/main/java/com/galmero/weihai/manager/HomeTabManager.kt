/*
 * Loads the workbench menu tab list and fetches SVG icon text for those tabs, using a singleton
 * whose coroutines run in a main-thread scope. getTabList picks the logged-in or anonymous
 * endpoint and hands any non-null result to the callback. downloadTabResource starts one IO task
 * per item and fills the svg field of the caller's items in place. It then invokes the callback on
 * the main scope once every task has finished.
 */
package com.galmero.weihai.manager

import android.util.Log
import com.galmero.weihai.bean.ServiceConfigBean
import com.galmero.weihai.bean.WorkBeanResultBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.text.trimIndent

object HomeTabManager : BaseManager(), CoroutineScope by MainScope() {

    private val TAG = "HomeTabManager"

    /**
     * 获取工作台Tab
     */
    fun getTabList(callback: (WorkBeanResultBean) -> Unit) {
        val map = hashMapOf<String, String>().apply {
            this["cardName"] = "SYSTEM_MENU"
        }
        request({
            if (UserInfoUtils.isLogin()) {
                service.getWorkbenchData(map)
            } else {
                service.getWorkbenchDataNotLogin(map)
            }
        }, {
            // A null result is dropped, so the callback does not run in that case.
            it?.run {
                callback(this)
            }
        })
    }

    /**
     * 下载Tab对应的svg文件
     */
    fun downloadTabResource(list: ArrayList<ServiceConfigBean>, callback: () -> Unit) {
        // 遍历并创建异步任务
        val deferredList = list.map { item ->
            async(Dispatchers.IO) {
                // Only non-empty icon URLs ending in "svg" are fetched; other items keep their
                // iconType and svg unchanged. A failed download is logged and swallowed, so
                // awaitAll does not rethrow and the callback still fires.
                if (item.icon.isNotEmpty() && item.icon.endsWith("svg")) {
                    item.iconType = 1
                    try {
                        getSvgResource(item)
                    } catch (e: Exception) {
                        Log.e(TAG, "下载失败: ${item.icon}", e)
                    }
                }
            }
        }
        // With an empty list, awaitAll returns at once, so the callback still runs.
        launch {
            Log.e(TAG, "开始下载")
            // 等待所有异步任务完成
            deferredList.awaitAll()
            Log.e(TAG, "回调")
            callback()
        }
    }
    private suspend fun getSvgResource(item : ServiceConfigBean) {
        withContext(Dispatchers.IO) {
            val url = item.icon
            val result = service.downloadImage(url)
            // On a null body, svg keeps its previous value.
            if (result != null) {
                item.svg = result.string().trimIndent()
            }
        }
    }
}
