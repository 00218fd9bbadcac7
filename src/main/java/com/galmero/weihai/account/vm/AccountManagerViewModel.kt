/*
 * Fetches wallet details, account authorisation, the recharge protocol and an encrypted preview
 * for a file path. Each fetch runs through the base class's request and is paired with its own
 * lazily created MutableLiveData, which the matching on… getter hands to observers. An observer
 * should take the getter's LiveData to receive that fetch's ResultState. The four fetches share
 * only the service instance and can be called in any order.
 */
package com.galmero.weihai.account.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.WalletBean

/**
 * @fileName 账户管理的的vm
 */
class AccountManagerViewModel : BaseViewModel() {

    /**
     * The by lazy delegate means the service is only looked up when the first fetch runs, not when
     * the view model is built.
     */
    private val apiService by lazy { getService(RequestService::class.java) }

    private val walletDetResult by lazy { MutableLiveData<ResultState<WalletBean>>() }
    fun onWalletDetResult(): MutableLiveData<ResultState<WalletBean>> = walletDetResult
    fun getWalletDet() {
        // Shows the loading dialog. getChargePolicy and getCoverUrl pass no loading flags, so
        // they use request's defaults.
        request({ apiService.getWalletDet() }, walletDetResult, isShowDialog = true)
    }


    private val authResult by lazy { MutableLiveData<ResultState<List<String>>>() }
    fun onAuthResult(): MutableLiveData<ResultState<List<String>>> = authResult
    fun getAuth() {
        // The map goes out empty; apply makes it the receiver, so this inside the request lambda
        // is the map, not the view model.
        hashMapOf<String, String>().apply {

            request({ apiService.getAccountAuth(this) }, authResult, isShowDialog = true)
        }
    }

    private val chargePolicy by lazy { MutableLiveData<ResultState<String>>() }
    fun onChargePolicy(): MutableLiveData<ResultState<String>> = chargePolicy
    fun getChargePolicy() {
        // The fixed fileKey value is the only parameter, and the resulting string is posted to
        // chargePolicy.
        hashMapOf("fileKey" to "rechargeProtocolFile").apply {

            request({ apiService.getProtocolInfo(this) }, chargePolicy)
        }
    }

    private val finalResult by lazy { MutableLiveData<ResultState<String>>() }
    /**
     * This getter exposes finalResult, even though it is named for the cover URL.
     */
    fun onCoverUrlResult(): MutableLiveData<ResultState<String>> = finalResult
    fun getCoverUrl(path: String) {
        // mapOf builds a read-only map, unlike the hashMapOf used elsewhere; path is sent as f,
        // with tp fixed to "1".
        mapOf("f" to path, "tp" to "1").apply {

            request({ apiService.previewEncrypt(this) }, finalResult)
        }
    }
}
