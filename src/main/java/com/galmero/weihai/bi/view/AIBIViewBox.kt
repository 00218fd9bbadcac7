/*
 * Builds one BI chart card inside a vertical layout from two backend results, where each result is
 * either taken from a cache or fetched and observed. The first result is a list of board items,
 * and its first item supplies the chart configuration and paging. The second result is chart data,
 * whose columns are split into metric and dimension fields and written back into that
 * configuration. A table, an AAChart view or an empty placeholder is then added as a child, and
 * onParseFinish receives both states when a child has been added. The flow always runs in the
 * order setData, processBiTypeData, processBiData.
 */
package com.galmero.weihai.bi.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import com.galmero.commonlib.base.BaseVMActivity
import com.galmero.commonlib.base.Const
import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.AAChartCore.AAChartCreator.MAChartView
import com.galmero.weihai.AAChartCore.ChartConfig
import com.galmero.weihai.EmptyView
import com.galmero.weihai.R
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.Column
import com.galmero.weihai.bean.Format
import com.galmero.weihai.bean.Pos
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.chat.message.model.SelectItemBean
import com.galmero.weihai.ext.translate
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.work.model.WorkViewModel

/**
 * Vertical card with a rounded white background whose children are chart views added by
 * processBiData, using layout params computed once in setData.
 */
class AIBIViewBox : LinearLayout {
    /**
     * The view model is created directly, so this view owns it. Every fetch in this class,
     * including table paging requests, goes through it.
     */
    private val mViewModel: WorkViewModel = WorkViewModel()
    /**
     * The view must be created with a BaseVMActivity context; any other context makes this cast
     * throw ClassCastException during construction. The activity serves as lifecycle owner for
     * every observe call and supplies the fragment manager for tables.
     */
    private val activity: BaseVMActivity<*, *> = context as BaseVMActivity<*, *>

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        orientation = VERTICAL
        // Applied in init, so all three constructors share the orientation and background.
        setBackgroundResource(R.drawable.shape_white_r10)
    }

    /**
     * Entry point; the cache arguments let a caller replay results it already holds instead of
     * fetching them again.
     */
    fun setData(
        chartType: Int,
        bizId: Int,
        viewId: Int,
        viewType: Int,
        pageSize: Int,
        sql: String,
        mPos: Pos?,
        biTypeDataCache: ResultState<List<BoardItemBean>>?,
        biDataCache: ResultState<ChartBean>?,
        select: MutableList<SelectItemBean>,
        onParseFinish: (biTypeData: ResultState<List<BoardItemBean>>, biData: ResultState<ChartBean>) -> Unit = { _, _ -> }
    ) {
        // These params are never applied to the box itself; they are passed down and used for
        // whichever child view gets added.
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // rows of 20dp separated by 8dp gaps
        val h = mPos?.h ?: 0
        // Example: h = 3 gives 3*20 + 2*8 = 76dp. When mPos is null or h is 0 or less, the height
        // stays WRAP_CONTENT.
        if (h > 0) layoutParams.height = DisplayUtil.dpToPx(h * 20 + (h - 1) * 8)
        layoutParams.width = LayoutParams.MATCH_PARENT
        // A non-null cache skips the type request. Otherwise every emission of the observed result
        // reruns processBiTypeData with the same arguments.
        if (biTypeDataCache != null) {
            processBiTypeData(chartType, bizId, viewId, viewType, pageSize, sql, biTypeDataCache, biDataCache, layoutParams, select, onParseFinish)
        } else {
            mViewModel.getBITypeData(chartType).observe(activity) { biTypeData ->
                processBiTypeData(chartType, bizId, viewId, viewType, pageSize, sql, biTypeData, biDataCache, layoutParams, select, onParseFinish)
            }
        }
    }

    private fun processBiTypeData(
        chartType: Int,
        bizId: Int,
        viewId: Int,
        viewType: Int,
        pageSize: Int,
        sql: String,
        biTypeData: ResultState<List<BoardItemBean>>,
        biDataCache: ResultState<ChartBean>?,
        layoutParams: LayoutParams,
        select: MutableList<SelectItemBean>,
        onParseFinish: (biTypeData: ResultState<List<BoardItemBean>>, biData: ResultState<ChartBean>) -> Unit
    ) {
        // Loading and Error are ignored at this stage, so no child is added and onParseFinish is
        // not called.
        when (biTypeData) {
            is ResultState.Success -> {
                val bizList = biTypeData.data
                // A null or empty list also ends here silently, with no placeholder and no
                // callback.
                if (bizList != null && bizList.size > 0) {
                    val bizBean = bizList[0]
                    // Only the first board item is used, and it is modified in place, so a cached
                    // list passed in carries this pageSize afterwards.
                    bizBean.pageSize = pageSize
                    // A missing pageNo falls back to page 1. For example, pageNo null with
                    // pageSize 20 sends pageNo=1 and pageSize=20.
                    val pageNum = bizBean.pageNo ?: 1
                    // This map stays alive in the table listener below, which overwrites pageNo
                    // for each later page request.
                    val params: HashMap<String, Any> = hashMapOf(
                        "bizId" to bizId,
                        "viewId" to viewId,
                        "viewType" to viewType,
                        "sql" to sql,
                        "pageNo" to pageNum,
                        "pageSize" to pageSize
                    )
                    // Same cache-or-fetch choice as in setData; each emission of a fetched result
                    // calls processBiData again.
                    if (biDataCache != null) {
                        processBiData(chartType, biTypeData, biDataCache, layoutParams, bizBean, params, select, onParseFinish)
                    } else {
                        mViewModel.getBIData(params).observe(activity) { biData ->
                            processBiData(chartType, biTypeData, biData, layoutParams, bizBean, params, select, onParseFinish)
                        }
                    }
                }
            }

            is ResultState.Loading -> {}

            is ResultState.Error -> {}
        }
    }

    //解析数据
    private fun processBiData(
        chartType: Int,
        biTypeData: ResultState<List<BoardItemBean>>,
        biData: ResultState<ChartBean>,
        layoutParams: LayoutParams,
        bizBean: BoardItemBean,
        params: HashMap<String, Any>,
        select: MutableList<SelectItemBean>,
        onParseFinish: (biTypeData: ResultState<List<BoardItemBean>>, biData: ResultState<ChartBean>) -> Unit
    ) {
        // Success builds a view, Error shows the placeholder, and Loading does nothing. Only the
        // first two call onParseFinish.
        when (biData) {
            is ResultState.Success -> {
                // Any exception below is logged and the empty placeholder is shown and handed to
                // onParseFinish like a result without data.
                try {
                    val biBean = biData.data
                    val biBeanColumns = biBean?.columns
                    var metrics: List<Column> = emptyList()
                    var cols: List<Column> = emptyList()
                    if (biBean != null && biBeanColumns != null) {
                        //过滤出需要显示的指标列、维度列
                        val newMetricsList = ArrayList<Column>()
                        val newColsList = ArrayList<Column>()
                        // Every column lands in exactly one list: metrics when its type is in
                        // Const.mBIMetricsList, dimensions otherwise. Null data or null columns
                        // leave both lists empty.
                        biBeanColumns.forEach {
                            if (it.type in Const.mBIMetricsList) {
                                newMetricsList.add(it)
                            } else {
                                newColsList.add(it)
                            }
                        }
                        metrics = newMetricsList
                        cols = newColsList
                    }
                    var mMetrics: MutableList<WHBIWidgetFieldsItemModel> = ArrayList<WHBIWidgetFieldsItemModel>()
                    metrics.forEach {
                        // Default format for a metric. It is replaced only when a select entry
                        // whose alias equals the column name has c equal to "ring" or
                        // "proportion".
                        var format = Format("1", 2, true, 1)
                        if (select.isNotEmpty()) {
                            select.forEach { selectItemBean ->
                                if (selectItemBean.alias == it.name) {
                                    if (selectItemBean.c == "ring" || selectItemBean.c == "proportion") {
                                        format = Format("2-1", 2, true, 1)
                                        return@forEach
                                    }
                                }
                            }
                        }
                        // A metric field with type "number", its column name passed in two
                        // positions, and the format chosen above.
                        val bean = WHBIWidgetFieldsItemModel(
                            null,
                            null,
                            null,
                            "number",
                            null,
                            it.name,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            it.name,
                            null,
                            null,
                            null,
                            null,
                            format,
                        )
                        mMetrics.add(bean)
                    }
                    // For pie (4) and ring (11), keep one metric when there are fewer than two
                    // dimension columns, otherwise two. If fewer metrics exist than requested,
                    // all existing metrics are kept.
                    if (chartType == 4 || chartType == 11) {
                        if (cols.size < 2) {
                            // Example: 3 metrics and 1 dimension keep 1 metric, 3 metrics and 2
                            // dimensions keep 2, and no metrics stay empty because minOf caps the
                            // end index at the list size.
                            mMetrics = mMetrics.subList(0, minOf(1, mMetrics.size))
                        } else {
                            mMetrics = mMetrics.subList(0, minOf(2, mMetrics.size))
                        }
                    }
                    // Dimension fields use the same constructor with no type and no format
                    // argument.
                    var mCols: MutableList<WHBIWidgetFieldsItemModel> = ArrayList<WHBIWidgetFieldsItemModel>()
                    cols.forEach {
                        val bean = WHBIWidgetFieldsItemModel(
                            null, null, null, null, null,
                            it.name,
                            null, null, null, null, null,
                            null, null, null, false, null,
                            null, null, it.name,
                        )
                        mCols.add(bean)
                    }
                    // subList returns a view, so toMutableList copies it before storing. If
                    // chartConfigBean or widgetProps is null, both assignments are skipped, and
                    // the later !! on chartConfigBean throws and is caught below.
                    bizBean.chartConfigBean?.widgetProps?.metrics = mMetrics.toMutableList()
                    bizBean.chartConfigBean?.widgetProps?.cols = mCols.toMutableList()
                    var chartView: View
                    // Type 1 always builds a table, even with no rows. Every other type needs a
                    // non-empty resultList.
                    if (chartType == 1) {
                        chartView = SmartTableView(context)
                        chartView.setData(bizBean, biData.data, activity.supportFragmentManager, true, 1, true)
                        // Paging callback: it ignores its argument and re-requests data with the
                        // shared params, using bizBean's current pageNo or 1.
                        chartView.setOnViewListener(object : SmartTableView.OnViewListener {
                            override fun getData(mItemBean: BoardItemBean) {
                                params["pageNo"] = bizBean.pageNo ?: 1
                                // Each page result repeats the column split but builds fields
                                // without select-based formats and without metric trimming. The
                                // table is then refreshed with false as its fourth argument
                                // instead of true.
                                mViewModel.getBIData(params).observe(activity) { biData ->
                                    when (biData) {
                                        is ResultState.Success -> {
                                            val biBean = biData.data
                                            val biBeanColumns = biBean?.columns
                                            var metrics: List<Column> = emptyList()
                                            var cols: List<Column> = emptyList()
                                            if (biBean != null && biBeanColumns != null) {
                                                //过滤出需要显示的指标列、维度列
                                                val newMetricsList = ArrayList<Column>()
                                                val newColsList = ArrayList<Column>()
                                                biBeanColumns.forEach {
                                                    if (it.type in Const.mBIMetricsList) {
                                                        newMetricsList.add(it)
                                                    } else {
                                                        newColsList.add(it)
                                                    }
                                                }
                                                metrics = newMetricsList
                                                cols = newColsList
                                            }
                                            val mMetrics = ArrayList<WHBIWidgetFieldsItemModel>()
                                            metrics.forEach {
                                                val format = Format("1", 2, true, 1)
                                                val bean = WHBIWidgetFieldsItemModel(
                                                    null,
                                                    null,
                                                    null,
                                                    "number",
                                                    null,
                                                    it.name,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    false,
                                                    null,
                                                    null,
                                                    null,
                                                    it.name,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    format,
                                                )
                                                mMetrics.add(bean)
                                            }
                                            val mCols = ArrayList<WHBIWidgetFieldsItemModel>()
                                            cols.forEach {
                                                val bean = WHBIWidgetFieldsItemModel(
                                                    null,
                                                    null, null, null, null,
                                                    it.name,
                                                    null, null, null, null, null,
                                                    null, null, null, false, null,
                                                    null, null, it.name,
                                                )
                                                mCols.add(bean)
                                            }
                                            bizBean.chartConfigBean?.widgetProps?.metrics = mMetrics.toMutableList()
                                            bizBean.chartConfigBean?.widgetProps?.cols = mCols.toMutableList()
                                            // chartView is a captured var, so this type check is
                                            // what allows calling the SmartTableView setData.
                                            if (chartView is SmartTableView) {
                                                chartView.setData(bizBean, biBean, activity.supportFragmentManager, false, 1, true)
                                            }
                                        }

                                        is ResultState.Loading -> {}

                                        is ResultState.Error -> {}
                                    }
                                }
                            }
                        })
                    } else if (biData.data?.resultList != null && biData.data?.resultList!!.size > 0) {
                        chartView = MAChartView(context)
                        chartView.setData(bizBean, true, 1, true)
                        // A chartType other than 2, 3, 4, 11 or 18 leaves the MAChartView added
                        // without anything drawn.
                        when (chartType) {
                            //折线图：
                            2 -> {
                                chartView.aa_drawChartWithChartOptions(ChartConfig.lineChartStyle(biData.data, bizBean.chartConfigBean!!))
                            }
                            //柱状图：
                            3 -> {
                                chartView.aa_drawChartWithChartOptions(ChartConfig.configColumnLineChart(biData.data, bizBean.chartConfigBean!!))
                            }
                            //饼图：
                            4 -> {
                                // Pie and ring share configPieChart and differ only in the last
                                // argument: 0 here and 1 for ring.
                                chartView.aa_drawChartWithChartOptions(ChartConfig.configPieChart(biData.data, bizBean.chartConfigBean!!, 0), false, true)
                            }
                            //圆环图：
                            11 -> {
                                chartView.aa_drawChartWithChartOptions(ChartConfig.configPieChart(biData.data, bizBean.chartConfigBean!!, 1), false, true)
                            }
                            //多折线图
                            18 -> {
                                chartView.aa_drawChartWithChartOptions(ChartConfig.configMoreLineChart(biData.data, bizBean.chartConfigBean!!))
                            }
                        }
                    } else {
                        chartView = EmptyView(context, translate("暂无数据"))
                    }
                    // The child is appended; existing children are not removed, so each processing
                    // pass adds one more view.
                    addView(chartView, layoutParams)
                    // The two states passed here have the same types as the cache parameters of
                    // setData.
                    onParseFinish(biTypeData, biData)
                } catch (e: Exception) {
                    // Any exception from parsing or drawing ends here, logged with its message
                    // only.
                    Log.e("processBiData", "processBiData exception = ${e.message}")
                    addView(EmptyView(context, translate("暂无数据")), layoutParams)
                    onParseFinish(biTypeData, biData)
                }

            }

            is ResultState.Loading -> {}

            is ResultState.Error -> {
                // A failed data request still adds a placeholder and calls onParseFinish with the
                // Error state.
                addView(EmptyView(context, translate("暂无数据")), layoutParams)
                onParseFinish(biTypeData, biData)
            }
        }
    }
}
