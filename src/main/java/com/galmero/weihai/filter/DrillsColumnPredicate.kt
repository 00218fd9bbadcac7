/*
 * Accepts a row only when its "column" value is a String found in keys.
 */
package com.galmero.weihai.filter

class DrillsColumnPredicate(private val keys: List<String>) : (Map<String, Any?>) -> Boolean {
    override fun invoke(row: Map<String, Any?>): Boolean {
        return (row["column"] as? String)?.let { keys.contains(it) } ?: false
    }
}
