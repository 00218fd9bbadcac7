/*
 * Loads one invoice's details by id for the current user's tenant and exposes them as observable
 * state. onInvoiceDetail returns the lazy LiveData that getInvoiceDetail's request fills.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.InvoiceDetail
import com.galmero.weihai.utils.UserInfoUtils

class InvoiceDetailViewModel : BaseViewModel() {
    private val apiService by lazy { getService(RequestService::class.java) }

    private val invoiceDetail by lazy { MutableLiveData<ResultState<InvoiceDetail>>() }

    fun onInvoiceDetail(): MutableLiveData<ResultState<InvoiceDetail>> {
        return invoiceDetail
    }

    fun getInvoiceDetail(id: Int) {
        val params = HashMap<String, Any>()
        params["id"] = id
        // Requires getUserInfo to be non-null; otherwise the !! throws before any request is sent.
        params["tenantId"] = UserInfoUtils.getUserInfo()!!.tenantId.toLong()
        request(block = { apiService.getInvoiceDetail(params) }, resultState = invoiceDetail)
    }

}
