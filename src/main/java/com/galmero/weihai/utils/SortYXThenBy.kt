/*
 * Defers to the wrapped comparator and, only on a tie, orders by position x ascending, with a
 * missing position counted as smallest. Paired with SortYXCompareBy it gives row-by-row,
 * left-to-right order.
 */
package com.galmero.weihai.utils

import com.galmero.weihai.bean.BoardItemBean

class SortYXThenBy(private val thisThenBy:Comparator<BoardItemBean>):Comparator<BoardItemBean> {

    override fun compare(o1: BoardItemBean, o2: BoardItemBean): Int {
        val previousCompare = thisThenBy.compare(o1, o2)
        return if (previousCompare != 0) previousCompare else {
            val a = o1.chartConfigBean?.position?.x ?: Int.MIN_VALUE
            val b = o2.chartConfigBean?.position?.x ?: Int.MIN_VALUE
            compareValues(a, b)
        }
    }
}
