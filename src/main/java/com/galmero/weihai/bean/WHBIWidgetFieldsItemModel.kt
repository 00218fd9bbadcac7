/*
 * Holds one field entry of a widget, covering its sort, filter, alias, format and relation
 * settings, with nested items of the same type for children, related lists, the linked field and
 * an external object. Instances are Serializable, so a whole tree can go through Java
 * serialization. titleName and getOrigin derive display and lookup strings from the stored values.
 */
package com.galmero.weihai.bean

import java.io.Serializable

/**
 * Most properties are nullable; id, type, agg, key, name, variable and businessCode default to an
 * empty string, not null, and filterAllowClearType and relativeType default to 1.
 */
data class WHBIWidgetFieldsItemModel(
    var sort: SortBean? = null,
    val params: MetricsParamsBean? = null,
    val alias: AliasBean? = null,//查看别名
    var type: String? = "",
    var conditions: WHBIFieldsItemConditionsModel? = null,
    var origin: String? = null,
    val source: String? = null,
    var defaultValue: Any? = null,
    var dropType: String? = null,
    var filterControlType: Int? = null,
    var filterDefaultValueType: Int? = null,
    var relativeDateStart: WHBIFieldsItemDateModel? = null,
    var relativeDateEnd: WHBIFieldsItemDateModel? = null,
    val relativeCircleDateStart: String? = null,
    val filterSingleChecked: Boolean = false,
    var id: String? = "",
    val agg: String? = "",
    val key: String? = "",
    val name: String? = "",
    var relative: WHBIFieldsItemFilterConditionsModel? = null,
    var relativeList: MutableList<WHBIWidgetFieldsItemModel>? = null,
    var variable: String? = "",
    val businessCode: String? = "",
    val format: Format? = null,
    val children: MutableList<WHBIWidgetFieldsItemModel>? = null,
    var field: WHBIWidgetFieldsItemModel? = null,
    var widgetId: String? = null,
    val title: String? = null,
    var parentName: String?= null,
    var text: String? = null,
    var control: ControlItemModel? = null,
    var k: String? = null,
    var rn: String? = null,
    var viewId:String? = null,
    var viewType:String?= null,
    var filterAllowClearType:Int? = 1,
    var ruleType:String? = null,
    var selField: String? = null,
    var relativeType: Int?=1,
    var metricId: Int?= null,
    var variables: String?= null,
    var variablesType: String?= null,
    var dateFormatValue: String? = null,
    var externalObj: WHBIWidgetFieldsItemModel? = null,
    var external: Boolean = false,
    var isFilterTag: Boolean = false,
    var columnTotal: Boolean = false,
    var type3Item: BoardItemBean? = null
) : Serializable {
    //返回自定义名字指标，获取指标名字
    val titleName: String?
        get() = if (alias == null) name else alias.name

    // The parameter shadows the source property, so only the argument decides the branch, and a
    // null origin yields "" either way.
    fun getOrigin(source: String?): String {
        return if (source == "3") {
            // replace removes every occurrence, not only a prefix: "computed_sales" becomes
            // "sales", and "a_computed_b" becomes "a_b".
            origin?.replace("computed_", "") ?: ""
        } else origin ?: ""
    }
}
