/*
 * Loads four paged lists (online courses, local services, offline courses and products), each by
 * building a request map and passing an API call and a matching LiveData to the inherited request
 * helper. A view observes a list through its on… accessor and starts loading through the matching
 * get… method. The API service and each LiveData are created lazily on first use.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.bean.OfflineListRespond
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.bean.ProductItemBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class ProductViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }


    private val courseDataListResult by lazy { MutableLiveData<ResultState<List<OnlineCourseItem>>>() }
    fun onCourseListResult() = courseDataListResult

    /**
     * pageNo defaults to 1, and every call asks for 10 items with an empty queryParam filter.
     */
    fun getCourseDataList(pageNo: Int = 1) {
        val map = hashMapOf<String, Any>(
            "currentPage" to pageNo, "pageSize" to 10, "queryParam" to hashMapOf<String,Any>()
        )
        // Login is checked inside the lambda, so the endpoint follows the login state when the
        // block runs, not when the ViewModel was created.
        request({ if (UserInfoUtils.isLogin()) { apiService.getOnlineCourseList(map) } else { apiService.getOnlineCourseListNotLogin(map) } },
            courseDataListResult,
            isShowDialog = true
        )
    }

    private val serviceDataListResult by lazy { MutableLiveData<ResultState<List<LocalServiceItem>>>() }
    fun onServiceDataListResult() = serviceDataListResult

    fun getServiceDataList(pageNo: Int = 1) {
        val map = hashMapOf<String, Any>(
            "currentPage" to pageNo, "pageSize" to 10, "queryParam" to hashMapOf<String,Any>()
        )
        request({ if (UserInfoUtils.isLogin()) { apiService.getLandService(map) } else { apiService.getLandServiceNotLogin(map) } },
            serviceDataListResult,
            isShowDialog = true
        )
    }

    private val offlineListResult by lazy { MutableLiveData<ResultState<List<OfflineListRespond>>>() }
    fun onOfflineListResult() = offlineListResult
    fun getOfflineCourseList(pageNo: Int = 1) {
        // Unlike the other lists, queryParam carries fixed string filters for channel,
        // courseStatus and courseType.
        val map = hashMapOf<String, Any>(
            "currentPage" to pageNo, "pageSize" to 10, "queryParam" to hashMapOf<String,Any>(
                "channel" to "3",
                "courseStatus" to "2",
                "courseType" to "2"
            )
        )
        request({ if (UserInfoUtils.isLogin()) { apiService.getOffline(map) } else { apiService.getOfflineNotLogin(map) } },
            offlineListResult,
            isShowDialog = true
        )
    }


    private val productResultList by lazy { MutableLiveData<ResultState<List<ProductItemBean>>>() }
    fun onProductList() = productResultList
    /**
     * No pageSize is sent, and the single endpoint is used whether or not the user is logged in.
     */
    fun getProductList(page: Int = 1) {
        val map = hashMapOf<String, Any>(
            "currentPage" to page, "queryParam" to hashMapOf<String, Any>(
                "enable" to 1,
                "saleOnline" to 1,  /* 是否上架，1是0否 */
                "saleOnApp" to 1, /* 是否上架，1是0否 */
            )
        )
        request({ apiService.getEProductList(map) }, productResultList, true, true)
    }
}
