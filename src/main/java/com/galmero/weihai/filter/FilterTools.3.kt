package com.galmero.weihai.filter

import com.galmero.weihai.bean.DrillsTitleBean
import com.galmero.weihai.bean.RequestParamsBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DateUtil
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Builds sort and filter lists from field dictionaries, collects variable names,
 * shifts dates by type, and prepares drill-down request parameters.
 */
object FilterTools {
    /**
     * Singleton state: names and origins added here persist across every call and are never
     * cleared by the shown code, so results accumulate between calls.
     */
    private val variable = mutableMapOf<String, Any>()

    /// 判断字典列表中是否包含某个字典，func 为空时直接返回 true
    private fun filterFieldDict(dict: Map<String, Any?>, fieldsDict: List<Map<String, Any>>): Boolean {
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
        // With no match, an absent or empty func still counts as contained.
        return dictFunc == ""
    }

    /// 判断字典列表中是否包含某个字典
    private fun filterFieldDict1(dict: Map<String, Any?>, fieldsDict: List<Map<String, Any>>): Boolean {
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
        // Unlike filterFieldDict, an empty expr is not enough here; only a real match returns
        // true.
        return false
    }

    /**
     * @description 处理排序字段
     */
    private fun dealOrders(metricsArray: List<WHBIWidgetFieldsItemModel>?, otherMetrics: List<WHBIWidgetFieldsItemModel>? = null): List<Map<String, String>> {
        val dataArray = mutableListOf<Map<String, String>>()

        metricsArray?.forEach { obj ->
            if (!obj.sort?.type.isNullOrEmpty()) {
                if (obj.sort?.type != "custom") { // 自定义排序类型不需要处理
                    var dic = mutableMapOf<String, String>()
                    dic["column"] = ChartUtils.getKey(obj) ?: ""
                    dic["direction"] = obj.sort?.type ?: ""
                    addMetricId(obj, dic)
                    // 判断dataArray中是否存在这个字典
                    if (dataArray.any { it.values.contains(ChartUtils.getKey(obj) ?: "") }) {
                        return@forEach
                    }
                    // A clicked sort goes first so it takes priority over the other orders.
                    if (obj.sort?.isClick == true) {
                        dataArray.add(0, dic)
                    } else {
                        dataArray.add(dic)
                    }
                }
            } else {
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

    private fun getRuleKey(obj: WHBIWidgetFieldsItemModel, metrics: WHBIWidgetFieldsItemModel): String {
        // For example, agg "sum" and origin "amount" give "sum(amount)". Without agg, the other
        // field's origin is used.
        if (obj.agg.isNullOrEmpty()) {
            return "${metrics.origin}"
        }
        return obj.agg + "(" + obj.origin + ")"
    }

    private fun returnType(rule: String): String {
        // Every rule other than "1" sorts descending, and a missing rule defaults to ascending.
        return if (rule != "1") "desc" else "asc"
    }

    fun calcExprRules(fieldItem: WHBIWidgetFieldsItemModel, isGroups: Boolean = false): String {
        var relyFields = fieldItem.params?.relyFields
        var sqlExpression = fieldItem.params?.convertSqlExpression ?: ""
        if (sqlExpression.isEmpty()) {
            sqlExpression = fieldItem.params?.sqlExpression ?: ""
        }
        relyFields?.forEach { map ->
            if (map.relyAgg?.isEmpty() == true && map.relyItem.origin.isNotEmpty() || isGroups) {
                sqlExpression = sqlExpression.replace("[", "").replace("]", "")
            }
        }
        return sqlExpression
    }

    private fun addItemToVariable(metrics: List<WHBIWidgetFieldsItemModel>?, isDistinct: Boolean): MutableMap<String, Any> {
        metrics?.forEach { obj ->
            if (isDistinct && obj.type == "number") {
                return@forEach
            }
            val relyFields = obj.params?.relyFields
            if (!relyFields.isNullOrEmpty()) {
                relyFields.forEach { rely ->
                    val relyItem = rely.relyItem
                    val name = relyItem.variable
                    if (!name.isNullOrEmpty()) {
                        // Unchecked cast: every value stored in variable must be a
                        // MutableList<String>.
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

    fun calculateDateWithType(dateType: String?, days: Int, operation: String): String {
        // Units are fixed day counts: month 30, quarter 90, year 365. For example, month, 2, "-"
        // gives 60 days back, formatted as yyyy-MM.
        var unitDays = days
        val currentDate = LocalDate.now()
        when (dateType) {
            "week" -> unitDays *= 7
            "month" -> unitDays *= 30
            "quarter" -> unitDays *= 90
            "year" -> unitDays *= 365
        }
        // Any operation other than "-" moves forward.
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
        // The datetime type always yields 00:00:00 of the result day.
        var strDate = if (dateType == "datetime") {
            // 日期时间格式需要时间部分，取当天零点
            resultDate.atStartOfDay(ZoneId.systemDefault()).format(formatter)
        } else {
            resultDate.format(formatter)
        }
        // Week and quarter replace the pattern output with DateUtil's own format.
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
        val aggregators = param.aggregators
        val keys = titleList.map { it.key }
        // Drilled keys stop being aggregated and are added as groups below.
        aggregators.removeAll { it["name"] in keys }

        for (drillsTitle in titleList) {
            val obj = mutableMapOf<String, String>()
            obj["name"] = drillsTitle.key
            val contains = param.groups.any { group ->
                group["name"] == drillsTitle.key
            }
            if (contains) continue
            param.groups.add(obj)
        }

        for ((index, filter) in titleList.withIndex()) {
            val obj = mutableMapOf<String, Any>()
            obj["aggType"] = 1
            obj["name"] = filter.key
            obj["sqlType"] = "VARCHAR"
            // 做空值兼容
            if (filter.selectValue == "--") {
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
            // Existing filters are matched by title, not key, and only the first match is
            // replaced.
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
        param.pageNo = 1
        // The same param is changed in place and returned.
        return param
    }

}
