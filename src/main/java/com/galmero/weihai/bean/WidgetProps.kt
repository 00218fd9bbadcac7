package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Because this class is Serializable, every value it holds, including each element of the
 * List<Any> fields, must be serializable at runtime, or Java serialization fails. Its equals and
 * hashCode cover the var fields too, so changing cols, metrics or filters changes its hash. When
 * omitted, useMergedCols defaults to false and filtersType to 0.
 */
data class WidgetProps(
    val calendarContent: List<WHBIWidgetFieldsItemModel>,
    val calendarContentSign: List<WHBIWidgetFieldsItemModel>,
    val calendarHeatMapDate: List<WHBIWidgetFieldsItemModel>,
    val chartType: String,
    var cols: List<WHBIWidgetFieldsItemModel>,
    val mergedCols: List<WHBIWidgetFieldsItemModel>,
    val computed: List<Any>,
    var configFilters: List<WHBIWidgetFieldsItemModel>,
    var filterComponentList: List<filterComponentModel>,
    var filterRelations: List<List<filterComponentModel>>?,
    val content: String,
    val dimensionGroup: List<WHBIWidgetFieldsItemModel>,
    val dimensionGroupIcon: List<WHBIWidgetFieldsItemModel>,
    val drills: List<WHBIWidgetFieldsItemModel>,
    val filterConditions: List<WHBIWidgetFieldsItemModel>,
    val group: List<WHBIWidgetFieldsItemModel>?,
    val isLink: List<Any>,
    val lineColor: List<Any>,
    val lineDescription: List<Any>,
    val mainTitle: List<WHBIWidgetFieldsItemModel>,
    var metrics: List<WHBIWidgetFieldsItemModel>,
    val profilePictureUrl: List<WHBIWidgetFieldsItemModel>,
    val rows: List<WHBIWidgetFieldsItemModel>,
    var secondMetrics: List<WHBIWidgetFieldsItemModel>?,
    val sourceNodes: List<Any>,
    val sourceNodesContent: List<Any>,
    val sourceNodesDescription: List<Any>,
    val sourceNodesUrl: List<Any>,
    val subjectDescription: List<WHBIWidgetFieldsItemModel>,
    val targetNodes: List<Any>,
    val targetNodesContent: List<Any>,
    val targetNodesDescription: List<Any>,
    val targetNodesUrl: List<Any>,
    val title: String,
    val widgetResultLimit: Int?,
    val widgetRules: List<WidgetRule>,
    val widgetType: Int,
    var useMergedCols: Boolean = false,
    var configAtAllFilters: List<WHBIWidgetFieldsItemModel>?,
    val filtersType: Int = 0
): Serializable{


}
