/*
 * Shows one search widget of a board and carries its filter choices to the charts they are linked
 * to. fetchIntents must run before initView: it finds this widget's item in the parent
 * BoardFragment's resultList by the id stored under "Id" and derives dealMapRule, and both feed
 * the FilterView that showView adds. When the user changes a filter, the callback rebuilds
 * configAtAllFilters for every linked chart from the current filter components and asks the parent
 * to redraw it. If the parent is not a BoardFragment, no FilterView is added and the callback does
 * nothing.
 */
package com.galmero.weihai.bi

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.WHBIFieldsItemFilterConditionsModel
import com.galmero.weihai.bean.WHBIFieldsItemConditionsModel
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.view.ChartItemViewModel
import com.galmero.weihai.databinding.FragmentSearchBinding
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.Filter
import com.galmero.weihai.utils.dealRuleList
import com.galmero.weihai.widget.FilterView

/**
 * Fragment whose state is set up in fetchIntents and then used by initView and the FilterView
 * callback; it keeps no data of its own beyond the item and its rule list.
 */
@Suppress("DEPRECATION")
class SearchViewFragment : BaseVMFragment<FragmentSearchBinding, ChartItemViewModel>() {
    /**
     * Id read from the "Id" argument; it is matched against chartConfigBean.widgetId to pick this
     * fragment's item.
     */
    private var widgetId: String = ""
    /**
     * Stays null when no item in the parent's resultList has a matching widget id, in which case
     * showView is skipped.
     */
    private var mItem: BoardItemBean? = null
    /**
     * Result of dealRuleList for the parent's sorting rules and this item; passed to
     * FilterView.setData and left empty if no item was found.
     */
    private var dealMapRule = mutableListOf<WHBIWidgetFieldsItemModel>()

    companion object {
        // Use this instead of the constructor, because fetchIntents reads the widget id back from
        // the "Id" key of these arguments.
        @JvmStatic
        fun newInstance(widgetId: String): SearchViewFragment {
            val fragment = SearchViewFragment()
            var bundle = Bundle().apply {
                putString("Id", widgetId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 初始化view
     */
    private fun showView(item: BoardItemBean) {
        // The filter list decides visibility: a non-empty list gets a FilterView, while an empty
        // or null list hides the container.
        val list = item.chartConfigBean?.widgetProps?.filterComponentList
        // Clearing first means a second call replaces the FilterView rather than stacking a new
        // one under the old.
        mBindingView.filter.removeAllViews()
        if (list != null) {
            if (list.size > 0) {
                mBindingView.filter.visibility = View.VISIBLE
                AddFilterView(item)
            } else {
                mBindingView.filter.visibility = View.GONE
            }
        }
        // A null list is hidden as well, so both empty and missing filter components leave the
        // container GONE.
        if (list == null) {
            mBindingView.filter.visibility = View.GONE
        }

    }

    /**
     * 循环添加筛选条件控件
     */
    private fun AddFilterView(item: BoardItemBean) {
        // The FilterView fills the container and sits at its top.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.TOP
        val filterView = FilterView(mContext)
        // The 1 is the same showType value used with Filter.initDefaultValue in the callback;
        // dealMapRule comes from fetchIntents, so setData only has rules if fetchIntents found the
        // item.
        filterView.setData(item, 1, dealMapRule)
        //回调给board
        filterView.setOnCallBackListener(object : FilterView.OnCallBackListener {
            // Runs on each filter change. mBoardBean and resultList are read from the parent at
            // this moment, not cached, so the latest board state is updated; with no BoardFragment
            // parent both are null and nothing happens.
            override fun onCallBack(mItemBean: BoardItemBean) {
                val mBoardBean = (parentFragment as? BoardFragment)?.mBoardBean
                val list = (parentFragment as? BoardFragment)?.resultList

                if (mBoardBean != null) {
                    //获取已修改的数据
                    var config = mItemBean.configChange
                    //获取未修改过的数据
                    if (config == null) {
                        // Edited values in configChange win; a filter that was never edited falls
                        // back to the item's original chartConfigBean.
                        config = mItemBean.chartConfigBean
                    }
                    if (null != list) {
                        //循环更新图形
                        for (bean in list) {
                            // Set when any filter relative points at this chart (or, for the
                            // special types, at one of its special items) and decides whether the
                            // parent redraws it at the end.
                            var isChangeWidget = false
                            // Widget types 51, 171 and 21 are not filtered directly; their
                            // specialTypeList entries are updated instead in the else branch.
                            if (bean.widgetType != 51 && bean.widgetType != 171 && bean.widgetType != 21) {
                                // A chart without configChange starts from its chartConfigBean so
                                // the filters below have a config to attach to.
                                if (bean?.configChange == null) {
                                    bean?.configChange = bean.chartConfigBean
                                }
                                // The list is rebuilt from scratch on each callback, so a filter
                                // whose value was cleared no longer reaches the chart.
                                bean?.configChange?.widgetProps?.configAtAllFilters = mutableListOf()
                                val filterList = config?.widgetProps?.filterComponentList
                                if (null != filterList) {
                                    //把图形的configAtAllFilters取出, 构建新的作为参数给图形
                                    for (filterModel in filterList) {
                                        //判断控件的类型
                                        var defaultValue: String
                                        // Reset for each filter component; at most one filter per
                                        // component is added to this chart, and if several
                                        // relatives match, the last assignment is the one added.
                                        var filter: WHBIWidgetFieldsItemModel? = null
                                        // The control type picks where the value comes from:
                                        // text-like controls use defaultValue as text, where a
                                        // null becomes the literal "null"; number uses the
                                        // relative value or ""; any other type joins
                                        // Filter.initDefaultValue's list with commas, e.g.
                                        // ["a","b"] gives "a,b".
                                        when (filterModel.control?.type?.lowercase()) {
                                            "input", "text", "lctreetext" -> {
                                                defaultValue = filterModel.control?.defaultValue.toString()
                                            }
                                            "number" -> {
                                                defaultValue = filterModel.control?.relative?.value ?: ""
                                            }
                                            else -> {
                                                defaultValue = Filter.initDefaultValue(ChartUtils.filterComponentModeltoWHBIWidgetFieldsItemModel(filterModel), showType = 1).joinToString(",")
                                            }
                                        }
                                        // A relative links this filter component to one chart by
                                        // widgetId; only relatives for the chart in hand are
                                        // applied.
                                        filterModel.relative?.forEach {
                                            if (it.widgetId == bean.widgetId) {
                                                isChangeWidget = true
                                                // Text fields whose source is "3" get type3Item set
                                                // to a copy of the first chart on the board with the
                                                // same widget id; if there is none, type3Item is
                                                // left as it was.
                                                if (it.field?.type == "text") {
                                                    if (it.field?.source == "3") {
                                                        val tempSource = mBoardBean?.charts?.filter { chart ->
                                                            chart.widgetId == it.widgetId
                                                        }?.toMutableList()
                                                        if (tempSource.isNullOrEmpty()) {
                                                        } else {
                                                            it.field?.type3Item = tempSource[0].copy(
                                                            )
                                                        }
                                                    }
                                                }
                                                // "null" here means a text-like control had no
                                                // default value, so the field is left unchanged and
                                                // no filter is produced for it.
                                                if (defaultValue != "null") {
                                                    // A relative without a field gets the external
                                                    // object's field when externalObj is marked
                                                    // external, otherwise an empty model, so the
                                                    // assignments below have a target.
                                                    if (it.field == null) {
                                                        val mExternalObjModel = filterModel.externalObj
                                                        if (mExternalObjModel != null && mExternalObjModel.external) {
                                                            it.field = mExternalObjModel.field
                                                        } else {
                                                            it.field = WHBIWidgetFieldsItemModel()
                                                        }
                                                    }
                                                    // For a number control on a relative of type 2, the
                                                    // compare type is put in front of the value: if
                                                    // changeSeachNumBean returns s and the value is
                                                    // "10", defaultValue becomes "s 10".
                                                    if (it.relativeType == 2 && defaultValue.isNotEmpty() && filterModel.control?.type?.lowercase() == "number") {
                                                        val type = ChartUtils.changeSeachNumBean(filterModel.control?.relative?.compareType)
                                                        defaultValue = type + " " + defaultValue
                                                    }
                                                    //设置默认值
                                                    it.field?.defaultValue = defaultValue
                                                    //设置特殊控件的值
                                                    if (filterModel.control?.type?.lowercase() == "lctreetext") {
                                                        // lctreetext overrides the text form set just above
                                                        // with the control's raw defaultValue, which can be
                                                        // null.
                                                        it.field?.defaultValue = filterModel.control?.defaultValue
                                                    }
                                                    // The control type is stored lowercased, matching
                                                    // the comparisons made in this callback.
                                                    it.field?.type = filterModel.control?.type?.lowercase()
                                                    // Every field written here is tagged
                                                    // "configFilters", with filterDefaultValueType 1 and
                                                    // filterControlType defaulting to 1 when the control
                                                    // gives none.
                                                    it.field?.dropType = "configFilters"

                                                    it.field?.filterControlType = filterModel.control?.filterControlType
                                                            ?: 1
                                                    it.field?.filterDefaultValueType = 1
                                                    // Conditions are cleared first so only number
                                                    // controls, set just below, carry a condition; other
                                                    // types lose any condition left from an earlier
                                                    // call.
                                                    it.field?.conditions = null
                                                    it.field?.relativeType = it.relativeType
                                                    it.field?.variables = it.variables

                                                    // A number control with a relative also gets a
                                                    // condition holding the mapped compare type and the
                                                    // raw value, next to the text form in defaultValue.
                                                    if (filterModel.control?.type?.lowercase() == "number") {
                                                        if (filterModel.control?.relative != null) {
                                                            val type = ChartUtils.changeSeachNumBean(filterModel.control?.relative?.compareType)
                                                            val value = filterModel.control?.relative?.value
                                                            val filterConditions = WHBIFieldsItemFilterConditionsModel(
                                                                    filterConditionSelect = type,
                                                                    filterConditionInput = value
                                                            )
                                                            val itemConditionsModel = WHBIFieldsItemConditionsModel(
                                                                    filterCondition = filterConditions
                                                            )
                                                            it.field?.conditions = itemConditionsModel
                                                        }
                                                    }
                                                }
                                                // Any non-empty value other than the text "null"
                                                // produces a filter here. An existing field is
                                                // reused as is; otherwise a new model is built from
                                                // the relative's variables.
                                                if (defaultValue.isNotEmpty() && defaultValue != "null") {
                                                    filter = if (it.field != null) {
                                                        it.field
                                                    } else {
                                                        WHBIWidgetFieldsItemModel(
                                                                id = it.variables,
                                                                name = filterModel.control?.type,
                                                                defaultValue = defaultValue,
                                                                relativeType = it.relativeType,
                                                                variables = it.variables,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // The chosen field is added once per filter component
                                        // after all its relatives have been checked.
                                        if (filter != null) {
                                            bean.configChange?.widgetProps?.configAtAllFilters?.add(filter)
                                        }
                                    }
                                }
                            } else {
                                // Special widget types keep their filters on each item of
                                // specialTypeList; the same value rules as above are applied per
                                // item, keyed by the item's own widgetId.
                                val specialTypeList = bean.specialTypeList
                                if (null != specialTypeList) {
                                    //把图形的configAtAllFilters取出, 构建新的作为参数给图形
                                    for (specialItem in specialTypeList) {
                                        // isChange is cleared for every special item and set again
                                        // only if a relative matches it during this callback.
                                        specialItem.isChange = false
                                        // Same fallback as for normal charts: a special item
                                        // without configChange starts from its chartConfigBean.
                                        if (specialItem?.configChange == null) {
                                            specialItem?.configChange = specialItem.chartConfigBean
                                        }
                                        // Emptied before the rebuild, so only filters from this
                                        // callback reach the special item.
                                        specialItem?.configChange?.widgetProps?.configAtAllFilters = mutableListOf()
                                        val filterList = config?.widgetProps?.filterComponentList
                                        if (null != filterList) {
                                            for (filterModel in filterList) {
                                                //判断控件的类型
                                                var defaultValue: String
                                                var filter: WHBIWidgetFieldsItemModel? = null
                                                when (filterModel.control?.type?.lowercase()) {
                                                    "input", "text", "lctreetext" -> {
                                                        defaultValue = filterModel.control?.defaultValue.toString()
                                                    }
                                                    "number" -> {
                                                        defaultValue = filterModel.control?.relative?.value ?: ""
                                                    }
                                                    else -> {
                                                        defaultValue = Filter.initDefaultValue(ChartUtils.filterComponentModeltoWHBIWidgetFieldsItemModel(filterModel), showType = 1).joinToString(",")
                                                    }
                                                }
                                                // Unlike the normal branch, the filter is added
                                                // inside this loop, once for each matching relative,
                                                // instead of once per filter component.
                                                filterModel.relative?.forEach {
                                                    // A relative matching a special item also marks the
                                                    // parent chart as changed, through isChangeWidget
                                                    // set at the end of this block.
                                                    if (specialItem.widgetId == it.widgetId) {
                                                        specialItem.isChange = true
                                                        if (it.field?.type == "text") {
                                                            if (it.field?.source == "3") {

                                                                val tempSource = mBoardBean?.charts?.filter { chart ->
                                                                    chart.widgetId == it.widgetId
                                                                }?.toMutableList()
                                                                if (tempSource.isNullOrEmpty()) {

                                                                } else {
                                                                    it.field?.type3Item = tempSource[0].copy(
                                                                    )
                                                                }
                                                            }
                                                        }
                                                        // As for normal charts, the text "null" means no
                                                        // default value, so the field is not touched.
                                                        if (defaultValue != "null") {
                                                            if (it.field == null) {
                                                                val mExternalObjModel = filterModel.externalObj
                                                                if (null != mExternalObjModel && mExternalObjModel.external) {
                                                                    it.field = mExternalObjModel.field
                                                                } else {
                                                                    it.field = WHBIWidgetFieldsItemModel()
                                                                }
                                                            }
                                                            if (it.relativeType == 2 && defaultValue.isNotEmpty() && filterModel.control?.type?.lowercase() == "number") {
                                                                val type = ChartUtils.changeSeachNumBean(filterModel.control?.relative?.compareType)
                                                                defaultValue = type + " " + defaultValue
                                                            }
                                                            //设置默认值
                                                            it.field?.defaultValue = defaultValue
                                                            //设置特殊控件的值
                                                            if (filterModel.control?.type?.lowercase() == "lctreetext") {
                                                                it.field?.defaultValue = filterModel.control?.defaultValue
                                                            }
                                                            it.field?.type = filterModel.control?.type?.lowercase()
                                                            it.field?.dropType = "configFilters"

                                                            it.field?.filterControlType = filterModel.control?.filterControlType
                                                                    ?: 1
                                                            it.field?.filterDefaultValueType = 1
                                                            it.field?.conditions = null
                                                            it.field?.relativeType = it.relativeType
                                                            it.field?.variables = it.variables

                                                            if (filterModel.control?.type?.lowercase() == "number") {
                                                                if (filterModel.control?.relative != null) {
                                                                    val type = ChartUtils.changeSeachNumBean(filterModel.control?.relative?.compareType)
                                                                    val value = filterModel.control?.relative?.value
                                                                    val filterConditions = WHBIFieldsItemFilterConditionsModel(
                                                                            filterConditionSelect = type,
                                                                            filterConditionInput = value
                                                                    )
                                                                    val itemConditionsModel = WHBIFieldsItemConditionsModel(
                                                                            filterCondition = filterConditions
                                                                    )
                                                                    it.field?.conditions = itemConditionsModel
                                                                }
                                                            }
                                                        }
                                                        // Both checks together skip empty numbers and text
                                                        // controls with no default; the field is reused when
                                                        // present, otherwise a new model is built from the
                                                        // relative's variables.
                                                        if (defaultValue.isNotEmpty()) {
                                                            if (defaultValue != "null") {
                                                                filter = if (it.field != null) {
                                                                    it.field
                                                                } else {
                                                                    WHBIWidgetFieldsItemModel(
                                                                            id = it.variables,
                                                                            name = filterModel.control?.type,
                                                                            defaultValue = defaultValue,
                                                                            relativeType = it.relativeType,
                                                                            variables = it.variables,
                                                                    )
                                                                }
                                                            }
                                                        }
                                                        // filter keeps its value between relatives of the
                                                        // same component, so a later relative that yields no
                                                        // filter still adds the one from an earlier
                                                        // relative.
                                                        if (filter != null) {
                                                            specialItem?.configChange?.widgetProps?.configAtAllFilters?.add(filter)
                                                        }
                                                        // Any match on a special item makes the whole parent
                                                        // chart redraw, whatever value it got.
                                                        isChangeWidget = true
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Only charts touched by at least one relative are redrawn; the rest
                            // keep their rebuilt but empty configAtAllFilters without a refresh.
                            if (isChangeWidget) {
                                (parentFragment as? BoardFragment)?.refreshItemView(bean)

                            }
                        }
                    }
                }
            }
        })

        // Added with the top-gravity, full-size params built at the start, after the callback is
        // attached.
        mBindingView.filter.addView(filterView, params)
    }


    /**
     * 初始化title
     */
    private fun initTitle() {
        // The title shows mItem with landscape hidden and subscribeType 1; mItem may still be null
        // here if fetchIntents found no match.
        mBindingView.titleCl.apply {
            setView(mItem, isShowLandscape = false, subscribeType = 1)
        }
    }

    /**
     * Must run before initView, since it sets mItem and dealMapRule that showView and the
     * FilterView use.
     */
    override fun fetchIntents() {
        arguments?.let {
            // A missing "Id" argument turns into the text "null" through toString, which no widget
            // id should match.
            widgetId = it.getString("Id").toString()
            val list = (parentFragment as? BoardFragment)?.resultList
            // Matches on chartConfigBean.widgetId; with no BoardFragment parent the list is null
            // and so is this result.
            var filterList = list?.filter {
                it?.chartConfigBean?.widgetId == widgetId
            }?.toMutableList()
            val sortingRuleList = (parentFragment as? BoardFragment)?.sortingRuleList
            // No match leaves mItem null and dealMapRule empty, so initView adds no filter view.
            if (filterList.isNullOrEmpty()) {

            } else {
                // Only the first item with this widget id is used if several match.
                mItem = filterList[0]
                // The rule list is derived once here from the parent's sorting rules and this
                // item, and is not refreshed when the board changes later.
                dealMapRule = dealRuleList(sortingRuleList, mItem)
            }
        }

    }

    /**
     * The filter view is built only for a found item, while the title is set up in every case.
     */
    override fun initView() {
        mItem?.let {
            showView(it)
        }
        initTitle()
    }

    /**
     * Nothing to load: data comes from the parent BoardFragment in fetchIntents.
     */
    override fun initData() {

    }

    /**
     * No observers; filter changes reach the board through the FilterView callback instead.
     */
    override fun initObserver() {

    }

}
