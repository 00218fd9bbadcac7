/*
 * Loads online course details and creates bills, publishing each outcome as a ResultState in
 * LiveData that the screen observes through the two getters. Both requests go through the base
 * request helper.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BillCreateBean
import com.galmero.weihai.bean.CourseOnlineDetBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class CourseDetViewModel : BaseViewModel() {
    private val apiService by lazy { getService(RequestService::class.java) }
    private val onlineDet by lazy { MutableLiveData<ResultState<CourseOnlineDetBean>>() }
    private val createResult by lazy { MutableLiveData<ResultState<BillCreateBean>>() }
    fun createBill(item: BillCreateBean) {
        request({
            apiService.billCreate(item)
        }, createResult, true)
    }

    fun getCourses(id: String) {
        val map = hashMapOf("id" to id)
        request({
            // The login check runs inside the request block, so each call picks the logged-in or
            // not-logged-in endpoint at request time; both take the same id map.
            if (UserInfoUtils.isLogin()) {
                apiService.getCourseOnlineDet(map)
            } else {
                apiService.getCourseOnlineDetNotLogin(map)
            }
        }, onlineDet, true, true)
    }

    fun onCreateResult() = createResult

    fun getOnlineDetLiveData() = onlineDet
}
