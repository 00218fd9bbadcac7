/*
 * Wraps another comparator and orders by position x only when that comparator reports a tie. In
 * that tie-break, items with no position count as smallest, so they come first.
 */
package com.galmero.weihai.utils

import com.galmero.weihai.bean.BoardItemBean

class DataSort2SubscribeThenBy(private val thisThenBy: Comparator<BoardItemBean>):Comparator<BoardItemBean> {

    override fun compare(o1: BoardItemBean, o2: BoardItemBean): Int {
        val previousCompare = thisThenBy.compare(o1, o2)
        return if (previousCompare != 0) previousCompare else {
            val a = o1.chartConfigBean?.position?.x ?: Int.MIN_VALUE
            val b = o2.chartConfigBean?.position?.x ?: Int.MIN_VALUE
            compareValues(a, b)
        }
    }
}
