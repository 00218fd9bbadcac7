/*
 * Backs a scene-beauty detail screen with two observable results, the detail and its service case
 * list, each loaded by an id. Each loader picks a logged-in or guest endpoint and passes that
 * call, with its LiveData, to the base request helper. Screens read the results through onDet and
 * onServiceCaseList.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.SceneBeautyDetBean
import com.galmero.weihai.bean.ServiceCaseBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class SceneBeautyDetModel : BaseViewModel() {
    /**
     * Built lazily, so the service is first fetched inside the first request call.
     */
    private val apiService: RequestService by lazy {
        getService(RequestService::class.java)
    }

    private val detResult: MutableLiveData<ResultState<SceneBeautyDetBean>> by lazy {
        MutableLiveData<ResultState<SceneBeautyDetBean>>()
    }

    private val serviceCaseList:MutableLiveData<ResultState<MutableList<ServiceCaseBean>>> by lazy {
        MutableLiveData<ResultState<MutableList<ServiceCaseBean>>>()
    }

    /**
     * Login here means getUserInfo returned non-null, while getDet uses the isLogin check instead.
     */
    fun getCaseList(id:String){
        var params= hashMapOf("id" to id)
        request({
            // Use the guest endpoint when there is no user or the logged-in call gives nothing
            UserInfoUtils.getUserInfo()?.let {
                apiService.getServiceCaseList(params)
            }?:apiService.getServiceCaseListWithNologin(params)
        },serviceCaseList)
    }

    fun getDet(id: String) {
        val param = hashMapOf("id" to id)
        request(
            {
                if (UserInfoUtils.isLogin()) {
                    apiService.getSceneBeautyDet(param)
                } else {
                    apiService.getSceneBeautyDetNotLogin(param)
                }
            }, detResult
        )

    }

    /**
     * Returns the mutable instance itself, so observers could also set values on it.
     */
    fun onDet(): MutableLiveData<ResultState<SceneBeautyDetBean>> {
        return detResult
    }

    fun onServiceCaseList(): MutableLiveData<ResultState<MutableList<ServiceCaseBean>>> {
        return serviceCaseList
    }
}
