/*
 * Requests for a wallet top-up: one sends an amount and pay type to prepare a charge, and one
 * fetches the payee account info. Each request passes its own lazily created LiveData to request,
 * and the screen reads that LiveData back through the matching on... getter.
 */
package com.galmero.weihai.account.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.WalletPayeeInfoBean

/**
 * 钱包充值
 */
class WalletChargeViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    //充值信息
    private val prepareInfo by lazy { MutableLiveData<ResultState<Any>>() }

    fun onPrepareInfo() = prepareInfo

    fun getPrepareIngo(payType : Int , amount : Float){
        // The amount stays a Float in the map, next to the Int pay type.
        val map = hashMapOf<String, Any>("amount" to amount , "payType" to payType)
        request({ apiService.getChargePrepare(map)},prepareInfo,true)
    }

    //获取收款账号信息
    private val payeeInfo by lazy { MutableLiveData<ResultState<WalletPayeeInfoBean>>() }

    fun onPayeeInfo() = payeeInfo

    fun requestPayeeInfo(){
        request({apiService.getPayeeInfo()},payeeInfo)
    }
}
