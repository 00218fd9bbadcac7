package com.galmero.weihai.filter

import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.LeCaiTreeData
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bean.WidgetProps
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.Filter

// Helpers that build aggregator and parameter lists for widget fields, and checks that tell
// whether a column origin is used in a widget's configured slots.
object FilterTools {

    //处理relyItem
    private fun dealRelyFields(
        filter: WHBIWidgetFieldsItemModel,
        aggregators: MutableList<MutableMap<String, Any?>>,
        model: BoardItemBean
    ) {
        // Adds aggregators for the fields a filter relies on; a null or empty relyFields leaves
        // the list unchanged.
        val relyFields = filter.params?.relyFields
        if (!relyFields.isNullOrEmpty()) {
            for (bean in relyFields) {
                if (!bean.relyAgg.isNullOrEmpty()) {
                    val item = mutableMapOf<String, Any?>()
                    item["column"] = bean.relyItem.origin
                    item["func"] = bean.relyAgg
                    item["depend"] = true
                    // When filterFieldDict reports a match, every entry with the same column is
                    // marked depend instead of adding a duplicate.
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
                    // A rely field without its own aggregation is added with MAX, and only when
                    // its origin is not already placed in one of the widget's column/row slots.
                    if (!ifExistInColAndRowWithOrigin(
                            bean.relyItem.origin,
                            model.chartConfigBean?.widgetProps
                        )
                    ) {
                        val item = mutableMapOf<String, Any?>()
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
        paramBeanList: MutableList<MutableMap<String, Any>>
    ) {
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
                    // For lctreetext, defaultValue must hold a list of LeCaiTreeData; the ids are
                    // joined, e.g. ids 3 and 7 give "3,7", and an empty list gives "", which adds
                    // no param.
                    val arrays = defaultValue as MutableList<LeCaiTreeData>
                    s = arrays.map { it.id }.joinToString(",")

                } else {
                    // Other types take their defaults from Filter.initDefaultValue, passing 1 for
                    // filter tags and 0 otherwise.
                    s = Filter.initDefaultValue(
                        whbiWidgetFieldsItemModel,
                        if (whbiWidgetFieldsItemModel.isFilterTag) 1 else 0
                    ).joinToString(",")
                }

                // A param is emitted only when a value is present.
                if (getValueIsNull(s)) {
                    // Number filters send the comparison operator in front of the value
                    if (whbiWidgetFieldsItemModel.type == "number") {
                        // The value is rebuilt from relative here, replacing the plain value read
                        // at 75.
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

            val variables = whbiWidgetFieldsItemModel.variables
            // A second entry carrying the raw defaultValue, skipped when any entry already has a
            // name key and holds this variable among its values, so an entry from the block above
            // wins.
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
     * Despite the name, this is true when the value is present: not null, not empty and not the
     * text "null", which toString() yields for a null value (as at 73 and 75).
     */
    private fun getValueIsNull(defaultValue: Any?): Boolean {
        return defaultValue != null && defaultValue != "" && defaultValue != "null"
    }


    //处理是否汇总
    private fun dealGetTotal(metrics: List<WHBIWidgetFieldsItemModel>): Boolean {
        // False for an empty metrics list.
        return metrics.any { it.columnTotal }
    }

    private fun getCalcFields(
        metrics: List<WHBIWidgetFieldsItemModel>,
        widgetProps: WidgetProps?
    ): MutableList<MutableMap<String, Any?>> {
        val calcFields = mutableListOf<MutableMap<String, Any?>>()
        for (metric in metrics) {
            // Only metrics whose source is "3" produce a calculated field; a missing expression or
            // field name becomes "".
            if (metric.source == "3") {
                val params = metric.params
                val item = mutableMapOf<String, Any?>()
                item["column"] = params?.fieldName ?: ""
                item["expr"] = calcExprRules(metric) ?: ""
                calcFields.add(item)

                val relyFields = params?.relyFields
                if (!relyFields.isNullOrEmpty()) {
                    for (bean in relyFields) {
                        if (bean.relyAgg!!.isNotEmpty()) {
                            val item2 = mutableMapOf<String, Any?>()
                            item2["column"] = bean.relyItem.origin
                            item2["func"] = bean.relyAgg
                            item2["depend"] = true
                            // Dependency entries share the list with the calculated fields, so a
                            // calc field with the same column is marked depend too.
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
                                val item2 = mutableMapOf<String, Any?>()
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

    fun ifExistInColAndRowWithOrigin(origin: String, widgetProps: WidgetProps?): Boolean {
        // A missing widgetProps counts as not used.
        if (widgetProps == null) {
            return false
        }

        // Null slots are skipped; metric slots are not searched here, see ifExistInMetrics.
        return listOfNotNull(widgetProps.cols,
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

    fun ifExistInMetrics(origin: String, widgetProps: WidgetProps?): Boolean {
        if (widgetProps == null) {
            return false
        }

        // Only the metrics and secondMetrics slots are searched; null slots are skipped.
        return listOfNotNull(widgetProps.metrics,
            widgetProps.secondMetrics).any { list ->
            list.any { it.origin == origin }
        }
    }

}
