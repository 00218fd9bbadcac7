/*
 * Order-detail ViewModel: each result stream is a lazily created private MutableLiveData exposed
 * through an on… accessor, and each fetch method builds a parameter map, calls apiService through
 * BaseViewModel's request or requestReturnAll, and delivers into the matching stream. Callers
 * observe the accessors and then trigger the fetch methods. getOrderDetail alone feeds two
 * streams, orderDetail and mAiId, from one response.
 */
package com.galmero.weihai.mine.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BrandMatchBean
import com.galmero.weihai.bean.CourseRecommend
import com.galmero.weihai.bean.OfflineCourseRecommend
import com.galmero.weihai.bean.OrderDetailRespond
import com.galmero.weihai.bean.OrderTraineeBean
import com.galmero.weihai.bean.WxPrepareBean

/**
 * @description 订单详情viewModel
 */
class NewOrderDetailViewModel : BaseViewModel() {
    /**
     * Resolved through getService on first access, so the service is created only when the first
     * request lambda runs.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    private val cancelResult: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData() }
    /**
     * Each accessor returns the mutable object itself, so any observer can also set values on it.
     */
    fun onOrderCanceled(): MutableLiveData<ResultState<Any>> = cancelResult

    private val aliPrepareInfo: MutableLiveData<ResultState<String>> by lazy { MutableLiveData() }
    fun onAliPreparePayInfo(): MutableLiveData<ResultState<String>> = aliPrepareInfo

    private val wxPrepareInfo: MutableLiveData<ResultState<WxPrepareBean>> by lazy { MutableLiveData() }
    fun onWxPreparePayInfo(): MutableLiveData<ResultState<WxPrepareBean>> = wxPrepareInfo

    private val orderDetail: MutableLiveData<OrderDetailRespond> by lazy { MutableLiveData() }
    fun onOrderDetail(): MutableLiveData<OrderDetailRespond> = orderDetail

    private val courseRecommendInfo: MutableLiveData<CourseRecommend> by lazy { MutableLiveData() }
    fun onCourseRecommendInfo(): MutableLiveData<CourseRecommend> = courseRecommendInfo

    private val offlineCourseRecommendInfo: MutableLiveData<OfflineCourseRecommend> by lazy { MutableLiveData() }
    fun onOfflineCourseRecommendInfo(): MutableLiveData<OfflineCourseRecommend> = offlineCourseRecommendInfo

    private val mAiId: MutableLiveData<String> by lazy { MutableLiveData() }
    fun onAiId(): MutableLiveData<String> = mAiId

    private val studentModifyResult: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData() }
    fun onStudentModifyResult(): MutableLiveData<ResultState<Any>> = studentModifyResult

    /**
     * Sends the order id plus the whole trainee list under "enroll". The map is typed Any so a
     * String and a list can share it. The outcome lands in studentModifyResult.
     */
    fun modifyStudentInfo(id: String, list: MutableList<OrderTraineeBean>) {
        val param = HashMap<String, Any>()
        param["orderId"] = id
        param["enroll"] = list
        request({ apiService.modifyStudentInfo(param) }, studentModifyResult, true, true)
    }

    private val brandList: MutableLiveData<ResultState<List<BrandMatchBean>>> by lazy { MutableLiveData() }
    fun onBrandList(): MutableLiveData<ResultState<List<BrandMatchBean>>> = brandList
    fun getBrandList(keywords: String) {
        val param = HashMap<String, String>()
        param["name"] = keywords
        // The value is a String because this map is String-typed.
        param["count"] = "100"
        // Only the block and target are passed here, so BaseViewModel's default values apply for
        // the two trailing flags that the other calls set to true.
        request({ apiService.searchBrand(param) }, brandList)
    }

    fun cancelOrder(id: String) {
        val param = HashMap<String, String>()
        param["id"] = id
        request({ apiService.cancelOrder(param) }, cancelResult, true, true)
    }

    fun getAliPreparePayInfo(id: String) {
        val param = HashMap<String, String>()
        param["id"] = id
        request({ apiService.getAliPreparePayInfo(param) }, aliPrepareInfo, true, true)
    }

    fun getWxPreparePayInfo(id: String) {
        val param = HashMap<String, String>()
        param["id"] = id
        request({ apiService.getWxPreparePayInfo(param) }, wxPrepareInfo, true, true)
    }

    fun getOrderDetail(id: String) {
        val param = HashMap<String, Any>()
        param["id"] = id
        // requestReturnAll hands the whole response to this callback, which decides what to post
        // instead of writing a ResultState.
        requestReturnAll({ apiService.getOrderDetail(param) }, { response ->
            if (response?.isSuccess()!! && response.isSuccess()) {
                response.result?.let {
                    // postValue lets this callback run off the main thread. A null result posts
                    // nothing, so observers keep their previous value.
                    orderDetail.postValue(it)
                }

                // additional is posted as the AI id only when it is a String. Any other type, or
                // null, leaves mAiId unchanged.
                if (response.additional != null && response.additional is String) {
                    mAiId.postValue(response.additional)
                }
            }
        },
            isShowDialog = true
        )
    }

    /**
     * channel goes as the String "3" while courseId stays an Int, which is why the map holds Any
     * values.
     */
    fun getOfflineCourseRecommend(id: Int) {
        val param = HashMap<String, Any>()
        param["channel"] = "3"
        param["courseId"] = id
        requestReturnAll({ apiService.getOfflineCourseRecommend(param) }, { response ->
            if (response?.isSuccess()!! && response.isSuccess()) {
                response.result?.let {
                    offlineCourseRecommendInfo.postValue(it)
                }
            }
        })
    }

    /**
     * Same flow as the offline lookup but without a channel parameter. Only a successful response
     * with a non-null result reaches courseRecommendInfo.
     */
    fun getOnlineCourseRecommend(id: Int) {
        val param = HashMap<String, Any>()
        param["courseId"] = id
        requestReturnAll({ apiService.getOnlineCourseRecommend(param) }, { response ->
            if (response?.isSuccess()!! && response.isSuccess()) {
                response.result?.let {
                    courseRecommendInfo.postValue(it)
                }
            }
        })
    }
}
