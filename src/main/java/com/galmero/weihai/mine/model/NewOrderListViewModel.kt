/*
 * Builds request maps for order, payment, trainee and brand API calls and hands them to the
 * inherited request helpers, publishing results either through lazily created LiveData holders or
 * through caller callbacks. Observers reach each holder through its on* accessor, and the request
 * method for that holder posts into the same instance. The two order list calls share one filter
 * rule: status -1 sends no filter, and status 3 sends no filter but switches to the refund list
 * endpoint.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.NewOrderListRespond
import com.galmero.weihai.bean.OrderDetailRespond
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.bean.WxPrepareBean

class NewOrderListViewModel : BaseViewModel() {
    /**
     * Created on first use through BaseViewModel's getService and reused by every request method
     * here.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }
    private val orderList: MutableLiveData<ResultState<List<NewOrderListRespond>>> by lazy {
        MutableLiveData()
    }

    private val refreshOrderList: MutableLiveData<ResultState<List<NewOrderListRespond>>> by lazy {
        MutableLiveData()
    }

    private val aliPrepareInfo: MutableLiveData<ResultState<String>> by lazy {
        MutableLiveData()
    }
    private val wxPrepareInfo: MutableLiveData<ResultState<WxPrepareBean>> by lazy {
        MutableLiveData()
    }
    private val cancelResult: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData()
    }

    /**
     * Unlike the list calls, the detail result goes straight to the callback rather than to a
     * LiveData holder.
     */
    fun getOrderDetail(id: String, callback: (OrderDetailRespond) -> Unit) {
        val map = HashMap<String, Any>()
        map["id"] = id
        requestReturnAll({
            apiService.getOrderDetail(map)
        }, {
            // The callback fires only when the response reports success and carries a non-null
            // result; otherwise nothing is delivered.
            if (it?.isSuccess()!! && it.isSuccess()) {
                it.result?.let { result ->
                    callback(result)
                }
            }
        }, isShowDialog = true)
    }


    private val studentModifyResult: MutableLiveData<ResultState<Any>> by lazy {
        MutableLiveData()
    }

    fun onStudentModifyResult() = studentModifyResult

    /**
     * The id and the full trainee list go together in one request body under orderId and enroll.
     */
    fun modifyStudentInfo(id: String, list: List<OrderTraineeBean>, callback: (Any) -> Unit) {
        val map = HashMap<String, Any>()
        map["orderId"] = id
        map["enroll"] = list
        request({
            apiService.modifyStudentInfo(map)
        }, {
            // The response is ignored here; the callback always receives the constant 0.
            callback(0)
        }, isShowDialog = true)
    }

    /**
     * Page size is fixed at 10. For example, getOrderList(2, 1) sends currentPage=2, pageSize=10
     * and queryParam={orderStatus=1} to whOrdersList, while getOrderList(1, 3) sends no queryParam
     * to getOrderRefundList.
     */
    fun getOrderList(page: Int, orderStatus: Int) {
        val map = HashMap<String, Any>()
        map["currentPage"] = page
        map["pageSize"] = 10
        // Status 3 is excluded so the refund endpoint receives no orderStatus filter.
        if (orderStatus != -1 && orderStatus != 3) {
            val map2 = HashMap<String, Any>()
            map2["orderStatus"] = orderStatus
            map["queryParam"] = map2
        }

        // status 3 is served by the refund list endpoint
        request({
            if (orderStatus == 3) {
                apiService.getOrderRefundList(map)
            } else {
                apiService.whOrdersList(map)
            }
        }, orderList, true)
    }

    /**
     * Reloads from page 1 with a caller-chosen size, such as 30 to cover three loaded pages of 10,
     * and posts to refreshOrderList rather than orderList so reload results stay apart from paging
     * results.
     */
    fun refreshOrderList(orderStatus: Int, pageSize: Int) {
        val map = HashMap<String, Any>()
        map["currentPage"] = 1
        map["pageSize"] = pageSize
        if (orderStatus != -1 && orderStatus != 3) {
            val map2 = HashMap<String, Any>()
            map2["orderStatus"] = orderStatus
            map["queryParam"] = map2
        }

        request({
            if (orderStatus == 3) {
                apiService.getOrderRefundList(map)
            } else {
                apiService.whOrdersList(map)
            }
        }, refreshOrderList)
    }

    fun getAliPreparePayInfo(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        request({
            apiService.getAliPreparePayInfo(map)
        }, aliPrepareInfo, true, true)
    }

    fun getWxPreparePayInfo(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        request({
            apiService.getWxPreparePayInfo(map)
        }, wxPrepareInfo, true, true)
    }

    fun cancelOrder(id: String) {
        val map = HashMap<String, String>()
        map["id"] = id
        request({
            apiService.cancelOrder(map)
        }, cancelResult, true, true)
    }

    fun onOrderData() = orderList
    fun onRefreshOrderData() = refreshOrderList
    fun onAliPreparePayInfo() = aliPrepareInfo

    fun onWxPreparePayInfo() = wxPrepareInfo

    fun onOrderCanceled() = cancelResult

    private val brandList: MutableLiveData<ResultState<List<BrandMatchBean>>> by lazy {
        MutableLiveData<ResultState<List<BrandMatchBean>>>()
    }

    fun onBrandList() = brandList
    /**
     * The result count is sent as the string "100" because this map holds only strings, and the
     * keywords go under the key name.
     */
    fun getBrandList(keywords: String) {
        val map = HashMap<String, String>()
        map["name"] = keywords
        map["count"] = "100"

        request(
            { apiService.searchBrand(map) },
            brandList
        )
    }

}
