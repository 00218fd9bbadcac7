package com.galmero.weihai.filter

import android.util.Log

import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.RequestParamsBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.utils.RandomUtil

// Builds the combined metric and filter lists for a board item, assembles the map
// request parameters, extracts text between braces from a matrix title, and adds
// a metric id to a map.
object FilterTools {

    /**
     * Shared by every call and cleared at the start of assembleMapRequestParams, so params only
     * hold variables gathered in the current call.
     */
    private val variable: MutableMap<String, Any> = mutableMapOf()

    /**
     * 获取数据并合并到列表中
     *
     * param model 看板数据
     * return Pair(列表1, 列表2)
     */
    fun getMapList(model: BoardItemBean?): Pair<MutableList<WHBIWidgetFieldsItemModel>, MutableList<WHBIWidgetFieldsItemModel>> {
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

        // Filter conditions go only into the first list, as copies holding just these fields, so
        // sort and metricId are not carried over.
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
        metrics: MutableList<WHBIWidgetFieldsItemModel>,
        selectPeople: DeptUserRespond?
    ): RequestParamsBean {
        variable.clear()

        try {
            paramBean.params.clear()
            val params = paramBean.params
            val maps = getMapList(model)
            val mainTitles = maps.first
            val calendarContents = maps.second

            mainTitles.addAll(metrics)
            calendarContents.addAll(metrics)

            val array2 = kotlin.collections.ArrayList<Map<String, String>>()

            val groups = paramBean.groups

            // Each added group's name is the item's origin, so a later item with the same origin
            // is skipped. Groups already in paramBean are not cleared and are matched too.
            calendarContents.forEach { item ->
                var needAppend = true
                groups.forEach { group ->
                    if (group.values.contains(item.origin)) {
                        needAppend = false

                        // This only moves on to the next group. The flag is already false, so the
                        // rest of the loop cannot append.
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
                // A null variable throws here, and the catch below returns paramBean with only the
                // steps before it applied.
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

                        // Other sort types need a non-empty origin, or no order is added.
                        if (item.sort?.type != "custom" && item.sort?.type != "default") {
                            if (item.origin?.isNotEmpty() == true) {
                                dic["column"] = item.origin ?: ""
                                dic["direction"] = item.sort?.type ?: ""
                                array2.add(dic)
                            }
                        } else {
                            // Custom and default sorts use the aggregated column, e.g. agg "sum"
                            // and origin "amount" give "sum(amount)". Without agg, the bare origin
                            // is used.
                            val column = if (item.agg?.isNotEmpty() == true) "${item.agg}(${item.origin})" else item.origin ?: ""
                            dic["column"] = column
                            dic["direction"] = item.sort?.type ?: ""
                            array2.add(dic)
                        }
                    }
                }
            }

            paramBean.orders = array2

            if (selectPeople != null) {
                // This replaces any organ_id list gathered from the fields.
                variable["organ_id"] = mutableListOf(selectPeople.id)
            }

            variable.forEach { (variable, value) ->
                val dic = mutableMapOf<String, Any>().apply {
                    this["name"] = variable
                    this["value"] = value

                }
                params.add(dic)
            }

            paramBean.sqlTraceId = RandomUtil.generateRandomString()

            // The widget's custom biz id takes precedence over the item's bizId.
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
        var result: String? = null
        if (!input.isNullOrEmpty()) {
            // 提取第一个 "{" 和 "}" 之间的字符串部分
            val startIndex = input.indexOf('{')
            // With no '{', the index is -1 and the search starts at 0. The check below then yields
            // null. Given "Sales {region} by {year}", the result is "region".
            val endIndex = input.indexOf('}', startIndex)

            if (startIndex != -1 && endIndex != -1 && endIndex > startIndex) {
                result = input.substring(startIndex + 1, endIndex)
            }
        }

        return result
    }

    /**
     * The map is left unchanged when metricId is null.
     */
    private fun addMetricId(item: WHBIWidgetFieldsItemModel, dic: MutableMap<String, String>) {
        item.metricId?.let {
            dic["metricId"] = item.metricId.toString()
        }
    }
}
