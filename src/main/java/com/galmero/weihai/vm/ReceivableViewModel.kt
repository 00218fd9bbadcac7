/*
 * Loads board details, chart data and the current year's holidays through RequestService and
 * publishes each result to a LiveData holder that screens read through getter methods. Chart
 * requests build their parameters from a BoardItemBean with FilterTools, call getChartData with a
 * comma-joined id string, and store Success or Error in mBoards or mBoards2. requestBoards2 and
 * requestBoards2ForDrills both write mBoards2, so each completion replaces the other's value.
 * Board details and holidays go into SingleLiveEvent holders.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DrillsTitleBean
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.filter.FilterTools
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.initBoardData
import java.time.Year

class ReceivableViewModel : BaseViewModel() {

    /**
     * Lazy, so the service is obtained on first use rather than at construction.
     */
    private val apiService by lazy {
        getService(RequestService::class.java)
    }

    private val mBoards by lazy {
        MutableLiveData<ResultState<ChartBean>>()
    }

    /**
     * Shared by the plain and the drill-down second chart, unlike mBoards, which only
     * requestBoards fills.
     */
    private val mBoards2 by lazy {
        MutableLiveData<ResultState<ChartBean>>()
    }

    private val mBoardBean by lazy {
        SingleLiveEvent<ResultState<BoardBean>>()
    }

    private val mHolidayData by lazy {
        SingleLiveEvent<ResultState<List<Holiday>>>()
    }

    fun requestBoard(boardId: String) {
        request(
            { apiService.getBoardDet(boardId) },
            {
                // it is the non-null board of a successful request, so the result holds a board.
                @Suppress("UNCHECKED_CAST")
                mBoardBean.value = initBoardData(it) as ResultState<BoardBean>
            },
            isShowDialog = false
        )
    }

    fun getBoard(): MutableLiveData<ResultState<BoardBean>> {
        return mBoardBean
    }

    fun getBoards(): MutableLiveData<ResultState<ChartBean>> {
        return mBoards
    }

    fun getBoards2(): MutableLiveData<ResultState<ChartBean>> {
        return mBoards2
    }

    fun requestBoards(item: BoardItemBean): MutableLiveData<ResultState<ChartBean>> {
        val bean = FilterTools.assembleRequestParams(item)
        // The id string joins planId, widgetId, viewPanelId and viewId; with planId "p1", widgetId
        // "w2", no view config and viewId "v3" it becomes "p1,w2,1,v3".
        request(
            { apiService.getChartData(bean, item.planId + "," + item.widgetId + "," + (item.chartConfigBean?.view?.viewPanelId ?: "1") + "," + item.viewId) },
            {
                mBoards.value = ResultState.Success(it)
            },
            {
                mBoards.value = ResultState.Error(it)
                // The error report key joins the plan id and the request's sqlTraceId with "&".
                ChartUtils.uploadError(item.planId + "&" + bean.sqlTraceId)
            },
            false
        )
        // Returns the same holder as getBoards, so callers can observe either one.
        return mBoards
    }

    fun requestBoards2(item: BoardItemBean, showTotal: Boolean = false) {
        val param = FilterTools.assembleRequestParams(item)
        // Set on the assembled params before the call so the chart request carries it; it is false
        // unless the caller asks otherwise.
        param.total = showTotal
        request(
            { apiService.getChartData(param, item.planId + "," + item.widgetId + "," + (item.chartConfigBean?.view?.viewPanelId ?: "1") + "," + item.viewId) },
            {
                mBoards2.value = ResultState.Success(it)
            },
            {
                mBoards2.value = ResultState.Error(it)
                ChartUtils.uploadError(item.planId + "&" + param.sqlTraceId)
            },
            false
        )
    }

    fun requestBoards2ForDrills(item: BoardItemBean, titleList: MutableList<DrillsTitleBean>) {
        var param = FilterTools.assembleRequestParams(item)
        // The drill titles are applied on top of the base params, and param is replaced by the
        // returned value.
        param = FilterTools.dealDrillsParam(param, titleList)
        request(
            { apiService.getChartData(param, item.planId + "," + item.widgetId + "," + (item.chartConfigBean?.view?.viewPanelId ?: "1") + "," + item.viewId) },
            {
                mBoards2.value = ResultState.Success(it)
            },
            {
                mBoards2.value = ResultState.Error(it)
                ChartUtils.uploadError(item.planId + "&" + param.sqlTraceId)
            },
            false
        )
    }

    fun getHolidayDataBack(): MutableLiveData<ResultState<List<Holiday>>> = mHolidayData

    fun getHolidayData() {
        // Taken from the system clock at call time and sent as its decimal string.
        val year = Year.now().value
        // The holder is passed directly instead of success and error callbacks.
        request(
            { apiService.getHoliday(year.toString()) },
            mHolidayData,
            false
        )
    }
}
