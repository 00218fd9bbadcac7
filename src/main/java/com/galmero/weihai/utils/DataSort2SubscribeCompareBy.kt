/*
 * Orders board items by their chart position's y, smallest first; items with no config or position
 * sort last.
 */
package com.galmero.weihai.utils

import com.galmero.weihai.bean.BoardItemBean

class DataSort2SubscribeCompareBy: Comparator<BoardItemBean> {
    override fun compare(o1: BoardItemBean, o2: BoardItemBean): Int {
        val a = o1.chartConfigBean?.position?.y ?: Int.MAX_VALUE
        val b = o2.chartConfigBean?.position?.y ?: Int.MAX_VALUE
        return compareValues(a, b)
    }
}
