/*
 * Holds one widget's display settings as a value: text, icon and link flags, table pagination,
 * merging and column freezing, X-axis label rotation, themes, conversion-rate options and
 * per-field maps. Being Serializable, it can be written with Java object serialization together
 * with its lists and maps.
 */
package com.galmero.weihai.bean

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.LinkedList

/**
 * Only matrixBlockTitle is a var, so it can change after construction, and as a constructor
 * property it also changes equals and hashCode. Defaults apply only when an argument is omitted,
 * so passing null for filterTitleVisible or isHidePagination gives null, not true. Serialization
 * succeeds only if every held element, such as WHBIWidgetFieldsItemModel or Content, is
 * serializable too.
 */
data class WidgetStyle(
    val hrefText: String,
    val iconBgColor: String,
    val iconText: String,
    val remark: String,
    val showHref: Boolean,
    val showIcon: Boolean,
    val showRemark: Boolean,
    val showTitle: Boolean,
    val hrefTargetId: String,
    val customBizId: String,
    val topLimitNumber: Int?,
    val filterTitleVisible: Boolean? = true,
    val showMergeCell: Boolean?,
    val isHidePagination: Boolean? = true,
    // 表格合并单元格设置
    val mergeCellConfig: LinkedList<WHBIWidgetFieldsItemModel>?,
    // 表格列冻结设置
    val isFixColumn: Boolean?,
    val contentInline: Boolean? = false,
    val contentFluid: Boolean? = false,
    val blockInline: Boolean? = false,
    // 表格冻结列
    val fixColumnNumber: String?,
    val inline: Int?,
    // X轴旋转设置
    val XAxisRotateType: Int?,
    val XAxisRotateValue: Int? = -35,
    // 驾驶舱看板主题
    val cockpitTheme: String?,
    val richTheme: String?,
    val matrixIconText: String?,
    val matrixShowIcon: Boolean = false,
    val showSeq: Boolean = false,
    val showRank: Boolean = false,
    val showTrendLine: Boolean = false,
    val showLegend: Boolean?,
    val hideLabel: Boolean?,
    val showChartHoliday: Boolean?,
    // 转化率设置
    val conversionRate: Boolean?,
    val proportion: Boolean?,
    val percentage: Boolean?,
    val conversionFormula: List<ConversionFormulaItem>?,
    val matrixIconBgColor: String?,
    var matrixBlockTitle: String?,
    val metricsBackup: LinkedHashMap<String, String>?,
    // 链接
    val linkFields: LinkedHashMap<String, Content>?,
    // 表格列宽配置
    val columnWidthObj: LinkedHashMap<String, LinkedHashMap<String, String>>?,
    val metricsStyle: LinkedHashMap<String, LinkedHashMap<String, String>>?,
    val showLabelOptions: List<String>?,
    val imgDimensionColumn: List<String>?,
    val hiddenFields: List<String>?,
    val relativeMetricFields: LinkedHashMap<String, RelativeField>?
) : Serializable
