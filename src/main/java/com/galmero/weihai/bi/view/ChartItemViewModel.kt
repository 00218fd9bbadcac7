/*
 * Fetches chart data, sorting rules and holidays from RequestService and publishes each result as
 * a ResultState on a LiveData field that this view model holds. Every chart fetch builds its
 * request body through FilterTools.assembleRequestParams and sends it with a comma-joined
 * "planId,widgetId,viewPanelId,viewId" key to the same getChartData endpoint. The four chart
 * fetchers differ in which field receives the result, and in what each adds to the request: drill
 * filters for getChartData, map parameters for getMapChartData. Callers observe the returned
 * field, so one field is shared by every call to the same fetcher.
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
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.filter.FilterTools
import com.galmero.weihai.utils.ChartUtils
import java.time.Year
import java.util.ArrayList
import java.util.HashMap

class ChartItemViewModel : BaseViewModel() {
    //仓储层的实例
    private val apiService: RequestService by lazy { getService(RequestService::class.java) }

    /**
     * Written only by getChartData; read through getChartLiveData.
     */
    private val mChartData: MutableLiveData<ResultState<ChartBean>> by lazy {
        MutableLiveData<ResultState<ChartBean>>()
    }
    /**
     * Declared as a SingleLiveEvent but handed out as MutableLiveData, which the getter's return
     * type allows.
     */
    private val mChartDataAndSelect: SingleLiveEvent<ResultState<ChartBean>> by lazy {
        SingleLiveEvent<ResultState<ChartBean>>()
    }
    private val mChartIdCordData: MutableLiveData<ResultState<ChartBean>> by lazy {
        MutableLiveData<ResultState<ChartBean>>()
    }
    private val mChartMapCordData: MutableLiveData<ResultState<ChartBean>> by lazy {
        MutableLiveData<ResultState<ChartBean>>()
    }
    /**
     * Outer and inner keys are strings from the rule responses, and each inner value is an array
     * of SortingRuleItem; mOrderRuleData below uses the same shape.
     */
    private val mMapRuleData: SingleLiveEvent<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>> by lazy {
        SingleLiveEvent<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>>()
    }
    private val mOrderRuleData: SingleLiveEvent<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>> by lazy {
        SingleLiveEvent<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>>()
    }
    private val mHolidayData: SingleLiveEvent<ResultState<List<Holiday>>> by lazy {
        SingleLiveEvent<ResultState<List<Holiday>>>()
    }

    /**
     * Only returns the field; getHolidayData must be called to fill it.
     */
    fun getHolidayDataBack(): MutableLiveData<ResultState<List<Holiday>>> {
        return mHolidayData
    }

    fun getChartLiveData(): MutableLiveData<ResultState<ChartBean>> {
        return mChartData
    }


    fun getChartDataAndSelectData(): MutableLiveData<ResultState<ChartBean>> {
        return mChartDataAndSelect
    }


    fun getChartCardData(): MutableLiveData<ResultState<ChartBean>> {
        return mChartIdCordData
    }

    fun getChartMapData(): MutableLiveData<ResultState<ChartBean>> {
        return mChartMapCordData
    }
    fun mapRuleData():MutableLiveData<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>>{
        return mMapRuleData
    }


    /**
     * On failure it stores the error and also reports the plan id joined by '&' with the request's
     * sqlTraceId through ChartUtils.uploadError.
     */
    fun getChartData(
        model: BoardItemBean,
        showDialog: Boolean = false,
        selectPeople: DeptUserRespond? = null,
        metrics: List<WHBIWidgetFieldsItemModel>? = null,
    ): MutableLiveData<ResultState<ChartBean>> {
        // A var, because drill filters may replace it with the bean returned by dealDrillsParam.
        var paramBean = FilterTools.assembleRequestParams(
            model = model,
            selectPeople = selectPeople,
            otherMetrics = metrics
        )

        //将钻取参数放入
        val drillPosition = model.drillPosition
        val drillList = model.drillList
        val drills = model.chartConfigBean?.widgetProps?.drills
        // Drill filters apply only past the top level (drillPosition > 0) and only when both drill
        // definitions and drill path entries exist.
        if (drillPosition!=null && drillPosition > 0 && drills!=null && drills.isNotEmpty()
            && drillList!=null && drillList.isNotEmpty()) {
            val drillTitles = ArrayList<DrillsTitleBean>()
            var i = 0
            // Pairs drill definition i with path entry i + 1, so the first entry of drillList is
            // never used as a value; with three path entries, definitions 0 and 1 get entries 1
            // and 2.
            while (i <= drills.size) {
                if (i + 1 < drillList.size) {
                    // Keeps the text after the last double-space separator, e.g. "Region  East"
                    // yields "East".
                    val drillValue = drillList[i + 1].split("  ").last()
                    // A definition without titleName falls back to the default title "详情".
                    val title = drills[i].titleName ?: "详情"
                    val origin = drills[i].origin
                    // Each drill level that gets used needs a non-null origin, or the !! throws.
                    drillTitles.add(DrillsTitleBean(title, origin!!, drillValue))
                }
                i++
            }
            paramBean = FilterTools.dealDrillsParam(paramBean, drillTitles)
        }

        val planId = model.planId
        val widgetId = model.widgetId
        // A missing viewPanelId is sent as "1", so planId 7, widgetId 12 and viewId 3 give the key
        // "7,12,1,3".
        val viewPanelId = model.chartConfigBean?.view?.viewPanelId ?: "1"
        val widgetIdPlanId = "${planId},${widgetId},${viewPanelId},${model.viewId}"
        request(
            { apiService.getChartData(paramBean, widgetIdPlanId) },
            {
                // Assigning value posts on the calling thread, which means the request callbacks
                // must run on the main thread.
                mChartData.value = ResultState.Success(it)
            },
            {
                mChartData.value = ResultState.Error(it)
                ChartUtils.uploadError("${model.planId}&${paramBean.sqlTraceId}")
            },
            showDialog
        )
        // Returned right away, before the request completes; observers get the result later.
        return mChartData
    }

    /**
     * Model is nullable here; the string templates render a null model's fields as "null", so the
     * key becomes "null,null,1,null".
     */
    fun getChartDataAndSelect(
        model: BoardItemBean?,
        metrics: List<WHBIWidgetFieldsItemModel>,
        selectPeople: DeptUserRespond?
    ): MutableLiveData<ResultState<ChartBean>> {

        val assembleRequestParams = FilterTools.assembleRequestParams(
            model = model,
            selectPeople = selectPeople,
            otherMetrics = metrics
        )

        val planId = model?.planId
        val widgetId = model?.widgetId
        val viewPanelId = model?.chartConfigBean?.view?.viewPanelId ?: "1"
        val widgetIdPlanId = "$planId,$widgetId,$viewPanelId,${model?.viewId}"
        request(
            { apiService.getChartData(assembleRequestParams, widgetIdPlanId) },
            {
                mChartDataAndSelect.value = ResultState.Success(it)
            },
            {
                mChartDataAndSelect.value = ResultState.Error(it)
                ChartUtils.uploadError("${model?.planId}&${assembleRequestParams.sqlTraceId}")
            },
            false
        )
        return mChartDataAndSelect
    }

    /**
     * Same flow as getChartDataAndSelect, but with a non-null model, and the result goes to
     * mChartIdCordData.
     */
    fun getCardChartData(
        model: BoardItemBean,
        metrics: List<WHBIWidgetFieldsItemModel>,
        person: DeptUserRespond?
    ): MutableLiveData<ResultState<ChartBean>> {

        val assembleRequestParams = FilterTools.assembleRequestParams(
            model = model,
            selectPeople = person,
            otherMetrics = metrics
        )

        val planId = model.planId
        val widgetId = model.widgetId
        val viewPanelId = model.chartConfigBean?.view?.viewPanelId ?: "1"
        val widgetIdPlanId = "$planId,$widgetId,$viewPanelId,${model.viewId}"
        request(
            { apiService.getChartData(assembleRequestParams, widgetIdPlanId) },
            {
                mChartIdCordData.value = ResultState.Success(it)
            },
            {
                mChartIdCordData.value = ResultState.Error(it)
                ChartUtils.uploadError("${model.planId}&${assembleRequestParams.sqlTraceId}")
            },
            false
        )
        return mChartIdCordData
    }

    fun getMapChartData(
        model: BoardItemBean,
        metricsForMap: List<WHBIWidgetFieldsItemModel>,
        selectPeople: DeptUserRespond?
    ): MutableLiveData<ResultState<ChartBean>> {
        val assembleRequestParams = FilterTools.assembleRequestParams(
            model = model,
            selectPeople = selectPeople,
            otherMetrics = metricsForMap
        )

        // The map request is derived from the general parameters plus the map metrics and person,
        // and only this derived bean is sent and used for the error trace id.
        val mapRequestParams =
            FilterTools.assembleMapRequestParams(
                assembleRequestParams,
                model,
                metricsForMap,
                selectPeople
            )

        val planId = model.planId
        val widgetId = model.widgetId
        val viewPanelId = model.chartConfigBean?.view?.viewPanelId ?: "1"
        val widgetIdPlanId = "$planId,$widgetId,$viewPanelId,${model.viewId}"
        request(
            { apiService.getChartData(mapRequestParams, widgetIdPlanId) },
            {
                mChartMapCordData.value = ResultState.Success(it)
            },
            {
                mChartMapCordData.value = ResultState.Error(it)
                ChartUtils.uploadError("${model.planId}&${mapRequestParams.sqlTraceId}")
            },
            false
        )
        return mChartMapCordData
    }

    fun getMapRulerData():MutableLiveData<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>>{
        // This overload of request takes the target LiveData directly instead of success and error
        // callbacks.
        request({ apiService.getMapRuler() }, mMapRuleData, false)
        return mMapRuleData
    }

    /**
     * mOrderRuleData has no separate getter, so this is the only way to reach it.
     */
    fun getOrderRulerData(): MutableLiveData<ResultState<HashMap<String, HashMap<String, Array<SortingRuleItem>>>>> {
        request({ apiService.getOrderRuler() }, mOrderRuleData, false)
        return mOrderRuleData
    }

    fun getHolidayData() {
        // The current year comes from the system clock, so holidays are fetched only for the year
        // the call runs in; the result is read through getHolidayDataBack.
        val year = Year.now().value.toString()
        request({ apiService.getHoliday(year) }, mHolidayData, false)
    }
}
