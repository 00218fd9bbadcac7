/*
 * Builds the request bodies that BI board widgets send for their data, reading a BoardItemBean's
 * widget properties and filling a RequestParamsBean with aggregators, groups, filters, orders and
 * named params. assembleRequestParams is the main path: it merges config filters, filter
 * conditions, drill levels and global filters into filter maps, then gathers metrics, calculated
 * fields, date-filter ranges, linked-filter fields and sort keys. While a call runs, the private
 * variable map collects variable names against origin lists or start/end date maps, and its
 * entries become params at the end. Both assembleRequestParams and assembleMapRequestParams clear
 * that map first, so whatever it holds belongs to the last of those calls. dealDrillsParam and
 * dealFilterParam then reshape an already built bean for drill-down rows or for filter-control
 * value requests.
 */
package com.galmero.weihai.filter

import android.util.Log
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.DrillsTitleBean
import com.galmero.weihai.bean.LeCaiTreeData
import com.galmero.weihai.bean.RequestParamsBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bean.WidgetProps
import com.galmero.weihai.bean.filterComponentModel
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.Filter
import com.galmero.weihai.utils.RandomUtil
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

/**
 * Request helpers for BI widgets.
 *
 * Helpers that build aggregator and parameter lists for widget fields, and checks that tell
 * whether a column origin is used in a widget's configured slots.
 * Builds sort and filter lists from field dictionaries, collects variable names,
 * shifts dates by type, and prepares drill-down request parameters.
 * Builds the combined metric and filter lists for a board item, assembles the map
 * request parameters, extracts text between braces from a matrix title, and adds
 * a metric id to a map.
 */
object FilterTools {

    /**
     * key 为过滤器的变量名或时间维度的 origin，
     * value 为对应的 origin 列表或起止日期列表
     * Shared by every call; assembleRequestParams and assembleMapRequestParams clear it at their
     * start, so their params only hold variables gathered in the current call.
     * */
    private val variable: MutableMap<String, Any> = mutableMapOf()

    /**
     * 组装报表数据请求参数
     * @param model 看板的每一项数据
     * @param selectPeople 用户搜索时选择的人，想看谁的数据，这里传谁
     * @param otherMetrics :搜索条件
     * @param isDistinct 是否进行distinct去重，默认为false
     * @param searchOrigin 搜索时的参数
     * */
    fun assembleRequestParams(
        model: BoardItemBean?,
        selectPeople: DeptUserRespond? = null,
        otherMetrics: List<WHBIWidgetFieldsItemModel>? = null,
        searchOrigin: String = "",
        isDistinct: Boolean = false
    ): RequestParamsBean {
        variable.clear()
        val bean = RequestParamsBean()
        // aggregatorDic and paramBeanList are the bean's own lists, not copies, so every add below
        // fills the returned bean directly. When the aggregator list is rebuilt later it is
        // cleared and refilled in place for the same reason.
        val aggregatorDic = bean.aggregators
        val paramBeanList = bean.params
        try {
            // With useMergedCols set, the chart config's cols and metrics are rebuilt in place
            // from mergedCols, split by dropType; for example mergedCols [A(cols), B(metrics),
            // C(cols)] leaves cols [A, C] and metrics [B]. Without it, mergedCols is emptied
            // instead. The model passed in is changed either way, so getList and the order step
            // below read the rebuilt lists.
            if (model?.chartConfigBean?.widgetProps?.useMergedCols == true) {
                model.chartConfigBean?.widgetProps?.cols?.clear()
                model.chartConfigBean?.widgetProps?.mergedCols?.filter { it.dropType == "cols" }
                    ?.let {
                        if (it.isNotEmpty()) {
                            model.chartConfigBean?.widgetProps?.cols?.addAll(it)
                        }
                    }
                model.chartConfigBean?.widgetProps?.metrics?.clear()
                model.chartConfigBean?.widgetProps?.mergedCols?.filter { it.dropType == "metrics" }
                    ?.let {
                        if (it.isNotEmpty()) {
                            model.chartConfigBean?.widgetProps?.metrics?.addAll(it)
                        }
                    }
            } else {
                model?.chartConfigBean?.widgetProps?.mergedCols?.clear()
            }
            //优先使用切换后的图表属性
            val widgetProps: WidgetProps =
                if (model?.configChange?.widgetProps != null) model.configChange?.widgetProps!! else model?.chartConfigBean?.widgetProps!!

            // The !! above throws when neither configChange nor chartConfigBean carries
            // widgetProps, and the catch at the end then returns an empty bean. Drills are read
            // only from configChange, so a model without configChange never gets drill filters in
            // either branch below.
            val drillPosition = model.drillPosition ?: 0
            val drills = model.configChange?.widgetProps?.drills
            // toMutableList makes a new list but keeps the same item objects, so setting
            // conditions to null on text filters also changes the filters stored in the model.
            val filters =
                model.configChange?.widgetProps?.configFilters?.toMutableList()
            filters?.forEach {
                if (it.type == "text") {
                    it.conditions = null
                }
            }
            val chartConfig = model.chartConfigBean?.widgetProps
            // This branch runs whenever configChange has configFilters, even an empty list, and
            // builds filters from the configChange props; the else branch does the same from
            // chartConfigBean props.
            if (filters != null) {
                //将 filterConditions 加上，时间过滤器替换没有默认值的同名过滤器
                model.configChange?.widgetProps?.filterConditions?.let {
                    // Time-type conditions take the place of a config filter with the same name
                    // only when that filter yields no default from Filter.initDefaultValue; a
                    // filter with a default keeps its place and the condition is dropped. A time
                    // condition with no same-named filter, and every non-time condition, is simply
                    // appended, so names can repeat.
                    if (it.size > 0) {
                        it.forEach {
                            if (Filter.isTypeTime(it.type)) {
                                // Only the first same-named filter, item[0], is checked for a
                                // default and removed, even when several filters share the name.
                                val item = filters.filter { item -> item.name == it.name }
                                if (item.isEmpty()) {
                                    filters.add(it)
                                } else {
                                    val defaultData =
                                        Filter.initDefaultValue(item[0], 0)
                                    if (defaultData.size <= 0) {
                                        filters.remove(item[0])
                                        filters.add(it)
                                    }
                                }
                            } else {
                                filters.add(it)
                            }
                        }
                    }
                }

                // Takes the drill levels above the current position as filters: with three drill
                // levels and drillPosition 2, the first two are added. A position of 0, or one at
                // or past the last level, adds none. An empty or null defaultValue on those drill
                // objects is set to "/" in place before they are added.
                if (drills != null && drillPosition in 1 until drills.size) {
                    val drillFilters = drills.take(drillPosition)
                    for (drillFilter in drillFilters) {
                        if (drillFilter.defaultValue == null || drillFilter.defaultValue == "") {
                            drillFilter.defaultValue = "/"
                        }
                    }
                    filters.addAll(drillFilters)
                }
                //将已经保存的全局时间过滤器保存
                model.configChange?.widgetProps?.configAtAllFilters?.let {
                    if (it.size > 0) {
                        val configAtallList = mutableListOf<WHBIWidgetFieldsItemModel>()
                        it.forEach { item ->
                            val svoList = filters.filter { it.origin == item.origin }
                            if (svoList.isNotEmpty()) {
                                svoList.forEach {
                                    if (Filter.isTypeTime(it.type)) {
                                        filters.remove(it)
                                    }
                                }
                                configAtallList.add(item)
                            } else {
                                configAtallList.add(item)
                            }
                        }
                        if (configAtallList.size > 0) {
                            filters.addAll(configAtallList)
                        }
                    }
                }
                // The filter maps are built against the chartConfigBean props even on this
                // configChange path. bean.filters keeps its default value when Filter.filter
                // returns nothing.
                val searchModels = Filter.filter(filters, chartConfig)
                if (searchModels.size > 0) {
                    bean.filters = searchModels as MutableList<Map<String, Any>>
                }
                //搜索的参数不用传
                if (searchOrigin.isEmpty()) {
                    // The reverse happens after Filter.filter, so it changes only the order
                    // dealFiltersParams sees. That order matters there, because its second block
                    // skips a variable name that is already present, so the first filter listed
                    // wins.
                    if (model.seachType == 0) {
                        filters.reverse()
                    }
                    dealFiltersParams(filters, paramBeanList)
                }
            } else {
                // Same assembly as above but from chartConfigBean props. Differences: global
                // filters are matched by name instead of origin, nothing runs when the final list
                // is empty, and the list is never reversed.
                val filters = mutableListOf<WHBIWidgetFieldsItemModel>()
                model.chartConfigBean?.widgetProps?.configFilters?.let {
                    filters.addAll(
                        it
                    )
                }
                filters.forEach { item ->
                    if (item.type == "text") {
                        item.conditions = null
                    }
                }
                //将 filterConditions 加上，时间过滤器替换没有默认值的同名过滤器
                model.chartConfigBean?.widgetProps?.filterConditions?.let {
                    if (it.size > 0) {
                        it.forEach {
                            if (Filter.isTypeTime(it.type)) {
                                val item = filters.filter { item -> item.name == it.name }
                                if (item.isEmpty()) {
                                    filters.add(it)
                                } else {
                                    val defaultData =
                                        Filter.initDefaultValue(item[0], 0)
                                    if (defaultData.size <= 0) {
                                        filters.remove(item[0])
                                        filters.add(it)
                                    }
                                }
                            } else {
                                filters.add(it)
                            }
                        }
                    }
                }
                if (drills != null && drillPosition in 1 until drills.size) {
                    val drillFilters = drills.take(drillPosition)
                    for (drillFilter in drillFilters) {
                        if (drillFilter.defaultValue == null || drillFilter.defaultValue == "") {
                            drillFilter.defaultValue = "/"
                        }
                    }
                    filters.addAll(drillFilters)
                }
                //将已经保存的全局时间过滤器保存
                model.chartConfigBean?.widgetProps?.configAtAllFilters?.let {
                    if (it.size > 0) {
                        val configAtallList = mutableListOf<WHBIWidgetFieldsItemModel>()
                        it.forEach { item ->
                            val svoList = filters.filter { it.name == item.name }
                            if (svoList.isNotEmpty()) {
                                svoList.forEach {
                                    if (Filter.isTypeTime(it.type)) {
                                        filters.remove(it)
                                    }
                                }
                                configAtallList.add(item)
                            } else {
                                configAtallList.add(item)
                            }
                        }
                        if (configAtallList.size > 0) {
                            filters.addAll(configAtallList)
                        }
                    }
                }
                if (filters.size > 0) {
                    val searchModels = Filter.filter(filters, chartConfig)
                    if (searchModels.size > 0) {
                        bean.filters = searchModels as MutableList<Map<String, Any>>
                    }
                    //搜索的参数不用传
                    if (searchOrigin.isEmpty()) {
                        dealFiltersParams(filters, paramBeanList)
                    }
                }
            }
            //收集度量
            val mDic = mutableListOf<WHBIWidgetFieldsItemModel>()
            // Metrics are read from the chosen widgetProps (configChange first), followed by the
            // caller's otherMetrics and then secondMetrics. addItemToVariable records their
            // variable names, skipping number fields when isDistinct is true.
            mDic.addAll(widgetProps.metrics)// 加上度量
            if (otherMetrics != null) {
                mDic.addAll(otherMetrics)
            }
            widgetProps.secondMetrics?.let { mDic.addAll(it) }
            addItemToVariable(mDic, isDistinct)

            // Each metric with both an aggregation and an origin becomes {column: origin, func:
            // agg}. There is no de-duplication here, so a field present in both metrics and
            // otherMetrics yields two entries.
            for (metricMode in mDic) {
                if (metricMode.agg.isNullOrEmpty()) {
                    continue
                }
                if (metricMode.origin.isNullOrEmpty()) {
                    continue
                }
                val dic = mutableMapOf<String, Any>()
                dic["column"] = metricMode.origin!!
                dic["func"] = metricMode.agg ?: ""
                aggregatorDic.add(dic)
            }
            // total is true as soon as any collected metric has columnTotal set.
            bean.total = dealGetTotal(mDic)
            //这里的代码涉及到了计算指标，计算指标就是计算后的字段
            val aggregatorList =
                getCalcFields(mDic, model.chartConfigBean?.widgetProps)
            // When calculated fields exist, the list is rebuilt with them first and the plain
            // aggregators after them, and an aggregator already present with the same column and
            // func is dropped. For example, calc [{x, expr}] with [{a, SUM}] becomes [{x, expr},
            // {a, SUM}]. getCalcFields checks slots on chartConfigBean props, not on the chosen
            // widgetProps.
            if (aggregatorList.isNotEmpty()) {
                aggregatorDic.forEach {
                    if (!filterFieldDict(it, aggregatorList)) {
                        aggregatorList.add(it)
                    }
                }
                aggregatorDic.clear()
                aggregatorDic.addAll(aggregatorList)
            }

            // fModels holds every filter field (config filters plus filter conditions) of the
            // chosen props, and ddd starts as metrics plus secondMetrics. Both lists drive the
            // depend marking and the filter-aggregator steps further down.
            val fModels = mutableListOf<WHBIWidgetFieldsItemModel>()
            if (widgetProps.configFilters.isNotEmpty()) {
                fModels.addAll(widgetProps.configFilters)
            }
            if (widgetProps.filterConditions.isNotEmpty()) {
                fModels.addAll(widgetProps.filterConditions)
            }
            val ddd = mutableListOf<WHBIWidgetFieldsItemModel>()
            if (widgetProps.metrics.isNotEmpty()) {
                ddd.addAll(widgetProps.metrics)
            }
            widgetProps.secondMetrics?.let {
                if (it.isNotEmpty()) {
                    ddd.addAll(it)
                }
            }
            //与筛选器 origin 相同的度量聚合项标记为 depend
            for (zz in ddd) {
                for (mm in fModels) {
                    // A match is by origin string only, so every aggregator whose column equals
                    // that origin is flagged, whatever its func.
                    if (mm.origin == zz.origin && !zz.origin.isNullOrEmpty()) {
                        for (i in aggregatorDic) {
                            if (i["column"] == mm.origin) {
                                i["depend"] = true
                            }
                        }
                    }
                }
            }

            // cols join ddd only after the depend pass, so columns are not checked against filters
            // but do go through the source and metricId handling below.
            if (widgetProps.cols.isNotEmpty()) {
                ddd.addAll(widgetProps.cols)
            }
            //涉及算法计算式，公式计算
            for (widget in ddd) {
                // Source "3" fields (calculated) add aggregators for the fields they rely on, and
                // source "4" fields add their params to momAndYoy. Any field with a metricId,
                // columns included, also adds a separate {metricId} entry to the aggregator list.
                if (widget.source == "3") {
                    dealRelyFields(widget, aggregatorDic, model)
                } else if (widget.source == "4") {
                    if (widget.params != null) {
                        bean.momAndYoy.add(widget.params!!)
                    }
                }
                val metricId = widget.metricId
                if (metricId != null) {
                    val metricKeyValue = mutableMapOf<String, Any>()
                    metricKeyValue["metricId"] = metricId
                    aggregatorDic.add(metricKeyValue)
                }
            }

            // Column, group and row fields add their variable names too, so params carry every
            // origin the widget shows, not only the metrics.
            addItemToVariable(widgetProps.cols, isDistinct)
            addItemToVariable(widgetProps.group, isDistinct)
            addItemToVariable(widgetProps.rows, isDistinct)

            // Each filter condition adds its origin to the list under its variable name without
            // repeats. For the date origins the_dates and the_months, it also writes a start/end
            // entry under the origin itself, which takes the place of any list stored under that
            // key.
            widgetProps.filterConditions.forEach {
                it.variable?.let { variableKey ->
                    val k = variable.getOrDefault(variableKey, mutableListOf<String>()) as MutableList<String>
                    if (!it.origin.isNullOrEmpty() && !k.contains(it.origin)) {
                        k.add(it.origin!!)
                    }
                    variable[variableKey] = k
                }
                // A global filter with the same origin supplies the conditions when one exists;
                // otherwise the condition's own conditions are used.
                val confs = widgetProps.configAtAllFilters
                val configAtAllFilter = confs?.filter { item ->
                    item.origin == it.origin
                }
                // Only one of the blocks below can write for a given condition, since each needs
                // its own pair of filterDateType and filterDateCondition values. If none applies,
                // nothing is written under the origin.
                if (it.origin == "the_dates" || it.origin == "the_months") {
                    val confg = if (!(configAtAllFilter.isNullOrEmpty())) {
                        configAtAllFilter[0].conditions
                    } else {
                        it.conditions
                    }
                    val type = it.type ?: ""
                    // Single-date filter with an absolute value: start and end are both dateValue,
                    // giving one one-day range.
                    if (confg != null && confg.filterDateType == 1) { // 如果是日期过滤
                        if (confg.filterDateCondition == 1) { // 如果是普通日期过滤
                            if (confg.dateValue != null) {
                                val dateMap = HashMap<String, Any>()
                                dateMap["start"] = confg.dateValue ?: ""
                                dateMap["end"] = confg.dateValue ?: ""
                                val filterList = mutableListOf<Any>()
                                filterList.add(dateMap)
                                variable[it.origin!!] = filterList
                            }
                        }
                    }
                    if (confg != null && confg.filterDateType == 1) { // 如果是日期过滤
                        if (confg.filterDateCondition == 2) { // 相对日期过滤
                            // Relative single date: the input is a count of units of the filter's
                            // type, added for "+" and subtracted otherwise. For example, type
                            // "month" with input 2 and "-" gives today minus 60 days formatted as
                            // yyyy-MM. The !! throws when relativeDate is absent, and the outer
                            // catch then ends the call.
                            val relativeData = confg.relativeDate
                            val dateSelected = relativeData!!["relativeDate"]
                            val dateRelative = relativeData["relativeDateInput"]
                            if (dateRelative != null) {
                                val date =
                                    if (dateSelected == "+") {
                                        calculateDateWithType(
                                            type,
                                            dateRelative.toString().toInt(),
                                            "+"
                                        )
                                    } else {
                                        calculateDateWithType(
                                            type,
                                            dateRelative.toString().toInt(), "-"
                                        )
                                    }
                                val dateMap = HashMap<String, Any>()
                                dateMap["start"] = date
                                dateMap["end"] = date
                                val filterList = mutableListOf<Any>()
                                filterList.add(dateMap)
                                variable[it.origin!!] = filterList
                            }
                        }
                    }
                    // Absolute range: the first and last entries of dateValueRange become start
                    // and end, so a one-item range gives start equal to end.
                    if (confg != null && confg.filterDateType == 2) { // 日期区间过滤
                        if (confg.filterDateCondition == 1) { // 绝对日期过滤
                            if (!(confg.dateValueRange.isNullOrEmpty())) {
                                variable[it.origin!!] = listOf(
                                    mapOf(
                                        "start" to confg.dateValueRange?.first(),
                                        "end" to confg.dateValueRange?.last()
                                    )
                                )
                            }
                        }
                    }
                    if (confg != null && confg.filterDateType == 2) { // 日期区间过滤
                        if (confg.filterDateCondition == 2) { // 相对日期过滤
                            // Relative range: start and end are each computed by
                            // calculateDateWithType from their own sign and count. The entry is
                            // written only when both inputs are present.
                            val relativeData = confg.relativeDateStart
                            val dateSelected = relativeData!!["relativeDate"]
                            val dateRelative = relativeData["relativeDateInput"]
                            if (dateRelative != null) {
                                val startDate =
                                    if (dateSelected == "+") {
                                        calculateDateWithType(
                                            type,
                                            dateRelative.toString().toInt(),
                                            "+"
                                        )
                                    } else {
                                        calculateDateWithType(
                                            type,
                                            dateRelative.toString().toInt(), "-"
                                        )
                                    }
                                val relativeEnd = confg.relativeDateEnd
                                val dateSelectedEnd = relativeEnd!!["relativeDate"]
                                val dateRelativeEnd = relativeEnd["relativeDateInput"]
                                if (dateRelativeEnd != null) {
                                    val endDate =
                                        if (dateSelectedEnd == "+") {
                                            calculateDateWithType(
                                                type,
                                                dateRelativeEnd.toString().toInt(),
                                                "+"
                                            )
                                        } else {
                                            calculateDateWithType(
                                                type,
                                                dateRelativeEnd.toString().toInt(), "-"
                                            )
                                        }

                                    val dateMap = HashMap<String, Any>()
                                    dateMap["start"] = startDate
                                    dateMap["end"] = endDate
                                    val filterList = mutableListOf<Any>()
                                    filterList.add(dateMap)

                                    variable[it.origin!!] = filterList
                                }
                            }
                        }
                    }
                    if (confg != null && confg.filterDateType == 2) { // 日期区间过滤
                        if (confg.filterDateCondition == 3 && confg.relativeCircleDateStart != null) { // 周期性相对日期过滤
                            // Periodic range: the start is day dataPicker of this month when today
                            // has reached that day, otherwise the same day of the previous month.
                            // For example, on the 10th with dataPicker 15 the start is the 15th of
                            // last month, and on the 20th it is the 15th of this month.
                            val instance = Calendar.getInstance()
                            val instanceStart = Calendar.getInstance()
                            val nowDay = instance.get(Calendar.DAY_OF_MONTH)
                            val dataPicker = confg.relativeCircleDateStart?.toInt() ?: 0
                            if (nowDay >= dataPicker) {
                                instanceStart.set(Calendar.DAY_OF_MONTH, dataPicker)
                            } else {
                                instanceStart.add(Calendar.MONTH, -1)
                                instanceStart.set(Calendar.DAY_OF_MONTH, dataPicker)
                            }
                            // 开始日期
                            val dateTime = instanceStart.time
                            val startDate = DateUtil.dateToYearMonthDay(
                                dateTime,
                                DateUtil.getDateFormat(type)
                            )
                            // endDate stays null when relativeDateEnd or its input is missing, and
                            // then no entry is written for this origin.
                            var endDate: String? = null
                            val relativeEnd = confg.relativeDateEnd
                            if (relativeEnd != null) {
                                val dateSelected = relativeEnd["relativeDateSelect"]
                                val dateRelative = relativeEnd["relativeDateInput"]
                                if (dateRelative != null) {
                                    endDate =
                                        if (dateSelected == "+") {
                                            calculateDateWithType(
                                                type,
                                                dateRelative.toString().toInt(),
                                                "+"
                                            )
                                        } else {
                                            calculateDateWithType(
                                                type,
                                                dateRelative.toString().toInt(), "-"
                                            )
                                        }
                                }
                            }
                            if (endDate != null) {
                                val dateMap = HashMap<String, Any>()
                                dateMap["start"] = startDate
                                dateMap["end"] = endDate
                                val filterList = mutableListOf<Any>()
                                filterList.add(dateMap)
                                variable[it.origin!!] = filterList
                            }
                        }
                    }
                }

                //矩阵标题中包含该过滤器名称时，按 MAX 聚合该字段
                val _matrixBlockTitle = model.chartConfigBean?.widgetStyle?.matrixBlockTitle
                // dealMatrixTitle returns the text inside the first pair of braces. The contains
                // check is a substring test, and a condition without a name tests against "",
                // which matches any non-empty extracted text.
                val matrixBlockTitle = dealMatrixTitle(_matrixBlockTitle)
                if (!matrixBlockTitle.isNullOrEmpty() && matrixBlockTitle.contains(it.name ?: "")) {
                    val dic = mutableMapOf<String, Any>()
                    // The "computed_" prefix is stripped from the column name, and the MAX entry
                    // is added only when no aggregator already has the same column and func.
                    dic["column"] = (it.origin ?: "").replace("computed_", "")
                    dic["func"] = "MAX"
                    if (!filterFieldDict(dic, aggregatorDic)) {
                        aggregatorDic.add(dic)
                    }
                }
            }


            // Config filters add their variable names and then their default date ranges. They run
            // after the filter conditions, so for the same date origin the config filter's range
            // is the one kept.
            widgetProps.configFilters.forEach {
                val variableKey = it.variable
                if (!variableKey.isNullOrEmpty()) {
                    val k = variable.getOrDefault(it.variable, mutableListOf<String>()) as MutableList<String>
                    if (!it.origin.isNullOrEmpty() && !k.contains(it.origin)) {
                        k.add(it.origin!!)
                    }
                    variable[variableKey] = k
                }
                if (it.origin == "the_dates" || it.origin == "the_months") {
                    val confg = it.conditions
                    val type = it.type ?: ""
                    // filterControlType 1 is a range control whose default is absolute (1),
                    // relative (2) or periodic (3). Type 2, further down, is a single-date
                    // control.
                    if (it.filterControlType == 1) { // 日期过滤
                        if (it.filterDefaultValueType == 1) {  //绝对日期过滤
                            // dateValueRange is the fallback. A non-null defaultValue takes its
                            // place: a String is split on commas, so "A,B" gives start A and end
                            // B, and a List is used as it is.
                            var valueStr = confg?.dateValueRange
                            if (confg?.dateValueRange.isNullOrEmpty()) {
                                valueStr = null
                            }
                            if (it.defaultValue != null) {
                                if (it.defaultValue is String) {
                                    valueStr = (it.defaultValue as String).split(",")
                                } else if (it.defaultValue is List<*>) {
                                    valueStr = it.defaultValue as List<String>
                                }
                            }
                            if (valueStr != null) { // 存在默认值
                                // Both ends pass through DateUtil.timeToString with the filter's
                                // type before being stored as one start/end map.
                                val dateString1 =
                                    DateUtil.timeToString(valueStr.first(), it.type ?: "")
                                val dateString2 =
                                    DateUtil.timeToString(valueStr.last(), it.type ?: "")
                                variable[it.origin!!] =
                                    listOf(mapOf<String, Any>("start" to dateString1, "end" to dateString2))
                            }
                        } else if (it.filterDefaultValueType == 2) { // 相对日期
                            val relativeStartDate = it.relativeDateStart
                            val relativeEndDate = it.relativeDateEnd
                            // A missing sign defaults to "-". When either side has no input, that
                            // side is null and no entry is written.
                            val startDate = if (relativeStartDate != null) {
                                val selectValue = relativeStartDate.relativeDateSelect ?: "-"
                                if (relativeStartDate.relativeDateInput != null) {
                                    calculateDateWithType(
                                        type,
                                        (relativeStartDate.relativeDateInput ?: "0").toInt(),
                                        selectValue
                                    )
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            val endDate = if (relativeEndDate != null) {
                                val selectValue = relativeEndDate.relativeDateSelect ?: "-"
                                if (relativeEndDate.relativeDateInput != null) {
                                    calculateDateWithType(
                                        type,
                                        (relativeEndDate.relativeDateInput ?: "0").toInt(),
                                        selectValue
                                    )
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            if (startDate != null && endDate != null) {
                                val dateMap = HashMap<String, Any>()
                                dateMap["start"] = startDate
                                dateMap["end"] = endDate
                                val filterList = mutableListOf<Any>()
                                filterList.add(dateMap)
                                variable[it.origin!!] = filterList
                            }
                        }
                        // 周期性日期
                        else if (it.filterDefaultValueType == 3) {
                            // In the periodic default the start follows the same day-of-month rule
                            // as above but is always formatted yyyy-MM-dd. The end is today
                            // shifted by countDate plain days, not type units, and stays today
                            // when countDate is null.
                            val relativeEndDate = it.relativeDateEnd
                            //周期性相对过滤
                            val selectDate = relativeEndDate?.relativeDateSelect
                            val countDate = relativeEndDate?.relativeDateInput?.toInt()
                            val beginDate = it.relativeCircleDateStart?.toInt()
                            val now = Date()
                            val c = Calendar.getInstance()
                            c.time = now
                            val nowDate = c[Calendar.DAY_OF_MONTH]
                            //什么时候开始计算这个时间
                            var btime = Date()
                            // With no beginDate, btime stays as now, so the range starts today.
                            if (beginDate != null) {
                                if (nowDate >= beginDate) {
                                    c[Calendar.DAY_OF_MONTH] = beginDate
                                    btime = c.time
                                } else {
                                    c.add(Calendar.MONTH, -1)
                                    c[Calendar.DAY_OF_MONTH] = beginDate
                                    btime = c.time
                                }
                            }

                            val startDate =
                                DateUtil.dateToYearMonthDay(btime, "yyyy-MM-dd")
                            var endDate = ""
                            if (selectDate == "+") {
                                val c1 = Calendar.getInstance()
                                c1.time = now
                                if (countDate != null) {
                                    c1.add(Calendar.DAY_OF_MONTH, countDate)
                                }
                                endDate = DateUtil.dateToYearMonthDay(c1.time, "yyyy-MM-dd")
                            } else {
                                val c1 = Calendar.getInstance()
                                c1.time = now
                                if (countDate != null) {
                                    c1.add(Calendar.DAY_OF_MONTH, -countDate)
                                }
                                endDate = DateUtil.dateToYearMonthDay(c1.time, "yyyy-MM-dd")
                            }
                            // Unlike the other branches, this entry is written unconditionally,
                            // even when both inputs were missing.
                            val dateMap = mapOf("start" to startDate, "end" to endDate)
                            variable[it.origin!!] = listOf(dateMap)
                        }
                    } else if (it.filterControlType == 2) { // 日期过滤
                        // Single-date absolute default: the text form of defaultValue becomes both
                        // start and end, and it is skipped only when that text is blank.
                        if (it.filterDefaultValueType == 1) {  //绝对日期过滤
                            val dateString = it.defaultValue.toString()
                            if (!dateString.isBlank()) {
                                val dateMap = mapOf("start" to dateString, "end" to dateString)
                                variable[it.origin!!] = listOf(dateMap)
                            }
                        } else if (it.filterDefaultValueType == 2) { // 相对日期
                            val relativeDate = it.relativeDateStart
                            if (relativeDate != null) {
                                val dateSelect = relativeDate.relativeDateSelect.toString()
                                val dateInput = relativeDate.relativeDateInput
                                if (dateInput != null) {
                                    val dateInputString = dateInput.toString()
                                    // The date starts as the current time in the type's format and
                                    // is replaced only when the sign is "+" or "-", so any other
                                    // sign keeps today.
                                    var date = DateUtil.getNowTime(DateUtil.getDateFormat(type))
                                    if (dateSelect == "+") {
                                        date = calculateDateWithType(
                                            type,
                                            dateInputString.toInt(), "+"
                                        )
                                    } else if (dateSelect == "-") {
                                        date = calculateDateWithType(
                                            type,
                                            dateInputString.toInt(), "-"
                                        )
                                    }
                                    val dateMap = mapOf("start" to date, "end" to date)
                                    variable[it.origin!!] = listOf(dateMap)
                                }
                            }
                        }
                    }
                }
            }

            // organ_id is set last among the value entries, so a chosen person replaces any list
            // collected under that name.
            if (selectPeople != null) {
                variable["organ_id"] = mutableListOf(selectPeople.id)
            }

            //联动过滤器
            val filterItems = getList(model, drillPosition, searchOrigin)
            // Linked fields come from getList with the current drill position and search origin.
            // Their origins are added under their variable names, but only entries with a
            // non-empty variable name are written back into the map.
            filterItems.forEach {
                val variableKey = it.variable
                val kk = variable.getOrDefault(
                    it.variable,
                    mutableListOf<String>()
                )
                val k = kk as MutableList<String>
                if (!it.origin.isNullOrEmpty() && !k.contains(it.origin)) {
                    k.add(it.origin!!)
                }
                if (!variableKey.isNullOrEmpty()) {
                    variable[variableKey] = k
                }
            }

            // Every collected variable becomes a {name, value} param, except one with an empty
            // name. Params from dealFiltersParams were added earlier, so they come first in the
            // list.
            for ((key, value) in variable) {
                val param = mutableMapOf<String, Any>()
                param["name"] = key
                param["value"] = value
                if (key.isNotEmpty()) {
                    paramBeanList.add(param)
                }
            }

            // Groups are built in order from cols, group, rows and then linked fields. Calculated
            // fields drop the "computed_" prefix, and fields with params also send an expr built
            // with brackets stripped. Each otherMetric whose selField equals the field's origin
            // adds its own group right after.
            val groups = bean.groups
            widgetProps.cols?.forEach { col ->
                val group = mutableMapOf<String, String>()
                var origin = col.origin ?: ""
                if (col.source == "3") {
                    origin = origin.replace("computed_", "")
                }
                group["name"] = origin
                if (col.params != null) {
                    group["expr"] = calcExprRules(col, true)
                }
                addMetricId(col, group)
                groups.add(group)
                otherMetrics?.forEach { other ->
                    if (col.origin == other.selField) {
                        val otherGroup = mutableMapOf<String, String>()
                        otherGroup["name"] = other.origin ?: ""
                        addMetricId(other, otherGroup)
                        groups.add(otherGroup)
                    }
                }
            }
            widgetProps.group?.forEach { groupItem ->
                val group = mutableMapOf<String, String>()
                var origin = groupItem.origin ?: ""
                if (groupItem.source == "3") {
                    origin = origin.replace("computed_", "")
                }
                group["name"] = origin
                if (groupItem.params != null) {
                    group["expr"] = calcExprRules(groupItem, true)
                }
                addMetricId(groupItem, group)
                groups.add(group)
                otherMetrics?.forEach { other ->
                    if (groupItem.origin == other.selField) {
                        val otherGroup = mutableMapOf<String, String>()
                        otherGroup["name"] = other.origin ?: ""
                        addMetricId(other, otherGroup)
                        groups.add(otherGroup)
                    }
                }
            }
            // Rows and linked fields are added only when no existing group has that origin among
            // any of its values. The check looks at all values, including expr and metricId, so a
            // column already named "a" keeps row "a" out.
            for (row in widgetProps.rows) {
                var origin = row.origin ?: ""
                if (row.source == "3") {
                    origin = origin.replace("computed_", "")
                }
                if (!groups.any { it.values.contains(origin) }) {
                    val group = mutableMapOf<String, String>()
                    group["name"] = origin
                    addMetricId(row, group)
                    groups.add(group)
                }
                otherMetrics?.forEach { other ->
                    if (origin == other.selField) {
                        val otherGroup = mutableMapOf<String, String>()
                        otherGroup["name"] = other.origin ?: ""
                        addMetricId(other, otherGroup)
                        groups.add(otherGroup)
                    }
                }
            }
            for (filterItem in filterItems) {
                var origin = filterItem.origin ?: ""
                if (filterItem.source == "3") {
                    origin = origin.replace("computed_", "")
                }
                if (!groups.any { it.values.contains(origin) }) {
                    val group = mutableMapOf<String, String>()
                    group["name"] = origin
                    addMetricId(filterItem, group)
                    groups.add(group)
                }
                otherMetrics?.forEach { other ->
                    if (origin == other.selField) {
                        val otherGroup = mutableMapOf<String, String>()
                        otherGroup["name"] = other.origin ?: ""
                        addMetricId(other, otherGroup)
                        groups.add(otherGroup)
                    }
                }
            }

            //非数值的计算字段作为分组
            if (fModels.size > 0) {
                // Calculated filter fields that are not numbers become groups keyed by the field
                // name, with their expression. They are marked depend as the string "true" when
                // their origin is not placed in a column-like slot, and skipped when a group
                // already holds that name.
                for (field in fModels) {
                    if (field.source == "3" && field.type != "number") {
                        val group = mutableMapOf<String, String>()
                        val name = field.name ?: ""
                        group["name"] = name
                        group["expr"] = calcExprRules(field)
                        val origin = field.origin ?: ""
                        if (!ifExistInColAndRowWithOrigin(origin, model.chartConfigBean?.widgetProps)) {
                            group["depend"] = "true"
                        }
                        addMetricId(field, group)
                        if (!groups.any { it.values.contains(name) }) {
                            groups.add(group)
                        }
                    }
                }
            }

            // Number-type calculated filters become {column, expr} aggregators, de-duplicated by
            // column and expr. Every calculated filter then adds the aggregators for the fields it
            // relies on through dealRelyFields.
            for (field in fModels) {
                if (field.source == "3") {
                    if (field.type == "number") {
                        val dic = mutableMapOf<String, Any>()
                        dic["column"] = (field.origin ?: "").replace("computed_", "")
                        dic["expr"] = calcExprRules(field, false)
                        if (!filterFieldDict1(dic, aggregatorDic)) {
                            aggregatorDic.add(dic)
                        }
                    }
                    dealRelyFields(field, aggregatorDic, model)
                } else {
                    // A plain filter without an aggregation is skipped when a metric already uses
                    // its origin. Otherwise it may get a MAX depend aggregator, but only if its
                    // origin is in no column-like slot and there are groups to aggregate over.
                    if (field.agg.isNullOrEmpty()) {
                        var existsInMetrics = false
                        for (metric in ddd) {
                            if (field.origin == metric.origin && !metric.origin.isNullOrEmpty()) {
                                existsInMetrics = true
                            }
                        }
                        if (!existsInMetrics) {
                            val dic = mutableMapOf<String, Any>()
                            val origin = field.origin ?: ""
                            dic["column"] = origin
                            dic["func"] = "MAX"
                            dic["depend"] = true
                            // The check passes whenever any group name differs from the origin, so
                            // with at least one other group it always passes.
                            if (!ifExistInColAndRowWithOrigin(origin, model.chartConfigBean?.widgetProps)
                                && bean.groups.size > 0
                            ) {
                                if (bean.groups.any { it["name"] != origin }) {
                                    // A filter with no conditions that also has no built filter of
                                    // the same name adds nothing, since it would not narrow the
                                    // result.
                                    if (field.conditions == null && !bean.filters.any { it["name"] == origin }) {
                                        continue
                                    }
                                    if (!filterFieldDict(dic, aggregatorDic)) {
                                        aggregatorDic.add(dic)
                                        continue
                                    }
                                    // Reached only when a {column, MAX} entry already exists;
                                    // every aggregator on that column is then flagged depend
                                    // instead of adding a duplicate.
                                    for (aggregator in aggregatorDic) {
                                        if (aggregator["column"] == origin) {
                                            aggregator["depend"] = true
                                        }
                                    }
                                }
                            }
                        }
                        continue
                    }
                    // A plain filter with its own aggregation always adds {column, func, depend},
                    // unless an entry with the same column and func exists.
                    val dic = mutableMapOf<String, Any>()
                    dic["column"] = field.origin ?: ""
                    dic["func"] = field.agg ?: ""
                    dic["depend"] = true
                    if (!filterFieldDict(dic, aggregatorDic)) {
                        aggregatorDic.add(dic)
                    }
                }
            }

            // viewType keeps the bean's default unless the chart config names a view panel.
            if (model.chartConfigBean?.view?.viewPanelId != null) {
                bean.viewType = model.chartConfigBean?.view?.viewPanelId ?: "1"
            }
            // Each request gets a new random trace id.
            bean.sqlTraceId = RandomUtil.generateRandomString()
            // Orders are drawn from getList (no drill levels, linked fields included), then
            // metrics and cols. Cols can appear twice this way, which dealOrders removes by its
            // key check. The list is sorted with SortIndexComparator before dealOrders sees it.
            if (model != null) {
                val orderList = getList(model)
                model.chartConfigBean?.widgetProps?.metrics?.let { orderList.addAll(it) }
                model.chartConfigBean?.widgetProps?.cols?.let { orderList.addAll(it) }
                bean.orders = dealOrders(orderList.sortedWith(SortIndexComparator()), otherMetrics)
            }
            // Paging fields are copied only for paged widgets; otherwise the bean's defaults stay.
            if (model.splitPage) {
                bean.pageNo = model.pageNo
                bean.pageSize = model.pageSize
            }
            // A custom business id in the widget style takes precedence over the model's bizId.
            // limit falls back to 0.
            bean.bizId = model?.chartConfigBean?.widgetStyle?.customBizId ?: model?.bizId ?: ""
            bean.viewId = model?.viewId ?: ""
            bean.limit = model?.chartConfigBean?.widgetProps?.widgetResultLimit ?: 0
            bean.widgetId = model?.widgetId ?: ""
            return bean
        } catch (e: Exception) {
            // Any exception thrown above is only logged with the widget id, and the bean is
            // returned as far as it had been filled.
            Log.e("Filter tools", "${model?.widgetId}--${e.message}")
        }
        return bean
    }


    //处理relyItem
    private fun dealRelyFields(
        filter: WHBIWidgetFieldsItemModel,
        aggregators: MutableList<MutableMap<String, Any>>,
        model: BoardItemBean
    ) {
        // For each field a calculated field relies on: one with its own aggregation adds {origin,
        // relyAgg, depend}, or flags every existing entry on that column as depend when the same
        // column and func is already there. One without an aggregation gets a MAX depend entry,
        // but only when its origin is in no column-like slot, since a grouped column needs no
        // aggregate.
        val relyFields = filter.params?.relyFields
        if (!relyFields.isNullOrEmpty()) {
            for (bean in relyFields) {
                if (!bean.relyAgg.isNullOrEmpty()) {
                    val item = mutableMapOf<String, Any>()
                    item["column"] = bean.relyItem.origin
                    item["func"] = bean.relyAgg
                    item["depend"] = true
                    if (filterFieldDict(item, aggregators)) {
                        for (map in aggregators) {
                            if (map["column"] == item["column"]) {
                                map["depend"] = true
                            }
                        }
                    } else {
                        aggregators.add(item)
                    }
                } else {
                    if (!ifExistInColAndRowWithOrigin(
                            bean.relyItem.origin,
                            model.chartConfigBean?.widgetProps
                        )
                    ) {
                        val item = mutableMapOf<String, Any>()
                        item["column"] = bean.relyItem.origin
                        item["func"] = "MAX"
                        item["depend"] = true
                        if (filterFieldDict(item, aggregators)) {
                            for (map in aggregators) {
                                if (map["column"] == item["column"]) {
                                    map["depend"] = true
                                }
                            }
                        } else {
                            aggregators.add(item)
                        }
                    }
                }
            }
        }
    }

    //处理过滤条件Param
    private fun dealFiltersParams(
        config: List<WHBIWidgetFieldsItemModel>,
        paramBeanList: MutableList<Map<String, Any>>
    ) {
        // Only filters with a variables name produce params here. The value text depends on type:
        // text and input use defaultValue, number uses relative.value, lctreetext joins the tree
        // node ids with commas, and every other type joins Filter.initDefaultValue (mode 1 for
        // filter tags, 0 otherwise) with commas, so [a, b] gives "a,b".
        for (whbiWidgetFieldsItemModel in config) {
            if (!(whbiWidgetFieldsItemModel.variables).isNullOrEmpty()) {//需要自定义参数名称
                var s = ""
                if ((whbiWidgetFieldsItemModel.type == "text") || (whbiWidgetFieldsItemModel.type == "input")
                ) {
                    s = whbiWidgetFieldsItemModel.defaultValue.toString()
                } else if (whbiWidgetFieldsItemModel.type == "number") {
                    s = whbiWidgetFieldsItemModel.relative?.value.toString()
                } else if (whbiWidgetFieldsItemModel.type == "lctreetext") {
                    val defaultValue = whbiWidgetFieldsItemModel.defaultValue
                    val arrays = defaultValue as MutableList<LeCaiTreeData>
                    s = arrays.map { it.id }.joinToString(",")

                } else {
                    s = Filter.initDefaultValue(
                        whbiWidgetFieldsItemModel,
                        if (whbiWidgetFieldsItemModel.isFilterTag) 1 else 0
                    ).joinToString(",")
                }

                // A value of null, "" or "null" adds nothing. Because null.toString() gives
                // "null", a number filter without relative is skipped here.
                if (getValueIsNull(s)) {
                    // Number filters send the comparison operator in front of the value
                    if (whbiWidgetFieldsItemModel.type == "number") {
                        // Number filters send the operator text from ChartUtils.changeSeachNumBean
                        // followed by the value.
                        s =
                            (ChartUtils.changeSeachNumBean(whbiWidgetFieldsItemModel.relative?.compareType) +
                                    whbiWidgetFieldsItemModel.relative?.value)
                    }
                    val bean = mutableMapOf<String, Any>()
                    bean["name"] = whbiWidgetFieldsItemModel.variables.toString()
                    bean["value"] = ChartUtils.convertToString(s)
                    paramBeanList.add(bean)
                }
            }

            // A second pass sends the raw defaultValue for filters whose relativeType is not 1. It
            // is skipped when any existing param already has this variables string among its
            // values, so a filter the first block already sent is not sent again.
            val variables = whbiWidgetFieldsItemModel.variables
            if (whbiWidgetFieldsItemModel.relativeType != 1 && !variables.isNullOrEmpty() && getValueIsNull(
                    whbiWidgetFieldsItemModel.defaultValue)
            ) {
                val value = (ChartUtils.convertToString(
                    (whbiWidgetFieldsItemModel.defaultValue
                        ?: "").toString()
                ))
                val bean = mutableMapOf<String, Any>()
                bean["name"] = variables
                bean["value"] = value
                if (paramBeanList.none {
                        it.containsKey("name") && it.containsValue(
                            variables
                        )
                    }) {
                    paramBeanList.add(bean)
                }
            }
        }
    }


    /**
     * Returns true when a value is present, meaning non-null, not "" and not "null".
     */
    private fun getValueIsNull(defaultValue: Any?): Boolean {
        return defaultValue != null && defaultValue != "" && defaultValue != "null"
    }


    //处理是否汇总
    private fun dealGetTotal(metrics: List<WHBIWidgetFieldsItemModel>): Boolean {
        // Any single metric with columnTotal makes the request ask for totals.
        return metrics.any { it.columnTotal }
    }

    private fun getCalcFields(
        metrics: List<WHBIWidgetFieldsItemModel>,
        widgetProps: WidgetProps?
    ): MutableList<MutableMap<String, Any>> {
        // Each calculated metric adds {column: params.fieldName, expr} and then the aggregators
        // for the fields it relies on. These follow the same rules as dealRelyFields but are
        // de-duplicated only against this list; the caller merges the result with the plain
        // aggregators.
        val calcFields = mutableListOf<MutableMap<String, Any>>()
        for (metric in metrics) {
            if (metric.source == "3") {
                val params = metric.params
                val item = mutableMapOf<String, Any>()
                item["column"] = params?.fieldName ?: ""
                item["expr"] = calcExprRules(metric) ?: ""
                calcFields.add(item)

                val relyFields = params?.relyFields
                if (!relyFields.isNullOrEmpty()) {
                    for (bean in relyFields) {
                        if (!bean.relyAgg.isNullOrEmpty()) {
                            val item2 = mutableMapOf<String, Any>()
                            item2["column"] = bean.relyItem.origin
                            item2["func"] = bean.relyAgg
                            item2["depend"] = true
                            if (filterFieldDict(item2, calcFields)) {
                                for (map in calcFields) {
                                    if (map["column"] == item2["column"]) {
                                        map["depend"] = true
                                    }
                                }
                            } else {
                                calcFields.add(item2)
                            }
                        } else {
                            if (!ifExistInColAndRowWithOrigin(
                                    bean.relyItem.origin,
                                    widgetProps
                                )
                            ) {
                                val item2 = mutableMapOf<String, Any>()
                                item2["column"] = bean.relyItem.origin
                                item2["func"] = "MAX"
                                item2["depend"] = true
                                if (filterFieldDict(item2, calcFields)) {
                                    for (map in calcFields) {
                                        if (map["column"] == item2["column"]) {
                                            map["depend"] = true
                                        }
                                    }
                                } else {
                                    calcFields.add(item2)
                                }
                            }
                        }
                    }
                }
            }
        }
        return calcFields
    }

    /**
     * Checks ten slot lists: cols, rows, main title, profile picture, subject description,
     * dimension group and its icon, and the three calendar slots. Null lists are skipped by
     * listOfNotNull, and a null widgetProps gives false.
     */
    fun ifExistInColAndRowWithOrigin(origin: String, widgetProps: WidgetProps?): Boolean {
        if (widgetProps == null) {
            return false
        }

        return listOfNotNull(widgetProps.cols,
            widgetProps.rows,
            widgetProps.mainTitle,
            widgetProps.profilePictureUrl,
            widgetProps.subjectDescription,
            widgetProps.dimensionGroup,
            widgetProps.dimensionGroupIcon,
            widgetProps.calendarHeatMapDate,
            widgetProps.calendarContentSign,
            widgetProps.calendarContent).any { list ->
            list.any { it.origin == origin }
        }
    }

    /**
     * Checks only metrics and secondMetrics; a null secondMetrics is skipped.
     */
    fun ifExistInMetrics(origin: String, widgetProps: WidgetProps?): Boolean {
        if (widgetProps == null) {
            return false
        }

        return listOfNotNull(widgetProps.metrics,
            widgetProps.secondMetrics).any { list ->
            list.any { it.origin == origin }
        }
    }


    /// 判断字典列表中是否包含某个字典，func 为空时直接返回 true
    private fun filterFieldDict(dict: Map<String, Any?>, fieldsDict: List<Map<String, Any>>): Boolean {
        // A missing column or func counts as "". Because of the final line, a map with no func
        // always reports as present, so callers never append an expr-only map through this check.
        val dictColumn = dict["column"] ?: ""
        val dictFunc = dict["func"] ?: ""
        // 检查遍历中是否有目标字典（column 和 func 均相同）
        fieldsDict.forEach { dicts ->
            val column = dicts["column"] ?: ""
            val func = dicts["func"] ?: ""
            if (dictColumn == column && dictFunc == func) {
                return true
            }
        }
        // An entry with only an expr, such as {column: x, expr: …}, returns true here even if the
        // list is empty.
        return dictFunc == ""
    }

    /// 判断字典列表中是否包含某个字典
    private fun filterFieldDict1(dict: Map<String, Any?>, fieldsDict: List<Map<String, Any>>): Boolean {
        // Matches on column and expr rather than func, and has no empty-value shortcut, so an
        // unmatched map always returns false.
        val dictColumn = dict["column"] ?: ""
        val dictFunc = dict["expr"] ?: ""
        // 检查遍历中是否有目标字典（column 和 expr 均相同）
        fieldsDict.forEach { dicts ->
            val column = dicts["column"] ?: ""
            val func = dicts["expr"] ?: ""
            if (dictColumn == column && dictFunc == func) {
                return true
            }
        }
        return false
    }

    /**
     * @description 处理排序字段
     */
    private fun dealOrders(metricsArray: List<WHBIWidgetFieldsItemModel>?, otherMetrics: List<WHBIWidgetFieldsItemModel>? = null): List<Map<String, String>> {
        // Builds orders in list order. Fields with a sort type other than "custom" use
        // ChartUtils.getKey as the column, and fields with no sort type take their direction from
        // otherMetrics whose selField is the field's origin.
        val dataArray = mutableListOf<Map<String, String>>()

        metricsArray?.forEach { obj ->
            if (!obj.sort?.type.isNullOrEmpty()) {
                // The "custom" type is skipped entirely, so such a field adds no order at all.
                if (obj.sort?.type != "custom") { // 自定义排序类型不需要处理
                    var dic = mutableMapOf<String, String>()
                    dic["column"] = ChartUtils.getKey(obj) ?: ""
                    dic["direction"] = obj.sort?.type ?: ""
                    addMetricId(obj, dic)
                    // 判断dataArray中是否存在这个字典
                    if (dataArray.any { it.values.contains(ChartUtils.getKey(obj) ?: "") }) {
                        // A key already present among any order's values skips this field, so the
                        // first field with a given key wins.
                        return@forEach
                    }
                    // A clicked sort is put at the front, so if several are clicked the last one
                    // processed ends up first.
                    if (obj.sort?.isClick == true) {
                        dataArray.add(0, dic)
                    } else {
                        dataArray.add(dic)
                    }
                }
            } else {
                // The return inside this loop skips only the current other metric, not the whole
                // field.
                otherMetrics?.forEach { metrics ->
                    // 判断dataArray中是否存在这个字典
                    if (dataArray.any { it.values.contains(getRuleKey(obj, metrics)) }) {
                        return@forEach
                    }
                    if (obj.origin == metrics.selField) {
                        var dic = mutableMapOf<String, String>()
                        dic["column"] = getRuleKey(obj, metrics)
                        dic["direction"] = returnType(metrics.ruleType ?: "1")
                        addMetricId(metrics, dic)
                        dataArray.add(dic)
                    }
                }
            }
        }
        return dataArray
    }

    /**
     * Example: agg SUM on origin amount gives "SUM(amount)". A field without agg sorts by the
     * other metric's origin instead.
     */
    private fun getRuleKey(obj: WHBIWidgetFieldsItemModel, metrics: WHBIWidgetFieldsItemModel): String {
        if (obj.agg.isNullOrEmpty()) {
            return "${metrics.origin}"
        }
        return obj.agg + "(" + obj.origin + ")"
    }

    /**
     * "1" maps to asc and any other rule to desc; callers pass "1" when ruleType is missing.
     */
    private fun returnType(rule: String): String {
        return if (rule != "1") "desc" else "asc"
    }

    /**
     * convertSqlExpression is used when non-empty, and sqlExpression otherwise.
     */
    fun calcExprRules(fieldItem: WHBIWidgetFieldsItemModel, isGroups: Boolean = false): String {
        var relyFields = fieldItem.params?.relyFields
        var sqlExpression = fieldItem.params?.convertSqlExpression ?: ""
        if (sqlExpression.isEmpty()) {
            sqlExpression = fieldItem.params?.sqlExpression ?: ""
        }
        relyFields?.forEach { map ->
            if (map.relyAgg?.isEmpty() == true && map.relyItem.origin.isNotEmpty() || isGroups) {
                // Brackets are stripped, so "[a]+[b]" becomes "a+b", when grouping or when any
                // relied field has an empty aggregation and an origin. The test runs once per rely
                // field, so a field without rely fields keeps its brackets even for groups; a null
                // relyAgg does not count as empty.
                sqlExpression = sqlExpression.replace("[", "").replace("]", "")
            }
        }
        return sqlExpression
    }

    /**
     * Fields with rely fields record the relied fields' variables instead of their own. Origins
     * are added to the shared map without repeats, and that same map is returned.
     */
    private fun addItemToVariable(metrics: List<WHBIWidgetFieldsItemModel>?, isDistinct: Boolean): MutableMap<String, Any> {
        metrics?.forEach { obj ->
            if (isDistinct && obj.type == "number") {
                return@forEach
            }
            val relyFields = obj.params?.relyFields
            // Here the field's own variable is ignored; only the relied fields' variable names and
            // origins are recorded.
            if (!relyFields.isNullOrEmpty()) {
                relyFields.forEach { rely ->
                    val relyItem = rely.relyItem
                    val name = relyItem.variable
                    if (!name.isNullOrEmpty()) {
                        val fields = variable.getOrDefault(name, mutableListOf<String>()) as MutableList<String>
                        if (relyItem.origin.isNotEmpty() && !fields.contains(relyItem.origin)) {
                            fields.add(relyItem.origin)
                        }
                        variable[name] = fields
                    }
                }
            } else {
                val name = obj.variable
                if (!name.isNullOrEmpty()) {
                    val fields = variable.getOrDefault(name, mutableListOf<String>()) as MutableList<String>
                    val origin = obj.origin
                    if (!origin.isNullOrEmpty() && !fields.contains(origin)) {
                        fields.add(origin)
                    }
                    variable[name] = fields
                }
            }
        }
        return variable
    }

    /**
     * Units are turned into days: a week is 7, a month 30, a quarter 90 and a year 365, and other
     * types count plain days. Any operation other than "-" adds.
     */
    fun calculateDateWithType(dateType: String?, days: Int, operation: String): String {
        var unitDays = days
        val currentDate = LocalDate.now()
        when (dateType) {
            "week" -> unitDays *= 7
            "month" -> unitDays *= 30
            "quarter" -> unitDays *= 90
            "year" -> unitDays *= 365
        }
        // Example: "quarter", 1, "-" gives today minus 90 days, which is then formatted by
        // DateUtil.dateToYearQuarterDay.
        val period = if (operation == "-") -unitDays else unitDays
        val resultDate = currentDate.plusDays(period.toLong())
        val formatter = when (dateType) {
            "month" -> DateTimeFormatter.ofPattern("yyyy-MM") // 按月格式
            "year" -> DateTimeFormatter.ofPattern("yyyy") // 按年格式
            "datetime" -> {
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss") // 按日期时间格式
            }
            else -> DateTimeFormatter.ofPattern("yyyy-MM-dd") // 默认格式
        }
        // A "datetime" result is midnight of the shifted day in the system zone, formatted with
        // seconds.
        var strDate = if (dateType == "datetime") {
            // 日期时间格式需要时间部分，取当天零点
            resultDate.atStartOfDay(ZoneId.systemDefault()).format(formatter)
        } else {
            resultDate.format(formatter)
        }
        // Week and quarter results take the place of the yyyy-MM-dd text with DateUtil's own week
        // and quarter forms.
        if (dateType == "week") {
            strDate = DateUtil.dateToYearWeekDay(DateUtil.localDateToDate(resultDate))
        } else if (dateType == "quarter") {
            strDate = DateUtil.dateToYearQuarterDay(resultDate)
        }
        return strDate
    }

    /**
     * 处理图表钻取参数
     */
    fun dealDrillsParam(param: RequestParamsBean, titleList: List<DrillsTitleBean>): RequestParamsBean {
        // Drill keys are removed from the aggregators because each becomes a grouped column
        // instead; a key already present as a group name is not added twice.
        val aggregators = param.aggregators
        val keys = titleList.map { it.key }
        aggregators.removeAll { it["column"] in keys }

        for (drillsTitle in titleList) {
            val obj = mutableMapOf<String, String>()
            obj["name"] = drillsTitle.key
            val contains = param.groups.any { group ->
                group["name"] == drillsTitle.key
            }
            if (contains) continue
            param.groups.add(obj)
        }

        // Each drill title adds one filter. The "--" value stands for an empty cell and matches
        // rows where the column is null OR equals an empty string literal. Any other value becomes
        // an "in" filter with that single value.
        for ((index, filter) in titleList.withIndex()) {
            val obj = mutableMapOf<String, Any>()
            obj["aggType"] = 1
            obj["name"] = filter.key
            obj["sqlType"] = "VARCHAR"
            // 做空值兼容
            if (filter.selectValue == "--") {
                // The relation node carries only the combined type, and its two children hold the
                // actual tests joined with "or".
                obj["type"] = "relation"
                var objs = mutableListOf<Map<String, Any?>>()
                objs.add(mutableMapOf("operator" to "is null", "name" to filter.key, "sqlType" to "VARCHAR", "type" to "filter", "aggType" to 1))
                objs.add(mutableMapOf("operator" to "=", "name" to filter.key, "sqlType" to "VARCHAR", "type" to "filter", "relation" to "or", "value" to "''", "aggType" to 1))
                obj["children"] = objs
            } else {
                obj["source"] = 1
                obj["operator"] = "in"
                obj["type"] = "filter"
                obj["value"] = mutableListOf(filter.selectValue)
            }
            // An existing filter whose name equals the title's title field (not its key) is
            // removed before the new one is added. Only the first such filter goes, and
            // param.filters is replaced with the new list each pass.
            val filt = param.filters.toMutableList()
            // 判断是否包含此条件
            val contains = filt.any { f ->
                f["name"] == titleList[index].title
            }
            if (contains) {
                filt.removeAt(filt.indexOfFirst { it["name"] == titleList[index].title })
            }
            filt.add(obj)
            // 更新 filters
            param.filters = filt
        }
        // 设置分页
        param.pageSize = 100
        // Drill detail requests always ask for the first page of 100 rows.
        param.pageNo = 1
        return param
    }

    /*
    * 数据请求前期配置
    * searchOrigin 某个仪表面板维度搜索参数  searchOrigin防止搜索时一些便捷的过滤器失效
    * */
    fun dealFilterParam(
        param: RequestParamsBean,
        searchOrigin: String,
        viewId: String?,
        viewType: String? = "1",
        filterType: Int = 0,
        model: BoardItemBean,
        variable: String?,
        id: String?
    ): RequestParamsBean {
        /**
        ***********************start 处理当前组件数据获取方式 开始*********************************
         */
        param.columns = mutableListOf<String>(searchOrigin)
        // The request is reduced to fetching the values of the single searchOrigin column. Paging
        // becomes page 1 of 1000, and aggregators and filters start empty; groups are also emptied
        // before returning.
        viewId?.let {
            param.viewId = it
        }
        viewType?.let {
            param.viewType = it
        }
        param.pageNo = 1
        param.pageSize = 1000
        param.aggregators = mutableListOf()
        param.filters = mutableListOf()
        /**
         ***********************start 过滤器功能区 start*********************************
         */
        // 1. 处理过滤条件筛选设置 单独处理
        if (filterType == 0) {
            // filterType 0 applies only the widget's filter conditions, taken from configChange
            // when it has them and from the chart config otherwise. Filter.filter is called with a
            // third argument of true on both paths.
            val filterConditions = model.configChange?.widgetProps?.filterConditions
            val chartWdigetProps = model.chartConfigBean?.widgetProps
            if (filterConditions != null) {
                val filterList = Filter.filter(filterConditions, chartWdigetProps, true)
                if (filterList.size > 0) {
                    param.filters = filterList as MutableList<Map<String, Any>>
                }
            } else { //跟踪报表编辑的时候需要单独处理
                val filterConditionsOrigin =
                    model.chartConfigBean?.widgetProps?.filterConditions
                if (filterConditionsOrigin != null && filterConditionsOrigin.size > 0) {
                    val filterList = Filter.filter(filterConditionsOrigin, chartWdigetProps, true)
                    if (filterList.size > 0) {
                        param.filters = filterList as MutableList<Map<String, Any>>
                    }
                }
            }
        } else {
            // Other filter types apply linkage: the first relation group that contains the control
            // with this id is used, and only controls placed before it in that group pass on their
            // values.
            val filterRelations = model.configChange?.widgetProps?.filterRelations
            var list =
                filterRelations?.filter { it.any { model -> model.id == id } }
                    ?: listOf<List<filterComponentModel>>()
            if (!list.isEmpty()) {
                val filterComponentListTemp =
                    model.configChange?.widgetProps?.filterComponentList
                // 获取当前控件的位置
                val index = list[0].indexOfFirst { it.id == id }
                // 参数联动的变量值
                val variablesMap = mutableMapOf<String, MutableList<Any>>()
                // 维护每一个filter
                val iterator = list[0].iterator()
                // currentIndex counts from 1, so the test currentIndex - 1 < index admits only
                // earlier controls. For example, in group [A, B, C] with id C, index is 2, so A
                // and B contribute and C does not.
                var currentIndex = 0
                while (iterator.hasNext()) {
                    val currentItem = iterator.next()
                    // Inside this loop, model is the filter component being checked, not the board
                    // item passed in.
                    currentIndex++
                    filterComponentListTemp?.forEach { model ->
                        val relativeList = model.relative
                        // filter应该处理每一个item但是只处理上一个项以前都是有效filter值
                        if (currentItem?.id == model.id && currentIndex - 1 < index) {
                            if (relativeList != null && relativeList.size > 0) {
                                for (item in relativeList) {
                                    val field = item?.field
                                    val variables = item.variables
                                    // A linkage entry targets its variables name when it has one,
                                    // and otherwise the origin of its field.
                                    val filterField =
                                        if (variables.isNullOrEmpty()) field?.origin else variables
                                    val control = model.control
                                    // A String default is split on commas, and a List default is
                                    // used as it is. An empty string or any other type gives no
                                    // values.
                                    var values: List<Any> = emptyList()
                                    control?.defaultValue?.let { value ->
                                        when (value) {
                                            is String -> {
                                                if (value.length > 0) {
                                                    values = value.split(",")
                                                }
                                            }

                                            is List<*> -> {
                                                values = value as List<Any>
                                            }
                                        }
                                    }
                                    // 联动到外部数据
                                    if (model.externalObj != null && model.externalObj?.external == true) {
                                        // External linkage filters on the external origin. It is
                                        // applied only when the control has a value other than "",
                                        // "null" or "[]" and the external view type and id match
                                        // this request.
                                        val tempFilter = mutableMapOf<String, Any>()
                                        tempFilter.put(
                                            "name",
                                            model.externalObj?.origin.toString()
                                        )
                                        tempFilter.put(
                                            "sqlType",
                                            "VARCHAR"
                                        )
                                        tempFilter.put(
                                            "type",
                                            "filter"
                                        )
                                        tempFilter.put("operator", "in")
                                        tempFilter.put("value", values)
                                        if (control?.defaultValue.toString().length > 0 && control?.defaultValue.toString() != "null" && control?.defaultValue.toString() != "[]" && model.externalObj?.viewType == viewType && model.externalObj?.viewId == viewId) {
                                            param.filters.add(tempFilter)
                                        }
                                    } else { // 联动到当前面板
                                        // With a variable name given, values are collected per
                                        // target name with duplicates removed and sent later as
                                        // params. Without one, they become an "in" filter on the
                                        // target, applied only when the entry's view matches.
                                        if (variable?.isNotEmpty() == true) { // 联动变量单独处理
                                            if (filterField != null && control?.defaultValue != null) {
                                                var currentList =
                                                    variablesMap.getOrDefault(
                                                        filterField,
                                                        mutableListOf<Any>()
                                                    )
                                                currentList = currentList
                                                    .plus(values)
                                                    .distinct().toMutableList()
                                                variablesMap[filterField] = currentList
                                            }

                                        } else {
                                            val tempFilter = mutableMapOf<String, Any>()
                                            tempFilter.put(
                                                "name",
                                                filterField.toString()
                                            )
                                            tempFilter.put(
                                                "sqlType",
                                                "VARCHAR"
                                            )
                                            tempFilter.put(
                                                "type",
                                                "filter"
                                            )
                                            tempFilter.put("operator", "in")
                                            tempFilter.put("value", values)
                                            if (control?.defaultValue.toString().length > 0 && control?.defaultValue.toString() != "null" && control?.defaultValue.toString() != "[]" && item.viewType == viewType && item.viewId == viewId) {
                                                param.filters.add(tempFilter)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // 处于一个仪表面板中才能做参数联动
                val viewPanelId = model.chartConfigBean?.view?.viewPanelId ?: "1"
                // Params are sent only when the chart's view panel id is "1", which is also the
                // value used when none is set.
                if (viewPanelId == "1") {
                    // 判断参数控件是否存在进行过滤条件逻辑处理
                    if (variable?.isNotEmpty() == true) {
                        var currentList =
                            variablesMap.getOrDefault(variable, mutableListOf<Any>())
                        // 将本次过滤参数加入过滤条件
                        if (!currentList.contains(searchOrigin)) {
                            // The column being searched is added to the values of the request's
                            // own variable, once only.
                            currentList.add(searchOrigin)
                        }
                        variablesMap[variable] = currentList
                    }
                    // 被联动参数处理
                    for (item in variablesMap.entries) {
                        // Each collected target becomes a {name, value} param unless its name is
                        // empty.
                        val key = item.key
                        val value = item.value
                        val temp: MutableMap<String, Any> = mutableMapOf()
                        temp.put("name", key)
                        temp.put("value", value)

                        if (key.length > 0) {
                            param.params.add(temp)
                        }
                    }
                }
            }
        }

        /**
         ***********************end 过滤器功能区 end*********************************
         */
        param.groups = mutableListOf()
        // The caller receives the same bean it passed in, changed in place.
        return param
    }

    fun getList(
        model: BoardItemBean?,
        //下钻次数
        drillPosition: Int = 0,
        searchOrigin: String = ""
    ): MutableList<WHBIWidgetFieldsItemModel> {
        // Gathers the fields placed in the title, dimension group, picture, icon, description,
        // column (or merged "cols" fields) and row slots. The caller uses them as linked fields
        // and as sort candidates.
        val list = mutableListOf<WHBIWidgetFieldsItemModel>()
        if (model?.chartConfigBean?.widgetProps?.mainTitle != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.mainTitle.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.dimensionGroup != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.dimensionGroup.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.profilePictureUrl != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.profilePictureUrl.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.dimensionGroupIcon != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.dimensionGroupIcon.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.subjectDescription != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.subjectDescription.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.useMergedCols == true) {
            val mergedCols: List<WHBIWidgetFieldsItemModel>? =
                model.chartConfigBean?.widgetProps?.mergedCols?.filter { it.dropType == "cols" }
            mergedCols?.let {
                if (it.isNotEmpty()) {
                    list.addAll(mergedCols.orEmpty().toMutableList())
                }
            }
        } else {
            if (model?.chartConfigBean?.widgetProps?.cols != null) {
                list.addAll(model.chartConfigBean?.widgetProps?.cols.orEmpty().toMutableList())
            }
        }
        if (model?.chartConfigBean?.widgetProps?.rows != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.rows.orEmpty().toMutableList())
        }

        val filterComponentList =
            model?.chartConfigBean?.widgetProps?.filterComponentList
        // Fields from filter components' relative entries are included only when no search column
        // is given.
        if (filterComponentList != null && filterComponentList.size > 0) {
            filterComponentList.forEach {
                val item = it?.relative
                if (item != null) {
                    for (item in item) {
                        if (item?.field != null) {
                            val field = item.field
                            if (searchOrigin == "" && field != null) {
                                list.add(field)
                            }
                        }
                    }
                }
            }
        }
        if (model?.chartConfigBean?.widgetProps?.drills != null) {
            val drills =
                model?.chartConfigBean?.widgetProps?.drills.orEmpty().toMutableList()
            // Drill levels up to and including the current position are added: with three levels
            // and drillPosition 1, the first two are added, while 0 or a position past the last
            // level adds none.
            if (drillPosition > 0 && drillPosition < drills.size) {
                list.addAll(drills.subList(0, drillPosition + 1))
            }
        }
        return list
    }



    /**
     * 获取数据并合并到列表中
     *
     * param model 看板数据
     * return Pair(列表1, 列表2)
     */
    fun getMapList(model: BoardItemBean?): Pair<MutableList<WHBIWidgetFieldsItemModel>, MutableList<WHBIWidgetFieldsItemModel>> {
        // The first list gets the title, the calendar content, copies of the filter conditions,
        // the content sign and the heat-map date; the second list gets the same without the filter
        // conditions. assembleMapRequestParams uses the first for variables and orders and the
        // second for groups.
        val array: MutableList<WHBIWidgetFieldsItemModel> = mutableListOf()
        val array2: MutableList<WHBIWidgetFieldsItemModel> = mutableListOf()

        model?.chartConfigBean?.widgetProps?.mainTitle?.let {
            array.addAll(it.toMutableList())
            array2.addAll(it.toMutableList())
        }

        model?.chartConfigBean?.widgetProps?.calendarContent?.let {
            array.addAll(it.toMutableList())
            array2.addAll(it.toMutableList())
        }

        // Each copy is a new object carrying only the eight fields passed here, so the other
        // settings of a condition, such as its sort, are not copied.
        model?.chartConfigBean?.widgetProps?.filterConditions?.forEach { item ->
            val filedModel = WHBIWidgetFieldsItemModel(
                agg = item.agg,
                variable = item.variable,
                businessCode = item.businessCode,
                key = item.key,
                name = item.name,
                type = item.type,
                origin = item.origin,
                dropType = item.dropType
            )
            array.add(filedModel)
        }

        model?.chartConfigBean?.widgetProps?.calendarContentSign?.let {
            array.addAll(it.toMutableList())
            array2.addAll(it.toMutableList())
        }

        model?.chartConfigBean?.widgetProps?.calendarHeatMapDate?.let {
            array.addAll(it.toMutableList())
            array2.addAll(it.toMutableList())
        }

        return Pair(array, array2)
    }


    /**
     * 汇总所有筛选条件
     *
     * param paramBean (group, order, filter)分组，排序和过滤相关的参数，这三个字段相同
     * param model 看板数据中每个item的各种数据，如指标发布态，指标工作态
     * param metrics 所有的指标项
     * param selectPeople 是否选择了其它人，可以为空
     */
    fun assembleMapRequestParams(
        paramBean: RequestParamsBean,
        model: BoardItemBean?,
        metrics: List<WHBIWidgetFieldsItemModel>,
        selectPeople: DeptUserRespond?
    ): RequestParamsBean {
        // Builds params, groups and orders for map-style widgets. The bean passed in is changed
        // and returned, and its old params are discarded first.
        variable.clear()

        try {
            paramBean.params.clear()
            val params = paramBean.params
            val maps = getMapList(model)
            val mainTitles = maps.first
            val calendarContents = maps.second

            // metrics are appended to both lists, so they feed variables and orders as well as
            // groups.
            mainTitles.addAll(metrics)
            calendarContents.addAll(metrics)

            val array2 = kotlin.collections.ArrayList<Map<String, String>>()

            val groups = paramBean.groups

            calendarContents.forEach { item ->
                var needAppend = true
                // An origin already among any group's values, including a metricId or expr value,
                // is not added again. The return only moves to the next group, but needAppend is
                // already false by then.
                groups.forEach { group ->
                    if (group.values.contains(item.origin)) {
                        needAppend = false

                        return@forEach
                    }
                }
                if (needAppend) {
                    val dic = mutableMapOf<String, String>().apply {
                        this["name"] = item.origin ?: ""

                        addMetricId(item, this)
                    }

                    groups.add(dic)
                }
            }

            mainTitles.forEach { item ->
                val default: MutableList<String> = mutableListOf<String>()
                // Every title item must have a variable name; the !! throws otherwise, and the
                // catch below then returns the bean as built so far.
                val array = variable.getOrDefault(item.variable!!, default) as MutableList<String>
                if (!item.origin.isNullOrEmpty()) {
                    if (!array.contains(item.origin)) {
                        array.add(item.origin!!)
                    }
                }
                variable[item.variable!!] = array

                item.sort?.type?.let {
                    if (it.isNotEmpty()) {
                        val dic = mutableMapOf<String, String>().apply {
                            addMetricId(item, this)
                        }

                        // Ordinary sort types order by the bare origin, and only when it is
                        // non-empty. "custom" and "default" order by agg(origin), or by the origin
                        // alone, and send the type text itself as the direction.
                        if (item.sort?.type != "custom" && item.sort?.type != "default") {
                            if (item.origin?.isNotEmpty() == true) {
                                dic["column"] = item.origin ?: ""
                                dic["direction"] = item.sort?.type ?: ""
                                array2.add(dic)
                            }
                        } else {
                            val column = if (item.agg?.isNotEmpty() == true) "${item.agg}(${item.origin})" else item.origin ?: ""
                            dic["column"] = column
                            dic["direction"] = item.sort?.type ?: ""
                            array2.add(dic)
                        }
                    }
                }
            }

            // Orders are replaced outright, so any orders the bean already had are dropped.
            paramBean.orders = array2

            if (selectPeople != null) {
                variable["organ_id"] = mutableListOf(selectPeople.id)
            }

            // Unlike assembleRequestParams, every entry is sent, including one with an empty name.
            variable.forEach { (variable, value) ->
                val dic = mutableMapOf<String, Any>().apply {
                    this["name"] = variable
                    this["value"] = value

                }
                params.add(dic)
            }

            // Each request gets a new random trace id, and bizId prefers the widget style's custom
            // id.
            paramBean.sqlTraceId = RandomUtil.generateRandomString()

            paramBean.bizId = model?.chartConfigBean?.widgetStyle?.customBizId ?: model?.bizId ?: ""
            paramBean.viewId = model?.viewId ?: ""

            paramBean.limit = model?.chartConfigBean?.widgetProps?.widgetResultLimit ?: 0
            paramBean.widgetId = model?.widgetId ?: ""
        } catch (e: Exception) {
            Log.e("Filter tools", e.message.toString())
        }

        return paramBean
    }


    /**
     * 处理矩阵图的左上角名字，主要是解析包裹在其中的参数
     * param input: 矩阵图的原始文字
     */
    fun dealMatrixTitle(input: String?): String? {
        // Example: "Sales by {region} total" gives "region". Text without "{" gives null, and "{}"
        // gives an empty string.
        var result: String? = null
        if (!input.isNullOrEmpty()) {
            // 提取第一个 "{" 和 "}" 之间的字符串部分
            val startIndex = input.indexOf('{')
            val endIndex = input.indexOf('}', startIndex)

            // The closing brace is searched from the opening one, so a "}" that appears before the
            // first "{" is ignored.
            if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                result = input.substring(startIndex + 1, endIndex)
            }
        }

        return result
    }

    private fun addMetricId(item: WHBIWidgetFieldsItemModel, dic: MutableMap<String, String>) {
        // The id is copied as text so it can sit in the same string map as the column name.
        item.metricId?.let {
            dic["metricId"] = item.metricId.toString()
        }
    }
}
