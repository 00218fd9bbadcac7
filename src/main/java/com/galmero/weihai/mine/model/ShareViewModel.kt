/*
 * Requests a share result and records a share channel through RequestService, and passes
 * successful payloads to LiveData observers. shareGenerate builds a request map with fixed
 * pathType 3 and source 1, then posts the result to the LiveData read through shareGenerateResult.
 * modifyChannel posts its result to the LiveData returned by onModifyResult. Both go through
 * requestReturnAll without a dialog, and a failed call or null result posts nothing.
 */
package com.galmero.weihai.mine.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ShareGenerateResult

class ShareViewModel : BaseViewModel() {

    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }
    private val mShareGenerateResult: MutableLiveData<ShareGenerateResult> by lazy {
        MutableLiveData<ShareGenerateResult>()
    }

    private val modifyResult: MutableLiveData<Any> by lazy {
        MutableLiveData<Any>()
    }

    /**
     * The caller receives the mutable instance, so it can post values as well as observe them.
     */
    fun onModifyResult(): MutableLiveData<Any> {
        return modifyResult
    }

    /**
     * When targetId is not given, the empty string is still put into the request map.
     */
    fun shareGenerate(channel: Int, extra: String, target: Int, targetId: String = "") {
        val map = hashMapOf<String, Any>()
        map["extra"] = extra
        map["pathType"] = 3
        map["source"] = 1
        map["target"] = target
        map["targetId"] = targetId
        requestReturnAll(
            block = {
                apiService.shareGenerate(map)
            },
            success = {
                Log.e("share pop view model", "result->$it")
                if (it?.isSuccess()!! && it.isSuccess()) {
                    val result = it.result
                    if (result != null) {
                        // postValue can be called from any thread, and LiveData passes the value
                        // to observers on the main thread.
                        mShareGenerateResult.postValue(result)
                    }
                }
            },
            error = {
                Log.e("share pop error ", " >> ${it.code} || ${it.message}")
            },
            isShowDialog = false,
        )
    }

    fun modifyChannel(channel: Int, shareCode: String) {
        val map = hashMapOf<String, Any>()
        map["channel"] = channel
        map["shareCode"] = shareCode
        requestReturnAll(
            block = {
                apiService.modifyChannel(map)
            },
            success = {
                if (it?.isSuccess()!! && it.isSuccess()) {
                    val result = it.result
                    if (result != null) {
                        modifyResult.postValue(result)
                    }
                }
            },
            isShowDialog = false,
        )
    }

    val shareGenerateResult: MutableLiveData<ShareGenerateResult>
        get() = mShareGenerateResult

}
