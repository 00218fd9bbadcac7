/*
 * Loads a month of wallet history and cancels payments. Spend records and cancellation each pass
 * their own lazily created LiveData to request, read back through onSpendRecord and
 * onCancelResult; charge records go straight to a caller callback instead.
 */
package com.galmero.weihai.account.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.WalletChargeItemBean
import com.galmero.weihai.bean.WalletSpendBean

/**
 * 钱包记录视图模型
 */
class WalletRecordViewModel : BaseViewModel(){

    private val apiService by lazy { getService(RequestService::class.java) }

    /**
     * 获取充值记录
     */
    fun getChargeRecord(date : String , block : (List<WalletChargeItemBean>, String) -> Unit){
        val map = hashMapOf("orderMonth" to date)
        // A null result list becomes an empty list and a null additional becomes an empty string,
        // so block never gets null.
        requestNoCheck ({apiService.getChargeRecord(map)},{ block(it.result.orEmpty(),it.additional.orEmpty())},isShowDialog = true)
    }

    /**
     * 获取消费记录
     */
    private val spendList by lazy { MutableLiveData<ResultState<WalletSpendBean>>()}

    fun onSpendRecord() = spendList

    fun getSpendRecord(date: String){
        // The same month string goes out under currentYearMonth here but under orderMonth for
        // charge records.
        val map = hashMapOf("currentYearMonth" to date)
        request({apiService.getConsumptionRecord(map)},spendList)
    }

    /**
     * 取消付款
     */
    private val cancelResult by lazy { MutableLiveData<ResultState<Any>>() }

    fun onCancelResult() = cancelResult

    fun cancelPayment(id : String){
        val map = hashMapOf("id" to id)
        request({apiService.cancelCorporatePay(map)},cancelResult,true)
    }
}
