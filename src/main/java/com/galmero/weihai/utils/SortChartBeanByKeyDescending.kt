/*
 * Orders row maps by the number stored under the Ref's key, largest first.
 */
package com.galmero.weihai.utils

import kotlin.jvm.internal.Ref

class SortChartBeanByKeyDescending(private val key: Ref.ObjectRef<Any>): Comparator<LinkedHashMap<Any?, Any?>> {
    override fun compare(o1: LinkedHashMap<Any?, Any?>, o2: LinkedHashMap<Any?, Any?>): Int {
        // Swapping the operands reverses the order. Missing or non-numeric values become
        // Double.MIN_VALUE, which is tiny but positive, so they sort before negative numbers.
        val a = (o2.get(key.element) ?: "").toString().toDoubleOrNull() ?: Double.MIN_VALUE
        val b =  (o1.get(key.element) ?: "").toString().toDoubleOrNull() ?: Double.MIN_VALUE
        return compareValues(a, b)
    }
}
