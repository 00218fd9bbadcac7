/*
 * Sorts board items by chart position, first by y and then by x; compareBy puts null positions
 * first, and a null list gives null.
 */
package com.galmero.weihai.manager

import com.galmero.weihai.bean.BoardItemBean

object BoardListSortManager {
    fun sort(list: List<BoardItemBean>?): MutableList<BoardItemBean>? {
        return list?.sortedWith(
            compareBy({ it.chartConfigBean?.position?.y }, { it.chartConfigBean?.position?.x })
        ) as MutableList<BoardItemBean>?
    }
}
