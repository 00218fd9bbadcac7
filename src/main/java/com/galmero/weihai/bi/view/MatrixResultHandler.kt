/*
 * Builds MatrixItemBean rows from a chart result and shows them in one MatrixBoardView held on the
 * parent view. The first metric supplies the value key, and the second, when present, supplies a
 * count title and name key and makes items clickable. If a column is configured, rows may be
 * reordered by that column's sort list and are labelled by its value. Otherwise every row gets the
 * first metric's title. The board is created and added once, and later results only replace its
 * data.
 */
package com.galmero.weihai.bi.view

import android.widget.LinearLayout

import com.galmero.commonlib.model.ResultState
import com.galmero.weihai.bean.ChartBean
import com.galmero.weihai.bean.MatrixItemBean
import com.galmero.weihai.utils.setExcelDataShowWithValueKey

class MatrixResultHandler(
    private val  allView: BiChartAllView,
    private val  layoutParams: LinearLayout.LayoutParams,
) : (ResultState<ChartBean>) -> Unit {
    override fun invoke(resultState: ResultState<ChartBean>) {
        when (resultState) {
            is ResultState.Success -> {
                // These stay empty when no metrics are configured; showKey "" then selects nothing
                // in the column branch, so every row there is skipped.
                var showKey = ""
                var name = ""
                var count = ""
                var isClickItem = false
                val dataList = mutableListOf<MatrixItemBean>()
                // A null or empty result leaves dataList empty, and the board is still updated
                // with that empty list below.
                if (resultState.data != null && resultState.data!!.resultList.size > 0) {
                    val cols =  allView.mItemBean.chartConfigBean?.widgetProps?.cols
                    val metrics = allView.mItemBean.chartConfigBean?.widgetProps?.metrics
                    if (metrics != null) {
                        if (metrics.size > 0) {
                            // The key from getKey is replaced by params.fieldName whenever that
                            // field name is set.
                            showKey = allView.getKey(metrics[0]) ?: ""
                            if (metrics[0].params != null) {
                                if (metrics[0].params?.fieldName != null) {
                                    showKey = metrics[0].params?.fieldName ?: ""
                                }
                            }
                        }
                        if (metrics.size > 1) {
                            isClickItem = true
                            count = metrics[1].titleName ?: ""
                            // toString on a null key gives the text "null", so rows are then
                            // looked up under that literal key.
                            name =  allView.getKey(metrics[1]).toString()
                        }
                    }
                    var list: List<LinkedHashMap<String, Any>> = resultState.data!!.resultList
                    if (cols != null && cols.size > 0) {
                        val mKey: String = cols[0].origin ?: ""
                        if (allView.mItemBean.chartConfigBean?.widgetProps?.cols?.get(0)?.sort != null) {
                            val sortList = allView.mItemBean.chartConfigBean?.widgetProps?.cols?.get(0)!!.sort?.list
                            if (sortList != null) {
                                try {
                                    // Rows are ordered by the position of their column value in
                                    // sortList, and values not in the list get -1 and come first.
                                    // For sortList [B, A] and rows A, B, C, the order becomes C,
                                    // B, A.
                                    list = list.sortedWith { a, b ->
                                        val aValue = sortList.indexOf(a[mKey] as String)
                                        // A non-String or null column value makes the cast throw;
                                        // the catch then keeps the list in its original order
                                        // because sortedWith had not yet replaced it.
                                        val bValue = sortList.indexOf(b[mKey] as String)
                                        aValue - bValue
                                    }.toMutableList()
                                } catch (e: Exception) {

                                }
                            }
                        }
                        list.forEach {
                            // In this branch a row with no value under showKey is dropped, unlike
                            // the no-column branch below.
                            if (it[showKey] != null) {
                                var value = it[showKey].toString()
                                if (metrics != null) {
                                    if (metrics.size > 0) {
                                        // The displayed value is the raw value formatted against
                                        // the first metric by setExcelDataShowWithValueKey.
                                        value = setExcelDataShowWithValueKey(it[showKey].toString(), metrics[0], true)
                                    }
                                }
                                dataList.add(
                                    MatrixItemBean(
                                        it[mKey].toString(),
                                        value, count,
                                        it[name].toString(), isClickItem
                                    )
                                )
                            }
                        }
                    } else {
                        var title = ""
                        if (allView.mItemBean.chartConfigBean?.widgetProps?.metrics != null) {
                            if ( allView.mItemBean.chartConfigBean?.widgetProps?.metrics!!.size > 0) {
                                if ( allView.mItemBean.chartConfigBean?.widgetProps?.metrics!![0].titleName != null) {
                                    title =  allView.mItemBean.chartConfigBean?.widgetProps?.metrics!![0].titleName ?: ""
                                }
                            }
                        }
                        // Here no row is skipped: a missing value becomes the text "null" before
                        // formatting, and every row shares the same title label.
                        list.forEach {
                            var value = it[showKey].toString()
                            if (metrics != null) {
                                if (metrics.size > 0) {
                                    value = setExcelDataShowWithValueKey(it[showKey].toString(), metrics[0], true)
                                }
                            }
                            dataList.add(
                                MatrixItemBean(
                                    title,
                                    value, count,
                                    it[name].toString(), isClickItem
                                )
                            )
                        }
                    }
                }
                // The board view is created and attached only on the first result; afterwards
                // setData replaces its contents in place.
                if ( allView.showMatrixBoardView == null) {
                    allView.showMatrixBoardView = MatrixBoardView( allView.context)
                     allView.showMatrixBoardView!!.setData(dataList)
                     allView.mBinding.llItemView.addView( allView.showMatrixBoardView, layoutParams)
                } else {
                     allView.showMatrixBoardView!!.setData(dataList)
                }
            }

            is ResultState.Loading -> {

            }

            is ResultState.Error -> {
                //Ignored
            }
        }
    }
}
