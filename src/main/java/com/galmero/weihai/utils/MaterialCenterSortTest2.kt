/*
 * Groups flat record maps into nested maps and lists, and offers helpers to search and copy such
 * trees. createDynamicMap builds an empty nested skeleton from an ordered list of cells, one level
 * per cell origin. The list-based transformData fills a tree with records, one map level per
 * leading cell and a final list per value of the last cell. findValueInMap searches these trees
 * depth first, while deepCopyMap and deepCopyList copy them so that changes do not reach the
 * source. The Record-based transformData builds a fixed year, week and month tree from typed
 * records.
 */
package com.galmero.weihai.utils

class MaterialCenterSortTest2 {

    // 定义数据类来表示接口返回的结构
    data class ApiResponse(
        val code: String,
        val data: Data,
        val msg: String
    )

    /**
     * resultList rows are raw maps keyed by column name, the shape that fillMap reads by cell
     * origin.
     */
    data class Data(
        val columns: List<Column>,
        val pageNo: Int,
        val pageSize: Int,
        val resultList: List<Map<String, Any>>, // 保留原始的Map结构
        val totalCount: Int
    )



    data class Column(
        val name: String,
        val type: String
    )

    data class Record(
        val bizMonth: String,
        val bizWeek: String,
        val bizYear: String,
        val settleDate: String,
        val countBizYear: Int
    )



    data class Tableconfig(
        var widgetProps: WidgetProps
    )

    data class WidgetProps(
        val cols: List<Cell>,
        val rows: List<Cell>
    )

    /**
     * origin is the only field the grouping methods read; it names the record key to nest or group
     * by.
     */
    data class Cell(
        val id: Int,
        val agg: String,
        val key: String,
        val name: String,
        val type: String,
        val origin: String,
        val source: String,
        val dropType: String,
        val variable: String,
        val modulesName: String,
        val businessCode: String,
        val businessTypes: String
    )

    /**
     * For cells with origins a, b, c the result is {a=[{b=[{c=[{}]}]}]}; an empty list yields an
     * empty map.
     */
    fun createDynamicMap(cells: List<Cell>): Map<String, Any> {
        if (cells.isEmpty()) {
            return mutableMapOf() // 如果column是个空列表,直接返回一个空Map
        }
        return buildMap(cells, 1)
    }

    /**
     * Recursion goes one level per cell, so depth equals cells.size; index is one-based, and the
     * last cell gets a single empty map as its list entry.
     */
    private fun buildMap(cells: List<Cell>, index: Int): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>(cells[index - 1].origin to mutableListOf<Any>())
        val orderList = map[cells[index - 1].origin] as MutableList<Any>
        if (index == cells.size) {
            orderList.add(mutableMapOf<String, Any>())
        } else {
            orderList.add(buildMap(cells, index + 1))
        }
        return map
    }

    /**
     * Removes the last cell from the caller's list, so that list is one shorter afterwards, and an
     * empty list throws IndexOutOfBoundsException. With cells year, week, month, each record lands
     * in rootMap[yearValue][weekValue][monthValue], a list of all records sharing those three
     * values, in input order.
     */
    fun transformData(cells: MutableList<Cell>, records: List<Map<String, Any>>): Map<String, Any> {
        val rootMap: MutableMap<String, Any> = mutableMapOf()
        // 移除最后一个元素并返回
        val firstCol = cells.removeAt(cells.size - 1)
        for (record in records) {
            fillMap(firstCol, cells, rootMap, record)
        }
        return rootMap
    }
    /**
     * col stays fixed as the leaf key through every call while cols shrinks by one per level; when
     * cols is empty, the record is appended to the list under col's value.
     */
    private fun fillMap(col: Cell, cols: List<Cell>, map: MutableMap<String, Any>, record: Map<String, Any>) {
        if (cols.isEmpty()) {
            // The leaf value is cast, so a missing or non-String value throws instead of being
            // converted like the intermediate keys.
            val key = record[col.origin] as String
            val orderList = map.getOrPut(key) {
                mutableListOf<Any>()
            } as MutableList<Any>
            orderList.add(record)
            return
        }
        val firstCol = cols.first()
        // Intermediate values become keys through toString, so a number and a string with the same
        // text share one branch; a missing key throws.
        val value = record[firstCol.origin] ?: throw IllegalArgumentException("Unexpected key: ${firstCol.origin} in Record")
        val key = value.toString()

        // getOrPut reuses the branch made by an earlier record with the same value, which is how
        // records merge into one subtree.
        val childMap = map.getOrPut(key) {
            mutableMapOf<Any, Any>()
        } as MutableMap<String, Any>
        fillMap(col, cols.drop(1), childMap, record)
    }


    // 深递归方法，递归查找Map中的值
    fun findValueInMap(dataMap: Map<String, Any>, targetKey: String): Any? {
        // A map's key is checked before its value is searched, and maps are walked in iteration
        // order, so the first match found depth first wins; list items that are not maps are
        // skipped, and null means no key matched.
        for ((key, value) in dataMap) {
            if (key == targetKey) {
                return value
            }
            // 如果值是Map类型，递归查找
            if (value is Map<*, *>) {
                val result = findValueInMap(value as Map<String, Any>, targetKey)
                if (result != null) {
                    return result
                }
            }
            // 如果值是List类型，遍历List中的Map
            if (value is List<*>) {
                for (item in value) {
                    if (item is Map<*, *>) {
                        val result = findValueInMap(item as Map<String, Any>, targetKey)
                        if (result != null) {
                            return result
                        }
                    }
                }
            }
        }
        return null
    }


    // 定义深拷贝函数
    fun deepCopyMap(map: MutableMap<String, Any>): Map<String, Any> {
        // Nested maps and maps directly inside lists get fresh copies; any other value, including
        // lists nested inside lists, stays shared with the source.
        val newMap = mutableMapOf<String, Any>()
        for ((key, value) in map) {
            newMap[key] = when (value) {
                is MutableMap<*, *> -> deepCopyMap(value as MutableMap<String, Any>) // 递归拷贝嵌套的 Map
                is List<*> -> value.map {
                    // 递归拷贝列表中的每个元素，如果它们是 Map
                    if (it is MutableMap<*, *>) deepCopyMap(it as MutableMap<String, Any>) else it
                }.toMutableList() // 对于列表，创建一个新的列表，其中的元素是原始元素的副本（如果是 Map 则进行深拷贝）
                else -> value // 对于非 Map 类型的值，直接赋值
            }
        }
        return newMap
    }

    // 定义深拷贝函数
    fun deepCopyList(list: MutableList<MutableMap<String, Any>>): List<Map<String, Any>> {
        // Each top-level map is copied as in deepCopyMap, but a list is only rebuilt when it is a
        // MutableList.
        val newList = mutableListOf<Map<String, Any>>()
        for (map in list) {
            val newMap = mutableMapOf<String, Any>()
            for ((key, value) in map) {
                newMap[key] = when (value) {
                    is MutableMap<*, *> -> deepCopyMap(value as MutableMap<String, Any>) // 递归拷贝嵌套的 Map
                    is MutableList<*> -> value.map {
                        // 递归拷贝列表中的每个元素，如果它们是 Map
                        if (it is MutableMap<*,*>) deepCopyMap(it as MutableMap<String, Any>) else it
                    }.toMutableList() // 对于列表，创建一个新的列表，其中的元素是原始元素的副本（如果是 Map 则进行深拷贝）
                    else -> value // 对于非 Map 类型的值，直接赋值
                }
            }
            newList.add(newMap)
        }

        return newList
    }
    /**
     * Records with year Y, week W and months M1 then M2 yield {Y=[{W=[{M1=[r1]}, {M2=[r2]}]}]};
     * each leaf row keeps only settleDate and countBizYear.
     */
    fun transformData(records: List<Record>): Map<String, List<Map<String, List<Map<String, List<Map<String, Any>>>>>>> {
        // 创建最外层的 Map，用于存储 biz_year 作为键
        val resultMap = mutableMapOf<String, MutableList<MutableMap<String, List<Map<String, MutableList<Map<String, Any>>>>>>>()

        // 遍历每个记录来构建数据结构
        for (record in records) {
            // 获取或创建当前 biz_year 的 List
            val yearList = resultMap.getOrPut(record.bizYear) { mutableListOf() }

            // 查找是否已经存在与当前 bizWeek 对应的 weekMap
            var weekMap = yearList.find { it.containsKey(record.bizWeek) }

            // 如果没找到，创建一个新的 weekMap 并添加到 yearList 中
            if (weekMap == null) {
                // A new week map only ever gets this one week key, so the find above matches at
                // most one map per week.
                weekMap = mutableMapOf()
                yearList.add(weekMap)
            }

            // 获取 weekMap 中 bizWeek 对应的 List，不存在时为空列表
            val monthList = weekMap[record.bizWeek] ?: emptyList()

            // 查找是否已经存在与当前 bizMonth 对应的记录列表
            var recordList = monthList.find { it.containsKey(record.bizMonth) }?.get(record.bizMonth)

            // 如果没找到，创建一个新的记录列表并追加到 bizWeek 对应的 List 中
            if (recordList == null) {
                // monthList is read-only, so the week entry is replaced by a new list with the
                // month map appended; recordList stays the same object, so later adds for this
                // month appear in that list.
                recordList = mutableListOf()
                weekMap[record.bizWeek] = monthList + mapOf(record.bizMonth to recordList)
            }

            // 创建当前记录的 Map，并添加到 recordList 中
            recordList.add(mapOf("settle_date" to record.settleDate, "count(biz_year)" to record.countBizYear))
        }

        // 返回构建好的数据结构
        return resultMap
    }


}
