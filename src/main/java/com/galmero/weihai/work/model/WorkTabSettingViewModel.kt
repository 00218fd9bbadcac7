/*
 * Sends two reorder requests for work-tab items and publishes each request's outcome through its
 * own LiveData. sortTag collects report ids into one array and posts them with a fixed target key.
 * sortBISubscribeTag turns board items into subscription records whose positions come from the
 * reversed list. Both pass their API call to the base request helper with the same two true flags.
 */
package com.galmero.weihai.work.model

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ReportBean
import com.galmero.weihai.bean.SubscribeBean

class WorkTabSettingViewModel : BaseViewModel() {
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }
    private val mSortLiveData by lazy { MutableLiveData<ResultState<Any>>() }
    val sortLiveData:MutableLiveData<ResultState<Any>>
        get() = mSortLiveData

    //BI subscribe sort
    private val mBISubscribeSortLiveData by lazy { MutableLiveData<ResultState<Any>>() }
    val bISubscribeSortLiveData:MutableLiveData<ResultState<Any>>
        get() = mBISubscribeSortLiveData

    fun sortTag(data: List<ReportBean>) {
        var target = arrayOf<String>()
        for (data1 in data) {
            if (!data1.id.isNullOrEmpty())
            // Entries with a null or empty id are skipped, so the array can be shorter than the
            // input list.
            target=target.plus(data1.id!!)
        }
        val requestData = hashMapOf<String, Any>(
         "targetIds" to target,
            "target" to "WORKBENCH_SORT"
        )
        request({apiService.sortHomeTab(requestData)},mSortLiveData, true, true)
    }

    fun sortBISubscribeTag(data: List<BoardItemBean>) {
        val subscribeList = arrayListOf<SubscribeBean>()
        // Positions run backward: for items A, B, C, item C gets index 0 and item A gets index 2.
        for (item in data.reversed().withIndex()) {
            subscribeList.add(SubscribeBean(
                item.value.bizId,
            item.value.planId,
            item.value.widgetId,
            item.index))
        }

        request({apiService.moveSubsribeSort(subscribeList)},mBISubscribeSortLiveData, true, true)
    }
}
