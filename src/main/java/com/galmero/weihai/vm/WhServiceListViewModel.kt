/*
 * ViewModel that builds the request bodies for the online course, local service, offline
 * experience, category and enrollment-status lists, then sends each through apiService. Each fetch
 * method picks the logged-in or the not-logged-in endpoint and hands the call to
 * BaseViewModel.request together with its own lazily created MutableLiveData, with the loading
 * dialog enabled. Callers observe the holder returned by the paired accessor and then call the
 * matching fetch method. Each list kind has a single holder, so repeated calls for the same kind
 * feed the same observers.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CourseBean
import com.galmero.weihai.bean.CourseCategoryRespond
import com.galmero.weihai.bean.EnrollStatusRespond
import com.galmero.weihai.bean.LocalServiceItem
import com.galmero.weihai.bean.OfflineListRespond
import com.galmero.weihai.bean.OnlineCourseItem
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class WhServiceListViewModel : BaseViewModel() {
    /**
     * Created on first access through getService, so no service object exists until the first
     * request builds its block.
     */
    private val apiService by lazy { getService(RequestService::class.java) }


    //课程列表数据
    private val courseDataListResult: MutableLiveData<ResultState<List<OnlineCourseItem>>> by lazy {
        MutableLiveData<ResultState<List<OnlineCourseItem>>>()
    }

    //服务列表数据
    private val serviceDataListResult: MutableLiveData<ResultState<List<LocalServiceItem>>> by lazy {
        MutableLiveData<ResultState<List<LocalServiceItem>>>()
    }


    fun onCourseListResult() = courseDataListResult

    /**
     * pageNo is sent unchanged as currentPage, the page size is fixed at 10 and queryParam is an
     * empty map.
     */
    fun getCourseDataList(pageNo: Int) {
        val body = hashMapOf<String, Any>(
            "currentPage" to pageNo,
            "pageSize" to 10,
            "queryParam" to hashMapOf<String, Any>()
        )
        // The login state is read each time the block runs, so a login or logout between calls
        // switches the endpoint.
        request(block = {
            if (UserInfoUtils.isLogin) {
                apiService.getOnlineCourseList(body)
            } else {
                apiService.getOnlineCourseListNotLogin(body)
            }
        }, resultState = courseDataListResult, isShowDialog = true)
    }

    fun onServiceDataListResult() = serviceDataListResult

    fun getServiceDataList(pageNo: Int) {
        val body = hashMapOf<String, Any>(
            "currentPage" to pageNo,
            "pageSize" to 10,
            "queryParam" to hashMapOf<String, Any>()
        )
        request(block = {
            if (UserInfoUtils.isLogin) {
                apiService.getLandService(body)
            } else {
                apiService.getLandServiceNotLogin(body)
            }
        }, resultState = serviceDataListResult, isShowDialog = true)
    }

    /********************** 新数据获取数据    **************************/
    private val courses: MutableLiveData<ResultState<CourseBean>> by lazy {
        MutableLiveData<ResultState<CourseBean>>()
    }
    fun getCourseLiveData(): MutableLiveData<ResultState<CourseBean>> {
        return courses
    }

    /**
     * Both values are sent as strings, so a call with no arguments sends currentPage "-1" and
     * pageSize "50".
     */
    fun getCourses(pageNo: Int = -1, pageSize: Int = 50) {
        val body = hashMapOf<String, String>().apply {
            put("currentPage", pageNo.toString())
            put("pageSize", pageSize.toString())
        }

        request(block = {
            // 未登录或登录接口无结果时走免登录接口
            if (UserInfoUtils.userInfo != null) {
                apiService.homeCourse(body)
            } else {
                null
            } ?: apiService.homeCourseWithNologins(body)
        }, resultState = courses, isShowDialog = true)
    }

    /************  线下体验 *************/
    private val offlineList: MutableLiveData<ResultState<List<OfflineListRespond>>> by lazy {
        MutableLiveData<ResultState<List<OfflineListRespond>>>()
    }

    fun getOfflineData() = offlineList

    /**
     * A value of -1 for categoryId, enrollStatus or cityId leaves that filter out, and so does a
     * null or empty key. For example, getOffline(2, "", 5) sends currentPage "2", pageSize 10, and
     * a queryParam holding courseType, channel, courseStatus and categoryId 5.
     */
    fun getOffline(pageNo: Int = 1, key: String? = null, categoryId: Int = -1, enrollStatus: Int = -1, cityId: Int = -1) {
        val body = hashMapOf<String, Any>()
        // currentPage is put in as a string while pageSize stays an Int, so the body mixes the two
        // types.
        body.put("currentPage", pageNo.toString())
        body.put("pageSize", 10)
        val queryParam = hashMapOf<String, Any>()  //查询参数
        // These three filters are added on every call, whatever arguments are passed.
        queryParam.put("courseType", "2" )  //课程类型
        queryParam.put("channel",  "3" ) //课程发布渠道
        queryParam.put("courseStatus",  "2" ) //课程状态
        if (key?.isNotEmpty() == true) {
            queryParam.put("courseName", key)
        }
        if (categoryId != -1) {
            queryParam.put("categoryId", categoryId)
        }
         // 报名状态
        if (enrollStatus != -1) {
            queryParam.put("enrollStatus", enrollStatus)
        }
        if (cityId != -1) {
            queryParam.put("cityId", cityId)
        }

       if( queryParam.size>0 ){
            body["queryParam"] = queryParam
        }
        request(block = {
            if (UserInfoUtils.isLogin) {
                apiService.getOffline(body)
            } else {
                apiService.getOfflineNotLogin(body)
            }
        }, resultState = offlineList, isShowDialog = true)
    }

    /********************** 类别  **************************/

    private val courseCategoryList: MutableLiveData<ResultState<List<CourseCategoryRespond>>> by lazy {
        MutableLiveData<ResultState<List<CourseCategoryRespond>>>()
    }

    fun getCourseCategoryData() = courseCategoryList

    /**
     * Sends a fixed body with channel "3" and type 2 and no paging.
     */
    fun getCourseCategory( ){
        val body = hashMapOf<String, Any>()
        body.put("channel", "3" ) //课程发布渠道
        body.put("type", 2 )  //课程类别
        request(block = {
            if (UserInfoUtils.isLogin) {
                apiService.getCourseCategory(body )
            } else {
                apiService.getCourseCategoryNotLogin(body)
            }
        }, resultState = courseCategoryList, isShowDialog = true)
    }


    /********************** 报名状态  **************************/

    private val enrollStatus: MutableLiveData<ResultState<List<EnrollStatusRespond>>> by lazy {
        MutableLiveData<ResultState<List<EnrollStatusRespond>>>()
    }

    fun getEnrollStatusData() = enrollStatus

    /**
     * Uses the same fixed body as getCourseCategory and differs only in the endpoint pair and the
     * holder that receives the result.
     */
    fun getEnrollStatusList(   ){
        val body = hashMapOf<String, Any>()
        body.put("channel", "3" ) //课程发布渠道
        body.put("type", 2 )  //课程类别
        request(block = {
            if (UserInfoUtils.isLogin) {
                apiService.getEnrollStatusList(body )
            } else {
                apiService.getEnrollStatusListNotLogin(body)
            }
        }, resultState = enrollStatus, isShowDialog = true)
    }
}
