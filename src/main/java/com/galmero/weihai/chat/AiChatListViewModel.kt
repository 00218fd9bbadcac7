/*
 * A view model that fetches the AI agent list, checks whether a tenant is open, submits agent
 * reordering and reads or syncs a guide flag. Agent calls use a lazily built service on the AI
 * Retrofit instance, while the guide calls use a separate default-instance service. Results reach
 * the UI either through the exposed LiveData properties or through caller callbacks.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.chat.message.model.AiAgentBean
import com.galmero.weihai.utils.UserInfoUtils

/**
 * ai会话列表
 */
class AiChatListViewModel : BaseViewModel() {
    /**
     * Built on first use through the overridden getService, so every agent call goes to the AI
     * Retrofit instance.
     */
    private val aiApiService by lazy {
        getService(AiChatApi::class.java)
    }


    private val mAiAgentList by lazy {
        MutableLiveData<ResultState<ResultImpl<List<AiAgentBean>>>>()
    }
    private val mOpenTenant by lazy { MutableLiveData<Int>() }
    private val mListSort by lazy { MutableLiveData<Boolean>() }

    override fun <T> getService(service: Class<T>): T {
        return RetrofitUtils.getAiInstance().create(service)
    }

    val aiAgentListLiveData get() = mAiAgentList

    fun getAiAgentList() {
        val userInfo = UserInfoUtils.getUserInfo()
        // With no logged-in user the map stays empty and the anonymous endpoint gets no tenantId.
        val param = HashMap<String, String>().apply {
            userInfo?.let {
                put("tenantId", it.tenantId)
            }
        }
        // Logged-in users query by user first and fall back to the anonymous list
        requestNoCheck({
            userInfo?.let {
                aiApiService.listAgentByUserId(param)
            } ?: aiApiService.listAgentByUserIdWithNologins(param)
        }, mAiAgentList, false)
    }

    /**
     * Callback variant of the list request, passing no failure handler, so the caller hears only
     * about successful results.
     */
    fun getAiAgentList(success: (MutableList<AiAgentBean>) -> Unit) {
        val userInfo = UserInfoUtils.getUserInfo()
        val param = HashMap<String, String>().apply {
            userInfo?.let {
                put("tenantId", it.tenantId)
            }
        }
        requestReturnAll({
            userInfo?.let {
                aiApiService.listAgentByUserId(param)
            } ?: aiApiService.listAgentByUserIdWithNologins(param)
        }, {
            // The callback runs only when the response reports success and carries a non-null
            // result, which is cast to a mutable list.
            if (it?.isSuccess()!! && it.isSuccess() && it.result != null) {
                success(it.result as MutableList<AiAgentBean>)
            }
        }, {}, false)
    }


    val openTenantLiveData get() = mOpenTenant

    fun isOpenTenant() {
        requestReturnAll({
            aiApiService.isOpenTenant()
        }, {
            if (it?.isSuccess()!! && it.isSuccess()) {
                it.result?.let { data ->
                    mOpenTenant.postValue(data)
                }
            }
        })
    }

    /**
     * ai列表排序
     */

    fun listSort(preAgentId: Long?, agentId: Long, tenantId: Int) {
        // preAgentId is left out when null; the type value is fixed at 2, and tenantId is widened
        // because the map holds Long values.
        val param = HashMap<String, Long>().apply {
            preAgentId?.let {
                put("preAgentId", it)
            }
            put("agentId", agentId)
            put("type", 2)
            put("tenantId", tenantId.toLong())
        }
        requestReturnAll({
            aiApiService.listSort(param)
        }, {
            // Failure posts false, so sort observers receive a value whether or not the request
            // succeeds.
            if (it?.isSuccess()!!) {
                mListSort.postValue(it.isSuccess())
            } else {
                mListSort.postValue(false)
            }
        })
    }

    val listSortLiveData get() = mListSort
    private val apiService by lazy {
        RetrofitUtils.getInstance().create(RequestService::class.java)
    }

    fun getGuideState(block: (Boolean?) -> Unit) {
        // Both guide calls send the same version and checkKey pair, so they address the same guide
        // entry.
        val params = hashMapOf("version" to "1.5.1", "checkKey" to "aiGuide")
        requestNoCheck({ apiService.getGuideState(params) }, {
            // The block may receive null when the response has no result.
            block.invoke(it.result)
        })
    }

    fun syncGuideState(block: (Boolean?) -> Unit) {
        val params = hashMapOf("version" to "1.5.1", "checkKey" to "aiGuide")
        requestNoCheck({ apiService.syncGuideState(params) }, {
            block.invoke(it.result)
        })
    }
}
