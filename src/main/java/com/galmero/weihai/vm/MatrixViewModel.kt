/*
 * Fetches a board's details and per-item chart data through the request service, and publishes
 * each result as a ResultState into lazily created LiveData that views obtain through the getters.
 */
package com.galmero.weihai.vm

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BoardBean
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.filter.FilterTools

class MatrixViewModel : BaseViewModel() {

    /**
     * Created on first use, so no service is built until a request runs.
     */
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    /**
     * 看板
     */
    private val mBoardBean: MutableLiveData<ResultState<BoardBean>> by lazy { MutableLiveData() }

    fun requestBoard(boardId: String) {
        // The third argument is fixed at false here, unlike getChartData, which lets the caller
        // choose it through showDialog.
        request({ apiService.getBoardDet(boardId) }, mBoardBean, false)
    }

    /**
     * 图表数据
     */
    private val mChartData: MutableLiveData<ResultState<ChartBean>> by lazy { MutableLiveData() }

    fun getChartLiveData(): MutableLiveData<ResultState<ChartBean>> = mChartData

    fun getBoard(): MutableLiveData<ResultState<BoardBean>> = mBoardBean

    fun getChartData(model: BoardItemBean, showDialog: Boolean = false) {
        val bean = FilterTools.assembleRequestParams(model)
        // Every chart item posts into this single mChartData, so observers get results for all
        // items requested.
        // Path key: planId,widgetId,viewPanelId,viewId
        val url = "${model.planId},${model.widgetId},${model.chartConfigBean?.view?.viewPanelId ?: "1"},${model.viewId}"
        request({ apiService.getChartData(bean, url) }, mChartData,showDialog)
    }

}
