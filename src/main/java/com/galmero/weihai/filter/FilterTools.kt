package com.galmero.weihai.filter

import android.util.Log
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.RequestParamsBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bean.WidgetProps
import com.galmero.weihai.utils.DateUtil
import com.galmero.weihai.utils.Filter
import com.galmero.weihai.utils.RandomUtil
import java.util.Calendar
import java.util.Date

object FilterTools {

    /**
     * key 为过滤器的变量名或时间维度的 origin，
     * value 为对应的 origin 列表或起止日期列表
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
        otherMetrics: MutableList<WHBIWidgetFieldsItemModel>? = null,
        searchOrigin: String = "",
        isDistinct: Boolean = false
    ): RequestParamsBean {
        // The map lives on the object and is shared by every call, so it is emptied first.
        // Otherwise variables from the previous widget would end up in this request's params.
        variable.clear()
        val bean = RequestParamsBean()
        val aggregatorDic = bean.aggregators
        val paramBeanList = bean.params
        try {
            // This rewrites the model's own chartConfigBean. Cols and metrics are emptied and
            // refilled from mergedCols by dropType, so when nothing matches they stay empty.
            // Without merged columns, mergedCols is cleared instead.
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

            // From here on, model is non-null: a null model makes the non-null assertion in the
            // widgetProps assignment throw into the catch below.
            val drillPosition = model.drillPosition ?: 0
            val drills = model.configChange?.widgetProps?.drills
            val filters =
                model.configChange?.widgetProps?.configFilters?.toMutableList()
            // The list is a copy, but its items belong to the model, so clearing the conditions of
            // text filters stays on the model across calls.
            filters?.forEach {
                if (it.type == "text") {
                    it.conditions = null
                }
            }
            val chartConfig = model.chartConfigBean?.widgetProps
            if (filters != null) {
                //将 filterConditions 加上，时间过滤器替换没有默认值的同名过滤器
                model.configChange?.widgetProps?.filterConditions?.let {
                    if (it.size > 0) {
                        it.forEach {
                            if (Filter.isTypeTime(it.type)) {
                                // A time condition replaces the same-named filter only when that
                                // filter yields no default value; if it has one, the condition is
                                // dropped. Non-time conditions are always appended, even when a
                                // filter of that name already exists.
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

                // Only the levels already drilled through become filters. With 3 drills and
                // drillPosition 2, the first two are added; 0, or a position at or past the size,
                // adds none. Blank default values are set to "/" on the drill items themselves.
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
                        // Every global filter is appended. A matching entry already in the list is
                        // removed only when it is a time filter, so non-time matches stay
                        // alongside it. This branch matches by origin, the else branch by name.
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
                val searchModels = Filter.filter(filters, chartConfig)
                if (searchModels.size > 0) {
                    bean.filters = searchModels
                }
                //搜索的参数不用传
                if (searchOrigin.isEmpty()) {
                    if (model.seachType == 0) {
                        // The reversal happens after Filter.filter, so it only changes the order
                        // passed to dealFiltersParams, and only in this branch.
                        filters.reverse()
                    }
                    dealFiltersParams(filters, paramBeanList)
                }
            } else {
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
                // Drills are still read from configChange here, as in the branch above.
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
                // Unlike the branch above, Filter.filter and the param step are skipped entirely
                // when no filters were collected.
                if (filters.size > 0) {
                    val searchModels = Filter.filter(filters, chartConfig)
                    if (searchModels.size > 0) {
                        bean.filters = searchModels
                    }
                    //搜索的参数不用传
                    if (searchOrigin.isEmpty()) {
                        dealFiltersParams(filters, paramBeanList)
                    }
                }
            }
            //收集度量
            val mDic = mutableListOf<WHBIWidgetFieldsItemModel>()
            // The order is metrics, then otherMetrics, then secondMetrics; duplicates are not
            // removed.
            mDic.addAll(widgetProps.metrics)// 加上度量
            if (otherMetrics != null) {
                mDic.addAll(otherMetrics)
            }
            widgetProps.secondMetrics?.let { mDic.addAll(it) }
            addItemToVariable(mDic, isDistinct)

            // Metrics without an aggregate function or an origin produce no aggregator, but they
            // still stay in mDic for the total and the calculated fields.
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
            bean.total = dealGetTotal(mDic)
            //这里的代码涉及到了计算指标，计算指标就是计算后的字段
            val aggregatorList =
                getCalcFields(mDic, model.chartConfigBean?.widgetProps)
            // When calculated fields exist, they come first. Each plain aggregator not already
            // covered by one of them is appended after them, and the combined list then replaces
            // aggregatorDic.
            if (aggregatorList.isNotEmpty()) {
                aggregatorDic.forEach {
                    if (!filterFieldDict(it, aggregatorList)) {
                        aggregatorList.add(it)
                    }
                }
                aggregatorDic.clear()
                aggregatorDic.addAll(aggregatorList)
            }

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
                    if (mm.origin == zz.origin && !zz.origin.isNullOrEmpty()) {
                        for (i in aggregatorDic) {
                            if (i["column"] == mm.origin) {
                                i["depend"] = true
                            }
                        }
                    }
                }
            }

            // Cols join ddd only after the depend marking above, so they take part in formula and
            // metricId handling but never mark an aggregator as depend.
            if (widgetProps.cols.isNotEmpty()) {
                ddd.addAll(widgetProps.cols)
            }
            //涉及算法计算式，公式计算
            for (widget in ddd) {
                if (widget.source == "3") {
                    dealRelyFields(widget, aggregatorDic, model)
                } else if (widget.source == "4") {
                    if (widget.params != null) {
                        bean.momAndYoy.add(widget.params ?: "")
                    }
                }
                // Any field with a metricId, cols included, adds a separate aggregator entry that
                // holds only that id.
                val metricId = widget.metricId
                if (metricId != null) {
                    val metricKeyValue = mutableMapOf<String, Any>()
                    metricKeyValue["metricId"] = metricId
                    aggregatorDic.add(metricKeyValue)
                }
            }

            addItemToVariable(widgetProps.cols, isDistinct)
            addItemToVariable(widgetProps.group, isDistinct)
            addItemToVariable(widgetProps.rows, isDistinct)

            widgetProps.filterConditions.forEach {
                // Conditions sharing a variable name collect their distinct origins into one list
                // under that name. A blank name is stored too and is only dropped when params are
                // built.
                it.variable?.let { variableKey ->
                    val k = variable.getOrDefault(variableKey, mutableListOf<String>()) as MutableList<String>
                    if (!it.origin.isNullOrEmpty() && !k.contains(it.origin)) {
                        k.add(it.origin!!)
                    }
                    variable[variableKey] = k
                }
                val confs = widgetProps.configAtAllFilters
                val configAtAllFilter = confs?.filter { item ->
                    item.origin == it.origin
                }
                // For these two date origins, a global filter with the same origin takes
                // precedence over the condition's own settings. filterDateType 1 gives a single
                // day (start equals end) and 2 a range; filterDateCondition 1 is absolute, 2
                // relative and 3 periodic.
                if (it.origin == "the_dates" || it.origin == "the_months") {
                    val confg = if (!(configAtAllFilter.isNullOrEmpty())) {
                        configAtAllFilter[0].conditions
                    } else {
                        it.conditions
                    }
                    val type = it.type ?: ""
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
                            val relativeData = confg.relativeDate
                            val dateSelected = relativeData!!["relativeDate"]
                            val dateRelative = relativeData["relativeDateInput"]
                            if (dateRelative != null) {
                                val date =
                                    if (dateSelected == "+") {
                                        // Only "+" moves forward; any other sign value, including
                                        // a missing one, moves back.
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
                            val instance = Calendar.getInstance()
                            val instanceStart = Calendar.getInstance()
                            val nowDay = instance.get(Calendar.DAY_OF_MONTH)
                            val dataPicker = confg.relativeCircleDateStart?.toInt() ?: 0
                            // The period starts on day dataPicker of this month once today has
                            // reached that day, otherwise on that day of last month. With
                            // dataPicker 15, the 20th gives the 15th of this month and the 10th
                            // gives the 15th of last month. A day past the month's length rolls
                            // into the next month, because Calendar is lenient by default.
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
                            // Without an end offset no entry is written, so no date is sent for
                            // this origin.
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
                val matrixBlockTitle = dealMatrixTitle(_matrixBlockTitle)
                // A condition without a name is compared as "", which every string contains, so it
                // matches any non-empty title.
                if (!matrixBlockTitle.isNullOrEmpty() && matrixBlockTitle.contains(it.name ?: "")) {
                    val dic = mutableMapOf<String, Any>()
                    dic["column"] = (it.origin ?: "").replace("computed_", "")
                    dic["func"] = "MAX"
                    aggregatorDic.add(dic)
                    if (!filterFieldDict(dic, aggregatorDic)) {
                        aggregatorDic.add(dic)
                    }
                }
            }


            // These config filter defaults are written after the filterConditions dates above, so
            // for the same origin they overwrite that start/end entry.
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
                    if (it.filterControlType == 1) { // 日期过滤
                        if (it.filterDefaultValueType == 1) {  //绝对日期过滤
                            var valueStr = confg?.dateValueRange
                            if (confg?.dateValueRange.isNullOrEmpty()) {
                                valueStr = null
                            }
                            if (it.defaultValue != null) {
                                if (it.defaultValue is String) {
                                    // A String default is split on commas, and its first and last
                                    // parts become start and end: "A,B" gives A to B, and a single
                                    // value gives the same start and end. A default value takes
                                    // precedence over conditions.dateValueRange.
                                    valueStr = (it.defaultValue as String).split(",")
                                } else if (it.defaultValue is List<*>) {
                                    valueStr = it.defaultValue as List<String>
                                }
                            }
                            if (valueStr != null) { // 存在默认值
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
                            val startDate = if (relativeStartDate != null) {
                                // A missing sign defaults to "-". Both start and end must resolve,
                                // otherwise no entry is written.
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
                            val relativeEndDate = it.relativeDateEnd
                            //周期性相对过滤
                            val selectDate = relativeEndDate?.relativeDateSelect
                            val countDate = relativeEndDate?.relativeDateInput?.toInt()
                            // Dates here are always formatted yyyy-MM-dd whatever the field type,
                            // unlike the periodic case above. With no begin day the start is
                            // today. The end is today moved by the count in days, for example
                            // three days back for "-" with 3, and it stays today when there is no
                            // count. An entry is always written.
                            val beginDate = it.relativeCircleDateStart?.toInt()
                            val now = Date()
                            val c = Calendar.getInstance()
                            c.time = now
                            val nowDate = c[Calendar.DAY_OF_MONTH]
                            //什么时候开始计算这个时间
                            var btime = Date()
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
                            val dateMap = mapOf("start" to startDate, "end" to endDate)
                            variable[it.origin!!] = listOf(dateMap)
                        }
                    } else if (it.filterControlType == 2) { // 日期过滤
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
                                    // The date starts as today; a sign other than "+" or "-",
                                    // including a missing one, keeps today's date.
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

            // This is set after the filter steps, so it replaces any organ_id list built there;
            // the linkage filters below can still append origins to it.
            if (selectPeople != null) {
                variable["organ_id"] = mutableListOf(selectPeople.id)
            }

            //联动过滤器
            val filterItems = getList(model, drillPosition, searchOrigin)
            // A linkage filter with a blank variable name is not stored, unlike in the condition
            // loop above.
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

            // mutableMapOf keeps insertion order, so these params follow the order in which
            // variables were first added, after anything dealFiltersParams added earlier.
            for ((key, value) in variable) {
                val param = mutableMapOf<String, Any>()
                param["name"] = key
                param["value"] = value
                if (key.isNotEmpty()) {
                    paramBeanList.add(param)
                }
            }

            val groups = bean.groups
            // Cols and group entries are always added, even when repeated, while rows and linkage
            // filters below are added only if no existing group holds that value. Each entry is
            // followed by any otherMetrics whose selField matches. Cols and group compare selField
            // against the raw origin; rows and linkage filters compare it against the origin with
            // computed_ removed.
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
                for (field in fModels) {
                    // Non-numeric calculated filter fields are grouped by name with their
                    // expression. depend "true" is set when the origin is in neither cols nor
                    // rows, and a name already present in a group is not added twice.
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

            for (field in fModels) {
                // Numeric calculated fields become expression aggregators with computed_ removed
                // from the column, added only when filterFieldDict1 finds no match; every
                // calculated field then gets its dependent fields.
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
                    // A plain filter field with no aggregate that is not a metric only matters
                    // when it lies outside cols and rows and groups exist. If it has no conditions
                    // and no filter of that name, it is skipped. Otherwise it is added as MAX with
                    // depend, or an existing aggregator on that column is marked depend.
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
                            if (!ifExistInColAndRowWithOrigin(origin, model.chartConfigBean?.widgetProps)
                                && bean.groups.size > 0
                            ) {
                                if (bean.groups.any { it["name"] != origin }) {
                                    if (field.conditions == null && !bean.filters.any { it["name"] == origin }) {
                                        continue
                                    }
                                    if (!filterFieldDict(dic, aggregatorDic)) {
                                        aggregatorDic.add(dic)
                                        continue
                                    }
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
                    // A plain field with its own aggregate is added with depend unless
                    // filterFieldDict finds it already present.
                    val dic = mutableMapOf<String, Any>()
                    dic["column"] = field.origin ?: ""
                    dic["func"] = field.agg ?: ""
                    dic["depend"] = true
                    if (!filterFieldDict(dic, aggregatorDic)) {
                        aggregatorDic.add(dic)
                    }
                }
            }

            if (model.chartConfigBean?.view?.viewPanelId != null) {
                bean.viewType = model.chartConfigBean?.view?.viewPanelId ?: "1"
            }
            // Each call draws a new random trace id.
            bean.sqlTraceId = RandomUtil.generateRandomString()
            if (model != null) {
                // Orders combine getList(model) with the metrics and cols of chartConfigBean, not
                // the switched configChange props, sorted by sortIndex.
                val orderList = getList(model)
                model.chartConfigBean?.widgetProps?.metrics?.let { orderList.addAll(it) }
                model.chartConfigBean?.widgetProps?.cols?.let { orderList.addAll(it) }
                bean.orders = dealOrders(orderList.sortedBy { it.sortIndex }, otherMetrics)
            }
            // Paging fields are set only for split-page widgets.
            if (model.splitPage) {
                bean.pageNo = model.pageNo
                bean.pageSize = model.pageSize
            }
            // customBizId takes precedence over the model's bizId; an empty string is sent when
            // neither is set.
            bean.bizId = model?.chartConfigBean?.widgetStyle?.customBizId ?: model?.bizId ?: ""
            bean.viewId = model?.viewId ?: ""
            // 0 is sent when no result limit is configured.
            bean.limit = model?.chartConfigBean?.widgetProps?.widgetResultLimit ?: 0
            bean.widgetId = model?.widgetId ?: ""
            return bean
        } catch (e: Exception) {
            Log.e("Filter tools", "${model?.widgetId}--${e.message}")
        }
        return bean
    }

}
