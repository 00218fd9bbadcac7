/*
 * Manages the user's common tools by fetching them, removing a set of them and submitting a new
 * order, each through RequestService via BaseViewModel.request. Each operation writes to its own
 * LiveData: commonTools, mRemoveLiveData and mSortLiveData. The getter properties at the end
 * expose these under public names, so a screen observes the matching property after calling the
 * method.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.CommonToolItem
import com.galmero.weihai.ext.isLogin
import com.galmero.weihai.utils.UserInfoUtils

class MoreToolSettingViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    private val mSortLiveData by lazy { MutableLiveData<ResultState<Any>>() }

    private val mRemoveLiveData by lazy { MutableLiveData<ResultState<Any>>() }

    //获取我的常用工具
    private val commonTools by lazy { SingleLiveEvent<ResultState<List<CommonToolItem>>>() }

    /**
     * 移除工具
     */
    fun removeTool(ids: Array<String>) {

        val map = hashMapOf<String, Array<String>>(
            "ids" to ids,
        )
        request({ apiService.removeTool(map) }, mRemoveLiveData, true, true)
    }

    /**
     * 我的常用工具
     */
    fun myCommonTools() {
        // When no user is logged in, nothing is requested, so commonLiveData receives no value at
        // all, not even an error state.
        if (!UserInfoUtils.isLogin()) {
            return
        }
        // Only a single page, page 1 with a size of 100, is requested, so tools beyond the first
        // 100 are not fetched by this call.
        val map = hashMapOf<String, String>(
            "currentPage" to "1",
            "pageSize" to "100"
        )
        request({ apiService.getCommonTool(map) }, commonTools, true)
    }

    /**
     * 排序工具
     */
    fun sortTool(id: Array<String>) {

        val map = hashMapOf<String, Array<String>>(
            "ids" to id
        )
        request({ apiService.sortTool(map) }, mSortLiveData, true)
    }

    //get
    val commonLiveData: MutableLiveData<ResultState<List<CommonToolItem>>>
        get() = commonTools

    val removeLiveData: MutableLiveData<ResultState<Any>>
        get() = mRemoveLiveData

    val sortLiveData: MutableLiveData<ResultState<Any>>
        get() = mSortLiveData

}
