/*
 * Sends create, update and delete requests for a user command through the AI Retrofit service and
 * reports each outcome as a Boolean on its own LiveData. Each method builds a request map, then
 * passes the service call and a handler to requestReturnAll. The handler posts true on success and
 * false otherwise, and the three properties at the end expose those same LiveData instances.
 */
package com.galmero.weihai.chat

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.net.RetrofitUtils
import com.galmero.commonlib.viewmodel.BaseViewModel

/**
 * 修改指令
 *
 */
class CreateInstructModel : BaseViewModel() {
    /**
     * Built on first use through the overridden getService below, so every request from this model
     * shares one service instance.
     */
    private val aiApiService by lazy { getService(AiChatApi::class.java) }

    private val mCreateUserCmdResult by lazy { MutableLiveData<Boolean>() }
    private val mDeleteUserCmdResult by lazy { MutableLiveData<Boolean>() }
    private val mUpdateUserCmdResult by lazy { MutableLiveData<Boolean>() }

    /**
     * Creates services from the Retrofit instance returned by RetrofitUtils.getAiInstance().
     */
    override fun <T> getService(service: Class<T>): T {
        return RetrofitUtils.getAiInstance().create(service)
    }

    // 创建用户指令
    fun createUserCmd(name: String, id: Long, commandText: String, tenantId: Long) {
        val map = hashMapOf<String, Any>()
        map["commandText"] = commandText
        map["id"] = id
        map["name"] = name
        map["tenantId"] = tenantId
        requestReturnAll(
            {
                aiApiService.createUserCmd(map)
            }, {
                // isSuccess() is true in this branch, so true is posted; postValue may be called
                // from any thread.
                if (it?.isSuccess()!!) {
                    mCreateUserCmdResult.postValue(it.isSuccess())
                } else {
                    mCreateUserCmdResult.postValue(false)
                }
            })
    }

    // 删除用户指令
    fun deleteUserCmd(id: Long, tenantId: Long) {
        // Delete needs only id and tenantId, so the map holds Long values only.
        val map = hashMapOf<String, Long>()
        map["id"] = id
        map["tenantId"] = tenantId

        requestReturnAll(
            {
                aiApiService.deleteUserCmd(map)
            }, {
                if (it?.isSuccess()!!) {
                    mDeleteUserCmdResult.postValue(it.isSuccess())
                } else {
                    mDeleteUserCmdResult.postValue(false)
                }
            })
    }

    // 更新用户指令
    fun updateUserCmd(name: String, id: Long, commandText: String, tenantId: Long) {

        val map = hashMapOf<String, Any>()
        map["commandText"] = commandText
        map["id"] = id
        map["name"] = name
        map["tenantId"] = tenantId
        requestReturnAll(
            {
                aiApiService.updateUserCmd(map)
            }, {
                if (it?.isSuccess()!!) {
                    mUpdateUserCmdResult.postValue(it.isSuccess())
                } else {
                    mUpdateUserCmdResult.postValue(false)
                }
            })


    }


    val updateUserCmdRsult get() = mUpdateUserCmdResult

    val deleteUserCmdRsult get() = mDeleteUserCmdResult

    val createUserCmdRsult get() = mCreateUserCmdResult


}
