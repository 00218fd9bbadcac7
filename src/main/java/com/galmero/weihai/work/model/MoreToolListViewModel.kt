/*
 * Loads the tool list for one portal system id and adds a tool for the current user through
 * RequestService, and each call hands its work to BaseViewModel.request. The list result is
 * written into the lazily created moreTools event, which screens observe through tabToolsData. The
 * add result goes only to the caller's success callback and is not stored in any LiveData.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.MoreToolsBean
import com.galmero.weihai.utils.UserInfoUtils

class MoreToolListViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    //所有工具数据
    private val moreTools by lazy { SingleLiveEvent<ResultState<List<MoreToolsBean>>>() }



    /**
     * 获取所有工具
     */
    fun getTabTools(id: String) {
        val map = hashMapOf<String, String>(
            "portalSystemId" to id
        )
        request({ apiService.getMoreTool(map) }, moreTools, true)
    }

    /**
     * 添加工具
     */
    fun newAddTool(id: String,sort:String, success: (find: Any) -> Unit) {

        // If no user info is stored, tenantId and userId are sent as null values, which is why the
        // map's value type is nullable.
        val userInfo = UserInfoUtils.getUserInfo()

        val map = hashMapOf<String, String?>(
            "functionId" to id,
            "functionSort" to sort,
            "tenantId" to userInfo?.tenantId,
            "userId" to userInfo?.userId
        )
        request({ apiService.addTool(map) }, success)
    }

    //get
    // Callers get the mutable type, so they can post into moreTools as well.
    val tabToolsData: MutableLiveData<ResultState<List<MoreToolsBean>>>
        get() = moreTools


}
