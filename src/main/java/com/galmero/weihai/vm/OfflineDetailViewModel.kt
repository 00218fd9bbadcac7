/*
 * Loads the data behind an offline course detail screen and exposes each result through LiveData
 * for observers. Each request method builds a HashMap of parameters and passes a request lambda
 * plus a target LiveData to the inherited request helper. Most of these lambdas choose a logged-in
 * or anonymous endpoint through isLogin. Three methods first ask BaiduLocationUtils for a position
 * and send their request only inside that callback, so nothing goes out until the location lookup
 * answers. The evaluation list calls use requestNoCheck instead and either post to two LiveData or
 * hand results to a caller's callback.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.BaseApp
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CourseSiteRespond
import com.galmero.weihai.bean.EvaluationItemBean
import com.galmero.weihai.bean.OfflineDetailRespond
import com.galmero.weihai.bean.PreviousTraineeRespond
import com.galmero.weihai.bean.RelatedRespond
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.BaiduLocationUtils
import com.galmero.weihai.utils.UserInfoUtils

class OfflineDetailViewModel : BaseViewModel() {

    /**
     * Created on first use, so the service is only built once some request method runs.
     */
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    private val serviceDetBean: MutableLiveData<ResultState<OfflineDetailRespond>> by lazy { MutableLiveData() }

    /**
     * The getter returns the same private instance, so the screen observes exactly the LiveData
     * that the request helper fills.
     */
    val detBeanLiveData: MutableLiveData<ResultState<OfflineDetailRespond>>
        get() = serviceDetBean

    /**
     * 线下课程详情
     */
    fun requestDet(id: String) = BaiduLocationUtils.getInstance(BaseApp.baseApp)
        .fetchCurrentLocation { location ->

            val map = HashMap<String, Any>()
            // A missing location falls back to 0.0, and coordinates are sent only when both are
            // nonzero. A null location sends just {id}, while lat 30.5 and lng 120.1 add both
            // keys.
            val lat = location?.latitude ?: 0.0
            val lng = location?.longitude ?: 0.0
            map["id"] = id
            if (lat != 0.0 && lng != 0.0) {
                map["lat"] = lat
                map["lng"] = lng
            }
            // The login check sits inside the lambda, so the endpoint follows the login state at
            // the moment request invokes it.
            request(
                { if (isLogin(UserInfoUtils)) apiService.getOfflineDetail(map) else apiService.getOfflineDetailNotLogin(map) },
                serviceDetBean)
        }

    private val subscribeBean: MutableLiveData<ResultState<Any>> by lazy { MutableLiveData() }

    val subscribeData: MutableLiveData<ResultState<Any>>
        get() = subscribeBean

    /**
     * 预定（购买）
     */
    fun requestSubscribe(id: String) = BaiduLocationUtils.getInstance(BaseApp.baseApp)
        .fetchCurrentLocation { location ->

            val map = HashMap<String, Any>()
            val lat = location?.latitude ?: 0.0
            val lng = location?.longitude ?: 0.0
            // Uses the same coordinate rule as requestDet, but the id goes under courseId instead
            // of id.
            map["courseId"] = id
            if (lat != 0.0 && lng != 0.0) {
                map["lat"] = lat
                map["lng"] = lng
            }
            request(
                { if (isLogin(UserInfoUtils)) apiService.getSubscribe(map) else apiService.getSubscribeNotLogin(map) },
                subscribeBean
            )
        }

    private val previousTrainee: MutableLiveData<ResultState<List<PreviousTraineeRespond>>> by lazy { MutableLiveData() }

    val previousTraineeData: MutableLiveData<ResultState<List<PreviousTraineeRespond>>>
        get() = previousTrainee

    /**
     * 往期学员
     */
    fun requestPreviousTrainee(id: String) {
        val map = HashMap<String, Any>()
        // Paging values are strings here, and a single page of 1000 asks for the whole trainee
        // list in one call. No location is sent.
        map["currentPage"] = "1"
        map["pageSize"] = "1000"
        val childMap = HashMap<String, Any>()
        childMap["courseId"] = id
        map["queryParam"] = childMap
        request(
            { if (isLogin(UserInfoUtils)) apiService.getPreviousTrainee(map) else apiService.getPreviousTraineeNotLogin(map) },
            previousTrainee
        )
    }

    private val offlineRelated: MutableLiveData<ResultState<List<RelatedRespond>>> by lazy { MutableLiveData() }

    val offlineRelatedData: MutableLiveData<ResultState<List<RelatedRespond>>>
        get() = offlineRelated

    /**
     * 相关数据
     */
    fun requestOfflineRelated(relatedId: String, categoryId: String) {
        BaiduLocationUtils.getInstance(BaseApp.baseApp).apply {
            fetchCurrentLocation { location ->
                val lat = location?.latitude ?: 0.0
                val lng = location?.longitude ?: 0.0
                val map = HashMap<String, Any>()
                map["relatedId"] = relatedId
                map["categoryId"] = categoryId
                // The channel value is fixed for every related request. Location follows the same
                // both-nonzero rule as the other location-based lookups.
                map["channel"] = "3"
                if (lat != 0.0 && lng != 0.0) {
                    map["lat"] = lat
                    map["lng"] = lng
                }
                request(
                    { if (isLogin(UserInfoUtils)) apiService.getOfflineRelated(map) else apiService.getOfflineRelatedNotLogin(map) },
                    offlineRelated
                )
            }
        }
    }

    private val courseSiteList: MutableLiveData<ResultState<CourseSiteRespond>> by lazy {
        MutableLiveData()
    }

    val courseSiteData: MutableLiveData<ResultState<CourseSiteRespond>>
        get() = courseSiteList

    /**
     * 课程场地数据
     */
    fun requestCourseSite(sceneId: Int) {
        val map = HashMap<String, Any>()
        // Takes an integer scene id and sends no location. There is no login branch, so every
        // caller hits the same endpoint.
        map["id"] = sceneId
        request({ apiService.getCourseSite(map) }, courseSiteList)
    }

    //评价总数
    private val evaluationListTotal: MutableLiveData<ResultState<String?>> by lazy { MutableLiveData() }
    /**
     * The total and the list are separate LiveData filled from the same response, so observers of
     * both update from one call.
     */
    fun onTotal() = evaluationListTotal

    //获取评价列表
    private val evaluationList: MutableLiveData<ResultState<List<EvaluationItemBean>?>> by lazy { MutableLiveData() }
    fun onEvaluationList() = evaluationList

    fun getEvaluationList(page: Int, courseId: String) {
        val queryParam = hashMapOf<String, Any>("courseId" to courseId)
        val map = hashMapOf<String, Any>("currentPage" to page, "pageSize" to 10, "queryParam" to queryParam)
        // requestNoCheck takes a result handler instead of a target LiveData. postValue lets that
        // handler run off the main thread. Both values are posted as success even when data()
        // returns null. The page size is 10.
        requestNoCheck({ if (isLogin(UserInfoUtils)) apiService.courseEvaluationList(map) else apiService.courseEvaluationListNotLogin(map) }, { result ->
            evaluationList.postValue(ResultState.onSuccess(result.data()))
            evaluationListTotal.postValue(ResultState.onSuccess(result.total))
        })
    }

    /**
     * Sends the same query with a page size of 20. Results go only to the callback as (total,
     * list), and neither evaluation LiveData changes.
     */
    fun getEvaluationList(page: Int, courseId: String, callback: (String?, List<EvaluationItemBean>?) -> Unit) {
        val queryParam = hashMapOf<String, Any>("courseId" to courseId)
        val map = hashMapOf<String, Any>("currentPage" to page, "pageSize" to 20, "queryParam" to queryParam)
        requestNoCheck({ if (isLogin(UserInfoUtils)) apiService.courseEvaluationList(map) else apiService.courseEvaluationListNotLogin(map) }, { result ->
            callback.invoke(result.total, result.data())
        })
    }
}
