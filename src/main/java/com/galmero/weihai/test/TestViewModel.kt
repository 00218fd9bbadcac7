/*
 * Sends tool requests through RequestService and publishes the results as ResultState values in
 * single-event LiveData, which the screen reads through the two getters. The full tool list and
 * the user's common tools each go to their own event. Saving reports only through the onSuccess
 * callback.
 */
package com.galmero.weihai.test

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.bean.MoreToolsBean
import com.galmero.weihai.bean.ToolsUploadBean
import com.galmero.weihai.bean.ToolsUploadItemBean

class TestViewModel : BaseViewModel() {
    /**
     * Created lazily, so the service is built on the first request.
     */
    private val apiService by lazy {
        getService(RequestService::class.java)
    }

    private val moreTools by lazy {
        SingleLiveEvent<ResultState<List<MoreToolsBean>>>()
    }

    private val commonTools by lazy {
        SingleLiveEvent<ResultState<List<CommonToolItem>>>()
    }

    fun getMoreTools() {
        //获取工具集
        val fields = HashMap<String, String>()
        fields["functionEnable"] = "1"
        fields["client"] = "1"
        request({ apiService.getMoreTool(fields) }, moreTools, true)
    }

    fun myCommonTools() {
        //查询用户所有常用工具 全量获取所有常用工具
        val map = HashMap<String, String>()
        // Asks for one page of up to 100 items, so the common tools arrive in a single call.
        map["currentPage"] = "1"
        map["pageSize"] = "100"
        request({ apiService.getCommonTool(map) }, commonTools, true)
    }

    fun saveTools(ids: ArrayList<String>, onSuccess: (Any) -> Unit) {
        //批量添加常用工具: the modify endpoint takes the tools as ToolsUploadBean items (the user
        // comes from the login token)
        val fields = ToolsUploadBean(ids.map { ToolsUploadItemBean(it, null) }.toMutableList())
        // The failure lambda is empty, so only success reaches the caller.
        request({ apiService.addAllTool(fields) }, onSuccess, {}, true)
    }

    fun getCommonLiveData(): MutableLiveData<ResultState<List<CommonToolItem>>> {
        return commonTools
    }

    fun getMoreToolsData(): MutableLiveData<ResultState<List<MoreToolsBean>>> {
        return moreTools
    }
}
