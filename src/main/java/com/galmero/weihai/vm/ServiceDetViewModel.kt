/*
 * Loads three separate parts of a service detail page: the products, the cases and the detail
 * record, each keyed by an id map. Each request method passes a lambda and its own LiveData to the
 * inherited request, and an accessor exposes that holder. This code needs no order among the three
 * calls.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.ServiceCaseBean
import com.galmero.weihai.bean.ServiceDetBean
import com.galmero.weihai.bean.ServiceProductBean
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class ServiceDetViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    private val serviceDetBean by lazy { MutableLiveData<ResultState<ServiceDetBean>>() }
    private val serviceCaseList by lazy { MutableLiveData<ResultState<List<ServiceCaseBean>>>() }
    /**
     * Only this holder's type allows a null list.
     */
    private val productList by lazy { MutableLiveData<ResultState<List<ServiceProductBean>?>>() }


    fun onProductList() = productList

    fun getCaseListLiveData() = serviceCaseList

    fun getDetBeanLiveData() = serviceDetBean

    fun requestProductList(id:String) {
        val map = hashMapOf("id" to id)
        request({
            if (UserInfoUtils.isLogin()) apiService.getServiceProductList(map)
            else apiService.getServiceProductListNotLogin(map)
        },productList)
    }

    fun requestCaseList(id: String){
        val map = hashMapOf("id" to id)
        request(
            {
                // Login is judged here by getUserInfo() being non-null, a different test from the
                // isLogin() used in requestProductList.
                when(UserInfoUtils.getUserInfo()!=null){
                    // If the logged-in call returns null, the elvis operator falls back to the
                    // not-logged-in endpoint.
                    true->apiService.getServiceCaseList(map) ?: apiService.getServiceCaseListWithNologin(map)
                    false->apiService.getServiceCaseListWithNologin(map)
                }
            },serviceCaseList)
    }

    fun requestDet(id:String){
        val map = hashMapOf("id" to id)
        request(
            {
                when(UserInfoUtils.getUserInfo()!=null){
                    // This uses the same null fallback as requestCaseList.
                    true->apiService.getLandServiceDet(map) ?: apiService.getLandServiceDetWithNologins(map)
                    false->apiService.getLandServiceDetWithNologins(map)
                }
            },serviceDetBean)
    }
}
