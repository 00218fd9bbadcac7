/*
 * Exposes three remote lookups to views: refund detail, service detail and course recommendations.
 * Each lookup has a lazily created LiveData holder, returned by its on… getter. Each fetch builds
 * a parameter map and passes the call to the base class's request helpers. The service detail
 * fetch first waits for a location callback and only then sends its request.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.BaseApp
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.OfflineCourseRecommend
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.bean.RefundDetBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.UserInfoUtils

class RefundViewModel : BaseViewModel() {
    /**
     * The service is created on first use, which is the first fetch made through this model.
     */
    private val apiService by lazy { getService(RequestService::class.java) }

    //退款详情
    private val refundDetResult by lazy { MutableLiveData<ResultState<RefundDetBean>>() }
    fun onRefundDetResult(): MutableLiveData<ResultState<RefundDetBean>> {
        return refundDetResult
    }

    fun requestRefundDet(id: String) {
        val params = HashMap<String, String>().apply {
            put("id", id)
        }
        // The result lands in refundDetResult, which views reach through onRefundDetResult.
        request({ apiService.getRefundDet(params) }, refundDetResult)
    }

    //服务详情返回
    private val serviceDetBean by lazy { MutableLiveData<ResultState<OfflineDetailRespond>>() }
    fun onCourseDetResult(): MutableLiveData<ResultState<OfflineDetailRespond>> {
        return serviceDetBean
    }
    //服务详情
    fun getCourseDet(id: String) {
        // The detail request is sent only from inside this callback, so it waits until the
        // location lookup answers.
        BaiduLocationUtils.getInstance(BaseApp.baseApp).fetchCurrentLocation{ mLocation->
            var lat = 0.0
            var lng = 0.0
            if (mLocation != null) {
                lat = mLocation.latitude
                lng = mLocation.longitude
            }
            val params = HashMap<String, Any>()
            params["id"] = id
            // A value of exactly 0.0 on either axis counts as no location. For example, lat 37.5
            // with lng 0.0 sends only the id.
            if (lat != 0.0 && lng != 0.0) {
                params["lat"] = lat
                params["lng"] = lng
            }

            //已登录与未登录分别请求不同接口
            request({ if (UserInfoUtils.isLogin()) apiService.getOfflineDetail(params) else apiService.getOfflineDetailNotLogin(params) }, serviceDetBean)
        }

    }
    //服务推荐内容
    private val courseRecommendInfo by lazy { MutableLiveData<OfflineCourseRecommend>() }
    fun onCourseRecommendInfo(): MutableLiveData<OfflineCourseRecommend> {
        return courseRecommendInfo
    }
    //获取服务推荐内容
    fun getOfflineCourseRecommend(id: Int) {
        val params = HashMap<String, Any>().apply {
            put("channel", "3")
            put("courseId", id)

        }
        requestReturnAll({ apiService.getOfflineCourseRecommend(params) }, {
            // Only a successful response with a non-null result is posted. In any other case the
            // holder keeps its previous value.
            if (it?.isSuccess()!! && it.isSuccess() && it.result != null) {
                courseRecommendInfo.postValue(it.result)
            }
        })
    }

}
