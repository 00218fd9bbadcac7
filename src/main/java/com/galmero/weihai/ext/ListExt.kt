/*
 * Inserts newItem before the first predicate match, otherwise appends it at the end.
 */
package com.galmero.weihai.ext

inline fun <T> MutableList<T>.insertBeforeOrAppend(predicate: (T) -> Boolean, newItem: T) {
    val i = indexOfFirst(predicate)
    if (i != -1) {
        add(i, newItem)
    } else {
        add(newItem)
    }
}
