/*
 * Builds paged request maps for several list endpoints and hands each one to the base class's
 * request helper together with the LiveData that should receive its result. Each paged call sends
 * currentPage, a fixed pageSize of 10 and a nested queryParam map of filters. Every endpoint has
 * its own LiveData, and the matching accessor returns it so the UI can observe it. Each fetch can
 * be called again for later pages and posts into the same holder.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CourseListRespond
import com.galmero.weihai.bean.JmOderDetBean
import com.galmero.weihai.bean.MyCertificate
import com.galmero.weihai.bean.OrderListRespond
import com.galmero.weihai.bean.ServiceListRespond

class ServiceListViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    /**
     * Each holder is created on first touch, whether that comes from a fetch or an accessor, so
     * observers and fetches always share one instance.
     */
    private val applyList by lazy { MutableLiveData<ResultState<List<ServiceListRespond>>>() }
    private val orderList by lazy { MutableLiveData<ResultState<List<OrderListRespond>>>() }
    private val courseList by lazy { MutableLiveData<ResultState<List<CourseListRespond>>>() }
    private val myCertificates by lazy { MutableLiveData<ResultState<List<MyCertificate>>>() }
    private val jmOrderList by lazy { MutableLiveData<ResultState<List<JmOderDetBean>>>() }
    fun onJmOrderList(): MutableLiveData<ResultState<List<JmOderDetBean>>> {
        return jmOrderList
    }

    fun getJmOrderList(page: Int) {
        val query = HashMap<String, Any>()
        // The empty query map is still sent, so this payload carries a queryParam key like the
        // other paged calls.
        val params =
            hashMapOf<String, Any>("currentPage" to page, "pageSize" to 10, "queryParam" to query)
        request({ apiService.getJmOrderList(params) }, jmOrderList, true)
    }

    fun getServiceList(page: Int, status: String) {
        var params = HashMap<String, Any>()
        params["currentPage"] = page
        params["pageSize"] = 10
        var query = HashMap<String, Any>()
        query["appointmentStatus"] = status
        params["queryParam"] = query
        request({ apiService.serviceList(params) }, applyList, true)
    }

    fun getOrderList(page: Int, status: String) {
        var params = HashMap<String, Any>()
        params["currentPage"] = page
        params["pageSize"] = 10
        var query = HashMap<String, Any>()
        query["courseType"] = status
        // Only courseType "2" adds chargeType 1. For example, status "2" sends {courseType:"2",
        // chargeType:1}, while "1" sends only {courseType:"1"}.
        if (status == "2") {
            query.put("chargeType", 1)
        }
        params["queryParam"] = query
        request({ apiService.ordersList(params) }, orderList, true)
    }

    fun getCourseList(page: Int, status: String) {
        var params = HashMap<String, Any>()
        params["currentPage"] = page
        params["pageSize"] = 10
        var query = HashMap<String, Any>()
        query["courseType"] = status
        params["queryParam"] = query
        request({ apiService.coursesList(params) }, courseList, true)
    }

    fun getCertificate(courseId: String, traineeId: String?) {
        var params = HashMap<String, Any>()
        params["courseId"] = courseId
        // A null traineeId leaves the key out of the map entirely instead of sending a null value.
        traineeId?.let {
            params["traineeId"] = traineeId
        }
        request({ apiService.getMyCertificates(params) }, myCertificates, true)
    }

    fun getMyCertificate(): MutableLiveData<ResultState<List<MyCertificate>>> {
        return myCertificates
    }

    fun getListLiveData(): MutableLiveData<ResultState<List<ServiceListRespond>>> {
        return applyList
    }

    fun getOrderData(): MutableLiveData<ResultState<List<OrderListRespond>>> {
        return orderList
    }

    fun getCourseData(): MutableLiveData<ResultState<List<CourseListRespond>>> {
        return courseList
    }
}
