/*
 * Fetches filter options, holidays, a tree list and chart data through the base class's request
 * helper, and hands each result back as a LiveData of ResultState. Filter and chart requests first
 * build their parameters with FilterTools and then adjust them. getFilterData and getLecaiTreeData
 * make a new LiveData on every call. getHolidayData and requestDataList reuse one lazily created
 * holder each, so repeated calls feed the same observers.
 */
package com.galmero.weihai.widget

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.FilterItemModel
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.LeCaiTreeData
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.filter.FilterTools

class FilterViewViewModel : BaseViewModel() {

    private val apiService by lazy { getService(RequestService::class.java) }

    private val mHolidayData by lazy { MutableLiveData<ResultState<List<Holiday>>>() }

    fun getFilterData(
        cardModel: BoardItemBean, item: WHBIWidgetFieldsItemModel, otherMetrics: List<WHBIWidgetFieldsItemModel>? = null,
        filterType: Int = 0
    ): MutableLiveData<ResultState<List<Map<String, FilterItemModel>>>> {
        // A new holder on each call keeps results for different fields apart from each other.
        val mFilterData by lazy { MutableLiveData<ResultState<List<Map<String, FilterItemModel>>>>() }

        var requestOrigin = item.origin
        var filterId = item.id
        var variables = item.variable
        // When filterType is 1, origin comes from the nested field and the plural variables list
        // is used, while filterId still comes from item.id.
        if (filterType == 1) {
            requestOrigin = item.field?.origin
            variables = item.variables
        }
        
        // orEmpty makes a null origin an empty string for both FilterTools calls.
        var params = FilterTools.assembleRequestParams(cardModel, null, otherMetrics?.toMutableList(), requestOrigin.orEmpty(), true)
        params = FilterTools.dealFilterParam(
            params, requestOrigin.orEmpty(), item.viewId, item.viewType, filterType, cardModel, variables,
            filterId
        )
        request({ apiService.getFilter(params) }, mFilterData, false)
        return mFilterData
    }


    /**
     * Every call returns the same holder, so the reply for a later year replaces an earlier one
     * for all observers.
     */
    fun getHolidayData(year: String) = mHolidayData.apply { request({ apiService.getHoliday(year) }, this, false) }

    /**
     * A new holder on each call, with the token read from SpUtils at call time.
     */
    fun getLecaiTreeData() = MutableLiveData<ResultState<List<LeCaiTreeData>>>().apply {
        val paramMap = hashMapOf<String, Any>(
            "functionId" to "7640",
            "token" to SpUtils.getToken(),
            "type" to "10"
        )
        request({ apiService.getLecaiTree(paramMap) }, this, false)
    }

    /**
     * Shared by all requestDataList calls.
     */
    private val mBoards by lazy { MutableLiveData<ResultState<ChartBean>>() }


    fun requestDataList(
        cardModel: BoardItemBean, searchOrigin: String, otherMetrics: List<WHBIWidgetFieldsItemModel>? = null
    ): MutableLiveData<ResultState<ChartBean>> {
        var params = FilterTools.assembleRequestParams(cardModel, null, otherMetrics?.toMutableList(), searchOrigin)
        // replace removes every occurrence, not just a prefix, so "computed_sales" becomes
        // "sales".
        val orderKey = searchOrigin.replace("computed_", "")
        // Distinct values on that one column, sorted ascending, give a sorted list of unique
        // values.
        params.distinctColumns = mutableListOf<String>().apply { add(orderKey) }
        params.orders = ArrayList<Map<String, String>>().apply {
            add(LinkedHashMap<String, String>().apply {
                put("column", orderKey)
                put("direction", "asc")
            })
        }
        // Replaces any filters the assembled params held with an empty list.
        params.filters = ArrayList()

        // Only the first 1000 rows come back, and values past that are not fetched.
        params.pageNo = 1
        params.pageSize = 1000

        // Path key: planId,widgetId,viewPanelId,viewId
        val token =
            cardModel.planId + "," + cardModel.widgetId + "," +
                    (cardModel.chartConfigBean?.view?.viewPanelId ?: "1") + "," + cardModel.viewId
        // With planId "p1", widgetId "w2", no viewPanelId and viewId "v3", the token is
        // "p1,w2,1,v3".
        request({ apiService.getChartData(params, token) }, mBoards, false)
        return mBoards
    }
}
