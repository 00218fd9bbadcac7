/*
 * Wraps a caller-supplied or fresh mutable map and forwards each call to it; put replaces any
 * earlier value for a duplicate key.
 */
package com.galmero.weihai.bean

class ObjectMap<K, V>( private val backingMap: MutableMap<K, V> = mutableMapOf()) {
    fun put(key: K, value: V) {
        backingMap.put(key, value)
    }
    fun get(key: K): V? = backingMap[key]
    fun containsKey(key: K): Boolean = backingMap.containsKey(key)
    /**
     * These return the backing map's own views, not copies, so later puts show up in them.
     */
    fun keys(): Set<K> = backingMap.keys
    fun values(): Collection<V> = backingMap.values
    fun entries(): Set<MutableMap.MutableEntry<K, V>> = backingMap.entries
    override fun toString(): String {
        return backingMap.toString()
    }
}
