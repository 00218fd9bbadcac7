/*
 * Loads payee information for a corporate payment and cancels a payment by id. Each call goes
 * through the base class's request with default flags and posts its ResultState to a lazily
 * created LiveData, which observers get from the matching getter.
 */
package com.galmero.weihai.account.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.WalletPayeeInfoBean

/**
 * @fileName 企业充值的的vm
 */
class CorporatePaymentViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    private val payeeInfo by lazy { MutableLiveData<ResultState<WalletPayeeInfoBean>>() }
    fun onPayeeInfo(): MutableLiveData<ResultState<WalletPayeeInfoBean>> = payeeInfo
    fun getPayeeInfo() {
        request({ apiService.getPayeeInfo() }, payeeInfo)
    }

    /**
     * Typed Any, so observers get no particular payload type and can read only the state.
     */
    private val cancelResult by lazy { MutableLiveData<ResultState<Any>>() }
    fun onCancelResult(): MutableLiveData<ResultState<Any>> = cancelResult
    fun cancelPayment(id: String) {
        // Repeated cancels all post to the same cancelResult, so an observer cannot tell which id
        // a result belongs to.
        hashMapOf("id" to id).apply {
            request({ apiService.cancelCorporatePay(this) }, cancelResult)
        }
    }
}
