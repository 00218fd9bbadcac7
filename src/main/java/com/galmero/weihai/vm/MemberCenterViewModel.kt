/*
 * Fetches member-center data through BaseViewModel's request helpers, using a RequestService
 * created lazily on first use, and sends each call a small parameter map. Most fetches publish
 * their ResultState into a lazily created MutableLiveData that is read through its matching
 * on...() getter. Observers should attach through that getter before the matching get...() call
 * runs. Coupon acquisition and the callback form of getLevelInfo report through lambdas instead,
 * and every call except that callback form asks for a dialog.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.LevelInfoBean
import com.galmero.weihai.bean.MemberItemBean
import com.galmero.weihai.bean.TaskInfoBean
import com.galmero.weihai.bean.TaskItemBean
import com.galmero.weihai.bean.TaskRecordItemBean

class MemberCenterViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    /**
     * The response body is ignored, and success runs only when request takes its success path.
     */
    fun acquireItemCoupon(couponNo: String, success: () -> Unit) {
        val map = hashMapOf("id" to couponNo)
        request(
            block = { apiService.acquireItemCoupon(map) },
            success = { success() },
            isShowDialog = true
        )
    }

    private val levelInfoResult: MutableLiveData<ResultState<List<MemberItemBean>>> by lazy { MutableLiveData() }
    fun onLevelInfoResult(): MutableLiveData<ResultState<List<MemberItemBean>>> = levelInfoResult
    fun getLevelInfo() {
        val map = hashMapOf("sysCode" to "SYS")
        request(
            block = { apiService.getCenterLevelInfo(map) },
            resultState = levelInfoResult,
            isShowDialog = true
        )
    }

    private val taskAllListResult: MutableLiveData<ResultState<List<TaskInfoBean>>> by lazy { MutableLiveData() }
    fun onTaskListAllResult(): MutableLiveData<ResultState<List<TaskInfoBean>>> =
        taskAllListResult

    /**
     * Only page 1 is requested, with a page size of 100, and no later pages are fetched here.
     */
    fun getTaskList() {
        val map = hashMapOf<String, Any>(
            "currentPage" to 1,
            "pageSize" to 100,
            "queryParam" to hashMapOf("appCode" to "SYS")
        )
        request(
            block = { apiService.getMemberTaskList(map) },
            resultState = taskAllListResult,
            isShowDialog = true
        )
    }

    private val taskListResult: MutableLiveData<ResultState<List<TaskItemBean>>> by lazy { MutableLiveData() }
    fun onCurTaskListResult(): MutableLiveData<ResultState<List<TaskItemBean>>> = taskListResult
    fun getCurTaskList() {
        val map = hashMapOf("appCode" to "SYS")
        request(
            block = { apiService.getCurrentTaskList(map) },
            resultState = taskListResult,
            isShowDialog = true
        )
    }

    private val curTaskListResult: MutableLiveData<ResultState<List<TaskItemBean>>> by lazy { MutableLiveData() }

    private val taskRecordList: MutableLiveData<ResultState<List<TaskRecordItemBean>>> by lazy { MutableLiveData() }
    fun onTaskRecordList(): MutableLiveData<ResultState<List<TaskRecordItemBean>>> = taskRecordList
    /**
     * Each call replaces taskRecordList's value with the single page asked for, so a caller that
     * shows several pages must append them itself; for example, pageNo 3 sends currentPage 3 with
     * pageSize 20.
     */
    fun getTaskRecordList(pageNo: Int) {
        val map = hashMapOf<String, Any>(
            "currentPage" to pageNo,
            "pageSize" to 20,
            "queryParam" to hashMapOf("appCode" to "SYS")
        )
        request(
            block = { apiService.getTaskRecordList(map) },
            resultState = taskRecordList,
            isShowDialog = true
        )
    }

    /**
     * Goes through requestNoCheck to the getMineLevelInfo endpoint. isSelling is true only when
     * additional is exactly true, so null gives false. The LevelInfoBean passed on may be null.
     */
    fun getLevelInfo(success: (isSelling: Boolean, LevelInfoBean?) -> Unit) {
        val map = hashMapOf("sysCode" to "SYS")
        requestNoCheck(
            block = { apiService.getMineLevelInfo(map) },
            success = { success(it.additional == true, it.result) }
        )
    }
}
