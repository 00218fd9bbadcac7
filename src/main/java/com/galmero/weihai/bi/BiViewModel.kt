/*
 * Loads BI permission and the user's service list for the BI screens. getBiAuthority posts its
 * ResultState into the LiveData that getBiLiveData returns. myAllService picks the logged-in or
 * the anonymous endpoint and keeps only services whose sysFlag the response lists in additional.
 * It saves the BI_ZHI_SHU service's targetUrl as "bi_url", which BoardFragment reads for its web
 * page and link checks. It then posts the kept list under the "myService" key.
 */
package com.galmero.weihai.bi

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.WorkServiceItem
import com.galmero.weihai.utils.UserInfoUtils

class BiViewModel : BaseViewModel() {

    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    private val mAllServiceData: MutableLiveData<HashMap<String, MutableList<WorkServiceItem>>> by lazy {
        MutableLiveData()
    }




    //BI权限
    private val biAuthorityLiveData: MutableLiveData<ResultState<WorkServiceItem>> by lazy {
        MutableLiveData()
    }

    fun getBiAuthority() {
        request({
            val map = HashMap<String, Any>()
            apiService.getBiAuthority(map)
        }, biAuthorityLiveData)
    }

    /**
     * Asks for page 1 with 20 items; client and joinZdyApp are also sent inside the nested
     * queryParam map.
     */
    fun myAllService() {
        val map = HashMap<String, Any>()
        // 默认的查询参数
        map["joinZdyApp"] = "1"
        map["currentPage"] = "1"
        map["pageSize"] = "20"
        val queryParam = hashMapOf<String, Any>()
        queryParam["client"] = "1"
        queryParam["joinZdyApp"] = "1"
        map["queryParam"] = queryParam

        requestReturnAll({
            // A logged-in user calls getAllService, otherwise getAllServiceWithNologins is called
            // with the same map.
            UserInfoUtils.getUserInfo()?.let {
                apiService.getAllService(map)
            }
                ?: apiService.getAllServiceWithNologins(map)

        }, { baseResp ->
            if (baseResp?.isSuccess() == true) {
                // A null additional drops every item, and a null result gives an empty list.
                val result = baseResp.result?.let {
                    it.filter { item ->
                        baseResp.additional?.contains(item.sysFlag) ?: false
                    }
                }.orEmpty()


                // BI
                val biThings = result.firstOrNull { it.sysFlag == "BI_ZHI_SHU" }
                // Without a BI_ZHI_SHU item an empty string is stored, replacing any URL saved
                // earlier.
                SpUtils.putValue("bi_url", biThings?.targetUrl ?: "")

                // 先默认放到自己的服务里面,用来键值对应
                val dataMap = HashMap<String, MutableList<WorkServiceItem>>().apply {
                    this["myService"] = result.toMutableList()
                }

                // Only a successful response updates the LiveData; a failed one leaves its old
                // value in place.
                mAllServiceData.value = dataMap
            }
        })
    }

    fun getBiLiveData() = biAuthorityLiveData

    fun getMyServiceData() = mAllServiceData


}
