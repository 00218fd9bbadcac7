/*
 * Sorts fields by ascending sort.index; fields with no sort or index all come last.
 */
package com.galmero.weihai.filter

import com.galmero.weihai.bean.WHBIWidgetFieldsItemModel

class SortIndexComparator : Comparator<WHBIWidgetFieldsItemModel> {
    override fun compare(o1: WHBIWidgetFieldsItemModel, o2: WHBIWidgetFieldsItemModel): Int = compareValues(o1.sort?.index ?: Int.MAX_VALUE, o2.sort?.index ?: Int.MAX_VALUE)
}
