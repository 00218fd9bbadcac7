/*
 * Builds and sends the chart-data, map-colouring-rule and holiday requests for one board chart
 * item, and returns each result as LiveData wrapped in ResultState. getChartData builds query
 * parameters through FilterTools, may add map parameters and drill-down conditions, then keys the
 * request by a comma-joined id path. Each call creates a new LiveData, so callers must observe the
 * object returned by that call.
 */
package com.galmero.weihai.bi.view

import androidx.lifecycle.MutableLiveData
import com.galmero.commonlib.event.SingleLiveEvent
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.viewmodel.BaseViewModel
import com.galmero.weihai.api.RequestService
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.DrillsTitleBean
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.RequestParamsBean
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.filter.FilterTools
import com.galmero.weihai.utils.ChartUtils
import java.time.Year

class Chart21ItemViewModel : BaseViewModel() {
    /**
     * 网络请求服务
     */
    private val apiService: RequestService by lazy {
        // Created on first use through the base class, then reused by all three requests.
        getService(RequestService::class.java)
    }

    /**
     *  获取图表数据
     */
    fun getChartData(
        model: BoardItemBean,
        showDialog: Boolean = false,
        selectPeople: DeptUserRespond? = null,
        metrics: List<WHBIWidgetFieldsItemModel>? = null,
        isMap: Boolean = false
    ) : MutableLiveData<ResultState<ChartBean>> {
        // Local to this call, so only this request's callbacks write to it.
        val mChartData by lazy{ MutableLiveData<ResultState<ChartBean>>() }
        var queryParamModel: RequestParamsBean = FilterTools.assembleRequestParams(model, selectPeople,metrics)
        // Map parameters are added on top of the base parameters only when metrics are given;
        // isMap without metrics keeps the base parameters.
        if(isMap && metrics != null){
            queryParamModel = FilterTools.assembleMapRequestParams(queryParamModel, model,metrics,selectPeople)
        }
        val drillPosition = model.drillPosition
        val drillList = model.drillList
        val view = model.chartConfigBean
        val drills = view?.widgetProps?.drills
        // Drill conditions apply only when the drill position is above 0 and both the configured
        // drills and the recorded drill path are non-empty.
        if(drillPosition != null && drillPosition > 0 && drills != null && drills.size > 0 && drillList != null && drillList.size > 0){
            val _drillList :MutableList<DrillsTitleBean> = mutableListOf()
            for (index in 0 until drills.size){
                // Drill i pairs with path entry i+1, and entry 0 is never read; drills past the
                // end of the path are skipped. For example, path ["All", "North  Beijing"] with
                // two drills gives one condition with the value "Beijing", the text after the last
                // double space.
                if( index + 1 < drillList.size){
                    val element = drillList.get(index+1)
                    val elemArray: List<String> = element.split("  ")
                    val _element = elemArray.last()
                    val title = drills[index].titleName ?: "详情"
                    val info = drills[index].origin!!
                    _drillList.add(DrillsTitleBean(title,info,_element))
                }

            }

            // 处理钻取条件
            queryParamModel = FilterTools.dealDrillsParam(queryParamModel,_drillList)
        }
        val planId = model.planId.toString()
        val widgetId = model.widgetId.toString()
        // A missing panel id falls back to "1". For example, planId 5, widgetId 7, no panel and
        // viewId 9 give "5,7,1,9".
        val viewPanelId = view?.view?.viewPanelId ?: "1"
        val viewId = model.viewId.toString()
        val url = "${planId},${widgetId},${viewPanelId},$viewId"
        request(
            { apiService.getChartData(queryParamModel,url) },
            {
                mChartData.value = ResultState.Success(it)
            },
            {
                mChartData.value = ResultState.Error(it)
                ChartUtils.uploadError("${model.planId}&${queryParamModel.sqlTraceId}")
            },
            showDialog //是否显示loading
        )
        return mChartData
    }

    /**
     *  获取地图沙盘，涂色依据规则
     */
    fun getMapRulerData(): MutableLiveData<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>> {
        // The holder itself is passed to request, instead of the success and error callbacks used
        // in getChartData.
        val mMapRuleData by lazy { SingleLiveEvent<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>>() }
        request(
            { apiService.getMapRuler() },
            mMapRuleData,
            false //是否显示loading
        )
        return mMapRuleData
    }

    /**
     *  获取节假日列表
     */
    fun getHolidayData(): MutableLiveData<ResultState<List<Holiday>>> {
        val mHolidayData by lazy { SingleLiveEvent<ResultState<List<Holiday>>>() }
        // The year is read from the device clock at call time, so only the current year's holidays
        // are requested.
        val year = Year.now().value.toString()
        request(
            { apiService.getHoliday(year) },
            mHolidayData,
            false //是否显示loading
        )
        return mHolidayData
    }

}
