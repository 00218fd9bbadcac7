/*
 * Orders row maps by where their value, under the Ref's key, appears in sortOrder. Values not
 * found in sortOrder are all mapped to Int.MAX_VALUE and sort last.
 */
package com.galmero.weihai.utils

import kotlin.jvm.internal.Ref

class SortChartBeanByOrder(private val sortOrder: List<*>, private val origin: Ref.ObjectRef<Any>):
    Comparator<LinkedHashMap<Any?, Any?>> {
    override fun compare(o1: LinkedHashMap<Any?, Any?>, o2: LinkedHashMap<Any?, Any?>): Int {
        val a: Int = sortOrder.indexOf(o1.get(origin.element))
        val b: Int = sortOrder.indexOf(o2.get(origin.element))
        return compareValues(
            if (a == -1) Int.MAX_VALUE else a,
            if (b == -1) Int.MAX_VALUE else b
        )
    }
}
