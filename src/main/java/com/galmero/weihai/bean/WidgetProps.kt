/*
 * Holds one widget's configuration as a plain value with no logic of its own: field lists for each
 * chart role (rows, cols, metrics, drills, filters and so on), display strings, a result limit and
 * rules.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the var
 * lists that callers may replace later. Nullable entries (group, secondMetrics, filterRelations,
 * widgetResultLimit, configAtAllFilters) need null checks. useMergedCols defaults to false and
 * filtersType to 0, but configAtAllFilters has no default, so it must always be passed. Java
 * serialization of an instance succeeds only if every element it holds is also serializable.
 */
data class WidgetProps(
    val calendarContent: MutableList<WHBIWidgetFieldsItemModel>,
    val calendarContentSign: MutableList<WHBIWidgetFieldsItemModel>,
    val calendarHeatMapDate: MutableList<WHBIWidgetFieldsItemModel>,
    val chartType: String,
    var cols: MutableList<WHBIWidgetFieldsItemModel>,
    val mergedCols: MutableList<WHBIWidgetFieldsItemModel>,
    val computed: List<Any>,
    var configFilters: MutableList<WHBIWidgetFieldsItemModel>,
    var filterComponentList: List<filterComponentModel>,
    var filterRelations: List<List<filterComponentModel>>?,
    val content: String,
    val dimensionGroup: MutableList<WHBIWidgetFieldsItemModel>,
    val dimensionGroupIcon: MutableList<WHBIWidgetFieldsItemModel>,
    val drills: MutableList<WHBIWidgetFieldsItemModel>,
    val filterConditions: MutableList<WHBIWidgetFieldsItemModel>,
    val group: MutableList<WHBIWidgetFieldsItemModel>?,
    val isLink: List<Any>,
    val lineColor: List<Any>,
    val lineDescription: List<Any>,
    val mainTitle: MutableList<WHBIWidgetFieldsItemModel>,
    var metrics: MutableList<WHBIWidgetFieldsItemModel>,
    val profilePictureUrl: MutableList<WHBIWidgetFieldsItemModel>,
    val rows: MutableList<WHBIWidgetFieldsItemModel>,
    var secondMetrics: MutableList<WHBIWidgetFieldsItemModel>?,
    val sourceNodes: List<Any>,
    val sourceNodesContent: List<Any>,
    val sourceNodesDescription: List<Any>,
    val sourceNodesUrl: List<Any>,
    val subjectDescription: MutableList<WHBIWidgetFieldsItemModel>,
    val targetNodes: List<Any>,
    val targetNodesContent: List<Any>,
    val targetNodesDescription: List<Any>,
    val targetNodesUrl: List<Any>,
    val title: String,
    val widgetResultLimit: Int?,
    val widgetRules: List<WidgetRule>,
    val widgetType: Int,
    var useMergedCols: Boolean = false,
    var configAtAllFilters: MutableList<WHBIWidgetFieldsItemModel>?,
    val filtersType: Int = 0
): Serializable{


}
