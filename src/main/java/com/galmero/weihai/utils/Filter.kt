/*
 * Turns a widget's field settings into a list of filter maps and computes the default filter
 * values a control should show. filter walks each field and picks a branch by its lowercased type.
 * Date types are split further by dropType and by the conditions or filterDefaultValueType the
 * field carries. getAggType, addCalcExprRules and ifOnlyExistInMetricsForWidgetProps add
 * aggregation, expression and count details to each map. initDefaultValue and
 * getFilterDefaultValue repeat the date rules of filter but return only the value strings. A range
 * is written as a start map plus a shallow copy for the end, so setting the end's operator and
 * value leaves the start entry unchanged.
 */
package com.galmero.weihai.utils

import com.galmero.commonlib.utils.StringUtils
import com.galmero.weihai.bean.LeCaiTreeData
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bean.WidgetProps
import com.galmero.weihai.filter.FilterTools
import java.net.URLDecoder
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Has no fields. Every call builds new lists and maps, and the clock is read with Date() and
 * Calendar.getInstance() at call time, so relative-date results depend on the moment the call
 * runs.
 */
object Filter {
    ///
    ///  filter 公用方法
    ///
    ///  selectArray : 需要转换成为filter的数组

    fun filter(
        selectArray: List<WHBIWidgetFieldsItemModel>, widgetProps: WidgetProps?, isDistinct: Boolean = false
    ): List<MutableMap<String?, Any?>> {
        // filterArray collects maps in the order the fields appear in selectArray. One field can
        // add nothing, one map, a start and end pair, or, for text, an extra count map. isDistinct
        // removes aggType from every map built here and keeps the name as the plain origin instead
        // of the ChartUtils.getKey value.
        val filterArray = mutableListOf<MutableMap<String?, Any?>>()
        // Only fields with relativeType 1 and null or empty variables are processed. Every other
        // field is skipped. A processed field whose type is not text, lctreetext, one of the six
        // time types, number, boolean or input also adds nothing.
        selectArray.forEach { f ->
            if (f.relativeType == 1 && (f.variables.isNullOrEmpty())) {
                // Lowercased with Locale.ROOT so a type such as TEXT matches regardless of the
                // device locale. Later calls that pass f.type itself, such as the sqlType and
                // DateUtil calls, still see the raw casing.
                val type = f.type?.lowercase(Locale.ROOT)
                val conditions = f.conditions
                // Text and lctreetext share one path. A usable default value takes priority; only
                // without one do the conditions decide the operator and value.
                if (type == "text" || type == "lctreetext") {
                    // 如果是文字类型
                    var aggType = getAggType(f, widgetProps)
                    // getAggType returns 1 or 2. With 2, and only when isDistinct is false, the
                    // name becomes ChartUtils.getKey(f), or "" if that returns null.
                    var fO: String = f.getOrigin(f.source)
                    if (aggType == 2 && !isDistinct) {
                        fO = ChartUtils.getKey(f) ?: ""
                    }
                    // The base map starts with operator in and no value. The branches below
                    // overwrite operator and value, and the same map is later copied for the count
                    // filter.
                    val minStartTimeDic: MutableMap<String?, Any?> = mutableMapOf(
                        "name" to fO,
                        "source" to (f.source ?: ""),
                        "sqlType" to "VARCHAR",
                        "type" to "filter",
                        "fieldType" to type,
                        "operator" to "in",
                    )
                    // aggType is written only for non-distinct requests, so a distinct request's
                    // maps carry no aggType key at all.
                    if (!isDistinct) {
                        minStartTimeDic["aggType"] = aggType
                    }
                    var filterV: List<Any?> = emptyList()
                    // A null default becomes "". Below, it counts as present only when its string
                    // form is not empty, not "null" and not "[]". A null default and an empty list
                    // therefore both fall through to the conditions path.
                    val defaultValue = f.defaultValue ?: ""
                    if (defaultValue.toString().isNotEmpty() && defaultValue.toString() != "null" && defaultValue.toString() != "[]") {
                        // 如果有默认值
                        if (f.defaultValue is String) {
                            val defaultValueStr = f.defaultValue as String
                            if (defaultValueStr.isNotEmpty()) {
                                // A string default is a comma list: "a,b" becomes ["a","b"]. A
                                // default that is neither a String nor a List leaves filterV
                                // empty, so no value key is set.
                                filterV = defaultValueStr.split(",")
                            }
                        } else if (defaultValue is List<*>) {
                            filterV = defaultValue
                        }
                        // For lctreetext the stored value is the id of each node in defaultValue,
                        // not filterV. For text, filterV is stored as it is. When filterV is empty
                        // the map is still added below, with no value key.
                        if (filterV.isNotEmpty()) {
                            if (type == "lctreetext") {
                                (f.defaultValue as MutableList<LeCaiTreeData>).map { it.id }.apply {
                                    minStartTimeDic["value"] = this
                                }
                            } else {
                                minStartTimeDic["value"] = filterV
                            }
                        }
                        // isGroups is passed as true only on this default path and the filterType
                        // 1 path. The selection list and every non-text branch use the default
                        // false.
                        addCalcExprRules(f, minStartTimeDic, true)
                        // The map is still built for fields flagged isFilterTag but is not added
                        // to the result. This flag is checked only on the default-value path.
                        if (!f.isFilterTag) {
                            filterArray.add(minStartTimeDic)
                        }
                    } else if (conditions != null) {
                        // Reached only when no usable default exists. With conditions also null, a
                        // text field adds nothing. filterType 1 and 2 are tested separately but
                        // cannot both match one value.
                        if (conditions.filterType == 1) {
                            //文本的选择条件
                            val filterCondition = conditions.filterCondition
                            // The operator is copied from filterConditionSelect as text. String
                            // templating turns a missing filterCondition into the operator "null"
                            // with no value.
                            val selectText = "${filterCondition?.filterConditionSelect}"
                            minStartTimeDic["operator"] = selectText
                            if (filterCondition != null) {
                                minStartTimeDic["value"] = "${filterCondition.filterConditionInput}"
                            }
                            // Four operator words are rewritten. is null and is not null keep the
                            // word and drop value. is empty becomes = with a value of two
                            // single-quote characters, and is not empty becomes != with the same
                            // value. Any other operator keeps the input string as its value.
                            if (selectText == "is null" || selectText == "is not null") {
                                minStartTimeDic["operator"] = selectText
                                minStartTimeDic.remove("value")
                            }
                            if (selectText == "is not empty") {
                                minStartTimeDic["operator"] = "!="
                                minStartTimeDic["value"] = "''"
                            }
                            if (selectText == "is empty") {
                                minStartTimeDic["operator"] = "="
                                minStartTimeDic["value"] = "''"
                            }
                            // This map is added whatever the input was, even an empty one. The
                            // pick-list path below is the one that requires content.
                            addCalcExprRules(f, minStartTimeDic, true)
                            filterArray.add(minStartTimeDic)
                        }
                        if (conditions.filterType == 2) {
                            // 选择了
                            minStartTimeDic["operator"] = if (conditions.exclude) {
                                "not in"
                            } else {
                                "in"
                            }
                            // conditions.values goes in through an unchecked cast; its elements
                            // are not converted.
                            minStartTimeDic["value"] = conditions.values as List<String>
                            addCalcExprRules(f, minStartTimeDic)
                            // The map is added only when at least one value was picked, although
                            // addCalcExprRules has already run on it.
                            if (conditions.values.isNotEmpty()) {
                                filterArray.add(minStartTimeDic)
                            }
                        }
                        // select  distinct(某一个字段)
                        if (widgetProps != null) {
                            // Runs after either filterType path, whatever filterType is, but only
                            // when widgetProps is given and exactly one metric has this origin.
                            // f.origin must be non-null here.
                            if (ifOnlyExistInMetricsForWidgetProps(widgetProps, f.origin!!)) {
                                val filterCondition = conditions.filterCondition
                                // With exactly one match guaranteed, whbiwItemDic equals f.origin.
                                val whiwfim = widgetProps.metrics.firstOrNull { it.origin == f.origin }
                                val whbiwItemDic = whiwfim?.origin ?: ""
                                // The count map is a shallow copy of the text map as it stands
                                // now. It inherits source, type, fieldType, any expr or metricId,
                                // and, after filterType 2, the in or not in list, unless
                                // filterCondition replaces operator and value. Its name is
                                // origin(origin): an origin of amount gives amount(amount). With
                                // isDistinct the name is the bare origin.
                                val v = minStartTimeDic.toMutableMap().apply {
                                    val nameStr = whbiwItemDic + "(" + f.origin + ")"
                                    this["name"] = if (isDistinct) f.origin.toString() else nameStr
                                    this["sqlType"] = "INT"
                                    this["func"] = "count"
                                    if (filterCondition != null) {
                                        this["operator"] = "${filterCondition.filterConditionSelect}"
                                        this["value"] = "${filterCondition.filterConditionInput}"
                                    }
                                    // column is ChartUtils.getKey(f), or "" when that returns
                                    // null.
                                    this["column"] = ChartUtils.getKey(f) ?: ""
                                }
                                filterArray.add(v)
                            }
                        }
                    }
                } else if (isTypeTime(type)) {
                    var aggType = getAggType(f, widgetProps)
                    // The time name starts from f.origin directly, where text uses
                    // getOrigin(source). A null origin gives "".
                    var fO: String = f.origin ?: ""
                    if (aggType == 2 && !isDistinct) {
                        fO = ChartUtils.getKey(f) ?: ""
                    }
                    var minStartTime: MutableMap<String?, Any?> = mutableMapOf(
                        "name" to fO,
                        "source" to (f.source ?: ""),
                        "type" to "filter",
                    )
                    if (!isDistinct) {
                        minStartTime["aggType"] = aggType
                    }
                    // Runs on the base map before any copy is taken, so every start and end map
                    // carries the same expr or metricId. The later calls on copies set the same
                    // key again.
                    addCalcExprRules(f, minStartTime)
                    // dropType may be any object, so its string form is compared. A null dropType
                    // gives "null" and lands in the final else branch.
                    val isSelectSetValue = f.dropType.toString()
                    val filterV = f.defaultValue
                    if (isSelectSetValue == "filterConditions") {
                        // sqlType is the field type in upper case, so date gives DATE. f.type must
                        // be non-null on this path.
                        minStartTime["sqlType"] = f.type!!.uppercase(Locale.ROOT)
                        // Nothing is added when conditions is null. The pair (filterDateType,
                        // filterDateCondition) picks one of five cases, each tested in its own if:
                        // (1,1), (2,1), (1,2), (2,2) and (2,3). The pairs are distinct, so at most
                        // one case adds maps.
                        conditions?.apply {
                            if (this.filterDateType == 1) {
                                if (this.filterDateCondition == 1) {
                                    minStartTime["operator"] = "="
                                    // (1,1): a single = map with dateValue, skipped entirely when
                                    // dateValue is null or empty.
                                    if (!this.dateValue.isNullOrEmpty()) {
                                        minStartTime["value"] = this.dateValue
                                        filterArray.add(minStartTime)
                                    }
                                }

                            }
                            if (this.filterDateType == 2) {
                                if (this.filterDateCondition == 1) {
                                    // (2,1): the start map takes the first element of
                                    // dateValueRange with >=. The end is then a shallow copy with
                                    // <= and the last element. A one-element range gives both ends
                                    // the same value.
                                    minStartTime["operator"] = ">="
                                    minStartTime["value"] = this.dateValueRange?.first().toString()
                                    filterArray.add(minStartTime)
                                    val endTime = minStartTime.toMutableMap().apply {
                                        this["operator"] = "<="
                                        this["value"] = dateValueRange?.last().toString()
                                        addCalcExprRules(f, this)
                                    }
                                    filterArray.add(endTime)
                                }
                            }
                            if (this.filterDateType == 1) {
                                if (this.filterDateCondition == 2) {
                                    // (1,2): relativeDate is a map with relativeDateSelect and
                                    // relativeDateInput. The = map is added only when an input
                                    // exists. "+" moves forward, and any other select, including a
                                    // missing one, takes the "-" route. The input text must parse
                                    // with toInt.
                                    val relativeDate = this.relativeDate
                                    if (relativeDate != null) {
                                        val relativeDateSelect1 = relativeDate["relativeDateSelect"]?.toString()
                                        if (relativeDate["relativeDateInput"] != null) {
                                            val relativeDateInput1 = relativeDate["relativeDateInput"]?.toString()

                                            minStartTime["operator"] = "="
                                            if (relativeDateInput1 != null) {
                                                if (relativeDateSelect1 == "+") {
                                                    val calculateDateWithType =
                                                        FilterTools.calculateDateWithType(type, relativeDateInput1.toInt(), operation = "+")
                                                    minStartTime["value"] = calculateDateWithType
                                                } else {
                                                    val calculateDateWithType =
                                                        FilterTools.calculateDateWithType(type, relativeDateInput1.toInt(), operation = "-")
                                                    minStartTime["value"] = calculateDateWithType
                                                }
                                            }
                                            filterArray.add(minStartTime)
                                        }
                                    }
                                }
                            }
                            if (this.filterDateType == 2) {
                                if (this.filterDateCondition == 2) {
                                    // 这边是 开始  和 结束 时间的 相对日期

                                    val relativeDateStart = this.relativeDateStart
                                    // (2,2): String templates turn a missing map or key into
                                    // "null". The start is added only when the select is not
                                    // "null" and the input text is non-empty.
                                    val relativeDateStartSelect = "${relativeDateStart?.get("relativeDateSelect")}"
                                    if (relativeDateStart?.get("relativeDateInput") != null) {
                                        val relativeDateStartInput = "${relativeDateStart?.get("relativeDateInput")}"
                                        if (relativeDateStartSelect != "null" && relativeDateStartInput.isNotEmpty()) {
                                            minStartTime["operator"] = ">="
                                            if (relativeDateStartSelect == "+") {
                                                val calculateDateWithType =
                                                    FilterTools.calculateDateWithType(type, relativeDateStartInput.toInt(), operation = "+")
                                                minStartTime["value"] = calculateDateWithType
                                            } else {
                                                val calculateDateWithType =
                                                    FilterTools.calculateDateWithType(type, relativeDateStartInput.toInt(), operation = "-")
                                                minStartTime["value"] = calculateDateWithType
                                            }
                                            filterArray.add(minStartTime)
                                        }
                                    }
                                    // The end copy is taken after the start may have been added.
                                    // It shares name, source and expr but gets its own operator
                                    // and value. If no start was built it still copies the base
                                    // map.
                                    val cloneDic2 = minStartTime.toMutableMap()
                                    val relativeDateEnd = this.relativeDateEnd
                                    val relativeDateEndSelect = "${relativeDateEnd?.get("relativeDateSelect")}"
                                    // The end needs only an input. Its select is not checked for
                                    // "null", and anything but "+" counts as "-".
                                    if (relativeDateEnd?.get("relativeDateInput") != null) {
                                        val relativeDateEndInput = "${relativeDateEnd?.get("relativeDateInput")}"
                                        if (relativeDateEndInput.isNotEmpty()) {
                                            cloneDic2["operator"] = "<="
                                            if (relativeDateEndSelect == "+") {
                                                val calculateDateWithType =
                                                    FilterTools.calculateDateWithType(type, relativeDateEndInput.toInt(), operation = "+")
                                                cloneDic2["value"] = calculateDateWithType
                                            } else {
                                                val calculateDateWithType =
                                                    FilterTools.calculateDateWithType(type, relativeDateEndInput.toInt(), operation = "-")
                                                cloneDic2["value"] = calculateDateWithType
                                            }
                                            addCalcExprRules(f, cloneDic2)
                                            filterArray.add(cloneDic2)
                                        }
                                    }
                                }
                            }
                            // 处理连续区间 相对日期的 情况
                            if (this.filterDateType == 2) {
                                val relativeCircleDateStart = this.relativeCircleDateStart
                                if (this.filterDateCondition == 3 && relativeCircleDateStart != null) {
                                    // 连续区间的开始 和 结束日期

                                    // 获取当前日期
                                    val currentCalendar = Calendar.getInstance()
                                    // 基于当前日期创建新的 Calendar 对象
                                    val newCalendar = Calendar.getInstance()
                                    // relativeCircleDateStart must convert with toInt. Calendar is
                                    // lenient by default, so a day past the month's end rolls
                                    // forward: 31 in a 30-day month lands on the 1st of the next
                                    // month.
                                    val day = relativeCircleDateStart.toInt()
                                    val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
                                    // 设置为当月的标准日期
                                    if (currentDay >= day) {
                                        newCalendar.set(Calendar.DAY_OF_MONTH, day)
                                    } else {
                                        // 设置为上个月的标准日期
                                        newCalendar.add(Calendar.MONTH, -1)
                                        newCalendar.set(Calendar.DAY_OF_MONTH, day)
                                    }

                                    val calendarTime = newCalendar.time
                                    // The start text uses DateUtil.getDateFormat for the raw
                                    // f.type. The Calendar keeps the current time of day, since
                                    // only the day and month are changed.
                                    val dateFormat = DateUtil.getDateFormat(f.type ?: "")
                                    val timeString = DateUtil.dateToYearMonthDay(calendarTime, dateFormat)
                                    minStartTime["operator"] = ">="
                                    minStartTime["value"] = timeString
                                    filterArray.add(minStartTime)
                                    // 获取结束日期
                                    val cloneDic2 = minStartTime.toMutableMap()
                                    // The end map is added only when relativeDateEnd exists. A
                                    // missing input is read as "0", and a missing select becomes
                                    // "null", which takes the "-" route.
                                    val relativeDateEnd = this.relativeDateEnd
                                    if (relativeDateEnd != null) {
                                        val relativeDateEndSelect = relativeDateEnd["relativeDateSelect"].toString()
                                        var relativeDateEndInput = relativeDateEnd["relativeDateInput"].toString()
                                        if (relativeDateEndInput == "null") {
                                            relativeDateEndInput = "0"
                                        }
                                        cloneDic2["operator"] = "<="
                                        if (relativeDateEndSelect == "+") {
                                            val calculateDateWithType =
                                                FilterTools.calculateDateWithType(type, relativeDateEndInput.toInt(), operation = "+")
                                            cloneDic2["value"] = calculateDateWithType
                                        } else {
                                            val calculateDateWithType =
                                                FilterTools.calculateDateWithType(type, relativeDateEndInput.toInt(), operation = "-")
                                            cloneDic2["value"] = calculateDateWithType
                                        }
                                        addCalcExprRules(f, cloneDic2)
                                        filterArray.add(cloneDic2)
                                    }

                                }
                            }

                        }

                    } else if (isSelectSetValue == "configFilters") {
                        // sqlType is VARCHAR for every map on this path. The default may be a
                        // comma string or a list. Any other type gives null, and then only the
                        // relative cases can still add maps.
                        minStartTime["sqlType"] = "VARCHAR"
                        // 过滤条件配置
                        var defaultValueList: List<String>?
                        if (filterV is String) {
                            defaultValueList = filterV.split(",")
                        } else {
                            defaultValueList = filterV as? List<String>
                        }

                        // A null filterControlType counts as 0 and, like 1, takes the enabled
                        // path. Only 2 switches to the disabled path below.
                        val isShowGlobalText = f.filterControlType ?: 0 // 1:启用 2:禁用
                        val defaultValueType = f.filterDefaultValueType // 过滤值类型 1：固定日期 2：相对日期 3： 连续区间
                        if (isShowGlobalText != 2) {
                            // 则展示是 默认值的配置
                            when (defaultValueType) {
                                // 1 固定日期
                                1 -> {
                                    // Case 1 needs at least two entries. The first becomes the >=
                                    // bound and the last the <= bound, each skipped if empty or
                                    // "null"; middle entries are ignored. Example: ["a","b","c"]
                                    // uses a and c. A single entry adds nothing here, unlike the
                                    // disabled path.
                                    if (defaultValueList != null && defaultValueList.size > 1) {
                                        val firstStr = defaultValueList.first()
                                        if (firstStr.isNotEmpty() && firstStr != "null") {
                                            // 开始的时间
                                            val minStartTime2 = minStartTime.toMutableMap()
                                            minStartTime2["operator"] = ">="
                                            // DateUtil.timeToString reformats each bound for
                                            // f.type, which must be non-null.
                                            minStartTime2["value"] = DateUtil.timeToString(firstStr, f.type!!)
                                            addCalcExprRules(f, minStartTime2)
                                            filterArray.add(minStartTime2)
                                        }
                                        val lastStr = defaultValueList.last()
                                        if (lastStr.isNotEmpty() && lastStr != "null") {
                                            // 结束的时间
                                            val endTime = minStartTime.toMutableMap().apply {
                                                this["operator"] = "<="
                                                this["value"] = DateUtil.timeToString(lastStr, f.type!!)
                                                addCalcExprRules(f, this)
                                            }
                                            filterArray.add(endTime)
                                        }
                                    }
                                }
                                // 2 相对日期
                                2 -> {
                                    // 开始相对日期
                                    val relativeDateStart = f.relativeDateStart
                                    // 结束相对日期
                                    val relativeDateEnd = f.relativeDateEnd

                                    // Case 2 handles each bound on its own. A missing or empty
                                    // input skips that bound, the select defaults to "-", and
                                    // input that is not an integer counts as 0.
                                    if (relativeDateStart != null) {
                                        val relativeDateStartSelect = relativeDateStart.relativeDateSelect ?: "-"
                                        val relativeDateStartInput = relativeDateStart.relativeDateInput
                                        if (!relativeDateStartInput.isNullOrEmpty()) {
                                            minStartTime["operator"] = ">="
                                            val calculateDateWithType =
                                                FilterTools.calculateDateWithType(type, relativeDateStartInput.toIntOrNull() ?: 0, relativeDateStartSelect)
                                            minStartTime["value"] = calculateDateWithType
                                            filterArray.add(minStartTime)
                                        }
                                    }
                                    if (relativeDateEnd != null) {
                                        // Copied after the start may have been added to the list,
                                        // so the end map's operator and value never reach the
                                        // start entry.
                                        val startTime = minStartTime.toMutableMap()
                                        val relativeDateStartSelect = relativeDateEnd.relativeDateSelect ?: "-"
                                        val relativeDateStartInput = relativeDateEnd.relativeDateInput
                                        if (!relativeDateStartInput.isNullOrEmpty()) {
                                            startTime["operator"] = "<="
                                            val calculateDateWithType =
                                                FilterTools.calculateDateWithType(type, relativeDateStartInput.toIntOrNull() ?: 0, relativeDateStartSelect)
                                            startTime["value"] = calculateDateWithType
                                            addCalcExprRules(f, startTime)
                                            filterArray.add(startTime)
                                        }
                                    }
                                }
                                // Case 3 uses Calendar directly. The start is the configured day
                                // in this or the previous month. The end is today moved
                                // relativeDateEndInput days forward for "+" and backward
                                // otherwise. Example: today the 10th, day 25, end input 3 with "-"
                                // gives the 25th of last month through the 7th of this month.
                                3 -> {
                                    // 连续区间
                                    val relativeDateEnd = f.relativeDateEnd
                                    val relativeDateEndSelect = relativeDateEnd?.relativeDateSelect
                                    // Both the end input and the configured day must parse with
                                    // toInt when present. A null end input leaves the end at
                                    // today.
                                    val relativeDateEndInput = relativeDateEnd?.relativeDateInput?.toInt()
                                    val relativeCircleDateStart = f.relativeCircleDateStart?.toInt()
                                    val currentDate = Date()
                                    val currentCalendar = Calendar.getInstance()
                                    currentCalendar.time = currentDate
                                    val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
                                    // With no configured day the start stays at today.
                                    var startDate = Date()
                                    if (relativeCircleDateStart != null) {
                                        if (currentDay >= relativeCircleDateStart) {
                                            // 设置为当月的标准日期
                                            currentCalendar.set(Calendar.DAY_OF_MONTH, relativeCircleDateStart)
                                            startDate = currentCalendar.time
                                        } else {
                                            // 设置为上个月的标准日期
                                            currentCalendar.add(Calendar.MONTH, -1)
                                            currentCalendar.set(Calendar.DAY_OF_MONTH, relativeCircleDateStart)
                                            startDate = currentCalendar.time
                                        }
                                    }
                                    // Both bounds are formatted yyyy-MM-dd whatever the field
                                    // type.
                                    val startTimeString = DateUtil.dateToYearMonthDay(startDate, "yyyy-MM-dd")
                                    // 获取结束日期
                                    var endTimeString = ""
                                    if (relativeDateEndSelect == "+") {
                                        val calendar = Calendar.getInstance()
                                        calendar.time = currentDate
                                        if (relativeDateEndInput != null) {
                                            calendar.add(Calendar.DATE, relativeDateEndInput)
                                        }
                                        endTimeString = DateUtil.dateToYearMonthDay(calendar.time, "yyyy-MM-dd")
                                    } else {
                                        val calendar = Calendar.getInstance()
                                        calendar.time = currentDate
                                        if (relativeDateEndInput != null) {
                                            calendar.add(Calendar.DATE, -relativeDateEndInput)
                                        }
                                        endTimeString = DateUtil.dateToYearMonthDay(calendar.time, "yyyy-MM-dd")
                                    }
                                    // Start and end each go into a fresh copy of the base map, so
                                    // minStartTime itself is never added on this path.
                                    if (startTimeString.isNotEmpty() && startTimeString != "null") {
                                        val minStartTime2 = minStartTime.toMutableMap()
                                        minStartTime2["operator"] = ">="
                                        minStartTime2["value"] = startTimeString
                                        addCalcExprRules(f, minStartTime2)
                                        filterArray.add(minStartTime2)
                                    }
                                    if (endTimeString.isNotEmpty() && endTimeString != "null") {
                                        val cloneDic2 = minStartTime.toMutableMap()
                                        cloneDic2["operator"] = "<="
                                        cloneDic2["value"] = endTimeString
                                        addCalcExprRules(f, cloneDic2)
                                        filterArray.add(cloneDic2)
                                    }
                                }
                            }
                        } else {
                            // 如果编辑禁用 则展示的是 默认值配置的数据
                            when (defaultValueType) {
                                // With editing disabled, case 1 adds one = map holding the first
                                // raw default entry, with no timeToString conversion, and only
                                // when that entry is non-empty. Later entries are ignored. Case 3
                                // and other types add nothing here.
                                1 -> {
                                    // 如果有默认值
                                    if (defaultValueList != null && defaultValueList.isNotEmpty()) {
                                        val minStartTime2 = minStartTime.toMutableMap()
                                        minStartTime2["operator"] = "="
                                        if (defaultValueList[0].isNotEmpty()) {
                                            minStartTime2["value"] = defaultValueList[0]
                                            addCalcExprRules(f, minStartTime2)
                                            filterArray.add(minStartTime2)
                                        }
                                    }
                                }
                                2 -> {
                                    // 相对日期
                                    val relativeDateStart = f.relativeDateStart
                                    if (relativeDateStart != null) {
                                        val relativeDateStartSelect = relativeDateStart.relativeDateSelect.toString()
                                        val relativeDateStartInput = relativeDateStart.relativeDateInput
                                        if (!relativeDateStartInput.isNullOrEmpty()) {
                                            val nowTime = when (f.type) {
                                                "month" -> DateUtil.getNowTime("yyyy-MM")
                                                "date" -> DateUtil.getNowTime("yyyy-MM-dd")
                                                else -> DateUtil.getNowTime("yyyy-MM-dd HH:mm:ss")
                                            }
                                            // The stored value is calculateDateWithType for the
                                            // raw f.type, while the other time paths pass the
                                            // lowercased type.
                                            val calculateDateWithType = if (relativeDateStartSelect == "+") {
                                                FilterTools.calculateDateWithType(f.type!!, relativeDateStartInput.toInt(), operation = "+")
                                            } else {
                                                FilterTools.calculateDateWithType(f.type!!, relativeDateStartInput.toInt(), operation = "-")
                                            }
                                            if (nowTime != null) {
                                                minStartTime["operator"] = "="
                                                minStartTime["value"] = calculateDateWithType
                                                filterArray.add(minStartTime)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Any other dropType: a non-empty string default is split on commas into
                        // the value list with operator =. A non-string or empty default adds
                        // nothing. Example: "a,b" gives value ["a","b"]. The map keeps the expr or
                        // metricId set on the base map.
                        minStartTime["sqlType"] = "VARCHAR"
                        // 默认值
                        var filterV: List<String> = emptyList()
                        val defaultValue = f.defaultValue as? String ?: ""
                        if (defaultValue.isNotEmpty()) {
                            // 如果有默认值
                            filterV = defaultValue.split(",")
                        }
                        if (filterV.isNotEmpty()) {
                            minStartTime["operator"] = URLDecoder.decode("=", "UTF-8")
                            minStartTime["value"] = filterV
                            filterArray.add(minStartTime)
                        }
                    }
                } else if (type == "number") {
                    // Number filters get their name the same way as text: the origin from
                    // getOrigin, or the chart key when aggType is 2 and isDistinct is false.
                    var aggType = getAggType(f, widgetProps)
                    var fO: String = f.getOrigin(f.source)
                    if (aggType == 2 && !isDistinct) {
                        fO = ChartUtils.getKey(f) ?: ""
                    }
                    // Operator and value are chosen in three layers: first = with the default's
                    // string form, then the filterCondition select and input whenever conditions
                    // exist, then f.relative's compareType through ChartUtils.changeSeachNumBean
                    // with its value. The last layer present wins. A null default with no
                    // conditions gives the value "null".
                    var operator = "="
                    var value = f.defaultValue.toString()
                    if (conditions != null) {
                        val filterCondition = conditions.filterCondition
                        // A missing filterCondition or missing part becomes "", so conditions
                        // without input leave an empty value.
                        operator = filterCondition?.filterConditionSelect ?: ""
                        val filterCondition1 = conditions.filterCondition
                        value = filterCondition1?.filterConditionInput ?: ""
                    }
                    if (f.relative != null) {
                        // relative overrides conditions completely. A null relative value becomes
                        // "".
                        operator = ChartUtils.changeSeachNumBean(f.relative?.compareType)
                        value = f.relative?.value ?: ""
                    }

                    // 数字的 filter
                    val minStartTime: MutableMap<String?, Any?> = mutableMapOf(
                        "name" to fO,
                        "source" to (f.source ?: ""),
                        "column" to (f.origin ?: ""),
                        "sqlType" to "NUMERIC",
                        "type" to "filter",
                        "operator" to operator,
                        "value" to value
                    )
                    if (!isDistinct) {
                        minStartTime["aggType"] = aggType
                    }
                    addCalcExprRules(f, minStartTime)
                    // func carries the field's agg only for aggType 2 with a non-empty agg. column
                    // always holds the raw origin.
                    if (aggType == 2) {
                        if (!f.agg.isNullOrEmpty()) {
                            minStartTime["func"] = (f.agg)
                        }
                    }

                    // The map is added only when StringUtils.isEmpty reports a non-empty value, so
                    // a condition with no input is dropped after being built.
                    if (!StringUtils.isEmpty(value)) {
                        filterArray.add(minStartTime)
                    }
                } else if (type == "boolean") {
                    // A boolean filter exists only when the default's string form is neither empty
                    // nor "null". The default object itself, not its string, becomes the value,
                    // with operator =.
                    val filterV = f.defaultValue ?: ""
                    if (filterV.toString().isNotEmpty() && filterV.toString() != "null") {
                        var aggType = getAggType(f, widgetProps)
                        var fO = f.origin ?: ""
                        // Same naming rule as text: the chart key replaces the origin only for
                        // aggType 2 on a non-distinct request.
                        if (aggType == 2 && !isDistinct) {
                            fO = ChartUtils.getKey(f) ?: ""
                        }
                        // 布尔的 filter
                        var minStartTime: MutableMap<String?, Any?> = mutableMapOf(
                            "name" to fO,
                            "source" to (f.source ?: ""),
                            "sqlType" to "BOOLEAN",
                            "type" to "filter",
                            "operator" to "=",
                            "value" to filterV
                        )
                        if (!isDistinct) {
                            minStartTime["aggType"] = aggType
                        }
                        addCalcExprRules(f, minStartTime)
                        filterArray.add(minStartTime)
                    }
                } else if (type == "input"){
                    // Input fields use like with the default's string form. Any non-null default
                    // counts, including an empty string.
                    val filterV = f.defaultValue
                    if (filterV != null) {
                        var fO = f.origin ?: ""
                        // 输入框的 filter
                        var minStartTime: MutableMap<String?, Any?> = mutableMapOf(
                            "name" to fO,
                            "source" to (f.source ?: ""),
                            "sqlType" to "VARCHAR",
                            "type" to "filter",
                            "operator" to "like",
                            "value" to filterV.toString()
                        )
                        if (!isDistinct) {
                            // aggType is fixed at 1 here. getAggType and addCalcExprRules are not
                            // called, so no expr or metricId is attached.
                            minStartTime["aggType"] = 1
                        }
                        filterArray.add(minStartTime)
                    }
                }
            }
        }
        // List order follows selectArray. Within a range the start map comes before its end map,
        // and a count map comes after its text map.
        return filterArray
    }

    /**
     * metricId takes priority. When present it is stored and no expression is built. Otherwise an
     * expr comes from FilterTools.calcExprRules, but only when params is non-null. With both null
     * the map gets neither key, and a second call on the same map just sets the same key again.
     */
    private fun addCalcExprRules(obj: WHBIWidgetFieldsItemModel, dic: MutableMap<String?, Any?>, isGroups: Boolean = false) {
        var metricId = obj.metricId
        if (metricId == null) {
            obj.params?.apply {
                dic["expr"] = FilterTools.calcExprRules(obj, isGroups = isGroups)
            }
        } else {
            dic["metricId"] = metricId
        }
    }

    /**
     * An exact, case-sensitive match on six names; null gives false. filter passes the lowercased
     * type, so other callers must lowercase first for DATE to count.
     */
    fun isTypeTime(type: String?): Boolean {
        return type == "datetime" || type == "date" || type == "month" || type == "year" || type == "week" || type == "quarter"
    }

    /**
     * Returns 1 or 2. A field without a name, or one that FilterTools.ifExistInColAndRowWithOrigin
     * finds, gets 1. A field found by FilterTools.ifExistInMetrics gets 2. Otherwise a non-empty
     * agg gives 2, and for source "3" or "4" the matching configFilters or filterConditions entry
     * decides instead.
     */
    private fun  getAggType(f: WHBIWidgetFieldsItemModel, widgetProps: WidgetProps?): Int {
        var aggType = 1
        if (f.name == null || FilterTools.ifExistInColAndRowWithOrigin(f.name, widgetProps)) {
            aggType = 1
        } else if (FilterTools.ifExistInMetrics(f.name, widgetProps)) {
            aggType = 2
        } else {
            if (!f.agg.isNullOrEmpty()) {
                aggType = 2
            }
            // For source "3" or "4", a matching entry of type number gives 2, and any other type
            // or no match gives 1, overriding agg. Example: source "4", agg sum and a matching
            // entry typed text gives 1.
            if (widgetProps != null && (f.source == "3" || f.source == "4")) {
                val wp = widgetProps
                val _widgetProps = widgetProps
                val origins = wp.configFilters + _widgetProps.filterConditions
                // Entry names are compared after removing "computed_", so computed_price matches a
                // field named price. The first match in configFilters, then filterConditions,
                // wins.
                val asOriginType = origins.filter { it.name?.replace("computed_", "") == f.name }.firstOrNull()?.type ?: ""
                if (asOriginType == "number") {
                    aggType = 2
                } else {
                    aggType = 1
                }
            }

        }
        // 没有列配置且来源不是 3、4 时不聚合
        if (widgetProps?.cols == null && f.source != "3" && f.source != "4") {
            aggType = 1
        }
        return aggType
    }

    /**
     * True only when exactly one metric has this origin; none or several give false. filter
     * therefore adds its count map only for origins used by exactly one metric.
     */
    private fun ifOnlyExistInMetricsForWidgetProps(
        widgetProps: WidgetProps,
        name: String
    ): Boolean {

        val asQuoteTimes = widgetProps.metrics.count { it.origin == name }
        if (asQuoteTimes == 1) {
            return true
        } else {
            return false
        }
    }

    /**
     * Returns the date strings a control should show. With showType 1 the default value is read
     * from control.defaultValue, which is null when control is null. The other settings switch to
     * the control only when showType is 1 and control exists.
     */
    fun initDefaultValue(obj: WHBIWidgetFieldsItemModel, showType: Int): MutableList<String> {
        var defaultValue: Any? = obj.defaultValue
        if (showType == 1) {
            defaultValue = obj.control?.defaultValue
        }
        var filterV = mutableListOf<String>()
        var defaultValueList: List<String>?
        if (defaultValue is String) {
            defaultValueList = defaultValue.split(",")
        } else {
            defaultValueList = defaultValue as? List<String>
        }
        // Both the control type and the value type default to 1 here. An unset filterControlType
        // takes the enabled path, and an unset value type acts as case 1.
        var startControlType = obj.filterControlType ?: 1
        var selectType = obj.filterDefaultValueType ?: 1 // 自定义
        var dateType = obj.type ?: ""
        var relDateStart = obj.relativeDateStart
        var relDateEnd = obj.relativeDateEnd

        // 如果是配置模式
        if (showType == 1 && obj.control != null) {
            // In control mode the value type comes from control.filterCondition, and the type and
            // relative dates also come from control.
            startControlType = obj.control?.filterControlType ?: 1
            // 1:自定义 2：相对日期 3：连续区间
            selectType = obj.control?.filterCondition ?: 1 // 自定义
            dateType = obj.control?.type ?: ""
            relDateStart = obj.control?.relativeDateStart
            relDateEnd = obj.control?.relativeDateEnd
        }
        // 如果是启用模式
        if (startControlType == 1) {
            when (selectType) {
                1 -> {
                    //自定义
                    if (defaultValueList != null && defaultValueList.isNotEmpty()) {
                        // Case 1, enabled: a single entry is converted and added twice, so the
                        // list holds a start and an end. A longer list converts every entry in
                        // order. Example: ["x"] gives [t(x), t(x)] and ["x","y","z"] gives three
                        // values, where t is DateUtil.timeToString for dateType. An empty first
                        // entry adds nothing.
                        val firstStr = defaultValueList[0]
                        if (firstStr.isNotEmpty()) {
                            // 开始的时间
                            if (defaultValueList.size == 1) {
                                // 如果只有一个
                                filterV.add(DateUtil.timeToString(defaultValueList[0], dateType))
                                filterV.add(DateUtil.timeToString(defaultValueList[0], dateType))
                            } else {
                                defaultValueList.forEach {
                                    filterV.add(DateUtil.timeToString(it, dateType))
                                }
                            }
                        }
                    }
                }

                2 -> {
                    // Case 2: start then end, each only when its input is non-empty. The select
                    // defaults to "-", and the input must parse with toInt. The result holds zero,
                    // one or two entries.
                    filterV.clear()
                    if (relDateStart != null) {
                        val relativeDateStartSelect = relDateStart.relativeDateSelect ?: "-"
                        val relativeDateStartInput = relDateStart.relativeDateInput
                        if (!relativeDateStartInput.isNullOrEmpty()) {
                            val calculateDateWithType =
                                FilterTools.calculateDateWithType(dateType, relativeDateStartInput.toInt(), relativeDateStartSelect)
                            filterV.add(calculateDateWithType)
                        }
                    }
                    if (relDateEnd != null) {
                        val relativeDateStartSelect = relDateEnd.relativeDateSelect ?: "-"
                        val relativeDateStartInput = relDateEnd.relativeDateInput
                        if (!relativeDateStartInput.isNullOrEmpty()) {
                            val calculateDateWithType =
                                FilterTools.calculateDateWithType(dateType, relativeDateStartInput.toInt(), relativeDateStartSelect)
                            filterV.add(calculateDateWithType)
                        }
                    }
                }

                3 -> {
                    // Case 3 is the same rolling period as filter's configFilters case: the
                    // configured day in this or the previous month as start, and today moved by
                    // the end input in days as end, both yyyy-MM-dd.
                    filterV.clear()
                    val relativeDateEndSelect = relDateEnd?.relativeDateSelect
                    val relativeDateEndInput = relDateEnd?.relativeDateInput?.toInt()
                    // In control mode the configured day comes from
                    // control.relativeCircleDateStart. A null day leaves the start at today.
                    var relativeCircleDeductObjStart = obj.relativeCircleDateStart?.toInt()
                    if (showType == 1) {
                        relativeCircleDeductObjStart = obj.control?.relativeCircleDateStart?.toInt()
                    }
                    val currentDate = Date()
                    val currentCalendar = Calendar.getInstance()
                    currentCalendar.time = currentDate
                    val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
                    var startDate = Date()
                    if (relativeCircleDeductObjStart != null) {
                        // 设置新的 day_of_month 值
                        if (currentDay >= relativeCircleDeductObjStart) {
                            // 如果当前日期大于等于 day 则设置为当月指定日期
                            currentCalendar.set(Calendar.DAY_OF_MONTH, relativeCircleDeductObjStart)
                            startDate = currentCalendar.time
                        } else {
                            // 如果当前日期小于 day 则设置为上个月的指定日期
                            currentCalendar.add(Calendar.MONTH, -1)
                            currentCalendar.set(Calendar.DAY_OF_MONTH, relativeCircleDeductObjStart)
                            startDate = currentCalendar.time
                        }
                    }
                    // 开始时间
                    val startTimeString = DateUtil.dateToYearMonthDay(startDate, "yyyy-MM-dd")
                    if (startTimeString.isNotEmpty() && startTimeString != "null") {
                        filterV.add(startTimeString)
                    }
                    // 结束时间
                    var endTimeString = ""
                    if (relativeDateEndSelect == "+") {
                        // 往后推算天数
                        val calendar = Calendar.getInstance()
                        calendar.time = currentDate
                        if (relativeDateEndInput != null) {
                            calendar.add(Calendar.DATE, relativeDateEndInput)
                        }
                        endTimeString = DateUtil.dateToYearMonthDay(calendar.time, "yyyy-MM-dd")
                    } else {
                        // 往前推算天数
                        val calendar = Calendar.getInstance()
                        calendar.time = currentDate
                        if (relativeDateEndInput != null) {
                            // Without "+" the end moves backward. A null end input leaves the end
                            // at today.
                            calendar.add(Calendar.DATE, -relativeDateEndInput)
                        }
                        endTimeString = DateUtil.dateToYearMonthDay(calendar.time, "yyyy-MM-dd")
                    }
                    if (endTimeString.isNotEmpty() && endTimeString != "null") {
                        filterV.add(endTimeString)
                    }
                }
                else -> {}
            }
        } else {
            // 禁用情况 取默认值
            filterV.clear()

            when (selectType) {

                1 -> {
                    if (defaultValueList != null && defaultValueList.isNotEmpty()) {
                        defaultValueList.forEach {
                            if (it.isNotEmpty()) {
                                filterV.add(DateUtil.timeToString(it, dateType))
                            }
                        }
                    }
                }
                2 -> {
                    // 如果是相对日期的选中
                    filterV.clear()
                    if (relDateStart != null) {
                        val relativeDateStartSelect = relDateStart.relativeDateSelect ?: "-"
                        val relativeDateStartInput = relDateStart.relativeDateInput
                        // Only a null input is skipped here. An empty input is kept and counts as
                        // offset 0.
                        if (relativeDateStartInput != null) {
                            val calculateDateWithType =
                                FilterTools.calculateDateWithType(dateType, relativeDateStartInput.toIntOrNull() ?: 0, relativeDateStartSelect)
                            filterV.add(calculateDateWithType)
                        }
                    }
                }
                else -> {}
            }
        }

        return filterV
    }


    /**
     * Returns only the value strings that filter would use for a time field, with the same
     * dropType split: conditions for filterConditions, default settings and filterControlType for
     * configFilters, and a comma string otherwise. It does not check relativeType, variables or
     * whether the type is a time type, and it builds no maps.
     */
    fun getFilterDefaultValue(obj: WHBIWidgetFieldsItemModel): MutableList<String> {
        var filterV = mutableListOf<String>()
        val isSelectSetValue = obj.dropType.toString()
        val defaultValue = obj.defaultValue
        val conditions = obj.conditions
        if (isSelectSetValue == "filterConditions") {
            conditions?.apply {
                // The five (filterDateType, filterDateCondition) pairs are distinct, so only one
                // case fills the list. (1,1) adds dateValue as it is, and (2,1) takes a copy of
                // the whole dateValueRange.
                if (this.filterDateType == 1) {
                    val dateValue = this.dateValue
                    if (this.filterDateCondition == 1 && dateValue != null) {
                        // 自定义日期的默认值
                        filterV.add(dateValue)
                    }
                }
                if (this.filterDateType == 2) {
                    val dateValueRange = this.dateValueRange
                    if (this.filterDateCondition == 1 && dateValueRange != null) {
                        // 自定义日期的默认值
                        filterV = dateValueRange.toTypedArray().toMutableList()
                    }
                }
                if (this.filterDateType == 1) {
                    // (1,2): one entry from relativeDate. obj.type is passed unchanged, not
                    // lowercased. The input must parse with toInt, and any select but "+" counts
                    // as "-".
                    if (this.filterDateCondition == 2) {
                        val relativeDate = this.relativeDate
                        val relativeDateSelect1 = relativeDate?.get("relativeDateSelect")?.toString()
                        if (relativeDate?.get("relativeDateInput") != null) {
                            val relativeDateInput1 = relativeDate?.get("relativeDateInput")?.toString()
                            if (relativeDateInput1 != null) {
                                // 计算日期
                                if (relativeDateSelect1 == "+") {
                                    val calculateDateWithType = FilterTools.calculateDateWithType(obj.type, relativeDateInput1.toInt(), operation = "+")
                                    filterV.add(calculateDateWithType)
                                } else {
                                    val calculateDateWithType = FilterTools.calculateDateWithType(obj.type, relativeDateInput1.toInt(), operation = "-")
                                    filterV.add(calculateDateWithType)
                                }
                            }

                        }
                    }
                }
                if (this.filterDateType == 2) {
                    if (this.filterDateCondition == 2) {
                        // 这边是 开始  和 结束 时间的 相对日期

                        val relativeDateStart = this.relativeDateStart
                        // (2,2): unlike filter, a missing start input defaults to "0" rather than
                        // skipping, so a start with a select but no input yields the offset-0
                        // date. The start is skipped only when the select is missing.
                        val relativeDateStartSelect = "${relativeDateStart?.get("relativeDateSelect")}"
                        var relativeDateStartInput = "0"
                        if (relativeDateStart?.get("relativeDateInput") != null) {
                            relativeDateStartInput = "${relativeDateStart?.get("relativeDateInput")}"
                        }
                        if (relativeDateStartSelect != "null") {
                            if (relativeDateStartSelect == "+") {
                                val calculateDateWithType =
                                    FilterTools.calculateDateWithType(obj.type, relativeDateStartInput.toInt(), operation = "+")
                                filterV.add(calculateDateWithType)
                            } else {
                                val calculateDateWithType =
                                    FilterTools.calculateDateWithType(obj.type, relativeDateStartInput.toInt(), operation = "-")
                                filterV.add(calculateDateWithType)
                            }
                        }


                        val relativeDateEnd = this.relativeDateEnd
                        val relativeDateEndSelect = "${relativeDateEnd?.get("relativeDateSelect")}"
                        val relativeDateEndInput = "${relativeDateEnd?.get("relativeDateInput")}"
                        // The end needs an input. Its select is not checked, so "null" takes the
                        // "-" route.
                        if (relativeDateEnd?.get("relativeDateInput") != null) {
                            if (relativeDateEndSelect == "+") {
                                val calculateDateWithType = FilterTools.calculateDateWithType(obj.type, relativeDateEndInput.toInt(), operation = "+")
                                filterV.add(calculateDateWithType)
                            } else {
                                val calculateDateWithType = FilterTools.calculateDateWithType(obj.type, relativeDateEndInput.toInt(), operation = "-")
                                filterV.add(calculateDateWithType)
                            }
                        }
                    }
                }
                // 处理连续区间 相对日期的 情况
                if (this.filterDateType == 2) {
                    val relativeCircleDateStart = this.relativeCircleDateStart
                    // (2,3): the same start rule as in filter, formatted with
                    // DateUtil.getDateFormat for obj.type. When relativeDateEnd exists, the end is
                    // calculateDateWithType with a missing input read as 0.
                    if (this.filterDateCondition == 3 && relativeCircleDateStart != null) {
                        // 连续区间的开始 和 结束日期

                        // 获取当前日期
                        val currentCalendar = Calendar.getInstance()
                        // 基于当前日期创建新的 Calendar 对象
                        val newCalendar = Calendar.getInstance()
                        val day = relativeCircleDateStart.toInt()
                        val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
                        // 设置为当月的标准日期
                        if (currentDay >= day) {
                            newCalendar.set(Calendar.DAY_OF_MONTH, day)
                        } else {
                            // 设置为上个月的标准日期
                            newCalendar.add(Calendar.MONTH, -1)
                            newCalendar.set(Calendar.DAY_OF_MONTH, day)
                        }

                        val calendarTime = newCalendar.time
                        val dateFormat = DateUtil.getDateFormat(obj.type ?: "")
                        val timeString = DateUtil.dateToYearMonthDay(calendarTime, dateFormat)
                        filterV.add(timeString)
                        // 获取结束日期

                        val relativeDateEnd = this.relativeDateEnd
                        if (relativeDateEnd != null) {
                            val relativeDateEndSelect = relativeDateEnd["relativeDateSelect"].toString()
                            var relativeDateEndInput = relativeDateEnd["relativeDateInput"].toString()
                            if (relativeDateEndInput == "null") {
                                relativeDateEndInput = "0"
                            }
                            if (relativeDateEndSelect == "+") {
                                val calculateDateWithType =
                                    FilterTools.calculateDateWithType(obj.type, relativeDateEndInput.toInt(), operation = "+")
                                filterV.add(calculateDateWithType)
                            } else {
                                val calculateDateWithType =
                                    FilterTools.calculateDateWithType(obj.type, relativeDateEndInput.toInt(), operation = "-")
                                filterV.add(calculateDateWithType)
                            }
                        }
                    }
                }

            }

        } else if (isSelectSetValue == "configFilters") {
            // 过滤条件配置
            var defaultValueList: List<String>?
            if (defaultValue is String) {
                defaultValueList = defaultValue.split(",")
            } else {
                defaultValueList = defaultValue as? List<String>
            }

            val isShowGlobalText = obj.filterControlType ?: 0 // 1:启用 2:禁用
            val defaultValueType = obj.filterDefaultValueType // 过滤值类型 1：固定日期 2：相对日期 3： 连续区间
            // A null filterControlType counts as 0 and takes the enabled path. Only 2 selects the
            // disabled branch below.
            if (isShowGlobalText != 2) {
                // 则展示是 默认值的配置
                when (defaultValueType) {
                    1 -> {
                        // 如果是固定日期的选中
                        if (defaultValueList != null && defaultValueList.size > 1) {
                            val firstStr = defaultValueList.first()
                            if (firstStr.isNotEmpty() && firstStr != "null") {
                                // 开始的时间
                                filterV.add(DateUtil.timeToString(firstStr, obj.type!!))
                            }
                            val lastStr = defaultValueList.last()
                            if (lastStr.isNotEmpty() && lastStr != "null") {
                                // 结束的时间
                                filterV.add(DateUtil.timeToString(lastStr, obj.type!!))
                            }
                        }
                    }
                    2 -> {
                        // 如果是相对日期的选中
                        // 开始相对日期
                        val relativeDateStart = obj.relativeDateStart
                        // 结束相对日期
                        val relativeDateEnd = obj.relativeDateEnd

                        // Case 2 adds one entry for each bound object that exists, even when its
                        // input is missing or not an integer, in which case the offset is 0.
                        // filter instead skips a bound with empty input.
                        if (relativeDateStart != null) {
                            val relativeDateStartSelect = relativeDateStart.relativeDateSelect ?: "-"
                            val relativeDateStartInput = relativeDateStart.relativeDateInput
                            filterV.add(
                                FilterTools.calculateDateWithType(obj.type, relativeDateStartInput?.toIntOrNull() ?: 0, relativeDateStartSelect)
                            )
                        }
                        if (relativeDateEnd != null) {
                            val relativeDateStartSelect = relativeDateEnd.relativeDateSelect ?: "-"
                            val relativeDateStartInput = relativeDateEnd.relativeDateInput
                            filterV.add(
                                FilterTools.calculateDateWithType(obj.type, relativeDateStartInput?.toIntOrNull() ?: 0, relativeDateStartSelect)
                            )
                        }
                    }
                    // Case 3 matches the rolling period in filter and initDefaultValue: the start
                    // from the configured day, and the end from today shifted by the end input in
                    // days, both yyyy-MM-dd.
                    3 -> {
                        // 连续区间
                        val relativeDateEnd = obj.relativeDateEnd
                        val relativeDateEndSelect = relativeDateEnd?.relativeDateSelect
                        val relativeDateEndInput = relativeDateEnd?.relativeDateInput?.toInt()
                        val relativeCircleDateStart = obj.relativeCircleDateStart?.toInt()
                        val currentDate = Date()
                        val currentCalendar = Calendar.getInstance()
                        currentCalendar.time = currentDate
                        val currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
                        var startDate = Date()
                        if (relativeCircleDateStart != null) {
                            if (currentDay >= relativeCircleDateStart) {
                                // 设置为当月的标准日期
                                currentCalendar.set(Calendar.DAY_OF_MONTH, relativeCircleDateStart)
                                startDate = currentCalendar.time
                            } else {
                                // 设置为上个月的标准日期
                                currentCalendar.add(Calendar.MONTH, -1)
                                currentCalendar.set(Calendar.DAY_OF_MONTH, relativeCircleDateStart)
                                startDate = currentCalendar.time
                            }
                        }
                        val startTimeString = DateUtil.dateToYearMonthDay(startDate, "yyyy-MM-dd")
                        // 获取结束日期
                        var endTimeString = ""
                        if (relativeDateEndSelect == "+") {
                            val calendar = Calendar.getInstance()
                            calendar.time = currentDate
                            if (relativeDateEndInput != null) {
                                calendar.add(Calendar.DATE, relativeDateEndInput)
                            }
                            endTimeString = DateUtil.dateToYearMonthDay(calendar.time, "yyyy-MM-dd")
                        } else {
                            val calendar = Calendar.getInstance()
                            calendar.time = currentDate
                            if (relativeDateEndInput != null) {
                                calendar.add(Calendar.DATE, -relativeDateEndInput)
                            }
                            endTimeString = DateUtil.dateToYearMonthDay(calendar.time, "yyyy-MM-dd")
                        }
                        if (startTimeString.isNotEmpty() && startTimeString != "null") {
                            filterV.add(startTimeString)
                        }
                        if (endTimeString.isNotEmpty() && endTimeString != "null") {
                            filterV.add(endTimeString)
                        }
                    }
                }
            } else {
                // 如果编辑禁用 则展示的是 默认值配置的数据
                when (defaultValueType) {
                    // Disabled case 1 returns the raw default entries, unconverted and including
                    // empty ones.
                    1 -> {
                        if (defaultValueList != null && defaultValueList.isNotEmpty()) {
                            filterV = defaultValueList.toMutableList()
                        }
                    }
                    // Disabled case 2 returns two entries when a start input exists: the current
                    // time formatted for obj.type, then the relative date. filter's disabled path
                    // keeps only the relative date as its = value.
                    2 -> {
                        val relativeDateStart = obj.relativeDateStart
                        if (relativeDateStart != null && !relativeDateStart.relativeDateInput.isNullOrEmpty()) {
                            val relativeDateStartSelect = relativeDateStart.relativeDateSelect.toString()
                            val relativeDateStartInput = relativeDateStart.relativeDateInput.toString()
                            filterV.add(DateUtil.getNowTime(DateUtil.getDateFormat(obj.type ?: "")))
                            // obj.type must be non-null, and the input must parse with toInt. A
                            // null select becomes "null" and takes the "-" route.
                            val calculateDateWithType = if (relativeDateStartSelect == "+") {
                                FilterTools.calculateDateWithType(obj.type!!, relativeDateStartInput.toInt(), operation = "+")
                            } else {
                                FilterTools.calculateDateWithType(obj.type!!, relativeDateStartInput.toInt(), operation = "-")
                            }
                            filterV.add(calculateDateWithType)
                        }
                    }
                }
            }
        } else {
            // Any other dropType: a non-empty string default is split on commas. A non-string
            // default gives an empty list.
            if (defaultValue is String) {
                if (defaultValue.isNotEmpty()) {
                    filterV = defaultValue.split(",").toTypedArray().toMutableList()
                }
            }
        }
        // The returned list is always a new one built in this call, so callers may change it
        // without touching obj.
        return filterV
    }

}
