/*
 * Builds a SmartTable from the column key map and field configs, and wires up its sorting, styling
 * and clicks. It first renames the row keys into finalList. It then builds a header map from
 * merged cols, plain cols or the current drill level, plus metrics, and records header positions
 * for relative metric fields. Finally it creates TableData with sequence numbers, applies fixed
 * columns and a background format, and attaches cell-click and header-click listeners. The Ref
 * holders are read when invoke runs, and the click handlers read them again at click time.
 */
package com.galmero.weihai.tableChart

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.column.ColumnInfo
import com.bin.david.form.data.table.TableData
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.Content
import com.galmero.weihai.bean.ParamListBean
import com.galmero.weihai.bean.SortBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.utils.ChartUtils
import com.galmero.weihai.utils.DisplayUtil
import com.galmero.weihai.utils.jumpNew

import kotlin.jvm.internal.Ref

/**
 * Acts as a plain function of (keyMap, configs), so it can be passed anywhere a table-creation
 * callback of that shape is expected; every piece of state it needs comes in through the
 * constructor.
 */
internal class TableChartCreateTableViewCallback(
    private val resultList: Ref.ObjectRef<List<LinkedHashMap<String, Any>>>,
    private val finalList: Ref.ObjectRef<List<LinkedHashMap<String, String>>>,
    private val boardItemBean: BoardItemBean?,
    private val hiddenFields: List<String>?,
    private val context: Context,
    private val tableView: SmartTable<*>?,
    private val topLimit: Ref.ObjectRef<Int>,
    private val isLandscape: Boolean,
    private val fixedCount: Ref.IntRef,
    private val pageNo: Int,
    private val fragmentManager: FragmentManager,
    private val callback: (BoardItemBean) -> Unit
) : (LinkedHashMap<String, String>, List<WHBIWidgetFieldsItemModel>) -> Unit {

    override fun invoke(
        keyMap: LinkedHashMap<String, String>,
        configs: List<WHBIWidgetFieldsItemModel>
    ) {
        // Overwrites the shared finalList holder; click handlers read finalList.element only when
        // a click happens, so they see the list produced by the most recent invoke.
        finalList.element = TableChartManager.updateKeysInListOfHashMapsWithConfig(
            resultList.element,
            keyMap,
            configs
        )

        // 如果是钻取项的话 需要转表头
        val fixedHeaderDatas = keyMap.keys.first()
        val drills = boardItemBean?.chartConfigBean?.widgetProps?.drills
        val linkFields = boardItemBean?.chartConfigBean?.widgetStyle?.linkFields
        // Null when drills is null; true only when some drill's origin equals the first key of
        // keyMap, which marks the first column as the drill column for the background format.
        val isDrillPosition = drills?.any { it.origin == fixedHeaderDatas }

        val hashmapColumnHeader = LinkedHashMap<String, String>()
        // Merged cols, when enabled, replace both the plain cols and the drill level as the source
        // of dimension headers.
        val useMergedCols = boardItemBean?.chartConfigBean?.widgetProps?.useMergedCols ?: false
        if (useMergedCols) {
            val mergedCols = boardItemBean?.chartConfigBean?.widgetProps?.mergedCols

            mergedCols?.forEach {
                if (!hiddenFields.isNullOrEmpty() && ChartUtils.getKey(it) in hiddenFields) {
                    return@forEach // 跳过隐藏字段
                }
                // A null key becomes an empty-string origin, so several null keys collapse into
                // one header entry and the last title wins.
                val origin = ChartUtils.getKey(it) ?: ""
                val titleName = it.titleName ?: ""
                hashmapColumnHeader[origin] = titleName
            }
        } else {
            // Drill position 0 means the top level, so all plain cols are used; otherwise only the
            // drill at that index supplies a header, e.g. drillPosition 2 uses drills[2] alone.
            val drillPosition = boardItemBean?.drillPosition ?: 0
            if (drillPosition == 0) {
                boardItemBean?.chartConfigBean?.widgetProps?.cols?.forEach {
                    if (!hiddenFields.isNullOrEmpty() && ChartUtils.getKey(it) in hiddenFields) {
                        return@forEach // 跳过隐藏字段
                    }
                    it.origin?.let { origin ->
                        val titleName = it.titleName ?: ""
                        hashmapColumnHeader[origin] = titleName
                    }
                }
            } else {
                val drill = boardItemBean?.chartConfigBean?.widgetProps?.drills?.get(drillPosition)
                drill?.let {
                    if (!hiddenFields.isNullOrEmpty() && ChartUtils.getKey(it) in hiddenFields) {
                    } else {
                        it.origin?.let { origin ->
                            hashmapColumnHeader[origin] = it.titleName ?: ""
                        }
                    }
                }
            }
        }
        // Metrics are appended after the dimensions and never overwrite an existing header; a null
        // origin turns into the string "null" through toString.
        boardItemBean?.chartConfigBean?.widgetProps?.metrics?.forEach {
            val origin = it.origin.toString()
            if (!hashmapColumnHeader.containsKey(origin)) {
                if (!hiddenFields.isNullOrEmpty() && ChartUtils.getKey(it) in hiddenFields) {
                    // 跳过隐藏字段
                } else {
                    val titleName = it.titleName ?: ""
                    hashmapColumnHeader[origin] = titleName
                }
            }
        }

        // 处理关联指标字段和表头的对应关系
        val relativeMetricFields =
            boardItemBean?.chartConfigBean?.widgetStyle?.relativeMetricFields
        // Index is the insertion position in hashmapColumnHeader. For headers {city, sales,
        // profit}, the key "profit" gets index 2; a key with no matching header keeps whatever
        // index it already had.
        relativeMetricFields?.forEach { (key, value) ->
            hashmapColumnHeader.keys.forEachIndexed { index, fieldKey ->
                if (fieldKey == key) {
                    value.index = index
                }
            }
        }
        // 初始化表头
        val columnInfo = TableChartManager.initColumns(
            context,
            boardItemBean,
            tableView,
            keyMap,
            configs
        )

        // 设置默认的序号
        val defaultSortBean = TableChartManager.defaultSortNumberListWithDash(
            finalList.element,
            topLimit.element
        )
        // The column list is cast unchecked to Column<String> because TableData here is typed to
        // the String rows from defaultSortBean.
        val tableData = TableData("TABLE", defaultSortBean, columnInfo as List<Column<String>>)

        if (tableView != null) {
            // Invalidates before swapping in the new data so the view redraws with the new table.
            tableView.invalidate()
            tableView.tableData = tableData
            // 设置排序
            val sortListColumn = mutableListOf<Column<*>>()
            // Only columns whose isShowSort is set are collected as sortable; in portrait every
            // column also gets a 40dp minimum height.
            tableView.tableData.columns.forEach {
                if (!isLandscape) {
                    it.minHeight = DisplayUtil.dpToPx(40)
                }
                if (it.isShowSort) {
                    sortListColumn.add(it)
                }
            }
            tableView.tableData.setSortListColumn(sortListColumn)
            // 设置序号格式化
            tableView.tableData.ySequenceFormat = PageSequenceFormat(pageNo)

            // 初始化排序菜单回调
            tableView.tableData.titleDrawFormat =
                TableChartManager.initTitleDrawFormat(context, tableView.tableData.sortListColumn)

            // 设置表头行高
            if (!isLandscape) {
                // Extra header padding is applied only in portrait, matching the minimum-height
                // rule above.
                tableView.config.columnTitleVerticalPadding = DisplayUtil.dpToPx(15)
            }

            // 设置内容样式 当前是设置内容颜色背景
            tableView.config.contentCellBackgroundFormat = TableChartBackgroundFormat(
                relativeMetricFields,
                isDrillPosition,
                drills,
                hashmapColumnHeader,
                linkFields,
                fixedCount,
                boardItemBean
            )

            // Marks the first fixedCount columns, in column order, as fixed so they stay in place
            // while the table scrolls horizontally.
            if (fixedCount.element > 0) {
                repeat(fixedCount.element) { index ->
                    tableData.columns[index].isFixed = true
                }
            }

            // Each listener captures its column's position, so handleColumnItemClick can tell the
            // first column (index 0) from the rest.
            tableData.columns.forEachIndexed { index, column ->
                column.setOnColumnItemClickListener { clickedColumn, value, _, position ->
                    @Suppress("UNCHECKED_CAST")
                    handleColumnItemClick(
                        index,
                        drills,
                        boardItemBean,
                        linkFields,
                        resultList,
                        context,
                        fragmentManager,
                        isLandscape,
                        finalList,
                        callback,
                        clickedColumn as Column<Any>,
                        value,
                        position
                    )
                }
            }
        }

        // Header clicks drive sorting; cell clicks are handled separately by the per-column
        // listeners above.
        tableView?.setOnColumnClickListener { columnInfo ->
            handleColumnClick(
                drills,
                boardItemBean,
                callback,
                columnInfo
            )
        }
    }

    // 处理单元格点击 第一列可跳转或下钻 其他列按跳转配置跳转
    private fun handleColumnItemClick(
        index: Int,
        drills: List<WHBIWidgetFieldsItemModel>?,
        boardItemBean: BoardItemBean?,
        linkFields: LinkedHashMap<String, Content>?,
        resultList: Ref.ObjectRef<List<LinkedHashMap<String, Any>>>,
        context: Context,
        fragmentManager: FragmentManager,
        isLandscape: Boolean,
        finalList: Ref.ObjectRef<List<LinkedHashMap<String, String>>>,
        callback: (BoardItemBean) -> Unit,
        column: Column<Any>,
        value: String?,
        position: Int
    ) {
        // TableChartManager builds tables only for a board item, so it is always set here.
        if (boardItemBean == null) return
        // Only the first column can drill down or open a link chosen from several; other columns
        // only jump through their link configuration.
        if (index == 0) {
            val fieldName = column.fieldName
            var isDrill = !drills.isNullOrEmpty() && drills.any { it.origin == fieldName }
            val drillPosition = boardItemBean?.drillPosition ?: 0
            // 已经钻取到最后一层 不能再下钻
            if (drills != null && drillPosition + 1 == drills.size) {
                // At the last drill level there is nothing deeper. With 3 drills and drillPosition
                // 2, 2 + 1 == 3, so drilling is turned off.
                isDrill = false
            }
            // A link applies when any link field's name equals this column's display name.
            val isLink = !linkFields.isNullOrEmpty() &&
                linkFields.any { it.value.name == column.columnName }
            // When both a link and a drill apply, a bottom dialog lets the user choose; otherwise
            // the single available action runs directly.
            if (isLink && isDrill) {
                TableChartManager.showBottomDialog(
                    linkFields,
                    column,
                    resultList.element,
                    position,
                    boardItemBean,
                    context,
                    fragmentManager,
                    isLandscape,
                    finalList.element,
                    fieldName!!,
                    value,
                    drills,
                    callback
                )
            } else if (isLink) {
                TableChartManager.clickJumpItem(
                    linkFields,
                    column,
                    resultList.element,
                    position,
                    boardItemBean,
                    context,
                    fragmentManager,
                    isLandscape
                )
            } else if (isDrill) {
                TableChartManager.clickDrillItem(
                    finalList.element,
                    fieldName!!,
                    position,
                    isLandscape,
                    value,
                    drills,
                    boardItemBean,
                    callback
                )
            }
        } else {
            // Defaults are jump type 1 and an empty URL; TableChartLinkAction fills these Refs and
            // params as it walks the link fields.
            val jumpType = Ref.IntRef()
            jumpType.element = 1
            val jumpUrl = Ref.ObjectRef<String>()
            jumpUrl.element = ""
            val params = mutableListOf<ParamListBean>()
            // 收集当前列对应的跳转配置和参数
            linkFields?.forEach(
                TableChartLinkAction(column, jumpType, jumpUrl, resultList, position, boardItemBean, params)
            )
            // No jump happens unless some link field set a non-empty URL for this column.
            if (jumpUrl.element.isNotEmpty()) {
                jumpNew(context, jumpType.element, jumpUrl.element, fragmentManager, params, isLandscape)
            }
        }
    }

    // 处理点击事件 实现排序逻辑
    private fun handleColumnClick(
        drills: List<WHBIWidgetFieldsItemModel>?,
        boardItemBean: BoardItemBean?,
        callback: (BoardItemBean) -> Unit,
        columnInfo: ColumnInfo
    ) {
        // 如果点击到的是钻取列不进行处理 维度列处理
        if (!columnInfo.column.isParent &&
            (drills == null || drills.size == 0)
        ) {
            // 维度列排序
            if (boardItemBean != null) {
                // Assigns the same object reference rather than a copy, so the sort edits below
                // also change chartConfigBean's widgetProps.
                if (boardItemBean.configChange == null) {
                    boardItemBean.configChange = boardItemBean.chartConfigBean
                }
                // 遍历cols
                boardItemBean.configChange?.widgetProps?.cols?.forEach {
                    // 点中不同的维度 将原来的排序取消
                    if (ChartUtils.getKey(it) == columnInfo.column.fieldName) {
                        // 如果排序原来是空的
                        if (it.sort == null) {
                            // The sort order cycles: none becomes asc, asc becomes desc, desc
                            // becomes asc, and any other value resets to asc.
                            it.sort = SortBean("asc")
                        } else {
                            // 如果原来不是空的
                            if (it.sort?.type == "asc") {
                                it.sort?.type = "desc"
                            } else if (it.sort?.type == "desc") {
                                it.sort?.type = "asc"
                            } else { // 意外情况
                                it.sort?.type = "asc"
                            }
                        }
                        // isClick marks the sort the user last chose; every non-matching col and
                        // metric has its flag cleared.
                        it.sort?.isClick = true
                    } else {
                        // 取消排序
                        it.sort?.isClick = false
                    }
                }

                // 遍历metrics
                boardItemBean.configChange?.widgetProps?.metrics?.forEach {
                    // 点中不同的维度 将原来的排序取消
                    if (ChartUtils.getKey(it) == columnInfo.column.fieldName) {
                        // 如果排序原来是空的
                        if (it.sort == null) {
                            it.sort = SortBean("asc")
                        } else {
                            // 如果原来不是空的
                            if (it.sort?.type == "asc") {
                                it.sort?.type = "desc"
                            } else if (it.sort?.type == "desc") {
                                it.sort?.type = "asc"
                            } else { // 意外情况
                                it.sort?.type = "asc"
                            }
                        }
                        it.sort?.isClick = true
                    } else {
                        // 取消排序
                        it.sort?.isClick = false
                    }
                }

                // Hands back the board item with the updated configChange so the caller can act on
                // the new sort. This runs only for non-parent columns when no drills are
                // configured.
                callback.invoke(boardItemBean)
            }
        }
    }
}
