/*
 * Generates share data through the request service and publishes it in LiveData, and separately
 * reports a channel for an existing share code. Both calls go through the base class's
 * requestReturnAll with no dialog shown. Callers observe the LiveData from getShareGenerateResult
 * to receive results.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultImpl
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ShareGenerateResult

class CouponShareViewModel : BaseViewModel() {
    private val apiService by lazy { getService(RequestService::class.java) }
    /**
     * Getters hand out this same mutable instance, so observers and the poster share it.
     */
    private val mShareGenerateResult by lazy {
        MutableLiveData<ShareGenerateResult>()
    }

    fun getShareGenerateResult() = mShareGenerateResult

    fun shareGenerate(
        channel: Int,
        extra: String,
        target: Int,
        targetId: String = "",
    ) {
        // Caller values are sent with fixed pathType and source values; targetId defaults to an
        // empty string.
        val map = hashMapOf<String, Any>()
        map["extra"] = extra
        map["pathType"] = 3
        map["source"] = 1
        map["target"] = target
        map["targetId"] = targetId
        requestReturnAll({
            apiService.shareGenerate(map)
        }, { it: ResultImpl<ShareGenerateResult>? ->
            if (it?.isSuccess()!!) {
                if (it.isSuccess()) {
                    // Only a non-null result is posted.
                    it.result?.let { it1 ->
                        mShareGenerateResult.postValue(it1)
                    }
                }
            }
        }, isShowDialog = false)

    }

    fun modifyChannel(channel: Int,shareCode:String){
        val map = hashMapOf<String, Any>()
        map["channel"] = channel
        map["shareCode"] = shareCode
        // The response is ignored; nothing is posted.
        requestReturnAll({
            apiService.modifyChannel(map)
        }, {

        }, isShowDialog = false)

    }
}
