/*
 * Loads one service case's details by id and exposes the outcome through a LiveData of
 * ResultState. getCaseDet hands a lambda and the result holder to the inherited request, and
 * onResult exposes that same holder to observers.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ServiceCaseDetBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class ServiceCaseDetViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    private val result: MutableLiveData<ResultState<ServiceCaseDetBean>> by lazy {  MutableLiveData() }

    fun getCaseDet(id: String){
        val map = hashMapOf("id" to id)
        request(
            {
                // The login check sits inside the lambda, so it is evaluated each time the lambda
                // runs rather than when getCaseDet is called.
                if (UserInfoUtils.isLogin()) apiService.getServiceCaseDet(map)
                else apiService.getServiceCaseDetWithNologins(map)
            },result
        )
    }

    fun onResult() = result
}
