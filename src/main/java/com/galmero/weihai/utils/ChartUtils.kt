/*
 * Turns BI board and chart configuration beans into what the board screens show. For a whole
 * board, dataSort and dataSort2Subscribe rewrite filter types and push type-9 filter values into
 * the widgets they target. They also move each type-21 widget's tab members into its
 * specialTypeList. The remaining widgets then go through mergeType17and5, which groups them by
 * tabId, with sortYX ordering them by position first in dataSort. For single charts the helpers
 * build x labels, sorted rows, AAChartCore series, label templates and JavaScript formatter
 * strings. Several methods mutate the beans passed in (configChange, configAtAllFilters, tabId,
 * specialTypeList), and getDefault later reads configChange in preference to chartConfigBean.
 */
package com.galmero.weihai.utils

import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.github.gzuliyujiang.wheelpicker.entity.CompareEntity
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.weihai.AAChartCore.AAChartCreator.AAChartModel
import com.galmero.weihai.AAChartCore.AAChartCreator.AASeriesElement
import com.galmero.weihai.AAChartCore.AAOptionsModel.AADataLabels
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAScrollablePlotArea
import com.galmero.weihai.AAChartCore.AAOptionsModel.AAStyle
import com.galmero.weihai.AAChartCore.AAOptionsModel.AATooltip
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.BottomListBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.ChartConfigBean
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.bean.RelativeField
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.Type5ItemBean
import com.galmero.weihai.bean.WHBIFieldsItemConditionsModel
import com.galmero.weihai.bean.WHBIFieldsItemFilterConditionsModel
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bean.WidgetStyle
import com.galmero.weihai.bean.filterComponentModel
import com.galmero.weihai.bi.SearchViewFragment
import com.galmero.weihai.bi.view.ChartItemFragment
import com.galmero.weihai.bi.view.IndicateViewFragment
import com.galmero.weihai.bi.view.Type5Fragment
import com.galmero.weihai.track.TrackEventManager
import com.galmero.weihai.ui.fragment.AccountReceiveFragment
import com.galmero.weihai.ui.fragment.KeyTableFragment
import com.galmero.weihai.ui.fragment.MatrixBiFragment
import kotlin.jvm.internal.Ref

/**
 * The object declares no properties, so every method works only on its arguments and the beans
 * they reference.
 */
object ChartUtils {

    /**
     * 处理日历数据
     * @param mItemBoard BoardItemBean?
     * @param u MutableList<LinkedHashMap<String, Any>>
     * @return List<BottomListBean>
     */
    fun dealItem(mItemBoard: BoardItemBean?, u: List<Map<String, Any?>>): List<BottomListBean> {
        // Builds one BottomListBean per row: the first origin of calendarHeatMapDate, mainTitle,
        // calendarContentSign and calendarContent names the row key copied into time, title, type
        // and des. For example, origins "day", "t", "s", "c" read row["day"], row["t"] and so on.
        val listData = mutableListOf<BottomListBean>()
        val calendarHeatMapDate = mItemBoard?.chartConfigBean?.widgetProps?.calendarHeatMapDate
        val mainTitle = mItemBoard?.chartConfigBean?.widgetProps?.mainTitle
        val calendarContentSign = mItemBoard?.chartConfigBean?.widgetProps?.calendarContentSign
        val calendarContent = mItemBoard?.chartConfigBean?.widgetProps?.calendarContent
        // If any of the four config lists is null or empty, the result is an empty list.
        if (calendarHeatMapDate.isNullOrEmpty() || mainTitle.isNullOrEmpty() ||
            calendarContentSign.isNullOrEmpty() || calendarContent.isNullOrEmpty()
        ) {
            return listData
        }
        val dateId = calendarHeatMapDate[0].origin
        val mainId = mainTitle[0].origin
        val mainSignId = calendarContentSign[0].origin
        val mainContentId = calendarContent[0].origin
        u.forEach() {
            val bean = BottomListBean()
            // The check depends only on the four ids, not on the row, so one null id skips every
            // row and the result is empty.
            if (dateId == null || mainId == null || mainSignId == null || mainContentId == null) {
                return@forEach
            }
            // Each cast needs a String value: a missing key or a non-String cell makes the cast
            // throw, and the whole call ends without a result.
            bean.time = it[dateId] as String
            bean.title = it[mainId] as String
            bean.type = it[mainSignId] as String
            bean.des = it[mainContentId] as String
            listData.add(bean)
        }
        return listData
    }

    /**
     * 仪表盘-数据处理
     * @param list MutableList<BoardItemBean>
     * @return List<BoardItemBean>
     */
    fun dataSort(list: MutableList<BoardItemBean>?): List<BoardItemBean> {
        // A null or empty list skips all processing and falls through to the empty-result return
        // at the end.
        if (list != null && list.size > 0) {
            list.forEach() {
                // Clears configAtAllFilters on chartConfigBean. When configChange is null it is
                // later pointed at this same bean, so the filters appended further down start from
                // an empty list.
                it.chartConfigBean?.widgetProps?.configAtAllFilters = null
                it.chartConfigBean?.widgetProps?.configFilters?.forEach {
                    // Only filters whose type is exactly "text" are retyped, by
                    // filterDefaultValueType: 4 gives "treeText", 5 "lctreetext", 6 "input", and
                    // any other value leaves "text".
                    if (it.type != null && it.type == "text") {
                        if (it.filterDefaultValueType == 4) {
                            it.type = "treeText"
                        } else if (it.filterDefaultValueType == 5) {
                            it.type = "lctreetext"
                        }  else if (it.filterDefaultValueType == 6) {
                            it.type = "input"
                        } else {
                            it.type = "text"
                        }
                    }
                }
            }
            // Type-9 widgets (opened as SearchViewFragment by initItemFragment) carry
            // filterComponentList entries whose current value is copied into the widgets listed in
            // each entry's relative list.
            val list9 = list.filter {
                it.widgetType == 9
            }
            if (list9.isNotEmpty()) {
                list9.forEach() {
                    // configChange wins over chartConfigBean, so a filter already edited by the
                    // user is propagated instead of the stored one.
                    val mItem = it.configChange ?: it.chartConfigBean
                    mItem?.widgetProps?.filterComponentList?.forEach { model ->
                        val control = model.control
                        // The control type is lowercased before matching, so "lcTreeText" takes
                        // the text branch, while "treeText" becomes "treetext" and falls to the
                        // default branch.
                        val controlType = control?.type?.lowercase()
                        // Number controls use relative.value, or "" when absent. Text-like
                        // controls use defaultValue.toString(), which yields "null" for a null
                        // default. Every other type joins Filter.initDefaultValue with commas,
                        // e.g. ["a","b"] gives "a,b".
                        var showValue = when (controlType) {
                            "number" -> {
                                //数字
                                control?.relative?.value ?: ""
                            }

                            "text", "lctreetext", "input" -> {
                                //文本
                                control?.defaultValue.toString()
                            }

                            else -> {
                                Filter.initDefaultValue(
                                    filterComponentModeltoWHBIWidgetFieldsItemModel(model), 1
                                ).joinToString(",")
                            }
                        }
                        // Each relative entry names a target widget by widgetId and describes the
                        // field to set on it.
                        model.relative?.forEach { model1 ->
                            if (model1.field?.type == "text" && model1.field?.source == "3") {
                                val plItem = list.filter {
                                    it.widgetId == model1.widgetId
                                }
                                if (plItem.isNotEmpty()) {
                                    model1.field?.type3Item = plItem[0].copy()
                                }
                            }
                            // An empty value, or the "null" text produced by a null default,
                            // pushes nothing to the target widget.
                            if (showValue.isEmpty() || showValue == "null") {
                            
                            
                            } else {
                                // A missing field is taken from externalObj when it is marked
                                // external, otherwise a blank field model is created.
                                if (model1.field == null) {
                                    val externalObj = model.externalObj
                                    if (externalObj != null && externalObj.external) {
                                        model1.field = externalObj.field
                                    } else {
                                        model1.field = WHBIWidgetFieldsItemModel()
                                    }
                                }
                                var fieldValue = showValue
                                // For relativeType 2 with a number control, the operator is
                                // prefixed: compareType "4" with value "10" gives ">= 10".
                                if (model1.relativeType == 2 && controlType == "number") {
                                    val eqValue =
                                        changeSeachNumBean(control?.relative?.compareType)
                                    fieldValue = "$eqValue $showValue"
                                }
                                model1.field?.defaultValue = fieldValue
                                // lctreetext keeps the raw defaultValue object rather than its
                                // string form.
                                if (controlType == "lctreetext") {
                                    model1.field?.defaultValue = control?.defaultValue
                                }
                                // The lowercased control type is stored, so later type checks see
                                // "lctreetext" and never "lcTreeText".
                                model1.field?.type = controlType
                                model1.field?.dropType = "configFilters"
                                model1.field?.filterControlType =
                                    control?.filterControlType ?: 1
                                model1.field?.filterDefaultValueType = 1
                                model1.field?.conditions = null
                                model1.field?.relativeType = model1.relativeType
                                model1.field?.variables = model1.variables
                                // Number controls get their conditions rebuilt from the operator
                                // and the raw value: compareType "3" and value 5 give
                                // filterConditionSelect ">" and filterConditionInput 5.
                                if (controlType == "number" && control?.relative != null) {
                                    val eqValue =
                                        changeSeachNumBean(control.relative?.compareType)
                                    val value = control.relative?.value
                                    model1.field?.conditions = WHBIFieldsItemConditionsModel(
                                        filterCondition = WHBIFieldsItemFilterConditionsModel(
                                            filterConditionSelect = eqValue,
                                            filterConditionInput = value
                                        )
                                    )
                                }
                                // Every board item with the target widgetId receives the field.
                                // When configChange is missing it becomes the same object as
                                // chartConfigBean, so the append also shows up in
                                // chartConfigBean's widgetProps.
                                list.forEach() { itemE ->
                                    if (itemE.widgetId == model1.widgetId) {
                                        if (itemE.configChange == null) itemE.configChange =
                                            itemE.chartConfigBean
                                        if (itemE.configChange?.widgetProps?.configAtAllFilters == null) itemE.configChange?.widgetProps?.configAtAllFilters =
                                            mutableListOf()
                                        // model1.field was filled just above unless
                                        // externalObj.field itself is null, so the fallback model
                                        // is built only in that case.
                                        if (model1.field != null) {
                                            itemE.configChange?.widgetProps?.configAtAllFilters?.add(
                                                model1.field!!
                                            )
                                        } else {
                                            val temp = WHBIWidgetFieldsItemModel(
                                                name = model1.variables,
                                                type = control?.type,
                                                filterControlType = model1.relativeType,
                                                defaultValue = showValue,
                                                variables = model1.variables
                                            )
                                            itemE.configChange?.widgetProps?.configAtAllFilters?.add(
                                                temp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Type-21 widgets hold a tabList whose entries list, in relation, the widgetIds shown
            // under each tab.
            val mapLeg = list.filter {
                it.widgetType == 21
            }
            if (mapLeg.isNotEmpty()) {
                mapLeg.forEach() { item ->
                    item.chartConfigBean?.tabOptions?.tabList?.let {

                        // 找出符合条件的 item 加入到 tabid 中
                        val tabnameList = mutableListOf<BoardItemBean>()
                        list.forEach() { itemE ->
                            it.forEach() { itemC ->
                                if (itemC.relation.contains(itemE.widgetId) && item.planId == itemE.planId) {
                                    itemE.tabName = itemC.text
                                    itemE.tabId = itemC.id
                                    tabnameList.add(
                                        itemE
                                    )
                                }
                            }
                        }
                        // The container's specialTypeList is replaced by its members in board
                        // order. If specialTypeList is null nothing is stored, but the members are
                        // still removed below.
                        item.specialTypeList?.clear()
                        item.specialTypeList?.addAll(
                            tabnameList
                        )

                        // 将已加入 tabid 的 item 从数组中去除
                        list.toMutableList().filterNot { itemE ->
                            it.any { itemC ->
                                itemC.relation.contains(itemE.widgetId) && item.planId == itemE.planId
                            }
                        }.let { result ->
                            list.clear()
                            list.addAll(
                                result
                            )
                        }
                    }
                }
            }
        }
        // Also covers a list emptied by the tab removal above; a fresh empty list is returned, not
        // the argument.
        if (list.isNullOrEmpty()) return mutableListOf()
        // Unlike dataSort2Subscribe, the remaining widgets are ordered by position before merging.
        return sortYX(list)
    }

    /**
     * 仪表盘-数据处理, 订阅使用
     * @param list MutableList<BoardItemBean>
     * @return List<BoardItemBean>
     */
    fun dataSort2Subscribe(list: MutableList<BoardItemBean>?): List<BoardItemBean> {
        // Same filter retyping and tab grouping as dataSort, but without the type-9 filter
        // propagation.
        if (list != null && list.size > 0) {
            list.forEach() {
                it.chartConfigBean?.widgetProps?.configAtAllFilters = null
                it.chartConfigBean?.widgetProps?.configFilters?.forEach {
                    if (it.type != null && it.type == "text") {
                        if (it.filterDefaultValueType == 4) {
                            it.type = "treeText"
                        } else if (it.filterDefaultValueType == 5) {
                            it.type = "lctreetext"
                        } else if (it.filterDefaultValueType == 6) {
                            it.type = "input"
                        } else {
                            it.type = "text"
                        }
                    }
                }
            }
            val mapLeg = list.filter {
                it.widgetType == 21
            }
            if (mapLeg.isNotEmpty()) {
                mapLeg.forEach() { item ->
                    item.chartConfigBean?.tabOptions?.tabList?.let {

                        // 找出符合条件的 item 加入到 tabid 中
                        val tabnameList = mutableListOf<BoardItemBean>()
                        list.forEach() { itemE ->
                            it.forEach() { itemC ->
                                if (itemC.relation.contains(itemE.widgetId) && item.planId == itemE.planId) {
                                    itemE.tabName = itemC.text
                                    itemE.tabId = itemC.id
                                    tabnameList.add(
                                        itemE
                                    )
                                }
                            }
                        }
                        item.specialTypeList?.clear()
                        // Tab members are ordered by the comparator sortYX uses. The addAll
                        // happens only when at least one member was found, and the list was
                        // cleared either way.
                        if (tabnameList.size > 0) item.specialTypeList?.addAll(tabnameList.sortedWith(SortYXThenBy(SortYXCompareBy())))

                        // 将已加入 tabid 的 item 从数组中去除
                        list.toMutableList().filterNot { itemE ->
                            it.any { itemC ->
                                itemC.relation.contains(itemE.widgetId) && item.planId == itemE.planId
                            }
                        }.let { result ->
                            list.clear()
                            list.addAll(
                                result
                            )
                        }
                    }
                }
            }
        }
        if (list.isNullOrEmpty()) return mutableListOf()
        // The remaining widgets are merged in input order; they are not sorted by position here.
        return mergeType17and5(list)
    }

    fun sortYX(list: MutableList<BoardItemBean>): List<BoardItemBean> {
        // 先按位置 y 从小到大排序
        // 再按位置 x 从小到大排序
        val list1 = list.sortedWith(SortYXThenBy(SortYXCompareBy()))
        // sortedWith returns a new list, so the caller's list keeps its order; only the result is
        // sorted and merged.
        return mergeType17and5(list1)
    }

    /** Each tab's run of adjacent type-17 (type-5) widgets merged into one type-171 (51) item, by [DealType17and5Action]. */
    private fun mergeType17and5(list: List<BoardItemBean>): MutableList<BoardItemBean> {
        val changeList = mutableListOf<BoardItemBean>()
        // groupBy keeps tabIds in order of first appearance and items in list order within each
        // group. The single action instance and the holders passed to it persist across all groups
        // while it appends to changeList.
        list.groupBy { it.tabId }.forEach(DealType17and5Action(Ref.IntRef(), mutableListOf(), changeList, Ref.IntRef(), mutableListOf()))
        return changeList
    }

    /**
     * Per tabId group, the first type-17 and the first type-5 widget stay in the result and later
     * ones of the same type join that first item's specialTypeList. If that list is null they stay
     * in the result. Example group [17a, 5a, 17b, 3] gives [17a, 5a, 3], with 17b added under 17a.
     */
    private fun dealType17and5(tempList: List<BoardItemBean>): MutableList<BoardItemBean> {
        val newList = mutableListOf<BoardItemBean>()
        // 同一分组中已放入结果的 type17
        val type17List = mutableListOf<BoardItemBean>()
        // 同一分组中已放入结果的 type5
        val type5List = mutableListOf<BoardItemBean>()
        var type17Count = 0
        var type5Count = 0
        // mutableMapOf keeps insertion order, so the output lists whole groups in order of each
        // tabId's first appearance. Items from different tabs that were interleaved in the input
        // come out grouped.
        val groupedByTabId = mutableMapOf<String?, MutableList<BoardItemBean>>()
        for (item in tempList) {
            // 按 tabId 分组
            val tabId = item.tabId
            groupedByTabId
                .computeIfAbsent(tabId) { _ ->
                    mutableListOf()
                }.add(item)
        }
        groupedByTabId.forEach { _, groupItems ->
            for (item in groupItems) {
                when (item.widgetType) {
                    17 -> {
                        // 分组内第一个 type17 放入结果，其余的并入它的 specialTypeList
                        if (type17Count == 0) {
                            type17List.add(item)
                            newList.add(item)
                        } else {
                            // add returns a Boolean, so a null specialTypeList makes the elvis
                            // keep the item as a top-level entry instead of dropping it.
                            type17List[0].specialTypeList?.add(item) ?: newList.add(item)
                        }
                        type17Count++
                    }

                    5 -> {
                        // 分组内第一个 type5 放入结果，其余的并入它的 specialTypeList
                        if (type5Count == 0) {
                            type5List.add(item)
                            newList.add(item)
                        } else {
                            type5List[0].specialTypeList?.add(item) ?: newList.add(item)
                        }
                        type5Count++
                    }

                    else -> newList.add(item)
                }
            }
            // Counters and first-item holders are reset per group, so merging never crosses tab
            // boundaries.
            type17Count = 0
            type5Count = 0
            type17List.clear()
            type5List.clear()
        }
        return newList
    }

    /**
     * 获取原始字段key
     * @param metric WHBIWidgetFieldsItemModel
     * @return String?
     */
    fun getKey(metric: WHBIWidgetFieldsItemModel): String? {
        // An agg equal to "" gives the bare origin; anything else wraps it, e.g. agg "sum" and
        // origin "amount" give "sum(amount)".
        var key = if (metric.agg == "") metric.origin else metric.agg + "(" + metric.origin + ")"
        // 计算字段的 key 去掉 computed_ 前缀
        if (metric.source == "3") key = key?.replace("computed_", "")
        return key
    }

    /**
     * Depth-first walk: each department's userVos are added before those of its children, in list
     * order. Users who appear in several departments are kept once per appearance.
     */
    fun collectAllUserVos(deptUserResponds: List<DeptUserRespond>): List<DeptUserRespond> {
        val allUserVos = mutableListOf<DeptUserRespond>()

        // 定义递归函数来遍历所有的 children
        fun traverse(deptUserResponds: List<DeptUserRespond>) {
            for (dept in deptUserResponds) {
                // 添加当前 DeptUserRespond 的 userVos 列表
                dept.userVos?.let { allUserVos.addAll(it) }

                // 如果有子节点，递归遍历
                dept.children?.let { traverse(it) }
            }
        }

        // 从传入的列表开始遍历
        traverse(deptUserResponds)

        return allUserVos
    }

    /**
     * Only ruleType "1" sorts ascending; any other value, including null, gives "desc".
     */
    fun returnType(rule: SortingRuleItem): String {
        return if (rule.ruleType == "1") "asc" else "desc"
    }

    fun showMum(str: String): String {
        return if (str == "***") str else addChineseBigUnitNum(str.toDouble())
    }

    /**
     * A masked value has no unit, so the result is empty. Other input must parse as a Double, as
     * in showMum.
     */
    fun showUnit(str: String): String {
        return if (str == "***") "" else addChineseBigUnitShow(str.toDouble())
    }

    /**
     * True for whole numbers such as 3.0, false for 3.5. NaN and infinities give NaN for % 1, so
     * they are false.
     */
    private fun isDoubleValidInteger(value: Double): Boolean {
        return value % 1 == 0.0
    }

    //饼图显示label
    fun getPieLabel(widgetStyle: WidgetStyle?): String {
        // The default template shows name, data and percentage. When showLabelOptions is present
        // the template is rebuilt, and each hide flag drops its part; for example ["hideIndex"]
        // keeps only the name and the percentage. The {point.percentage:.2f} placeholder is
        // Highcharts format syntax for two decimals.
        var label =
            "<span style='color:#666666;font-weight:400;font-size:10px'>{point.name}<br> {point.data} ({point.percentage:.2f}%)</span>"
        if (widgetStyle == null) return label
        val showLabelOptions = widgetStyle.showLabelOptions
        if (showLabelOptions != null) {
            label = "<span style='color:#666666;font-weight:400;font-size:10px'>"
            if (!showLabelOptions.contains("hideDimension")) {
                label += "{point.name}<br>"
            }
            if (!showLabelOptions.contains("hideIndex")) {
                label += " {point.data}"
            }
            if (!showLabelOptions.contains("hidePercent")) {
                label += " ({point.percentage:.2f}%)"
            }
            label += " </span>"
        }
        return label
    }

    /**
     * False only when all three hide flags are present, the case where getPieLabel would produce
     * an empty span.
     */
    fun isShowPieLabel(widgetStyle: WidgetStyle?): Boolean {
        if (widgetStyle == null) return true
        val showLabelOptions = widgetStyle.showLabelOptions
        return !(showLabelOptions != null && showLabelOptions.contains("hideDimension") && showLabelOptions.contains(
            "hideIndex"
        ) &&
                showLabelOptions.contains("hidePercent"))
    }

    /**
     * Int conditions need an exact match. Double conditions match only when they are whole, so 3.0
     * matches 3 and 3.5 never matches. A two-element list is an inclusive range, and any other
     * condition type, such as Long or String, gives false.
     */
    fun isConditionMet(current: Int, condition: Any): Boolean {
        return when (condition) {
            is Int -> current == condition

            is Double -> {
                isDoubleValidInteger(condition) && current == condition.toInt()
            }

            is List<*> -> isListConditionValid(current, condition)

            else -> false
        }
    }

    /**
     * Both bounds must be Int or whole Doubles. For example [1, 5.0] accepts 1 to 5, and reversed
     * bounds such as [5, 1] accept nothing.
     */
    private fun isListConditionValid(current: Int, condition: List<*>): Boolean {
        // 检查列表长度，只处理长度为 2 的列表
        if (condition.size != 2) return false

        // 将列表中的数字转换为整数（如果没有小数部分）
        val lowerInt = parseNumberToInt(condition[0]) ?: return false
        val upperInt = parseNumberToInt(condition[1]) ?: return false

        // 判断 current 是否在范围内
        return current >= lowerInt && current <= upperInt
    }

    /**
     * Only Int and Double are handled; Long, Float and numeric strings give null, which makes the
     * range check false.
     */
    private fun parseNumberToInt(value: Any?): Int? {
        return when (value) {
            is Int -> value
            is Double -> if (isDoubleValidInteger(value)) value.toInt() else null
            else -> null
        }
    }

    /**
     * Maps the stored compare code to its operator text. Codes outside "1" to "6", null and "" all
     * give "".
     */
    fun changeSeachNumBean(str: String?): String {
        if (str.isNullOrEmpty()) return ""
        return when (str) {
            "1" -> {
                "="
            }

            "2" -> {
                "!="
            }

            "3" -> {
                ">"
            }

            "4" -> {
                ">="
            }

            "5" -> {
                "<"
            }

            "6" -> {
                "<="
            }

            else -> ""
        }
    }

    /**
     * Accepts either the code or the operator symbol, so "4" and ">=" give the same entity. Null,
     * empty or unknown input gives the code "0" placeholder with an empty operator.
     */
    fun changeSeachEntityBean(str: String?): CompareEntity {
        var temp = CompareEntity.target("0", "请选择", "")
        if (str.isNullOrEmpty()) return temp
        when (str) {
            "1", "=" -> {
                temp = CompareEntity.target("1", "等于", "=")
            }

            "2", "!=" -> {
                temp = CompareEntity.target("2", "不等于", "!=")
            }

            "3", ">" -> {
                temp = CompareEntity.target("3", "大于", ">")
            }

            "4", ">=" -> {
                temp = CompareEntity.target("4", "大于等于", ">=")
            }

            "5", "<" -> {
                temp = CompareEntity.target("5", "小于", "<")
            }

            "6", "<=" -> {
                temp = CompareEntity.target("6", "小于等于", "<=")
            }
        }
        return temp
    }


    /**
     * Fills link parameter lists on a type-5 item for each part whose link type is 3. The column
     * title uses cols[0], the main value uses metrics[0], and the n-th subtitle uses metrics[n].
     * Each key selects a linkFields entry, and each parameter's value comes from getDefault.
     */
    fun dealDialogValue(bean: Type5ItemBean, mItem: BoardItemBean?) {
        var cols = mItem?.chartConfigBean?.widgetProps?.cols
        var metrics = mItem?.chartConfigBean?.widgetProps?.metrics
        var linkFields = mItem?.chartConfigBean?.widgetStyle?.linkFields
//        col
        if (bean.colTitleLinkType == 3 && cols != null && cols.size > 0) {
            val key = cols[0].origin
            val arrayList = ArrayList<ParamListBean>()
            linkFields?.get(key)?.paramList?.forEach {
                val value = getDefault(it.chartField, bean, mItem)
                arrayList.add(ParamListBean(it.chartField, it.globalSearchFields, value))
            }
            // A list is stored only when it has entries, so an earlier list on the bean is kept
            // when nothing matches.
            if (arrayList.size > 0) bean.colTitleParamList = arrayList
        }
//        title
        if (bean.titleValueLinkType == 3 && metrics != null && metrics.size > 0) {
            val key = metrics[0].origin
            val arrayList = ArrayList<ParamListBean>()
            linkFields?.get(key)?.paramList?.forEach {
                val value = getDefault(it.chartField, bean, mItem)
                arrayList.add(ParamListBean(it.chartField, it.globalSearchFields, value))
            }
            if (arrayList.size > 0) bean.titleValueParamList = arrayList
        }
//        subTitle
        var i = 0
        // i is raised before the check, so the first subtitle pairs with metrics[1]. With 3
        // metrics, subtitles 1 and 2 can link and a third is skipped; the elvis binds tighter than
        // >, so a null metrics list compares 0.
        bean.subTitle?.forEach {
            i++
            if (it.linkType == 3 && metrics?.size ?: 0 > i) {
                val key = metrics?.get(i)?.origin
                val arrayList = ArrayList<ParamListBean>()
                linkFields?.get(key)?.paramList?.forEach {
                    val value = getDefault(it.chartField, bean, mItem)
                    arrayList.add(ParamListBean(it.chartField, it.globalSearchFields, value))
                }
                if (arrayList.size > 0) it.linkParamList = arrayList
            }
        }
    }

    /**
     * 适用于 type5 图表配置的跳转逻辑
     * @param chartField String? 需要跳转的字段key
     * @param bean Type5ItemBean
     * @param mItem BoardItemBean?
     * @return MutableList<String>
     */
    private fun getDefault(chartField: String?, bean: Type5ItemBean, mItem: BoardItemBean?): MutableList<String> {
        // Collects the values to pass for chartField from the item's current state. Widget props
        // come from configChange when present, else from chartConfigBean.
        var value = mutableListOf<String>()
        var widgetProps = mItem?.configChange?.widgetProps
        if (widgetProps == null) {
            widgetProps = mItem?.chartConfigBean?.widgetProps
        }
//        指标
        var i = 0
        widgetProps?.metrics?.forEach {
            if (ChartUtils.getKey(it) == chartField) {
                // The metric order matches dealDialogValue: metric 0 reads titleValue and metric i
                // reads subTitle[i-1]. For example, a match at metrics[2] takes
                // subTitle[1].titleValue when at least two subtitles exist.
                if (i == 0) {
                    if (!bean.titleValue.isNullOrEmpty()) value.add(bean.titleValue ?: "")
                } else {
                    if (bean.subTitle != null && bean.subTitle!!.size >= i) {
                        if (!bean.subTitle!![i - 1].titleValue.isNullOrEmpty()) value.add(bean.subTitle!![i - 1].titleValue ?: "")
                    }
                }
            }
            i++
        }
//        全局筛选
        widgetProps?.filterConditions?.filter {
            ChartUtils.getKey(it) == chartField
        }?.let {
            // A matching global filter with a non-empty default replaces everything collected so
            // far rather than adding to it.
            if (it.isNotEmpty()) {
                getDefaultValue(it[0])?.let {
                    if (it.isNotEmpty()) value = it
                }
            }
        }
//        栏目筛选
        widgetProps?.configFilters?.filter {
            ChartUtils.getKey(it) == chartField
        }?.let {
            // Column filters are checked after global filters, so a non-empty column-filter
            // default overrides a global one.
            if (it.isNotEmpty()) {
                getDefaultValue(it[0])?.let {
                    if (it.isNotEmpty()) value = it
                }
            }
        }
//        维度筛选
        widgetProps?.cols?.filter {
            ChartUtils.getKey(it) == chartField
        }?.let {
            if (it.isNotEmpty()) {
                // A matching dimension appends colTitle to whichever list is current, including a
                // list taken from a filter default.
                if (!bean.colTitle.isNullOrEmpty()) value.add(bean.colTitle ?: "")
            }
        }
        return value
    }

    private fun getDefaultValue(filterFilterCondition: WHBIWidgetFieldsItemModel): MutableList<String>? {
        // "text" defaults are split on commas, e.g. "a,b" gives ["a","b"]. Date-like types
        // delegate to Filter. Any other type, such as "treeText" or "input", gives null, so the
        // caller keeps its earlier values.
        when (filterFilterCondition.type) {
            "text" -> {
                return if (filterFilterCondition.defaultValue == null) {
                    null
                } else {
                    filterFilterCondition.defaultValue.toString().split(",")
                        .toMutableList()
                }
            }

            "date", "week", "year", "month", "quarter", "datetime" -> {
                return Filter.getFilterDefaultValue(filterFilterCondition)
            }

            else -> return null
        }
    }

    fun getMax(configBean: ChartConfigBean?, chartBean: ChartBean?): Float {
        // Float.MIN_VALUE is the smallest positive Float, not the most negative one. When every
        // value is zero or negative, or no cell is a Number, max is unchanged and the result is
        // 1F.
        var max = Float.MIN_VALUE


        configBean?.widgetProps?.metrics?.forEach() {
            chartBean?.resultList?.forEach() { item ->
                val message = item.get(getKey(it))
                // Only Number cells count, so a numeric string such as "12" is ignored.
                if (message != null && message is Number) {
                    val floatValue = message.toFloat()
                    // 求最大值
                    if (floatValue > max) max = floatValue
                }
            }
        }
        return if (max == Float.MIN_VALUE) 1F else max
    }

    /**
     * Returns a JavaScript formatter for axis labels that scales by magnitude: 1500 gives 1.5千,
     * 25000 gives 2.5万, and -50000 gives -5万. Values from -10000 up to 1000, and values of
     * 10000000000 or more, are returned unchanged.
     */
    fun getString(name: String?): String {
        return if (name.isNullOrEmpty())
            "function () {\n" +
                    "        let yValue = this.value;\n" +
                    "        if (yValue >= 1000 && yValue < 10000) {\n" +
                    "            return (Math.abs(this.value) / 1000) + '千';\n" +
                    "        } else if (yValue >= 10000 && yValue < 1000000) {\n" +
                    "            return (Math.abs(this.value) / 10000) + '万';\n" +
                    "        } else if (yValue >= 1000000 && yValue < 10000000) {\n" +
                    "            return (Math.abs(this.value) / 1000000) + '百万';\n" +
                    "        } else if (yValue >= 10000000 && yValue < 100000000) {\n" +
                    "            return (Math.abs(this.value) / 10000000) + '千万';\n" +
                    "        }  else if (yValue >= 100000000 && yValue < 10000000000) {\n" +
                    "            return (Math.abs(this.value) / 100000000) + '亿';\n" +
                    "        } else if (yValue <= -10000 && yValue > -1000000) {\n" +
                    "            return  '-'+(Math.abs(this.value) / 10000) + '万';\n" +
                    "        } else {\n" +
                    "            return yValue;\n" +
                    "        }\n" +
                    "    }"
        else {
            // 转义后再拼进 JS 字符串字面量
            val safeName = name.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r")
            "function () {\n" +
                    "        let yValue = this.value;\n" +
                    "        if (this.isLast) {\n" +
                    "            return  '" + safeName + "';\n" +
                    "        }\n" +
                    "        if (yValue >= 1000 && yValue < 10000) {\n" +
                    "            return (Math.abs(this.value) / 1000) + '千';\n" +
                    "        } else if (yValue >= 10000 && yValue < 1000000) {\n" +
                    "            return (Math.abs(this.value) / 10000) + '万';\n" +
                    "        } else if (yValue >= 1000000 && yValue < 10000000) {\n" +
                    "            return (Math.abs(this.value) / 1000000) + '百万';\n" +
                    "        } else if (yValue >= 10000000 && yValue < 100000000) {\n" +
                    "            return (Math.abs(this.value) / 10000000) + '千万';\n" +
                    "        }  else if (yValue >= 100000000 && yValue < 10000000000) {\n" +
                    "            return (Math.abs(this.value) / 100000000) + '亿';\n" +
                    "        } else if (yValue <= -10000 && yValue > -1000000) {\n" +
                    "            return  '-'+(Math.abs(this.value) / 10000) + '万';\n" +
                    "        } else {\n" +
                    "            return yValue;\n" +
                    "        }\n" +
                    "    }"
        }
    }

    /**
     * The Boolean is concatenated as the literal true or false into the JavaScript condition. With
     * true, a 13-character label is cut to its first 11 characters followed by '...'.
     */
    fun getXString(isShowSubStr: Boolean = true): String {
        return "function () {\n" +
                "        let xAxisCategory = this.value;\n" +
                "        if (xAxisCategory.length > 11 &&" + isShowSubStr + ") {\n" +
                "            return xAxisCategory.substr(0, 11)+'...';\n" +
                "        } else {\n" +
                "            return xAxisCategory;\n" +
                "        }\n" +
                "    }"
    }

    /**
     * Double-Y charts with at least 5 labels get size / 5, e.g. 12 labels give 2. Single-axis
     * charts with 7 to 45 labels get 4, and more than 45 get size / 20, e.g. 100 labels give 5.
     * Fewer labels give 0.
     */
    fun getTickInterval(
        xValue: List<String>,
        isDoubleY: Boolean = false,
    ): Int {
        var tickInterval = 0
        if (isDoubleY) {
            if (xValue.size >= 5) {
                tickInterval = xValue.size / 5
            }
        } else {
            if (xValue.size >= 7) {
                tickInterval = if (xValue.size > 45) {
                    xValue.size / 20
                } else {
                    4
                }
            }
        }
        return tickInterval
    }

    /**
     * Removes at most one of each, in this order, so "-MM-dd" becomes "MM-dd" and "年MM月dd日"
     * becomes "MM月dd日".
     */
    fun formatTimeString(input: String): String {
        return input.removePrefix("-")
            .removePrefix("年")
            .removePrefix("月")
            .removeSuffix("-")
    }

    /**
     * Builds the distinct x-axis labels from the first column of each row, reformatting date
     * values and appending holiday names.
     */
    fun dealXValue(
        configBean: ChartConfigBean,
        resultList: MutableList<LinkedHashMap<String, Any>>,
        holiday: List<Holiday>?,
    ): MutableList<String> {
        var dateFormatValue = ""
        var origin = ""
        val isSort: Boolean
        var type: String? = null
        // Without cols, origin stays "" and type null, so labels come from row[""] with no date
        // formatting.
        if (configBean.widgetProps.cols.size > 0) {
            val col0 = configBean.widgetProps.cols[0]
            // Upper-case D and Y in the configured format are turned into d and y before it is
            // used as a date pattern.
            dateFormatValue = col0.dateFormatValue?.replace("D", "d") ?: ""
            dateFormatValue = dateFormatValue.replace("Y", "y")
            origin = col0.getOrigin(col0.source)
            isSort = col0.sort != null
            type = col0.type
            // A relyFields entry overrides the column type, so its type decides whether values are
            // treated as dates.
            if (col0.params?.relyFields != null && col0.params.relyFields.size > 0) {
                type = col0.params.relyFields[0].relyItem.type
            }
        } else {
            isSort = false
        }

        val xValue = mutableListOf<String>()
        resultList.forEachIndexed { index, item ->
            var value = item[origin]?.toString() ?: ""
            if (type != null && Filter.isTypeTime(type)) {
                val format = (DateUtil.getDateFormat(type))
                // For sorted columns, from the second row on, the year letters (or, if there are
                // none, the month letters) are removed from the pattern. With "yyyy-MM-dd" the
                // first label keeps the year and later ones use "MM-dd". The change persists
                // because dateFormatValue is reassigned.
                if (isSort && index == 1) {
                    var str = dateFormatValue
                    if (dateFormatValue.isEmpty()) str = format
                    if (str.contains("y")) {
                        str = str.replace("y", "")
                    } else if (str.contains("M")) {
                        str = str.replace("M", "")
                    }
                    dateFormatValue = formatTimeString(str)
                }
                // An empty configured format leaves the first row's value raw; later rows use the
                // stripped default pattern when sorting applies.
                if (dateFormatValue.isNotEmpty()) {
                    value = DateUtil.getDayOfString(
                        value,
                        format,
                        dateFormatValue
                    )
                }
            }
            if (holiday != null && holiday.size > 0) {
                holiday.forEach {
                    // Holidays are matched on the raw cell value, before formatting, and every
                    // matching holiday name is appended.
                    if (it.date == item[origin]?.toString()) {
                        value += it.name
                    }
                }
            }
            // Duplicate labels are kept once, so the result can be shorter than resultList and is
            // no longer index-aligned with it.
            if (!xValue.contains(value)) {
                xValue.add(value)
            }
        }
        return xValue
    }

    /**
     * Returns a copy of chartBean whose rows are reordered. The source bean's resultList keeps its
     * order because the sort calls return new lists.
     */
    fun sortChartBean(
        chartBean: ChartBean?,
        chartConfigBean: ChartConfigBean,
        isReversed: Boolean = false,
        isBig2Small: Boolean = false,
    ): ChartBean? {
        var origin = ""
        if (chartConfigBean.widgetProps.cols.size > 0) {
            val col0 = chartConfigBean.widgetProps.cols[0]
            origin = col0.origin ?: ""
        }
        //指标字段
        var aggcombinedScore = ""
        if (chartConfigBean.widgetProps.metrics.size > 0) {
            val col0 = chartConfigBean.widgetProps.metrics[0]
            aggcombinedScore = getKey(col0) ?: ""
        }
        val list = chartConfigBean.widgetProps.cols.firstOrNull()?.sort?.list ?: listOf()
        // Rows are ordered by the position of their first-column value in the sort list. Values
        // missing from that list get index -1 and move to the front, and sortedBy keeps their
        // relative order.
        val list1 = chartBean?.resultList?.sortedBy { item ->
            list.indexOf(item[origin])
        }
        var showList = list1
        if (isBig2Small) {
            // Big-to-small sorting uses the first metric and replaces the list order above. Only
            // Int values count; Double, Long or String cells sort as 0.
            showList = chartBean?.resultList?.sortedByDescending { item ->
                val m = item[aggcombinedScore]
                if (m !is Int) {
                    0
                } else {
                    m
                }
            }
        }
        if (isReversed) {
            // asReversed gives a reversed view, which is copied by toMutableList before it goes
            // into the result.
            showList = showList?.asReversed()
        }
        return chartBean?.copy(
            resultList = showList?.toMutableList() ?: mutableListOf()
        )
    }

    /**
     * Returns true when every value of the metric is at least 0. Missing or non-numeric cells
     * count as 0.0, and a null metric or no rows also give true.
     */
    fun checkDataIsZero(metric: WHBIWidgetFieldsItemModel?, chartBean: ChartBean?): Boolean {
        var tempList = mutableListOf<Double>()
        metric?.let { metricItem ->
            chartBean?.resultList?.forEach {
                tempList.add(it[getKey(metricItem) ?: ""].toString().toDoubleOrNull() ?: 0.0)
            }
        }
        return tempList.all { item -> item >= 0.0 }
    }

    /**
     * Dark HTML tooltip that follows the touch; pie charts also show the percentage.
     */
    fun aaTooltip(isPie: Boolean = false): AATooltip {
        return AATooltip()
            .shadow(false)
            .backgroundColor("#393C4A")
            .borderColor("#393C4A")
            .borderRadius(10)
            .style(
                AAStyle()
                    .color("#ffffff")
            )
            .useHTML(true)
            .followTouchMove(true)
            .pointFormatter(
                if (isPie) ChartUtils.toolTipToPie() else ChartUtils.toolTip()
            )
    }

    /**
     * The formatter prints a coloured square, the series name, and the point's data field, or 0
     * when its options carry isZero. initData and initColumnData store the formatted value in that
     * data field. The pie version adds this.percentage rounded to two decimals.
     */
    fun toolTipToPie(): String {
        // 返回 formatter 函数
        return "function() {\n" +
                    "            return \"<span style=\\'color:\" + this.color + \"\\'> ■ </span>\"\n" +
                    "            + this.series.name\n" +
                    "            + \": \"\n" +
                    "            + (this.options.isZero ? 0 : this.data)\n" +
                    "            + \" (\"\n" +
                    "            +  this.percentage.toFixed(2)\n" +
                    "            + \"%)\"\n" +
                    "            + \"<br>\";\n" +
                    "        }";
    }

    fun toolTip(): String {
        // 返回 formatter 函数
        return "function() {\n" +
                    "            return \"<span style=\\'color:\" + this.color + \"\\'> ■ </span>\"\n" +
                    "            + this.series.name\n" +
                    "            + \": \"\n" +
                    "            + (this.options.isZero ? 0 : this.data)\n" +
                    "            + \"<br>\";\n" +
                    "        }";
    }

    /**
     * {point.data} shows the formatted value, while dataBarLabel's {point.tipData} may also carry
     * the proportion and the conversion rate added in initData.
     */
    fun dataLabel(): String {
        return "<span>{point.data}</span>"
    }

    fun dataBarLabel(): String {
        return "<span>{point.tipData}</span>"
    }

    /*
    X轴是多个Y轴的组合
     */
    fun initSeries1(
        configBean: ChartConfigBean?,
        chartBean: ChartBean?,
        group: List<WHBIWidgetFieldsItemModel>,
        xValue: MutableList<String>,
    ): Array<AASeriesElement> {
        // Builds one series per distinct group value and metric, each aligned to xValue. With
        // several metrics the name is the group value, a space and the metric title, e.g. "North
        // Sales"; with one metric it is just "North".
        val list = mutableListOf<AASeriesElement>()
        try {
            val groupList = mutableListOf<String>()
            // An empty group list makes this index throw; the exception is caught below and an
            // empty array is returned.
            val text = getKey(group[0])
            var xVa = ""
            if (configBean != null && configBean.widgetProps.cols.size > 0) {
                val col0 = configBean.widgetProps.cols[0]
                xVa = col0.origin ?: ""
            }
            chartBean?.resultList?.forEach { item ->
                //                某一组
                val group = item[text]
                group?.let {
                    val grp = it.toString()
                    configBean?.widgetProps?.metrics?.forEach {
                        val name = if (configBean.widgetProps.metrics.size > 1) {
                            " " + it.titleName
                        } else ""
                        val groupKey = grp + name
                        if (!groupList.contains(groupKey)) {
                            groupList.add(groupKey)
                            val aaSeriesElement = AASeriesElement()
                                .name(groupKey)
                                .data(initColumnData(xVa, chartBean, xValue, it, grp, text).toTypedArray())
                                .dataLabels(
                                    AADataLabels()
                                        .format(
                                            ChartUtils.dataLabel()
                                        )
                                )
                            list.add(aaSeriesElement)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception stops the loop; the series built so far are still returned.
            Log.e("init series ", " e" + e.message)
        }
        return list.toTypedArray()
    }

    /*
    X轴是各个Y轴的组合
     */
    fun initSeries(
        configBean: ChartConfigBean?,
        chartBean: ChartBean?,
        tag: Int = 0,
        type: String? = null,
    ): Array<AASeriesElement> {
        // Builds one series per metric, in metric order; each index selects metrics[index] again
        // inside initAASeriesElement.
        val list = mutableListOf<AASeriesElement>()
        try {
            initMetrics(configBean)?.forEachIndexed { index, s ->
                list.add(
                    index,
                    initAASeriesElement(
                        s,
                        index,
                        configBean = configBean,
                        chartBean = chartBean,
                        tag = tag,
                        type = type,
                    )
                )
            }
        } catch (e: Exception) {
            // As in initSeries1, a failure is logged and the series built before it are returned.
            Log.e("init series ", " e" + e.message)
        }
        return list.toTypedArray()
    }

    fun initMetrics(configBean: ChartConfigBean?): Array<String>? {
        // A missing title becomes "", so the series count always equals the metric count.
        return configBean?.widgetProps?.metrics?.map { it.titleName ?: "" }?.toTypedArray()
    }

    fun initAASeriesElement(
        name: String,
        index: Int,
        configBean: ChartConfigBean?,
         chartBean: ChartBean?,
         tag: Int,
         type: String? = null,
    ): AASeriesElement {
        var placeName = name
        // tag 1 builds a plain pie series with value labels. All other tags build a column or line
        // style series with rounded tops, and tag 2 labels bars with tipData.
        if (tag == 1) {
            /*
       饼图
        */

            return AASeriesElement()
                .name(placeName)
                .data(
                    initData(
                        configBean?.widgetProps?.metrics?.get(index),
                        chartBean,
                        widgetStyle = configBean?.widgetStyle
                    ).toTypedArray()
                )
                .dataLabels(
                    AADataLabels()
                        .format(
                            ChartUtils.dataLabel()
                        )
                )

        } else {
            if (type != null) {
                // Typed series get a suffix so their name differs from the plain series of the
                // same metric, and their labels are moved down by 20.
                placeName += "_趋势"
            }
            return AASeriesElement()
                .name(placeName)
                .fillOpacity(0.1)
                .borderRadiusTopRight("20%")
                .borderRadiusTopLeft("20%")
                .data(
                    initData(
                        configBean?.widgetProps?.metrics?.get(index),
                        chartBean,
                        type,
                        configBean?.widgetStyle
                    ).toTypedArray()
                )
                .dataLabels(
                    AADataLabels()
                        .format(
                            if (tag == 2) ChartUtils.dataBarLabel() else ChartUtils.dataLabel()
                        )
                        .y(if (type != null) 20 else 0)
                )
                .type(type)
        }
    }

    fun initData(
        metric: WHBIWidgetFieldsItemModel?,
        chartBean: ChartBean?,
        type: String? = null,
        widgetStyle: WidgetStyle?
    ): MutableList<Any> {
        // Each point is a map with y (the raw value), data (the shown text) and tipData (the bar
        // label and tooltip text).
        val data = mutableListOf<Any>()
        metric?.let {
            val key = getKey(it) ?: ""
            val showProportion = widgetStyle?.proportion ?: false
            var total = 1.0
            // The total is needed only for percentages; otherwise it stays 1.0 and the percentage
            // is unused.
            if (type != null || showProportion) {
                // Sums the metric over all rows, counting non-numeric cells as 0. A missing
                // chartBean or resultList gives 1.0, and a zero sum also becomes 1.0 so the
                // division below never divides by zero.
                val totalNum = chartBean?.let {
                    chartBean.resultList?.let {
                        var total = 0.0
                        chartBean.resultList.forEach {
                            total += it.get(key).toString().toDoubleOrNull() ?: 0.0
                        }
                        return@let total
                    }

                } ?: 1.0
                total = if (totalNum == 0.0) 1.0 else totalNum

            }
            var showConversionRate = widgetStyle?.conversionRate ?: false
            chartBean?.resultList?.forEachIndexed { index, item ->
                var value = item[key]
                // Missing values and the text "null" plot as 0.
                if (value == null || value == "null") {
                    value = 0
                }
                var lineData = HashMap<String, Any?>()
                lineData["y"] = value
                var showValue =
                    setExcelDataShowWithValueKey(value.toString(), it)
                var tipData = setExcelDataShowWithValueKey(value.toString(), it)

                //要转化为百分比
                val ls = (value.toString().toDoubleOrNull() ?: 0.0) / total * 100.0
                // Typed series show the share of the total: values 30 and 70 give "30.00%" and
                // "70.00%".
                if (type != null) {
                    showValue = String.format("%.2f", ls) + "%"
                }
                if (showProportion) {
                    tipData = showValue + "(" + String.format("%.2f", ls) + "%)"
                }
                // The rate is the value divided by the next row's value, times 100 and rounded: 50
                // followed by 200 gives 25%. The last row, or a next value of 0, gives 0.
                if (showConversionRate) {
                    val conversionRate =
                        if (index == chartBean.resultList.size - 1 ||
                            (chartBean.resultList[index + 1][key].toString().toDoubleOrNull() ?: 0.0) == 0.0
                        ) 0 else {
                            Math.round(
                                (value.toString().toDoubleOrNull() ?: 0.0) / (chartBean.resultList[index + 1][key].toString().toDoubleOrNull() ?: 0.0) * 100
                            ).toInt()
                        }
                    tipData += " 转化率:" + conversionRate + "%"
                }
                lineData["tipData"] = tipData
                lineData["data"] = showValue
                data.add(lineData)
            }
        }
        return data
    }

    /**
     * For each x label, scans every row whose group column equals name and whose origin column
     * equals the label; the last such row supplies the value. Labels with no matching row plot as
     * 0, so every series has one point per label.
     */
    fun initColumnData(
        origin: String,
        chartBean: ChartBean?,
        xValue: List<String?>,
        metric: WHBIWidgetFieldsItemModel,
        name: String?,
        key: String?,
    ): MutableList<Any> {
        var data = mutableListOf<Any>()
        xValue.forEach {
            var value: Any? = null
            chartBean?.resultList?.forEach { item ->
                if (item[key] == name) {
                    if (item[origin] == it) {
                        value = item[getKey(metric) ?: ""]
                    }
                }
            }
            if (value == null || value == "null") {
                value = 0
            }
            var lineData = HashMap<String, Any?>()
            lineData["y"] = value
            lineData["data"] = setExcelDataShowWithValueKey(value.toString(), metric)
            data.add(lineData)
        }
        return data
    }


    /**
     * Fixed lookup of business line names; any id not listed gets the default name.
     */
    fun getBusLinStr(bizId: String): String {
        when (bizId) {
            "2" -> return "示例甲"
            "3" -> return "示例乙"
            "8560" -> return "示例丙"
            "10350" -> return "示例丁"
            "1093" -> return "零工P端"
            "1094" -> return "零工B端"
            "1095" -> return "大客户P端"
            "1096" -> return "零工S端"
            "1097" -> return "零工供应商端"
            "8499" -> return "巡店"
            "8500" -> return "巡店P端"
            else -> return "示例CRM"
        }
    }

    /**
     * Rounds to two decimals and drops a ".00" ending: 3.0 gives "3", 3.5 gives "3.50", and 3.456
     * gives "3.46".
     */
    fun formatToTwoDecimalPlaces(value: Double): String {
        // 格式化为保留两位小数的字符串
        val formattedValue = String.format("%.2f", value)

        return formattedValue.replace(".00", "")
    }

    fun getStyle(
        metric: WHBIWidgetFieldsItemModel,
        relativeMetricFields: LinkedHashMap<String, RelativeField>?,
        infoValue: Double
    ):
            Pair<Int, Int> {
        // The colour stays 0 and the icon 4 unless a condition is met.
        var backgroundColor = 0
        var textColor = 4
        // Each field keyed by metric.origin applies its conditions in order (GetStyleAction); the
        // last condition met sets the colour and the icon.
        val color = Ref.IntRef().apply { element = backgroundColor }
        val type2icon = Ref.IntRef().apply { element = textColor }
        relativeMetricFields?.forEach(GetStyleAction(metric, infoValue, type2icon, color))
        return Pair(color.element, type2icon.element)
    }

    /**
     * 拆分字符串成list
     */
    fun getStrList(defaultValue: Any?): List<String>? {
        // A String is split on commas, e.g. "a,b" gives ["a","b"], and "" gives [""]. The List
        // cast is unchecked, so a non-String element fails only when it is read. Any other type
        // gives null.
        return when (defaultValue) {

            is String -> {
                defaultValue.split(",")
            }

            is List<*> -> defaultValue as List<String>
            else -> null
        }
    }

    //转换类型
    fun convertToString(input: String): String {
        // A comma list is quoted item by item, e.g. "a,b" gives "'a','b'"; a single value is
        // returned without quotes.
        return if (input.contains(",")) {
            val list = input.split(",")
            list.map { "'$it'" }.joinToString(",")
        } else input
    }

    fun filterComponentTofilter(inputList: List<filterComponentModel>?): MutableList<WHBIWidgetFieldsItemModel> {
        // A null input gives an empty list; each entry is converted by
        // filterComponentModeltoWHBIWidgetFieldsItemModel.
        val outputList = mutableListOf<WHBIWidgetFieldsItemModel>()
        inputList?.forEach {
            outputList.add(filterComponentModeltoWHBIWidgetFieldsItemModel(it))

        }
        return outputList
    }

    fun filterComponentModeltoWHBIWidgetFieldsItemModel(it: filterComponentModel): WHBIWidgetFieldsItemModel {
        // Copies control, text and id, and the relative list into relativeList. externalObj is
        // copied only when it is marked external.
        val filter = WHBIWidgetFieldsItemModel()
        filter.control = it.control
        filter.relativeList = it.relative
        filter.text = it.text
        filter.id = it.id
        val externalObj = it.externalObj
        if (externalObj != null && externalObj.external) {
            filter.externalObj = it.externalObj
        }
        return filter
    }

    fun initItemFragment(item: BoardItemBean, mSelectPeople: DeptUserRespond? = null): Fragment {
        var widgetType = item.widgetType
        // -1 means the board item has no type, so the type in widgetProps is used, and -1 again
        // when that is missing.
        if (widgetType == -1) {
            widgetType = item.chartConfigBean?.widgetProps?.widgetType ?: -1
        }
        val widgetId = item.chartConfigBean?.widgetId ?: ""
        // Types 1, 9 and 21 are opened by the board item's widgetId, and the others by
        // chartConfigBean's widgetId, or "" without one. The merged types 51 and 171 share type
        // 17's fragment, and type 21 appends planId, so "w1" and "p2" give "w1p2".
        return when (widgetType) {
            1 -> KeyTableFragment.newInstance(item.widgetId)
            5 -> Type5Fragment.newInstance(widgetId, mSelectPeople)
            9 -> SearchViewFragment.newInstance(item.widgetId)
            17, 51, 171 -> MatrixBiFragment.newInstance(widgetId, mSelectPeople)
            19 -> IndicateViewFragment.newInstance(widgetId, mSelectPeople)
            21 -> AccountReceiveFragment.newInstance(item.widgetId + "${item.planId}",
                mSelectPeople)
            else -> ChartItemFragment.newInstance(mSelectPeople, widgetId)
        }
    }

    /**
     * 调整线性布局的宽度，并根据子视图数量调整每个子视图的宽度。
     *
     * @param linearLayout 要调整宽度的线性布局视图
     * @param childCount 线性布局中子视图的数量
     */
    fun adjustLinearLayoutWidth(linearLayout: LinearLayout, childCount: Int) {
        // With more than 3 children the layout fills its parent in both directions and the
        // children keep their own widths.
        if (childCount > 3) {
            // 设置线性布局的宽度为全屏
            val layoutParams =
                linearLayout.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            linearLayout.layoutParams = layoutParams
        } else {
            // Splits the screen width minus 38dp evenly. On a 1080px screen where 38dp is 114px,
            // with no margins or padding and 3 children, each child gets 322px. childCount must be
            // at least 1 and at most the real child count, and the layout params must be of the
            // cast types.
            val screenWidth = ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(38)
            // 计算子视图的宽度
            val childWidth = (screenWidth - (linearLayout.layoutParams as ViewGroup.MarginLayoutParams).marginStart
                    - (linearLayout.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
                    - ((linearLayout.paddingStart + linearLayout.paddingEnd) * childCount)) / childCount

            // 遍历所有子视图并设置它们的宽度
            for (i in 0 until childCount) {
                val childView = linearLayout.getChildAt(i)
                val childLayoutParams: LinearLayout.LayoutParams =
                    childView.layoutParams as LinearLayout.LayoutParams
                childLayoutParams.width = childWidth
                childLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                childView.layoutParams = childLayoutParams
            }

            // 设置线性布局的宽度为全屏
            val oldLayoutParams =
                linearLayout.layoutParams as ViewGroup.MarginLayoutParams
            oldLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            linearLayout.layoutParams = oldLayoutParams
        }
    }


    /**
     * Any name not listed, including an empty one, maps to 1.
     */
    fun changeAIType2Number(type: String): Int {
        when (type) {
            "bar" -> {
                return 3
            }
            "pie" -> {
                return 4
            }
            "line" -> {
                return 2
            }
            "donut" -> {
                return 11
            }
            "horizontal_bar" -> {
                return 18
            }
        }
        return 1
    }

    //修改x轴长度,col长度
    fun changeXWidth(
        xMax: String?,
        rotateType: Int,
        xValue: List<String>,
        colType: String?,
        aaChartModel: AAChartModel,
        isDoubleY: Boolean = false,
    ) {
        // A null xMax counts as 5 characters, and any length over 11 counts as 13.
        var maxLen = xMax?.length ?: 5
        var every = 7.5
        if (maxLen > 5 && rotateType == 1) {
            if (xValue.size < 12) every = 11.0
        }
        // Time columns with more than 11 labels use 8 per character, which overrides the rotated
        // width of 11.
        if (xValue.size > 11 && colType != null && Filter.isTypeTime(colType)) {
            every = 8.0
        }
        if (maxLen > 11) {
            maxLen = 13
        }
        if (isDoubleY) {
            if (every == 7.5) {
                every = 9.0
            } else if (every == 11.0) {
                every = 13.0
            }
        }
        // The minimum width is characters × per-character width × label count. For example, an
        // 8-character xMax, rotateType 1, 10 non-time labels and a single axis give 8 × 11 × 10 =
        // 880. rotateType 2 instead uses 35 per label, and scrollPositionX 1 opens the chart
        // scrolled to its right end.
        var scrollWidth = maxLen * every * xValue.size
        if (rotateType == 2) {
            scrollWidth = xValue.size * 35.0
        }
        aaChartModel.scrollablePlotArea(AAScrollablePlotArea().scrollPositionX(1f).minWidth(scrollWidth).opacity(1f))
    }

    fun uploadError(boardId: String?) {
        // Reports a page_error event for the board; a null boardId is sent as the text "null".
        TrackEventManager.uploadEventInfo(
            eventType = "page_error",//检测结果图未成功加载事件
            eventId = boardId.toString(),
            dataId = "",
            modelName = "BI"
        )
    }
}
