/*
 * Loads, page by page, the orders that have not yet been invoiced and publishes them through a
 * lazily created LiveData that a view reads through onOrderData.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.NewOrderListRespond
import com.galmero.weihai.utils.UserInfoUtils

class SelectOrderForMakeInvoiceViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    private val orderList by lazy { MutableLiveData<ResultState<List<NewOrderListRespond>>>() }
    /**
     * userInfo must already be set, because the !! throws before any request is sent if it is
     * null.
     */
    fun getUnInvoiceOrder(page: Int) {
        val map = hashMapOf<String, Any>(
            "currentPage" to page,
            "pageSize" to 10,
            "tenantId" to UserInfoUtils.userInfo!!.tenantId.toLong(),
        )
        request({ apiService.getUnInvoiceOrder(map) }, orderList, true)
    }

    fun onOrderData() = orderList


}
