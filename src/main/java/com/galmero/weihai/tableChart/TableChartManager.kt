/*
 * Builds and configures a SmartTable for one chart widget and handles taps on its cells.
 * createTableView applies width, font, grid, sequence and rank settings, picks sorted rows, and
 * passes them to TableDataManager with one of two callback objects, depending on whether merged
 * cells are enabled. The taps flow from addClickListener into clickJumpItem, clickDrillItem, or a
 * JumpSelectPopup that routes to one of them. Row helpers format cell values, cut rows to a limit,
 * and move total rows last. mapBitmap is the only state kept across calls and is shared by every
 * table this object builds.
 */
package com.galmero.weihai.tableChart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.fragment.app.FragmentManager
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.column.MapColumn
import com.bin.david.form.data.format.draw.IDrawFormat
import com.bin.david.form.data.format.draw.TextDrawFormat
import com.bin.david.form.data.format.title.TitleImageDrawFormat
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.utils.DensityUtils
import com.galmero.commonlib.utils.ScreenUtil
import com.galmero.commonlib.utils.ToastUtils
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.Content
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.bi.view.JumpSelectPopup
import com.galmero.weihai.ext.endWithNumberUnit
import com.galmero.weihai.ext.isNumber
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.jumpNew
import com.galmero.weihai.utils.setExcelDataShowWithValueKey
import kotlin.jvm.internal.Ref

/**
 * Marker value for a total row: the drill, formatting and reordering code below treat any row
 * holding this exact value as the total row.
 */
const val COTAL_STR = "合计"

/**
 * Stateless apart from mapBitmap, so concurrent tables built through this singleton share that
 * map.
 */
object TableChartManager {

    /**
     * initColumns clears this map, and getMapBitmap returns this same instance, so a caller
     * holding it sees those clears.
     */
    private val mapBitmap = mutableMapOf<String, Bitmap>()

    /**
     * The caller's callback is not run here; it is passed on to the data callbacks and the click
     * handlers. Errors thrown while reading config or loading data are logged, not rethrown.
     */
    fun createTableView(
        context: Context,
        fragmentManager: FragmentManager,
        tableView: SmartTable<*>?,
        chartBean: ChartBean,
        boardItemBean: BoardItemBean?,
        pageNo: Int = 1,
        list: MutableList<LinkedHashMap<String, String>>? = null,
        isLandscape: Boolean = false,
        callback: ((BoardItemBean) -> Unit)
    ) {
        // Returning before any config call leaves the table with whatever settings it had before.
        if (boardItemBean == null) return

        tableView?.setCanVerticalScroll(false)
        // Portrait example: a 1080 px wide screen at density 3 gives 1080 - 120 = 960 px minimum
        // width; the landscape branch measures from screen height minus 20dp instead.
        if (!isLandscape) {
            tableView?.config?.setMinTableWidth(ScreenUtil.getScreenWidth() - DisplayUtil.dpToPx(40))
        } else {
            tableView?.config?.setMinTableWidth(ScreenUtil.getScreenHeight() - DisplayUtil.dpToPx(20))
        }
        // Only the first page empties the caller's list; later pages leave it as it is.
        if (pageNo == 1) {
            list?.clear()
        }
        val chartConfigBean = boardItemBean.chartConfigBean
        // The raw rows are used unless a config exists and sorting returns a non-null result list.
        var resultList: List<LinkedHashMap<String, Any>> = chartBean.resultList
        if (chartConfigBean != null) {
            val sortChartBean = ChartUtils.sortChartBean(chartBean, chartConfigBean)
            if (sortChartBean?.resultList != null) {
                resultList = sortChartBean.resultList
            }
        }

        //列样式
        val mFontStyle = FontStyle(context, 12, Color.BLACK)
        // Headers are black and content gray, both 12 and centred.
        mFontStyle.setAlign(Paint.Align.CENTER)
        //行样式
        val mContentFontStyle = FontStyle(context, 12, Color.parseColor("#828282"))
        mContentFontStyle.setAlign(Paint.Align.CENTER)

        //禁用表格缩放功能
        tableView?.setZoom(false)

        //是否显示排名
        val isShowRank = chartConfigBean?.widgetStyle?.showRank ?: false
        //是否显示序号
        val isShowSequence = isShowRank || (chartConfigBean?.widgetStyle?.showSeq ?: false)

        // Rank is drawn in the Y sequence column, so showRank true with showSeq false still turns
        // the sequence column on.
        tableView?.config?.apply {
            setVerticalPadding(DensityUtils.dp2px(context, 8f))
            setShowTableTitle(false)
            setShowYSequence(isShowSequence)
            setShowXSequence(false)
            setFixedXSequence(true)
            // 设置是否显示排名
            setShowYSequenceRank(isShowRank)
            //设置行列线
            contentGridStyle.let {
                //设置列表格线颜色
                it.setColor(Color.parseColor("#F9F9F9"))
                // The grid line width is 1dp converted to pixels, so it scales with screen
                // density.
                it.setWidth(DisplayUtil.dpToPx(1f))
            }
            setColumnTitleStyle(mFontStyle)?.setContentStyle(mContentFontStyle)
        }

        // A non-numeric fixColumnNumber such as "abc" makes toInt throw here; the catch below logs
        // it, and the table keeps its styles but gets no data.
        try {
            // 隐藏字段
            val hiddenFields = chartConfigBean?.widgetStyle?.hiddenFields

            var topLimitNumber = 0 //单元格合并冻结几列
            // The frozen column count stays 0 unless isFixColumn is true and fixColumnNumber is
            // non-empty; "2" gives 2.
            if (boardItemBean.chartConfigBean?.widgetStyle?.isFixColumn == true) {
                //冻结列数
                val num = boardItemBean.chartConfigBean!!.widgetStyle?.fixColumnNumber
                if (!num.isNullOrEmpty()) topLimitNumber = num.toInt()
            }

            // Shared with the table callbacks below, which read the rows as they are when a cell is
            // clicked.
            val resultRef = Ref.ObjectRef<List<LinkedHashMap<String, Any>>>()
            // The same Ref objects go to the callback objects, so a list they store in
            // finalListRef or a count they change in fixedCount is seen by every holder.
            resultRef.element = resultList
            val finalListRef = Ref.ObjectRef<List<LinkedHashMap<String, String>>>()
            finalListRef.element = listOf()
            val fixedCount = Ref.IntRef()
            fixedCount.element = topLimitNumber
            //判断是否需要合并单元格
            val isMergeAndFreeze = boardItemBean.chartConfigBean?.widgetStyle?.showMergeCell ?: false
            // Only the non-merged branch receives a row limit; the merged branch gets the frozen
            // count and page number instead.
            if (isMergeAndFreeze) {
                TableDataManager.getExcelChartOriginalMetricsKeys(boardItemBean, hiddenFields, MergeCellTableViewCallback(
                    resultRef, finalListRef, boardItemBean, tableView, isLandscape, pageNo, fixedCount, context,
                    fragmentManager, callback
                ))
            } else {
                //只有隐藏分页时才限制显示条数
                var topLimitNum: Int? = chartConfigBean?.widgetStyle?.topLimitNumber
                // With isHidePagination true and topLimitNumber 10 the limit stays 10; with false
                // or null it becomes null, meaning no cut.
                if (chartConfigBean?.widgetStyle?.isHidePagination != true) {
                    topLimitNum = null
                }
                // The row limit is wrapped in a new Ref that nothing else in this method holds.
                TableDataManager.getChartMetricsKeysWithConfig(
                    boardItemBean,
                    hiddenFields,
                    TableChartCreateTableViewCallback(
                        resultRef,
                        finalListRef,
                        boardItemBean,
                        hiddenFields,
                        context,
                        tableView,
                        Ref.ObjectRef<Int>().also { it.element = topLimitNum },
                        isLandscape,
                        fixedCount,
                        pageNo,
                        fragmentManager,
                        callback
                    )
                )
            }
        } catch (e: Exception) {
            // Only the message is logged; the callback is not invoked for this widget.
            Log.e("create table view ", " has error  " + e.message)
        }
    }

    //添加点击事件
    internal fun addClickListener(
        mColumn: Column<Any>,
        mList: List<LinkedHashMap<String, String>>?,
        isLandscape: Boolean,
        drills: List<WHBIWidgetFieldsItemModel>?,
        context: Context,
        boardItemBean: BoardItemBean,
        linkFields: LinkedHashMap<String, Content>?,
        tableData: List<LinkedHashMap<String, Any>>,
        fragmentManager: FragmentManager, callback: ((BoardItemBean) -> Unit)
    ) {
        // Drilling is allowed when the column's fieldName equals some drill origin and the current
        // level is not the last. A jump is allowed when any link field's name equals the column
        // title, so the two checks match different column properties.
        mColumn.setOnColumnItemClickListener { column, value, rowValue, position ->
            val dateName = column.fieldName
            var isClickDrill = drills?.any { it.origin == dateName } == true
            val drillPosition = boardItemBean.drillPosition ?: 0
            // A null drillPosition counts as 0. With three drill levels and drillPosition 2, 2 + 1
            // == 3 disables drilling; with one level, even the top level cannot drill.
            if (drills != null && (drillPosition + 1) == drills.size) {
                //最后一个不允许点击
                isClickDrill = false
            }
            val isJump = linkFields?.map { it.value }?.any { it.name == column.columnName } == true
            // When both a jump and a drill are possible, the user picks in a popup; otherwise the
            // single allowed action runs at once, and a column with neither ignores taps.
            if (isJump && isClickDrill) {
                //跳转和下钻都可以点击，弹出底部选择弹框
                showBottomDialog(
                    linkFields, column!!, tableData, position, boardItemBean, context,
                    fragmentManager, isLandscape, mList, dateName!!, value, drills, callback
                )
            } else if (isJump) {
                //跳转
                clickJumpItem(linkFields, column!!, tableData, position, boardItemBean, context, fragmentManager, isLandscape)
            } else if (isClickDrill) {
                //下钻
                clickDrillItem(mList, dateName!!, position, isLandscape, value, drills, boardItemBean, callback)
            }
        }
    }

    //跳转
    internal fun clickJumpItem(
        linkFields: LinkedHashMap<String, Content>?,
        column: Column<Any>,
        tableData: List<LinkedHashMap<String, Any>>,
        position: Int,
        boardItemBean: BoardItemBean,
        context: Context,
        fragmentManager: FragmentManager,
        isLandscape: Boolean
    ) {
        //跳转类型
        val jumpType = Ref.IntRef()
        // The defaults are jump type 1 and an empty URL; the handler may overwrite both while it
        // visits each link field.
        jumpType.element = 1
        //跳转地址
        val jumpUrl = Ref.ObjectRef<String>()
        jumpUrl.element = ""
        val params = mutableListOf<ParamListBean>()
        if (linkFields != null) {
            // The handler receives the shared Refs and the params list, and it gathers the target
            // and parameters for the tapped row position.
            linkFields.forEach(
                ClickJumpItemHandler(column, jumpType, jumpUrl, tableData, position, boardItemBean, params)
            )
        }
        // Navigation happens only if some link field produced a non-empty URL.
        if (jumpUrl.element.isNotEmpty()) {
            jumpNew(context, jumpType.element, jumpUrl.element, fragmentManager, params, isLandscape)
        }
    }

    //下钻
    internal fun clickDrillItem(
        mList: List<LinkedHashMap<String, String>>?,
        dateName: String,
        position: Int,
        isLandscape: Boolean,
        value: String?,
        drills: List<WHBIWidgetFieldsItemModel>?,
        boardItemBean: BoardItemBean?,
        callback: ((BoardItemBean) -> Unit)
    ) {
        //当前列的所有值
        val columnValues = mutableListOf<String>()
        // Collects the tapped column's displayed values in row order, skipping empty rows and rows
        // without that key.
        mList?.forEach { map ->
            if (map.isNotEmpty()) {
                map[dateName]?.let { columnValues.add(it) }
            }
        }
        // position indexes the collected values, so it must be below their count or this throws.
        val drillValue = columnValues[position]
        // Landscape tables and widgets without drill fields never drill; the total row is also
        // refused just below.
        if (!isLandscape && drills != null && drills.size > 0) {
            //合计行不下钻
            if (value == COTAL_STR) return
            val drillPosition = boardItemBean?.drillPosition ?: 0
            val nextPosition = drillPosition + 1
            // Reaching the last level shows a toast and leaves drillPosition unchanged.
            if (nextPosition == drills.size) {
                ToastUtils.showShort("已经钻到最后一层了")
                return
            }
            val drillList = boardItemBean?.drillList
            // At the top level the breadcrumb restarts with the first drill title. Example: title
            // "Region" and tapped value "East" give ["Region", "  >  East"] with drillPosition 1.
            if (drillPosition <= 0) {
                drillList?.clear()
                drillList?.add(drills[0].titleName ?: "")
            }
            // The level and breadcrumb are updated before the callback, so the caller reloads with
            // the new drill state.
            boardItemBean?.drillPosition = nextPosition
            drillList?.add("  >  $drillValue")
            if (boardItemBean != null) {
                callback(boardItemBean)
            }
        }
    }

    internal fun showBottomDialog(
        linkFields: LinkedHashMap<String, Content>?,
        column: Column<Any>,
        tableData: List<LinkedHashMap<String, Any>>,
        position: Int,
        boardItemBean: BoardItemBean,
        context: Context,
        fragmentManager: FragmentManager,
        isLandscape: Boolean,
        mList: List<LinkedHashMap<String, String>>?,
        dateName: String,
        value: String?,
        drills: List<WHBIWidgetFieldsItemModel>?,
        callback: ((BoardItemBean) -> Unit)
    ) {
        // The popup reports the user's choice through the lambda built by
        // showBottomDialogCallback.
        JumpSelectPopup.show(
            context,
            showBottomDialogCallback(
                mList, dateName, position, isLandscape, value, drills, boardItemBean, callback, linkFields,
                column, tableData, context, fragmentManager
            )
        )
    }

    // 弹框选择结果：0 下钻，1 跳转到指标看板，2 跳转到报表
    private fun showBottomDialogCallback(
        mList: List<LinkedHashMap<String, String>>?,
        dateName: String,
        position: Int,
        isLandscape: Boolean,
        value: String?,
        drills: List<WHBIWidgetFieldsItemModel>?,
        boardItemBean: BoardItemBean,
        callback: ((BoardItemBean) -> Unit),
        linkFields: LinkedHashMap<String, Content>?,
        column: Column<Any>,
        tableData: List<LinkedHashMap<String, Any>>,
        context: Context,
        fragmentManager: FragmentManager
    ): (Int) -> Unit = { choice ->
        if (choice == 0) {
            clickDrillItem(mList, dateName, position, isLandscape, value, drills, boardItemBean, callback)
        } else {
            // Any choice other than 0, not only 1 or 2, goes to clickJumpItem, which picks its
            // target from the link fields.
            clickJumpItem(linkFields, column, tableData, position, boardItemBean, context, fragmentManager, isLandscape)
        }
    }

    // 初始化表格列列配置
    internal fun initColumns(
        context: Context,
        boardItemBean: BoardItemBean?,
        tableView: SmartTable<*>?,
        keyMapAddAgg: LinkedHashMap<String, String>,
        configs: List<WHBIWidgetFieldsItemModel>
    ): ArrayList<Column<String>> {

        // Reads column widths under the "2" entry, keyed by data key, as dp strings.
        val columnWidthObj: LinkedHashMap<String, LinkedHashMap<String, String>>? =
            boardItemBean?.chartConfigBean?.widgetStyle?.columnWidthObj
        val columnsWidthObj = columnWidthObj?.get("2")

        val imgDimensionColumn = boardItemBean?.chartConfigBean?.widgetStyle?.imgDimensionColumn
        val columns = ArrayList<Column<String>>()
        // Cleared on every column build, so bitmaps from a previous table are dropped.
        mapBitmap.clear()

        configs.forEachIndexed { index, it ->
            //列表头key
            val columnKey = ChartUtils.getKey(it)
            //是否是照片维度的列
            val type = when {
                // Type 1 columns, whose key is listed in imgDimensionColumn, get the 25dp image
                // format and no custom width.
                imgDimensionColumn == null -> 0
                imgDimensionColumn.contains(columnKey) -> 1
                else -> 0
            }

            val column = MapColumn(keyMapAddAgg[columnKey], columnKey, true, initFormat(context, type, tableView))
            if (type == 0) {
                // configs and keyMapAddAgg are matched by position, so keyMapAddAgg needs at least
                // as many entries as configs.
                val key = keyMapAddAgg.keys.elementAt(index)
                if (!columnsWidthObj.isNullOrEmpty() && columnsWidthObj[key].isNullOrEmpty().not()) {
                    val intVal: Int? = columnsWidthObj[key]?.toInt()
                    if (intVal != null) {
                        // A stored width "80" becomes dpToPx(80) + dpToPx(32), which is 336 px at
                        // density 3. A non-numeric width makes toInt throw.
                        column.setWidth(DisplayUtil.dpToPx(intVal) + DisplayUtil.dpToPx(32))
                    }
                }
            }
            //是否排序
            it.sort?.let { sort ->
                when (sort.type ?: "") {
                    "asc" -> {
                        // "asc" and "desc" both show the sort mark and set the direction; other
                        // types leave the column's defaults.
                        column.isReverseSort = false
                        column.isShowSort = true
                    }
                    "desc" -> {
                        column.isReverseSort = true
                        column.isShowSort = true
                    }
                    else -> {}
                }
            }
            // Columns with no title in keyMapAddAgg are dropped, so the result can be shorter than
            // configs.
            if (keyMapAddAgg[columnKey].isNullOrEmpty().not()) columns.add(column)
        }
        return columns
    }

    internal fun updateKeysInListOfHashMapsWithConfig(
        dataMapList: List<LinkedHashMap<String, Any>>,
        keyMap: LinkedHashMap<String, String>, configs: List<WHBIWidgetFieldsItemModel>
    ): List<LinkedHashMap<String, String>> {
        // Rebuilds each row as strings in keyMap order; the keyMap values are not read. configs
        // are indexed by entry position and must cover every key.
        val updatedList = mutableListOf<LinkedHashMap<String, String>>()
        for (dataMap in dataMapList) {
            val updatedDataMap = LinkedHashMap<String, String>()
            var index = 0
            for ((key, value) in keyMap.entries) {
                if (dataMap[key] != null) {
                    val showValue = formatDataUnit(dataMap[key], configs[index])
                    // The check only sees cells already written for this row. Once an earlier cell
                    // equals COTAL_STR, later columns whose columnTotal is false show "-", while
                    // the total cell and earlier cells keep their values.
                    if (updatedDataMap.containsValue(COTAL_STR) && configs[index].columnTotal.not()) {
                        updatedDataMap[key] = "-"
                    } else {
                        updatedDataMap[key] = showValue
                    }
                } else {
                    // A missing or null source value becomes "-" without formatting.
                    updatedDataMap[key] = "-"
                }
                index++
            }
            updatedList.add(updatedDataMap)
        }
        return updatedList
    }

    private fun sortListDashWithNumber(sort: Boolean, name: String, list: List<LinkedHashMap<String, String>>?, topLimit: Int?): List<LinkedHashMap<String, String>> {
        //值为“-”的数据
        val listDash = list!!.filter { it[name] == "-" }
        //值不为“-”的数据
        val listNumber = list.filter { it[name] != "-" }
        //根据数字排序
        val listNumSort = if (!sort) listNumber.sortedByDescending { it[name]?.toDouble() } else listNumber.sortedBy { it[name]?.toDouble() }
        //混合
        val listSort = listNumSort + listDash
        //区剪topLimit
        return if (topLimit != null && topLimit < listSort.size) listSort.subList(0, topLimit) as MutableList<LinkedHashMap<String, String>> else listSort
    }

    /**
     * Only the first row is checked; the result is its first key whose value is numeric or ends
     * with a number unit, or "" when nothing matches or the list is null or empty.
     */
    private fun isFirstNumberColumnName(list: List<LinkedHashMap<String, String>>?): String {
        list?.let {
            if (list.size > 0) {
                list[0].keys.forEach {
                    if (list[0][it].toString().isNumber() || list[0][it].toString().endWithNumberUnit()) {
                        return it
                    }
                }
            }
        }
        return ""
    }

    /**
     * Keeps the input order. A cut returns a subList view backed by the input, while no cut
     * returns a new ArrayList copy.
     */
    internal fun defaultSortNumberListWithDash(list: List<LinkedHashMap<String, String>>?, topLimit: Int?): List<LinkedHashMap<String, String>>? {
        if (list == null) return null
        //区剪topLimit
        return if (topLimit != null && topLimit < list.size) list.subList(0, topLimit) else ArrayList(list)
    }

    //将包含“合计”文本的元素移动到列表末尾
    // 过滤列表以找到包含"合计"的数据
    fun reorderListWithTotalAtEnd(list: List<LinkedHashMap<String, String>>): List<LinkedHashMap<String, String>> {
        // Both filters keep the input order, so several total rows stay in their relative order
        // after the other rows.
        val containingSum = list.filter { it.containsValue(COTAL_STR) }  // 包含合计的元素
        val notContainingSum = list.filter { !it.containsValue(COTAL_STR) }  // 不包含合计的元素
        return notContainingSum + containingSum // 拼接，"合计"放在最后
    }

    internal fun initTitleDrawFormat(context: Context, mColumn: List<Column<Any>>): TitleImageDrawFormat {
        // Passes 10dp, 10dp and 5dp, converted to pixels, to titleDrawFormat.
        return titleDrawFormat(context, mColumn, DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(10), DisplayUtil.dpToPx(5))
    }

    private fun initTextColorFontFormat(color: Int): TextDrawFormat<String> {
        return textColorFormat(color)
    }

    // 列内容格式化器
    private fun initFormat(context: Context, type: Int = 0, tableView: SmartTable<*>?): IDrawFormat<String> {
        // Any type other than 1, including the default 0, uses the plain text format.
        if (type == 1) {
            val size = DisplayUtil.dpToPx(25)
            return sizedFormat(size, context, tableView)
        }
        return plainFormat()
    }

    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap? {
        // Draws the whole drawable stretched to width by height. The drawable keeps the new bounds
        // afterwards, the size must be positive, and the result is never null.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return bitmap
    }

    //按字段配置格式化数据显示
    fun formatDataUnit(value: Any?, config: WHBIWidgetFieldsItemModel): String {
        // The value goes through toString, so a null value reaches the formatter as the text
        // "null".
        return setExcelDataShowWithValueKey(value.toString(), config)
    }

    //判断是否是数字
    fun isNumber(str: String): Boolean {
        // Either check passing is enough, so a value with a number unit suffix counts as numeric.
        return str.isNumber() || str.endWithNumberUnit()
    }

    fun getMapBitmap(): MutableMap<String, Bitmap> {
        // Returns the live map, not a copy, so changes made by callers and by initColumns affect
        // each other.
        return mapBitmap
    }

}
