/*
 * Builds the list of table fields (columns and metrics) that a board widget should show, and drops
 * any whose key is in a hidden list. getChartMetricsKeysWithConfig uses either the merged column
 * list or, failing that, the top-level columns or the current drill field plus metrics. It reports
 * a key-to-title map together with the matching field list. getExcelChartOriginalMetricsKeys walks
 * the merge-cell config instead. It resolves each cell to its original field by key, swaps in the
 * current drill field for the top drill entry, and tags each item with its resolved key. Both
 * methods hand results to callbacks instead of returning them.
 */
package com.galmero.weihai.tableChart

import android.util.Log
import com.galmero.weihai.bean.BoardItemBean
import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel
import com.galmero.weihai.utils.ChartUtils.getKey

object TableDataManager {

     /**
      * The callback runs once, every time, with an empty map and list when widgetProps is null.
      * Within one pass, a repeated key overwrites the title in the map but keeps its first
      * position, while the list keeps both fields.
      */
     fun getChartMetricsKeysWithConfig(boardItemBean: BoardItemBean?, hiddenList: List<String>?, callback: (LinkedHashMap<String, String>, List<WHBIWidgetFieldsItemModel>) -> Unit) {
            val widgetProps = boardItemBean?.chartConfigBean?.widgetProps
            val map = LinkedHashMap<String, String>()
            val list = mutableListOf<WHBIWidgetFieldsItemModel>()
            // A null board or drill position counts as level 0, the top of the drill path.
            val curDrillPosition = boardItemBean?.drillPosition ?: 0
            // 需要展示的指标
            when (widgetProps?.useMergedCols) {
                true -> {
                    widgetProps.mergedCols?.forEach {
                        val origin = getKey(it)
                        // A null or empty hiddenList hides nothing; otherwise a field is dropped
                        // when its getKey value is listed.
                        if (hiddenList.isNullOrEmpty() || (origin !in hiddenList)) {
                            // A field with a null key is stored under the empty-string key here.
                            map.put(getKey(it).orEmpty(), it.titleName.orEmpty())
                            list.add(it)
                        }
                    }
                }

                else -> {
                    // 显示的指标 1.维度和 指标合并的  2.父指标要展示的子指标
                    // 1.显示最顶层钻取的维度
                    when (curDrillPosition) {
                        0 -> {
                            widgetProps?.cols?.forEach {
                                // 没有分组合并标签
                                val origin = getKey(it)
                                if (hiddenList.isNullOrEmpty() || (origin !in hiddenList)) {
                                    // A field with a null key still joins the list but gets no map
                                    // entry, so the map and the list can differ in size.
                                    getKey(it)?.let { key -> map.put(key, it.titleName.orEmpty()) }
                                    list.add(it)
                                }

                            }

                        }
                        else -> {
                            // At drill level n > 0, only the drill entry at index n is shown
                            // instead of all the cols, so drillPosition must be a valid index into
                            // drills.
                            widgetProps?.drills?.get(curDrillPosition)?.let { it ->
                                if (hiddenList.isNullOrEmpty() || (getKey(it) !in hiddenList)) {
                                    // The map key here is the raw origin, not getKey, and the
                                    // metrics pass's containsKey check compares against it.
                                    it.origin?.let { origin ->
                                        map.put(origin, it.titleName.orEmpty())
                                    }
                                    list.add(it)
                                }
                            }
                        }
                    }
                    // 2.单个指标只显示最外层钻取的子指标
                    widgetProps?.metrics?.forEach {
                        // A null key becomes the empty string, so once one such metric is in the
                        // map, later ones are skipped.
                        val originItem = getKey(it) ?: ""
                        // Skips metrics whose key already came from a column or drill entry, so a
                        // field present in both appears once, under the earlier title.
                        if (!map.containsKey(originItem)) {
                            if (hiddenList.isNullOrEmpty() || (originItem !in hiddenList)) {
                                map.put(originItem, it.titleName.orEmpty())
                                list.add(it)
                            }
                        }
                    }

                }
            }
            callback(map, list)
    }

    /**
     * Unlike the method above, success is called only when chartConfigBean is non-null and nothing
     * throws; any exception is logged and the callback is skipped.
     */
    fun getExcelChartOriginalMetricsKeys(itemBean: BoardItemBean, hiddenList: List<String>?, success:(list:MutableList<WHBIWidgetFieldsItemModel>)->Unit) {
        try {
            val chartConfigBean = itemBean.chartConfigBean
            if (chartConfigBean != null) {
                // Holds the original cols followed by the metrics, used as a lookup that maps
                // merge-cell entries back to their source fields.
                val array = mutableListOf<WHBIWidgetFieldsItemModel>()
                // 获取原始的
                chartConfigBean.widgetProps.cols.let { itt->
                    if(itt.size>0) array.addAll(itt)
                }
                chartConfigBean.widgetProps.metrics.let { itt->
                    if(itt.size>0) array.addAll(itt)
                }
                val curDrillPosition = itemBean.drillPosition ?: 0
                var curGroupItem:WHBIWidgetFieldsItemModel?=null
                var preGroupItem:WHBIWidgetFieldsItemModel? = null
                val drills = chartConfigBean.widgetProps.drills
                // The drill swap applies only for positions 1 to drills.size-1; for example,
                // drills of size 3 at position 2 give curGroupItem = drills[0] and preGroupItem =
                // drills[2].
                if(curDrillPosition>0&& drills.size>0&&curDrillPosition<drills.size) {
                        curGroupItem = drills.get(0)
                        preGroupItem = drills.get(curDrillPosition)
                }

                val tempArray = mutableListOf<WHBIWidgetFieldsItemModel>()
                val widgetStyle = chartConfigBean.widgetStyle
                if (widgetStyle != null) {
                       // Output order follows mergeCellConfig, not the order of cols and metrics;
                       // a null widgetStyle or mergeCellConfig yields an empty list.
                       widgetStyle.mergeCellConfig?.forEach {
                            val children = it.children
                           // An entry with children is a group header: each child is resolved and
                           // tagged with the header's title as parentName.
                           if(children!=null&&  children.size>0){
                               val title = it.title
                               children.forEach { child->
                                     val key = getKey(child)
                                     if (!key.isNullOrEmpty()) {
                                     val filterArray =  array.filter { getKey(it) == key }
                                     // The first original field with the same key wins; if none
                                     // matches, the merge-cell child itself is used.
                                     val curItem = if (filterArray.size > 0) filterArray.first() else child
                                     var resultKey: String = key
                                     var calledItem = curItem
                                     // The child whose id matches drills[0] is replaced by the
                                     // current drill field and its key, so in the example above
                                     // the cell shows drills[2].
                                     if(curGroupItem!=null&&curGroupItem.id == child.id&&preGroupItem!=null){
                                         calledItem = preGroupItem
                                         resultKey = getKey(preGroupItem).orEmpty()
                                     }
                                     // filter returns the same object references, so these writes
                                     // change the fields held in widgetProps or the config, and
                                     // the tags stay on the bean.
                                     calledItem.parentName = title
                                     calledItem.k = resultKey
                                     // Hiding uses the resolved key, so listing the current drill
                                     // key hides the swapped cell.
                                     if ((hiddenList.isNullOrEmpty() || (resultKey !in hiddenList))) {
                                         tempArray.add(calledItem)
                                     }
                                 }
                               }
                           }else{
                               // A cell without children stands alone: it gets the same resolution
                               // and drill swap, but its parentName is left untouched.
                               val key = getKey(it)
                               if (!key.isNullOrEmpty()) {
                                   val filterArray =  array.filter { getKey(it) == key }
                                   val curItem2 = if (filterArray.size > 0) filterArray.first() else it
                                   var resultKey: String = key
                                   var calledItem2 = curItem2
                                   if(curGroupItem!=null&&curGroupItem.id == it.id&&preGroupItem!=null){
                                       calledItem2 = preGroupItem
                                       resultKey = getKey(preGroupItem).orEmpty()
                                   }
                                   calledItem2.k = resultKey
                                   if ((hiddenList.isNullOrEmpty() || (resultKey !in hiddenList))) {
                                       tempArray.add(calledItem2)
                                   }
                               }
                           }

                        }
                    }

                success(tempArray)
            }
        } catch (ex: Exception) {
            Log.e("TAG", " ex => $ex")
        }
    }
}
