/*
 * Shows one board widget: it finds its board item in the parent BoardFragment, requests the
 * matching data through the view model and draws the result as a chart, rich text, calendar heat
 * map or web page. fetchIntents runs first and fills mItemBoard and dealMapRule; initView wires
 * the chart view's callbacks; initData calls requestData, which chooses which request to send. The
 * observers in initObserver then render each response. Drill-down state lives in drillPosition and
 * drillList. onCallBack changes that state, copies it onto mItemBoard and asks for the chart
 * again.
 */
package com.galmero.weihai.bi.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.galmero.commonlib.base.BaseVMFragment
import com.galmero.commonlib.base.Const
import com.galmero.commonlib.model.ResultState
import com.galmero.commonlib.utils.SpUtils
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.AAChartCore.AAChartCreator.MAChartView
import com.galmero.weihai.AAChartCore.ChartConfig
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.DayItem
import com.galmero.weihai.bean.DeptUserRespond
import com.galmero.weihai.bean.Holiday
import com.galmero.weihai.bean.SortingRuleItem
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.BoardFragment
import com.galmero.weihai.databinding.FragmentChartItemBinding
import com.galmero.weihai.ext.gone
import com.galmero.weihai.ext.visible
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.dealContent
import com.galmero.weihai.utils.dealRuleList
import com.galmero.weihai.utils.getH5New
import java.net.URLEncoder

class ChartItemFragment : BaseVMFragment<FragmentChartItemBinding, ChartItemViewModel>(),
    BoardFragment.UpdatableFragment {
    /**
     * Read from the "people" argument and passed unchanged into every chart and map request.
     */
    private var mSelectPeople: DeptUserRespond? = null
    /**
     * Read from the "Id" argument; fetchIntents matches it against each panel's
     * chartConfigBean.widgetId.
     */
    private var widgetId = ""
    /**
     * Last chart response, re-sorted when a config exists; kept so a late holiday response can
     * redraw it and drill clicks can read rows from it.
     */
    private var chartBean: ChartBean? = null
    private var refreshView = false
    /**
     * Index into widgetProps.drills for the level now shown; 0 is the top level.
     */
    private var drillPosition = 0
    /**
     * Board item for this widget, set by fetchIntents or updateData; while it is null, requestData
     * sends nothing and most drawing steps do nothing.
     */
    private var mItemBoard: BoardItemBean? = null
    /**
     * Set to 1 when the parent is not a BoardFragment or its type is null, otherwise 0; it goes to
     * the chart view, the heat map and showH5.
     */
    private var boardSubscribeType = 1 //  订阅类型 0  subscribe    1 view ，编辑
    /**
     * Sorting rules for this board's bizId and view id, replaced by dealMapRule when a map-rule
     * response matches both keys.
     */
    private val rules: MutableList<SortingRuleItem> = mutableListOf()

    /**
     * Cleared before each non-empty result, so days from an older response do not carry over.
     */
    private var tempMap = mutableMapOf<String, MutableList<LinkedHashMap<String, Any>>>()//热力图 按天 封装数据
    /**
     * Computed once in fetchIntents by dealRuleList; appended to heat-map fields and sent with
     * every chart request.
     */
    private var dealMapRule: List<WHBIWidgetFieldsItemModel> = mutableListOf()
    /**
     * Only entries whose holiday flag is 1; passed to the line, column-line, column, area and
     * double-axis builders.
     */
    private var holidayList: List<Holiday> = mutableListOf()
    /**
     * Breadcrumb labels for drilling: the first column's title, then one "  >  value" entry per
     * level drilled.
     */
    private var drillList = mutableListOf<String>()

    /**
     * Registers four observers owned by this fragment; loading states are ignored, and only the
     * chart observer reacts to errors.
     */
    override fun initObserver() {
//        rule  场景 key:bizId value:Map(key:planId value:Array[rule] )
        //图表数据返回
        mViewModel.getChartLiveData().observe(this) {
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    // Turns chart callbacks back on after onCallBack turned them off before
                    // sending a drill request.
                    mBindingView.chartView.setChartViewCallBack(true)
                    chartBean = it.data
                    // Rows are re-sorted by ChartUtils only when the board has a chart config;
                    // otherwise the raw response is drawn.
                    if (mItemBoard?.chartConfigBean != null) {
                        if (mItemBoard != null) {
                            chartBean = ChartUtils.sortChartBean(
                                it.data,
                                mItemBoard!!.chartConfigBean!!
                            )
                        }
                    }
                    initChartView(chartBean, 0)
                }
                is ResultState.Error -> {
                    mBindingView.chartView.setChartViewCallBack(true)
                    // 此处显示空白图表
                    initChartView(chartBean = null, if (it.e.code == "403") 1 else 0)
                }
            }
        }
        // Map-rule responses first refresh rules, then start the heat-map data request, so the
        // rules must be in place before the fields are built.
        mViewModel.mapRuleData().observe(this) {
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    dealMapRule(it.data)
                    if (mItemBoard != null) {
                        val widgetFields = mutableListOf<WHBIWidgetFieldsItemModel>()
                        val group =
                            mItemBoard?.chartConfigBean?.widgetStyle?.linkFields?.get("content")?.configurableFieldGroup
                        // Each group field whose origin equals a rule's selField adds a field
                        // using the rule's urlField and variable. For example, a group origin "a"
                        // and a rule with selField "a" and urlField "b" add origin "b". Every
                        // matching rule adds its own entry.
                        group?.forEach { group_field ->
                            rules.forEach { rule ->
                                if (group_field.origin == rule.selField) {
                                    widgetFields.add(
                                        WHBIWidgetFieldsItemModel(
                                            origin = rule.urlField,
                                            variable = rule.variable
                                        )
                                    )
                                }
                            }
                        }
                        // The fixed rule fields from fetchIntents go after the linked fields.
                        if (dealMapRule.isNotEmpty()) {
                            widgetFields.addAll(dealMapRule)
                        }
                        mViewModel.getMapChartData(mItemBoard!!, widgetFields, mSelectPeople)
                    }
                }
                is ResultState.Error -> {
                }
            }
        }
        mViewModel.getChartMapData().observe(this) {
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    initMapDataset(it.data)
                }
                is ResultState.Error -> {
                }
            }
        }
        mViewModel.getHolidayDataBack().observe(this) {
            when (it) {
                is ResultState.Loading -> {
                }
                is ResultState.Success -> {
                    dealHoilday(it.data)
                }
                is ResultState.Error -> {
                }
            }
        }

    }

    /**
     * A null or empty response keeps the previous holidayList. A redraw happens only if chart data
     * already arrived; if holidays arrive first, the later chart response picks them up.
     */
    private fun dealHoilday(data: List<Holiday>?) {
        if (data != null && data.isNotEmpty()) {
            holidayList = data.filter {
                it.holiday == 1
            }.toMutableList()
            if (chartBean != null) {
                initChartView(chartBean, 0)
            }
        }
    }

    /**
     * A null or empty response hides the heat-map container. Otherwise it replaces the container's
     * contents and hides the chart view.
     */
    private fun initMapDataset(data: ChartBean?) {
        if (data != null && data.resultList.size > 0) {
            mBindingView.addView.removeAllViews()
            mBindingView.addView.visible()
            mBindingView.chartView.visibility = View.GONE
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Only the first configured heat-map date field is used for grouping.
            val dateFields = mItemBoard?.chartConfigBean?.widgetProps?.calendarHeatMapDate
            val resultList = mutableListOf<DayItem>()
            if (!dateFields.isNullOrEmpty()) {
                val field = dateFields[0].origin
                if (!data.resultList.isNullOrEmpty()) {
                    tempMap.clear()
                }
                // Groups rows by the text before the first space of the date value: a value "X Y"
                // goes under "X". Non-String values and values without a space are dropped.
                data.resultList.map { map ->
                    if (map[field] != null) {
                        val value = map[field]
                        if (value is String) {
                            val dateTime = value.split(" ")
                            if (dateTime.size > 1) {
                                val date = dateTime[0]
                                val list = tempMap.getOrPut(date) { mutableListOf() }
                                list.add(map)
                            }
                        }
                    }
                }
                // mutableMapOf keeps insertion order, so days are listed in the order they first
                // appear in the rows.
                tempMap.forEach { (time, list) ->
                    val detailList = ChartUtils.dealItem(mItemBoard, list)
                    resultList.add(DayItem(time, detailList))
                }
            }
            // A new HeatMapView is built on every response; with no date field configured it still
            // gets an empty day list.
            val heatMap = HeatMapView(requireContext())
            heatMap.setData(resultList, mItemBoard, subscribeType = boardSubscribeType)
            heatMap.setMonthView(resultList)
            mBindingView.addView.addView(heatMap, layoutParams)
        } else {
            mBindingView.addView.gone()
        }
    }

    /**
     * 按 bizId 与视图 id 取出对应的排序规则
     */
    private fun dealMapRule(data: HashMap<String, HashMap<String, Array<SortingRuleItem>>>?) {
        val bizId = mItemBoard?.bizId
        // The view id is turned into a string because the inner map is keyed by strings.
        val planId =mItemBoard?.chartConfigBean?.view?.id.toString()
        // Rules are replaced only when both bizId and planId are found; otherwise the earlier
        // rules stay.
        if (data != null && data[bizId] != null && data[bizId]!![planId] != null) {
            rules.clear()
            rules.addAll(data[bizId]!![planId]!!.toMutableList())
        }
    }


    /**
     * The type is passed through only to initEmptyView. With null data, the widget's rich-text
     * content is shown when present, or else the empty view.
     */
    private fun initChartView(chartBean: ChartBean?, type: Int) {
        //绘制图表
        mBindingView.chartView.visible()
        mBindingView.chartView.showChart()
        if (chartBean == null) {
            if (mItemBoard != null) {
                val content = mItemBoard?.chartConfigBean?.widgetProps?.content
                if (content?.isNotEmpty() == true) {
                    val htmlString = mItemBoard?.chartConfigBean?.widgetProps?.content ?: ""
                    //富文本
                    mBindingView.chartView.loadDataWithBaseURL(
                        null,
                        getH5New(htmlString),
                        "text/html",
                        "UTF-8",
                        null
                    )
                    mBindingView.chartView.setBackgroundColor(Color.TRANSPARENT)
                    val richTheme = mItemBoard?.chartConfigBean?.widgetStyle?.richTheme
                    // "theme1" picks one background, any other non-empty theme picks the other,
                    // and an empty theme leaves the container background unchanged.
                    val richBg = if (!richTheme.isNullOrEmpty()) {
                        if (richTheme == "theme1") R.drawable.shape_khfx_g else R.drawable.shape_ywryb_g
                    } else {
                        null
                    }
                    if (richBg != null) {
                        mBindingView.rlChart.setBackgroundResource(richBg)
                    }
                    // Only this null-data rich-text path clears the container padding; widget type
                    // 8 leaves it as it is.
                    mBindingView.rlChart.setPadding(0, 0, 0, 0)
                    mBindingView.chartView.setPadding(15, 10, 0, 0)
                } else {
                    mBindingView.chartView.initEmptyView(type)
                }
            }
        } else {
            // An empty list shows the empty view and the breadcrumbs, then returns before
            // showSkeletonView at the end. A null list does not match here and goes on to drawing.
            if (chartBean.resultList?.size == 0) {
                mBindingView.chartView.initEmptyView(type)
                mBindingView.chartView.setDrillListView(drillList)
                return
            }
            val chartConfigBean = mItemBoard?.chartConfigBean
            if (chartConfigBean != null) {
                // configChange is filled only once; drilling edits drills through configChange
                // rather than chartConfigBean.
                if (mItemBoard?.configChange == null) {
                    mItemBoard?.configChange = mItemBoard?.chartConfigBean
                }
                // A missing showLegend setting counts as true.
                val showLegend =
                    mItemBoard?.chartConfigBean?.widgetStyle?.showLegend ?: true

                // Widget type picks the builder. Holidays go only to types 2, 3, 6, 10 and 15, the
                // same types requestData fetches holidays for. Types 3, 4 and 11 also pass
                // drillList for drill-down, and unknown types fall back to the web page.
                when (mItemBoard?.chartConfigBean?.widgetProps?.widgetType) {
                    //图表、筛选器、文本
                    2 -> {//线图
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.lineChartStyle(
                                chartBean,
                                chartConfigBean,
                                holidayList
                            ), showLegend
                        )
                    }
                    3 -> {//柱线图
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configColumnLineChart(
                                chartBean,
                                chartConfigBean,
                                drillPosition,
                                holidayList
                            ), showLegend, tag = true, drillList = drillList
                        )
                    }

                    4 -> {//饼图
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configPieChart(chartBean, chartConfigBean, drillPosition = drillPosition),
                            showLegend, true, tag = true, drillList = drillList
                        )
                    }
                    6 -> {//柱图
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configColumnChart1(
                                chartBean,
                                chartConfigBean,
                                holidayList
                            ),
                            showLegend
                        )
                    }
                    8 -> {//自写本
                        // Text containing the "〖@rt_" marker is filled from the chart data by
                        // dealContent; other text is loaded as it is.
                        var textStr = mItemBoard?.chartConfigBean?.widgetProps?.content ?: ""
                        //数据组装
                        if (textStr.contains("〖@rt_")) {
                            textStr = dealContent(textStr, chartBean, chartConfigBean)
                        }
                        mBindingView.chartView.loadDataWithBaseURL(
                            null,
                            getH5New(textStr),
                            "text/html",
                            "UTF-8",
                            null
                        )
                        mBindingView.chartView.setBackgroundColor(Color.TRANSPARENT)
                        val richTheme = mItemBoard?.chartConfigBean?.widgetStyle?.richTheme
                        val richBg = if (!richTheme.isNullOrEmpty()) {
                            if (richTheme == "theme1") R.drawable.shape_khfx_g else R.drawable.shape_ywryb_g
                        } else {
                            null
                        }
                        if (richBg != null) {
                            mBindingView.rlChart.setBackgroundResource(richBg)
                        }
                        mBindingView.chartView.setPadding(15, 10, 0, 0)
                    }
                    10 -> {//线性区域图
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configAreaChart(chartBean, chartConfigBean, holidayList),
                            showLegend
                        )
                    }
                    // Same pie builder as type 4, with an extra argument of 1 for the ring form.
                    11 -> {//环形图
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configPieChart(
                                chartBean,
                                chartConfigBean,
                                1,
                                drillPosition
                            ), showLegend, true, tag = true, drillList = drillList
                        )
                    }
                    13 -> {//六边形
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configHexagonRadarChart(
                                chartBean,
                                chartConfigBean
                            ),
                            showLegend
                        )
                    }
                    14 -> {//漏斗图
                        // The funnel always hides its legend, whatever the widget style says.
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configFunnelChart(chartBean, chartConfigBean),
                            showLegend = false
                        )
                    }
                    15 -> {//双轴图
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configDoubleYAxesChart(
                                chartBean,
                                chartConfigBean,
                                holidayList
                            ), showLegend
                        )
                    }
                    18 -> {//多条折线图
                        mBindingView.chartView.aa_drawChartWithChartOptions(
                            ChartConfig.configMoreLineChart(chartBean, chartConfigBean), showLegend
                        )
                    }
                    else -> {
                        showH5()
                    }
                }

            }
        }
        // Called with no argument, unlike the true that requestData passes before it sends a
        // request.
        mBindingView.chartView.showSkeletonView()
    }

    override fun initData() {
        requestData(false)
    }

    /**
     * If the parent is not a BoardFragment, panelList is null and mItemBoard stays null, so
     * requestData later sends nothing. When several panels share the id, the first one is used.
     */
    override fun fetchIntents() {
        arguments?.let { bundle ->
            mSelectPeople = bundle.getSerializable("people") as DeptUserRespond?
            widgetId = bundle.getString("Id").toString()
            val panelList = ((parentFragment as? BoardFragment)?.resultList)?.filter {
                it.chartConfigBean?.widgetId == widgetId
            }
            val mapData =
                ((parentFragment as? BoardFragment)?.sortingRuleList)
            boardSubscribeType = if ((parentFragment as? BoardFragment)?.type == null) 1 else 0
            if (panelList != null && panelList.isNotEmpty()) {
                mItemBoard = panelList[0]
                dealMapRule = dealRuleList(mapData, mItemBoard)
            }
        }
    }

    override fun initView() {
        mBindingView.chartView.setData(mItemBoard, subscribeType = boardSubscribeType)
        // getData re-runs the normal request without a dialog.
        mBindingView.chartView.setOnCallBackListener(object : MAChartView.OnCallBackListener {
            override fun getData(mItemBean: BoardItemBean) {
                requestData(false)
            }

            // text is the clicked label, index is a row in the result list, and tag is a
            // breadcrumb index; -1 means "not given" for index and tag.
            override fun onCallBack(text: String, index: Int, tag: Int) {
                var dentryX = text
                val drills = mItemBoard?.chartConfigBean?.widgetProps?.drills
                // Widgets with no drill levels ignore clicks.
                if (drills.isNullOrEmpty()) return
                if (drills.size <= 0) {
                    return
                }
                //下钻 保存配置
                //判断是否需要从结果集中拿数据来源
                if (text.isEmpty() && index != -1) {
                    //从结果集中拿数据
                    chartBean?.resultList?.let {
                        if (it.size >= index + 1) {
                            val map = it[index]
                            val fieldsNames = mutableListOf<String?>()
                            val fieldNameList =
                                mItemBoard?.chartConfigBean?.widgetProps?.cols?.map { model ->
                                    model.origin
                                }
                            if (fieldNameList != null) {
                                fieldsNames.addAll(fieldNameList)
                            }
                            // The top level reads the configured column fields, while deeper
                            // levels read only the current drill field. Only String values are
                            // kept and joined with "，". For example, columns [a, b] and row {a:
                            // "X", b: 5} give "X".
                            if (drillPosition > 0 && drillPosition < drills.size) {
                                fieldsNames.clear()
                                val currentOrigin = drills[drillPosition].origin ?: ""
                                fieldsNames.add(currentOrigin)
                            }
                            val value = fieldsNames.map { field ->
                                val value = map[field]
                                if (value is String) {
                                    value
                                } else {
                                    null
                                }
                            }?.filterNotNull()?.joinToString("，")
                            if (value != null) {
                                if (value.isNotEmpty()) {
                                    dentryX = value
                                }
                            }
                        }
                    }
                }

                // A breadcrumb at or above the current level means going back: the level becomes
                // tag-1 and the crumbs are cut to the first tag entries. For example, level 2 with
                // tag 1 gives level 0, and the crumbs are then rebuilt below.
                if (tag != -1 && tag <= drillPosition) {
                    drillPosition = tag - 1
                    //删除当前下标后的所有数据
                    drillList = drillList.take(tag)
                        .toMutableList()
                }
                // Callbacks stay off until the chart observer gets the response.
                mBindingView.chartView.setChartViewCallBack(false)
                //从当前仍能进行下钻
                if (drillPosition < drills.size - 1) {
                    if (mItemBoard?.configChange == null) {
                        mItemBoard?.configChange = mItemBoard?.chartConfigBean
                    }
                    // The current level gets the clicked label as its filter value, and every
                    // deeper level is reset to "".
                    mItemBoard?.configChange?.widgetProps?.drills?.forEachIndexed { index, chartItem ->
                        if (index == drillPosition) {
                            chartItem.defaultValue = dentryX
                        }
                        if (index > drillPosition) {
                            chartItem.defaultValue = ""
                        }
                    }
                    // At the top level, or after going back to it, the breadcrumbs restart from
                    // the first column's title.
                    if (drillPosition <= 0) {
                        drillList.clear()
                        val cols = mItemBoard?.configChange?.widgetProps?.cols
                        if (cols != null && cols.isNotEmpty()) {
                            drillList.add(cols[0].titleName ?: "")
                        }
                    }
                    // Level -1 comes only from clicking breadcrumb 0. All drill values are then
                    // cleared and the level returns to 0 without adding a crumb, which gives the
                    // undrilled chart.
                    if (drillPosition != -1) {
                        drillPosition++
                        drillList.add("  >  $dentryX")
                    } else {
                        drillPosition = 0
                    }
                    // The new level and crumbs are stored on the board item, and the request is
                    // sent with that item.
                    mItemBoard?.drillPosition = drillPosition
                    mItemBoard?.drillList = drillList

                    mItemBoard?.let { board ->
                        mViewModel.getChartData(board, false, mSelectPeople, dealMapRule)
                    }

                } else {
                    ToastUtils.showShort("已经钻到最后一层了")
                }
            }
        })
    }


    companion object {

        /**
         * The bundle keys "people" and "Id" must match the ones fetchIntents reads.
         */
        @JvmStatic
        fun newInstance(
            mSelectPeople: DeptUserRespond?,
            widgetId: String,
        ): ChartItemFragment {
            val fragment = ChartItemFragment()
            val bundle = Bundle()
            bundle.putSerializable("people", mSelectPeople)
            bundle.putString("Id", widgetId)
            fragment.refreshView = false
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Nothing is requested while mItemBoard is null. Holidays are fetched only when enabled and
     * the type is one whose builder takes them; this runs alongside the main request, and either
     * may finish first.
     */
    private fun requestData(showDialog: Boolean) {
        mBindingView.chartView.showSkeletonView(true)
        mItemBoard?.let { board ->
            val type = board.chartConfigBean?.widgetProps?.widgetType
            val showHoliday = board.chartConfigBean?.widgetStyle?.showChartHoliday ?: false
            //需要判断是折线柱线图
            if (showHoliday && (type == 2 || type == 3 || type == 6 || type == 10 || type == 15)) {
                mViewModel.getHolidayData()
            }
            // Type 20 starts the two-step path: map rules first, then the map data request from
            // that observer. Types listed in Const.mBIwidgetTypeList load chart data, and all
            // other types open the web page.
            if (type == 20) {
                mViewModel.getMapRulerData()
            } else if (Const.mBIwidgetTypeList.contains(type)) {
                mViewModel.getChartData(board, showDialog, mSelectPeople, dealMapRule)
            } else {
                showH5()
            }
        }

    }

    private fun showH5() {
        mBindingView.chartView.showSkeletonView()
        // Query parts are URL-encoded so they stay inside the single target value. For example,
        // planId 7 and widgetId w give "cardDetail%3FplanId%3D7%26widgetId%3Dw".
        val biPlanId =
            URLEncoder.encode("?planId=" + mItemBoard?.planId, "UTF-8")
        val target =
            "cardDetail$biPlanId" +
                    URLEncoder.encode("&widgetId=${mItemBoard?.widgetId}", "UTF-8")

        // The base address comes from the stored "bi_url" setting, and the target is added after
        // it as another query parameter.
        val biUrl = SpUtils.getString("bi_url") + "&target=$target"
        mBindingView.rlChart.setPadding(
            DisplayUtil.dpToPx(2),
            DisplayUtil.dpToPx(4),
            DisplayUtil.dpToPx(2),
            DisplayUtil.dpToPx(2)
        )
        // The last argument is true only when boardSubscribeType is 0.
        mBindingView.chartView.setLoadUrl(biUrl, mItemBoard, boardSubscribeType != 1)
    }

    /**
     * Replaces the board item and requests again; dealMapRule computed in fetchIntents is kept as
     * it was.
     */
    override fun updateData(newData: BoardItemBean) {
        mItemBoard = newData
        requestData(false)
    }
}
