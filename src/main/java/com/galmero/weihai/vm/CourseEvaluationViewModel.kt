/*
 * Loads a course's detail, submits a trainee's rating for a course, and loads an existing
 * evaluation, each time posting the result into its own LiveData that callers observe through the
 * matching on-getter. requestDet first waits for a location fix and only then starts the network
 * request, so its result arrives later than the call returns. The other two requests start at
 * once.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDLocation
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.BaseApp
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.EvaluationItemBean
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.UserInfoUtils

class CourseEvaluationViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    //定义一个保存数据的LiveData，观察此LiveData的地方即可收到通知
    private val courseDet by lazy { MutableLiveData<ResultState<OfflineDetailRespond>>() }

    /**
     * Returns the MutableLiveData itself, so observers can also post into it.
     */
    fun onCourseDet() = courseDet

    fun requestDet(id: String) {
        BaiduLocationUtils.getInstance(BaseApp.baseApp)
            .fetchCurrentLocation { bdLocation: BDLocation? ->
                val map = HashMap<String, Any>()
                val latitude = bdLocation?.latitude ?: 0.0
                val longitude = bdLocation?.longitude ?: 0.0
                map["id"] = id
                // A null location turns into 0.0 and is left out, and so is any location with a
                // zero coordinate: latitude 36.5 with longitude 0.0 sends only id.
                if (latitude != 0.0 && longitude != 0.0) {
                    map["lat"] = latitude
                    map["lng"] = longitude
                }
                request({
                    // Login is checked when the request lambda runs, after the location callback,
                    // so it chooses between the logged-in and not-logged-in detail endpoints.
                    if (UserInfoUtils.isLogin()) {
                        apiService.getOfflineDetail(map)
                    } else {
                        apiService.getOfflineDetailNotLogin(map)
                    }
                }, courseDet)
            }
    }


    private val evaluationResult by lazy { MutableLiveData<ResultState<EvaluationItemBean>>() }

    fun onEvaluationResult() = evaluationResult

    /**
     *提交评价
     */
    fun evaluate(courseId: String, score: String, content: String, traineeId: String) {

        // The score goes to the server under the key rating, as a string.
        val map = hashMapOf(
            "courseId" to courseId,
            "rating" to score,
            "content" to content,
            "traineeId" to traineeId
        )

        request({
            apiService.evaluateCourse(map)
        }, evaluationResult, true)

    }


    private val detResult by lazy { MutableLiveData<ResultState<EvaluationItemBean>>() }

    fun onDetResult() = detResult

    /**
     *获取评价详情
     */
    fun getEvaluationDet(courseId: String, traineeId: String) {

        // Both ids are needed to find one trainee's evaluation of one course.
        val map = hashMapOf(
            "courseId" to courseId, "traineeId" to traineeId
        )

        request({
            apiService.courseEvaluationDet(map)
        }, detResult, true)

    }


}
