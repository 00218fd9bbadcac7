/*
 * Loads the current tenant's invoices from the request service and publishes each result into
 * LiveData that a screen observes through the on… accessors. Paged loads and refreshes write to
 * separate holders, so an observer can tell an appended page from a reload. Both build the same
 * nested map: tenantId as a Long at top level and again inside queryParam, which also carries
 * invoiceShowStatus.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.InvoiceDetail
import com.galmero.weihai.utils.UserInfoUtils

class InvoiceListViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    /**
     * Created lazily on first access.
     */
    private val invoiceList: MutableLiveData<ResultState<List<InvoiceDetail>>> by lazy { MutableLiveData() }
    private val refreshInvoiceList: MutableLiveData<ResultState<List<InvoiceDetail>>> by lazy { MutableLiveData() }

    /**
     * Page size is fixed at 10. If getUserInfo() returns null, the !! throws before any request is
     * made.
     */
    fun getInvoiceList(page: Int, status: Int) {
        val params =
            hashMapOf<String, Any>(
                "currentPage" to page, "pageSize" to 10, "tenantId" to UserInfoUtils.getUserInfo()!!.tenantId.toLong(),
                "queryParam" to hashMapOf(
                    "tenantId" to UserInfoUtils.getUserInfo()!!.tenantId.toLong(),
                    "invoiceShowStatus" to status
                )
            )
        // Passes an extra true argument that refreshInvoiceList does not pass.
        request({ apiService.getInvoiceList(params) }, invoiceList, true)
    }

    fun onInvoiceList(): MutableLiveData<ResultState<List<InvoiceDetail>>> = invoiceList

    /**
     * Always restarts at page 1 with a caller-chosen size. For example, after pages 1–3 are
     * loaded, pageSize 30 re-fetches those 30 rows in one call. The result goes to
     * refreshInvoiceList, not invoiceList.
     */
    fun refreshInvoiceList(status: Int,pageSize: Int) {
        val params =
            hashMapOf<String, Any>(
                "currentPage" to 1, "pageSize" to pageSize, "tenantId" to UserInfoUtils.getUserInfo()!!.tenantId.toLong(),
                "queryParam" to hashMapOf(
                    "tenantId" to UserInfoUtils.getUserInfo()!!.tenantId.toLong(),
                    "invoiceShowStatus" to status
                )
            )
        request({ apiService.getInvoiceList(params) }, refreshInvoiceList)
    }

    fun onRefreshInvoiceList(): MutableLiveData<ResultState<List<InvoiceDetail>>> = refreshInvoiceList
}
