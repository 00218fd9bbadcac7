/*
 * Builds and installs a SmartTable from a list of field models, turning fields that share a parent
 * name into a two-level header. It maps field keys to display titles and rewrites the shared
 * result rows under those keys into finalList. It then makes one leaf column per field and wraps
 * consecutive runs of them into group columns. After the table data is set, it applies portrait
 * sizing, row numbering, fixed columns, the cell colour format and a click listener on every leaf
 * column.
 */
package com.galmero.weihai.tableChart

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.column.MapColumn
import com.bin.david.form.data.table.TableData
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.utils.DisplayUtil
import kotlin.jvm.internal.Ref

// 定义 lambda 表达式的具体实现
internal class MergeCellTableViewCallback(
    private val resultList: Ref.ObjectRef<List<LinkedHashMap<String, Any>>>,
    private val finalList: Ref.ObjectRef<List<LinkedHashMap<String, String>>>,
    private val boardItemBean: BoardItemBean,
    private val tableView: SmartTable<*>?,
    private val isLandscape: Boolean,
    private val pageNo: Int,
    private val fixedCount: Ref.IntRef,
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val callback: (BoardItemBean) -> Unit,
) : (List<WHBIWidgetFieldsItemModel>) -> Unit {
    
    override fun invoke(originalArray: List<WHBIWidgetFieldsItemModel>) {
        // groupBy keeps groups in first-appearance order and keeps the original order inside each
        // group, which the slicing below relies on. Fields without a parent form a group named by
        // their own title.
        val groupedByParentName = originalArray.groupBy { fields -> fields.parentName ?: fields.titleName }
        val colMap = LinkedHashMap<String, String>() // 定义一个空的Map对象，用来存储字段
        val colOriginMap = LinkedHashMap<String, String>() // 定义一个空的Map对象，用来存储字段
        val fieldMap = mutableMapOf<String, WHBIWidgetFieldsItemModel>() // 定义一个空的Map对象,用来存储完整的WHBIWidgetFieldsItemModel对象
        for (item in originalArray) {
            val tagName = item.parentName?.let { "$it-" } ?: ""
            // A field with parent P and title T is labelled "P-T"; without a parent it is just T.
            colMap[item.k.toString()] = tagName + item.titleName
            colOriginMap[item.origin.toString()] = item.titleName.toString()
            fieldMap[item.k.toString()] = item
        }
        
        // finalList is replaced before the table is built, so TableData and the click listeners,
        // which read finalList.element, see the rows under the new keys.
        this.finalList.element = TableChartManager.updateKeysInListOfHashMapsWithConfig(resultList.element, colMap, originalArray)
        val columnWidthObj = boardItemBean.chartConfigBean?.widgetStyle?.columnWidthObj
        // Width settings come from the entry keyed "2", which maps each field key to a width in
        // dp.
        val colWidthMap = columnWidthObj?.get("2")
        val columns = mutableListOf<Column<*>>()
        colMap.entries.forEachIndexed { index, (key, value) ->
            var showValue = value
            // 判断是不是有父级名称并且父级标题带"-"分割符
            val model = originalArray[index]
            val hasParentName = model.parentName != null && showValue.contains("-")
            if (hasParentName) {
                showValue = showValue.replace("${model.parentName}-", "")
            }
            val column = MapColumn<String>(showValue, key)
            // A configured width of 100 becomes dpToPx(100) + dpToPx(32).
            if (colWidthMap != null && ((colWidthMap[key] ?: "").isNotEmpty())) {
                colWidthMap[key]?.toInt()?.let {
                    column.setWidth(DisplayUtil.dpToPx(it) + DisplayUtil.dpToPx(32))
                }
            }
            columns.add(column)
        }
        
        val groupColumns = mutableListOf<Column<*>>()
        var index = 0
        // Each group takes the next fields.size leaf columns, so fields of one parent must be
        // adjacent in originalArray. For A and B under P followed by ungrouped C, this yields a
        // header P over A and B, then C on its own.
        groupedByParentName.entries.forEach { (parentName, fields) ->
            val endIndex = index + fields.size
            val column: Column<*> = if (fields.size < 2) {
                // A lone field whose group name equals its title had no parent, so its leaf column
                // is used as is instead of being nested under an identical header.
                if (parentName == fields[0].titleName) {
                    columns[index] // 单列且标题与分组名相同时直接使用该列
                } else {
                    Column<String>(parentName, columns.subList(index, endIndex).toList())
                }
            } else {
                Column<String>(parentName, columns.subList(index, endIndex).toList())
            }
            groupColumns.add(column)
            index += fields.size
        }
        
        // 下钻配置
        val drills = boardItemBean.chartConfigBean?.widgetProps?.drills
        val linkFields = boardItemBean.chartConfigBean?.widgetStyle?.linkFields

        val tableData =
            TableData("TABLE", this.finalList.element, groupColumns)

        tableView?.setTableData(tableData)
        if (tableView != null) {
            val tableName = tableView.tableData.tableName
            val columns = tableView.tableData.columns
            // mapKeyIndex counts top-level columns, so the width key is taken from the leaf
            // column's own field name rather than from the colMap key position.
            for ((mapKeyIndex, column) in columns.withIndex()) {
                // In portrait, every top-level column gets a 40 dp minimum height, and ungrouped
                // leaf columns get their configured width again after setTableData.
                if (!isLandscape) {
                    // 设置竖屏的时候
                    column.setMinHeight(DisplayUtil.dpToPx(40))
                    if (column.children == null) {
                        val key = column.fieldName
                        colWidthMap?.also { map ->
                            if ((map[key] ?: "").isNotEmpty()) {
                                map[key]?.toInt()?.let { column.setWidth(DisplayUtil.dpToPx(it) + DisplayUtil.dpToPx(32)) }
                            }
                        }
                    }
                }
            }

            tableView.tableData.setYSequenceFormat(CreateTableViewSequenceFormat(pageNo))
            tableView.config.setColumnTitleVerticalPadding(DisplayUtil.dpToPx(15))
            // Any non-null isFixColumn, true or false, fixes the first fixedCount top-level
            // columns, so fixedCount must not exceed their number.
            if (boardItemBean.chartConfigBean?.widgetStyle?.isFixColumn != null) { //是否固定列
                for (i in 0 until fixedCount.element) {
                    tableData.getColumns()[i].setFixed(true)
                }
            }
            tableView.config.setContentCellBackgroundFormat(
                TextColorFormat(fixedCount, colOriginMap, drills, linkFields, boardItemBean)
            )

            // 遍历每个列并为它们设置监听器
            for (column in tableData.getColumns()) {
                // Listeners go on leaf columns only: the children of a group header, or the column
                // itself when it has no children.
                if (column.children != null && column.children.size > 0) {
                    for (subColumn in column.children) {
                        TableChartManager.addClickListener(
                            subColumn,
                            this.finalList.element,
                            isLandscape,
                            drills,
                            context,
                            boardItemBean,
                            linkFields,
                            resultList.element,
                            fragmentManager,
                            callback
                        )
                    }
                } else {
                    TableChartManager.addClickListener(
                        column,
                        this.finalList.element,
                        isLandscape,
                        drills,
                        context,
                        boardItemBean,
                        linkFields,
                        resultList.element,
                        fragmentManager,
                        callback
                    )
                }
            }
        }
    }
}
