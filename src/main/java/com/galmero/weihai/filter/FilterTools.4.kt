package com.galmero.weihai.filter

import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.RequestParamsBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bean.filterComponentModel
import com.galmero.weihai.utils.Filter

class FilterTools {
    /*
    * 数据请求前期配置
    * searchOrigin 某个仪表面板维度搜索参数  searchOrigin防止搜索时一些便捷的过滤器失效
    * */
    fun dealFilterParam(
        param: RequestParamsBean,
        searchOrigin: String,
        viewId: String?,
        viewType: String? = "1",
        filterType: Int = 0,
        model: BoardItemBean,
        variable: String?,
        id: String?
    ): RequestParamsBean {
        /**
        ***********************start 处理当前组件数据获取方式 开始*********************************
         */
        param.columns = mutableListOf<String>(searchOrigin)
        // A null viewId or viewType keeps the value already in param.
        viewId?.let {
            param.viewId = it
        }
        viewType?.let {
            param.viewType = it
        }
        // Each call resets paging to the first page of up to 1000 rows and clears aggregators and
        // filters, so earlier values in param are overwritten.
        param.pageNo = 1
        param.pageSize = 1000
        param.aggregators = mutableListOf<Map<String, Any>>()
        param.filters = mutableListOf<Any>()
        /**
         ***********************start 过滤器功能区 start*********************************
         */
        // 1. 处理过滤条件筛选设置 单独处理
        if (filterType == 0) {
            val filterConditions = model.configChange?.widgetProps?.filterConditions
            val chartWdigetProps = model.chartConfigBean?.widgetProps
            if (filterConditions != null) {
                val filterList = Filter.filter(filterConditions, chartWdigetProps, true)
                // filters is replaced only when the conversion yields entries; otherwise it stays
                // the empty list set above.
                if (filterList.size > 0) {
                    param.filters = filterList
                }
            } else { //跟踪报表编辑的时候需要单独处理
                // The chart's own conditions are used only when configChange has none. A non-null
                // list from configChange, even an empty one, skips this fallback.
                val filterConditionsOrigin =
                    model.chartConfigBean?.widgetProps?.filterConditions
                if (filterConditionsOrigin != null && filterConditionsOrigin.size > 0) {
                    val filterList = Filter.filter(filterConditionsOrigin, chartWdigetProps, true)
                    if (filterList.size > 0) {
                        param.filters = filterList
                    }
                }
            }
        } else {
            val filterRelations = model.configChange?.widgetProps?.filterRelations
            var list =
                filterRelations?.filter { it.any { model -> model.id == id } }
                    ?: listOf<List<filterComponentModel>>()
            // Only the first relation group containing this id is used; any later group holding
            // the same id is ignored.
            if (!list.isEmpty()) {
                val filterComponentListTemp =
                    model.configChange?.widgetProps?.filterComponentList
                // 获取当前控件的位置
                val index = list[0].indexOfFirst { it.id == id }
                // 参数联动的变量值
                val variablesMap = mutableMapOf<String, MutableList<Any>>()
                // 维护每一个filter
                val iterator = list[0].iterator()
                var currentIndex = 0
                while (iterator.hasNext()) {
                    val currentItem = iterator.next()
                    currentIndex++
                    filterComponentListTemp?.forEach {
                        val model = it
                        val relativeList = model.relative
                        // filter应该处理每一个item但是只处理上一个项以前都是有效filter值
                        if (currentItem?.id == model.id && currentIndex - 1 < index) {
                            if (relativeList != null && relativeList.size > 0) {
                                for (item in relativeList) {
                                    val field = item?.field
                                    val variables = item.variables
                                    val filterField =
                                        if (variables.isNullOrEmpty()) field?.origin else variables
                                    val control = model.control
                                    var values: List<Any> = emptyList()
                                    control?.defaultValue?.let { value ->
                                        when (value) {
                                            is String -> {
                                                if (value.length > 0) {
                                                    // A comma-separated default such as "a,b" becomes
                                                    // ["a", "b"]. An empty string leaves values empty,
                                                    // as does any type other than String or List.
                                                    values = value.split(",")
                                                }
                                            }

                                            is List<*> -> {
                                                values = value as List<Any>
                                            }
                                        }
                                    }
                                    // 联动到外部数据
                                    if (model.externalObj != null && model.externalObj?.external == true) {
                                        val tempFilter = mutableMapOf<String, Any?>()
                                        tempFilter.put(
                                            "name",
                                            model.externalObj?.origin.toString()
                                        )
                                        tempFilter.put(
                                            "sqlType",
                                            "VARCHAR"
                                        )
                                        tempFilter.put(
                                            "type",
                                            "filter"
                                        )
                                        tempFilter.put("operator", "in")
                                        tempFilter.put("value", values)
                                        // A default of "", null or an empty list prints as "",
                                        // "null" or "[]", so these checks drop filters with no
                                        // value. The filter also applies only when its target view
                                        // matches viewId and viewType.
                                        if (control?.defaultValue.toString().length > 0 && control?.defaultValue.toString() != "null" && control?.defaultValue.toString() != "[]" && model.externalObj?.viewType == viewType && model.externalObj?.viewId == viewId) {
                                            param.filters.add(tempFilter)
                                        }
                                    } else { // 联动到当前面板
                                        if (variable?.isNotEmpty() == true) { // 联动变量单独处理
                                            if (filterField != null && control?.defaultValue != null) {
                                                var currentList =
                                                    variablesMap.getOrDefault(
                                                        filterField,
                                                        mutableListOf<Any>()
                                                    )
                                                // Values from several controls bound to the same
                                                // field are merged without duplicates, so [x] and
                                                // [x, y] give [x, y].
                                                currentList = currentList
                                                    .plus(values)
                                                    .distinct().toMutableList()
                                                variablesMap[filterField] = currentList
                                            }

                                        } else {
                                            val tempFilter = mutableMapOf<String, Any?>()
                                            tempFilter.put(
                                                "name",
                                                filterField.toString()
                                            )
                                            tempFilter.put(
                                                "sqlType",
                                                "VARCHAR"
                                            )
                                            tempFilter.put(
                                                "type",
                                                "filter"
                                            )
                                            tempFilter.put("operator", "in")
                                            tempFilter.put("value", values)
                                            // The same empty-value checks apply here, matched
                                            // against the view of the relative item instead of
                                            // externalObj.
                                            if (control?.defaultValue.toString().length > 0 && control?.defaultValue.toString() != "null" && control?.defaultValue.toString() != "[]" && item.viewType == viewType && item.viewId == viewId) {
                                                param.filters.add(tempFilter)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // 处于一个仪表面板中才能做参数联动
                val viewPanelId = model.chartConfigBean?.view?.viewPanelId ?: "1"
                // A missing viewPanelId counts as "1", so variable parameters are still sent in
                // that case.
                if (viewPanelId == "1") {
                    // 判断参数控件是否存在进行过滤条件逻辑处理
                    if (variable?.isNotEmpty() == true) {
                        var currentList =
                            variablesMap.getOrDefault(variable, mutableListOf<Any>())
                        // 将本次过滤参数加入过滤条件
                        if (!currentList.contains(searchOrigin)) {
                            currentList.add(searchOrigin)
                        }
                        variablesMap[variable] = currentList
                    }
                    // 被联动参数处理
                    for (item in variablesMap.entries) {
                        val key = item.key
                        val value = item.value
                        val temp: MutableMap<String, Any?> = mutableMapOf()
                        temp.put("name", key)
                        temp.put("value", value)

                        // Entries with an empty key are never sent. param.params is not cleared in
                        // this method, so these entries are appended to whatever it already holds.
                        if (key.length > 0) {
                            param.params.add(temp)
                        }
                    }
                }
            }
        }

        /**
         ***********************end 过滤器功能区 end*********************************
         */
        param.groups = mutableListOf<Any>()
        return param
    }

    /**
     * Returns an empty list when model or its chart config is null.
     */
    fun getList(
        model: BoardItemBean?,
        //下钻次数
        drillPosition: Int = 0,
        searchOrigin: String = ""
    ): List<WHBIWidgetFieldsItemModel> {
        // Fields are collected in a fixed order: title, grouping, picture, icon and description
        // fields, then columns, rows, filter fields and drills.
        val list = mutableListOf<WHBIWidgetFieldsItemModel>()
        if (model?.chartConfigBean?.widgetProps?.mainTitle != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.mainTitle.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.dimensionGroup != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.dimensionGroup.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.profilePictureUrl != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.profilePictureUrl.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.dimensionGroupIcon != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.dimensionGroupIcon.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.subjectDescription != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.subjectDescription.orEmpty().toMutableList())
        }
        if (model?.chartConfigBean?.widgetProps?.useMergedCols == true) {
            // In merged mode only entries with dropType "cols" are taken, and plain cols are
            // skipped.
            val mergedCols: List<WHBIWidgetFieldsItemModel>? =
                model.chartConfigBean?.widgetProps?.mergedCols?.filter { it.dropType == "cols" }
            mergedCols?.let {
                if (it.isNotEmpty()) {
                    list.addAll(mergedCols?.orEmpty().toMutableList())
                }
            }
        } else {
            if (model?.chartConfigBean?.widgetProps?.cols != null) {
                list.addAll(model.chartConfigBean?.widgetProps?.cols.orEmpty().toMutableList())
            }
        }
        if (model?.chartConfigBean?.widgetProps?.rows != null) {
            list.addAll(model.chartConfigBean?.widgetProps?.rows.orEmpty().toMutableList())
        }

        val filterComponentList =
            model?.chartConfigBean?.widgetProps?.filterComponentList
        if (filterComponentList != null && filterComponentList.size > 0) {
            filterComponentList.forEach {
                val item = it?.relative
                if (item != null) {
                    for (item in item) {
                        if (item?.field != null) {
                            val field = item.field
                            // Fields of filter controls are added only when no dimension search is
                            // active.
                            if (searchOrigin == "" && field != null) {
                                list.add(field)
                            }
                        }
                    }
                }
            }
        }
        if (model?.chartConfigBean?.widgetProps?.drills != null) {
            val drills =
                model?.chartConfigBean?.widgetProps?.drills.orEmpty().toMutableList()
            // Drills are added only when drillPosition is between 1 and drills.size - 1, taking
            // the first drillPosition + 1 levels. With three drills and drillPosition 1, drills[0]
            // and drills[1] are added.
            if (drillPosition > 0 && drillPosition < drills.size) {
                list.addAll(drills.subList(0, drillPosition + 1))
            }
        }
        return list
    }

}
