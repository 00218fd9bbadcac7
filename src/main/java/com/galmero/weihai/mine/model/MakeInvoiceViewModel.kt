/*
 * Backs an invoice request screen with three independent server calls, each publishing into its
 * own LiveData: looking up a code for a name, listing invoice items for chosen orders, and
 * submitting the application. Nothing here links them. invoiceApply takes tin and invoiceItemCode
 * as plain arguments, so the caller must pass in whatever the earlier lookups returned.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.InvoiceItem
import com.galmero.weihai.utils.UserInfoUtils

class MakeInvoiceViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    private val tinCode: MutableLiveData<ResultState<String>> by lazy { MutableLiveData() }
    private val invoiceApplyResult: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData() }
    private val queryInvoiceItemsResult: MutableLiveData<ResultState<List<InvoiceItem>>> by lazy { MutableLiveData() }

    fun onTinCode(): MutableLiveData<ResultState<String>> = tinCode

    /**
     * Sends only the name; the returned String is published to tinCode.
     */
    fun getTinCode(name: String) {
        val params = hashMapOf("name" to name)
        request({ apiService.getCreditCode(params) }, tinCode)
    }

    fun onInvoiceApplyResult(): MutableLiveData<ResultState<Any>> = invoiceApplyResult

    fun invoiceApply(
        invoiceEmail: String, invoiceTitle: String, invoiceTypeCode: String,
        orderIds: List<String>, remark: String, tin: String, invoiceItemCode: String
    ) {
        // All seven arguments are sent as given, with no checks here. tenantId comes from stored
        // user info and is not converted to Long, unlike in InvoiceListViewModel. The !! throws if
        // no user is stored.
        val params =
            hashMapOf(
                "invoiceEmail" to invoiceEmail,
                "invoiceTitle" to invoiceTitle,
                "invoiceTypeCode" to invoiceTypeCode,
                "orderIds" to orderIds,
                "remark" to remark,
                "tin" to tin,
                "tenantId" to UserInfoUtils.getUserInfo()!!.tenantId,
                "invoiceItemCode" to invoiceItemCode
            )
        // Only this call names isShowDialog and isShowErrorToast. The two lookups rely on
        // request's defaults.
        request({ apiService.invoiceApply(params) }, invoiceApplyResult, isShowDialog = true, isShowErrorToast = true)
    }

    fun onQueryInvoiceItems(): MutableLiveData<ResultState<List<InvoiceItem>>> = queryInvoiceItemsResult

    fun queryInvoiceItems(orderIds: List<String>){
        // The order ids are sent unchanged, so an empty list reaches the server as an empty list.
        val params = hashMapOf("orderIds" to orderIds)
        request({apiService.queryInvoiceItems(params)}, queryInvoiceItemsResult)
    }
}
